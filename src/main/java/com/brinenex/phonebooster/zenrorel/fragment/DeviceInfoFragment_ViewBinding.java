/*
 * Connects a DeviceInfoFragment to the views of its inflated layout. The constructor looks up each
 * layout id under the source view, casts it to the declared widget type and stores it in the
 * matching fragment field. It then attaches click handlers that forward taps on the CPU
 * current-clock label and on the cool-down button to fragment methods. The two clicked views are
 * kept in this object so unbind can later detach their listeners. Create it once after the layout
 * exists and call unbind once when the views go away; a second unbind call throws, because the
 * fragment reference is already cleared by then.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import static binding.ViewBindingUtils.castView;
import static binding.ViewBindingUtils.findRequiredView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinenex.phonebooster.zenrorel.R;

import binding.ClickListener;

/**
 * Extends the base binding so that the base constructor and the base unbind handle whatever the
 * base fragment binds; this class adds only the device-info fields and the two clicks.
 */
public class DeviceInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind treats null here as its already-cleared
     * marker.
     */
    public DeviceInfoFragment fragment;
    /**
     * Same view object as fragment.textViewCpuCurrentClock, held here so its listener can still be
     * removed after the fragment field is nulled.
     */
    public View cpuCurrentClockView;
    /**
     * Cool-down button; it has no fragment field, so this is the only reference unbind has for
     * removing its click listener.
     */
    public View coolDownView;

    /**
     * source is the root of the inflated layout and every id below is looked up under it; each
     * description string travels with its id into findRequiredView and castView.
     */
    public DeviceInfoFragment_ViewBinding(DeviceInfoFragment fragment, View source) {
        // The base binding runs first, so base-class fields are set before the device-info ones.
        super(fragment, source);
        this.fragment = fragment;
        // Each line follows the same pattern: find the view by id under source, cast it to
        // TextView (LinearLayout further down) and assign it. Adding a field here needs a matching
        // null assignment in unbind.
        fragment.textViewDIManufacturerValue = castView(findRequiredView(source, R.id.textViewDIManufacturerValue, "field 'textViewDIManufacturerValue'"), R.id.textViewDIManufacturerValue, "field 'textViewDIManufacturerValue'", TextView.class);
        fragment.textViewDIModelValue = castView(findRequiredView(source, R.id.textViewDIModelValue, "field 'textViewDIModelValue'"), R.id.textViewDIModelValue, "field 'textViewDIModelValue'", TextView.class);
        fragment.textViewDIVersionValue = castView(findRequiredView(source, R.id.textViewDIVersionValue, "field 'textViewDIVersionValue'"), R.id.textViewDIVersionValue, "field 'textViewDIVersionValue'", TextView.class);
        fragment.textViewDIScreenSizeValue = castView(findRequiredView(source, R.id.textViewDIScreenSizeValue, "field 'textViewDIScreenSizeValue'"), R.id.textViewDIScreenSizeValue, "field 'textViewDIScreenSizeValue'", TextView.class);
        fragment.textViewDIScreenResolutionValue = castView(findRequiredView(source, R.id.textViewDIScreenResolutionValue, "field 'textViewDIScreenResolutionValue'"), R.id.textViewDIScreenResolutionValue, "field 'textViewDIScreenResolutionValue'", TextView.class);
        fragment.textViewDIMemoryValue = castView(findRequiredView(source, R.id.textViewDIMemoryValue, "field 'textViewDIMemoryValue'"), R.id.textViewDIMemoryValue, "field 'textViewDIMemoryValue'", TextView.class);
        fragment.textViewDIStorageValue = castView(findRequiredView(source, R.id.textViewDIStorageValue, "field 'textViewDIStorageValue'"), R.id.textViewDIStorageValue, "field 'textViewDIStorageValue'", TextView.class);
        fragment.textViewDIFrontCamera = castView(findRequiredView(source, R.id.textViewDIFrontCamera, "field 'textViewDIFrontCamera'"), R.id.textViewDIFrontCamera, "field 'textViewDIFrontCamera'", TextView.class);
        fragment.textViewDIFrontCameraValue = castView(findRequiredView(source, R.id.textViewDIFrontCameraValue, "field 'textViewDIFrontCameraValue'"), R.id.textViewDIFrontCameraValue, "field 'textViewDIFrontCameraValue'", TextView.class);
        fragment.textViewDIRearCamera = castView(findRequiredView(source, R.id.textViewDIRearCamera, "field 'textViewDIRearCamera'"), R.id.textViewDIRearCamera, "field 'textViewDIRearCamera'", TextView.class);
        fragment.textViewDIRearCameraValue = castView(findRequiredView(source, R.id.textViewDIRearCameraValue, "field 'textViewDIRearCameraValue'"), R.id.textViewDIRearCameraValue, "field 'textViewDIRearCameraValue'", TextView.class);
        fragment.textViewBatteryLevelValue = castView(findRequiredView(source, R.id.textViewBatteryLevelValue, "field 'textViewBatteryLevelValue'"), R.id.textViewBatteryLevelValue, "field 'textViewBatteryLevelValue'", TextView.class);
        fragment.textViewTemperatureValue = castView(findRequiredView(source, R.id.textViewTemperatureValue, "field 'textViewTemperatureValue'"), R.id.textViewTemperatureValue, "field 'textViewTemperatureValue'", TextView.class);
        fragment.textViewBatteryHealthyValue = castView(findRequiredView(source, R.id.textViewBatteryHealthyValue, "field 'textViewBatteryHealthyValue'"), R.id.textViewBatteryHealthyValue, "field 'textViewBatteryHealthyValue'", TextView.class);
        fragment.textViewBatteryVoltageValue = castView(findRequiredView(source, R.id.textViewBatteryVoltageValue, "field 'textViewBatteryVoltageValue'"), R.id.textViewBatteryVoltageValue, "field 'textViewBatteryVoltageValue'", TextView.class);
        fragment.textViewBatteryTypeValue = castView(findRequiredView(source, R.id.textViewBatteryTypeValue, "field 'textViewBatteryTypeValue'"), R.id.textViewBatteryTypeValue, "field 'textViewBatteryTypeValue'", TextView.class);
        fragment.textViewBatteryStatusValue = castView(findRequiredView(source, R.id.textViewBatteryStatusValue, "field 'textViewBatteryStatusValue'"), R.id.textViewBatteryStatusValue, "field 'textViewBatteryStatusValue'", TextView.class);
        fragment.textViewBatteryChargingStatusValue = castView(findRequiredView(source, R.id.textViewBatteryChargingStatusValue, "field 'textViewBatteryChargingStatusValue'"), R.id.textViewBatteryChargingStatusValue, "field 'textViewBatteryChargingStatusValue'", TextView.class);
        fragment.textViewBatteryCurrentCapacityValue = castView(findRequiredView(source, R.id.textViewBatteryCurrentCapacityValue, "field 'textViewBatteryCurrentCapacityValue'"), R.id.textViewBatteryCurrentCapacityValue, "field 'textViewBatteryCurrentCapacityValue'", TextView.class);
        fragment.textViewBatteryCapacityValue = castView(findRequiredView(source, R.id.textViewBatteryCapacityValue, "field 'textViewBatteryCapacityValue'"), R.id.textViewBatteryCapacityValue, "field 'textViewBatteryCapacityValue'", TextView.class);
        fragment.textViewCpuName = castView(findRequiredView(source, R.id.textViewCpuName, "field 'textViewCpuName'"), R.id.textViewCpuName, "field 'textViewCpuName'", TextView.class);
        fragment.textViewCpuModelValue = castView(findRequiredView(source, R.id.textViewCpuModelValue, "field 'textViewCpuModelValue'"), R.id.textViewCpuModelValue, "field 'textViewCpuModelValue'", TextView.class);
        fragment.textViewCpuNumOfCoreValue = castView(findRequiredView(source, R.id.textViewCpuNumOfCoreValue, "field 'textViewCpuNumOfCoreValue'"), R.id.textViewCpuNumOfCoreValue, "field 'textViewCpuNumOfCoreValue'", TextView.class);
        fragment.textViewCpuTemperatureValue = castView(findRequiredView(source, R.id.textViewCpuTemperatureValue, "field 'textViewCpuTemperatureValue'"), R.id.textViewCpuTemperatureValue, "field 'textViewCpuTemperatureValue'", TextView.class);
        fragment.textViewCpuClockRangeValue = castView(findRequiredView(source, R.id.textViewCpuClockRangeValue, "field 'textViewCpuClockRangeValue'"), R.id.textViewCpuClockRangeValue, "field 'textViewCpuClockRangeValue'", TextView.class);
        fragment.textViewCpuCurrentClockValue = castView(findRequiredView(source, R.id.textViewCpuCurrentClockValue, "field 'textViewCpuCurrentClockValue'"), R.id.textViewCpuCurrentClockValue, "field 'textViewCpuCurrentClockValue'", TextView.class);
        fragment.textViewGpuManufacturerValue = castView(findRequiredView(source, R.id.textViewGpuManufacturerValue, "field 'textViewGpuManufacturerValue'"), R.id.textViewGpuManufacturerValue, "field 'textViewGpuManufacturerValue'", TextView.class);
        fragment.textViewGpuModelValue = castView(findRequiredView(source, R.id.textViewGpuModelValue, "field 'textViewGpuModelValue'"), R.id.textViewGpuModelValue, "field 'textViewGpuModelValue'", TextView.class);
        fragment.linearLayoutCpuClockFreq = castView(findRequiredView(source, R.id.linearLayoutCpuClockFreq, "field 'linearLayoutCpuClockFreq'"), R.id.linearLayoutCpuClockFreq, "field 'linearLayoutCpuClockFreq'", LinearLayout.class);
        // This view both fills a field and takes a click, so it is looked up once into subview and
        // reused for the cast, the stored reference and the listener.
        View subview = findRequiredView(source, R.id.textViewCpuCurrentClock, "field 'textViewCpuCurrentClock' and method 'onTextViewCurrentClockClick'");
        fragment.textViewCpuCurrentClock = castView(subview, R.id.textViewCpuCurrentClock, "field 'textViewCpuCurrentClock'", TextView.class);
        cpuCurrentClockView = subview;
        // The listener captures the constructor parameter rather than the field, so it would keep
        // calling the fragment after unbind nulls this.fragment; unbind removes it for that
        // reason.
        subview.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View src) {
                fragment.onTextViewCurrentClockClick();
            }
        });
        fragment.linearLayoutMediumAd = castView(findRequiredView(source, R.id.linearLayoutMediumAd, "field 'linearLayoutMediumAd'"), R.id.linearLayoutMediumAd, "field 'linearLayoutMediumAd'", LinearLayout.class);
        // subview is reused for the cool-down button, which is bound only for its click and is not
        // stored in any fragment field.
        subview = findRequiredView(source, R.id.fbCoolDown, "method 'onCoolDownClick'");
        coolDownView = subview;
        subview.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View src) {
                fragment.onCoolDownClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the field into a local before clearing it, so the rest of the method still has the
        // fragment whose fields it nulls out.
        DeviceInfoFragment targetObj = fragment;
        // Guards against a second unbind, because after the first call the field is null.
        if(targetObj == null) throw new IllegalStateException("Bindings already cleared.");
        fragment = null;
        // Dropping every view reference lets the fragment outlive its views without holding the
        // old layout; this list matches the constructor's assignments one for one.
        targetObj.textViewDIManufacturerValue = null;
        targetObj.textViewDIModelValue = null;
        targetObj.textViewDIVersionValue = null;
        targetObj.textViewDIScreenSizeValue = null;
        targetObj.textViewDIScreenResolutionValue = null;
        targetObj.textViewDIMemoryValue = null;
        targetObj.textViewDIStorageValue = null;
        targetObj.textViewDIFrontCamera = null;
        targetObj.textViewDIFrontCameraValue = null;
        targetObj.textViewDIRearCamera = null;
        targetObj.textViewDIRearCameraValue = null;
        targetObj.textViewBatteryLevelValue = null;
        targetObj.textViewTemperatureValue = null;
        targetObj.textViewBatteryHealthyValue = null;
        targetObj.textViewBatteryVoltageValue = null;
        targetObj.textViewBatteryTypeValue = null;
        targetObj.textViewBatteryStatusValue = null;
        targetObj.textViewBatteryChargingStatusValue = null;
        targetObj.textViewBatteryCurrentCapacityValue = null;
        targetObj.textViewBatteryCapacityValue = null;
        targetObj.textViewCpuName = null;
        targetObj.textViewCpuModelValue = null;
        targetObj.textViewCpuNumOfCoreValue = null;
        targetObj.textViewCpuTemperatureValue = null;
        targetObj.textViewCpuClockRangeValue = null;
        targetObj.textViewCpuCurrentClockValue = null;
        targetObj.textViewGpuManufacturerValue = null;
        targetObj.textViewGpuModelValue = null;
        targetObj.linearLayoutCpuClockFreq = null;
        targetObj.textViewCpuCurrentClock = null;
        targetObj.linearLayoutMediumAd = null;

        // Removing the listeners before dropping the references stops taps from reaching the
        // fragment after unbind. These calls need the constructor to have completed, since both
        // fields are set only there.
        cpuCurrentClockView.setOnClickListener(null);
        cpuCurrentClockView = null;
        coolDownView.setOnClickListener(null);
        coolDownView = null;

        // The base unbind runs last, after this class has released its own references.
        super.unbind();
    }
}
