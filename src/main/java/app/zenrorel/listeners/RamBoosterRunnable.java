/*
 * One class covers both stages of the effect, chosen by the stage number. Stage 0 schedules one
 * IconFlyRunnable per icon. Stage 1 stops the icons and fades the effect with the fragment's
 * shared animation.
 */
package app.zenrorel.listeners;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The stages of the RAM boost effect. Stage 0 gives the dialog's icons the icons of the installed
 * apps being stopped and flies them, one after another, to the middle of the effect. Stage 1 fades
 * the effect out; the fade-out listener of RamBoosterCallback then shows the result.
 */
public final class RamBoosterRunnable implements Runnable {
    public final RamBoosterCallback owner;
    public final int stage;

    public RamBoosterRunnable(RamBoosterCallback owner, int stage) {
        this.owner = owner;
        this.stage = stage;
    }

    @Override
    public void run() {
        if (stage == 0) {
            PackageManager pm = owner.fragment.activity.getPackageManager();
            List<ApplicationInfo> apps = new ArrayList<>();
            // Flag 0 asks for the basic list, and this app's own package is dropped, so its icon
            // never flies.
            for (ApplicationInfo info : pm.getInstalledApplications(0)) {
                if (!info.packageName.equals(owner.fragment.activity.getPackageName())) {
                    apps.add(info);
                }
            }
            int[] location = new int[2];
            owner.effectLayout.getLocationOnScreen(location);
            // The target is the screen point at the middle of the effect layout; for example, a
            // layout at (40, 200) sized 400 × 600 gives (240, 500).
            int targetX = location[0] + owner.effectLayout.getWidth() / 2;
            int targetY = location[1] + owner.effectLayout.getHeight() / 2;
            List<ImageView> icons = owner.fragment.checkImages;
            // The loop stops at the smaller of the two counts, so any surplus icons or apps are
            // left out.
            for (int i = 0; i < icons.size() && i < apps.size(); i++) {
                ImageView icon = icons.get(i);
                // Icon i starts i × 300 ms after this run: 0, 300, 600 ms and so on.
                icon.postDelayed(new IconFlyRunnable(owner, icon, apps.get(i).loadIcon(pm), targetX, targetY), i * 300L);
            }
        } else {
            for (ImageView icon : owner.fragment.checkImages) {
                icon.clearAnimation();
            }
            owner.effectLayout.startAnimation(owner.fragment.fadeOutAnimation);
        }
    }
}
