/*
 * Runs as the cleaning step. run starts the looping trash bin animation and hands the deletion to
 * AsyncRunner with this object as callback, so onResult receives the freed byte count. onResult
 * writes the message, then waits out what is left of MIN_DURATION before it stops the bin and
 * fades the effect with the fragment's shared animation.
 */
package app.zenrorel.listeners;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import app.junk.AsyncRunner;
import app.junk.CacheCleaner;
import com.brinenex.phonebooster.zenrorel.R;
import com.brinenex.phonebooster.zenrorel.fragment.JunkCleanerFragment;
import model.AppInfo;
import util.FileSizeFormatter;

/**
 * The cleaning stage of the clean dialog: animates the trash bin while CacheCleaner deletes the
 * selected files, the log and temp files, app caches and, when its box is ticked, the trash. When
 * the cleaner is done, and not before 3 s after startTime, the freed size goes into the completed
 * message and the effect fades out.
 */
public final class JunkCleanerAnimRunnable implements Runnable, AsyncRunner.Callback<Object> {
    /**
     * Least time in ms that the animation shows, counted from startTime, even when cleaning ends
     * sooner.
     */
    public static final long MIN_DURATION = 3000L;
    public final JunkCleanerFragment fragment;
    public final ConstraintLayout effectLayout;
    public final ImageView trashBin;
    public final List<AppInfo> selected;
    public final TextView messageView;
    public final long startTime;

    public JunkCleanerAnimRunnable(JunkCleanerFragment fragment, ConstraintLayout effectLayout, ImageView trashBin,
                                   List<AppInfo> selected, TextView messageView, long startTime) {
        this.fragment = fragment;
        this.effectLayout = effectLayout;
        this.trashBin = trashBin;
        this.selected = selected;
        this.messageView = messageView;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        Animation shake = AnimationUtils.loadAnimation(fragment.activity, R.anim.anim_zoom_out);
        // Repeating forever in reverse makes the zoom pulse back and forth until onResult clears
        // it.
        shake.setRepeatCount(Animation.INFINITE);
        shake.setRepeatMode(Animation.REVERSE);
        trashBin.startAnimation(shake);
        // The trash box state and trashSize are read here, when run executes, because the
        // arguments are evaluated before the cleaner is built.
        new AsyncRunner<Object>().execute(
            new CacheCleaner(selected, fragment.checkBoxTrashAll.isChecked(), fragment.trashSize), this);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(Object freed) {
        // freed is cast to Long, so the cleaner's result must be a Long byte count.
        messageView.setText(fragment.activity.getString(R.string.msg_junk_cleaned,
            FileSizeFormatter.formatFileSize(fragment.activity, (Long) freed)));
        // Example: started at 1000 and result at 2200 gives delay = 3000 − 1200 = 1800 ms; a clean
        // longer than 3 s gives a negative value, which max turns into 0.
        long delay = Math.max(0L, MIN_DURATION - (System.currentTimeMillis() - startTime));
        effectLayout.postDelayed(() -> {
            trashBin.clearAnimation();
            effectLayout.startAnimation(fragment.fadeOutAnimation);
        }, delay);
    }
}
