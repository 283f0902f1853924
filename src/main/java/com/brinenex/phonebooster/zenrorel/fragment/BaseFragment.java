/*
 * Serves as the shared base for the screen fragments. E stores the hosting MainActivity and
 * applies the saved locale, G inflates the main option menu, J releases the ButterKnife bindings,
 * and K hides the soft keyboard when a view has focus. Subclasses call setMenuItemsVisible to show
 * only chosen menu items. Clicks on the four feature tiles reach onOtherFunctionClick, which maps
 * the tile to a navigation id and then either shows the permission dialog or shows an ad before
 * navigating.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.l_2;

import ads.AdManager;
import app.util.SystemUtils;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.brinenex.phonebooster.zenrorel.MainActivity;
import com.brinenex.phonebooster.zenrorel.R;

import util.DeviceUtils;

public class BaseFragment extends l_2 {

    /**
     * Each subclass's H sets this from ButterKnife.bind; J calls unbind on it, so it must be set
     * before J runs or a NullPointerException follows.
     */
    public Unbinder unbinder;
    /**
     * Cast from j() in E, which throws ClassCastException if the host is not a MainActivity.
     */
    public MainActivity activity;
    public l_2 fragment;

    public BaseFragment() {
        this.fragment = this;
    }

    @Override
    public void E(Context context) {
        super.E(context);
        activity = (MainActivity) j();
        SystemUtils.applySavedLocale(context);
    }

    @Override
    public void F(Bundle savedInstanceState) {
        super.F(savedInstanceState);
        // Request an options menu for this fragment
        if (!I) {
            I = true;
            if (z() && !A()) {
                z.v();
            }
        }
    }

    @Override
    public void G(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.mnu_main_option, menu);
    }

    @Override
    public void J() {
        unbinder.unbind();
        K = true;
    }

    @Override
    public void K() {
        K = true;
        try {
            // Any exception from the keyboard lookup is caught and ignored, so hiding the keyboard
            // never stops K.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus returns null when no view in the window has focus, and then nothing
            // is hidden.
            if (activity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * An item is shown only if its id is among itemIds: with ids {A} and menu items A and B, A is
     * shown and B is hidden. With no ids, every item is hidden, and duplicate ids have no extra
     * effect.
     */
    public void setMenuItemsVisible(Menu menu, int... itemIds) {
        for (int index = 0; index < menu.size(); index++) {
            MenuItem menuItem = menu.getItem(index);
            boolean visible = false;
            if (itemIds.length != 0) {
                for (int itemId : itemIds) {
                    if (itemId == menuItem.getItemId()) {
                        visible = true;
                        break;
                    }
                }
            }
            menuItem.setVisible(visible);
        }
    }

    @OnClick
    @Optional
    @SuppressLint("NonConstantResourceId")
    public void onOtherFunctionClick(View view) {
        // Stays 0 for any view other than the four tiles, and that 0 then goes on as the
        // destination.
        int actionId = 0;
        switch (view.getId()) {
            case R.id.constraintLayoutJunkCleaner: {
                actionId = R.id.nav_junk_cleaner;
                break;
            }
            case R.id.constraintLayoutCPUCooler: {
                actionId = R.id.nav_cpu_cooler;
                break;
            }
            case R.id.constraintLayoutAppManager: {
                actionId = R.id.nav_app_manager;
                break;
            }
            case R.id.constraintLayoutRamBooster: {
                actionId = R.id.nav_ram_booster;
                break;
            }
        }
        // If either permission is missing, the target is stored in pendingDestination and the dialog is
        // shown instead of navigating.
        if (!DeviceUtils.hasUsageStatsPermission(activity) || !DeviceUtils.hasStoragePermission(activity)) {
            // pendingDestination is a static field on SystemUtils, so every fragment shares the
            // same stored target.
            SystemUtils.pendingDestination = actionId;
            activity.showPermissionDialog();
        } else {
            // Clears any destination left by an earlier click that lacked a permission.
            SystemUtils.pendingDestination = 0;
            // Copied into an effectively final local so the anonymous listener can capture it.
            int dest = actionId;
            activity.showAd(new AdManager.AdEventListener() {
                // Navigation happens only when the ad is dismissed or fails to show; onAdShown and
                // onAdFailedToLoad do nothing here.
                @Override
                public void onAdShown() {

                }

                @Override
                public void onAdFailedToLoad() {

                }

                @Override
                public void onAdFailedToShow() {
                    activity.navigateTo(dest);
                }

                @Override
                public void onAdDismissed() {
                    activity.navigateTo(dest);
                }
            }, false);
        }
    }
}
