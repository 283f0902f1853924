/*
 * Passes a conditional delete straight to Sugar ORM and returns the number of rows it removed.
 */
package orm;

import com.orm.SugarRecord;

/** Deletes stored records. */
public class RecordDeleter {

    public static int deleteAll(Class<?> type, String where, String... args) {
        return SugarRecord.deleteAll(type, where, args);
    }
}
