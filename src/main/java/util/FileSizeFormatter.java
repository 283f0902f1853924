package util;

import android.content.Context;
import android.content.res.Resources;

import com.brinenex.phonebooster.zenrorel.R;

/**
 * A formatter for converting a file size in bytes to KB, MB, etc. A larger
 * unit (steps of 1000) is used while the value is above 900.
 */
public class FileSizeFormatter {

  /**
   * Formats a file size in bytes to human readable format.
   *
   * @param context To get the localized resources for byte, KB, MB, etc.
   * @param fileSize The number of bytes of a file
   * @return The formatted size with its unit, or an empty string without a context.
   */
  public static String formatFileSize(Context context, long fileSize){
    if (context == null) {
      return "";
    }
    Resources resources = context.getResources();
    boolean isNegative = fileSize < 0;
    // The sign is removed so the unit steps compare the magnitude, and it is put back when
    // printing.
    float size =  isNegative ? -fileSize : fileSize;

    long divider = 1;
    int unit = R.string.gmc_core_byteShort;
    // Each step divides by 1000 while the value is over 900; 1,500,000 bytes become 1500 KB, then
    // 1.5 MB.
    if (size > 900) {
      unit = R.string.gmc_core_kiloByteShort;
      divider *= 1000;
      size /= 1000;
    }
    if (size > 900) {
      unit = R.string.gmc_core_megaByteShort;
      divider *= 1000;
      size /= 1000;
    }
    if (size > 900) {
      unit = R.string.gmc_core_gigaByteShort;
      divider *= 1000;
      size /= 1000;
    }
    if (size > 900) {
      unit = R.string.gmc_core_teraByteShort;
      divider *= 1000;
      size /= 1000;
    }
    if (size > 900) {
      unit = R.string.gmc_core_petaByteShort;
      divider *= 1000;
      size /= 1000;
    }
    String format;
    // Plain bytes and values of 100 or more print with no decimals. 850 bytes print as 850, 950
    // bytes as 0.95 KB and 1.5 MB as 1.50.
    if (divider == 1 || size >= 100) {
      format = "%.0f";
    } else if (size >= 1) {
      format = "%.2f";
    } else {
      format = "%.2f";
    }

    // The localized suffix string places the number and the unit, so word order follows the
    // locale.
    return context.getString(R.string.gmc_core_fileSizeSuffix, String.format(format, isNegative ? -size : size), resources.getString(unit));
  }
}
