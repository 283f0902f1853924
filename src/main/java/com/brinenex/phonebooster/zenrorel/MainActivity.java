/*
 * Runs the app's single screen: a navigation drawer over a fragment host, a splash shown while an
 * app-open ad is displayed or fetched, and a dialog that collects storage and usage-stats access.
 * onCreate sets the ad request settings, starts an interstitial load, shows the splash or goes
 * straight to the permission dialog, updates the rating-prompt counters in shared preferences,
 * wires the toolbar and drawer to the NavController found from the host view, and logs matching
 * media store rows. onResume rechecks both permissions, marks granted buttons in the dialog, and
 * navigates to SystemUtils.pendingDestination once both are present after a pending request. Up
 * navigation opens the drawer on the start destination, otherwise pops or rebuilds a task stack
 * from deep-link extras, and showAd always ends in the listener's onAdFinished when no
 * interstitial can be shown.
 */
package com.brinenex.phonebooster.zenrorel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import navigation.NavController;
import navigation.NavDestination;
import navigation.NavGraph;
import navigation.NavDeepLinkBuilder;
import navigation.NavDeepLinkRequest;
import navigation.ParentViewFunction;
import navigation.ViewNavControllerFunction;

import navigationui.AppBarConfiguration;
import navigationui.NavDestinationMatcher;
import navigationui.NavigationItemListener;
import navigationui.NavDrawerListener;
import navigationui.ToolbarNavListener;

import openable.OpenableLayout;

import app.zenrorel.listeners.OpenAccessSettingsListener;

import app.zenrorel.listeners.DismissListener;
import listeners.StayAppListener;
import listeners.GrantAccessListener;
import listeners.CloseAppListener;
import listeners.SplashAdListener;

import menus.DrawerItemListener;

import runnables.SplashOrWarningRunnable;

import compat.ActionBarHelper;

import app.util.SystemUtils;

import androidx.core.content.ContextCompat;

import logging.AppLog;

import collections.CollectionUtils;

import support.BundleFactory;
import support.CollectionsThrower;

import tuples.Pair;

import sequences.FilteredSequence;
import sequences.ViewSequence;
import sequences.ViewSequenceFactory;
import sequences.IsNullPredicate;
import sequences.TransformedSequence;

import rating.AppVersionInfo;
import rating.AppRatingManager;
import rating.RatingDialogText;
import rating.RatingPreferences;

import playservices.PlayServicesChecker;

import cleanup.CleanupHandler;

import ads.AdManager;
import ads.AppOpenLoadCallback;

import adconfig.AdRequestConfiguration;
import ads.AppOpenAdRequest;

import appopen.AppOpenAdLoaderHelper;

import butterknife.BindView;

import com.brinenex.phonebooster.zenrorel.fragment.MainFragment;
import com.brinenex.phonebooster.zenrorel.manager.AppOpenManager;
import com.google.android.gms.ads.internal.client.w1_2;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.navigation.NavigationView;
import com.trncic.library.DottedProgressBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import mehdi.sakout.fancybuttons.FancyButton;

import util.DialogUtil;
import util.NetworkUtils;
import util.DeviceUtils;
import util.Crypto;

/**
 * Shares the permission dialog and its two buttons between showPermissionDialog, which inflates
 * and fills them, and onResume, which marks granted ones and drops all three references once both
 * permissions are held.
 */
