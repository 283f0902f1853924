/*
 * Estimates reclaimable bytes in two passes and returns the sum, boxed as Object. The first pass
 * adds MediaStore SIZE for external files whose path ends in .log, .tmp or .temp. The second adds,
 * for each installed package, the size of the directory made by swapping this app's package name
 * in its own external cache path. total is a field that call() never resets, so calling again on
 * the same instance adds on top of the earlier sum.
 */
package app.junk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import logging.AppLog;

public class JunkSizeCalculator implements Callable {
    public final Context context;
    public long total;

    public JunkSizeCalculator(Context context) {
        this.context = context;
        total = 0L;
    }

    /**
     * A file gives its length and a directory gives the sum over its children. When listFiles
     * returns null, as for a path that doesn't exist, the result is 0.
     */
    public final long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }

        long length = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                length += sizeOf(child);
            }
        }

        return length;
    }

    @Override
    public Object call() throws Exception {
        AppLog.log("getLogTempFile");
        Uri mediaStoreUri = MediaStore.Files.getContentUri("external");
        String[] projection = new String[] {
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DATA,
        };
        Cursor c = null;

        try {
            c = context.getContentResolver().query(mediaStoreUri, projection, null, null, null);

            if (c != null) {
                while (c.moveToNext()) {
                    String filename =
                        c.getString(c.getColumnIndex(MediaStore.Files.FileColumns.DATA)).toLowerCase();
                    // Every scanned path is logged, not only the ones that match.
                    AppLog.log("getLogTempFile: %s", filename);
                    if (filename.endsWith(".log") || filename.endsWith(".tmp") || filename.endsWith(".temp")) {
                        long size = c.getLong(c.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
                        total += size;
                    }
                }
            }

            AppLog.log("getLogTempFile: %d", total);
        } catch (Exception exc) {
            AppLog.log("getLogTempFile: %s", exc.getMessage());
        } finally {
            if (c != null) {
                try {
                    c.close();
                } catch (Exception ignored) {
                }
            }
        }

        // With no external cache dir there is no path to derive other packages' dirs from, so only
        // the log and temp files count.
        final File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) return total;
        final String cacheDirPath = cacheDir.getAbsolutePath();
        // Unlike CacheCleaner, system packages and this app are counted too; for this app the swap
        // leaves its own cache path, which is then measured.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(PackageManager.GET_META_DATA);
        if (packages.size() > 0) {
            for (PackageInfo info : packages) {
                // path to the cache dir of other app
                String packageCacheDir = cacheDirPath.replaceFirst(context.getPackageName(), info.packageName);
                File file = new File(packageCacheDir);
                if (file.exists()) {
                    long size = sizeOf(file);
                    total += size;
                }
            }
        }

        return total;
    }
}
