/*
 * Connects SettingFragment to its inflated layout: the constructor looks up each required view by
 * id, assigns the ten view fields on the fragment, and attaches click listeners that call the
 * fragment's @OnClick methods. Every view given a listener is also kept in a field here, because
 * unbind() needs it to detach that listener. unbind() reverses all of this once, clearing the
 * fragment's fields and the listeners before handing off to the base binding.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.brinenex.phonebooster.zenrorel.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class SettingFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment being bound; the click listeners reach it through the constructor parameter,
   * which shadows this field, not through the field itself.
   */
  public SettingFragment target;

  /**
   * One field per clickable view, nulled in unbind() after its listener is removed.
   */
  public View tempCelsiusView;

  public View tempFahrenheitView;

  public View dateFormatView;

  public View languageLabelView;

  public View languageView;

  public View rateUsView;

  public View dateFormatLabelView;

  public View tempUnitLabelView;

  public View privacyPolicyView;

  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    super(target, source);
    this.target = target;

    // These seven views are only assigned to fields and get no click listener here, so the
    // fragment itself sets up how they respond.
    target.switchStoragePermission = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.switchStoragePermission, "field 'switchStoragePermission'"), R.id.switchStoragePermission, "field 'switchStoragePermission'", SwitchCompat.class);
    target.imageViewStorageActivated = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.imageViewStorageActivated, "field 'imageViewStorageActivated'"), R.id.imageViewStorageActivated, "field 'imageViewStorageActivated'", ImageView.class);
    target.switchUsageDataAccessPermission = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.switchUsageDataAccessPermission, "field 'switchUsageDataAccessPermission'"), R.id.switchUsageDataAccessPermission, "field 'switchUsageDataAccessPermission'", SwitchCompat.class);
    target.imageViewUsageDataAccessActivated = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.imageViewUsageDataAccessActivated, "field 'imageViewUsageDataAccessActivated'"), R.id.imageViewUsageDataAccessActivated, "field 'imageViewUsageDataAccessActivated'", ImageView.class);
    target.switchNotificationAccessPermission = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.switchNotificationAccessPermission, "field 'switchNotificationAccessPermission'"), R.id.switchNotificationAccessPermission, "field 'switchNotificationAccessPermission'", SwitchCompat.class);
    target.imageViewNotificationAccessActivated = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.imageViewNotificationAccessActivated, "field 'imageViewNotificationAccessActivated'"), R.id.imageViewNotificationAccessActivated, "field 'imageViewNotificationAccessActivated'", ImageView.class);
    target.switchNotificationToolbar = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.switchNotificationToolbar, "field 'switchNotificationToolbar'"), R.id.switchNotificationToolbar, "field 'switchNotificationToolbar'", SwitchCompat.class);

    // One lookup here serves both a field and a click handler, which is why the description names
    // both.
    View tempCelsiusView =  ViewBindingUtils.findRequiredView(source, R.id.textViewToggleTempC, "field 'textViewToggleTempC' and method 'switchTemperatureUnit'");
    target.textViewToggleTempC = ViewBindingUtils.castView(tempCelsiusView, R.id.textViewToggleTempC, "field 'textViewToggleTempC'", TextView.class);
    this.tempCelsiusView = tempCelsiusView;
    // The anonymous listener captures target, so the view holds a path back to the fragment until
    // unbind() clears it.
    tempCelsiusView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.switchTemperatureUnit();
      }
    });

    View tempFahrenheitView =  ViewBindingUtils.findRequiredView(source, R.id.textViewToggleTempF, "field 'textViewToggleTempF' and method 'switchTemperatureUnit'");
    target.textViewToggleTempF = ViewBindingUtils.castView(tempFahrenheitView, R.id.textViewToggleTempF, "field 'textViewToggleTempF'", TextView.class);
    this.tempFahrenheitView = tempFahrenheitView;
    // Both the C and F views call switchTemperatureUnit, so either one flips the unit rather than
    // selecting itself.
    tempFahrenheitView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.switchTemperatureUnit();
      }
    });

    View dateFormatView =  ViewBindingUtils.findRequiredView(source, R.id.textViewDateFormat, "field 'textViewDateFormat' and method 'onDateFormatClick'");
    target.textViewDateFormat = ViewBindingUtils.castView(dateFormatView, R.id.textViewDateFormat, "field 'textViewDateFormat'", TextView.class);
    this.dateFormatView = dateFormatView;
    dateFormatView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDateFormatClick();
      }
    });

    // The language label and value have no fragment field; they are looked up only to route clicks
    // to onLanguageClick.
    View languageLabelView =  ViewBindingUtils.findRequiredView(source, R.id.textViewLanguageLabel, "method 'onLanguageClick'");
    this.languageLabelView = languageLabelView;
    languageLabelView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLanguageClick();
      }
    });

    View languageView =  ViewBindingUtils.findRequiredView(source, R.id.textViewLanguage, "method 'onLanguageClick'");
    this.languageView = languageView;
    languageView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLanguageClick();
      }
    });

    // Rate-us is click-only; the fragment handles a missing store app itself.
    View rateUsView =  ViewBindingUtils.findRequiredView(source, R.id.textViewRateUs, "method 'onRateUsClick'");
    this.rateUsView = rateUsView;
    rateUsView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRateUsClick();
      }
    });

    // The date-format label and value both open the same dialog.
    View dateFormatLabelView =  ViewBindingUtils.findRequiredView(source, R.id.textViewDateFormatLabel, "method 'onDateFormatClick'");
    this.dateFormatLabelView = dateFormatLabelView;
    dateFormatLabelView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDateFormatClick();
      }
    });

    // A third entry point to switchTemperatureUnit, alongside the C and F views.
    View tempUnitLabelView =  ViewBindingUtils.findRequiredView(source, R.id.textViewTempUnitLabel, "method 'switchTemperatureUnit'");
    this.tempUnitLabelView = tempUnitLabelView;
    tempUnitLabelView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.switchTemperatureUnit();
      }
    });

    // Privacy policy is click-only as well, and navigates within the activity.
    View privacyPolicyView =  ViewBindingUtils.findRequiredView(source, R.id.textViewPrivacyPolicy, "method 'onPrivacyPolicyClick'");
    this.privacyPolicyView = privacyPolicyView;
    privacyPolicyView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPrivacyPolicyClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so the fragment can still be cleared after this.target is nulled.
    SettingFragment target = this.target;
    // A second unbind() fails here, because a null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's bound views are null, so its methods that touch them, such as R()
    // or updateTemperatureToggle, must not run after unbind().
    target.switchStoragePermission = null;
    target.imageViewStorageActivated = null;
    target.switchUsageDataAccessPermission = null;
    target.imageViewUsageDataAccessActivated = null;
    target.switchNotificationAccessPermission = null;
    target.imageViewNotificationAccessActivated = null;
    target.switchNotificationToolbar = null;
    target.textViewToggleTempC = null;
    target.textViewToggleTempF = null;
    target.textViewDateFormat = null;

    // Each listener is removed before its field is dropped, cutting the view-to-fragment link held
    // by the anonymous listeners.
    tempCelsiusView.setOnClickListener(null);
    this.tempCelsiusView = null;
    tempFahrenheitView.setOnClickListener(null);
    this.tempFahrenheitView = null;
    dateFormatView.setOnClickListener(null);
    this.dateFormatView = null;
    languageLabelView.setOnClickListener(null);
    this.languageLabelView = null;
    languageView.setOnClickListener(null);
    this.languageView = null;
    rateUsView.setOnClickListener(null);
    this.rateUsView = null;
    dateFormatLabelView.setOnClickListener(null);
    this.dateFormatLabelView = null;
    tempUnitLabelView.setOnClickListener(null);
    this.tempUnitLabelView = null;
    privacyPolicyView.setOnClickListener(null);
    this.privacyPolicyView = null;

    // The base binding is released last, after every field this class owns is cleared.
    super.unbind();
  }
}
