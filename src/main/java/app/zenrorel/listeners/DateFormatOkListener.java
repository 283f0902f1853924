/*
 * Applies a date format picked in a dialog. On click it closes the dialog, takes the checked radio
 * button's text as the new format and saves it in the Setting. It then shows the current time in
 * that format on the settings screen.
 */
package app.zenrorel.listeners;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brinenex.phonebooster.zenrorel.fragment.SettingFragment;
import com.brinenex.phonebooster.zenrorel.model.Setting;
import util.DateUtil;

public final class DateFormatOkListener implements View.OnClickListener {
    public final SettingFragment fragment;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final RadioGroup group;
    public final Setting setting;

    public DateFormatOkListener(SettingFragment fragment, androidx.appcompat.app.AlertDialog dialog, RadioGroup group, Setting setting) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.group = group;
        this.setting = setting;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed first, so it still closes when no button is checked and nothing
        // is saved.
        this.dialog.dismiss();
        if (this.group != null) {
            RadioButton button = (RadioButton) this.group.findViewById(this.group.getCheckedRadioButtonId());
            if (button != null) {
                this.setting.cfgValue = button.getText().toString();
                this.setting.save();
                this.fragment.textViewDateFormat.setText(DateUtil.formatNow(this.setting.cfgValue));
            }
        }
    }
}
