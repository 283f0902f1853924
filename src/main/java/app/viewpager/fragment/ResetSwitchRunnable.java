/*
 * A Runnable that, when run, sets the adapter's i field to false and then calls its q method, in
 * that order.
 */
package app.viewpager.fragment;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public class ResetSwitchRunnable implements Runnable {

   public final FragmentStateAdapter adapter;

   public ResetSwitchRunnable(FragmentStateAdapter fragmentStateAdapter) {
      this.adapter = fragmentStateAdapter;
   }

   @Override
   public void run() {
      this.adapter.i = false;
      this.adapter.q();
   }
}
