/*
 * Drives an optimizing screen. Once the view exists, it starts an animated GIF and hides the
 * completion text, the done button and four result rows. It then runs a RamBooster job on an
 * AsyncRunner and passes this fragment itself to OptimizingLoadCallback, so that callback can
 * reach the public view fields bound here. Pressing done asks the activity to show an ad and goes
 * back once the ad is dismissed or cannot be loaded or shown.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brinenex.phonebooster.zenrorel.R;

import app.zenrorel.listeners.OptimizingLoadCallback;

import ads.AdManager;

import app.junk.AsyncRunner;
import app.junk.RamBooster;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import imageloader.ImageLoader;
import imageloader.ImageRequestManager;

import mehdi.sakout.fancybuttons.FancyButton;

import gif.GifDrawable;

/**
 * The lint suppression covers the resource-id constants used inside the BindView and OnClick
 * annotations throughout the class.
 */
@SuppressLint("NonConstantResourceId")
public class OptimizingFragment extends BaseFragment {

    /**
     * Every BindView field is filled by OptimizingFragment_ViewBinding when onCreateView binds,
     * and set back to null when that binding is unbound, so none may be read outside that window.
     */
    @BindView(R.id.gifImageView)
    public ImageView gifImageView;
    @BindView(R.id.textViewOptimizingMsg)
    public TextView textViewOptimizingMsg;
    @BindView(R.id.textViewOptimized)
    public TextView textViewOptimized;
    @BindView(R.id.linearLayoutBgApps)
    public LinearLayout linearLayoutBgApps;
    @BindView(R.id.linearLayoutMalwareApps)
    public LinearLayout linearLayoutMalwareApps;
    @BindView(R.id.linearLayoutHighBattery)
    public LinearLayout linearLayoutHighBattery;
    @BindView(R.id.linearLayoutCrashApps)
    public LinearLayout linearLayoutCrashApps;

    /**
     * These are bound in four numbered groups of check image, progress bar and text view; this
     * class itself only binds them and sets none of them.
     */
    @BindView(R.id.imageViewChecked1)
    public ImageView imageViewChecked1;
    @BindView(R.id.imageViewChecked2)
    public ImageView imageViewChecked2;
    @BindView(R.id.imageViewChecked3)
    public ImageView imageViewChecked3;
    @BindView(R.id.imageViewChecked4)
    public ImageView imageViewChecked4;
    @BindView(R.id.progress1)
    public ProgressBar progress1;
    @BindView(R.id.progress2)
    public ProgressBar progress2;
    @BindView(R.id.progress3)
    public ProgressBar progress3;
    @BindView(R.id.progress4)
    public ProgressBar progress4;
    @BindView(R.id.textView1)
    public TextView textView1;
    @BindView(R.id.textView2)
    public TextView textView2;
    @BindView(R.id.textView3)
    public TextView textView3;
    @BindView(R.id.textView4)
    public TextView textView4;
    @BindView(R.id.fancyButtonDone)
    public FancyButton fancyButtonDone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it, because the fragment manager adds the
        // returned view to the container itself.
        View view = inflater.inflate(R.layout.fragment_optimizing, container, false);
        // Binding fills the annotated fields and wires the done-button click; the returned
        // unbinder is kept in the inherited field so the bindings can be cleared later.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            // The GIF loads from a raw resource with the shared GIF options before the widgets are
            // hidden and the RamBooster job is started. Everything sits in one try, so an
            // exception at any step skips every later step, including starting the job, and is
            // dropped.
            ImageLoader.with(this).as(GifDrawable.class).apply(ImageRequestManager.GIF_OPTIONS)
                    .load(R.raw.battery_animation_2).into(gifImageView);
            // These use INVISIBLE rather than GONE, so the layout keeps their space while the job
            // runs and nothing shifts when they are shown.
            textViewOptimized.setVisibility(View.INVISIBLE);
            fancyButtonDone.setVisibility(View.INVISIBLE);
            linearLayoutBgApps.setVisibility(View.INVISIBLE);
            linearLayoutMalwareApps.setVisibility(View.INVISIBLE);
            linearLayoutHighBattery.setVisibility(View.INVISIBLE);
            linearLayoutCrashApps.setVisibility(View.INVISIBLE);

            (new AsyncRunner<Long[]>()).execute(
                    new RamBooster(),
                    new OptimizingLoadCallback(this)
            );
        } catch (Exception e) {

        }
    }

    /**
     * Runs through the listener installed by OptimizingFragment_ViewBinding. Nothing happens in
     * onAdShown, and the activity goes back only on one of the three ending events, so leaving
     * waits until the ad is closed.
     */
    @OnClick(R.id.fancyButtonDone)
    public void onDoneClick() {
        activity.showAd(new AdManager.AdEventListener() {
            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdFailedToShow() {
                activity.onBackPressed();
            }

            @Override
            public void onAdFailedToLoad() {
                activity.onBackPressed();
            }

            @Override
            public void onAdDismissed() {
                activity.onBackPressed();
            }
        }, false);
    }

    /**
     * Adds nothing to the base attach behaviour.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Menu visibility is left entirely to the shared base helper.
     */
    @Override
    public void O(Menu menu) {
        setMenuItemsVisible(menu);
    }
}
