/*
 * Binds the junk-cleaner screen's views to JunkCleanerFragment's fields and wires its clean-now
 * button. The constructor runs the base binding first. It then looks up each view in source by id,
 * casts it to the field's type and stores it on the target. The button's view is also kept in
 * viewFancyButtonCleanNow so its click listener can be removed later. unbind() reverses this: it
 * may run only once, clears every bound field and the listener, and then hands over to the base
 * class.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.brinenex.phonebooster.zenrorel.R;

import mehdi.sakout.fancybuttons.FancyButton;

import binding.ClickListener;
import binding.ViewBindingUtils;

/**
 * One instance serves one fragment and one inflated view, from construction until unbind().
 */
public class JunkCleanerFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and set to null in unbind(); unbind() uses that null as its
   * already-cleared check.
   */
  public JunkCleanerFragment target;

  /**
   * The clean-now button as a plain View, kept apart from target.fancyButtonCleanNow so that
   * unbind() can still detach its listener after nulling the target's field.
   */
  public View viewFancyButtonCleanNow;

  /**
   * source must hold a view for each id looked up below; each lookup is a required one and gets a
   * description naming the field it fills.
   */
  public JunkCleanerFragment_ViewBinding(final JunkCleanerFragment target, View source) {
    // The base binding runs before any field of this class is filled.
    super(target, source);

    this.target = target;

    View view;
    target.nestedScrollView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'"), R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.textViewStoragePercent = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewStoragePercent, "field 'textViewStoragePercent'"), R.id.textViewStoragePercent, "field 'textViewStoragePercent'", TextView.class);
    target.textViewUsedStorage = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewUsedStorage, "field 'textViewUsedStorage'"), R.id.textViewUsedStorage, "field 'textViewUsedStorage'", TextView.class);
    target.textViewTotalStorage = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewTotalStorage, "field 'textViewTotalStorage'"), R.id.textViewTotalStorage, "field 'textViewTotalStorage'", TextView.class);
    target.linearLayoutUsedPartList = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.linearLayoutUsedPartList, "field 'linearLayoutUsedPartList'"), R.id.linearLayoutUsedPartList, "field 'linearLayoutUsedPartList'", LinearLayout.class);
    // viewStorageUsed is stored as a plain View, so unlike its neighbours it goes through no cast.
    target.viewStorageUsed = ViewBindingUtils.findRequiredView(source, R.id.viewStorageUsed, "field 'viewStorageUsed'");
    target.textViewTotalJunkCacheSize = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewTotalJunkCacheSize, "field 'textViewTotalJunkCacheSize'"), R.id.textViewTotalJunkCacheSize, "field 'textViewTotalJunkCacheSize'", TextView.class);
    target.imageViewHeadSystemCache = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.imageViewHeadSystemCache, "field 'imageViewHeadSystemCache'"), R.id.imageViewHeadSystemCache, "field 'imageViewHeadSystemCache'", ImageView.class);
    target.recyclerViewCacheApp = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.recyclerViewCacheApp, "field 'recyclerViewCacheApp'"), R.id.recyclerViewCacheApp, "field 'recyclerViewCacheApp'", RecyclerView.class);
    target.textViewSystemCacheValue = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewSystemCacheValue, "field 'textViewSystemCacheValue'"), R.id.textViewSystemCacheValue, "field 'textViewSystemCacheValue'", TextView.class);
    target.imageViewHeadApkFile = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.imageViewHeadApkFile, "field 'imageViewHeadApkFile'"), R.id.imageViewHeadApkFile, "field 'imageViewHeadApkFile'", ImageView.class);
    target.textViewApkFileValue = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewApkFileValue, "field 'textViewApkFileValue'"), R.id.textViewApkFileValue, "field 'textViewApkFileValue'", TextView.class);
    target.recyclerViewApkFile = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.recyclerViewApkFile, "field 'recyclerViewApkFile'"), R.id.recyclerViewApkFile, "field 'recyclerViewApkFile'", RecyclerView.class);
    target.checkBoxApkAll = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.checkBoxApkAll, "field 'checkBoxApkAll'"), R.id.checkBoxApkAll, "field 'checkBoxApkAll'", CheckBox.class);
    target.textViewResidualFileValue = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewResidualFileValue, "field 'textViewResidualFileValue'"), R.id.textViewResidualFileValue, "field 'textViewResidualFileValue'", TextView.class);
    target.imageViewHeadDownloaded = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.imageViewHeadDownloaded, "field 'imageViewHeadDownloaded'"), R.id.imageViewHeadDownloaded, "field 'imageViewHeadDownloaded'", ImageView.class);
    target.textViewDownloadedValue = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewDownloadedValue, "field 'textViewDownloadedValue'"), R.id.textViewDownloadedValue, "field 'textViewDownloadedValue'", TextView.class);
    target.checkBoxDownloadedAll = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.checkBoxDownloadedAll, "field 'checkBoxDownloadedAll'"), R.id.checkBoxDownloadedAll, "field 'checkBoxDownloadedAll'", CheckBox.class);
    target.recyclerViewDownloadedFile = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.recyclerViewDownloadedFile, "field 'recyclerViewDownloadedFile'"), R.id.recyclerViewDownloadedFile, "field 'recyclerViewDownloadedFile'", RecyclerView.class);
    target.imageViewHeadTrash = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.imageViewHeadTrash, "field 'imageViewHeadTrash'"), R.id.imageViewHeadTrash, "field 'imageViewHeadTrash'", ImageView.class);
    target.textViewTrashValue = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewTrashValue, "field 'textViewTrashValue'"), R.id.textViewTrashValue, "field 'textViewTrashValue'", TextView.class);
    target.checkBoxTrashAll = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.checkBoxTrashAll, "field 'checkBoxTrashAll'"), R.id.checkBoxTrashAll, "field 'checkBoxTrashAll'", CheckBox.class);
    target.recyclerViewTrashFile = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.recyclerViewTrashFile, "field 'recyclerViewTrashFile'"), R.id.recyclerViewTrashFile, "field 'recyclerViewTrashFile'", RecyclerView.class);
    // This lookup's description names both the field and the click method, since this one view
    // serves both.
    view = ViewBindingUtils.findRequiredView(source, R.id.fancyButtonCleanNow, "field 'fancyButtonCleanNow' and method 'onCleanNowClick'");
    target.fancyButtonCleanNow = ViewBindingUtils.castView(view, R.id.fancyButtonCleanNow, "field 'fancyButtonCleanNow'", FancyButton.class);
    viewFancyButtonCleanNow = view;
    // Each click on the button is forwarded to target.onCleanNowClick(); target is the
    // constructor's final parameter, so the listener keeps calling the fragment it was built with.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCleanNowClick();
      }
    });
    target.linearLayoutSmallAd = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.linearLayoutSmallAd, "field 'linearLayoutSmallAd'"), R.id.linearLayoutSmallAd, "field 'linearLayoutSmallAd'", LinearLayout.class);
  }

  /**
   * Must be called at most once per binding: a second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    JunkCleanerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a call that fails partway still counts as cleared.
    this.target = null;

    // Each field set in the constructor is set to null, so the fragment keeps no reference into
    // the old view hierarchy.
    target.nestedScrollView = null;
    target.textViewStoragePercent = null;
    target.textViewUsedStorage = null;
    target.textViewTotalStorage = null;
    target.linearLayoutUsedPartList = null;
    target.viewStorageUsed = null;
    target.textViewTotalJunkCacheSize = null;
    target.imageViewHeadSystemCache = null;
    target.recyclerViewCacheApp = null;
    target.textViewSystemCacheValue = null;
    target.imageViewHeadApkFile = null;
    target.textViewApkFileValue = null;
    target.recyclerViewApkFile = null;
    target.checkBoxApkAll = null;
    target.textViewResidualFileValue = null;
    target.imageViewHeadDownloaded = null;
    target.textViewDownloadedValue = null;
    target.checkBoxDownloadedAll = null;
    target.recyclerViewDownloadedFile = null;
    target.imageViewHeadTrash = null;
    target.textViewTrashValue = null;
    target.checkBoxTrashAll = null;
    target.recyclerViewTrashFile = null;
    target.fancyButtonCleanNow = null;
    target.linearLayoutSmallAd = null;

    // The listener is removed through the kept view, because target.fancyButtonCleanNow was
    // already cleared above.
    viewFancyButtonCleanNow.setOnClickListener(null);
    viewFancyButtonCleanNow = null;

    // The base class is unbound last, after this class's own fields.
    super.unbind();
  }
}
