/*
 * Queries a caller-given content Uri for files of at least 25 MiB, newest first, and returns them
 * as a List<AppInfo>. The type argument narrows the query: 5 keeps rows whose MEDIA_TYPE is NONE,
 * 4 keeps rows whose MIME type is one of those mapped from a fixed list of document extensions,
 * and any other value keeps every size-qualifying row. Rows get a null first argument, and only
 * APK rows get an icon, read from the archive. Rows that throw are skipped, and the cursor is
 * closed in finally.
 */
package app.junk;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.brinenex.phonebooster.zenrorel.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import model.AppInfo;

public class MediaQueryTask implements Callable {
    public final int type;
    public final PackageManager packageManager;
    public final Context context;
    public final Uri uri;

    public MediaQueryTask(Context context, Uri uri, int type) {
        this.packageManager = context.getPackageManager();
        this.context = context;
        this.uri = uri;
        this.type = type;
    }

    @Override
    public Object call() throws Exception {
        List<AppInfo> files = new ArrayList<>();

        ContentResolver cr = context.getContentResolver();

        String[] projection = new String[] {
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DATE_ADDED,
        };

        String selection = null;
        // 25 * 1024 * 1024 = 26,214,400 bytes; every selection below has exactly one ?, and this
        // value fills it.
        String[] selectionArgs = new String[] { String.valueOf(25 * 1024 * 1024) };
        if (type == 5) {
            selection = MediaStore.Files.FileColumns.SIZE
                + " >= ?" + " AND " + MediaStore.Files.FileColumns.MEDIA_TYPE + " = "
                + MediaStore.Files.FileColumns.MEDIA_TYPE_NONE;
        } else if (type == 4) {
            String extensions =
                "txt,doc,docx,docm,dot,dotm,dotx,htm,html,mht,mhtml,odt,rtf,wps,xml,xps,dbf,dif,"
                    + "ods,prn,xls,xlsx,pdf,csv,slk,xlam,xlsb,xlsm,xlt,xltx,xltm,xlw,ppa,ppam,pps,ppsm,ppsx,ppt,pptm,pptx";
            final List<String> mimeTypes = new ArrayList<>();
            // Several extensions map to one MIME type, such as htm and html, and the contains
            // check keeps each type in the list once.
            for (String ext : extensions.split(",")) {
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                if (!mimeTypes.contains(mimeType)) mimeTypes.add(mimeType);
            }

            // The MIME types are inlined as quoted literals, giving for example SIZE >= ? AND
            // MIME_TYPE in ('text/plain','application/pdf',...).
            selection = MediaStore.Files.FileColumns.SIZE + " >= ?"
                + " AND " + MediaStore.Files.FileColumns.MIME_TYPE + " in ('"
                + TextUtils.join("','", mimeTypes) + "'" + ")";
        } else {
            selection = MediaStore.Files.FileColumns.SIZE + " >= ?";
        }

        Cursor c = null;
        try {
            // Sort by date added, newest first.
            c = cr.query(uri, projection, selection, selectionArgs, MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
            if (c != null) {
                // Computed once outside the loop and compared against each row's MIME type,
                // ignoring case.
                final String apkMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk");
                while (c.moveToNext()) {
                    // Per-row try: a row that fails, for instance while parsing an APK, is dropped
                    // and the scan goes on.
                    try {
                        String displayName =
                            c.getString(c.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME));
                        long fileSize = c.getLong(c.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
                        String filePath =
                            c.getString(c.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                        long dateAdded = c.getLong(c.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED));
                        String mimeType =
                            c.getString(c.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE));

                        Drawable icon = null;
                        // APK rows take their icon from the archive, and unparsable APKs are
                        // skipped; other types, and rows with no MIME type, keep a null icon.
                        if (mimeType != null && mimeType.equalsIgnoreCase(apkMimeType)) {
                            PackageInfo packageInfo = packageManager.getPackageArchiveInfo(filePath, 0);
                            if (packageInfo == null) continue;
                            // loadIcon reads resources through these paths, so for an archive that
                            // isn't installed they must point at the file itself.
                            packageInfo.applicationInfo.sourceDir = filePath;
                            packageInfo.applicationInfo.publicSourceDir = filePath;

                            icon = packageInfo.applicationInfo.loadIcon(packageManager);
                            if (icon == null) {
                                icon = k.a_2.b(context, R.drawable.ic_file_24);
                            }
                        }

                        // DATE_ADDED is in seconds, so it is multiplied by 1000 for the Date, for
                        // example 60 becomes 60,000 ms.
                        files.add(new AppInfo(null, displayName, icon, 0L, 0L, fileSize, filePath,
                            new Date(dateAdded * 1000L), mimeType, false));
                    } catch (Exception ignored) {
                    }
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
