/*
 * Checks how Setting, NotificationBlock and the BaseRecord and RecordDeleter helpers save, update,
 * read and delete rows in the Sugar ORM store. Each test writes rows, then reads them back through
 * SugarRecord.listAll or the lookup helpers.
 */
package com.brinenex.phonebooster.zenrorel.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.orm.SugarRecord;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import orm.RecordDeleter;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecordStoreTest {

    @Test
    public void settingIsSavedAndReadBack() {
        // Before anything is saved, the test expects no row for the key.
        assertNull(Setting.getConfig("db.config.key.date.format"));
        // The two-argument getConfig hands back the given default, which is only stored once save
        // is called.
        Setting setting = Setting.getConfig("db.config.key.date.format",
                new Setting("db.config.key.date.format", "MMM dd, yyyy"));
        setting.cfgValue = "dd/MM/yyyy";
        setting.save();
        setting.cfgValue = "yyyy-MM-dd";
        setting.save();

        assertEquals("yyyy-MM-dd", Setting.getConfigValue("db.config.key.date.format"));
        // Saving the same object twice must update one row, not insert a second.
        assertEquals(1, SugarRecord.listAll(Setting.class, null).size());
    }

    @Test
    public void updateChangesOnlyItsOwnRow() {
        new NotificationBlock("com.b", "B", (short) 0).save();
        new NotificationBlock("com.a", "A", (short) 0).save();
        // getOne finds the single row whose package_name matches the bound argument.
        NotificationBlock a = BaseRecord.getOne(NotificationBlock.class, "package_name=?", "com.a");
        a.blocked = 1;
        a.update();

        // Sorting by package name puts com.a first even though it was inserted second, and only
        // its blocked flag may have changed.
        List<NotificationBlock> rows = SugarRecord.listAll(NotificationBlock.class, "package_name asc");
        assertEquals("com.a", rows.get(0).packageName);
        assertEquals(1, rows.get(0).blocked);
        assertEquals(0, rows.get(1).blocked);
    }

    @Test
    public void deleteAllWithWhereRemovesOnlyMatchingRows() {
        new NotificationBlock("com.a", "A", (short) 1).save();
        new NotificationBlock("com.b", "B", (short) 1).save();
        // Only rows matching the where clause and its argument are deleted.
        RecordDeleter.deleteAll(NotificationBlock.class, "package_name=?", "com.a");

        List<NotificationBlock> rows = SugarRecord.listAll(NotificationBlock.class, null);
        assertEquals(1, rows.size());
        assertEquals("com.b", rows.get(0).packageName);
    }
}
