/*
 * Hides the main screen's brightness card when its Done control is tapped; GONE frees the card's
 * layout space, and nothing here shows it again.
 */
package app.zenrorel.listeners;

import android.view.View;

import com.brinenex.phonebooster.zenrorel.fragment.MainFragment;

/**
 * Done on the brightness card: hides the card.
 */
public final class BrightnessCardDoneListener implements View.OnClickListener {
    public final MainFragment fragment;

    public BrightnessCardDoneListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.cardViewBrightness.setVisibility(View.GONE);
    }
}
