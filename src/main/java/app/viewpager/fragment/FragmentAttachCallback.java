/*
 * A q_2.k_2 callback that keeps the adapter, the l_2 instance and the container FrameLayout
 * together; the constructor only stores them.
 */
package app.viewpager.fragment;

import android.widget.FrameLayout;

import androidx.fragment.app.l_2;
import androidx.fragment.app.q_2;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class FragmentAttachCallback extends q_2.k_2 {

   public final FragmentStateAdapter adapter;
   public final l_2 fragment;
   public final FrameLayout container;

   public FragmentAttachCallback(FragmentStateAdapter fragmentStateAdapter, l_2 fragment, FrameLayout frameLayout) {
      this.adapter = fragmentStateAdapter;
      this.fragment = fragment;
      this.container = frameLayout;
   }
}
