/*
 * Runs later, after the first rows are on screen, and appends the rest of a long list to the
 * adapter.
 */
package loaders;

import com.brinenex.phonebooster.zenrorel.adapter.LargeFileListAdapter;

import model.AppInfo;

import java.util.List;

/**
 * Appends the items held back from a long list to the adapter, after the first rows are shown.
 */
public class DelayedItemsLoader implements Runnable {
    public final LargeFileListAdapter adapter;
    public final List<AppInfo> items;

    public DelayedItemsLoader(LargeFileListAdapter adapter, List<AppInfo> items) {
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public void run() {
        // The start index is taken before addAll, so it points at the first appended row. For
        // example, with 20 rows shown and 30 more items, start is 20 and the count is 30.
        int start = adapter.items.size();
        adapter.items.addAll(items);
        // The call receives the position of the first appended row and the number of rows added.
        adapter.a.d(start, items.size());
    }
}
