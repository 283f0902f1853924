/*
 * Attaches the views of a MainFragment layout to the fragment's fields and wires their click
 * handlers, then undoes all of it in unbind. The constructor runs the base binding first. It then
 * looks up each required view by id in the root view and casts it to the field's type. Views that
 * get a listener are also kept in this class's own View fields. unbind clears the fragment's
 * fields, removes those listeners and finally runs the base unbind. Calling unbind a second time
 * throws, because the cleared target marks the binding as done.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import at.grabner.circleprogress.CircleProgressView;

import com.brinenex.phonebooster.zenrorel.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.itangqi.waveloadingview.WaveLoadingView;

import mehdi.sakout.fancybuttons.FancyButton;

import binding.ViewBindingUtils;
import binding.ClickListener;

public class MainFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  public MainFragment target;

  /**
   * The ten fields from here to airplaneModeView hold the circle image views that get an
   * onFootFunctionClick listener. They are kept only so unbind can detach those listeners.
   */
  public View wifiView;

  public View soundView;

  public View autoRotateScreenView;

  public View bluetoothView;

  public View syncDataView;

  public View brightnessView;

  public View mobileDataView;

  public View darkModeView;

  public View locationView;

  public View airplaneModeView;

  /**
   * The seven fields from here to largeFileView hold the buttons routed to onFancyButtonClick.
   * These views are never stored on the fragment, so these fields are the only references this
   * binding keeps to them.
   */
  public View optimizeNowView;

  public View boostNowView;

  public View junkCleanerView;

  public View coolDownView;

  public View appManagerView;

  public View notificationCleanerView;

  public View largeFileView;

  /**
   * The last three fields hold the buttons whose handlers take no argument.
   */
  public View appMusicPlayerView;

  public View appSudokuView;

  public View appMoneyTrackerView;

  /**
   * target is final so the anonymous listeners below can capture it. They call the fragment
   * directly, not through this.target.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    // BaseFragment_ViewBinding's constructor runs with the same fragment and root view before any
    // field here is set. unbind reverses this order by calling super.unbind last.
    super(target, source);

    this.target = target;

    // This is a scratch variable reused for every view that gets a listener. Reassigning it is
    // harmless, because each listener receives the clicked view through its v parameter and never
    // reads this local.
    View view;
    // The sixteen plain bindings from here on have no listener. Each view is found by id, cast to
    // the field's declared type and stored straight on the fragment. The string argument names the
    // field being bound.
    target.imageViewChargingStatus = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.imageViewChargingStatus, "field 'imageViewChargingStatus'"), R.id.imageViewChargingStatus, "field 'imageViewChargingStatus'", ImageView.class);
    target.circleProgressView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.circleProgressView, "field 'circleProgressView'"), R.id.circleProgressView, "field 'circleProgressView'", CircleProgressView.class);
    target.waveLoadingView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.waveLoadingView, "field 'waveLoadingView'"), R.id.waveLoadingView, "field 'waveLoadingView'", WaveLoadingView.class);
    target.textViewEstimatedBTL = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewEstimatedBTL, "field 'textViewEstimatedBTL'"), R.id.textViewEstimatedBTL, "field 'textViewEstimatedBTL'", TextView.class);
    target.textViewEstimatedHourMinute = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewEstimatedHourMinute, "field 'textViewEstimatedHourMinute'"), R.id.textViewEstimatedHourMinute, "field 'textViewEstimatedHourMinute'", TextView.class);
    target.textViewBatteryTemp = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewBatteryTemp, "field 'textViewBatteryTemp'"), R.id.textViewBatteryTemp, "field 'textViewBatteryTemp'", TextView.class);
    target.textViewBatteryVoltage = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewBatteryVoltage, "field 'textViewBatteryVoltage'"), R.id.textViewBatteryVoltage, "field 'textViewBatteryVoltage'", TextView.class);
    target.textViewBatteryCapRemaining = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewBatteryCapRemaining, "field 'textViewBatteryCapRemaining'"), R.id.textViewBatteryCapRemaining, "field 'textViewBatteryCapRemaining'", TextView.class);
    target.textViewWarning = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewWarning, "field 'textViewWarning'"), R.id.textViewWarning, "field 'textViewWarning'", TextView.class);
    target.textViewRamLevel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewRamLevel, "field 'textViewRamLevel'"), R.id.textViewRamLevel, "field 'textViewRamLevel'", TextView.class);
    target.textViewRamUsedInfo = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewRamUsedInfo, "field 'textViewRamUsedInfo'"), R.id.textViewRamUsedInfo, "field 'textViewRamUsedInfo'", TextView.class);
    target.textViewStorageLevel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewStorageLevel, "field 'textViewStorageLevel'"), R.id.textViewStorageLevel, "field 'textViewStorageLevel'", TextView.class);
    target.textViewStorageUsedInfo = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewStorageUsedInfo, "field 'textViewStorageUsedInfo'"), R.id.textViewStorageUsedInfo, "field 'textViewStorageUsedInfo'", TextView.class);
    target.textViewTemperature = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewTemperature, "field 'textViewTemperature'"), R.id.textViewTemperature, "field 'textViewTemperature'", TextView.class);
    target.textViewTemperatureUnit = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewTemperatureUnit, "field 'textViewTemperatureUnit'"), R.id.textViewTemperatureUnit, "field 'textViewTemperatureUnit'", TextView.class);
    target.textViewTemperatureState = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewTemperatureState, "field 'textViewTemperatureState'"), R.id.textViewTemperatureState, "field 'textViewTemperatureState'", TextView.class);
    // For the ten circle image views, one lookup serves both the field and the click listener, so
    // the description names both the field and onFootFunctionClick.
    view = ViewBindingUtils.findRequiredView(source, R.id.circleImageViewWifi, "field 'circleImageViewWifi' and method 'onFootFunctionClick'");
    target.circleImageViewWifi = ViewBindingUtils.castView(view, R.id.circleImageViewWifi, "field 'circleImageViewWifi'", CircleImageView.class);
    // This reference is what lets unbind call setOnClickListener(null) on the same view later.
    wifiView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        // All ten circle image views share this handler. The clicked view, converted to the
        // CircleImageView type the handler takes, is the only thing that tells them apart.
        target.onFootFunctionClick(ViewBindingUtils.castParam(v, "doClick", 0, "onFootFunctionClick", 0, CircleImageView.class));
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.circleImageViewSound, "field 'circleImageViewSound' and method 'onFootFunctionClick'");
    target.circleImageViewSound = ViewBindingUtils.castView(view, R.id.circleImageViewSound, "field 'circleImageViewSound'", CircleImageView.class);
    soundView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onFootFunctionClick(ViewBindingUtils.castParam(v, "doClick", 0, "onFootFunctionClick", 0, CircleImageView.class));
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.circleImageViewAutoRotateScreen, "field 'circleImageViewAutoRotateScreen' and method 'onFootFunctionClick'");
    target.circleImageViewAutoRotateScreen = ViewBindingUtils.castView(view, R.id.circleImageViewAutoRotateScreen, "field 'circleImageViewAutoRotateScreen'", CircleImageView.class);
    autoRotateScreenView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onFootFunctionClick(ViewBindingUtils.castParam(v, "doClick", 0, "onFootFunctionClick", 0, CircleImageView.class));
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.circleImageViewBluetooth, "field 'circleImageViewBluetooth' and method 'onFootFunctionClick'");
    target.circleImageViewBluetooth = ViewBindingUtils.castView(view, R.id.circleImageViewBluetooth, "field 'circleImageViewBluetooth'", CircleImageView.class);
    bluetoothView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onFootFunctionClick(ViewBindingUtils.castParam(v, "doClick", 0, "onFootFunctionClick", 0, CircleImageView.class));
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.circleImageViewSyncData, "field 'circleImageViewSyncData' and method 'onFootFunctionClick'");
    target.circleImageViewSyncData = ViewBindingUtils.castView(view, R.id.circleImageViewSyncData, "field 'circleImageViewSyncData'", CircleImageView.class);
    syncDataView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onFootFunctionClick(ViewBindingUtils.castParam(v, "doClick", 0, "onFootFunctionClick", 0, CircleImageView.class));
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.circleImageViewBrightness, "field 'circleImageViewBrightness' and method 'onFootFunctionClick'");
    target.circleImageViewBrightness = ViewBindingUtils.castView(view, R.id.circleImageViewBrightness, "field 'circleImageViewBrightness'", CircleImageView.class);
    brightnessView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onFootFunctionClick(ViewBindingUtils.castParam(v, "doClick", 0, "onFootFunctionClick", 0, CircleImageView.class));
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.circleImageViewMobileData, "field 'circleImageViewMobileData' and method 'onFootFunctionClick'");
    target.circleImageViewMobileData = ViewBindingUtils.castView(view, R.id.circleImageViewMobileData, "field 'circleImageViewMobileData'", CircleImageView.class);
    mobileDataView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onFootFunctionClick(ViewBindingUtils.castParam(v, "doClick", 0, "onFootFunctionClick", 0, CircleImageView.class));
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.circleImageViewDarkMode, "field 'circleImageViewDarkMode' and method 'onFootFunctionClick'");
    target.circleImageViewDarkMode = ViewBindingUtils.castView(view, R.id.circleImageViewDarkMode, "field 'circleImageViewDarkMode'", CircleImageView.class);
    darkModeView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onFootFunctionClick(ViewBindingUtils.castParam(v, "doClick", 0, "onFootFunctionClick", 0, CircleImageView.class));
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.circleImageViewLocation, "field 'circleImageViewLocation' and method 'onFootFunctionClick'");
    target.circleImageViewLocation = ViewBindingUtils.castView(view, R.id.circleImageViewLocation, "field 'circleImageViewLocation'", CircleImageView.class);
    locationView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onFootFunctionClick(ViewBindingUtils.castParam(v, "doClick", 0, "onFootFunctionClick", 0, CircleImageView.class));
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.circleImageViewAirplaneMode, "field 'circleImageViewAirplaneMode' and method 'onFootFunctionClick'");
    target.circleImageViewAirplaneMode = ViewBindingUtils.castView(view, R.id.circleImageViewAirplaneMode, "field 'circleImageViewAirplaneMode'", CircleImageView.class);
    airplaneModeView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onFootFunctionClick(ViewBindingUtils.castParam(v, "doClick", 0, "onFootFunctionClick", 0, CircleImageView.class));
      }
    });
    // Four more plain field bindings without listeners sit between the two listener groups. They
    // follow the same find-then-cast pattern.
    target.cardViewBrightness = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.cardViewBrightness, "field 'cardViewBrightness'"), R.id.cardViewBrightness, "field 'cardViewBrightness'", CardView.class);
    target.seekBarBrightness = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.seekBarBrightness, "field 'seekBarBrightness'"), R.id.seekBarBrightness, "field 'seekBarBrightness'", SeekBar.class);
    target.textViewDone = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewDone, "field 'textViewDone'"), R.id.textViewDone, "field 'textViewDone'", TextView.class);
    target.linearLayoutMediumAd = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.linearLayoutMediumAd, "field 'linearLayoutMediumAd'"), R.id.linearLayoutMediumAd, "field 'linearLayoutMediumAd'", LinearLayout.class);
    // The fancy buttons are looked up only to attach a listener, so the description names just the
    // method and no fragment field is assigned.
    view = ViewBindingUtils.findRequiredView(source, R.id.fancyButtonOptimizeNow, "method 'onFancyButtonClick'");
    // The view is kept here only so unbind can remove the listener; the fragment has no field for
    // this button.
    optimizeNowView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is converted to FancyButton because that is the parameter type of
        // onFancyButtonClick. All seven buttons share the handler.
        target.onFancyButtonClick(ViewBindingUtils.castParam(v, "doClick", 0, "onFancyButtonClick", 0, FancyButton.class));
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.fancyButtonBoostNow, "method 'onFancyButtonClick'");
    boostNowView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onFancyButtonClick(ViewBindingUtils.castParam(v, "doClick", 0, "onFancyButtonClick", 0, FancyButton.class));
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.fancyButtonJunkCleaner, "method 'onFancyButtonClick'");
    junkCleanerView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onFancyButtonClick(ViewBindingUtils.castParam(v, "doClick", 0, "onFancyButtonClick", 0, FancyButton.class));
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.fancyButtonCoolDown, "method 'onFancyButtonClick'");
    coolDownView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onFancyButtonClick(ViewBindingUtils.castParam(v, "doClick", 0, "onFancyButtonClick", 0, FancyButton.class));
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.fancyButtonAppManager, "method 'onFancyButtonClick'");
    appManagerView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onFancyButtonClick(ViewBindingUtils.castParam(v, "doClick", 0, "onFancyButtonClick", 0, FancyButton.class));
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.fancyButtonNotificationCleaner, "method 'onFancyButtonClick'");
    notificationCleanerView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onFancyButtonClick(ViewBindingUtils.castParam(v, "doClick", 0, "onFancyButtonClick", 0, FancyButton.class));
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.fancyButtonLargeFile, "method 'onFancyButtonClick'");
    largeFileView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onFancyButtonClick(ViewBindingUtils.castParam(v, "doClick", 0, "onFancyButtonClick", 0, FancyButton.class));
      }
    });
    // These three handlers take no parameters, so the clicked view is not passed on and no
    // castParam is needed.
    view = ViewBindingUtils.findRequiredView(source, R.id.lnBtnAppMusicPlayer, "method 'onAppMusicPlayerClick'");
    appMusicPlayerView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onAppMusicPlayerClick();
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.lnBtnAppSudoku, "method 'onAppSudokuClick'");
    appSudokuView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onAppSudokuClick();
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.lnBtnAppMoneyTracker, "method 'onAppMoneyTrackerClick'");
    appMoneyTrackerView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onAppMoneyTrackerClick();
      }
    });
  }

  /**
   * unbind releases everything the constructor set up, in the same groups, and then runs the base
   * class cleanup.
   */
  @Override
  public void unbind() {
    MainFragment target = this.target;
    // A second call finds target already null and fails here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before the fields are reset. A local copy of the fragment is
    // still used for the rest of the method.
    this.target = null;

    // Each field the constructor assigned is reset to null, so the fragment keeps no references
    // into the view tree after unbinding.
    target.imageViewChargingStatus = null;
    target.circleProgressView = null;
    target.waveLoadingView = null;
    target.textViewEstimatedBTL = null;
    target.textViewEstimatedHourMinute = null;
    target.textViewBatteryTemp = null;
    target.textViewBatteryVoltage = null;
    target.textViewBatteryCapRemaining = null;
    target.textViewWarning = null;
    target.textViewRamLevel = null;
    target.textViewRamUsedInfo = null;
    target.textViewStorageLevel = null;
    target.textViewStorageUsedInfo = null;
    target.textViewTemperature = null;
    target.textViewTemperatureUnit = null;
    target.textViewTemperatureState = null;
    target.circleImageViewWifi = null;
    target.circleImageViewSound = null;
    target.circleImageViewAutoRotateScreen = null;
    target.circleImageViewBluetooth = null;
    target.circleImageViewSyncData = null;
    target.circleImageViewBrightness = null;
    target.circleImageViewMobileData = null;
    target.circleImageViewDarkMode = null;
    target.circleImageViewLocation = null;
    target.circleImageViewAirplaneMode = null;
    target.cardViewBrightness = null;
    target.seekBarBrightness = null;
    target.textViewDone = null;
    target.linearLayoutMediumAd = null;

    // The constructor set every one of these twenty fields, so none is null here on a first
    // unbind. Removing each listener first means a later click on a still-visible view no longer
    // calls into the fragment.
    wifiView.setOnClickListener(null);
    wifiView = null;
    soundView.setOnClickListener(null);
    soundView = null;
    autoRotateScreenView.setOnClickListener(null);
    autoRotateScreenView = null;
    bluetoothView.setOnClickListener(null);
    bluetoothView = null;
    syncDataView.setOnClickListener(null);
    syncDataView = null;
    brightnessView.setOnClickListener(null);
    brightnessView = null;
    mobileDataView.setOnClickListener(null);
    mobileDataView = null;
    darkModeView.setOnClickListener(null);
    darkModeView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    airplaneModeView.setOnClickListener(null);
    airplaneModeView = null;
    optimizeNowView.setOnClickListener(null);
    optimizeNowView = null;
    boostNowView.setOnClickListener(null);
    boostNowView = null;
    junkCleanerView.setOnClickListener(null);
    junkCleanerView = null;
    coolDownView.setOnClickListener(null);
    coolDownView = null;
    appManagerView.setOnClickListener(null);
    appManagerView = null;
    notificationCleanerView.setOnClickListener(null);
    notificationCleanerView = null;
    largeFileView.setOnClickListener(null);
    largeFileView = null;
    appMusicPlayerView.setOnClickListener(null);
    appMusicPlayerView = null;
    appSudokuView.setOnClickListener(null);
    appSudokuView = null;
    appMoneyTrackerView.setOnClickListener(null);
    appMoneyTrackerView = null;

    // The base binding is released last, the reverse of the constructor, where it was set up
    // first.
    super.unbind();
  }
}
