package app.zenrorel.listeners;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.junk.AsyncRunner;
import com.brinenex.phonebooster.zenrorel.R;
import com.brinenex.phonebooster.zenrorel.fragment.RamBoosterFragment;
import mehdi.sakout.fancybuttons.FancyButton;
import util.FileSizeFormatter;

/**
 * Drives the RAM boost dialog. onStart shows the dialog and starts the effect. onResult
 * records the freed memory and starts the final stage, holding it back until at least 5 s after
 * startTime.
 */
public class RamBoosterCallback implements AsyncRunner.Callback<Long[]> {
    public FancyButton doneButton;
    public ConstraintLayout effectLayout;
    public LinearLayout completedLayout;
    public TextView messageView;
    public final RamBoosterFragment fragment;
    public final Dialog dialog;
    public final View view;
    public final long startTime;
    /**
     * Written in onResult and read by the fade-out listener, so the completed message shows
     * the value from the finished task.
     */
    public long freedBytes;

    public RamBoosterCallback(RamBoosterFragment fragment, Dialog dialog, View view, long startTime) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.view = view;
        this.startTime = startTime;
        this.freedBytes = 0;
    }

    @Override
    public void onStart() {
        // Shown before the lookups below, because a dialog's content views exist only once it has
        // been created.
        dialog.show();

        messageView = dialog.findViewById(R.id.textViewRamBoosterMsg);
        messageView.setVisibility(View.VISIBLE);

        // Show the medium ad in the dialog
        fragment.smallAdHolder = dialog.findViewById(R.id.linearLayoutMediumAd);
        fragment.activity.adManager.loadNativeAd(fragment.smallAdHolder, false);
        // Collect the icons for the animation
        fragment.checkImages.clear();
        fragment.checkImages.add(dialog.findViewById(R.id.imageViewIcon1));
        fragment.checkImages.add(dialog.findViewById(R.id.imageViewIcon2));
        fragment.checkImages.add(dialog.findViewById(R.id.imageViewIcon3));
        fragment.checkImages.add(dialog.findViewById(R.id.imageViewIcon4));
        fragment.checkImages.add(dialog.findViewById(R.id.imageViewIcon5));
        fragment.checkImages.add(dialog.findViewById(R.id.imageViewIcon6));
        fragment.checkImages.add(dialog.findViewById(R.id.imageViewIcon7));
        fragment.checkImages.add(dialog.findViewById(R.id.imageViewIcon8));
        fragment.checkImages.add(dialog.findViewById(R.id.imageViewIcon9));
        fragment.checkImages.add(dialog.findViewById(R.id.imageViewIcon10));

        completedLayout = dialog.findViewById(R.id.linearLayoutCompleted);
        // INVISIBLE keeps the layout's space, so swapping it with the effect layout does not shift
        // the dialog.
        completedLayout.setVisibility(View.INVISIBLE);

        effectLayout = dialog.findViewById(R.id.constraintLayoutEffect);
        effectLayout.setVisibility(View.VISIBLE);

        doneButton = dialog.findViewById(R.id.btnDone);
        // The button stays hidden until the completed layout's fade-in ends.
        doneButton.setVisibility(View.INVISIBLE);
        doneButton.setOnClickListener(new DialogButtonClickListener(this, view, dialog));

        effectLayout.startAnimation(fragment.gearAnimation);

        // Queue the first stage of the effect on the layout
        effectLayout.post(new RamBoosterRunnable(this, 0));

        // When the fade-out animation ends, hide the effect layout and show the completed layout with the freed memory size
        fragment.fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                messageView.setVisibility(View.INVISIBLE);
                effectLayout.setVisibility(View.INVISIBLE);
                effectLayout.clearAnimation();

                ((TextView) completedLayout.findViewById(R.id.textViewCompletedMsg)).setText(fragment.activity.getString(R.string.msg_memory_cleaned, FileSizeFormatter.formatFileSize(fragment.activity, freedBytes)));
                completedLayout.startAnimation(fragment.fadeInAnimation);
                completedLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });

        fragment.fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Show the done button
                if (doneButton != null) {
                    doneButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }

    @Override
    public void onResult(Long[] memory) {

        try {
            // Calculate the freed size
            freedBytes = Math.abs(memory[1] - memory[0]);

            // To make sure that the scanning animation can be fully played, we need to delay the end of it in case the scanning was done too fast
            long ts = System.currentTimeMillis();
            // For example, a task that finishes 1,800 ms after startTime waits 3,200 ms; at 5,000
            // ms or later it runs at once.
            long diff = ts - startTime;
            long duration = 0L;
            long DURATION = 5000L;
            if (diff < DURATION) {
                duration = DURATION - diff;
            }
            // Stage 1 follows stage 0, which onStart posted.
            new Handler().postDelayed(new RamBoosterRunnable(this, 1), duration);
        } catch (Exception ignored) {
        }
    }
}
