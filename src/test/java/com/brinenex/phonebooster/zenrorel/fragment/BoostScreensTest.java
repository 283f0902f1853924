/*
 * Drives the RAM booster, optimizing and CPU cooler screens through the running MainActivity under
 * Robolectric. Each test seeds the shadows (memory info, installed packages, app ops) before start
 * builds the activity and runs past the splash. Navigation then goes through open. The main
 * looper's fake clock is moved on explicitly with idle, so timed effects are checked just before
 * and just after their deadlines. Work that runs on a real pool thread is waited for by sleeping
 * in real time between small clock steps.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.brinenex.phonebooster.zenrorel.MainActivity;
import com.brinenex.phonebooster.zenrorel.R;

import app.junk.AsyncRunner;
import gif.GifDrawable;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import util.FileSizeFormatter;

@RunWith(RobolectricTestRunner.class)
public class BoostScreensTest {

    /**
     * access decides whether the usage stats app op is allowed or errored; all-files storage
     * access is always allowed. Both are set before the activity is built, so checks made while it
     * starts already see them. The 3 s idle carries the app past its splash before the test goes
     * on.
     */
    private MainActivity start(boolean access) {
        Application app = RuntimeEnvironment.getApplication();
        // The host maps the app's uid to its package, as Android does.
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        ShadowEnvironment.addExternalDir("sdcard");
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                access ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(Duration.ofSeconds(3));
        return activity;
    }

    private static void idle(Duration duration) {
        // Runs every main looper task due within duration, moving the fake clock forward by that
        // much.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Lets a boost's pool thread run, moving the clock on by small steps, until done holds. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 20 ms of real time so the pool thread can progress, then moves the
        // fake clock 10 ms. After 500 rounds (about 10 s real, 5 s fake) it returns even if done
        // never held, so the caller's next assertion is what reports the timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(Duration.ofMillis(10));
        }
    }

    /** Waits for the boost on the runner's pool thread to end, then hands its result over. */
    private static void finish(AsyncRunner<?> runner) throws InterruptedException {
        // getCompletedTaskCount counts from the pool's creation, so this only waits for the pool's
        // first task to end. It gives up after about 10 s. The 100 ms idle afterwards runs
        // whatever that task posted back to the main looper.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) runner.mExecutor;
        for (int i = 0; i < 500 && pool.getCompletedTaskCount() == 0; i++) {
            Thread.sleep(20);
        }
        idle(Duration.ofMillis(100));
    }

    private static Fragment open(MainActivity activity, int destination) {
        // The 100 ms idle lets the navigation's fragment transaction run. Then the first element
        // of host.k().c_4.h() is returned, and callers cast it to the screen they opened.
        activity.navigateTo(destination);
        idle(Duration.ofMillis(100));
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.k().c_4.h().get(0);
    }

    @Test
    public void ramBoosterStopsOtherAppsAndShowsTheFreedMemoryAfterFiveSeconds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // 4000 MiB total with 1000 MiB available leaves 3000 MiB used, which is the middle value
        // expected in textViewMemUsed.
        memoryInfo.totalMem = 4000L * 1024 * 1024;
        memoryInfo.availMem = 1000L * 1024 * 1024;
        shadowOf(am).setMemoryInfo(memoryInfo);
        PackageInfo other = new PackageInfo();
        other.packageName = "org.example.other";
        other.applicationInfo = new android.content.pm.ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        shadowOf(app.getPackageManager()).installPackage(other);
        // The memory figures and the package are in place before start, so the screen's first read
        // already sees them.
        MainActivity activity = start(true);

        RamBoosterFragment fragment = (RamBoosterFragment) open(activity, R.id.nav_ram_booster);
        assertEquals(FileSizeFormatter.formatFileSize(activity, memoryInfo.availMem), fragment.textViewMemAvailable.getText().toString());
        assertEquals(activity.getString(R.string.__used, FileSizeFormatter.formatFileSize(activity, 3000L * 1024 * 1024),
                FileSizeFormatter.formatFileSize(activity, memoryInfo.totalMem)), fragment.textViewMemUsed.getText().toString());

        activity.findViewById(R.id.fancyButtonCleanMemoryNow).performClick();
        idle(Duration.ofMillis(100));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Waits for memoryLoader's pool task, so the package has been stopped and its result
        // handed back before the checks below.
        finish(fragment.memoryLoader);
        assertEquals("org.example.other", shadowOf(am).getBackgroundPackage());

        // The result came in well before 5 s, so the effect plays on until then.
        View completed = dialog.findViewById(R.id.linearLayoutCompleted);
        idle(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, completed.getVisibility());
        // The result arrived at about 0.2 s of fake time; at 1.2 s the panel is still hidden, and
        // by 6.2 s it shows. The expected amount is 0, with availMem still at the 1000 MiB it had
        // before the boost.
        idle(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, completed.getVisibility());
        assertEquals(activity.getString(R.string.msg_memory_cleaned, FileSizeFormatter.formatFileSize(activity, 0)),
                ((TextView) dialog.findViewById(R.id.textViewCompletedMsg)).getText().toString());

        View done = dialog.findViewById(R.id.btnDone);
        assertEquals(View.VISIBLE, done.getVisibility());
        // availMem is raised to 2000 MiB only after the panel shows, so the last assertion proves
        // that Done makes the screen read memory again.
        memoryInfo.availMem = 2000L * 1024 * 1024;
        shadowOf(am).setMemoryInfo(memoryInfo);
        done.performClick();
        idle(Duration.ofMillis(100));
        assertFalse(dialog.isShowing());
        assertEquals(FileSizeFormatter.formatFileSize(activity, memoryInfo.availMem), fragment.textViewMemAvailable.getText().toString());
    }

    @Test
    public void ramBoosterWithoutAccessShowsThePermissionDialog() {
        MainActivity activity = start(false);
        // The start dialog is dismissed first, so isShowing at the end can only come from opening
        // the booster.
        activity.permissionDialog.dismiss();

        open(activity, R.id.nav_ram_booster);
        assertTrue(activity.permissionDialog.isShowing());
    }

    @Test
    public void optimizingPlaysTheGifRevealsTheResultsAndDoneGoesBack() throws Exception {
        MainActivity activity = start(true);
        OptimizingFragment fragment = (OptimizingFragment) open(activity, R.id.nav_optimizing);
        assertTrue(fragment.gifImageView.getDrawable() instanceof GifDrawable);
        assertEquals(View.INVISIBLE, fragment.fancyButtonDone.getVisibility());

        // Waits for the first check mark, which depends on pool work. The 3 s that follow then run
        // the timed reveals up to the Done button.
        idleUntil(() -> fragment.imageViewChecked1.getVisibility() == View.VISIBLE);
        idle(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, fragment.fancyButtonDone.getVisibility());
        assertEquals(View.VISIBLE, fragment.linearLayoutCrashApps.getVisibility());
        assertEquals(View.VISIBLE, fragment.imageViewChecked4.getVisibility());
        assertEquals(View.VISIBLE, fragment.textViewOptimized.getVisibility());

        fragment.fancyButtonDone.performClick();
        idle(Duration.ofMillis(100));
        // Done returns the nav controller to the home destination.
        assertEquals(R.id.nav_home, activity.navController.getCurrentDestination().id);
    }

    @Test
    public void cpuCoolerSavesTheTimeAndShowsThePanelAfterSixSeconds() {
        // Frames come only as the clock moves on, so the endless ripple does not move it itself.
        ShadowChoreographer.setPaused(true);
        MainActivity activity = start(true);
        // Taken before the screen opens, so a cool-down time saved while it opens is at least this
        // value.
        long before = System.currentTimeMillis();
        CpuCoolerFragment fragment = (CpuCoolerFragment) open(activity, R.id.nav_cpu_cooler);
        // fragment.rippleBackground.p is true as soon as the screen opens and is false once the 6
        // s have passed.
        assertTrue(fragment.rippleBackground.p);
        RelativeLayout.LayoutParams gear = (RelativeLayout.LayoutParams) fragment.imageViewCycling.getLayoutParams();
        // The gear is centred in its parent while cooling.
        assertEquals(RelativeLayout.TRUE, gear.getRules()[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(View.INVISIBLE, fragment.nestedSvCooledDown.getVisibility());
        assertTrue(util.SharedPrefs.getLong(activity, "shared.pref.last.cpu.cool.down.time", 0L) >= before);

        // The deadline is checked on both sides: at 5 s the panel is still hidden, and one second
        // later it shows.
        idle(Duration.ofSeconds(5));
        assertEquals(View.INVISIBLE, fragment.nestedSvCooledDown.getVisibility());
        idle(Duration.ofSeconds(1));
        assertFalse(fragment.rippleBackground.p);
        assertEquals(View.VISIBLE, fragment.nestedSvCooledDown.getVisibility());
    }
}

