/*
 * Shows the settings screen and keeps it in step with stored Setting rows and granted permissions.
 * onCreateView binds the views, onViewCreated attaches the permission listeners and fills the
 * temperature, toolbar-notification and date-format rows from storage, and R() re-checks the three
 * permissions on every call. Clicks reach the @OnClick methods through
 * SettingFragment_ViewBinding. The temperature unit is stored as the decimal text of a string
 * resource id, so reads and writes must both use String.valueOf of R.string.temp_c or temp_f.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;

import app.zenrorel.listeners.CheckChangeHandler;
import app.zenrorel.listeners.DateFormatOkListener;
import app.zenrorel.listeners.PermissionToggleListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinenex.phonebooster.zenrorel.R;
import com.brinenex.phonebooster.zenrorel.model.Setting;
import androidx.core.content.ContextCompat;
import listeners.StayAppListener;
import util.DateUtil;
import util.DeviceUtils;
import util.DialogUtil;

import java.util.Arrays;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class SettingFragment extends BaseFragment {
    @BindView(R.id.switchStoragePermission)
    public SwitchCompat switchStoragePermission;
    @BindView(R.id.switchUsageDataAccessPermission)
    public SwitchCompat switchUsageDataAccessPermission;
    @BindView(R.id.switchNotificationAccessPermission)
    public SwitchCompat switchNotificationAccessPermission;
    @BindView(R.id.imageViewStorageActivated)
    public ImageView imageViewStorageActivated;
    @BindView(R.id.imageViewUsageDataAccessActivated)
    public ImageView imageViewUsageDataAccessActivated;
    @BindView(R.id.imageViewNotificationAccessActivated)
    public ImageView imageViewNotificationAccessActivated;
    @BindView(R.id.switchNotificationToolbar)
    public SwitchCompat switchNotificationToolbar;
    @BindView(R.id.textViewToggleTempC)
    public TextView textViewToggleTempC;
    @BindView(R.id.textViewToggleTempF)
    public TextView textViewToggleTempF;
    @BindView(R.id.textViewDateFormat)
    public TextView textViewDateFormat;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_setting, container, false);
        // Stored in the inherited unbinder field so the bindings can be released later; every
        // @BindView field stays null until this call.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void O(Menu menu) {
        setMenuItemsVisible(menu);
    }

    @Override
    public void R() {
        K = true;

        boolean storagePermissionGranted = DeviceUtils.hasStoragePermission(activity);
        boolean usageStatsPermissionGranted = DeviceUtils.hasUsageStatsPermission(activity);
        // Notification access counts as granted only when this literal package id appears among
        // the enabled listener packages.
        boolean notificationAccessPermissionGranted = NotificationManagerCompat.getEnabledListenerPackages(activity.getApplicationContext()).contains("com.brinenex.phonebooster.zenrorel");


        // The switch and the activated icon swap for each permission: granted hides the switch and
        // shows the icon, missing does the reverse; INVISIBLE, unlike GONE, keeps each view's
        // space in the layout.
        switchStoragePermission.setVisibility(storagePermissionGranted ? View.INVISIBLE : View.VISIBLE);
        switchStoragePermission.setChecked(storagePermissionGranted);
        imageViewStorageActivated.setVisibility(storagePermissionGranted ? View.VISIBLE : View.INVISIBLE);

        switchUsageDataAccessPermission.setVisibility(usageStatsPermissionGranted ? View.INVISIBLE : View.VISIBLE);
        switchUsageDataAccessPermission.setChecked(usageStatsPermissionGranted);
        imageViewUsageDataAccessActivated.setVisibility(usageStatsPermissionGranted ? View.VISIBLE : View.INVISIBLE);

        switchNotificationAccessPermission.setVisibility(notificationAccessPermissionGranted ? View.INVISIBLE : View.VISIBLE);
        switchNotificationAccessPermission.setChecked(notificationAccessPermissionGranted);
        imageViewNotificationAccessActivated.setVisibility(notificationAccessPermissionGranted ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The second argument, 0, 1 or 2, is the only thing that differs between the three
        // listeners.
        switchStoragePermission.setOnCheckedChangeListener(new PermissionToggleListener(this, 0));
        switchUsageDataAccessPermission.setOnCheckedChangeListener(new PermissionToggleListener(this, 1));
        switchNotificationAccessPermission.setOnCheckedChangeListener(new PermissionToggleListener(this, 2));

        // The fallback Setting carries the same key and the Celsius resource id as text, the same
        // form that updateTemperatureToggle and switchTemperatureUnit compare against.
        Setting settingTempUnit = Setting.getConfig("db.config.key.temperature.unit",
                new Setting("db.config.key.temperature.unit", String.valueOf(R.string.temp_c)));
        updateTemperatureToggle(settingTempUnit);

        Setting settingCheckDisplayNotification = Setting.getConfig("db.config.key.notification.in.toolbar",
                new Setting("db.config.key.notification.in.toolbar", "yes"));

        // Only the exact string "yes" checks the switch; any other stored value leaves it off.
        switchNotificationToolbar.setChecked(settingCheckDisplayNotification.cfgValue.equals("yes"));
        // The listener is attached after setChecked, so setting the initial state above does not
        // reach CheckChangeHandler.
        switchNotificationToolbar.setOnCheckedChangeListener(new CheckChangeHandler(settingCheckDisplayNotification));

        Setting settingDateFormat = Setting.getConfig("db.config.key.date.format",
                new Setting("db.config.key.date.format", "MMM dd, yyyy"));
        // The stored value is a pattern, not a date; the label shows DateUtil.formatNow applied to
        // it.
        textViewDateFormat.setText(DateUtil.formatNow(settingDateFormat.cfgValue));
    }

    /**
     * Highlights the active unit: a case-insensitive match on the Celsius id text makes C blue
     * with white text and F grey, while any other value highlights F.
     */
    public final void updateTemperatureToggle(Setting settingTempUnit) {
        if (settingTempUnit.cfgValue.equalsIgnoreCase(String.valueOf(R.string.temp_c))) {
            textViewToggleTempC.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_round_trbr_blue_10dp));
            textViewToggleTempC.setTextColor(ContextCompat.getColor(activity, (R.color.gmc_color_white_1000)));
            textViewToggleTempF.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_round_tlbl_grey_10dp));
            textViewToggleTempF.setTextColor(ContextCompat.getColor(activity, (R.color.colorText)));
        } else {
            textViewToggleTempC.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_round_trbr_grey_10dp));
            textViewToggleTempC.setTextColor(ContextCompat.getColor(activity, (R.color.colorText)));
            textViewToggleTempF.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_round_tlbl_blue_10dp));
            textViewToggleTempF.setTextColor(ContextCompat.getColor(activity, (R.color.gmc_color_white_1000)));
        }
    }

    @OnClick
    public void onDateFormatClick() {
        androidx.appcompat.app.AlertDialog dialog = DialogUtil.inflateDialog(activity, R.layout.dialog_select_date_format, true);

        // show() precedes the lookups because an AlertDialog installs its content views when it is
        // created, so earlier findViewById calls would return null.
        dialog.show();

        TextView textViewCancel = dialog.findViewById(R.id.textViewCancel);
        if (textViewCancel != null) {
            textViewCancel.setOnClickListener(new StayAppListener(dialog, 1));
        }

        Setting settingDateFormat = Setting.getConfig("db.config.key.date.format",
                new Setting("db.config.key.date.format", "MMM dd, yyyy"));
        RadioGroup radioGroup = dialog.findViewById(R.id.radioGroup);

        // The order here must match the order of the radio buttons in dialog_select_date_format,
        // since a pattern's index in this array picks the child to check.
        String[] dateFormats = new String[]{
                activity.getString(R.string.date_format_default),
                activity.getString(R.string.date_format_2),
                activity.getString(R.string.date_format_3),
                activity.getString(R.string.date_format_4),
                activity.getString(R.string.date_format_5)
        };

        List<String> listDate = Arrays.asList(dateFormats);
        // A stored pattern equal to date_format_3 gives index 2 and checks the third child; a
        // value not in the list gives -1 and leaves every button unchecked.
        int index = listDate.indexOf(settingDateFormat.cfgValue);
        if (index >= 0 && radioGroup != null) {
            RadioButton radioButtonSelected = (RadioButton) radioGroup.getChildAt(index);
            radioButtonSelected.setChecked(true);
        }

        TextView textViewSet = dialog.findViewById(R.id.textViewSet);
        if (textViewSet != null) {
            // Pressing Set is handled by DateFormatOkListener, given this fragment, the dialog,
            // the radio group and the Setting read above.
            textViewSet.setOnClickListener(new DateFormatOkListener(this, dialog, radioGroup, settingDateFormat));
        }
    }

    @OnClick
    public void onLanguageClick() {
        // Only shows a toast; no language setting is read or written.
        DialogUtil.showToast(activity, activity.getString(R.string.msg_language_coming_soon));
    }

    @OnClick
    public void onPrivacyPolicyClick() {
        activity.navigateTo(R.id.nav_privacy_policy);
    }

    @OnClick
    public void onRateUsClick() {
        // The market: URI is tried first; if no installed app handles it, startActivity throws
        // ActivityNotFoundException and the web store page is opened instead.
        Intent intentAppLink = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(intentAppLink);
        } catch (android.content.ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    @OnClick
    public void switchTemperatureUnit() {
        // Read from storage on each click, not from a field, so the flip starts from the saved
        // value.
        Setting settingTempUnit = Setting.getConfig("db.config.key.temperature.unit",
                new Setting("db.config.key.temperature.unit", String.valueOf(R.string.temp_c)));

        // Only the Fahrenheit text flips to Celsius, and anything else becomes Fahrenheit. C, F
        // and the label all call this, so tapping an already highlighted C still switches to F.
        if (settingTempUnit.cfgValue.equalsIgnoreCase(String.valueOf(R.string.temp_f))) {
            settingTempUnit.cfgValue = String.valueOf(R.string.temp_c);
        } else {
            settingTempUnit.cfgValue = String.valueOf(R.string.temp_f);
        }
        // Saved before restyling so the buttons show what storage now holds.
        settingTempUnit.save();

        updateTemperatureToggle(settingTempUnit);
    }
}
