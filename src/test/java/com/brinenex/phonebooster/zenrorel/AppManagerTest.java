/*
 * Drives the app manager screen end to end under Robolectric. Each test boots MainActivity,
 * navigates to the app manager, and reaches the apps tab or the APK files tab through the view
 * pager. setUp allows usage-stats and all-files access, installs one user app with fixed storage
 * stats, and registers a fake media provider whose rows the APK tab reads. The scans run on their
 * own threads, so tests poll with waitFor while idling the main looper, then check rows, buttons
 * and how the lists follow package broadcasts and install or uninstall results.
 */
package com.brinenex.phonebooster.zenrorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.os.Process;
import android.os.SystemClock;
import android.os.storage.StorageManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brinenex.phonebooster.zenrorel.fragment.ApkListFragment;
import com.brinenex.phonebooster.zenrorel.fragment.AppListFragment;
import com.brinenex.phonebooster.zenrorel.fragment.AppManagerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.zenrorel.view.AppListPagerAdapter;

/** The app manager as the app joins it: MainActivity, nav_app_manager, the two tabs and their lists. */
@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {
    /**
     * NOTES is installed in every setUp; TOOL is installed during a test to exercise the
     * package-added path.
     */
    private static final String NOTES = "com.example.notes";
    private static final String TOOL = "com.example.tool";

    private Context context;
    /**
     * Set by open, so tests can read the activities it started and feed results back to it.
     */
    private MainActivity activity;

    /** MediaStore's files table holding the APK rows that a test puts in it. */
    public static class FilesProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; tests fill the list and
         * setUp clears it, since static state outlives a test.
         */
        static final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // MatrixCursor.addRow is positional, so every row from addApk must list its values in
            // this column order. Selection, arguments and sort order are ignored, so every row is
            // always returned.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "_display_name", "mime_type", "_size", "date_added"});
            for (Object[] row : rows) cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes are not supported: insert, delete and update report that nothing changed, so
         * query alone carries data.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        AppOpsManager ops = context.getSystemService(AppOpsManager.class);
        // Marks the usage-stats and all-files-access app ops as allowed for this app's own uid and
        // package.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(ops).setMode("android:manage_external_storage", Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Registers an external storage directory, so external paths resolve under the test.
        ShadowEnvironment.addExternalDir("sdcard");
        // Maps the app's uid to its own package, so uid-to-package lookups for this app agree with
        // the app ops set above.
        shadowOf(context.getPackageManager()).setPackagesForUid(context.getApplicationInfo().uid, context.getPackageName());
        install(NOTES, "Notes");
        // Cleared before the provider is registered, because rows left by an earlier test would
        // otherwise appear in the APK tab.
        FilesProvider.rows.clear();
        Robolectric.setupContentProvider(FilesProvider.class, "media");
    }

    /** Installs a user app whose code and data take 3 MB. */
    private void install(String packageName, String label) {
        shadowOf(context.getPackageManager()).installPackage(packageInfo(packageName, label));
        shadowOf(context.getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(Color.GREEN));
        // The four longs are written in the order StorageStats.CREATOR reads them: 2,000,000 and
        // 1,000,000 make the 3 MB, and two zeros follow.
        Parcel parcel = Parcel.obtain();
        parcel.writeLong(2_000_000L);
        parcel.writeLong(1_000_000L);
        parcel.writeLong(0L);
        parcel.writeLong(0L);
        // Rewinds the parcel so the CREATOR reads from the first long.
        parcel.setDataPosition(0);
        shadowOf(context.getSystemService(StorageStatsManager.class)).addStorageStats(StorageManager.UUID_DEFAULT,
                packageName, Process.myUserHandle(), StorageStats.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }

    /**
     * lastUpdateTime feeds the row's last-update text and nonLocalizedLabel is the name shown;
     * addApk reuses the same shape as the archive info of an APK file.
     */
    private static PackageInfo packageInfo(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.lastUpdateTime = 1_600_000_000_000L;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        return info;
    }

    /**
     * Advances the main looper's clock by 100 ms and runs every task that falls due.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper until the condition holds, while the scans run on their own threads. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Tries up to 500 times, about 5 seconds of real time: the sleep lets background threads
        // post their results and idle runs them.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // The check is repeated so a condition that never held fails the test here.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * setup runs the activity through create, start and resume, and the 3 seconds of idling let
     * timed startup work run before navigating. The first child fragment of the nav host is then
     * the app manager.
     */
    private AppManagerFragment open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.navigateTo(R.id.nav_app_manager);
        idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (AppManagerFragment) host.k().c_4.h().get(0);
    }

    /**
     * The apps tab is the manager's first child fragment; its adapter appears only once its scan
     * has delivered.
     */
    private AppListFragment openApps() throws InterruptedException {
        AppListFragment apps = (AppListFragment) open().k().c_4.h().get(0);
        waitFor(() -> apps.adapter != null);
        return apps;
    }

    /**
     * Page 1 has to be selected before the pager adapter's APK fragment is created and starts its
     * scan.
     */
    private ApkListFragment openApkFiles() throws InterruptedException {
        AppManagerFragment manager = open();
        manager.viewPager.setCurrentItem(1);
        idle();
        ApkListFragment files = ((AppListPagerAdapter) manager.viewPager.getAdapter()).apkListFragment;
        waitFor(() -> files.adapter != null);
        return files;
    }

    /**
     * Finds a laid-out row by its name text and returns null when none matches, so a caller that
     * dereferences it fails at once.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.textViewAppName)).getText().toString())) return row;
        }
        return null;
    }

    /**
     * Sends down, move and up events at y = 100 over 100 ms, from fromX through the midpoint to
     * toX; going from 100 to 900 drags right, towards the previous page.
     */
    private static void swipe(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    /**
     * Uses a package: URI as the system does for package broadcasts; idling delivers the broadcast
     * to registered receivers.
     */
    private void packageBroadcast(String action, String packageName) {
        context.sendBroadcast(new Intent(action, Uri.parse("package:" + packageName)));
        idle();
    }

    @Test
    public void tappingATabOrSwipingShowsThatTabsList() throws Exception {
        AppManagerFragment manager = open();
        assertEquals("Apps", manager.tabLayout.getTabAt(0).getText().toString());
        assertEquals("APK files", manager.tabLayout.getTabAt(1).getText().toString());

        ArrayList<View> tabViews = new ArrayList<>();
        // The tab's view is found by its text, so the click goes through the TabLayout as a user's
        // tap would.
        manager.tabLayout.findViewsWithText(tabViews, "APK files", View.FIND_VIEWS_WITH_TEXT);
        tabViews.get(0).performClick();
        idle();
        AppListPagerAdapter pages = (AppListPagerAdapter) manager.viewPager.getAdapter();
        // isShown is true only when the page's view and all its parents are visible, so it tells
        // which page the pager shows.
        assertTrue(pages.apkListFragment.getView().isShown());
        assertFalse(pages.appListFragment.getView().isShown());

        // A rightward drag moves back to the first page, and the tab selection has to follow.
        swipe(manager.viewPager, 100, 900);
        idle();
        assertEquals(0, manager.tabLayout.getSelectedTabPosition());
        assertTrue(pages.appListFragment.getView().isShown());
        assertFalse(pages.apkListFragment.getView().isShown());
    }

    @Test
    public void appsTabListsUserAppsWithTheirCount() throws Exception {
        AppListFragment apps = openApps();
        assertEquals(1, apps.adapter.getItemCount());
        // Only the start of the text is pinned, so the words after the count may change.
        assertTrue(apps.textViewTotalUserApps.getText().toString().startsWith("Total: 1 "));
        // The loading shimmer is hidden once the list has loaded.
        assertEquals(View.GONE, apps.shimmerFrameLayout.getVisibility());
        View row = row(apps.recyclerViewUserAppList, "Notes");
        // The row shows lastUpdateTime from packageInfo as a day, a short month name and a year.
        assertEquals("13 Sep 2020", ((TextView) row.findViewById(R.id.textViewAppLastUpdate)).getText().toString());
        TextView uninstall = row.findViewById(R.id.fancyButtonUninstall);
        assertEquals(View.VISIBLE, uninstall.getVisibility());
        assertEquals("Uninstall", uninstall.getText().toString());
    }

    @Test
    public void cancelledUninstallBringsTheButtonBack() throws Exception {
        AppListFragment apps = openApps();
        TextView uninstall = row(apps.recyclerViewUserAppList, "Notes").findViewById(R.id.fancyButtonUninstall);
        uninstall.performClick();
        // While the uninstall request is out, the button is disabled and relabelled so it cannot
        // be pressed twice.
        assertFalse(uninstall.isEnabled());
        assertEquals("Uninstalling…", uninstall.getText().toString());
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, request.intent.getAction());
        assertEquals("package:" + NOTES, request.intent.getDataString());

        // A cancelled result must restore the button and keep the row.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(uninstall.isEnabled());
        assertEquals("Uninstall", uninstall.getText().toString());
        assertEquals(1, apps.adapter.getItemCount());
    }

    @Test
    public void finishedUninstallRemovesTheRow() throws Exception {
        AppListFragment apps = openApps();
        row(apps.recyclerViewUserAppList, "Notes").findViewById(R.id.fancyButtonUninstall).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // An OK result removes the row from both the adapter and the laid-out list.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(0, apps.adapter.getItemCount());
        assertEquals(0, apps.recyclerViewUserAppList.getChildCount());
    }

    @Test
    public void packageReceiverAddsAnInstalledAppAndDropsARemovedOne() throws Exception {
        AppListFragment apps = openApps();
        install(TOOL, "Tool");
        packageBroadcast(Intent.ACTION_PACKAGE_ADDED, TOOL);
        assertEquals(2, apps.adapter.getItemCount());

        // The package is deleted before the broadcast, so the package manager agrees with it when
        // the receiver looks.
        shadowOf(context.getPackageManager()).deletePackage(NOTES);
        packageBroadcast(Intent.ACTION_PACKAGE_REMOVED, NOTES);
        assertEquals(1, apps.recyclerViewUserAppList.getChildCount());
        assertEquals("Tool", ((TextView) apps.recyclerViewUserAppList.getChildAt(0).findViewById(R.id.textViewAppName)).getText().toString());
    }

    @Test
    public void anAppInstalledWithARemovableCardInIsAdded() throws Exception {
        // A removable, mounted volume is present, and an app added while it is mounted must still
        // be listed.
        shadowOf(context.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("public:179,1",
                new File("/storage/1234-ABCD"), "SD card", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                .setIsRemovable(true).setFsUuid("1234-ABCD").build());
        AppListFragment apps = openApps();
        install(TOOL, "Tool");
        packageBroadcast(Intent.ACTION_PACKAGE_ADDED, TOOL);
        assertEquals(2, apps.adapter.getItemCount());
    }

    @Test
    public void listsFollowPackagesAfterTheScreenIsLeftAndShownAgain() throws Exception {
        AppManagerFragment manager = open();
        manager.viewPager.setCurrentItem(1);
        idle();
        AppListPagerAdapter pages = (AppListPagerAdapter) manager.viewPager.getAdapter();
        AppListFragment apps = pages.appListFragment;
        // Both tabs must have loaded before the screen is left, so the later checks reach existing
        // adapters.
        waitFor(() -> apps.adapter != null && pages.apkListFragment.adapter != null);
        activity.navigateTo(R.id.nav_setting);
        idle();
        activity.onBackPressed();
        idle();
        // The page keeps its fragment, whose view is made again.
        waitFor(() -> apps.shimmerFrameLayout != null && apps.shimmerFrameLayout.getVisibility() == View.GONE);
        // The broadcast must still reach the same adapter after the view was made again, so the
        // receiver keeps working across leaving and returning.
        install(TOOL, "Tool");
        packageBroadcast(Intent.ACTION_PACKAGE_ADDED, TOOL);
        assertEquals(2, apps.adapter.getItemCount());

        activity.navigateTo(R.id.nav_setting);
        idle();
        // Leaving the screen again must still work after the lists have followed a broadcast.
        assertEquals(R.id.nav_setting, activity.navController.getCurrentDestination().id);
    }

    private void addApk(String path, String packageName) {
        // Values follow the provider's column order: an id from the row count, the path, a display
        // name, the APK mime type, 2048 bytes, and date_added in seconds.
        FilesProvider.rows.add(new Object[]{FilesProvider.rows.size() + 1, path, packageName + ".apk",
                "application/vnd.android.package-archive", 2048L, 1_600_000_000L});
        // Archive info for the path lets the package name be read from the file, so the row can be
        // matched to installed packages.
        shadowOf(context.getPackageManager()).setPackageArchiveInfo(path, packageInfo(packageName, packageName));
    }

    @Test
    public void apkTabListsFilesAndInstallHandsTheFileToTheInstaller() throws Exception {
        addApk("/sdcard/Download/notes.apk", NOTES);
        addApk("/sdcard/Download/tool.apk", TOOL);
        ApkListFragment files = openApkFiles();
        assertEquals(View.GONE, files.textViewTrashEmpty.getVisibility());
        TextView installed = row(files.recyclerViewApkFileList, NOTES + ".apk").findViewById(R.id.fancyButtonInstall);
        TextView install = row(files.recyclerViewApkFileList, TOOL + ".apk").findViewById(R.id.fancyButtonInstall);
        // The NOTES file's package is installed, so its button reads Installed and is disabled,
        // while the TOOL file still offers Install.
        assertEquals("Installed", installed.getText().toString());
        assertFalse(installed.isEnabled());
        assertEquals("Install", install.getText().toString());

        install.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, intent.getAction());
        // The installer gets a file URI made from the row's path.
        assertEquals(Uri.parse("file:///sdcard/Download/tool.apk"), intent.getData());

        // Installing and removing packages flips the buttons of the files already listed, without
        // reopening the tab.
        install(TOOL, "Tool");
        packageBroadcast(Intent.ACTION_PACKAGE_ADDED, TOOL);
        assertEquals("Installed", install.getText().toString());
        shadowOf(context.getPackageManager()).deletePackage(NOTES);
        packageBroadcast(Intent.ACTION_PACKAGE_REMOVED, NOTES);
        assertEquals("Install", installed.getText().toString());
        assertTrue(installed.isEnabled());
    }

    @Test
    public void apkTabWithoutFilesShowsTheEmptyText() throws Exception {
        ApkListFragment files = openApkFiles();
        // With no file rows, the empty text is shown and the adapter holds nothing.
        assertEquals(View.VISIBLE, files.textViewTrashEmpty.getVisibility());
        assertEquals(0, files.adapter.getItemCount());
    }
}
