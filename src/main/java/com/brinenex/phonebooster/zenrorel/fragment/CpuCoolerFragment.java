/*
 * Shows the CPU cooling screen. E loads the gear and fade-in animations, and H inflates and binds
 * the layout. V hides the cooled-down panel, starts the ripple and gear animations and loads a
 * native ad into the small ad layout. V then stores the current time under the last cool-down key
 * and posts CoolingDoneRunnable for this fragment after six seconds.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brinenex.phonebooster.zenrorel.R;
import com.skyfishjy.library.RippleBackground;

import task.CoolingDoneRunnable;

import util.SharedPrefs;

/**
 * Plays the cooling animation, saves the cool-down time and schedules CoolingDoneRunnable.
 */
@SuppressLint("NonConstantResourceId")
public class CpuCoolerFragment extends BaseFragment {

    @BindView(R.id.rippleBackground)
    public RippleBackground rippleBackground;

    @BindView(R.id.imageViewCycling)
    public ImageView imageViewCycling;

    @BindView(R.id.nestedSvCooledDown)
    public NestedScrollView nestedSvCooledDown;

    @BindView(R.id.linearLayoutSmallAd)
    public LinearLayout linearLayoutSmallAd;

    /**
     * Both are loaded in E with the context passed to it, so they exist before V starts the gear
     * animation.
     */
    public Animation fadeInAnimation;
    public Animation gearAnimation;

    @Override
    public void E(Context context) {
        super.E(context);
        gearAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_gear);
        fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_fade_in);
    }

    @Override
    public View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cpu_cooler, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void O(Menu menu) {
        // Passing no ids hides every menu item on this screen.
        setMenuItemsVisible(menu);
    }

    @Override
    public void V(View view, Bundle savedInstanceState) {
        // INVISIBLE keeps the panel's space in the layout while it is hidden, unlike GONE.
        nestedSvCooledDown.setVisibility(View.INVISIBLE);
        // Start the ripple animation if it has not been started yet
        if (!rippleBackground.p) {
            for (RippleBackground.a_2 rippleView : rippleBackground.t) {
                rippleView.setVisibility(View.VISIBLE);
            }
            rippleBackground.q.start();
            // Setting p only after the views are shown and q.start() has run keeps this block from
            // running again on a later V with the same RippleBackground.
            rippleBackground.p = true;
        }
        imageViewCycling.startAnimation(gearAnimation);

        activity.adManager.loadNativeAd(linearLayoutSmallAd, true);

        // Milliseconds since the epoch, saved as a long under a fixed key, so the stored value
        // reflects the last time V ran.
        long currentTime = System.currentTimeMillis();
        SharedPrefs.saveLong(activity, "shared.pref.last.cpu.cool.down.time", currentTime);
        // The Handler uses the calling thread's looper. CoolingDoneRunnable holds this fragment for
        // 6000 ms (6 s), even if the view is destroyed sooner.
        new Handler().postDelayed(new CoolingDoneRunnable(this), 6000);
    }
}
