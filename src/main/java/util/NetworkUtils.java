/*
 * Tells whether Wi-Fi or mobile data carries the active network, and reads or sets the mobile-data
 * switch through reflection into TelephonyManager and ConnectivityManager internals. Each
 * connectivity check splits on API 23: older devices read the NetworkInfo type of the active
 * network, and newer ones read the transports in its NetworkCapabilities. isNetworkAvailable calls
 * isWifiConnected first and falls back to a cellular check.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NetworkUtils {
    public static boolean isMobileDataEnabled(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDataEnabled is looked up by name on the runtime class; getDeclaredMethod throws
            // when the method is absent, so that case reaches the catch and returns false.
            Method method = tm.getClass().getDeclaredMethod("getDataEnabled");
            if (method == null) {
                return false;
            }
            // invoke returns a boxed Boolean, which the cast unboxes.
            return (boolean) method.invoke(tm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetwork needs API 23, so older devices use NetworkInfo types.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // WiMAX counts as Wi-Fi on these older devices.
            return activeNetwork != null && (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI
                    || activeNetwork.getType() == ConnectivityManager.TYPE_WIMAX);
        } else {
            Network network = connectivityManager.getActiveNetwork();
            if (network == null) {
                return false;
            }
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            // Only the active network is checked, so a device whose Wi-Fi is up while cellular is
            // the active network returns false.
            if (networkCapabilities == null || !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        if (isWifiConnected(context)) {
            return true;
        }
        boolean mobile;
        // Reached only when Wi-Fi is not the active network; the result is true only for a
        // cellular active network, so an active ethernet network gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            mobile = activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE;
        } else {
            Network network = connectivityManager.getActiveNetwork();
            if (network == null) {
                mobile = false;
            } else {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                if (networkCapabilities == null) {
                    mobile = false;
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    mobile = true;
                } else {
                    mobile = false;
                }
            }
        }
        if (mobile) {
            return true;
        }
        return false;
    }

    public static void setMobileDataEnabled(Context context, boolean enabled) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Walks from the manager to its private mService field and calls
            // setMobileDataEnabled(boolean) on that object; any missing member, access failure or
            // invoke error is printed and swallowed, and the method returns normally.
            Class<?> connectivityManagerClass = Class.forName(manager.getClass().getName());
            Field field = connectivityManagerClass.getDeclaredField("mService");
            field.setAccessible(true);
            Object iConnMgrService = field.get(manager);
            Class<?> iConnMgrClass = Class.forName(iConnMgrService.getClass().getName());
            Method method = iConnMgrClass.getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
            method.setAccessible(true);
            method.invoke(iConnMgrService, enabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
