/*
 * Listener for clicks, long clicks and checked changes on a list item at a given position.
 */
package app.zenrorel.view;

import android.view.View;

public interface ItemCallback<O> {
    void onItemClick(View view, O item, int position);

    void onItemLongClick(View view, O item, int position);

    void onItemCheckedChanged(Boolean status, O item, int position);
}
