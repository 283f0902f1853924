/*
 * Wires the four optional feature tiles (junk cleaner, CPU cooler, app manager and RAM booster) to
 * BaseFragment.onOtherFunctionClick in any layout that contains them. It keeps each view it finds
 * so unbind can detach that view's listener. Subclass bindings call this constructor first and
 * this unbind last.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.brinenex.phonebooster.zenrorel.R;

import binding.ClickListener;

public class BaseFragment_ViewBinding implements Unbinder {

    public BaseFragment target;
    /**
     * Each tile field stays null when the layout lacks that id, and unbind skips the null fields.
     */
    public View appManagerView;
    public View cpuCoolerView;
    public View junkCleanerView;
    public View ramBoosterView;

    public BaseFragment_ViewBinding(final BaseFragment target, View source) {
        this.target = target;

        View view;
        // Uses findViewById rather than a required lookup, so a layout without this tile binds
        // without error; the same pattern repeats for the other three tiles.
        view = source.findViewById(R.id.constraintLayoutJunkCleaner);
        if (view != null) {
            junkCleanerView = view;
            // The listener forwards the clicked view, and onOtherFunctionClick uses its id to pick
            // the destination.
            view.setOnClickListener(new ClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onOtherFunctionClick(clicked);
                }
            });
        }
        view = source.findViewById(R.id.constraintLayoutCPUCooler);
        if (view != null) {
            cpuCoolerView = view;
            view.setOnClickListener(new ClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onOtherFunctionClick(clicked);
                }
            });
        }
        view = source.findViewById(R.id.constraintLayoutAppManager);
        if (view != null) {
            appManagerView = view;
            view.setOnClickListener(new ClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onOtherFunctionClick(clicked);
                }
            });
        }
        view = source.findViewById(R.id.constraintLayoutRamBooster);
        if (view != null) {
            ramBoosterView = view;
            view.setOnClickListener(new ClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onOtherFunctionClick(clicked);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // Nulling target marks the binding as released, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The listeners capture the fragment, so removing them lets the views no longer call back
        // into it once the references are dropped.
        if (junkCleanerView != null) {
            junkCleanerView.setOnClickListener(null);
            junkCleanerView = null;
        }
        if (cpuCoolerView != null) {
            cpuCoolerView.setOnClickListener(null);
            cpuCoolerView = null;
        }
        if (appManagerView != null) {
            appManagerView.setOnClickListener(null);
            appManagerView = null;
        }
        if (ramBoosterView != null) {
            ramBoosterView.setOnClickListener(null);
            ramBoosterView = null;
        }
    }
}