@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity {

    // Android Views
    @BindView
    public DrawerLayout drawer;
    @BindView
    public NavigationView navigationView;
    @BindView
    public FrameLayout splash;
    public NavController navController;

    /**
     * Null until showPermissionDialog first inflates it; the same dialog is reused on later calls
     * until onResume sets it back to null.
     */
    public AlertDialog permissionDialog;
    /**
     * Kept as fields so onResume can turn them green with a check mark when the user returns from
     * granting access; both are null before the dialog is first shown and after both permissions
     * are granted.
     */
    public FancyButton usageAccessButton;
    public FancyButton storageAccessButton;
    /**
     * Created during field initialisation with this activity, before onCreate runs; onCreate reads
     * its context only to get the application context.
     */
    public AdManager adManager = new AdManager(this);
    public AppBarConfiguration appBarConfiguration;
    /**
     * Read by onResume to re-request storage access and to run the pending navigation, then reset
     * to false at the end of every onResume, so it covers a single return to the activity.
     */
    public boolean permissionRequestPending;

    public final List<Drawable> drawables = new ArrayList<>();

    /**
     * Each frame only clears the surface, so the GL view shows a solid opaque colour (red 1, green
     * 0, blue 0, alpha 1 as set in onSurfaceCreated) behind the splash content.
     */
    public GLSurfaceView.Renderer splashRenderer = new GLSurfaceView.Renderer() {
        // Draw background color
        public void onDrawFrame(GL10 gl) {
            gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        }

        public void onSurfaceChanged(GL10 gl, int width, int height) {
            // The viewport is reset to the full new size on every surface change, so the clear
            // covers the whole view after a resize.
            gl.glViewport(0, 0, width, height);
        }

        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            // The clear colour is set once per surface creation and then reused by every
            // onDrawFrame call.
            gl.glClearColor(1.0f, 0, 0, 1.0f);
        }
    };

    /**
     * Order matters here: ad settings and the interstitial load come first, then the splash or
     * permission flow, then rating bookkeeping, toolbar and navigation wiring, and finally the
     * media store scan.
     */
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Request configuration for mobile ads.
        ArrayList<String> testDeviceIds = new ArrayList<>();
        List<String> deviceIdList = Arrays.asList(AdManager.testDeviceIds);
        testDeviceIds.clear();
        if (deviceIdList != null) {
            testDeviceIds.addAll(deviceIdList);
        }
        // The configuration carries the device ids copied above and is installed into the settings
        // object inside the synchronized block below, replacing whatever configuration was there
        // before.
        AdRequestConfiguration requestConfiguration = new AdRequestConfiguration(-1, -1, null, testDeviceIds);
        w1_2 mobileAdsSettings = w1_2.b();
        Preconditions.checkArgument(true, "Null passed to setRequestConfiguration.");
        synchronized (mobileAdsSettings.e) {
            AdRequestConfiguration previousConfiguration = mobileAdsSettings.g;
            mobileAdsSettings.g = requestConfiguration;
            if (mobileAdsSettings.f != null) {
                Objects.requireNonNull(previousConfiguration);
            }
        }

        // Initialize the Mobile Ads SDK.
        Context applicationContext = adManager.context.getApplicationContext();
        w1_2.b().c(applicationContext, null, null);


        // Loading starts now so that a later showAd call can find adManager.interstitialAd set; if
        // the load has not finished by then, showAd simply reports onAdFinished.
        adManager.createAndLoadInter();


        // The flag is set before the splash appears and cleared only in onDestroy, so while it
        // stays set any further onCreate skips the splash and opens the permission flow directly.
        if (!SystemUtils.splashShown) {
            SystemUtils.splashShown = true;
            splash.setVisibility(View.VISIBLE);

            DottedProgressBar dottedProgressBar = findViewById(R.id.dottedProgressBar);
            dottedProgressBar.n = true;
            dottedProgressBar.q = -1;
            dottedProgressBar.u.removeCallbacks(dottedProgressBar.v);
            dottedProgressBar.u.post(dottedProgressBar.v);

            // The GL view draws through splashRenderer, which only clears to a solid colour each
            // frame.
            GLSurfaceView glSurfaceView = findViewById(R.id.glSurfaceView);
            glSurfaceView.setRenderer(splashRenderer);


            if (!NetworkUtils.isNetworkAvailable(this)) {
                AppLog.log("showSplash network not available");
                // Without a network no ad is fetched, and SplashOrWarningRunnable runs after 2000 ms.
                new Handler().postDelayed(new SplashOrWarningRunnable(this), 2000);
            } else {
                // With a network, a cached app-open ad is shown at once; otherwise a load is
                // started and a new SplashAdListener is handed to the load callback.
                if (App.appOpenManager.isAdAvailable()) {
                    AppLog.log("App.appOpenManager.isAdAvailable() = true ==> show ad");
                    App.appOpenManager.showAdIfAvailable(new SplashAdListener(this));
                } else {
                    AppOpenManager appOpenManager = App.appOpenManager;
                    SplashAdListener fetchListener = new SplashAdListener(this);
                    if (appOpenManager.isAdAvailable()) {
                        AppLog.log("fetchAdThenShow: isAdAvailable!");
                        appOpenManager.showAdIfAvailable(fetchListener);
                    } else {
                        // The callback is stored on the manager before the load starts, and the
                        // same object is then passed to the loader, so the manager and the load
                        // share one callback.
                        appOpenManager.adLoadCallback = new AppOpenLoadCallback(appOpenManager, fetchListener);
                        String adUnitId;
                        try {
                            // If decryption throws, the exception text is logged and the load
                            // still goes ahead with an empty unit id.
                            adUnitId = Crypto.decrypt("908129FFB36DB85E0BA45DE4030B498BA2024E36B6D62563044A4CC4E212F89EEECFA8FE4768586DFA604240AF9234CA");
                        } catch (Exception ex) {
                            AppLog.log(ex.toString());
                            adUnitId = "";
                        }
                        AppLog.log("fetchAdThenShow: AppOpenAd.load...");
                        App application = appOpenManager.application;
                        AppOpenAdRequest.AppOpenAdRequestBuilder requestBuilder = new AppOpenAdRequest.AppOpenAdRequestBuilder();
                        AppOpenAdLoaderHelper.load(application, adUnitId, new AppOpenAdRequest(requestBuilder), 1,
                                appOpenManager.adLoadCallback);
                    }
                }
            }

        } else {
            // Later creations skip the splash and ad entirely and go straight to the permission
            // check.
            hideSplashAndShowPermissions();
        }


        // The intervals are in milliseconds: installInterval is 5 × 86,400,000 = 432,000,000 ms
        // and remindInterval is 2 × 86,400,000 = 172,800,000 ms; the counts and text resources are
        // stored on the singleton before the launch bookkeeping below reads it.
        AppRatingManager ratingManager = AppRatingManager.getInstance(this);
        // Store type 5 is tested again further down, where it makes the prompt depend on the
        // availability check.
        ratingManager.storeOptions.storeType = 5;
        ratingManager.installInterval = 5 * DateUtils.DAY_IN_MILLIS;
        ratingManager.launchTimes = 3;
        ratingManager.remindInterval = 2 * DateUtils.DAY_IN_MILLIS;
        ratingManager.remindLaunchesNumber = 1;
        ratingManager.selectedAppLaunches = 4;
        RatingDialogText dialogText = ratingManager.dialogText;
        dialogText.showNeutralButton = true;
        ratingManager.maxDialogLaunchTimes = 3;
        ratingManager.versionCodeCheck = true;
        ratingManager.versionNameCheck = true;
        dialogText.cancelable = false;
        dialogText.titleText = R.string.erd_title;
        dialogText.messageText = R.string.erd_message;
        dialogText.remindText = R.string.erd_remind_me_later;
        dialogText.noText = R.string.erd_no_thanks;
        dialogText.rateText = R.string.erd_rate_now;

        // First launch stores the install data, later launches update the counters
        if (ratingManager.context.getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE)
                .getLong("androidrate_install_date", 0L) == 0L) {
            Context context = ratingManager.context;
            context.getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE).edit()
                    .putString("androidrate_365_day_period_dialog_launch_times", ":0y0-0:")
                    .putLong("androidrate_dialog_first_launch_time", 0L)
                    .putLong("androidrate_install_date", new Date().getTime()).putInt("androidrate_launch_times", 1)
                    .putLong("androidrate_remind_interval", 0L).putInt("androidrate_remind_launches_number", 0)
                    .putLong("androidrate_version_code", AppVersionInfo.of(context).versionCode)
                    .putString("androidrate_version_name", AppVersionInfo.of(context).versionName).apply();
            // The agree flag defaults to true when absent, so it is written as true unless an
            // earlier run stored false, which is then left unchanged.
            if (context.getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE)
                    .getBoolean("androidrate_is_agree_show_dialog", true)) {
                RatingPreferences.setAgreeShowDialog(context, true);
            }
        } else {
            Context context = ratingManager.context;
            // The count is incremented and narrowed to short before storing, so a stored 32767
            // becomes (short) 32768 = -32768 instead of 32768.
            short launchTimes = (short) (RatingPreferences.getLaunchTimes(context) + 1);
            context.getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE).edit()
                    .putInt("androidrate_launch_times", launchTimes).apply();
            // A version code different from the stored one turns the agree flag back on
            // (versionCodeCheck is set to true above) and stores the new code, so this happens
            // once per code change.
            if (AppVersionInfo.of(ratingManager.context).versionCode
                    != ratingManager.context.getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE)
                    .getLong("androidrate_version_code", 0L)) {
                if (ratingManager.versionCodeCheck) {
                    RatingPreferences.setAgreeShowDialog(ratingManager.context, true);
                }
                Context versionContext = ratingManager.context;
                versionContext.getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE).edit()
                        .putLong("androidrate_version_code", AppVersionInfo.of(versionContext).versionCode).apply();
            }
            // The same check for the version name; a missing stored name reads as the empty
            // string, so any installed name that is not empty counts as a change.
            if (!AppVersionInfo.of(ratingManager.context).versionName
                    .equals(ratingManager.context.getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE)
                    .getString("androidrate_version_name", ""))) {
                if (ratingManager.versionNameCheck) {
                    RatingPreferences.setAgreeShowDialog(ratingManager.context, true);
                }
                Context versionContext = ratingManager.context;
                versionContext.getSharedPreferences("androidrate_pref_file", Context.MODE_PRIVATE).edit()
                        .putString("androidrate_version_name", AppVersionInfo.of(versionContext).versionName).apply();
            }
        }

        // With store type 5 the prompt is attempted only when the availability check does not
        // return 1; any other store type attempts it unconditionally.
        if (AppRatingManager.getInstance(this).storeOptions.storeType == 5) {
            if (PlayServicesChecker.INSTANCE.checkAvailability(this) != 1) {
                AppRatingManager.showRateDialogIfMeetsConditions(this);
            }
        } else {
            AppRatingManager.showRateDialogIfMeetsConditions(this);
        }


        // Any exception while setting the title or the support action bar is logged and creation
        // carries on without a configured toolbar.
        screenTitle = null;
        try {
            screenTitle = getString(R.string.app_name);
            if (toolbar != null)
                toolbar.setTitle(screenTitle);

            getDelegate().setSupportActionBar(toolbar);
            ActionBarHelper actionBar = getSupportActionBar();
            if (actionBar != null) {
                // Elevation 0 removes the bar's shadow, and enabling home-as-up shows the button
                // whose taps reach onSupportNavigateUp.
                actionBar.setElevation(0.0F);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        } catch (Exception ex) {
            AppLog.log(ex.toString());
        }


        // NavigationUI
        if (drawer != null)
            drawer.d(false);

        View hostView;
        // Below API 28 the view is looked up directly, and a missing nav_host_fragment id ends
        // creation with IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= 28) {
            hostView = androidx.core.app.a_2.d_2.a(this, R.id.nav_host_fragment);
        } else {
            hostView = findViewById(R.id.nav_host_fragment);
            if (hostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }

        // Walks up the view hierarchy and takes the first NavController found
        ViewSequence parentViews = ViewSequenceFactory.generate(hostView, ParentViewFunction.INSTANCE);
        // Each view on the walk up from the host view is mapped to its NavController, and the
        // filter that follows drops the views that have none.
        TransformedSequence controllers = new TransformedSequence<>(parentViews, ViewNavControllerFunction.INSTANCE);
        FilteredSequence foundControllers = new FilteredSequence<>(controllers, false, IsNullPredicate.INSTANCE);
        FilteredSequence.FilteredIterator iterator = (FilteredSequence.FilteredIterator) foundControllers.iterator();
        // Takes the first controller found, or null when the walk reaches the root without one.
        NavController foundController = (NavController) (!iterator.hasNext() ? null : iterator.next());

        // The layout must hold a NavController on or above nav_host_fragment; without one creation
        // stops here with IllegalStateException.
        if (foundController == null) {
            throw new IllegalStateException("Activity " + this +
                    " does not have a NavController set on " + R.id.nav_host_fragment);
        }
        navController = foundController;

        NavGraph graph = navController.getGraph();
        Set<Integer> topLevelDestinations = new HashSet< Integer >();
        // Only the graph's start destination is top-level, so it is the one place where
        // onSupportNavigateUp opens the drawer instead of going up.
        topLevelDestinations.add(NavGraph.findStartDestination(graph).id);

        appBarConfiguration = new AppBarConfiguration(topLevelDestinations, drawer, null, null);

        navController.addOnDestinationChangedListener(new ToolbarNavListener(this, appBarConfiguration));

        // Setting an item listener again replaces the previous one, so after the
        // DrawerItemListener line below it is DrawerItemListener, not this one, that receives
        // drawer item clicks.
        navigationView.setNavigationItemSelectedListener(new NavigationItemListener(navController, navigationView));
        // The controller keeps a weak reference to the NavigationView, so this listener does not
        // keep the view alive on its own.
        navController.addOnDestinationChangedListener(
                new NavDrawerListener(new WeakReference<android.view.View>(navigationView), navController));

        this.navigationView.setNavigationItemSelectedListener(new DrawerItemListener(this));



        // Logs the files of the internal media store that lie under /data/data
        Uri collection = MediaStore.Files.getContentUri("internal");


        final String[] projection =
                new String[]{
                        MediaStore.Files.FileColumns._ID,
                        MediaStore.Files.FileColumns.DATA,
                        MediaStore.Files.FileColumns.DISPLAY_NAME,
                        MediaStore.Files.FileColumns.MIME_TYPE,
                        MediaStore.Files.FileColumns.SIZE,
                        MediaStore.Files.FileColumns.DATE_ADDED,
                };

        // Matches rows whose lower-cased data path contains /data/data/ and whose id differs from
        // the bound argument; the id value goes through selectionArgs instead of being
        // concatenated into the SQL.
        final String selection = "lower(" + MediaStore.Files.FileColumns.DATA + ") like '%/data/data/%'" + " and " + MediaStore.Files.FileColumns._ID + " != " + "?";
        final String[] selectionArgs = new String[]{
                String.valueOf(0)
        };

        AppLog.log("%s", selection);

        // A null sort order leaves row order to the provider; query may itself return null, which
        // the loop below allows for.
        Cursor cursor = getContentResolver().query(
                collection,
                projection,
                selection,
                selectionArgs,
                null // sortOrder
        );
        try {
            AppLog.log("cursor = %s", cursor);

            if (cursor != null) {
                // Each row's display name and path are read but only the path is logged; a row
                // whose read throws is skipped and the loop goes on to the next.
                while (cursor.moveToNext()) {
                    try {
                        String name = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME));
                        String data = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));

                        AppLog.log("%s", data);
                    } catch (Exception e) {
                        // rows that cannot be read are skipped
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed in finally, so it is released whether the loop ends normally or
            // throws.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Back is handled in order: an open start-side drawer takes it first, then the main fragment
     * shows the exit dialog, and every other case falls through to the dispatcher.
     */
    public void onBackPressed() {
        if (drawer != null) {
            View drawerView = drawer.e(Gravity.START);
            if (drawerView != null && drawer.m(drawerView)) {
                drawer.d(false);
                return;
            }
        }

        Fragment main = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        if (main != null) {
            main = (Fragment) main.k().c_4.h().get(0);
        }

        // The exit dialog appears only when the resolved fragment is a MainFragment; when there is
        // no host fragment, or another fragment is in front, back is passed on normally.
        if (main instanceof MainFragment) {
            final AlertDialog dialog = DialogUtil.inflateDialog(this, R.layout.dialog_exit, false);
            dialog.show();
            LinearLayout stayButton = dialog.findViewById(R.id.btnStayApp);
            LinearLayout closeButton = dialog.findViewById(R.id.btnCloseApp);

            // The buttons are looked up after show() so the dialog's views exist; each is
            // null-checked, and a missing one stays without a listener.
            if (stayButton != null)
                stayButton.setOnClickListener(new StayAppListener(dialog, 0));

            if (closeButton != null)
                closeButton.setOnClickListener(new CloseAppListener(this, dialog));


        } else {
            backPressedDispatcher.onBackPressed();
        }
    }

    // Opens the drawer on a top-level destination, otherwise navigates up
    @Override
    public boolean onSupportNavigateUp() {
        // Reads the same configuration built in onCreate, so the drawer and top-level set here
        // match the ones the toolbar listener uses.
        AppBarConfiguration configuration = this.appBarConfiguration;

        OpenableLayout openableLayout = configuration.openableLayout;
        NavDestination currentDestination = navController.getCurrentDestination();
        Set<Integer> topLevelDestinations = configuration.topLevelDestinations;

        if (openableLayout != null && currentDestination != null && NavDestinationMatcher.matchDestinations(
                currentDestination, topLevelDestinations)) {
            openableLayout.open();
            return true;
        }

        // With only one destination on the back stack there is nothing to pop, so up either
        // restarts the task at a parent destination or replays the deep-link stack, and finishes
        // this activity.
        if (navController.getDestinationCountOnBackStack() == 1) {
            Activity launchActivity = navController.activity;
            Intent launchIntent;
            Bundle launchExtras;
            if (launchActivity != null && (launchIntent = launchActivity.getIntent()) != null) {
                launchExtras = launchIntent.getExtras();
            } else {
                launchExtras = null;
            }

            // No deep-link ids in the launch extras: walk up the parent graphs and take the first
            // one whose start destination is not the level just left; for example, a current
            // destination X that is the start of graph G moves the walk up to G's parent P, and P
            // becomes the target when P's start is not G.
            if ((launchExtras != null ? launchExtras.getIntArray("android-support-nav:controller:deepLinkIds") : null) == null) {
                currentDestination = navController.getCurrentDestination();
                int destId = currentDestination.id;
                for (NavGraph parent = currentDestination.parent; parent != null; parent = parent.parent) {
                    if (parent.startDestId != destId) {
                        Bundle parentExtras = new Bundle();
                        Activity activity = navController.activity;
                        if (activity != null) {
                            if (activity.getIntent() != null) {
                                if (activity.getIntent().getData() != null) {
                                    // When the launch intent carries data, it is passed along with
                                    // any arguments from a matching deep link, so the restarted
                                    // stack sees the same input.
                                    parentExtras.putParcelable("android-support-nav:controller:deepLinkIntent", activity.getIntent());
                                    NavGraph graph = navController.rootGraph;
                                    NavDeepLinkRequest navDeepLinkRequest = new NavDeepLinkRequest(activity.getIntent());

                                    NavDestination.NavDestinationMatch deepLinkMatch = graph.matchDeepLink(navDeepLinkRequest);
                                    if (deepLinkMatch != null) {
                                        parentExtras.putAll(deepLinkMatch.destination.addInDefaultArgs(deepLinkMatch.matchingArgs));
                                    }
                                }
                            }
                        }

                        NavDeepLinkBuilder deepLinkBuilder = new NavDeepLinkBuilder(navController);
                        int parentId = parent.id;
                        // The builder's destination list is emptied and given only the parent id
                        // with no arguments, then checked against the graph when one is set.
                        deepLinkBuilder.destinations.clear();
                        deepLinkBuilder.destinations.add(new NavDeepLinkBuilder.NavDeepLinkArgument(
                                parentId,
                                null));
                        if (deepLinkBuilder.graph != null) {
                            deepLinkBuilder.verifyAllDestinations();
                        }
                        deepLinkBuilder.intent.putExtra("android-support-nav:controller:deepLinkExtras", parentExtras);
                        // The new task stack is started before this activity finishes, and true
                        // tells the caller that up was handled.
                        deepLinkBuilder.createTaskStackBuilder().startActivities();
                        Activity finishingActivity = navController.activity;
                        if (finishingActivity != null) {
                            finishingActivity.finish();
                        }
                        return true;
                    }
                    destId = parent.id;
                }
            } else if (navController.deepLinkHandled) {
                Activity hostActivity = navController.activity;
                Intent intent = hostActivity.getIntent();
                Bundle intentExtras = intent.getExtras();
                int[] deepLink = intentExtras.getIntArray("android-support-nav:controller:deepLinkIds");
                ArrayList<Integer> destinations = new ArrayList<>(deepLink.length);
                for (int id : deepLink) {
                    destinations.add(id);
                }
                ArrayList<Bundle> deepLinkArgs = intentExtras.getParcelableArrayList(
                        "android-support-nav:controller:deepLinkArgs");

                // The last id is the deep-link target and is removed along with its arguments; for
                // example, ids [A, B, C] give target C and leave [A, B] to rebuild.
                int deepLinkDestination = CollectionUtils.removeLast(destinations);
                if (deepLinkArgs != null) {
                    CollectionUtils.removeLast(deepLinkArgs);
                }

                // With a single id nothing is left to rebuild, so control falls through to the
                // default handling.
                if (!destinations.isEmpty()) {
                    NavDestination currentNode = navController.findDestination(navController.getGraph(), deepLinkDestination);
                    // A target that is itself a graph is compared by its start destination, since
                    // that is where the controller actually lands.
                    if (currentNode instanceof NavGraph)
                        deepLinkDestination = NavGraph.findStartDestination(((NavGraph) currentNode)).id;

                    currentNode = navController.getCurrentDestination();
                    // The stack is rebuilt only when the current destination is the deep-link
                    // target; otherwise the default handling runs instead.
                    if (currentNode != null && deepLinkDestination == currentNode.id) {
                        NavDeepLinkBuilder builder = new NavDeepLinkBuilder(navController);
                        Bundle extras = BundleFactory.bundleOf(
                                new Pair<>("android-support-nav:controller:deepLinkIntent", intent));
                        Bundle deepLinkExtras = intentExtras.getBundle("android-support-nav:controller:deepLinkExtras");

                        if (deepLinkExtras != null) {
                            extras.putAll(deepLinkExtras);
                        }

                        builder.intent.putExtra("android-support-nav:controller:deepLinkExtras", extras);
                        int i = 0;
                        for (int id : destinations) {
                            // The check fails only once the counter has wrapped past
                            // Integer.MAX_VALUE, in which case it throws instead of reading a
                            // negative index.
                            if (i < 0) {
                                CollectionsThrower.throwIndexOverflow();
                                throw null;
                            }
                            // Arguments are matched to ids by position, so [A, B] gets
                            // deepLinkArgs index 0 for A and index 1 for B.
                            Bundle args = deepLinkArgs != null ? deepLinkArgs.get(i) : null;

                            builder.destinations.add(new NavDeepLinkBuilder.NavDeepLinkArgument(
                                    id,
                                    args));

                            if (builder.graph != null) {
                                builder.verifyAllDestinations();
                            }
                            i++;
                        }
                        builder.createTaskStackBuilder().startActivities();
                        Activity finishingActivity = navController.activity;
                        if (finishingActivity != null) {
                            finishingActivity.finish();
                        }
                        return true;
                    }
                }
            }
            // Nothing was handled here, so the default handling gets a chance.
            return super.onSupportNavigateUp();
        }

        // Deeper in the back stack, up is an ordinary pop, and the default handling runs only if
        // the pop fails.
        return navController.popBackStack() || super.onSupportNavigateUp();
    }

    /**
     * Does nothing when both permissions are already held; otherwise shows the dialog, marking
     * each granted permission with a green check mark and wiring each missing one to its own
     * GrantAccessListener.
     */
    public void showPermissionDialog() {
        boolean appHasAccessStorage = DeviceUtils.hasStoragePermission(this);
        boolean appHasAccessUsageData = DeviceUtils.hasUsageStatsPermission(this);

        if (appHasAccessStorage == false ||
                appHasAccessUsageData == false) {
            if (permissionDialog == null)
                permissionDialog = DialogUtil.inflateDialog(this, R.layout.dialog_grant_permission, false);

            permissionDialog.show();


            usageAccessButton = permissionDialog.findViewById(R.id.fancyButtonSetUsageDataAccess);
            storageAccessButton = permissionDialog.findViewById(R.id.fancyButtonSetStorage);
            FancyButton centerButton = permissionDialog.findViewById(R.id.fancyButtonGrantNow);

            if (appHasAccessStorage) {
                storageAccessButton.setText( Html.fromHtml(getString(R.string.check_mark)).toString());
                storageAccessButton.setBackgroundColor(ContextCompat.getColor(this, R.color.gmc_color_green_A700));
            } else {
                storageAccessButton.setOnClickListener(new GrantAccessListener(this, 0));
            }

            if (appHasAccessUsageData) {
                usageAccessButton.setText( Html.fromHtml(getString(R.string.check_mark)).toString());
                usageAccessButton.setBackgroundColor(ContextCompat.getColor(this, R.color.gmc_color_green_A700));
            } else {
                usageAccessButton.setOnClickListener(new GrantAccessListener(this, 1));
            }

            if (centerButton != null)
            {
                // The grant-now button is wired whenever the dialog shows, whichever permission is
                // missing.
                centerButton.setOnClickListener(new GrantAccessListener(this, 2));
            }
        }
    }


    /**
     * Runs the splash and permission steps in this order, so the dialog never opens over a visible
     * splash.
     */
    public final void hideSplashAndShowPermissions() {
        splash.setVisibility(View.GONE);
        showPermissionDialog();
    }

    /**
     * Navigates with an empty argument bundle and no navigation options.
     */
    public void navigateTo(int destId) {
        Bundle extras = new Bundle();
        navController.navigate(destId, extras, null);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both permissions are read fresh on every resume, since the user may have changed them in
        // the settings screens while away.
        boolean userHasGrantedAccessToStorage = DeviceUtils.hasStoragePermission(this);
        boolean userHasGrantedAccessToUsageData = DeviceUtils.hasUsageStatsPermission(this);

        if (permissionRequestPending) {
            // Request code 1006 is the one onRequestPermissionsResult looks for when deciding
            // whether to navigate or ask for notification access.
            if (userHasGrantedAccessToStorage == false)
                DeviceUtils.requestStoragePermission(this, 1006);
        }

        if (userHasGrantedAccessToStorage && storageAccessButton != null) {
            storageAccessButton.setText( Html.fromHtml(getString(R.string.check_mark)).toString());
            storageAccessButton.setBackgroundColor(ContextCompat.getColor(this, R.color.gmc_color_green_A700));
        }

        if (userHasGrantedAccessToUsageData && usageAccessButton != null) {
            usageAccessButton.setText( Html.fromHtml(getString(R.string.check_mark)).toString());
            usageAccessButton.setBackgroundColor(ContextCompat.getColor(this, R.color.gmc_color_green_A700));
        }

        // Once both permissions are granted the dialog is dismissed and its references are
        // dropped, so a later showPermissionDialog inflates a fresh dialog.
        if (userHasGrantedAccessToStorage && userHasGrantedAccessToUsageData) {
            if (permissionDialog != null)
                permissionDialog.dismiss();
            permissionDialog = null;
            storageAccessButton = null;
            usageAccessButton = null;
        }

        // Navigation happens only when a request was pending, both permissions are now held and a
        // destination above 0 is stored; resetting it to 0 keeps it from running again.
        if (permissionRequestPending)
            if (userHasGrantedAccessToStorage && userHasGrantedAccessToUsageData)
                if (SystemUtils.pendingDestination > 0) {
                    navigateTo(SystemUtils.pendingDestination);
                    SystemUtils.pendingDestination = 0;
                }

        // Cleared on every resume, so a pending request counts only for the first return after it
        // was set.
        permissionRequestPending = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // After navigating to the pending destination, the method returns and the notification
        // access prompt is skipped.
        if (requestCode == 1006 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && !permissionDialog.isShowing()) {
            int destId = SystemUtils.pendingDestination;

            if (SystemUtils.pendingDestination > 0) {
                navigateTo(destId);
                SystemUtils.pendingDestination = 0;
                return;
            }
        }


        // Reached when the result did not lead to a pending navigation; if this package is not an
        // enabled notification listener, a confirm dialog offers the access settings, and cancel
        // only dismisses it.
        if (requestCode == 1006 && NotificationManagerCompat.getEnabledListenerPackages(getApplicationContext()).contains(getApplicationContext().getPackageName()) == false) {
            DialogUtil.showConfirmDialog(this, R.string.anti_spam_notifications,
                    R.string.msg_notification_access,
                    R.string.yes, R.string.cancel,
                    new OpenAccessSettingsListener(this), DismissListener.INSTANCE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Returning true lets the inflated main menu be displayed.
        getMenuInflater().inflate(R.menu.mnu_main_option, menu);
        return true;
    }

    /**
     * Every path that cannot show an interstitial (no network, no loaded ad, or an exception)
     * calls onAdFinished at once, so callers always get a completion callback; when an ad is
     * shown, the listener and reload flag are stored on adManager first.
     */
    public void showAd(AdManager.AdEventListener listener, boolean preventReload) {
        try {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                if (listener != null) {
                    listener.onAdFinished();
                }
                return;
            }

            adManager.preventReload = preventReload;
            adManager.listener = listener;
            if (adManager.interstitialAd != null) {
                adManager.interstitialAd.show(this);
            } else if (listener != null) {
                listener.onAdFinished();
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onAdFinished();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the flag here is what lets the next onCreate show the splash again.
        SystemUtils.splashShown = false;

        // Any exception during ad cleanup is swallowed so that super.onDestroy always runs.
        try {
            final CleanupHandler cleanupHandler = adManager.cleanupHandler;
            if (cleanupHandler != null)
                cleanupHandler.destroy();


        } catch (Exception e) {
            //no-operation
        }

        super.onDestroy();
    }
}
