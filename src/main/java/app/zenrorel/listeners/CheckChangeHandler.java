/*
 * Reacts to a compound button's checked change in one of two ways, chosen by the constructor used.
 * A handler built from a TrashSizeCallback adds the trash size to the fragment's junk total or
 * removes it, then refreshes both size labels. A handler built from a Setting stores the new state
 * as "yes" or "no" and saves it.
 */
package app.zenrorel.listeners;

import android.widget.CompoundButton;

import com.brinenex.phonebooster.zenrorel.model.Setting;
import util.FileSizeFormatter;

public final class CheckChangeHandler implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 when built from a TrashSizeCallback and 1 when built from a Setting; onCheckedChanged
     * casts target according to this value.
     */
    public final int kind;
    public final Object target;

    public CheckChangeHandler(TrashSizeCallback target) {
        this.kind = 0;
        this.target = target;
    }

    public CheckChangeHandler(Setting target) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (kind) {
            case 0: {
                TrashSizeCallback callback = (TrashSizeCallback) target;
                synchronized (callback.fragment.cacheSize) {
                    // Checking adds trashSize and unchecking subtracts it, so toggles must
                    // alternate. For example, with a total of 50 MB and 20 MB of trash, unchecking
                    // gives 30 MB and checking again gives 50 MB.
                    if (checked) {
                        callback.fragment.cacheSize = callback.fragment.cacheSize + callback.fragment.trashSize;
                        callback.fragment.textViewTrashValue.setText(FileSizeFormatter.formatFileSize(callback.fragment.activity, callback.fragment.trashSize));
                    } else {
                        callback.fragment.cacheSize = callback.fragment.cacheSize - callback.fragment.trashSize;
                        // While the box is unchecked, the trash label reads zero, so it shows only
                        // what the total currently counts.
                        callback.fragment.textViewTrashValue.setText(FileSizeFormatter.formatFileSize(callback.fragment.activity, 0L));
                    }
                    callback.fragment.textViewTotalJunkCacheSize.setText(FileSizeFormatter.formatFileSize(callback.fragment.activity, callback.fragment.cacheSize));
                }
                break;
            }
            // Any kind other than 0 is handled as a Setting toggle.
            default: {
                Setting setting = (Setting) target;
                setting.cfgValue = checked ? "yes" : "no";
                setting.save();
                break;
            }
        }
    }
}
