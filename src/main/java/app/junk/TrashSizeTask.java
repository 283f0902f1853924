/*
 * Sums the MediaStore SIZE of every external file whose path lies under a /.Trash/ folder and
 * returns the total as a Long, boxed as Object. It uses the same selection that CacheCleaner.call
 * deletes with. If the query fails, 0 is returned, and rows that can't be read are left out of the
 * sum.
 */
package app.junk;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.concurrent.Callable;

public class TrashSizeTask implements Callable {
    public final Context context;

    public TrashSizeTask(Context context) {
        this.context = context;
    }

    @Override
    public Object call() throws Exception {
        long totalTrashSize = 0L;

        ContentResolver cr = context.getContentResolver();
        Uri mediaStoreUri = MediaStore.Files.getContentUri("external");

        String[] projection = new String[] {
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DATE_ADDED,
        };

        // For example, /storage/emulated/0/.Trash/a.jpg matches, while a path under /.Trashcan/
        // does not. The bound argument 0 admits every non-negative size.
        String selection = MediaStore.Files.FileColumns.DATA + " like '%/.Trash/%'"
            + " AND " + MediaStore.Files.FileColumns.SIZE + " >= ?";
        String[] selectionArgs = new String[] { String.valueOf(0) };

        Cursor c = null;
        try {
            c = cr.query(mediaStoreUri, projection, selection, selectionArgs, null);
            if (c != null) {
                while (c.moveToNext()) {
                    // Per-row try, so a row whose size can't be read adds nothing and the loop
                    // goes on.
                    try {
                        totalTrashSize +=
                            c.getLong(c.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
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

        return totalTrashSize;
    }
}
