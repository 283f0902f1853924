/*
 * Deletes what a directory holds, depth first, and leaves the directory itself in place.
 */
package cleaner;

import java.io.File;

/** Empties a directory, keeping the directory itself. */
public class FileCleaner {

    public static void clean(File directory) {
        File[] entries = directory.listFiles();
        // null comes back for something that is not a directory or cannot be listed, and then
        // nothing is removed.
        if (entries == null) {
            return;
        }
        for (File entry : entries) {
            if (entry.isDirectory()) {
                // Subdirectories are emptied first, because File.delete removes only empty
                // directories.
                clean(entry);
            }
            entry.delete();
        }
    }
}
