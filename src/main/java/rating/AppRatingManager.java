/*
 * Decides when to show a rate-the-app dialog, using counters in RatingPreferences and thresholds
 * set on a singleton tied to the application context. showRateDialogIfMeetsConditions is the entry
 * point: it raises the count of launches since "remind me later", asks shouldShowRateDialog,
 * counts the showing and builds an AlertDialog. The rate and no buttons stop all later prompts;
 * the optional neutral button restarts the remind interval through
 * RatingPreferences.setRemindDate.
 */
package rating;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Asks the user to rate the app once they have used it long enough: after the install interval, the launch
 * count and, if they chose "remind me later", the remind interval.
 */
public class AppRatingManager {
    /** Which store the rate button opens. */
    public static class StoreOptions {
        public int storeType;
    }

    /**
     * This instance is replaced, not reused, when a different application context is passed in.
     */
    private static AppRatingManager instance;

    public final Context context;
    public final StoreOptions storeOptions = new StoreOptions();
    public final RatingDialogText dialogText = new RatingDialogText();
    public long installInterval;
    public int launchTimes;
    public long remindInterval;
    public int remindLaunchesNumber;
    public int selectedAppLaunches;
    public int maxDialogLaunchTimes;
    public boolean versionCodeCheck;
    public boolean versionNameCheck;

    private AppRatingManager(Context context) {
        // Keeping only the application context means the static instance never holds on to an
        // activity.
        this.context = context.getApplicationContext();
    }

    public static AppRatingManager getInstance(Context context) {
        // Contexts are compared by identity; a rebuilt instance starts with zeroed thresholds that
        // have to be set again.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new AppRatingManager(context);
        }
        return instance;
    }

    /**
     * Whether the user still agrees to be asked, the prompt has been shown fewer than maxDialogLaunchTimes
     * times, this is a selectedAppLaunches-th launch and the install, launch and remind conditions are met;
     * after "remind me later" remindLaunchesNumber launches must also have passed.
     */
    public boolean shouldShowRateDialog() {
        android.content.SharedPreferences prefs = RatingPreferences.prefs(context);
        long now = System.currentTimeMillis();
        int launches = prefs.getInt("androidrate_launch_times", 0);
        long remindDate = prefs.getLong("androidrate_remind_interval", 0L);
        // Example: with launchTimes 10 and selectedAppLaunches 3, launch 12 passes (12 >= 10 and
        // 12 % 3 == 0) and launch 13 fails. Math.max keeps a selectedAppLaunches of 0 from
        // dividing by zero. A missing install date counts as now, so any positive installInterval
        // fails until that date is stored. A remindDate of 0 means no reminder was ever asked for:
        // the remind interval then passes at once, and the launch count since the reminder is
        // ignored.
        return prefs.getBoolean("androidrate_is_agree_show_dialog", true)
                && prefs.getInt("androidrate_dialog_launch_times", 0) < maxDialogLaunchTimes
                && launches >= launchTimes
                && launches % Math.max(1, selectedAppLaunches) == 0
                && now - prefs.getLong("androidrate_install_date", now) >= installInterval
                && now - remindDate >= remindInterval
                && (remindDate == 0L || prefs.getInt("androidrate_remind_launches_number", 0) >= remindLaunchesNumber);
    }

    /** Called once a launch: counts the launch since "remind me later", then shows the prompt if it is due. */
    public static void showRateDialogIfMeetsConditions(Activity activity) {
        AppRatingManager manager = getInstance(activity);
        android.content.SharedPreferences prefs = RatingPreferences.prefs(manager.context);
        // This counter goes up before any check, so launches that show no dialog count too.
        prefs.edit().putInt("androidrate_remind_launches_number",
                prefs.getInt("androidrate_remind_launches_number", 0) + 1).apply();
        // Returning here, before the show counter goes up, means a prompt that is skipped does not
        // use up one of maxDialogLaunchTimes.
        if (activity.isFinishing() || !manager.shouldShowRateDialog()) return;
        // The dialog is counted when shown, not when answered, so a dismissed dialog still uses up
        // one showing.
        prefs.edit().putInt("androidrate_dialog_launch_times", prefs.getInt("androidrate_dialog_launch_times", 0) + 1).apply();
        RatingDialogText text = manager.dialogText;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(text.titleText)
                .setMessage(text.messageText)
                .setCancelable(text.cancelable)
                .setPositiveButton(text.rateText, (dialog, which) -> {
                    // Choosing to rate turns the prompt off for good before the store opens.
                    RatingPreferences.setAgreeShowDialog(activity, false);
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.getPackageName()));
                    try {
                        activity.startActivity(intent);
                    } catch (android.content.ActivityNotFoundException e) {
                        // When no app handles market: links, the store's web page opens instead.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    }
                })
                .setNegativeButton(text.noText, (dialog, which) -> RatingPreferences.setAgreeShowDialog(activity, false));
        // Only the neutral button lets the user put the prompt off; without it the choices are to
        // rate, decline, or cancel when cancelling is allowed.
        if (text.showNeutralButton) {
            builder.setNeutralButton(text.remindText, (dialog, which) -> RatingPreferences.setRemindDate(activity));
        }
        builder.show();
    }
}
