/*
 * Shows memory usage and starts a cleaning run. After the view is created, it loads a native ad
 * into the small ad slot and fills the memory texts and the circular gauge from DeviceUtils,
 * asking for permissions if usage or storage access is missing. The clean button shows an ad
 * first; once the ad is dismissed or fails, cleanMemory opens a full-screen dialog and runs a
 * RamBooster job. That job's RamBoosterCallback receives the fragment, the dialog, its decor view
 * and the start time. Three animations and a pixel margin are prepared on attach.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import at.grabner.circleprogress.CircleProgressView;

import com.brinenex.phonebooster.zenrorel.R;

import app.zenrorel.listeners.RamBoosterDismissListener;
import app.zenrorel.listeners.RamBoosterCallback;

import app.junk.AsyncRunner;
import app.junk.RamBooster;

import ads.AdManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import util.DeviceUtils;
import util.DialogUtil;
import util.DimensionUtils;
import util.FileSizeFormatter;

@SuppressLint("NonConstantResourceId")
public class RamBoosterFragment extends BaseFragment {

    @BindView(R.id.circleProgressView)
    public CircleProgressView circleProgressView;
    @BindView(R.id.textViewMemAvailable)
    public TextView textViewMemAvailable;
    @BindView(R.id.textViewMemUsed)
    public TextView textViewMemUsed;
    @BindView(R.id.linearLayoutSmallAd)
    public LinearLayout linearLayoutSmallAd;

    public List<ImageView> checkImages = new ArrayList<>();

    public LinearLayout smallAdHolder;
    public int marginPx;

    public Animation gearAnimation;
    public Animation fadeOutAnimation;
    public Animation fadeInAnimation;

    /**
     * There is one runner per fragment, and every cleaning run goes through this same instance.
     */
    public AsyncRunner<Long[]> memoryLoader = new AsyncRunner<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ram_booster, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The ad is requested before the memory figures are filled in.
        activity.adManager.loadNativeAd(linearLayoutSmallAd, true);
        updateMemoryInfo();
    }

    public final void updateMemoryInfo() {
        // Any exception, including one from a memInfo array shorter than two, is dropped and ends
        // the update at the step where it happened.
        try {
            // Index 0 is used as the total and index 1 as the available amount; for example,
            // {4000, 1000} gives 3000 used and 75.0 percent.
            long[] memInfo = DeviceUtils.getMemoryInfo(activity);
            long usedMem = memInfo[0] - memInfo[1];
            // The division is done in float, so a total of zero yields NaN or an infinity rather
            // than an exception.
            float usedPerc = usedMem * 100f / memInfo[0];

            textViewMemAvailable.setText(FileSizeFormatter.formatFileSize(activity, memInfo[1]));
            // The __used string resource receives two arguments: the formatted used size, then the
            // formatted total.
            textViewMemUsed.setText(activity.getString(R.string.__used, FileSizeFormatter.formatFileSize(activity, usedMem), FileSizeFormatter.formatFileSize(activity, memInfo[0])));
            circleProgressView.setValueAnimated(usedPerc);

            // The permission dialog opens when either permission is missing, and it opens again on
            // every refresh until both are granted.
            if (!DeviceUtils.hasUsageStatsPermission(activity) || !DeviceUtils.hasStoragePermission(activity)) {
                activity.showPermissionDialog();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Runs through the listener in RamBoosterFragment_ViewBinding. Cleaning starts only when the
     * ad is dismissed or could not be loaded or shown, never while it is on screen.
     */
    @OnClick(R.id.fancyButtonCleanMemoryNow)
    public void onCleanMemoryNowClick() {
        activity.showAd(new AdManager.AdEventListener() {
            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdFailedToShow() {
                cleanMemory(RamBoosterFragment.this);
            }

            @Override
            public void onAdFailedToLoad() {
                cleanMemory(RamBoosterFragment.this);
            }

            @Override
            public void onAdDismissed() {
                cleanMemory(RamBoosterFragment.this);
            }
        }, false);
    }

    /**
     * The method is static and takes the fragment explicitly, which is why the anonymous ad
     * listener passes RamBoosterFragment.this.
     */
    public static void cleanMemory(RamBoosterFragment fragment) {
        try {
            // Taken before the dialog is built, so the callback receives the moment cleaning
            // began.
            long startTime = System.currentTimeMillis();

            Dialog dialog = DialogUtil.createFullscreenDialog(fragment.activity, R.layout.dialog_ram_booster, true);
            View decorView = dialog.getWindow().getDecorView();
            // Hides the navigation bar in sticky immersive mode: a swipe shows it briefly, and
            // then it hides again.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            // The dismiss listener is a shared singleton, so it is given no reference to this
            // fragment or dialog.
            dialog.setOnDismissListener(RamBoosterDismissListener.INSTANCE);

            fragment.memoryLoader.execute(new RamBooster(),
                    new RamBoosterCallback(fragment, dialog, decorView, startTime));

        } catch (Exception e) {

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The animations are loaded from the passed context each time the fragment attaches.
        gearAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_gear);
        fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_fade_out);
        fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_fade_in);

        // The 18 dp margin is converted to pixels once here, using the activity field rather than
        // the context argument.
        marginPx = DimensionUtils.dpToPx(activity, 18);
    }

    @Override
    public void O(Menu menu) {
        setMenuItemsVisible(menu);
    }

    /**
     * Adds nothing to the base behaviour.
     */
    @Override
    public void R() {
        super.R();
    }
}
