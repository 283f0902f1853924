/*
 * Runs the junk-cleaner screen: it scans storage for cleanable items, shows their sizes in
 * expandable lists, and on request plays a cleaning animation in a fullscreen dialog. onAttach
 * prepares two fade animations and a pixel offset, onCreateView inflates and binds the views, and
 * onViewCreated configures the four lists and the two file adapters before calling loadJunkData.
 * loadJunkData fills the storage bar, resets the size totals and starts five background tasks
 * whose callbacks receive this fragment, and onScanTaskFinished counts finished scans and
 * re-enables Clean Now at zero. Cleaning goes through an ad first and then showCleaningDialog,
 * which gathers the selected items from both file adapters.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrorel.listeners.ApkCleanCallback;
import app.zenrorel.listeners.ButtonFadeInListener;
import app.zenrorel.listeners.DialogButtonClickListener;
import app.zenrorel.listeners.DownloadedCleanCallback;
import app.zenrorel.listeners.HeadToggleListener;
import app.zenrorel.listeners.JunkCleanerAnimRunnable;
import app.zenrorel.listeners.JunkCleanerCheckedListener;
import app.zenrorel.listeners.JunkCleanerDownloadListener;
import app.zenrorel.listeners.JunkCleanerSizeListener;
import app.zenrorel.listeners.ResidualSizeCallback;
import app.zenrorel.listeners.SystemCacheLoadCallback;
import app.zenrorel.listeners.TrashSizeCallback;
import app.zenrorel.listeners.UsedStorageBarRunnable;
import app.zenrorel.listeners.ViewSwapAnimationListener;

import app.junk.ApkFileLoader;
import app.junk.AppCacheScanTask;
import app.junk.AsyncRunner;
import app.junk.FileScanner;
import app.junk.JunkSizeCalculator;
import app.junk.TrashSizeTask;

import ads.AdManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinenex.phonebooster.zenrorel.R;
import com.brinenex.phonebooster.zenrorel.adapter.AppCachedListAdapter;
import com.brinenex.phonebooster.zenrorel.adapter.FileListAdapter;
import com.gmclib.view.WrapContentLinearLayoutManager;

import model.AppInfo;

import ui.SystemCacheSetupRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import mehdi.sakout.fancybuttons.FancyButton;

import util.DeviceUtils;
import util.DialogUtil;
import util.DimensionUtils;
import util.FileSizeFormatter;
import util.StringFormatter;

@SuppressLint("NonConstantResourceId")
@SuppressWarnings({"unchecked", "rawtypes"})
public class JunkCleanerFragment extends BaseFragment {
    @BindView
    public LinearLayout linearLayoutUsedPartList, linearLayoutSmallAd;
    @BindView
    public RecyclerView recyclerViewCacheApp, recyclerViewApkFile, recyclerViewDownloadedFile, recyclerViewTrashFile;
    @BindView
    public ImageView imageViewHeadSystemCache, imageViewHeadApkFile, imageViewHeadDownloaded, imageViewHeadTrash;
    @BindView
    public CheckBox checkBoxApkAll, checkBoxDownloadedAll, checkBoxTrashAll;
    @BindView
    public TextView textViewStoragePercent, textViewUsedStorage, textViewTotalStorage, textViewTotalJunkCacheSize, textViewSystemCacheValue, textViewResidualFileValue, textViewApkFileValue, textViewTrashValue, textViewDownloadedValue;
    @BindView
    public FancyButton fancyButtonCleanNow;
    @BindView
    public NestedScrollView nestedScrollView;
    @BindView
    public View viewStorageUsed;

    // Head arrows in the order system cache, APK, downloaded, trash; filled in onViewCreated after
    // the views are bound.
    public ImageView[] headIcons;
    public AppCachedListAdapter cachedAppAdapter;
    public FileListAdapter apkFileAdapter, downloadedFileAdapter;
    // Loaded once in onAttach and shared by every cleaning dialog; showCleaningDialog replaces
    // their listeners each time it runs.
    public Animation fadeInAnimation, fadeOutAnimation;

    public int offsetPx, scanCount;
    // Running size totals per junk category; loadJunkData resets the cache, APK, downloaded and
    // trash totals to zero before rescanning.
    public Long cacheSize = 0L;
    public long apkSize = 0L, downloadedSize = 0L, trashSize = 0L, residualSize = 0L;
    // Number of scans still in flight: loadJunkData sets it to 5, and onScanTaskFinished
    // decrements it under a lock.
    public Integer pendingScanCount = 0;
    // Tags stored on the head arrows to record their state; toggleListVisibility compares against
    // expandedTag with equals, so the tag must be one of these two strings.
    public final String expandedTag = String.valueOf(R.drawable.ic_expand_less), collapsedTag = String.valueOf(R.drawable.ic_expand_more);
    // Passed to the app cache scan task each time loadJunkData runs; the field is final, so every
    // scan receives the same list object.
    public final List<PackageInfo> installedPackages = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The animations need a Context, so they are loaded here; they must exist before
        // showCleaningDialog sets listeners on them.
        fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_fade_out);
        fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_fade_in);
        offsetPx = DimensionUtils.dpToPx(context, 36);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_junk_cleaner, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void O(Menu menu) {
        setMenuItemsVisible(menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // RecyclerView initial layout setting
        recyclerViewCacheApp.setLayoutManager(new WrapContentLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerViewApkFile.setLayoutManager(new WrapContentLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerViewDownloadedFile.setLayoutManager(new WrapContentLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerViewTrashFile.setLayoutManager(new WrapContentLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        // onViewCreated runs on the UI thread, so runOnUiThread executes this setup immediately,
        // before headIcons and the file adapters below are assigned.
        activity.runOnUiThread(new SystemCacheSetupRunnable(this));
        headIcons = new ImageView[] { imageViewHeadSystemCache, imageViewHeadApkFile, imageViewHeadDownloaded, imageViewHeadTrash };

        // apkFileAdapter initializing
        apkFileAdapter = new FileListAdapter(activity, new ArrayList<>());
        // Selection changes in the APK list are reported to JunkCleanerSizeListener, which is
        // given this fragment.
        apkFileAdapter.itemSelector = new JunkCleanerSizeListener(this);
        recyclerViewApkFile.setAdapter(apkFileAdapter);
        imageViewHeadApkFile.setImageResource(R.drawable.ic_expand_less);   // initially all are displayed
        // toggleListVisibility reads the tag rather than the image, so the two must be set
        // together.
        imageViewHeadApkFile.setTag(expandedTag);
        // The index passed to HeadToggleListener and JunkCleanerCheckedListener picks the section:
        // 0 here for APK files and 1 below for downloads.
        imageViewHeadApkFile.setOnClickListener(new HeadToggleListener(this, 0));
        checkBoxApkAll.setOnCheckedChangeListener(new JunkCleanerCheckedListener(this, 0));

        // Downloaded file adapter initializing
        downloadedFileAdapter = new FileListAdapter(activity, new ArrayList<>());
        downloadedFileAdapter.itemSelector = new JunkCleanerDownloadListener(this);
        recyclerViewDownloadedFile.setAdapter(downloadedFileAdapter);
        imageViewHeadDownloaded.setImageResource(R.drawable.ic_expand_less);   // initially all are displayed
        imageViewHeadDownloaded.setTag(expandedTag);
        imageViewHeadDownloaded.setOnClickListener(new HeadToggleListener(this, 1));
        checkBoxDownloadedAll.setOnCheckedChangeListener(new JunkCleanerCheckedListener(this, 1));

        // Started last, once the lists, adapters and head listeners are in place.
        loadJunkData();
    }

    public final void loadJunkData() {
        activity.adManager.loadNativeAd(linearLayoutSmallAd, true);
        // Storage usage figures and bar
        long[] storageInfo = DeviceUtils.getStorageInfo(3);
        // Used space is element 0 minus element 2 of the storage info; with 64 GB at index 0 and
        // 16 GB at index 2, used is 48 GB and the percentage 75.
        long usedStorage = storageInfo[0] - storageInfo[2];
        // The float cast makes this a floating-point division, so the fraction is kept: 48.6 of 64
        // gives 75.9375 before formatting.
        float usedStoragePercent = (float) 100 * usedStorage / storageInfo[0];

        textViewStoragePercent.setText(StringFormatter.format("%.0f", usedStoragePercent));
        textViewUsedStorage.setText(FileSizeFormatter.formatFileSize(activity, usedStorage));
        textViewTotalStorage.setText(FileSizeFormatter.formatFileSize(activity, storageInfo[0]));
        // Posted to the container, so the bar update runs from the UI message queue after this
        // method returns rather than inline.
        linearLayoutUsedPartList.post(new UsedStorageBarRunnable(this, usedStoragePercent));

        // check app cache, apk file size and show them
        cacheSize = 0L;
        apkSize = 0L;
        downloadedSize = 0L;
        trashSize = 0L;

        // Number of scans still running
        pendingScanCount = 5;
        // The button stays disabled with the scanning label until onScanTaskFinished brings the
        // count to zero.
        fancyButtonCleanNow.setEnabled(false);
        fancyButtonCleanNow.setText(activity.getString(R.string.scanning));

        // Each AsyncRunner pairs a task with a callback built on this fragment. The five execute
        // calls must stay in step with the count of 5 above if each callback reports through
        // onScanTaskFinished; otherwise the button is re-enabled too early or never.
        new AsyncRunner<>().execute(new AppCacheScanTask(activity, installedPackages, true), new SystemCacheLoadCallback(this));
        new AsyncRunner<>().execute(new ApkFileLoader(activity), new ApkCleanCallback(this));
        new AsyncRunner<>().execute(new JunkSizeCalculator(activity), new ResidualSizeCallback(this));
        new AsyncRunner<>().execute(new FileScanner(activity), new DownloadedCleanCallback(this));
        new AsyncRunner<>().execute(new TrashSizeTask(activity), new TrashSizeCallback(this));
        // Resets the scroll position to the top on every load.
        nestedScrollView.scrollTo(0, 0);
    }

    // Flips one section between expanded and collapsed, based on the tag on its arrow; a collapsed
    // list is GONE, so it takes no space. The image must carry a non-null tag, or getTag().equals
    // throws.
    public final void toggleListVisibility(RecyclerView recyclerView, ImageView imageView) {
        if (imageView.getTag().equals(expandedTag)) {
            imageView.setImageResource(R.drawable.ic_expand_more);
            imageView.setTag(collapsedTag);
            recyclerView.setVisibility(View.GONE);
        } else {
            imageView.setImageResource(R.drawable.ic_expand_less);
            imageView.setTag(expandedTag);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick
    public void onCleanNowClick() {
        // The dialog opens when the ad is dismissed, fails to load or fails to show. Nothing
        // happens in onAdShown itself, so after a shown ad the dialog waits for onAdDismissed.
        activity.showAd(new AdManager.AdEventListener() {
            @Override
            public void onAdShown() {
                // no thing todo
            }
            @Override
            public void onAdFailedToShow() {
                showCleaningDialog(JunkCleanerFragment.this);
            }
            @Override
            public void onAdFailedToLoad() {
                showCleaningDialog(JunkCleanerFragment.this);
            }
            @Override
            public void onAdDismissed() {
                showCleaningDialog(JunkCleanerFragment.this);
            }
        }, false);
    }

    // Builds and shows the cleaning dialog, then hands its views to helper listeners; the fragment
    // is checked for null at once.
    public static void showCleaningDialog(JunkCleanerFragment fragment) {
        Objects.requireNonNull(fragment);
        // Taken before the dialog is built and later passed to JunkCleanerAnimRunnable along with
        // the other pieces.
        final long startTime = System.currentTimeMillis();
        final Dialog dialogCleaningProgress = DialogUtil.createFullscreenDialog(fragment.activity, R.layout.dialog_junk_cleaner, true);

        View decorView = dialogCleaningProgress.getWindow().getDecorView();
        // Hides the navigation bar in sticky immersive mode; the same decor view goes to the Done
        // button's listener.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        dialogCleaningProgress.show();

        final LinearLayout linearLayoutMediumAd = dialogCleaningProgress.findViewById(R.id.linearLayoutMediumAd);
        fragment.activity.adManager.loadNativeAd(linearLayoutMediumAd, false);

        final ConstraintLayout constraintLayoutEffect = dialogCleaningProgress.findViewById(R.id.constraintLayoutEffect);
        // The dialog starts in the effect state: effect layout visible, completed layout gone, and
        // the Done button invisible but still occupying its space.
        constraintLayoutEffect.setVisibility(View.VISIBLE);
        final ImageView imageViewTrashBin = dialogCleaningProgress.findViewById(R.id.imageViewTrashBin);

        final ConstraintLayout constraintLayoutCompleted = dialogCleaningProgress.findViewById(R.id.constraintLayoutCompleted);
        constraintLayoutCompleted.setVisibility(View.GONE);
        final TextView textViewCompletedMsg = dialogCleaningProgress.findViewById(R.id.textViewCompletedMsg);
        final FancyButton btnDone = dialogCleaningProgress.findViewById(R.id.btnDone);
        btnDone.setVisibility(View.INVISIBLE);
        btnDone.setOnClickListener(new DialogButtonClickListener(fragment, decorView, dialogCleaningProgress));

        // get selected list
        final List<AppInfo> selectedApks = new ArrayList<>();
        List<AppInfo> listReceived;
        if (fragment.apkFileAdapter != null) {
            listReceived = fragment.apkFileAdapter.getSelectedApps();
            if (!listReceived.isEmpty()) selectedApks.addAll(listReceived);
        }
        if (fragment.downloadedFileAdapter != null) {
            listReceived = fragment.downloadedFileAdapter.getSelectedApps();
            if (!listReceived.isEmpty()) selectedApks.addAll(listReceived);
        }

        // These listeners replace any set by an earlier dialog on the shared animations, so each
        // animation now refers to this dialog's views.
        fragment.fadeOutAnimation.setAnimationListener(new ViewSwapAnimationListener(fragment, constraintLayoutEffect, constraintLayoutCompleted));
        fragment.fadeInAnimation.setAnimationListener(new ButtonFadeInListener(fragment, btnDone));

        // Posted so that the animation runnable starts from the UI queue after this method
        // returns; it gets the effect layout, trash icon, selected items, message view and start
        // time.
        constraintLayoutEffect.post(new JunkCleanerAnimRunnable(fragment, constraintLayoutEffect, imageViewTrashBin, selectedApks, textViewCompletedMsg, startTime));
    }

    // Called once per finished scan. With pendingScanCount at 5, the first four calls only
    // decrement; the fifth brings it to 0 and restores the enabled Clean Now button. The <= test
    // also covers extra calls that go past zero.
    public static void onScanTaskFinished(JunkCleanerFragment fragment) {
        synchronized (fragment.pendingScanCount) {
            fragment.pendingScanCount--;
            if (fragment.pendingScanCount <= 0) { // All async done
                fragment.fancyButtonCleanNow.setEnabled(true);
                fragment.fancyButtonCleanNow.setText(fragment.activity.getString(R.string.clean_now));
            }
        }
    }
}
