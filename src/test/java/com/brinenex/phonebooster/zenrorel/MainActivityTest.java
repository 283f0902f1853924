/*
 * Drives MainActivity end to end under Robolectric: start-up and splash, navigation through every
 * destination, back and up, the drawer, the access dialog, the rate prompt, ads and the exit flow
 * down to the thank-you screen. Every test builds a fresh activity, advances the paused main
 * looper by hand with idle or settle, and then asserts on the fragment the nav host shows, the
 * toolbar, dialogs taken from ShadowDialog, or intents captured by the activity's shadow. setUp
 * resets static state in SystemUtils and readies the host, and most tests first pick the access
 * state they need with grantAccess or denyAccess.
 */
package com.brinenex.phonebooster.zenrorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.brinenex.phonebooster.zenrorel.fragment.GameBoosterFragment;
import com.brinenex.phonebooster.zenrorel.fragment.LargeFileFragment;
import com.brinenex.phonebooster.zenrorel.fragment.MainFragment;
import com.brinenex.phonebooster.zenrorel.fragment.SettingFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import ads.AdManager;
import app.util.SystemUtils;
import navigation.NavDestination;

/** The frame (start, navigation, back, up, drawer) and MainActivity's own flows, through the running app. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Context context;

    @Before
    public void setUp() {
        // The application object is MainActivity's real App, which the first test checks, so
        // static state that App or SystemUtils hold carries over from one test to the next unless
        // reset here.
        context = RuntimeEnvironment.getApplication();
        // Both static fields are cleared so a destination left pending or a splash already marked
        // shown by an earlier test cannot change how this test's launch behaves.
        SystemUtils.pendingDestination = 0;
        SystemUtils.splashShown = false;
        // The host maps the app's uid to its package and has shared storage, as Android does.
        shadowOf(context.getPackageManager()).setPackagesForUid(context.getApplicationInfo().uid, context.getPackageName());
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
    }

    /**
     * Moves the main looper's clock forward by whole seconds and runs every task that falls due on
     * the way, so delayed posts such as splash timers fire without real waiting.
     */
    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Lets a screen's background work report back while the screen is still shown. */
    private static void settle() {
        // Ten rounds of a 50 ms real sleep and a one-second looper advance, about half a second of
        // wall time and ten seconds of looper time, give worker threads a chance to finish and
        // have their posted results run before the caller moves on.
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt fails the test, since the results it waits for would be incomplete.
                throw new AssertionError(e);
            }
            idle(1);
        }
    }

    private void grantAccess() {
        // Usage stats and all-files storage are set for this uid and package because those are the
        // two accesses the permission dialog asks for.
        AppOpsManager ops = context.getSystemService(AppOpsManager.class);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(ops).setMode("android:manage_external_storage", Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /** The host grants both accesses by default; these tests start without them. */
    private void denyAccess() {
        AppOpsManager ops = context.getSystemService(AppOpsManager.class);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_IGNORED);
        shadowOf(ops).setMode("android:manage_external_storage", Process.myUid(), context.getPackageName(), AppOpsManager.MODE_IGNORED);
    }

    /**
     * setup() runs create, start, resume and visible in order; the following three seconds let the
     * splash and any start-up timers end before the test goes on.
     */
    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3);
        return activity;
    }

    private static Fragment current(MainActivity activity) {
        // The host is found by its container id; the fragment this helper returns is the one the
        // assertions treat as the screen currently on show.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.k().c_4.h().get(0);
    }

    /**
     * findViewsWithText matches the text case-insensitively and may find several views; only the
     * first is clicked, and an empty result throws IndexOutOfBoundsException instead of failing
     * quietly.
     */
    private static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle(1);
    }

    /**
     * Checks the drawer's START-gravity side, the one that open() opens and the home button
     * toggles.
     */
    private static boolean drawerOpen(MainActivity activity) {
        return activity.drawer.m(activity.drawer.e(Gravity.START));
    }

    @Test
    public void startCreatesAppAndShowsHomeScreen() {
        MainActivity activity = launch();
        // Being a subclass of App proves the manifest's application class was created, and a
        // non-null appOpenManager shows it finished its start-up work.
        assertTrue(context instanceof App);
        assertNotNull(App.appOpenManager);
        assertTrue(current(activity) instanceof MainFragment);
        assertEquals(context.getString(R.string.app_name), activity.getTitle().toString());
    }

    @Test
    public void navigateToShowsEveryDestinationWithItsLabel() {
        grantAccess();
        MainActivity activity = launch();
        // Walks every node of the live navigation graph, so a destination added to the graph is
        // covered without changing this test.
        for (NavDestination destination : activity.navController.getGraph().nodes.values()) {
            activity.navigateTo(destination.id);
            // settle() waits while the screen is still shown so that screens loading data on a
            // worker thread report back before the next navigateTo replaces them.
            settle();
            assertEquals(destination.className, current(activity).getClass().getName());
            assertEquals(destination.label.toString(), activity.getTitle().toString());
        }
    }

    @Test
    public void backAndUpLeaveAScreenAndUpOnHomeOpensTheDrawer() {
        grantAccess();
        MainActivity activity = launch();
        activity.navigateTo(R.id.nav_game_booster);
        idle(1);
        assertTrue(current(activity) instanceof GameBoosterFragment);
        activity.onBackPressed();
        idle(1);
        assertTrue(current(activity) instanceof MainFragment);

        String drawerIcon = context.getString(R.string.nav_app_bar_open_drawer_description);
        // Home shows the drawer icon, identified by its content description.
        assertEquals(drawerIcon, activity.toolbar.getNavigationContentDescription().toString());
        activity.navigateTo(R.id.nav_setting);
        idle(1);
        assertEquals(context.getString(R.string.menu_setting), activity.toolbar.getTitle().toString());
        // String.valueOf lets the check pass when the description is null, since on a non-home
        // screen the toolbar may show an up arrow with no description or a different one.
        assertFalse(drawerIcon.equals(String.valueOf(activity.toolbar.getNavigationContentDescription())));
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertTrue(current(activity) instanceof MainFragment);
        assertFalse(drawerOpen(activity));
        // The second home click happens on the home screen, so it opens the drawer instead of
        // navigating.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertTrue(drawerOpen(activity));
    }

    @Test
    public void drawerItemOpensItsScreenIsCheckedAndBackClosesTheDrawerFirst() {
        grantAccess();
        MainActivity activity = launch();
        activity.drawer.open();
        click(activity.navigationView, context.getString(R.string.menu_game_booster));
        assertTrue(current(activity) instanceof GameBoosterFragment);
        assertFalse(drawerOpen(activity));
        assertTrue(activity.navigationView.getMenu().findItem(R.id.nav_game_booster).isChecked());

        activity.drawer.open();
        activity.onBackPressed();
        assertFalse(drawerOpen(activity));
        assertTrue(current(activity) instanceof GameBoosterFragment);

        activity.drawer.open();
        click(activity.navigationView, context.getString(R.string.menu_setting));
        // Back from Settings returns to Game Booster, and the drawer's checked item must go back
        // with it, then return to Home after one more back.
        activity.onBackPressed();
        idle(1);
        assertTrue(activity.navigationView.getMenu().findItem(R.id.nav_game_booster).isChecked());
        activity.onBackPressed();
        idle(1);
        assertTrue(activity.navigationView.getMenu().findItem(R.id.nav_home).isChecked());
    }

    /** A host with no network: no connectivity manager of any context has an active network. */
    @Implements(ConnectivityManager.class)
    public static class ShadowOffline extends ShadowConnectivityManager {
        @Implementation
        protected Network getActiveNetwork() {
            return null;
        }
    }

    @Test
    @Config(shadows = ShadowOffline.class)
    public void splashWithoutNetworkEndsAfterTwoSecondsWithThePermissionDialog() {
        // Denying both accesses makes the permission dialog appear as soon as the splash ends.
        denyAccess();
        // Only create() runs at first so the splash can be seen before start and resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.splash.getVisibility());
        // The dotted progress bar's flag is read straight from the library view to show the splash
        // animation is running.
        assertTrue(((com.trncic.library.DottedProgressBar) activity.findViewById(R.id.dottedProgressBar)).n);
        controller.start().resume().visible();
        // Three looper seconds with no network are enough for the splash to end and the permission
        // dialog to appear.
        idle(3);
        assertEquals(View.GONE, activity.splash.getVisibility());
        assertTrue(activity.permissionDialog.isShowing());
    }

    @Test
    public void splashWithNetworkEndsWhenTheAppOpenAdFailsToLoad() {
        denyAccess();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idle() runs only tasks due at the current looper time and does not move the clock, so
        // the splash here ends without waiting for any timer.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.splash.getVisibility());
        assertTrue(activity.permissionDialog.isShowing());
    }

    @Test
    public void permissionButtonsAskForAccessAndAGrantedItemShowsTheCheck() {
        denyAccess();
        MainActivity activity = launch();
        // The storage button starts its settings screen for a result and sets
        // permissionRequestPending, while the usage button below starts its screen with no result
        // expected.
        activity.storageAccessButton.performClick();
        Intent storage = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", storage.getAction());
        assertTrue(activity.permissionRequestPending);
        idle(1);
        activity.usageAccessButton.performClick();
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

        AppOpsManager ops = context.getSystemService(AppOpsManager.class);
        // Only usage access is granted, so after resume just that button is expected to change.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        View usage = activity.usageAccessButton;
        // Calling onPause and then onResume stands in for coming back from the settings screen,
        // which is when the activity checks access again.
        activity.onPause();
        activity.onResume();
        assertEquals(context.getString(R.string.check_mark), ((android.widget.TextView) usage).getText().toString());
    }

    @Test
    public void tappedScreenOpensOnceAccessIsGranted() {
        denyAccess();
        MainActivity activity = launch();
        // Tapping a feature without access records the wanted destination in
        // SystemUtils.pendingDestination and opens the permission dialog instead of the screen.
        activity.findViewById(R.id.fancyButtonLargeFile).performClick();
        idle(1);
        assertEquals(R.id.nav_large_file, SystemUtils.pendingDestination);
        assertTrue(activity.permissionDialog.isShowing());
        Dialog dialog = activity.permissionDialog;
        // The grant is applied only after the button is pressed, matching the order on a device,
        // where access changes while the app is in the background and is read again on resume.
        dialog.findViewById(R.id.fancyButtonGrantNow).performClick();
        grantAccess();
        activity.onPause();
        activity.onResume();
        idle(1);
        assertFalse(dialog.isShowing());
        assertTrue(current(activity) instanceof LargeFileFragment);
        // A pending destination of 0 means nothing is waiting after the navigation.
        assertEquals(0, SystemUtils.pendingDestination);

        settle();
        activity.onBackPressed();
        idle(1);
        // Access is withdrawn again so the same tap has to open the dialog once more; it must be a
        // new dialog object, not the one already dismissed.
        denyAccess();
        activity.findViewById(R.id.fancyButtonLargeFile).performClick();
        idle(1);
        assertTrue(activity.permissionDialog.isShowing());
        assertFalse(activity.permissionDialog == dialog);
    }

    @Test
    public void notificationAccessPromptOpensTheListenerSettings() {
        grantAccess();
        MainActivity activity = launch();
        // A denied result (-1 is PERMISSION_DENIED) for this request code must bring up a prompt
        // whose positive button opens the notification listener settings for a result.
        activity.onRequestPermissionsResult(1006, new String[0], new int[]{-1});
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1);
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void interstitialWithoutAdGoesOnAsDismissed() {
        MainActivity activity = launch();
        boolean[] dismissed = new boolean[1];
        // With false passed and no interstitial loaded, the listener's onAdDismissed is called at
        // once, so the flag is checked without idling the looper.
        activity.showAd(new AdManager.AdEventListener() {
            public void onAdShown() { }
            public void onAdFailedToLoad() { }
            public void onAdFailedToShow() { }
            public void onAdDismissed() { dismissed[0] = true; }
        }, false);
        assertTrue(dismissed[0]);
        assertNull(activity.adManager.interstitialAd);
    }

    @Test
    public void ratePromptShowsOnceItsConditionsAreMetAndRemindLaterPostponesIt() {
        // Install date six days back (6 × 86,400,000 ms) and three earlier launches in the rate
        // library's preference file meet its conditions for this launch.
        context.getSharedPreferences("androidrate_pref_file", 0).edit()
                .putLong("androidrate_install_date", System.currentTimeMillis() - 6 * 86400000L)
                .putInt("androidrate_launch_times", 3).apply();
        launch();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.erd_title), shadowOf(rate).getTitle().toString());
        // The neutral button is remind-later; it stores a positive remind interval in the same
        // preference file.
        rate.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(1);
        assertTrue(context.getSharedPreferences("androidrate_pref_file", 0).getLong("androidrate_remind_interval", 0) > 0);

        launch();
        // The latest dialog is still the same object, so the second launch showed no new rate
        // prompt.
        assertSame(rate, ShadowDialog.getLatestDialog());
    }

    @Test
    public void ratePromptShowsOnEveryFourthLaunchAtMostThreeTimes() {
        // Only the install date is set, so the launch count starts from zero and each loop pass
        // adds one launch.
        context.getSharedPreferences("androidrate_pref_file", 0).edit()
                .putLong("androidrate_install_date", System.currentTimeMillis() - 6 * 86400000L).apply();
        ArrayList<Integer> shownOn = new ArrayList<>();
        Dialog last = null;
        for (int launch = 1; launch <= 16; launch++) {
            launch();
            // Each new latest-dialog object counts as a prompt on that launch; sixteen launches
            // give prompts on 4, 8 and 12 only, so the sixteenth launch, though a fourth one,
            // shows none.
            if (ShadowDialog.getLatestDialog() != last) {
                last = ShadowDialog.getLatestDialog();
                shownOn.add(launch);
            }
        }
        assertEquals(java.util.Arrays.asList(4, 8, 12), shownOn);
    }

    @Test
    public void backOnHomeAsksToExitAndCloseShowsTheThankYouScreen() {
        grantAccess();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        idle(3);
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // Stay closes the exit dialog and leaves the activity running.
        exit.findViewById(R.id.btnStayApp).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        idle(1);
        // Close starts ThankYouActivity and finishes MainActivity, so the started intent can be
        // replayed into a new activity below.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCloseApp).performClick();
        Intent thanks = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThankYouActivity.class.getName(), thanks.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        ThankYouActivity thankYou = Robolectric.buildActivity(ThankYouActivity.class, thanks).setup().get();
        // The thank-you screen shows the app name followed by the version string.
        assertEquals(context.getString(R.string.app_name) + " 1.0.9",
                ((android.widget.TextView) thankYou.findViewById(R.id.textViewVersion)).getText().toString());
        // Two looper seconds are enough for the thank-you screen to finish by itself.
        idle(2);
        assertTrue(thankYou.isFinishing());
    }
}
