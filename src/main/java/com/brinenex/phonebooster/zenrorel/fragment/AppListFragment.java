/*
 * Lists the user's installed apps, keeps the list in step with package broadcasts and drives
 * uninstalls through the system dialog. onViewCreated runs AppCacheScanTask on AsyncRunner and
 * hands the result to AppListCallback. A PackageChangeReceiver, registered between onAttach and
 * onDetach, removes uninstalled packages from the adapter and adds newly installed non-system
 * packages with their storage sizes. An uninstall starts in bindUninstallButton, which stores the
 * pressed button and the package in shared fields before opening the dialog with request code 1.
 * onActivityResult reads those fields to restore the button or drop packages from the adapter.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.junk.AppCacheScanTask;
import app.junk.AsyncRunner;
import app.zenrorel.listeners.AppListCallback;
import app.zenrorel.view.AppStatsObserver;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brinenex.phonebooster.zenrorel.R;
import com.brinenex.phonebooster.zenrorel.adapter.AppListAdapter;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.gmclib.view.WrapContentLinearLayoutManager;

import model.AppInfo;

import logging.AppLog;

import android.content.pm.IPackageStatsObserver;

import util.DeviceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Fragment listing user-installed apps and handling their uninstall.
 */
@SuppressLint("NonConstantResourceId")
public class AppListFragment extends BaseFragment {

    public AppListAdapter adapter;
    public PackageChangeReceiver packageReceiver;
    /**
     * Holds only the most recently pressed uninstall button. A second press before a result
     * replaces it, and onActivityResult acts on whichever button is stored.
     */
    public FancyButton uninstallButton;

    /**
     * Package names are added on each press and removed on the result. On RESULT_OK, every name
     * still listed is taken out of the adapter, not only the one for the stored button.
     */
    public final List<String> pendingUninstallPackages = new ArrayList<>();

    @BindView(R.id.textViewTotalUserApps)
    public TextView textViewTotalUserApps;

    @BindView(R.id.recyclerViewUserAppList)
    public RecyclerView recyclerViewUserAppList;

