/* Stand-in for com.orm.SugarRecord (Sugar ORM, served only as an Android AAR): records kept in the
 * app's SQLite database, one table per class. Table and column names are the class and field
 * names in snake_case (packageName -> package_name), each table has an "id" key, and tables are
 * created on first use. Only the members the app calls. */
package com.orm;

import android.app.ActivityThread;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SugarRecord {
    private static SQLiteOpenHelper helper;
    private static Context helperContext;
    private static final Set<String> createdTables = new HashSet<>();

    protected Long id;

    public static <T> List<T> listAll(Class<T> type, String orderBy) {
        return query(type, null, null, orderBy);
    }

    public static <T> List<T> find(Class<T> type, String whereClause, String... whereArgs) {
        return query(type, whereClause, whereArgs, null);
    }

    public static int deleteAll(Class<?> type) {
        return deleteAll(type, null);
    }

    public static int deleteAll(Class<?> type, String whereClause, String... whereArgs) {
        SQLiteDatabase db = database();
        return db.delete(table(db, type), whereClause, whereArgs);
    }

    /** Inserts the record, or replaces its row when it already has an id; returns the id. */
    public long save() {
        SQLiteDatabase db = database();
        ContentValues values = values();
        if (id != null) {
            values.put("id", id);
        }
        id = db.insertWithOnConflict(table(db, getClass()), null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return id;
    }

    /** Writes the fields to this record's own row; returns the number of rows changed. */
    public long update() {
        SQLiteDatabase db = database();
        return db.update(table(db, getClass()), values(), "id=?", new String[]{String.valueOf(id)});
    }

    private static synchronized SQLiteDatabase database() {
        // The context is taken from the running application on each call, so no setup step is
        // needed, unlike Sugar ORM, which must first be given one through SugarContext.init.
        Context context = ActivityThread.currentApplication();
        if (helper == null || helperContext != context) {
            helperContext = context;
            createdTables.clear();
            // The database version is fixed at 1 and both callbacks are empty, so tables appear
            // only through table() on first use, whereas Sugar ORM creates its tables when the
            // database is made and runs migration scripts on upgrade.
            helper = new SQLiteOpenHelper(context, "sugar.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    private static synchronized String table(SQLiteDatabase db, Class<?> type) {
        String name = toSqlName(type.getSimpleName());
        if (createdTables.add(name)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name)
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            // Only String, number and boolean fields are mapped, and a field marked with Sugar
            // ORM's Ignore annotation is still stored; Sugar ORM skips such fields and also maps
            // types such as Date.
            for (Field field : fields(type)) {
                Class<?> t = field.getType();
                String sqlType = t == String.class ? "TEXT" : (t == float.class || t == double.class
                        || t == Float.class || t == Double.class) ? "REAL" : "INTEGER";
                sql.append(", ").append(toSqlName(field.getName())).append(' ').append(sqlType);
            }
            db.execSQL(sql.append(')').toString());
        }
        return name;
    }

    private static <T> List<T> query(Class<T> type, String where, String[] args, String orderBy) {
        SQLiteDatabase db = database();
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = db.query(table(db, type), null, where, args, null, null, orderBy)) {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T row = constructor.newInstance();
                ((SugarRecord) row).id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                for (Field field : fields(type)) {
                    int index = cursor.getColumnIndexOrThrow(toSqlName(field.getName()));
                    field.set(row, cursor.isNull(index) ? null : read(cursor, index, field.getType()));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return rows;
    }

    private static Object read(Cursor cursor, int index, Class<?> t) {
        if (t == String.class) return cursor.getString(index);
        if (t == long.class || t == Long.class) return cursor.getLong(index);
        if (t == int.class || t == Integer.class) return cursor.getInt(index);
        if (t == short.class || t == Short.class) return cursor.getShort(index);
        if (t == boolean.class || t == Boolean.class) return cursor.getInt(index) != 0;
        if (t == float.class || t == Float.class) return cursor.getFloat(index);
        return cursor.getDouble(index);
    }

    private ContentValues values() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(getClass())) {
                String column = toSqlName(field.getName());
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(column, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(column, ((Number) value).longValue());
                } else {
                    values.put(column, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != SugarRecord.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** packageName -> package_name, NotificationBlock -> notification_block. */
    private static String toSqlName(String name) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (Character.isUpperCase(c) && i > 0) {
                out.append('_');
            }
            out.append(Character.toLowerCase(c));
        }
        return out.toString();
    }
}
