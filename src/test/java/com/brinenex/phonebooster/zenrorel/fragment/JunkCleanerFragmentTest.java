/*
 * Runs the junk cleaner screen inside the running MainActivity against a faked device and checks
 * what it finds, shows, selects and cleans. setUp points external storage at a fresh temporary
 * folder and grants the app ops. It also installs a table-backed MediaStore provider. Each test
 * then plants real files, media rows, installed packages and storage stats. Next, open navigates
 * to the screen and scanned waits until the Clean Now button is enabled, which marks the end of
 * the scans. The scans and the clean run on other threads, so waits alternate short real sleeps
 * with short steps of the main looper's fake clock.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.brinenex.phonebooster.zenrorel.MainActivity;
import com.brinenex.phonebooster.zenrorel.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import app.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import util.FileSizeFormatter;

/** The junk cleaner through the running app: storage bar, the five scans, selecting and cleaning. */
@RunWith(RobolectricTestRunner.class)
public class JunkCleanerFragmentTest {
    private Context context;
    /**
     * The public Downloads folder under the temporary external storage. It is emptied and
     * recreated before every test.
     */
    private File downloads;

    /** The external MediaStore volume, as rows in a table the test fills. */
    private LargeFileTest.MediaProvider media;

    /**
     * JUnit deletes this folder after each test, so every test gets its own external storage root.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws IOException {
        // Pointing external storage into the temporary folder means the files the tests write are
        // real files the scans can find and delete.
        ShadowEnvironment.setExternalStorageDirectory(folder.newFolder("sdcard").toPath());
        ShadowEnvironment.addExternalDir("sdcard");
        context = RuntimeEnvironment.getApplication();
        AppOpsManager ops = context.getSystemService(AppOpsManager.class);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(ops).setMode("android:manage_external_storage", Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(context.getPackageManager()).setPackagesForUid(Process.myUid(), context.getPackageName());
        media = Robolectric.setupContentProvider(LargeFileTest.MediaProvider.class, "media");
        downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The host may hand on the previous test's shared storage folder: start from an empty one.
        FileUtils.deleteRecursive(downloads.getParentFile());
        // The wipe above removes Downloads along with its parent, so it has to be created again.
        downloads.mkdirs();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the scan and clean threads run a little, then runs what they posted. */
    private static void pause() {
        try {
            // 10 ms of real time for the worker threads, followed by 10 ms of fake time on the
            // main looper; an interrupt only cuts the sleep short.
            Thread.sleep(10);
        } catch (InterruptedException ignored) {
        }
        idle(10);
    }

    private static File write(File file, int bytes) throws IOException {
        // Parent folders are made first so nested paths such as sub/b.txt work. The content is
        // bytes zeros, so the file's length equals the size passed in.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    private void mediaRow(String path, String mime, long size) {
        // date_added is the same fixed value for every row. _size is set separately from the file
        // on disk, so a row can stand for a file that does not exist.
        ContentValues values = new ContentValues();
        values.put("_data", path);
        values.put("_display_name", new File(path).getName());
        values.put("mime_type", mime);
        values.put("_size", size);
        values.put("date_added", 1600000000L);
        media.insert(Uri.parse("content://media/external/file"), values);
    }

    private long mediaRows() {
        // Counts every row in the table. After a clean, 0 means both planted rows were deleted.
        try (Cursor c = media.query(Uri.parse("content://media/external/file"), null, null, null, null)) {
            return c.getCount();
        }
    }

