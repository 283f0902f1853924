/*
 * call() starts at the public Downloads directory and hands it to scanDirectory, which walks it
 * depth-first and appends every entry to the files field. That list is created once per instance
 * and never cleared.
 */
package app.junk;

import android.content.Context;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import logging.AppLog;
import model.AppInfo;
import util.StringFormatter;

/**
 * Recursively lists every non-APK file under the public Downloads directory as AppInfo with its
 * path as id and a null icon.
 */
public class FileScanner implements Callable {
    public final List<AppInfo> files;

    public FileScanner(Context context) {
        files = new ArrayList<>();
    }

    public final void scanDirectory(File dir) {
        // listFiles gives null for an unreadable path or a non-directory, and then nothing is
        // added.
        File[] list = dir.listFiles();
        if (list == null) {
            return;
        }
        for (File file : list) {
            if (file.isDirectory()) {
                scanDirectory(file);
            } else {
                try {
                    String filename = file.getAbsolutePath();
                    String ext;
                    String mimeType = null;
                    try {
                        // When this yields an empty extension, the text after the last dot is
                        // used, for example "/Download/my file.PDF" gives "pdf". With no dot,
                        // lastIndexOf gives -1, so the whole lowercased path becomes the
                        // extension.
                        ext = MimeTypeMap.getFileExtensionFromUrl(filename);
                        if (StringFormatter.isEmpty(ext)) {
                            ext = filename.substring(filename.lastIndexOf(".") + 1).toLowerCase();
                        }
                        if (ext != null) {
                            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                        }
                    } catch (Exception ignored) {
                    }
                    if (mimeType == null) mimeType = "*/*";

                    // APK files are left out by MIME type here.
                    if (("application/vnd.android.package-archive").equals(mimeType)) continue;
                    // The absolute path serves as both the first argument and the path.
                    files.add(new AppInfo(filename, file.getName(), null, 0L, 0L, file.length(), filename,
                        new Date(file.lastModified()), mimeType, false));
                } catch (Exception ex) {
                    AppLog.log("scanDownloadFile error %s", ex.toString());
                }
            }
        }
    }

    @Override
    public Object call() throws Exception {
        final File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        scanDirectory(downloadsDir);

        return files;
    }
}
