/*
 * Deletes a file or a whole directory tree depth-first, children before parents, because
 * File.delete only removes empty directories. It stops at the first child that fails and returns
 * false, leaving the rest in place; each directory also goes through FileCleaner.clean, with
 * errors ignored, before its own delete.
 */
package app.util;

import java.io.File;

import cleaner.FileCleaner;

public class FileUtils {

   public static boolean deleteRecursive(File path) {
      if(path.isDirectory()) {
         String[] files = path.list();
         if (files != null) {
            int count = files.length;

            for(int i = 0; i < count; ++i) {
               if(!deleteRecursive(new File(path, files[i]))) {
                  return false;
               }
            }
         }
      }

      try {
         if (path.isDirectory()) {
            FileCleaner.clean(path);
         }
      } catch (Exception ignored) {
      }

      boolean result;
      try {
         result = path.delete();
      } catch (Exception ex) {
         result = false;
      }

      return result;
   }
}
