/*
 * Manages a single app-open ad: the constructor hooks into activity callbacks and the process
 * lifecycle, so currentActivity follows the latest started or resumed activity. fetchAd asks
 * AppOpenAdLoaderHelper for an ad unless a fresh one is held, and its callback stores the ad with
 * its load time. showAdIfAvailable shows that ad on currentActivity, and a dismissal clears it and
 * starts the next fetch. isShowingAd is static, so every instance sees the same value.
 */
package com.brinenex.phonebooster.zenrorel.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.AppOpenAdRequest;
import ads.AppOpenFullScreenCallback;

import appopen.AppOpenAdLoaderHelper;

import callbacks.AdCallback;

import lifecycle.AppLifecycleObserver;

import logging.AppLog;

import com.brinenex.phonebooster.zenrorel.App;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import java.util.Date;

import util.Crypto;

public class AppOpenManager implements AppLifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * True from onShown until onDismissed, and a failed show leaves it unchanged; while it is
     * true, showAdIfAvailable refuses to show and fetches instead.
     */
    public static boolean isShowingAd = false;

    public AppOpenAdLoaderHelper appOpenAd = null;
    public AppOpenAdLoaderHelper.LoadCallback adLoadCallback;
    public Activity currentActivity;
    public final App application;
    /**
     * Wall-clock time of the last successful load; it is 0 before any load, which makes the age
     * far exceed AD_TIMEOUT.
     */
    public long loadTimeMillis = 0;

    public AppOpenManager(App application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    public void fetchAd() {
        Log.e("fetchAd", "fetchAd");
        // A held ad younger than four hours stops a second load; a stale or missing one is
        // replaced.
        if (isAdAvailable()) {
            return;
        }
        adLoadCallback = new AppOpenAdLoaderHelper.LoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("fetchAd", loadAdError.a + " : " + loadAdError.b);

            }

            @Override
            public void onAdLoaded(Object object) {
                // Recording the load time here lets isAdAvailable age this ad.
                appOpenAd = (AppOpenAdLoaderHelper) object;
                loadTimeMillis = (new Date()).getTime();

            }
        };

        String adID = "";
        // If decryption throws, the error is logged and the load still goes ahead with adID at its
        // initial value.
        try {
            adID = Crypto.decrypt("908129FFB36DB85E0BA45DE4030B498BA2024E36B6D62563044A4CC4E212F89EEECFA8FE4768586DFA604240AF9234CA");
        } catch (Exception e) {
            AppLog.log(e.toString());
        }
        AppOpenAdRequest.AppOpenAdRequestBuilder requestBuilder = new AppOpenAdRequest.AppOpenAdRequestBuilder();
        AppOpenAdLoaderHelper.load(application, adID, new AppOpenAdRequest(requestBuilder), 1, adLoadCallback);
    }


    // A loaded ad is considered stale after four hours.
    private static final long AD_TIMEOUT = 4 * 60 * 60 * 1000;

    public boolean isAdAvailable() {
        // The comparison is strict: with AD_TIMEOUT = 14,400,000 ms, an ad loaded 3 h 59 min ago
        // is fresh and one loaded exactly 4 h ago is not.
        boolean fresh = (new Date()).getTime() - loadTimeMillis < AD_TIMEOUT;
        return (appOpenAd != null && fresh);
    }


    public void showAdIfAvailable(final AdCallback callback) {
        // On this path the caller gets onFailed at once, and a fetch is started for a later call.
        if (isShowingAd || !isAdAvailable()) {
            AppLog.log("Can not show ad.");
            fetchAd();
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }

        AppLog.log("Will show ad.");
        AppOpenFullScreenCallback fullScreenCallback = new AppOpenFullScreenCallback(0) {
            @Override
            public void onDismissed() {
                // The ad is cleared before fetchAd, which makes isAdAvailable false, so the fetch
                // is not skipped.
                appOpenAd = null;
                isShowingAd = false;
                fetchAd();
                if (callback != null) {
                    callback.onDismissed();
                }
            }

            @Override
            public void onFailedToShow(AdError adError) {
                // The ad and isShowingAd are left as they were, so a later call may try the same
                // ad while it is still fresh.
                if (callback != null) {
                    callback.onFailed();
                }
            }

            @Override
            public void onShown() {
                isShowingAd = true;
                if (callback != null) {
                    callback.onShown();
                }
            }
        };
        appOpenAd.setFullScreenCallback(fullScreenCallback);
        appOpenAd.show(currentActivity);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        AppLog.log("onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The reference is dropped when its own activity is destroyed, so no destroyed activity is
        // held and a newer foreground activity is kept.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }


}
