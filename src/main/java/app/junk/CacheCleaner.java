/*
 * Frees storage in call() through three steps in a fixed order: deleting the listed item files,
 * deleting log and temp files through MediaStore, and trimming other apps' caches. Short pauses
 * separate the steps, and each step sits in its own try so a failure in one still lets the later
 * ones run. Bytes removed by each step are added to the shared freedBytes field. Last, when
 * includeTrash is set, MediaStore rows under a /.Trash/ folder are deleted and the caller-supplied
 * trashSize is added to the returned total.
 */
package app.junk;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.brinenex.phonebooster.zenrorel.App;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Callable;

import app.util.FileUtils;
import logging.AppLog;
import model.AppInfo;
import android.content.pm.IPackageDataObserver;
import util.DeviceUtils;

public class CacheCleaner implements Callable {
    /**
     * Files to delete, addressed by each item's path field.
     */
    public final List<AppInfo> items;
    public long freedBytes = 0L;
    public final Context context;
    /**
     * Not measured here; it is added to the result only when the trash delete removes at least one
     * row.
     */
    public final long trashSize;
    public final boolean includeTrash;

    public CacheCleaner(List<AppInfo> items, boolean includeTrash, long trashSize) {
        this.items = items;
        context = App.getInstance().getApplicationContext();
        this.includeTrash = includeTrash;
        this.trashSize = trashSize;
    }

    /**
     * The length is read before deleting and counted only when delete() returns true, so a missing
     * file or a failed delete adds 0.
     */
    public final void deleteItems() {
        for (AppInfo item : items) {
            long length;
            try {
                File file = new File(item.path);
                length = file.length();
                if (!file.delete()) {
                    length = 0L;
                }
            } catch (Exception e) {
                AppLog.log("deleteFile: %s", e.getMessage());
                length = 0L;
            }
            freedBytes += length;
        }
    }