    @BindView(R.id.shimmerFrameLayout)
    public ShimmerFrameLayout shimmerFrameLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apps, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        packageReceiver = new PackageChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.setPriority(0);
        filter.addDataScheme("package");
        // The package scheme makes the broadcast data a 'package:' URI, which the receiver trims
        // to the bare name.
        activity.registerReceiver(packageReceiver, filter);
    }

    @Override
    public void onDetach() {
        // Any failure to unregister is swallowed so the fragment can still be detached.
        try {
            activity.unregisterReceiver(packageReceiver);
        }
        catch (Exception ignored) { }
        super.onDetach();
    }

    @Override
    public void onPause() {
        shimmerFrameLayout.e();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (shimmerFrameLayout.getVisibility() == View.VISIBLE) {
            shimmerFrameLayout.d();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        recyclerViewUserAppList.setLayoutManager(new WrapContentLinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        // The layout manager is set before the scan starts. Scan results come back only through
        // AppListCallback, which is handed this fragment.
        new AsyncRunner<>().execute(new AppCacheScanTask(activity, null, true), new AppListCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the one uninstallApp passes to startActivityForResult.
        if (requestCode == 1) {
            // On cancel or failure, the button is restored and only its own package, read from the
            // tag set in bindUninstallButton, leaves the pending list.
            if ((resultCode != Activity.RESULT_OK) && uninstallButton != null) {
                uninstallButton.setEnabled(true);
                uninstallButton.setText(activity.getString(R.string.uninstall));
                pendingUninstallPackages.remove(uninstallButton.getTag().toString());
                return;
            }
            else if ((resultCode == Activity.RESULT_OK) && data != null) {
                // Iterates over a copy because each name is removed from pendingUninstallPackages
                // inside the loop. Removing from the list being iterated would throw
                // ConcurrentModificationException.
                for (String packageName : new ArrayList<>(pendingUninstallPackages)) {
                    pendingUninstallPackages.remove(packageName);
                    adapter.removeApp(packageName);
                }
            }
        }

        // Reached after a successful result and for any other request code. Only the cancel branch
        // returns before it, so that branch keeps the button reference.
        uninstallButton = null;
    }

    public class PackageChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String dataString = intent.getDataString();
            if (dataString != null && dataString.contains(":")) {
                dataString = dataString.substring(dataString.indexOf(":") + 1);
            }

            // A broadcast with no data string, or one before the list has loaded, is ignored.
            if (dataString == null || adapter == null) return;

            if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) { // An existing package was removed from this device
                adapter.removeApp(dataString);
            }
            else if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                AppListAdapter appListAdapter = adapter;
                try {
                    // getPackageInfo throws NameNotFoundException if the package is already gone.
                    // The outer catch logs it, and nothing is added.
                    PackageInfo packageInfo = appListAdapter.context.getPackageManager().getPackageInfo(dataString, 0);
                    boolean systemApp = DeviceUtils.isSystemPackage(packageInfo);
                    // This app itself and system packages are never added. On API 26 and later,
                    // sizes are summed over storage volumes here. Otherwise they are requested by
                    // reflection, with an AppStatsObserver built from the adapter, package info,
                    // package manager and system flag.
                    if (!appListAdapter.context.getPackageName().equals(packageInfo.packageName) && !systemApp) {
                        PackageManager packageManager = appListAdapter.context.getPackageManager();
                        // API 26 and later read sizes through StorageStatsManager.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            StorageStatsManager storageStatsManager = (StorageStatsManager) appListAdapter.context.getSystemService(Context.STORAGE_STATS_SERVICE);
                            List<StorageVolume> storageVolumes = ((StorageManager) appListAdapter.context.getSystemService(Context.STORAGE_SERVICE))
                                    .getStorageVolumes();
                            UserHandle userHandle = android.os.Process.myUserHandle();
                            Iterator<StorageVolume> iterator = storageVolumes.iterator();
                            // Worked example: a primary volume reports cache 10, app 50 and data
                            // 20 bytes, and a second volume's query throws. The totals are
                            // cacheBytes 10, appBytes 50 and dataBytes 20, since the failing
                            // volume is only logged.
                            long cacheBytes = 0L;
                            long dataBytes = 0L;
                            long appBytes = 0L;
                            // Sum the package's sizes over all storage volumes
                            while (iterator.hasNext()) {
                                String uuidString = iterator.next().getUuid();
                                try {
                                    // A volume with a null UUID is the primary one, which
                                    // StorageManager.UUID_DEFAULT stands for. A removable card's short
                                    // id is no UUID; it holds no app data and is skipped.
                                    UUID uuid = uuidString == null ? StorageManager.UUID_DEFAULT : UUID.fromString(uuidString);
                                    StorageStats stats = storageStatsManager.queryStatsForPackage(uuid,
                                            packageInfo.packageName, userHandle);
                                    cacheBytes += stats.getCacheBytes();
                                    appBytes += stats.getAppBytes();
                                    dataBytes += stats.getDataBytes();
                                } catch (PackageManager.NameNotFoundException | IllegalArgumentException e) {
                                    // Only this volume is skipped; the loop continues with the
                                    // next one.
                                    AppLog.log("StorageVolume storageVolume : %s", e.getMessage());
                                }
                            }
                            // The AppInfo constructor takes cache, data and app bytes in that
                            // order, which differs from the order they are summed above. The date
                            // comes from lastUpdateTime.
                            appListAdapter.apps.add(new AppInfo(packageInfo.packageName,
                                    packageManager.getApplicationLabel(packageInfo.applicationInfo).toString(),
                                    packageManager.getApplicationIcon(packageInfo.packageName), cacheBytes, dataBytes, appBytes, null,
                                    new Date(packageInfo.lastUpdateTime), null, systemApp));
                            // The entry is appended and the whole list re-sorted with
                            // DefaultComparator. Its final index is therefore not known here, so
                            // notifyDataSetChanged redraws every row.
                            Collections.sort(appListAdapter.apps, new AppInfo.DefaultComparator());
                            appListAdapter.notifyDataSetChanged();
                        } else {
                            // Older releases only offer the hidden getPackageSizeInfo method, reached by reflection.
                            appListAdapter.context.getPackageManager().getClass()
                                    .getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class)
                                    .invoke(appListAdapter.context.getPackageManager(), packageInfo.packageName,
                                    new AppStatsObserver(appListAdapter, packageInfo, packageManager, systemApp));
                        }
                    }
                } catch (Exception e) {
                    // Any failure in the added branch is only logged, so one bad package leaves
                    // the receiver and the list as they were. This covers a missing package, a
                    // failed size query and a reflection error.
                    AppLog.log("addAppByPackageName: %s", e.toString());
                }
            }
        }
    }

    /**
     * Marks the app as pending uninstall, disables its button and opens the system uninstall dialog.
     */
    public static void bindUninstallButton(AppListFragment fragment, View view, AppInfo app) {
        // The passed view is cast to FancyButton, so callers must hand in that widget type.
        fragment.uninstallButton = (FancyButton) view;
        // The tag holds the package name, so the cancel branch of onActivityResult removes exactly
        // this package from the pending list.
        fragment.uninstallButton.setTag(app.packageName);
        fragment.pendingUninstallPackages.add(app.packageName);

        fragment.uninstallButton.setText(fragment.activity.getString(R.string.uninstalling));
        // The text and enabled state change before the dialog opens. onActivityResult reverses
        // them only on a non-OK result.
        fragment.uninstallButton.setEnabled(false);
        fragment.uninstallApp(app.packageName);
    }

    private void uninstallApp(String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, Uri.fromParts("package", packageName, null));
            // EXTRA_RETURN_RESULT asks the uninstall activity to report back, which delivers a
            // result code for request 1 to onActivityResult.
            intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
            startActivityForResult(intent, 1);
        }
        catch (Exception e) {
            // Any exception while starting the activity is printed and not rethrown to
            // bindUninstallButton.
            e.printStackTrace();
        }
    }
}
