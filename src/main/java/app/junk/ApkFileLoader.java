/*
 * Lists the APK files that MediaStore knows on external storage and returns them as a
 * List<AppInfo> from call(), typed as Object so callers must cast. Each row whose MIME type
 * matches the one MimeTypeMap gives for "apk" is parsed with PackageManager, and only archives
 * that parse are kept, with their package name, display name, icon, size, path, date added and
 * that MIME type. Any row that throws is dropped without a log, and the cursor is closed in the
 * finally block on every path.
 */
package app.junk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.brinenex.phonebooster.zenrorel.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import model.AppInfo;

public class ApkFileLoader implements Callable {
    public final PackageManager packageManager;
    public final Context context;

    public ApkFileLoader(Context context) {
        this.packageManager = context.getPackageManager();
        this.context = context;
    }

    @Override
    public Object call() throws Exception {
        List<AppInfo> files = new ArrayList<>();

        Uri mediaStoreUri = MediaStore.Files.getContentUri("external");
        String[] projection = new String[] {
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DATE_ADDED,
        };

        // This one value is both the query filter and the MIME type stored on every returned
        // AppInfo.
        final String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk");
        String[] selectionArgs = new String[] { mimeType };
        Cursor c = context.getContentResolver().query(mediaStoreUri, projection,
            MediaStore.Files.FileColumns.MIME_TYPE + "=?", selectionArgs, null);

        try {
            // A null cursor never enters the loop, so the result is then an empty list.
            while (c != null && c.moveToNext()) {
                // Each row has its own try, so one unreadable row is skipped and the loop goes on
                // to the next.
                try {
                    String displayName =
                        c.getString(c.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME));
                    long fileSize = c.getLong(c.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
                    String filename =
                        c.getString(c.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                    // DATE_ADDED is in seconds and is turned into milliseconds below, for example
                    // 86400 becomes 86,400,000 ms.
                    long dateAdded = c.getLong(c.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED));

                    // Returns null for a file that can't be parsed as a package archive, and such
                    // rows are left out.
                    PackageInfo packageInfo = packageManager.getPackageArchiveInfo(filename, 0);
                    if (packageInfo == null) continue;

                    // loadIcon reads resources through these paths; for an archive that isn't
                    // installed they have to point at the file itself.
                    packageInfo.applicationInfo.sourceDir = filename;
                    packageInfo.applicationInfo.publicSourceDir = filename;
                    Drawable icon = packageInfo.applicationInfo.loadIcon(packageManager);
                    if (icon == null) {
                        // When loadIcon yields null, the icon is taken from k.a_2.b with the
                        // ic_file_24 resource instead.
                        icon = k.a_2.b(context, R.drawable.ic_file_24);
                    }
                    String packageName = packageInfo.packageName;
                    try {
                        // The package name is the first argument here, whereas MediaQueryTask
                        // passes null in that place.
                        files.add(new AppInfo(packageName, displayName, icon, 0L, 0L, fileSize, filename,
                            new Date(dateAdded * 1000L), mimeType, false));
                    } catch (Exception ignored) {
                    }
                } catch (Exception ignored) {
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return files;
    }
}