    private PackageInfo installApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // The label name is the package name too, so the app has something to show for the
        // package.
        info.applicationInfo.name = packageName;
        shadowOf(context.getPackageManager()).installPackage(info);
        return info;
    }

    private void cacheOf(String packageName, long cacheBytes) {
        StorageStats stats = new StorageStats();
        stats.codeBytes = 100;
        // dataBytes includes the cache, as the platform's StorageStats figures do. The system
        // cache figure the test expects is cacheBytes alone.
        stats.dataBytes = 200 + cacheBytes;
        stats.cacheBytes = cacheBytes;
        shadowOf(context.getSystemService(StorageStatsManager.class))
            .addStorageStats(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle(), stats);
    }

    private String size(long bytes) {
        // Uses the app's own formatter, so expected strings match the screen's units and rounding.
        return FileSizeFormatter.formatFileSize(context, bytes);
    }

    /** Opens the junk cleaner from the running app and waits until its five scans are done. */
    private JunkCleanerFragment open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3000);
        activity.navigateTo(R.id.nav_junk_cleaner);
        idle(100);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Callers get the fragment only after its scans have finished.
        return scanned((JunkCleanerFragment) host.k().c_4.h().get(0));
    }

    private static JunkCleanerFragment scanned(JunkCleanerFragment fragment) {
        // Clean Now is enabled only once the scans end. The loop allows about 500 rounds of 10 ms
        // real plus 10 ms fake time. The extra second afterwards lets what the screen posts after
        // scanning run.
        for (int i = 0; i < 500 && !fragment.fancyButtonCleanNow.isEnabled(); i++) {
            pause();
        }
        idle(1000);
        return fragment;
    }

    @Test
    public void storageBarShowsTheUsedShareOfExternalStorage() {
        // 100 blocks, 25 free: 75 % used.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 25, 20);
        JunkCleanerFragment fragment = open();
        assertEquals("75", fragment.textViewStoragePercent.getText().toString());
        assertEquals(size(100L * ShadowStatFs.BLOCK_SIZE), fragment.textViewTotalStorage.getText().toString());
        int barWidth = fragment.linearLayoutUsedPartList.getWidth();
        assertTrue(barWidth > 0);
        // The bar width is 75 % of the list's measured width with integer division: a 1080 px list
        // gives 810 px.
        assertEquals(barWidth * 75 / 100, fragment.viewStorageUsed.getLayoutParams().width);
    }

    @Test
    public void scansShowEachKindOfJunkAndTheirTotal() throws IOException {
        installApp("com.example.cached");
        cacheOf("com.example.cached", 6000);
        // Swapping the package name inside our own external cache path gives the same folder for
        // com.example.cached, so left.bin sits where that app's external cache would be.
        write(new File(context.getExternalCacheDir().getAbsolutePath().replace(context.getPackageName(), "com.example.cached"), "left.bin"), 5000);
        mediaRow("/sdcard/logs/app.log", "text/plain", 4000);
        mediaRow("/sdcard/.Trash/old.jpg", "image/jpeg", 3000);
        File apk = write(new File(downloads.getParentFile(), "game.apk"), 2000);
        mediaRow(apk.getPath(), "application/vnd.android.package-archive", 2000);
        // Maps the planted APK's path to the package info of an installed game, for any lookup by
        // archive path.
        shadowOf(context.getPackageManager()).setPackageArchiveInfo(apk.getPath(), installApp("com.example.game"));
        // A file in Downloads whose name is not a media type; only its 1000 bytes should count as
        // downloaded.
        write(new File(downloads, "movie.txt"), 1000);

        JunkCleanerFragment fragment = open();

        assertEquals(size(6000), fragment.textViewSystemCacheValue.getText().toString());
        assertEquals(1, fragment.cachedAppAdapter.getItemCount());
        assertEquals(size(2000), fragment.textViewApkFileValue.getText().toString());
        // Residual is the 5000-byte leftover file plus the 4000-byte log row, which makes 9000.
        assertEquals(size(9000), fragment.textViewResidualFileValue.getText().toString());
        assertEquals(size(1000), fragment.textViewDownloadedValue.getText().toString());
        assertEquals(size(3000), fragment.textViewTrashValue.getText().toString());
        // 6000 cache + 2000 APK + 9000 residual + 1000 downloaded + 3000 trash = 21000.
        assertEquals(size(21000), fragment.textViewTotalJunkCacheSize.getText().toString());
        assertTrue(fragment.fancyButtonCleanNow.isEnabled());
        assertEquals(context.getString(R.string.clean_now), fragment.fancyButtonCleanNow.getText().toString());
    }

    @Test
    public void scanThatFindsNothingShowsZeroAndFoldsTheLists() {
        // An installed app with no external cache folder and no stats: nothing to count.
        installApp("com.example.empty");
        JunkCleanerFragment fragment = open();
        for (TextView value : new TextView[] { fragment.textViewSystemCacheValue, fragment.textViewApkFileValue,
            fragment.textViewResidualFileValue, fragment.textViewDownloadedValue, fragment.textViewTrashValue,
            fragment.textViewTotalJunkCacheSize }) {
            assertEquals(size(0), value.getText().toString());
        }
        // The lists with nothing in them start folded, with their headers tagged collapsedTag.
        assertEquals(fragment.collapsedTag, fragment.imageViewHeadApkFile.getTag());
        assertEquals(fragment.collapsedTag, fragment.imageViewHeadDownloaded.getTag());
        assertEquals(fragment.collapsedTag, fragment.imageViewHeadSystemCache.getTag());
        // Even an empty result ends the scan, so Clean Now is still enabled.
        assertTrue(fragment.fancyButtonCleanNow.isEnabled());
    }

    @Test
    public void selectingChangesSectionAndTotalAndHeadersFoldLists() throws IOException {
        write(new File(downloads, "a.txt"), 1000);
        write(new File(downloads, "sub/b.txt"), 2000);
        mediaRow("/sdcard/.Trash/old.jpg", "image/jpeg", 3000);
        JunkCleanerFragment fragment = open();
        // 1000 + 2000 downloaded plus 3000 of trash.
        assertEquals(size(6000), fragment.textViewTotalJunkCacheSize.getText().toString());

        for (FileListAdapterRow row : FileListAdapterRow.of(fragment)) {
            // Unticking a.txt drops 1000 from downloaded (3000 to 2000) and from the total (6000
            // to 5000).
            if (row.path.endsWith("a.txt")) row.box.setChecked(false);
        }
        assertEquals(size(2000), fragment.textViewDownloadedValue.getText().toString());
        assertEquals(size(5000), fragment.textViewTotalJunkCacheSize.getText().toString());
        // Unticking all trash takes 3000 off, leaving 2000. Then unticking all downloads takes the
        // last 2000 off.
        fragment.checkBoxTrashAll.setChecked(false);
        assertEquals(size(0), fragment.textViewTrashValue.getText().toString());
        assertEquals(size(2000), fragment.textViewTotalJunkCacheSize.getText().toString());
        fragment.checkBoxDownloadedAll.setChecked(false);
        assertEquals(size(0), fragment.textViewTotalJunkCacheSize.getText().toString());

        // Each click on the header flips the list between GONE and VISIBLE.
        fragment.imageViewHeadDownloaded.performClick();
        assertEquals(View.GONE, fragment.recyclerViewDownloadedFile.getVisibility());
        fragment.imageViewHeadDownloaded.performClick();
        assertEquals(View.VISIBLE, fragment.recyclerViewDownloadedFile.getVisibility());
    }

    @Test
    public void cleanNowDeletesTheTickedFilesAndTrashThenDoneRescans() throws IOException {
        File first = write(new File(downloads, "a.txt"), 1000);
        File second = write(new File(downloads, "b.txt"), 1000);
        File log = write(new File(downloads.getParentFile(), "run.log"), 400);
        // The log sits at the storage root and is known only through its media row, which makes it
        // residual junk worth 400 bytes.
        mediaRow(log.getPath(), "text/plain", 400);
        mediaRow("/sdcard/.Trash/old.jpg", "image/jpeg", 3000);
        JunkCleanerFragment fragment = open();
        // The last row is kept, so the scan after Done binds it to a row that was ticked.
        java.util.List<FileListAdapterRow> rows = FileListAdapterRow.of(fragment);
        rows.get(rows.size() - 1).box.setChecked(false);
        // Which file is last depends on the list's order, so keep is read from the row, and drop
        // is whichever of the two it is not.
        File keep = new File(rows.get(rows.size() - 1).path), drop = keep.equals(first) ? second : first;

        fragment.fancyButtonCleanNow.performClick();
        idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(R.id.textViewCompletedMsg);
        // The dialog's message is empty until the clean reports back. The 5 s idle afterwards lets
        // the dialog's timed effect run to the Done button.
        for (int i = 0; i < 500 && message.getText().length() == 0; i++) {
            pause();
        }
        idle(5000);

        assertFalse(drop.exists());
        assertTrue(keep.exists());
        // Both media rows are gone: the log's and the trash's.
        assertEquals(0, mediaRows());
        // The cleaned amount is the ticked download (1000), the log (400) and the trash (3000),
        // which is 4400.
        assertEquals(context.getString(R.string.msg_junk_cleaned, size(1000 + 400 + 3000)), message.getText().toString());
        View done = dialog.findViewById(R.id.btnDone);
        assertEquals(View.VISIBLE, done.getVisibility());
        done.performClick();
        assertFalse(dialog.isShowing());
        assertNotNull(fragment.fancyButtonCleanNow);
        // Done starts a fresh scan straight away, so the button reads scanning until scanned sees
        // it enabled again.
        assertEquals(context.getString(R.string.scanning), fragment.fancyButtonCleanNow.getText().toString());
        scanned(fragment);
        // Only the kept 1000-byte file is left, and the log and trash are gone, so it is the whole
        // total.
        assertEquals(size(1000), fragment.textViewDownloadedValue.getText().toString());
        assertEquals(size(1000), fragment.textViewTotalJunkCacheSize.getText().toString());
    }

    /** A bound row of the downloaded list: its file path (the row's id) and its box. */
    static final class FileListAdapterRow {
        final String path;
        final CheckBox box;

        FileListAdapterRow(String path, CheckBox box) {
            this.path = path;
            this.box = box;
        }

        /**
         * boundHolders holds only rows the RecyclerView has bound, so rows never bound are missing
         * from the result. The path comes from each row view's tag.
         */
        static java.util.List<FileListAdapterRow> of(JunkCleanerFragment fragment) {
            java.util.List<FileListAdapterRow> rows = new java.util.ArrayList<>();
            for (com.brinenex.phonebooster.zenrorel.adapter.FileListAdapter.FileFileViewHolder holder : fragment.downloadedFileAdapter.boundHolders) {
                rows.add(new FileListAdapterRow((String) holder.itemView.getTag(), holder.checkBoxAppSelect));
            }
            return rows;
        }
    }
}
