/* Stand-in for androidx.cardview.widget.CardView (AndroidX CardView, served only as an AAR): a FrameLayout
 * drawn as a white card with rounded corners and a small elevation, unless the layout gives it a
 * background. */
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        if (getBackground() == null) {
            GradientDrawable card = new GradientDrawable();
            card.setColor(Color.WHITE);
            // A fixed 8 dp radius; app:cardCornerRadius and app:cardBackgroundColor are not read,
            // unlike AndroidX CardView.
            card.setCornerRadius(8 * density);
            setBackground(card);
        }
        setElevation(2 * density);
    }
}
