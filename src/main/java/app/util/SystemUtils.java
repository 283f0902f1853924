/*
 * Gathers small, independent Android helpers: a check for permission to write system settings, a
 * level animation for drawables, applying the saved language setting to the app's resources, and
 * choosing the image shown for a file entry. applySavedLocale and loadFileThumbnail swallow all
 * exceptions, so callers get no signal when they fail.
 */
package app.util;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.widget.ImageView;

import com.brinenex.phonebooster.zenrorel.R;
import com.brinenex.phonebooster.zenrorel.model.Setting;

import androidx.core.content.ContextCompat;
import model.AppInfo;
import imageloader.ImageLoader;
import util.DimensionUtils;

import java.util.Locale;

public class SystemUtils {

   public static int pendingDestination;
   public static boolean splashShown;
   public static boolean localeApplied;

   /**
    * Below API 23 this always returns true; from 23 up it depends on Settings.System.canWrite.
    */
   public static boolean canWriteSettings(Context context) {
      boolean canWrite = false;
      if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context)) {
         canWrite = true;
      }

      return canWrite;
   }

   /**
    * Drawable levels run from 0 to 10000, so this sweeps the full range in 300 ms: upward when
    * toMax is true, downward otherwise.
    */
   public static void animateLevel(Drawable drawable, boolean toMax) {
      int[] values = new int[]{0, 10000};
      if (!toMax) {
         values[0] = 10000;
         values[1] = 0;
      }

      ObjectAnimator animator = ObjectAnimator.ofInt(drawable, "level", values);
      animator.setDuration(300L);
      animator.start();
   }

   public static void applySavedLocale(Context context) {
      try {
         // The stored value is read as language_COUNTRY, defaulting to "en_US". A value without an
         // underscore makes index 1 throw, and the catch then leaves the current locale unchanged.
         Setting setting = Setting.getConfig("db.config.key.language.locale.code", new Setting("db.config.key.language.locale.code", "en_US"));
         String[] localeLanguageCode = setting.cfgValue.split("_");
         String language = localeLanguageCode[0];
         String country = localeLanguageCode[1];
         if(country == null) {
            country = "";
         }

         // Case is normalized, so "EN_us" becomes en_US. Both the JVM default and the resources'
         // configuration are updated, so formatting and resource lookups agree.
         Locale locale = new Locale(language.toLowerCase(), country.toUpperCase());
         Locale.setDefault(locale);
         Resources resources = context.getResources();
         Configuration configuration = resources.getConfiguration();
         configuration.setLocale(locale);
         resources.updateConfiguration(configuration, resources.getDisplayMetrics());
      } catch (Exception ignored) {}
   }

   public static void loadFileThumbnail(Context context, AppInfo item, ImageView thumbnail) {
      try {
         // Order matters. An existing icon wins, then the .ai and .eps names, then the Photoshop
         // type, which is checked before the generic image test because "image/x-photoshop" also
         // starts with "image/". Images and videos are loaded from the path; audio gets the note
         // icon. Anything else uses MimeIconMap, and the generic file icon is used when
         // getAssetDrawable returns null. A null name or mimeType throws, and the view is then
         // left unchanged.
         if(item.icon != null) {
            thumbnail.setImageDrawable(item.icon);
         } else if(item.name.toLowerCase().endsWith(".ai")) {
            thumbnail.setImageDrawable(DimensionUtils.getAssetDrawable(context, "icon_ai.png"));
         } else if(item.name.toLowerCase().endsWith(".eps")) {
            thumbnail.setImageDrawable(DimensionUtils.getAssetDrawable(context, "icon_eps.png"));
         } else if(item.mimeType.startsWith("image/x-photoshop")) {
            thumbnail.setImageDrawable(DimensionUtils.getAssetDrawable(context, "icon_psd.png"));
         } else if(!item.mimeType.startsWith("image/") && !item.mimeType.startsWith("video/")) {
            if(item.mimeType.startsWith("audio/")) {
               thumbnail.setImageResource(R.drawable.ic_music_note_128);
            } else {
               Drawable thumbnailDrawable = DimensionUtils.getAssetDrawable(context, MimeIconMap.iconsByMime.get(item.mimeType));
               if(thumbnailDrawable == null) {
                  thumbnailDrawable = ContextCompat.getDrawable(context, R.drawable.ic_file_24);
               }

               thumbnail.setImageDrawable(thumbnailDrawable);
            }
         } else {
            ImageLoader.with(context).as(Drawable.class).load(item.path).into(thumbnail);
         }
      } catch (Exception ignored) {}
   }
}
