package com.brinenex.phonebooster.zenrorel;

import android.app.Application;

import com.brinenex.phonebooster.zenrorel.manager.AppOpenManager;

/**
 * The application. It keeps itself as the process-wide instance and owns the app-open ad manager.
 */
public class App extends Application {
    public static AppOpenManager appOpenManager;
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appOpenManager = new AppOpenManager(this);
    }
}
