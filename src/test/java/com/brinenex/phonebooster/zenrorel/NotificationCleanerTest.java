/*
 * Tests the notification cleaner through MainActivity: the listener-access prompt, the Apps tab
 * that splits stored apps into blocked and not blocked, the Notifications tab that lists caught
 * notifications, and the NotificationListener service that cancels and records them. setUp grants
 * the app's own accesses, installs two fake packages and saves one NotificationBlock row each,
 * Chat blocked and News not. open builds a new MainActivity and navigates to the cleaner; openApps
 * and openNotifications grant listener access first and reach each tab's fragment through the
 * pager adapter. Data is seeded and checked with SugarRecord, and the looper is advanced by hand
 * with idle.
 */
package com.brinenex.phonebooster.zenrorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Notification;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Process;
import android.os.UserHandle;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brinenex.phonebooster.zenrorel.fragment.NotificationCleanerFragment;
import com.brinenex.phonebooster.zenrorel.fragment.NotifyAppListFragment;
import com.brinenex.phonebooster.zenrorel.fragment.NotifyDetailListFragment;
import com.brinenex.phonebooster.zenrorel.model.NotificationBlock;
import com.brinenex.phonebooster.zenrorel.model.NotificationTrash;
import com.brinenex.phonebooster.zenrorel.model.Setting;
import com.brinenex.phonebooster.zenrorel.services.NotificationListener;
import com.orm.SugarRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.zenrorel.view.NotifyPagerAdapter;

