/*
 * Bundles everything needed to reach one service API: the context and activity, the API spec, the
 * caller's options and the run settings. All are fixed at construction.
 */
package gmsapi;

import android.app.Activity;
import android.content.Context;

/**
 * A caller's handle on a service API: the API, the options it connects with and its settings.
 */
public class ApiConnection {
    public final Context context;

    /**
     * Kept apart from context, so a caller can supply an activity as well as the context.
     */
    public final Activity activity;

    public final ApiSpec api;

    public final ApiSpec.Options options;

    public final Settings settings;

    public ApiConnection(Context context, Activity activity, ApiSpec api, ApiSpec.Options options, Settings settings) {
        this.context = context;
        this.activity = activity;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    /** How the connection runs. */
    public static final class Settings {
        /**
         * One shared instance. Settings has no fields, so every connection made with it behaves
         * the same.
         */
        public static final Settings DEFAULT = new Settings();
    }
}
