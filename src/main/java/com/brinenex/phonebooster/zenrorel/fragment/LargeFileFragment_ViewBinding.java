/*
 * Connects LargeFileFragment's view fields to views in the inflated layout and routes taps on the
 * five category labels to onItemClick. The constructor finds each required view by id, casts it to
 * the field's type and assigns it. For the five clickable labels it also keeps the view so unbind
 * can detach its listener. unbind clears every field and listener and may be called only once.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinenex.phonebooster.zenrorel.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

/**
 * The superclass constructor runs first, so the base fragment's bindings exist before these;
 * super.unbind runs last.
 */
public class LargeFileFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment being bound. unbind sets it to null, which also marks the binding as already
   * cleared.
   */
  public LargeFileFragment target;

  /**
   * The five label views with click listeners are held so unbind can remove those listeners.
   */
  public View imagesView;

  public View videosView;

  public View audiosView;

  public View documentsView;

  public View othersView;

  public LargeFileFragment_ViewBinding(final LargeFileFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.textViewLargeFileCount = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewLargeFileCount, "field 'textViewLargeFileCount'"), R.id.textViewLargeFileCount, "field 'textViewLargeFileCount'", TextView.class);
    target.textViewLargeFileCap = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewLargeFileCap, "field 'textViewLargeFileCap'"), R.id.textViewLargeFileCap, "field 'textViewLargeFileCap'", TextView.class);
    // For a clickable label, the same view found here is cast into the field, wired to onItemClick
    // and stored in imagesView for unbind.
    view = ViewBindingUtils.findRequiredView(source, R.id.textViewLFImages, "field 'textViewLFImages' and method 'onItemClick'");
    target.textViewLFImages = ViewBindingUtils.castView(view, R.id.textViewLFImages, "field 'textViewLFImages'", TextView.class);
    this.imagesView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Hands the clicked view to onItemClick as a TextView so the handler can read its tag. All
        // five labels share this handler.
        target.onItemClick(ViewBindingUtils.castParam(clickedView, "doClick", 0, "onItemClick", 0, TextView.class));
      }
    });
    target.textViewLFImagesCap = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewLFImagesCap, "field 'textViewLFImagesCap'"), R.id.textViewLFImagesCap, "field 'textViewLFImagesCap'", TextView.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.textViewLFVideos, "field 'textViewLFVideos' and method 'onItemClick'");
    target.textViewLFVideos = ViewBindingUtils.castView(view, R.id.textViewLFVideos, "field 'textViewLFVideos'", TextView.class);
    this.videosView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick(ViewBindingUtils.castParam(clickedView, "doClick", 0, "onItemClick", 0, TextView.class));
      }
    });
    target.textViewLFVideosCap = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewLFVideosCap, "field 'textViewLFVideosCap'"), R.id.textViewLFVideosCap, "field 'textViewLFVideosCap'", TextView.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.textViewLFAudios, "field 'textViewLFAudios' and method 'onItemClick'");
    target.textViewLFAudios = ViewBindingUtils.castView(view, R.id.textViewLFAudios, "field 'textViewLFAudios'", TextView.class);
    this.audiosView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick(ViewBindingUtils.castParam(clickedView, "doClick", 0, "onItemClick", 0, TextView.class));
      }
    });
    target.textViewLFAudiosCap = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewLFAudiosCap, "field 'textViewLFAudiosCap'"), R.id.textViewLFAudiosCap, "field 'textViewLFAudiosCap'", TextView.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.textViewLFDocuments, "field 'textViewLFDocuments' and method 'onItemClick'");
    target.textViewLFDocuments = ViewBindingUtils.castView(view, R.id.textViewLFDocuments, "field 'textViewLFDocuments'", TextView.class);
    this.documentsView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick(ViewBindingUtils.castParam(clickedView, "doClick", 0, "onItemClick", 0, TextView.class));
      }
    });
    target.textViewLFDocumentsCap = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewLFDocumentsCap, "field 'textViewLFDocumentsCap'"), R.id.textViewLFDocumentsCap, "field 'textViewLFDocumentsCap'", TextView.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.textViewLFOthers, "field 'textViewLFOthers' and method 'onItemClick'");
    target.textViewLFOthers = ViewBindingUtils.castView(view, R.id.textViewLFOthers, "field 'textViewLFOthers'", TextView.class);
    this.othersView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick(ViewBindingUtils.castParam(clickedView, "doClick", 0, "onItemClick", 0, TextView.class));
      }
    });
    target.textViewLFOthersCap = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewLFOthersCap, "field 'textViewLFOthersCap'"), R.id.textViewLFOthersCap, "field 'textViewLFOthersCap'", TextView.class);
    // This is the container the fragment appends the coloured bar segments to.
    target.layoutCapPresent = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.layoutCapPresent, "field 'layoutCapPresent'"), R.id.layoutCapPresent, "field 'layoutCapPresent'", LinearLayout.class);
    target.linearLayoutMediumAd = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.linearLayoutMediumAd, "field 'linearLayoutMediumAd'"), R.id.linearLayoutMediumAd, "field 'linearLayoutMediumAd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LargeFileFragment target = this.target;
    // A second unbind throws instead of repeating the teardown.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the teardown, so the check above catches any repeat call.
    this.target = null;

    // Nulling the fragment's fields drops its references to the view hierarchy, so the fragment
    // must not use them after this.
    target.textViewLargeFileCount = null;
    target.textViewLargeFileCap = null;
    target.textViewLFImages = null;
    target.textViewLFImagesCap = null;
    target.textViewLFVideos = null;
    target.textViewLFVideosCap = null;
    target.textViewLFAudios = null;
    target.textViewLFAudiosCap = null;
    target.textViewLFDocuments = null;
    target.textViewLFDocumentsCap = null;
    target.textViewLFOthers = null;
    target.textViewLFOthersCap = null;
    target.layoutCapPresent = null;
    target.linearLayoutMediumAd = null;

    // Listeners are removed before the stored views are dropped, so the labels no longer call into
    // the fragment.
    this.imagesView.setOnClickListener(null);
    this.imagesView = null;
    this.videosView.setOnClickListener(null);
    this.videosView = null;
    this.audiosView.setOnClickListener(null);
    this.audiosView = null;
    this.documentsView.setOnClickListener(null);
    this.documentsView = null;
    this.othersView.setOnClickListener(null);
    this.othersView = null;

    // Base bindings are released after this class's own.
    super.unbind();
  }
}
