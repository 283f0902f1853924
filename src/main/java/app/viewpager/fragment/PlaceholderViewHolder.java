/*
 * A final RecyclerView holder whose item view is a FrameLayout, with a view-type constant of 0.
 */
package app.viewpager.fragment;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.b0_2 {

   public static final int placeholderType = 0;

   public PlaceholderViewHolder(FrameLayout layout) {
      super(layout);
   }
}
