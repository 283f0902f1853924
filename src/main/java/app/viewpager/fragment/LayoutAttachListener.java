/*
 * Waits for a page's FrameLayout container to get a parent, then unregisters itself and passes the
 * stored PlaceholderViewHolder to the adapter's t method. Because it is a layout-change listener,
 * it checks again on each layout pass until the container is attached.
 */
package app.viewpager.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public class LayoutAttachListener implements View.OnLayoutChangeListener {

   public final FragmentStateAdapter adapter;
   public final FrameLayout container;
   public final PlaceholderViewHolder viewHolder;

   public LayoutAttachListener(FragmentStateAdapter fragmentStateAdapter, FrameLayout frameLayout, PlaceholderViewHolder placeholderViewHolder) {
      this.adapter = fragmentStateAdapter;
      this.container = frameLayout;
      this.viewHolder = placeholderViewHolder;
   }

   @Override
   public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      // Once the container is attached, stop listening and hand the holder back to the adapter
      if (this.container.getParent() != null) {
         // Removing the listener before calling t makes the handoff run at most once, even if more
         // layout passes follow.
         this.container.removeOnLayoutChangeListener(this);
         this.adapter.t(this.viewHolder);
      }

   }
}
