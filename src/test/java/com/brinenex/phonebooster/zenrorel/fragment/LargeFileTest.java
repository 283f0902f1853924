/*
 * Drives the large-file screens of a launched MainActivity against a fake MediaStore provider and
 * real files in the app's files directory. Each test inserts rows with put, whose _size column,
 * not the few bytes on disk, sets the size the app sees. overview and open then navigate, wait for
 * the background queries through waitFor, and return the fragment whose views are asserted. setUp
 * registers the provider, storage stats and granted app ops before any activity starts, and resets
 * the static SystemUtils.pendingDestination. Rows get rising date_added values, so the detail
 * list, which the tests show as newest first, has a predictable order.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.brinenex.phonebooster.zenrorel.MainActivity;
import com.brinenex.phonebooster.zenrorel.R;
import com.brinenex.phonebooster.zenrorel.adapter.LargeFileListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.util.SystemUtils;
import model.AppInfo;
import util.FileSizeFormatter;

/** Large files: overview, detail, selection and delete, on files put in MediaStore and on disk. */
@RunWith(RobolectricTestRunner.class)
public class LargeFileTest {
    /**
     * Binary mebibyte; sizes are written as multiples of it, so 25 * MIB is 26,214,400 bytes.
     */
    private static final long MIB = 1024 * 1024;
    /**
     * Untyped files URI: its second path segment is not images, audio or video, so
     * MediaProvider.typed leaves the selection unfiltered and queries see every row.
     */
    private static final Uri FILES = MediaStore.Files.getContentUri("external");

    /** MediaStore's files table: the typed URIs see the rows of their media type. */
    public static class MediaProvider extends ContentProvider {
        /**
         * One table serves every URI under the media authority; typed URIs only narrow it by
         * media_type.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // Passing null opens an in-memory database, so each provider instance starts with an
            // empty table and nothing is left on disk between tests.
            db = SQLiteDatabase.create(null);
            // Columns carry the MediaStore names that put fills in, including media_type, which
            // typed filters on.
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT,"
                    + " _size INTEGER, date_added INTEGER, media_type INTEGER)");
            return true;
        }

        private static String typed(Uri uri, String selection) {
            // For the typed MediaStore URIs segment 1 is images, audio or video; for FILES it is
            // file, which maps to -1 below.
            String kind = uri.getPathSegments().get(1);
            // Codes 1, 2 and 3 match the media_type values the tests pass to put for images, audio
            // and video.
            int type = kind.equals("images") ? 1 : kind.equals("audio") ? 2 : kind.equals("video") ? 3 : -1;
            // Wrapping the caller's selection in parentheses keeps an OR inside it from escaping
            // the added condition; an images query with selection _size >= ? becomes (_size >= ?)
            // AND media_type = 1.
            return type < 0 ? selection : "(" + selection + ") AND media_type = " + type;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // No grouping or having; the typed filter is the only thing this provider adds to the
            // caller's query.
            return db.query("files", projection, typed(uri, selection), args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returns the given URI with the new row id appended, the shape ContentResolver.insert
            // callers expect.
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("files", null, values)));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deletes go through the same media_type filter, so a delete on a typed URI cannot
            // remove rows of another type.
            return db.delete("files", typed(uri, selection), args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates are not modelled: every update reports zero rows changed.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /** MediaStore refusing to delete rows, as it does for another app's media. */
    public static class RefusingMediaProvider extends MediaProvider {
        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Throws instead of deleting, so a test can check how the app reacts when MediaStore
            // rejects removing a row.
            throw new SecurityException("not the owner");
        }
    }

