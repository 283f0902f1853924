/*
 * Every activity that extends this class has its views bound each time it sets a layout, and the
 * unbinder from that binding is kept for later release.
 */
package com.brinenex.phonebooster.zenrorel;

import android.widget.Toolbar;

import base.ActivityHost;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's activities: binds the views (the toolbar here) as soon as the content view is set.
 */
public class BaseActivity extends ActivityHost {
    @BindView
    public Toolbar toolbar;
    public String screenTitle;
    public Unbinder unbinder;

    /**
     * Binding has to come after super.setContentView, because the views only exist once the layout
     * is inflated. Each call binds again and replaces the stored unbinder.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        unbinder = ButterKnife.bind(this);
    }
}
