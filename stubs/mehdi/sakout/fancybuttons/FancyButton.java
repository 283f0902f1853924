/* Stand-in for mehdi.sakout.fancybuttons.FancyButton (a small UI library served only as an AAR): a flat,
 * clickable button that shows its text (setText, or android:text in a layout) centred in white on a
 * coloured background (setBackgroundColor); a disabled button is shown faded. */
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class FancyButton extends TextView {

    public FancyButton(Context context) {
        this(context, null);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        // Attributes such as fb_text, fb_defaultColor and fb_radius are ignored here; the library
        // reads its text, colours, icon and corner radius from them.
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setFocusable(true);
        setTypeface(getTypeface(), Typeface.BOLD);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        if (getPaddingLeft() == 0 && getPaddingTop() == 0) {
            setPadding(2 * padding, padding, 2 * padding, padding);
        }
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor") == null) {
            setTextColor(Color.WHITE);
        }
        if (getBackground() == null) {
            setBackgroundColor(Color.rgb(0, 145, 234));
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }
}
