/*
 * A copy of a notification cancelled from a blocked package, holding its source package and label,
 * post time, title and text; display writes every field except notifyDate to the log.
 */
package com.brinenex.phonebooster.zenrorel.model;

import logging.AppLog;

public class NotificationTrash extends BaseRecord {
    public String packageName;
    public String displayName;
    public long notifyDate;
    public String title;
    public String message;

    public void display(){
        AppLog.log("\n" +
                        "=====\n" +
                        "packageName=%s\n" +
                        "displayName=%s\n" +
                        "title=%s\n" +
                        "message=%s",
                packageName,
                displayName,
                title,
                message
                );
    }
}