    private Context context;
    private File dir;
    /**
     * Seconds counter for date_added; put hands out one value per row, so rows inserted later are
     * newer and the order of put calls sets the list order.
     */
    private long added = 1_700_000_000L;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // pendingDestination is static and so outlives a test; resetting it keeps a destination
        // stored by an earlier test from redirecting navigation here.
        SystemUtils.pendingDestination = 0;
        // Registers MediaProvider under the media authority, so every MediaStore URI the app and
        // put use resolves to its in-memory table.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Gives Robolectric an external storage directory, so the next line has a path to register
        // stats on.
        ShadowEnvironment.addExternalDir("sdcard");
        // Fixed block counts for that path, so StatFs queries on it return values.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 16_000_000, 8_000_000, 8_000_000);
        // Maps the app's uid to its package name, so lookups of packages by this uid find the app.
        shadowOf(context.getPackageManager()).setPackagesForUid(context.getApplicationInfo().uid, context.getPackageName());
        AppOpsManager ops = context.getSystemService(AppOpsManager.class);
        // Usage-stats access allowed; MainFragmentTest shows that without it the activity opens a
        // permission dialog at launch.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // All-files access allowed, set by its app-op name string.
        shadowOf(ops).setMode("android:manage_external_storage", Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Files live under the app's files directory; put records their paths in _data, which the
        // delete tests then check on disk.
        dir = new File(context.getFilesDir(), "large");
        dir.mkdirs();
    }

