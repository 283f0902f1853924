/*
 * Holds a fixed lookup from MIME type strings to icon asset file names, filled once when the class
 * is initialized. Lookups match exact, case-sensitive strings, and a type that is not listed gives
 * null from get.
 */
package app.util;

import java.util.HashMap;

public class MimeIconMap {

   /**
    * The map is public and mutable, so any put changes the icon for every later lookup.
    * SystemUtils.loadFileThumbnail passes the result straight to DimensionUtils.getAssetDrawable,
    * including null for unlisted types.
    */
   public static final HashMap<String, String> iconsByMime;


   static {
      iconsByMime = new HashMap<>();
      iconsByMime.put("application/pdf", "icon_pdf.png");
      iconsByMime.put("application/postscript", "icon_ai.png");
      // Several legacy spellings plus the OOXML type all map to one shared icon; the Word and
      // PowerPoint groups follow the same pattern.
      iconsByMime.put("application/excel", "icon_excel.png");
      iconsByMime.put("application/vnd.ms-excel", "icon_excel.png");
      iconsByMime.put("application/x-excel", "icon_excel.png");
      iconsByMime.put("application/x-msexcel", "icon_excel.png");
      iconsByMime.put("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "icon_excel.png");
      iconsByMime.put("application/doc", "icon_word.png");
      iconsByMime.put("application/ms-doc", "icon_word.png");
      iconsByMime.put("application/msword", "icon_word.png");
      iconsByMime.put("application/vnd.openxmlformats-officedocument.wordprocessingml.document", "icon_word.png");
      iconsByMime.put("application/mspowerpoint", "icon_powerpoint.png");
      iconsByMime.put("application/powerpoint", "icon_powerpoint.png");
      iconsByMime.put("application/vnd.ms-powerpoint", "icon_powerpoint.png");
      iconsByMime.put("application/x-mspowerpoint", "icon_powerpoint.png");
      iconsByMime.put("application/vnd.openxmlformats-officedocument.presentationml.presentation", "icon_powerpoint.png");
      iconsByMime.put("application/zip", "icon_zip.png");
      iconsByMime.put("application/rtf", "icon_rtf.png");
      iconsByMime.put("text/rtf", "icon_rtf.png");
      iconsByMime.put("text/plain", "icon_text.png");
      iconsByMime.put("text/comma-separated-values", "icon_csv.png");
   }
}
