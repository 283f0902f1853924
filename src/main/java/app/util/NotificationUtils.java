/*
 * Pulls readable title and body text out of a posted Notification. extractNotificationText tries
 * its sources in a fixed order and returns the first non-empty one: the text extra, the inbox text
 * lines, the big text, then on API 24 and up the messaging-style messages. Only when all of these
 * are empty does it fall back to the notification's RemoteViews, which extractRemoteViewText reads
 * through reflection. extractNotificationTitle checks the title and then the big title extra.
 */
package app.util;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.RemoteViews;

import java.lang.reflect.Field;
import java.util.ArrayList;

import logging.AppLog;

public class NotificationUtils {

   // Collects the arguments of all recorded setText actions of the RemoteViews via reflection
   public static String extractRemoteViewText(RemoteViews remoteView) {
      // Returns null for a null view, for any reflection failure, and when the view's own class
      // declares no mActions field. getDeclaredFields ignores superclasses. An empty action list
      // gives "".
      if(remoteView == null) {
         return null;
      } else {
         try {
            StringBuilder sb = new StringBuilder();

            for(Field field : remoteView.getClass().getDeclaredFields()) {
               if(field.getName().equals("mActions")) {
                  field.setAccessible(true);
                  ArrayList<Object> actions = (ArrayList)field.get(remoteView);
                  if(actions != null) {
                     for(Object action : actions) {
                        Object methodName = null;
                        Object value = null;

                        // Actions that lack either field, or whose value is null, are skipped.
                        // Each kept value is followed by a newline, so a non-empty result ends in
                        // "\n".
                        for(Field actionField : action.getClass().getDeclaredFields()) {
                           actionField.setAccessible(true);
                           if(actionField.getName().equals("methodName")) {
                              methodName = actionField.get(action);
                           } else if(actionField.getName().equals("value")) {
                              value = actionField.get(action);
                           }
                        }

                        if(methodName != null && value != null && "setText".equals(methodName.toString())) {
                           sb.append(value.toString());
                           sb.append("\n");
                        }
                     }
                  }

                  // Returns as soon as the mActions field is found, so a null action list still
                  // yields "".
                  return sb.toString();
               }
            }
         } catch (Exception ex) {
            ex.printStackTrace();
         }

         return null;
      }
   }

   public static String extractNotificationText(Context context, Notification notification) {
      try {
         // An exception in these first three lookups is logged, and the later sources are still
         // tried.
         CharSequence text = notification.extras.getCharSequence("android.text");
         if(!TextUtils.isEmpty(text)) {
            return text.toString();
         }

         CharSequence[] lines = notification.extras.getCharSequenceArray("android.textLines");
         // Empty lines are skipped and the joined result is trimmed. An array holding only empty
         // lines therefore returns "" instead of falling through to the next source.
         if(lines != null && lines.length > 0) {
            StringBuilder sb = new StringBuilder();
            int count = lines.length;

            for(int i = 0; i < count; ++i) {
               CharSequence line = lines[i];
               if(!TextUtils.isEmpty(line)) {
                  sb.append(line.toString());
                  sb.append('\n');
               }
            }

            return sb.toString().trim();
         }

         CharSequence bigText = notification.extras.getCharSequence("android.bigText");
         if(!TextUtils.isEmpty(bigText)) {
            return bigText.toString();
         }
      } catch (Exception ex) {
         AppLog.log(ex.toString());
      }

      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
         // Each entry is read as a Bundle holding a "text" value. Every entry appends a newline,
         // so any non-empty array produces non-empty output and is returned.
         Parcelable[] messages = (Parcelable[])notification.extras.get("android.messages");
         if(messages != null) {
            StringBuilder sb = new StringBuilder();
            int count = messages.length;

            for(int i = 0; i < count; ++i) {
               sb.append(((Bundle)messages[i]).getCharSequence("text"));
               sb.append("\n");
            }

            if(!TextUtils.isEmpty(sb)) {
               return sb.toString();
            }
         }
      }

      RemoteViews contentView;
      try {
         // Prefers the stored contentView, then on API 24 and up one rebuilt through
         // recoverBuilder, then the big content view and its rebuilt form. Any exception here
         // passes null on, and extractRemoteViewText then returns null.
         contentView = notification.contentView;
         if(contentView == null) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
               contentView = Notification.Builder.recoverBuilder(context, notification).createContentView();
            } else {
               contentView = null;
            }
         }

         if(contentView == null) {
            contentView = notification.bigContentView;
            if(contentView == null) {
               if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                  contentView = Notification.Builder.recoverBuilder(context, notification).createBigContentView();
               } else {
                  contentView = null;
               }
            }
         }
      } catch (Exception ex) {
         AppLog.log(ex.toString());
         contentView = null;
      }

      return extractRemoteViewText(contentView);
   }

   public static String extractNotificationTitle(Notification notification) {
      try {
         // Each lookup has its own try block, so a failure reading the plain title still lets the
         // big title be tried. null means neither one is non-empty.
         CharSequence charSequence = notification.extras.getCharSequence("android.title");
         if(!TextUtils.isEmpty(charSequence)) {
            return charSequence.toString();
         }
      } catch (Exception exception) {
         AppLog.log(exception.toString());
      }

      try {
         CharSequence charSequence = notification.extras.getCharSequence("android.title.big");
         if(!TextUtils.isEmpty(charSequence)) {
            return charSequence.toString();
         }
      } catch (Exception exception) {
         AppLog.log(exception.toString());
      }

      return null;
   }
}