    /** Writes a small file on disk and its MediaStore row, which states the given size. */
    private File put(Uri uri, String name, String mime, long size, int mediaType) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Content is just the name's bytes; the size the app works with comes from the _size
            // column, so a 100 MiB row needs only a few bytes on disk.
            out.write(name.getBytes());
        }
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("_display_name", name);
        values.put("mime_type", mime);
        values.put("_size", size);
        // Post-increment: this row gets the current value and the next put gets one more.
        values.put("date_added", added++);
        values.put("media_type", mediaType);
        // MediaProvider.insert ignores the media kind in the URI, so media_type must be passed in
        // the values for typed queries to find the row.
        context.getContentResolver().insert(uri, values);
        return file;
    }

    /**
     * Runs every task already due on the main looper without advancing its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the background queries have reported. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds of real time: the sleep lets background
        // threads progress and idle then runs what they post to the main looper.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Checked once more after the loop, so a condition never met fails the test here instead
        // of letting later assertions run on a half-loaded screen.
        assertTrue(done.getAsBoolean());
    }

    private static Fragment current(MainActivity activity) {
        // The nav host is found by its container id; element 0 of the list reached from it is
        // taken as the fragment on screen.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.k().c_4.h().get(0);
    }

    private static LargeFileFragment overview() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the main looper clock three seconds so work the launch schedules with a delay
        // has run before navigating.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.navigateTo(R.id.nav_large_file);
        idle();
        LargeFileFragment fragment = (LargeFileFragment) current(activity);
        // Ready only when no query is outstanding and all five categories have a size entry;
        // checking one without the other could return while a category is still loading.
        waitFor(() -> fragment.pendingQueries == 0 && fragment.categorySizes.size() == 5);
        return fragment;
    }

    private static LargeFileDetailFragment open(int labelId) throws InterruptedException {
        LargeFileFragment fragment = overview();
        MainActivity activity = fragment.activity;
        // Clicks the category label on the overview, which moves navigation to the detail fragment
        // for that category.
        fragment.getView().findViewById(labelId).performClick();
        idle();
        LargeFileDetailFragment detail = (LargeFileDetailFragment) current(activity);
        // At least one row means the detail query has finished and the adapter has bound.
        waitFor(() -> detail.recyclerViewFileList.getChildCount() > 0);
        return detail;
    }

    private static View row(LargeFileDetailFragment detail, int position) {
        // Position is a child index of the RecyclerView, so it equals the adapter position only
        // while the list is unscrolled.
        return detail.recyclerViewFileList.getChildAt(position);
    }

    private static CheckBox box(LargeFileDetailFragment detail, int position) {
        return row(detail, position).findViewById(R.id.checkBoxItem);
    }

    private static String title(LargeFileDetailFragment detail) {
        return detail.activity.toolbar.getTitle().toString();
    }

    @Test
    public void overviewCountsAndSizesFilesOf25MiBOrMoreByCategory() throws Exception {
        put(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.jpg", "image/jpeg", 30 * MIB, 1);
        // Exactly 25 MiB is counted, so the threshold is inclusive.
        put(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "b.jpg", "image/jpeg", 25 * MIB, 1);
        // One byte under 25 MiB, just below the threshold, so it must not be counted.
        put(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "small.jpg", "image/jpeg", 25 * MIB - 1, 1);
        put(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "c.mp4", "video/mp4", 50 * MIB, 3);
        // Documents and others both go through FILES; the row's media_type, 6 here and 0 below,
        // and MIME type are what differ.
        put(FILES, "d.pdf", "application/pdf", 26 * MIB, 6);
        put(FILES, "e.bin", "application/octet-stream", 100 * MIB, 0);

        LargeFileFragment fragment = overview();

        assertEquals(context.getString(R.string.images_, 2), fragment.textViewLFImages.getText().toString());
        // 55 MiB is a.jpg's 30 plus b.jpg's 25; small.jpg adds nothing.
        assertEquals(FileSizeFormatter.formatFileSize(context, 55 * MIB), fragment.textViewLFImagesCap.getText().toString());
        assertEquals(context.getString(R.string.videos_, 1), fragment.textViewLFVideos.getText().toString());
        assertEquals(context.getString(R.string.audios_, 0), fragment.textViewLFAudios.getText().toString());
        assertEquals(context.getString(R.string.documents_, 1), fragment.textViewLFDocuments.getText().toString());
        assertEquals(context.getString(R.string.other_files_, 1), fragment.textViewLFOthers.getText().toString());
        assertEquals(FileSizeFormatter.formatFileSize(context, 100 * MIB), fragment.textViewLFOthersCap.getText().toString());
        // Five children although audio counts no file.
        assertEquals(5, fragment.layoutCapPresent.getChildCount());
        // The total covers the five counted files: 30 + 25 + 50 + 26 + 100 = 231 MiB.
        assertEquals(context.getString(R.string.total_, 5, FileSizeFormatter.formatFileSize(context, 231 * MIB)),
                fragment.textViewLargeFileCount.getText().toString());
    }

    @Test
    public void openingACategoryToastsWhenEmptyAndOtherwiseShowsItsGrid() throws Exception {
        put(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.jpg", "image/jpeg", 30 * MIB, 1);
        put(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "b.jpg", "image/jpeg", 40 * MIB, 1);
        LargeFileFragment fragment = overview();

        // Audio has no row, so the click only toasts and navigation stays on the overview.
        fragment.textViewLFAudios.performClick();
        idle();
        assertEquals("No large file", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.nav_large_file, fragment.activity.navController.getCurrentDestination().id);

        fragment.textViewLFImages.performClick();
        idle();
        LargeFileDetailFragment detail = (LargeFileDetailFragment) current(fragment.activity);
        // The tapped category reaches the detail fragment as the uri_type argument; images give 1.
        assertEquals(1, detail.getArguments().getInt("uri_type"));
        waitFor(() -> detail.recyclerViewFileList.getChildCount() == 2);
        assertEquals(context.getString(R.string.large_image) + " (2)", title(detail));
        // Three columns: the second cell sits beside the first, a third of the width along.
        assertEquals(row(detail, 0).getTop(), row(detail, 1).getTop());
        assertEquals(detail.recyclerViewFileList.getWidth() / 3, row(detail, 1).getLeft());
    }

    @Test
    public void detailListsOthersWithDividersAndAddsRowsPast60Later() throws Exception {
        for (int i = 0; i < 65; i++) {
            // Sixty-five audio rows of 30 MiB each, all above the threshold.
            put(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "song" + i + ".mp3", "audio/mpeg", 30 * MIB, 2);
        }
        LargeFileDetailFragment detail = open(R.id.textViewLFAudios);

        assertEquals(context.getString(R.string.large_audio) + " (65)", title(detail));
        // One column, with the divider's height between two rows.
        assertEquals(row(detail, 0).getBottom() + context.getDrawable(R.drawable.divider).getIntrinsicHeight(), row(detail, 1).getTop());
        // Only 30 children exist at first; the rest appear after the main looper clock advances
        // below.
        assertEquals(30, detail.recyclerViewFileList.getChildCount());
        // song64.mp3 was inserted last, so its highest date_added puts it first.
        assertEquals("song64.mp3", ((android.widget.TextView) row(detail, 0).findViewById(R.id.textViewItemName)).getText().toString());

        // Advancing the clock half a second runs the delayed step that adds the remaining rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(65, detail.recyclerViewFileList.getChildCount());
    }

    @Test
    public void selectionModeTicksTheTappedRowSelectsAllAndLeavesOnBack() throws Exception {
        for (int i = 0; i < 3; i++) {
            put(FILES, "doc" + i + ".pdf", "application/pdf", 30 * MIB, 6);
        }
        LargeFileDetailFragment detail = open(R.id.textViewLFDocuments);
        assertEquals(View.GONE, detail.layoutFunction.getVisibility());
        // Before selection mode the action bar is gone and checkboxes are invisible, not gone.
        assertEquals(View.INVISIBLE, box(detail, 0).getVisibility());

        // A long click only enters selection mode; the click below is what ticks row 1.
        row(detail, 1).performLongClick();
        assertEquals(View.VISIBLE, detail.layoutFunction.getVisibility());
        assertEquals(View.VISIBLE, box(detail, 2).getVisibility());

        row(detail, 1).performClick();
        assertFalse(box(detail, 0).isChecked());
        assertTrue(box(detail, 1).isChecked());
        assertFalse(box(detail, 2).isChecked());

        // Select-all ticks every row, including those never tapped.
        detail.checkBoxSelectAll.performClick();
        for (int i = 0; i < 3; i++) {
            assertTrue(box(detail, i).isChecked());
        }

        // First back leaves selection mode, clearing ticks and hiding checkboxes, without leaving
        // the screen.
        detail.activity.onBackPressed();
        idle();
        assertEquals(View.GONE, detail.layoutFunction.getVisibility());
        assertEquals(View.INVISIBLE, box(detail, 0).getVisibility());
        assertFalse(box(detail, 0).isChecked());
        assertEquals(R.id.nav_large_file_detail, detail.activity.navController.getCurrentDestination().id);

        // Second back, with selection mode off, pops the detail screen.
        detail.activity.onBackPressed();
        idle();
        assertEquals(R.id.nav_large_file, detail.activity.navController.getCurrentDestination().id);
    }

    @Test
    public void aRowBoundToAnotherFileDropsTheTickOfTheFileBefore() {
        List<AppInfo> files = new ArrayList<>();
        for (String name : new String[]{"a.bin", "b.bin"}) {
            files.add(new AppInfo(name, name, null, 0, 0, 30 * MIB, dir + "/" + name, new Date(), "application/octet-stream", false));
        }
        // The adapter is exercised on its own, with a two-file list and no fragment around it.
        LargeFileListAdapter adapter = new LargeFileListAdapter(context, files, 5);
        LargeFileListAdapter.FileFileViewHolder holder = (LargeFileListAdapter.FileFileViewHolder) adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        // Ticks the box for a.bin directly on the view.
        holder.checkBoxItem.setChecked(true);
        // Scrolled out of sight, the row is bound again for the next file.
        adapter.onBindViewHolder(holder, 1);
        assertFalse(holder.checkBoxItem.isChecked());
        // Zero means the tick was cleared rather than kept for a.bin, so the adapter's count
        // agrees with the boxes shown.
        assertEquals(0, adapter.getCheckedCount());
    }

    @Test
    public void backFromAScreenOpenedOverTheDetailComesBackToIt() throws Exception {
        put(FILES, "doc.pdf", "application/pdf", 30 * MIB, 6);
        LargeFileDetailFragment detail = open(R.id.textViewLFDocuments);
        MainActivity activity = detail.activity;
        // Opens another screen on top of the detail, leaving the detail in the back stack.
        activity.navigateTo(R.id.nav_setting);
        idle();
        activity.onBackPressed();
        idle();
        assertEquals(R.id.nav_large_file_detail, activity.navController.getCurrentDestination().id);
        // Waits for rows again, so the next back acts on a loaded detail screen.
        waitFor(() -> detail.recyclerViewFileList.getChildCount() > 0);

        // With selection mode off, this back leaves the detail for the overview.
        activity.onBackPressed();
        idle();
        assertEquals(R.id.nav_large_file, activity.navController.getCurrentDestination().id);
    }

    private static void deleteTicked(LargeFileDetailFragment detail) {
        // Opens the confirmation dialog; nothing is deleted until its positive button is clicked.
        detail.buttonDelete.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what the confirmation posts to the main looper, so files and list show the delete
        // before the assertions.
        idle();
    }

    @Test
    public void deleteRemovesExactlyTheTickedFilesAndTheirRows() throws Exception {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Each put returns the disk file, kept so the test can check which ones survived.
            files.add(put(FILES, "other" + i + ".bin", "application/octet-stream", 30 * MIB, 0));
        }
        LargeFileDetailFragment detail = open(R.id.textViewLFOthers);
        // Newest first: row 0 is other3.bin.
        row(detail, 0).performLongClick();
        // Row 1 is other2.bin and row 3 is other0.bin, so files.get(2) and files.get(0) are the
        // ones to go.
        row(detail, 1).performClick();
        row(detail, 3).performClick();

        deleteTicked(detail);

        assertFalse(files.get(2).exists());
        assertFalse(files.get(0).exists());
        assertTrue(files.get(3).exists());
        assertTrue(files.get(1).exists());
        // Two of four rows remain, and the delete also ended selection mode.
        assertEquals(2, detail.recyclerViewFileList.getChildCount());
        assertEquals(View.GONE, detail.layoutFunction.getVisibility());
    }

    @Test
    public void aTapAfterADeleteTicksTheRowTapped() throws Exception {
        for (int i = 0; i < 3; i++) {
            put(FILES, "other" + i + ".bin", "application/octet-stream", 30 * MIB, 0);
        }
        LargeFileDetailFragment detail = open(R.id.textViewLFOthers);
        row(detail, 0).performLongClick();
        // Ticks row 0, other2.bin, the newest.
        row(detail, 0).performClick();
        deleteTicked(detail);

        // Two rows are left after the delete; a new selection starts from a long click.
        row(detail, 0).performLongClick();
        row(detail, 1).performClick();
        assertFalse(box(detail, 0).isChecked());
        // Only the tapped row is ticked: ticks follow current positions, not those from before the
        // delete.
        assertTrue(box(detail, 1).isChecked());
    }

    /** Lists gone.bin, whose file is no longer on disk, beside kept.bin, and deletes gone.bin's row. */
    private LargeFileDetailFragment deleteAFileGoneFromDisk() throws Exception {
        // Inserted first and so older: gone.bin is row 1 and kept.bin row 0.
        File gone = put(FILES, "gone.bin", "application/octet-stream", 30 * MIB, 0);
        put(FILES, "kept.bin", "application/octet-stream", 30 * MIB, 0);
        // Removes the file but not its row, so the app lists a file it cannot find on disk.
        gone.delete();
        LargeFileDetailFragment detail = open(R.id.textViewLFOthers);
        row(detail, 1).performLongClick();
        // Ticks gone.bin only.
        row(detail, 1).performClick();

        deleteTicked(detail);
        return detail;
    }

    @Test
    public void aFileGoneFromDiskIsDroppedFromMediaStore() throws Exception {
        LargeFileDetailFragment detail = deleteAFileGoneFromDisk();

        // Only kept.bin stays listed.
        assertEquals(1, detail.recyclerViewFileList.getChildCount());
        String gone = new File(dir, "gone.bin").getPath();
        // FILES is untyped, so any remaining row with gone.bin's path would be found here; none
        // is.
        try (Cursor cursor = context.getContentResolver().query(FILES, null, "_data = ?", new String[]{gone}, null)) {
            assertEquals(0, cursor.getCount());
        }
    }

    @Test
    public void aFileMediaStoreRefusesToDeleteStaysListedAndSelectionEnds() throws Exception {
        // Registered after setUp's provider for the same authority, so the rows
        // deleteAFileGoneFromDisk inserts and tries to delete reach this one.
        Robolectric.setupContentProvider(RefusingMediaProvider.class, "media");
        LargeFileDetailFragment detail = deleteAFileGoneFromDisk();

        // Both rows stay because the row delete threw, yet selection mode still closes.
        assertEquals(2, detail.recyclerViewFileList.getChildCount());
        assertEquals(View.GONE, detail.layoutFunction.getVisibility());
    }
}
