/*
 * Binds the APK list's recycler view, shimmer layout and empty-list text into an ApkListFragment,
 * on top of what BaseFragment_ViewBinding binds. It also undoes both bindings.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinenex.phonebooster.zenrorel.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import binding.ViewBindingUtils;

/**
 * Extends the base binding with the three views of the APK list.
 */
public class ApkListFragment_ViewBinding extends BaseFragment_ViewBinding {
    public ApkListFragment target;

    public ApkListFragment_ViewBinding(ApkListFragment apkListFragment, View view) {
        // The base binding runs first, so its views are in place before the three
        // fragment-specific ones are added. Each of those goes through findRequiredView and
        // castView with its id and field description.
        super(apkListFragment, view);
        this.target = apkListFragment;
        apkListFragment.recyclerViewApkFileList = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.recyclerViewApkFileList, "field 'recyclerViewApkFileList'"), R.id.recyclerViewApkFileList, "field 'recyclerViewApkFileList'", RecyclerView.class);
        apkListFragment.shimmerFrameLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.shimmerFrameLayout, "field 'shimmerFrameLayout'"), R.id.shimmerFrameLayout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        apkListFragment.textViewTrashEmpty = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.textViewTrashEmpty, "field 'textViewTrashEmpty'"), R.id.textViewTrashEmpty, "field 'textViewTrashEmpty'", TextView.class);
    }

    @Override // com.brinenex.phonebooster.zenrorel.fragment.BaseFragment_ViewBinding, butterknife.Unbinder
    public void unbind() {
        ApkListFragment apkListFragment = this.target;
        if (apkListFragment != null) {
            this.target = null;
            apkListFragment.recyclerViewApkFileList = null;
            apkListFragment.shimmerFrameLayout = null;
            apkListFragment.textViewTrashEmpty = null;
            // The base class is unbound only after this class's own fields are cleared, reversing
            // the construction order. The return keeps this path away from the throw below.
            super.unbind();
            return;
        }
        // Reached when unbind is called again after target was cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