    /**
     * Builds each other app's external cache path by putting that app's package name in place of
     * this app's name inside this app's own external cache path. For example,
     * .../Android/data/<own>/cache becomes .../Android/data/<other>/cache. String.replace swaps
     * every occurrence of the name.
     */
    public final void trimAppCaches() {
        final PackageManager packageManager = context.getPackageManager();
        final File cacheDir = context.getExternalCacheDir();
        if (cacheDir != null) {
            List<ApplicationInfo> packages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
            for (ApplicationInfo appInfo : packages) {
                // System apps and this app itself are skipped.
                if (!DeviceUtils.isSystemApp(appInfo) && !context.getPackageName().equals(appInfo.packageName)) {
                    try {
                        Thread.sleep(10L);
                    } catch (Exception ignored) {
                    }
                    try {
                        // path to the cache dir of other app
                        String packageCacheDir =
                            cacheDir.getAbsolutePath().replace(context.getPackageName(), appInfo.packageName);
                        File file = new File(packageCacheDir);
                        if (file.exists() && file.isDirectory()) {
                            // deleteTree returns only the bytes of trees whose root was removed.
                            freedBytes += deleteTree(file);
                        }
                    } catch (Exception e) {
                        AppLog.log(e.toString());
                    }

                    // A second route goes through a package context for the other app; bytes
                    // removed this way are not added to freedBytes.
                    try {
                        // clean other app cache
                        Context otherPackageContext =
                            context.createPackageContext(appInfo.packageName,
                                Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
                        try {
                            FileUtils.deleteRecursive(otherPackageContext.getCacheDir());
                            otherPackageContext.deleteDatabase("webview.db");
                            otherPackageContext.deleteDatabase("webviewCache.db");
                        } catch (Exception e) {
                            AppLog.log("trimCache %s", e.toString());
                        }
                    } catch (Exception e) {
                        AppLog.log("trimCache %s", e.getMessage());
                    }
                }
            }
        }
        try {
            Thread.sleep(100L);
        } catch (Exception ignored) {
        }


        // Looked up by reflection on the runtime PackageManager class with the signature (long,
        // IPackageDataObserver) and asked to free Long.MAX_VALUE bytes. A missing method or a
        // refused call is only logged.
        try {
            Method freeStorageAndNotify = packageManager.getClass()
                .getMethod("freeStorageAndNotify", Long.TYPE, IPackageDataObserver.class);
            freeStorageAndNotify.invoke(packageManager, Long.MAX_VALUE, new CleanObserver());


        } catch (Exception e) {
            AppLog.log("freeStorageAndNotify: %s", e.toString());

        }

        try {
            Thread.sleep(100L);
        } catch (Exception ignored) {
        }

        try {
            // The first declared method named freeStorage is invoked with (Long.MAX_VALUE, null);
            // any failure of that call is ignored, and the loop stops after this first match.
            Method[] methods = packageManager.getClass().getDeclaredMethods();
            for (Method m : methods) {
                if (m.getName().equals("freeStorage")) {
                    try {
                        m.invoke(packageManager, Long.MAX_VALUE, null);
                    } catch (Exception ignored) {
                    }
                    break;
                }
            }
        } catch (Exception ex) {
            AppLog.log(ex.toString());
        }


    }

    /**
     * Deletes every external MediaStore file whose path ends in .log, .tmp or .temp, adding each
     * deleted row's SIZE to freedBytes.
     */
    public final void deleteLogTempFiles() {
        AppLog.log("deleteLogTempFile");
        Uri mediaStoreUri = MediaStore.Files.getContentUri("external");
        String[] projection = new String[] {
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DATA,
        };
        Cursor c = null;

        try {
            ContentResolver cr = context.getContentResolver();

            // No selection is passed, so every external file is read and filtered here in Java by
            // suffix.
            c = cr.query(mediaStoreUri, projection, null, null, null);

            if (c != null) {
                while (c.moveToNext()) {
                    String filename =
                        c.getString(c.getColumnIndex(MediaStore.Files.FileColumns.DATA)).toLowerCase();
                    // The path was lowercased, so "/sdcard/App.LOG" matches as well.
                    if (filename.endsWith(".log") || filename.endsWith(".tmp") || filename.endsWith(".temp")) {
                        // The size is read before the delete and counted only when the delete
                        // reports at least one row removed.
                        long size = c.getLong(c.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
                        try {
                            if (cr.delete(mediaStoreUri, "_id = ?",
                                new String[] { c.getString(c.getColumnIndex(MediaStore.Files.FileColumns._ID)) }) > 0) {
                                freedBytes += size;
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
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
    }

    @Override
    public Object call() throws Exception {
        try {
            deleteItems();
            Thread.sleep(100);
        } catch (Exception ignored) {
        }

        try {
            deleteLogTempFiles();
            Thread.sleep(100);
        } catch (Exception ignored) {
        }

        try {
            trimAppCaches();
        } catch (Exception ignored) {
        }

        // When includeTrash is false the && short-circuits, so nothing is deleted and 0 is added.
        // For example, with freedBytes 5,000 and trashSize 2,000, one deleted trash row gives
        // 7,000, while zero rows give 5,000.
        return freedBytes + (includeTrash
            && context.getContentResolver().delete(MediaStore.Files.getContentUri("external"),
            MediaStore.Files.FileColumns.DATA + " like '%/.Trash/%'"
                + " AND " + MediaStore.Files.FileColumns.SIZE + " >= ?",
            new String[] { String.valueOf(0) }) > 0
            ? trashSize
            : 0L);
    }

    /** The result of freeing storage needs no action. */
    public static class CleanObserver extends IPackageDataObserver.Stub {
        @Override
        public void onRemoveCompleted(String packageName, boolean succeeded) {
        }
    }

    /**
     * Deletes depth-first so a directory is emptied before its own delete. The size is returned
     * only if the root itself was deleted; for a folder holding files of 100 and 200 bytes whose
     * final delete fails, the children are gone yet 0 is returned.
     */
    public final long deleteTree(File tree) {
        if (tree == null || !tree.exists()) {
            return 0L;
        }
        try {
            long size = 0L;
            if (tree.isDirectory()) {
                File[] files = tree.listFiles();
                if (files != null) {
                    for (File file : files) {
                        size += deleteTree(file);
                    }
                }
            } else {
                size += tree.length();
            }
            if (tree.delete()) {
                return size;
            }
        } catch (Exception exc) {
            AppLog.log("deleteCacheFile: %s", exc.toString());
        }
        return 0L;
    }
}
