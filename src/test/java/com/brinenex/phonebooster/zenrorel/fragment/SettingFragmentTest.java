/*
 * Exercises the settings screen of MainActivity under Robolectric, checking each row against the
 * state it saves or the screen or intent it opens. openSettings starts the activity, navigates to
 * the settings destination and keeps the shown SettingFragment, which every test then drives
 * through its public views. Most changes are made through clicks or setChecked calls. Saved values
 * are read back through Setting.getConfigValue, and launched screens through the shadow activity's
 * started-intent queue, so tests that check intents clear that queue first.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.brinenex.phonebooster.zenrorel.MainActivity;
import com.brinenex.phonebooster.zenrorel.R;
import com.brinenex.phonebooster.zenrorel.model.Setting;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import util.DateUtil;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    /**
     * Both fields are rebuilt before every test by openSettings, so no test sees views or state
     * left by another.
     */
    private MainActivity activity;
    private SettingFragment fragment;

    @Before
    public void openSettings() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("sdcard");
        // Maps the app's uid to its own package name, so code that looks up packages by that uid
        // finds this package.
        shadowOf(context.getPackageManager()).setPackagesForUid(context.getApplicationInfo().uid, context.getPackageName());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advancing the main looper clock by three seconds runs the delayed tasks posted during
        // activity startup before navigation begins.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.navigateTo(R.id.nav_setting);
        // Idling runs the posted navigation, so the settings fragment is attached and laid out
        // before it is looked up.
        shadowOf(getMainLooper()).idle();
        fragment = (SettingFragment) current();
    }

    /**
     * Returns the fragment the navigation host shows now; callers cast it to the fragment they
     * expect after a navigation.
     */
    private Fragment current() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.k().c_4.h().get(0);
    }

    /**
     * Idles the main looper after the click, so handlers posted by the click, such as dialogs,
     * toasts or navigation, have run before the test asserts.
     */
    private void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void accessRowsShowSwitchUntilGrantedThenCheck() {
        assertEquals(View.VISIBLE, fragment.switchNotificationAccessPermission.getVisibility());
        assertEquals(View.INVISIBLE, fragment.imageViewNotificationAccessActivated.getVisibility());

        // Listing the app's listener component in the secure setting makes notification access
        // count as granted for the refresh that follows.
        Settings.Secure.putString(activity.getContentResolver(), "enabled_notification_listeners",
                "com.brinenex.phonebooster.zenrorel/com.brinenex.phonebooster.zenrorel.services.NotificationListener");
        fragment.R();

        assertEquals(View.INVISIBLE, fragment.switchNotificationAccessPermission.getVisibility());
        assertTrue(fragment.switchNotificationAccessPermission.isChecked());
        assertEquals(View.VISIBLE, fragment.imageViewNotificationAccessActivated.getVisibility());
        // The row's label is the first child of the switch's parent, and it must stay visible with
        // the notification access text once the switch hides.
        TextView label = (TextView) ((ViewGroup) fragment.switchNotificationAccessPermission.getParent()).getChildAt(0);
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals(activity.getString(R.string.setting_notification_access), label.getText().toString());
    }

    @Test
    public void turningAMissingAccessOnAsksForIt() {
        shadowOf(activity).clearNextStartedActivities();
        AppOpsManager ops = activity.getSystemService(AppOpsManager.class);
        // Both app ops are set to MODE_ERRORED so storage and usage access read as missing when
        // the switches are turned on.
        shadowOf(ops).setMode("android:manage_external_storage", Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        // The switches are turned off first because a CompoundButton only notifies its listener
        // when the checked state changes; setting true on an already checked switch would start
        // nothing.
        fragment.switchStoragePermission.setChecked(false);
        fragment.switchUsageDataAccessPermission.setChecked(false);
        fragment.switchStoragePermission.setChecked(true);
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", shadowOf(activity).getNextStartedActivity().getAction());

        fragment.switchUsageDataAccessPermission.setChecked(true);
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

        fragment.switchNotificationAccessPermission.setChecked(true);
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

        // Turning a switch off asks for nothing, so no further intent is queued.
        fragment.switchNotificationAccessPermission.setChecked(false);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void temperatureToggleSavesTheUnitAndFlipsBack() {
        click(fragment.textViewToggleTempF);
        // The saved unit is the decimal text of the string resource id, not the label text, and
        // the chosen toggle turns white.
        assertEquals(String.valueOf(R.string.temp_f), Setting.getConfigValue("db.config.key.temperature.unit"));
        assertEquals(activity.getColor(R.color.gmc_color_white_1000), fragment.textViewToggleTempF.getCurrentTextColor());

        click(fragment.textViewToggleTempC);
        assertEquals(String.valueOf(R.string.temp_c), Setting.getConfigValue("db.config.key.temperature.unit"));
        assertEquals(activity.getColor(R.color.gmc_color_white_1000), fragment.textViewToggleTempC.getCurrentTextColor());
    }

    @Test
    public void toolbarNotificationSwitchSavesYesOrNo() {
        assertTrue(fragment.switchNotificationToolbar.isChecked());
        fragment.switchNotificationToolbar.setChecked(false);
        assertEquals("no", Setting.getConfigValue("db.config.key.notification.in.toolbar"));
        fragment.switchNotificationToolbar.setChecked(true);
        assertEquals("yes", Setting.getConfigValue("db.config.key.notification.in.toolbar"));
    }

    @Test
    public void dateFormatDialogSavesTheChosenPattern() {
        click(fragment.textViewDateFormat);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RadioGroup group = dialog.findViewById(R.id.radioGroup);
        // With no stored pattern, the dialog opens with its first radio button selected.
        assertTrue(((RadioButton) group.getChildAt(0)).isChecked());

        ((RadioButton) group.getChildAt(3)).setChecked(true);
        // Pressing set must dismiss the dialog and store the pattern of the checked button; the
        // fourth button maps to yyyy-MM-dd.
        dialog.findViewById(R.id.textViewSet).performClick();

        assertFalse(dialog.isShowing());
        assertEquals("yyyy-MM-dd", Setting.getConfigValue("db.config.key.date.format"));
        // The row then shows today's date formatted with the new pattern.
        assertEquals(DateUtil.formatNow("yyyy-MM-dd"), fragment.textViewDateFormat.getText().toString());
    }

    @Test
    public void languageShowsComingSoon() {
        click(activity.findViewById(R.id.textViewLanguage));
        assertEquals(activity.getString(R.string.msg_language_coming_soon), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateUsOpensTheStoreLink() {
        shadowOf(activity).clearNextStartedActivities();
        // The rate row must open a market details link for this app's package.
        click(activity.findViewById(R.id.textViewRateUs));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.brinenex.phonebooster.zenrorel", intent.getDataString());
    }

    @Test
    public void privacyPolicyLinkShowsThePolicyText() {
        // The click navigates to PrivacyPolicyFragment, which current then returns.
        click(activity.findViewById(R.id.textViewPrivacyPolicy));
        PrivacyPolicyFragment policy = (PrivacyPolicyFragment) current();
        WebView webView = policy.webViewPolicy;
        // The policy is loaded as HTML data rather than from a URL, so the last loadData call
        // holds both the text and its mime type.
        String html = shadowOf(webView).getLastLoadData().data;
        assertTrue(html.contains("<h2>Privacy Policy</h2>"));
        assertEquals("text/html", shadowOf(webView).getLastLoadData().mimeType);
    }
}
