/*
 * Holds one list entry, either an installed app or a file, in immutable fields. Comparators sort
 * entries by name and put entries without a name last.
 */
package model;

import android.graphics.drawable.Drawable;

import java.util.Comparator;
import java.util.Date;

/**
 * One installed app or one file in a list: for apps the id is the package name and the sizes come
 * from the package stats; for files the path, date and MIME type are set.
 */
public class AppInfo {
    public final String id;
    public final String packageName;
    public final String name;
    public final Drawable icon;
    public final long cacheSize;
    public final long dataSize;
    public final long size;
    public final String path;
    public final Date date;
    public final Date lastUpdate;
    public final String mimeType;
    public final boolean systemApp;

    public AppInfo(String id, String name, Drawable icon, long cacheSize, long dataSize, long size, String path,
                   Date date, String mimeType, boolean systemApp) {
        this.id = id;
        // packageName always equals id. They are two names for the same value.
        this.packageName = id;
        this.name = name;
        this.icon = icon;
        this.cacheSize = cacheSize;
        this.dataSize = dataSize;
        this.size = size;
        this.path = path;
        this.date = date;
        // lastUpdate always equals date, so the two cannot differ.
        this.lastUpdate = date;
        this.mimeType = mimeType;
        this.systemApp = systemApp;
    }

    /** Orders by name, ignoring case; a missing name goes last. */
    public static class DefaultComparator implements Comparator<AppInfo> {
        @Override
        public int compare(AppInfo a, AppInfo b) {
            // A null name sorts after any real name. For example, a null against "Maps" gives 1,
            // "Maps" against a null gives -1, and two nulls give 0.
            if (a.name == null || b.name == null) {
                return a.name == null ? (b.name == null ? 0 : 1) : -1;
            }
            // Case is ignored, so "camera" and "Camera" compare as equal.
            return a.name.compareToIgnoreCase(b.name);
        }
    }

    /** The same order as DefaultComparator, used where sizes arrive from the stats observer. */
    public static class AppInfoComparator extends DefaultComparator {
    }
}
