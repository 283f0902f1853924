/*
 * Drives the junk tasks directly against a fake media provider and Robolectric's package and
 * storage shadows. The residual scan must sum only log and temp rows, the cleaner must count only
 * files it really deleted and leave trash alone when told to, and the app scan must skip packages
 * with no stats.
 */
package app.junk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Process;
import android.os.storage.StorageManager;

import com.brinenex.phonebooster.zenrorel.fragment.LargeFileTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import model.AppInfo;

/** Rules of the junk scans and the cleaner that the screen's tests do not reach. */
@RunWith(RobolectricTestRunner.class)
public class JunkTasksTest {
    /**
     * Gives each test a fresh directory, removed after the test, for real files the cleaner can
     * delete.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Context context;
    private LargeFileTest.MediaProvider media;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        media = Robolectric.setupContentProvider(LargeFileTest.MediaProvider.class, "media");
    }

    /**
     * Inserts one row into the external files table with its path and byte size, the two values
     * these tests rely on.
     */
    private void mediaRow(String path, long size) {
        ContentValues values = new ContentValues();
        values.put("_data", path);
        values.put("_size", size);
        media.insert(Uri.parse("content://media/external/file"), values);
    }

    @Test
    public void residualScanWithoutExternalCacheFolderCountsLogAndTempFiles() throws Exception {
        // 300 for the log row plus 200 for the temp row gives 500; the 900-byte jpg is left out,
        // and the upper-case extension shows the match ignores case.
        mediaRow("/sdcard/a.LOG", 300);
        mediaRow("/sdcard/b.tmp", 200);
        mediaRow("/sdcard/c.jpg", 900);
        // With no external cache folder, the scan still has to finish and count the media rows.
        Context noExternalCache = new ContextWrapper(context) {
            @Override
            public File getExternalCacheDir() {
                return null;
            }
        };
        assertEquals(500L, new JunkSizeCalculator(noExternalCache).call());
    }

    @Test
    public void cleanerCountsOnlyDeletedFilesAndKeepsTrashWhenNotAsked() throws Exception {
        File file = folder.newFile("junk.bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[700]);
        }
        // A trash row that must survive because the cleaner gets false as its second argument.
        mediaRow("/sdcard/.Trash/x.jpg", 1000);
        List<AppInfo> items = Arrays.asList(
            new AppInfo(file.getPath(), "junk.bin", null, 0L, 0L, 700L, file.getPath(), null, "*/*", false),
            new AppInfo("/gone", "gone", null, 0L, 0L, 50L, "/gone", null, "*/*", false));

        assertEquals(700L, new CacheCleaner(items, false, 1000L).call());
        assertFalse(file.exists());
        // One remaining row means the trash entry was not removed.
        try (Cursor c = media.query(Uri.parse("content://media/external/file"), null, null, null, null)) {
            assertEquals(1, c.getCount());
        }
    }

    @Test
    public void appScanOfGivenPackagesLeavesOutUnreadOnesAndCacheWhenNotIncluded() throws Exception {
        PackageInfo read = install("com.example.read");
        // No stats are added for this package, so the scan must drop it.
        PackageInfo unread = install("com.example.unread");
        StorageStats stats = new StorageStats();
        stats.codeBytes = 1000;
        stats.dataBytes = 300;
        stats.cacheBytes = 100;
        shadowOf(context.getSystemService(StorageStatsManager.class))
            .addStorageStats(StorageManager.UUID_DEFAULT, "com.example.read", Process.myUserHandle(), stats);

        @SuppressWarnings("unchecked")
        List<AppInfo> apps = (List<AppInfo>) new AppCacheScanTask(context, Arrays.asList(read, unread), false).call();

        assertEquals(1, apps.size());
        assertEquals("com.example.read", apps.get(0).id);
        assertEquals(100L, apps.get(0).cacheSize);
        assertEquals(1200L, apps.get(0).size);
    }

    /**
     * Installs a package with a matching applicationInfo but adds no storage stats; callers add
     * those themselves.
     */
    private PackageInfo install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(context.getPackageManager()).installPackage(info);
        return info;
    }
}
