/* Stand-in for androidx.appcompat.widget.SwitchCompat (AndroidX AppCompat, served only as an AAR): the
 * platform's on/off Switch, with its checked state and OnCheckedChangeListener. */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class SwitchCompat extends Switch {

    public SwitchCompat(Context context) {
        super(context);
    }

    public SwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
