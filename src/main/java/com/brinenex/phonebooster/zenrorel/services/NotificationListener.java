/*
 * Watches every posted notification. When the posting package has a NotificationBlock row with
 * blocked other than 0, it keeps a NotificationTrash copy and cancels the original. The rows come
 * from BatteryService's package receiver. Any exception is swallowed, so a failure before
 * cancelNotification leaves the notification shown.
 */
package com.brinenex.phonebooster.zenrorel.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.util.NotificationUtils;

import com.brinenex.phonebooster.zenrorel.model.BaseRecord;
import com.brinenex.phonebooster.zenrorel.model.NotificationBlock;
import com.brinenex.phonebooster.zenrorel.model.NotificationTrash;

import util.StringFormatter;

public class NotificationListener extends NotificationListenerService {

    public NotificationListener() {
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        try {
            String packageName = sbn.getPackageName();
            // Both the fixed package name and the running package are checked, so this app's own
            // notifications are never captured or cancelled.
            if ("com.brinenex.phonebooster.zenrorel".equals(packageName) || getApplicationContext().getPackageName().equals(packageName)) {
                return;
            }
            NotificationBlock block = BaseRecord.getOne(NotificationBlock.class, "package_Name = ?", packageName);
            // A package with no row is treated as not blocked, and its notification is left alone.
            if (block != null && block.blocked != 0) {
                Notification notification = sbn.getNotification();
                NotificationTrash trash = new NotificationTrash();
                trash.packageName = packageName;
                trash.notifyDate = sbn.getPostTime();
                trash.title = NotificationUtils.extractNotificationTitle(notification);
                trash.message = NotificationUtils.extractNotificationText(this, notification);

                // A failed label lookup leaves displayName null, and the copy is still kept.
                if (!StringFormatter.isEmpty(packageName)) {
                    String name;
                    try {
                        PackageManager pm = getPackageManager();
                        ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
                        name = pm.getApplicationLabel(applicationInfo).toString();
                    } catch (Exception e) {
                        name = null;
                    }
                    trash.displayName = name;
                }
                trash.display();
                // Only copies with a title or message are saved, but the notification is cancelled
                // either way.
                if (!StringFormatter.isEmpty(trash.title) || !StringFormatter.isEmpty(trash.message)) {
                    trash.save();
                }
                // cancelNotification takes the key that identifies this posted notification.
                cancelNotification(sbn.getKey());
            }
        } catch (Exception ignored) {
        }
    }


    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
    }
}