/** The notification cleaner as the app joins it: nav_notification_cleaner, its two tabs, and the listener service. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCleanerTest {
    private static final String CHAT = "com.example.chat";
    private static final String NEWS = "com.example.news";
    /**
     * Fixed post time given to notifications and records, so the stored date and its formatted
     * text can be checked exactly.
     */
    private static final long NOON_2020_01_02 = 1_577_966_400_000L;

    private Context context;
    /**
     * Set by every call to open(), so it always refers to the most recently built activity, whose
     * shadow records the intents it started.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(context.getPackageManager()).setPackagesForUid(context.getApplicationInfo().uid, context.getPackageName());
        AppOpsManager ops = context.getSystemService(AppOpsManager.class);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(ops).setMode("android:manage_external_storage", Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        install(CHAT, "Chat");
        install(NEWS, "News");
        // The last argument is the blocked flag: Chat starts blocked (1) and News not blocked (0),
        // which later tests read back through stored().blocked.
        new NotificationBlock(CHAT, "Chat", (short) 1).save();
        new NotificationBlock(NEWS, "News", (short) 0).save();
    }

    private void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(context.getPackageManager()).installPackage(info);
        // A drawable is given for each package so the app rows can load an icon for these fake
        // installs.
        shadowOf(context.getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(Color.BLUE));
    }

    private void grantListenerAccess() {
        // Writing the app's own listener component into the secure setting is what makes the app
        // see its listener access as enabled.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                context.getPackageName() + "/" + NotificationListener.class.getName());
    }

    /**
     * Takes milliseconds, unlike the seconds helper in the activity tests.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private NotificationCleanerFragment open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three seconds let the splash end before navigating, and one more second lets the cleaner
        // screen be made.
        idle(3000);
        activity.navigateTo(R.id.nav_notification_cleaner);
        idle(1000);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (NotificationCleanerFragment) host.k().c_4.h().get(0);
    }

    private NotifyAppListFragment openApps() {
        grantListenerAccess();
        // Access is granted before open() so the screen shows its tabs instead of the access
        // prompt; the Apps fragment is read from the pager adapter, where the first tab's page
        // lives.
        return ((NotifyPagerAdapter) open().viewPager.getAdapter()).notifyAppListFragment;
    }

    private NotifyDetailListFragment openNotifications() {
        grantListenerAccess();
        NotificationCleanerFragment cleaner = open();
        // Switching to page 1 makes the pager create the Notifications page, so its fragment has a
        // view by the time it is returned.
        cleaner.viewPager.setCurrentItem(1);
        idle(100);
        return ((NotifyPagerAdapter) cleaner.viewPager.getAdapter()).notifyDetailListFragment;
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Only rows currently attached to the RecyclerView are read, so the lists here are kept
        // short enough to fit on screen and off-screen rows would be missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static NotificationTrash trash(String packageName, String name, long date, String title, String message) {
        NotificationTrash trash = new NotificationTrash();
        trash.packageName = packageName;
        trash.displayName = name;
        trash.notifyDate = date;
        trash.title = title;
        trash.message = message;
        // Saved at once, so a record exists before the screen that lists it is opened.
        trash.save();
        return trash;
    }

    @Test
    public void withoutListenerAccessTheScreenAsksForIt() {
        open();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // Negative dismisses the prompt without starting anything; positive, on a freshly opened
        // screen below, starts the listener settings for a result.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertFalse(prompt.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        open();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void tabsAreTitledAndTappingOneShowsItsList() {
        grantListenerAccess();
        NotificationCleanerFragment cleaner = open();
        // With access already granted no alert dialog has been shown at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Apps", cleaner.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Notifications", cleaner.tabLayout.getTabAt(1).getText().toString());

        ArrayList<View> tabViews = new ArrayList<>();
        cleaner.tabLayout.findViewsWithText(tabViews, "Notifications", View.FIND_VIEWS_WITH_TEXT);
        tabViews.get(0).performClick();
        idle(100);
        NotifyPagerAdapter pages = (NotifyPagerAdapter) cleaner.viewPager.getAdapter();
        assertTrue(pages.notifyDetailListFragment.getView().isShown());
        assertFalse(pages.notifyAppListFragment.getView().isShown());
    }

    @Test
    public void appsTabSplitsBlockedAndNotBlockedAndDropsGoneApps() {
        // This row names a package that is not installed; loading the Apps tab must delete it and
        // leave the 1 / 1 counts from setUp.
        new NotificationBlock("com.example.gone", "Gone", (short) 0).save();
        NotifyAppListFragment apps = openApps();
        assertEquals("1", apps.textViewBlockedCount.getText().toString());
        assertEquals("1", apps.textViewNotBlockedCount.getText().toString());
        assertEquals(List.of("Chat"), texts(apps.recyclerViewBlockedAppList, R.id.textViewAppName));
        assertEquals(List.of("News"), texts(apps.recyclerViewNotBlockedAppList, R.id.textViewAppName));
        assertTrue(SugarRecord.find(NotificationBlock.class, "package_name = ?", "com.example.gone").isEmpty());
        // The shimmer placeholder is hidden once the lists are loaded.
        assertEquals(View.GONE, apps.shimmerFrameLayout.getVisibility());

        // Tapping the Blocked heading hides its list, and a second tap shows it again.
        apps.textViewBlocked.performClick();
        idle(100);
        assertEquals(View.GONE, apps.recyclerViewBlockedAppList.getVisibility());
        apps.textViewBlocked.performClick();
        idle(100);
        assertEquals(View.VISIBLE, apps.recyclerViewBlockedAppList.getVisibility());
    }

    @Test
    public void tickedAppsMoveBetweenTheListsAndTheirRowsAreSaved() {
        NotifyAppListFragment apps = openApps();
        // The action card stays hidden until some row is ticked, and then shows only the move that
        // fits the list the ticked row is in.
        assertEquals(View.GONE, apps.cardViewFunction.getVisibility());
        ((CheckBox) apps.recyclerViewNotBlockedAppList.getChildAt(0).findViewById(R.id.checkBoxAppSelect)).setChecked(true);
        assertEquals(View.VISIBLE, apps.cardViewFunction.getVisibility());
        assertEquals(View.VISIBLE, apps.textViewNotBlockedToBlocked.getVisibility());
        assertEquals(View.GONE, apps.textViewBlockedToNotBlocked.getVisibility());

        // Moving News saves blocked = 1 to its row, changes counts from 1 / 1 to 2 / 0 and hides
        // the card again as no rows stay ticked.
        apps.textViewNotBlockedToBlocked.performClick();
        idle(100);
        assertEquals(1, stored(NEWS).blocked);
        assertEquals("2", apps.textViewBlockedCount.getText().toString());
        assertEquals("0", apps.textViewNotBlockedCount.getText().toString());
        assertEquals(View.GONE, apps.cardViewFunction.getVisibility());

        ((CheckBox) apps.recyclerViewBlockedAppList.getChildAt(0).findViewById(R.id.checkBoxAppSelect)).setChecked(true);
        apps.textViewBlockedToNotBlocked.performClick();
        idle(100);
        assertEquals(0, stored(CHAT).blocked);
        assertEquals(List.of("Chat"), texts(apps.recyclerViewNotBlockedAppList, R.id.textViewAppName));
    }

    @Test
    public void appsTabCountsEachAppOnceWhenItsViewIsMadeAgain() {
        NotifyAppListFragment apps = openApps();
        // Going to Settings and back makes the Apps tab build its view again; counts staying at 1
        // / 1 show the lists are refilled rather than added to.
        activity.navigateTo(R.id.nav_setting);
        idle(1000);
        activity.onBackPressed();
        idle(1000);
        assertEquals("1", apps.textViewBlockedCount.getText().toString());
        assertEquals("1", apps.textViewNotBlockedCount.getText().toString());
    }

    private static NotificationBlock stored(String packageName) {
        // Takes the first row for the package and throws if there is none.
        return SugarRecord.find(NotificationBlock.class, "package_name = ?", packageName).get(0);
    }

    private static StatusBarNotification post(NotificationListener listener, String packageName, String title, String text) {
        // The small icon is set because a notification built without one is not valid.
        Notification.Builder builder = new Notification.Builder(listener, "c").setSmallIcon(android.R.drawable.ic_dialog_info);
        // A null title leaves out both title and text, giving a notification with no text.
        if (title != null) builder.setContentTitle(title).setContentText(text);
        StatusBarNotification sbn = new StatusBarNotification(packageName, packageName, 1, null, 0, 0, builder.build(),
                UserHandle.getUserHandleForUid(0), null, NOON_2020_01_02);
        // The notification is added to the shadow's active list before the callback so the
        // listener has an active entry to cancel, and the callback is called directly because
        // nothing in the test posts it through the system.
        shadowOf(listener).addActiveNotification(sbn);
        listener.onNotificationPosted(sbn);
        return sbn;
    }

    @Test
    public void listenerCancelsNotificationsOfBlockedAppsAndKeepsThoseWithText() {
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        post(listener, CHAT, "Lunch", "At noon?");
        post(listener, NEWS, "Headline", "Story");
        // The blocked app's notification has been cancelled, leaving only the one from News.
        assertEquals(1, listener.getActiveNotifications().length);
        assertEquals(NEWS, listener.getActiveNotifications()[0].getPackageName());

        // Only the blocked app's notification is recorded, with the app's label from the
        // NotificationBlock row and the title, text and post time of the notification.
        List<NotificationTrash> kept = SugarRecord.listAll(NotificationTrash.class, "notify_date desc");
        assertEquals(1, kept.size());
        assertEquals("Chat", kept.get(0).displayName);
        assertEquals("Lunch", kept.get(0).title);
        assertEquals("At noon?", kept.get(0).message);
        assertEquals(NOON_2020_01_02, kept.get(0).notifyDate);

        // A blocked app's notification without text is cancelled too, as the active count stays at
        // one, but no record is added for it.
        post(listener, CHAT, null, null);
        assertEquals(1, listener.getActiveNotifications().length);
        assertEquals(1, SugarRecord.listAll(NotificationTrash.class, "notify_date desc").size());
    }

    @Test
    public void notificationsTabListsCaughtNotificationsNewestFirstInTheSetDateFormat() {
        // The date format comes from a saved Setting; with dd/MM/yyyy the day is written before
        // the month in the older row's time.
        new Setting("db.config.key.date.format", "dd/MM/yyyy").save();
        trash(NEWS, "News", NOON_2020_01_02, "Old", "Story");
        trash(CHAT, "Chat", System.currentTimeMillis(), "New", "Lunch");
        NotifyDetailListFragment detail = openNotifications();
        RecyclerView list = detail.recyclerViewNotifyTrashed;
        // Rows are newest first, so the record made now comes before the one at the fixed time.
        assertEquals(List.of("Chat", "News"), texts(list, R.id.textViewDisplayName));
        assertEquals(List.of("New", "Old"), texts(list, R.id.textViewNotifyTitle));
        assertEquals(List.of("Lunch", "Story"), texts(list, R.id.textViewNotifyMessage));
        List<String> times = texts(list, R.id.textViewNotifyTime);
        // A record from today shows only hours and minutes, while an older one shows its date in
        // the set format followed by the time.
        assertTrue(times.get(0).matches("\\d\\d:\\d\\d"));
        assertTrue(times.get(1).startsWith("02/01/2020 "));
        assertEquals(View.GONE, detail.textViewTrashEmpty.getVisibility());
    }

    @Test
    public void notificationsTabWithoutNotificationsShowsTheEmptyState() {
        NotifyDetailListFragment detail = openNotifications();
        assertEquals(View.VISIBLE, detail.textViewTrashEmpty.getVisibility());
        // With no records the empty text is shown and the delete-all button is hidden.
        assertEquals(View.GONE, detail.fbDeleteAllNotification.getVisibility());
    }

    @Test
    public void deleteAllClearsTheTableAndTheList() {
        trash(CHAT, "Chat", NOON_2020_01_02, "Lunch", "At noon?");
        NotifyDetailListFragment detail = openNotifications();
        // Delete all clears the NotificationTrash table and the adapter, shows the empty text and
        // confirms with a toast.
        detail.fbDeleteAllNotification.performClick();
        idle(100);
        assertTrue(SugarRecord.listAll(NotificationTrash.class, "notify_date desc").isEmpty());
        assertEquals(0, detail.trashAdapter.getItemCount());
        assertEquals(View.VISIBLE, detail.textViewTrashEmpty.getVisibility());
        assertEquals("Notifications deleted", ShadowToast.getTextOfLatestToast());
    }
}
