/*
 * Lists the APK files found on the device and keeps their install state current. onViewCreated
 * runs ApkFileLoader on AsyncRunner, and the result arrives through ApkListCallback. A
 * PackageChangeReceiver, registered from onAttach until onDetach, hears package additions and
 * removals. It passes the bare package name to the adapter's updateInstallButton once the adapter
 * exists. onPause and onResume drive the shimmer placeholder.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.junk.ApkFileLoader;
import app.junk.AsyncRunner;
import app.zenrorel.listeners.ApkListCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brinenex.phonebooster.zenrorel.R;
import com.brinenex.phonebooster.zenrorel.adapter.ApkListAdapter;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.gmclib.view.WrapContentLinearLayoutManager;

/**
 * Fragment listing the APK files found on the device.
 */
@SuppressLint("NonConstantResourceId")
public class ApkListFragment extends BaseFragment {

    /**
     * Stays null until the scan's callback assigns it. The receiver checks for null, so broadcasts
     * that arrive before then are dropped.
     */
    public ApkListAdapter adapter;
    public PackageChangeReceiver packageReceiver;

    @BindView(R.id.textViewTrashEmpty)
    public TextView textViewTrashEmpty;

    @BindView(R.id.recyclerViewApkFileList)
    public RecyclerView recyclerViewApkFileList;

    @BindView(R.id.shimmerFrameLayout)
    public ShimmerFrameLayout shimmerFrameLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apk_files, container, false);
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
        // Registered on the host activity after super.onAttach. The package data scheme makes the
        // intent data carry the affected package name. The matching unregister happens in
        // onDetach.
        activity.registerReceiver(packageReceiver, filter);
    }

    @Override
    public void onDetach() {
        // Unregisters before the fragment is detached, pairing with the registration in onAttach.
        activity.unregisterReceiver(packageReceiver);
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

        // d() is called only while the shimmer layout is still visible, so coming back after it
        // was hidden leaves it untouched.
        if (shimmerFrameLayout.getVisibility() == View.VISIBLE) {
            shimmerFrameLayout.d();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        recyclerViewApkFileList.setLayoutManager(new WrapContentLinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        // The layout manager is set first. The load then runs through AsyncRunner, and its result
        // reaches this fragment only via ApkListCallback, which is handed this fragment.
        new AsyncRunner<>().execute(new ApkFileLoader(activity), new ApkListCallback(this));
    }

    public class PackageChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String dataString = intent.getDataString();
            // A data string such as 'package:com.example.app' is cut after its first colon to
            // 'com.example.app'. One without a colon is used as it is.
            if (dataString != null && dataString.contains(":")) {
                dataString = dataString.substring(dataString.indexOf(":") + 1);
            }

            if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                // A new package was installed onto this device.
                if (dataString != null && adapter != null) {
                    // True for an installed package, false for a removed one. Both calls use the
                    // adapter field, which ApkListCallback assigns when the scan ends.
                    adapter.updateInstallButton(dataString, true);
                }
            }
            else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
                // An existing package was removed from this device.
                if (dataString != null && adapter != null) {
                    adapter.updateInstallButton(dataString, false);
                }
            }
        }
    }
}
