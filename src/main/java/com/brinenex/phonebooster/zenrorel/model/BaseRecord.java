/*
 * Adds a single-row query helper on top of SugarRecord's list queries for the app's stored record
 * types.
 */
package com.brinenex.phonebooster.zenrorel.model;

import com.orm.SugarRecord;

import java.util.List;

/** Base of the app's stored records. */
public class BaseRecord extends SugarRecord {

    /** The first row of the type that matches the where clause, or null when none does. */
    public static <T extends SugarRecord> T getOne(Class<T> type, String where, String... args) {
        // All matching rows are loaded, and only the first one is returned; an empty result gives
        // null rather than an exception.
        List<T> rows = SugarRecord.find(type, where, args);
        return rows.isEmpty() ? null : rows.get(0);
    }
}
