/*
 * Shows one category of large files in a RecyclerView, with a single row layout picked by the type
 * passed to the constructor. onCreateViewHolder inflates that layout, and FileFileViewHolder binds
 * its views through ButterKnife. onBindViewHolder fills a row from the AppInfo at its position and
 * installs fresh click, long-click and checked listeners. Every bound holder is also recorded, so
 * the group methods can tick, count or show the check boxes of those holders.
 */
package com.brinenex.phonebooster.zenrorel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrorel.view.ItemCallback;
import app.zenrorel.view.ItemCheckedListener;
import app.zenrorel.view.ItemClickListener;
import app.zenrorel.view.ItemLongClickListener;
import app.zenrorel.view.ViewInflater;
import app.util.SystemUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brinenex.phonebooster.zenrorel.R;

import model.AppInfo;

import util.DateUtil;
import util.FileSizeFormatter;
import util.StringFormatter;

import java.util.ArrayList;
import java.util.List;

public class LargeFileListAdapter extends RecyclerView.Adapter {

    public ItemCallback<AppInfo> itemSelectionListener;

    public final Context context;
    public final int viewType; // 1 = image, 2 = video, 3 = audio, 4 and 5 = other files

    public List<AppInfo> items;
    /**
     * Holders are added on their first bind and never removed. So setAllChecked, getCheckedCount
     * and setCheckBoxesVisible reach only rows the RecyclerView has bound. A holder recycled to
     * another item still counts with its current check state.
     */
    public final List<FileFileViewHolder> viewHolders;

    public LargeFileListAdapter(Context context, List<AppInfo> items, int viewType) {
        this.context = context;
        this.items = items;
        this.viewHolders = new ArrayList<>();
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        FileFileViewHolder viewHolder = (FileFileViewHolder) holder;

        AppInfo item = items.get(position);

        if (item == null) return;

        // The contains check keeps each holder in the list once, although the same holder is bound
        // again for many positions.
        if (!viewHolders.contains(viewHolder)) {
            viewHolders.add(viewHolder);
        }

        SystemUtils.loadFileThumbnail(context, item, viewHolder.imageViewItem);

        // The name view can be missing because its binding uses plain findViewById and the field
        // is @Nullable. This check lets layouts without that id still bind.
        if (viewHolder.textViewItemName != null) {
            viewHolder.textViewItemName.setText(item.name);
        }

        // Types 1 and 2 show only the formatted size. Types 3 to 5 show the item date in the 'MMM
        // dd, yyyy' pattern, then ' | ', then the size: a date text D and size text S give 'D |
        // S'.
        if (viewType == 1 || viewType == 2) {
            viewHolder.textViewCapacity.setText(FileSizeFormatter.formatFileSize(context, item.size));
        }
        else if (viewType == 3 || viewType == 4 || viewType == 5) {
            viewHolder.textViewCapacity.setText(StringFormatter.format("%s | %s", DateUtil.format(item.date, "MMM dd, yyyy"), FileSizeFormatter.formatFileSize(context, item.size)));
        }

        // Both listeners capture this adapter, the item and the position as it was at bind time.
        viewHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this, item, position));
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, item, position));

        // A recycled holder drops the tick of the row it showed before, which its old listener
        // reports as unticked.
        viewHolder.checkBoxItem.setChecked(false);
        viewHolder.checkBoxItem.setOnCheckedChangeListener(new ItemCheckedListener(this, item, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;

        // Switches on the viewType field from the constructor, not on the parameter, so every row
        // of one adapter inflates the same layout; types 4 and 5 share item_file.
        switch (this.viewType) {
            case 1: // Image
                view = ViewInflater.inflate(parent, R.layout.item_image, parent, false);
                break;

            case 2: // Video
                view = ViewInflater.inflate(parent, R.layout.item_video, parent, false);
                break;

            case 3: // Audio
                view = ViewInflater.inflate(parent, R.layout.item_audio, parent, false);
                break;

            case 4:
            case 5:
                view = ViewInflater.inflate(parent, R.layout.item_file, parent, false);
                break;
        }

        return new FileFileViewHolder(view);
    }

    /**
     * CheckBox.setChecked fires each holder's current ItemCheckedListener whenever the state
     * actually changes, so ticking all rows reaches every tracked row's listener.
     */
    public void setAllChecked(boolean value) {

        for (FileFileViewHolder holder : viewHolders) {
            holder.checkBoxItem.setChecked(value);
        }
    }

    public int getCheckedCount() {

        // Counts ticked boxes among tracked holders, not items. With three bound holders of which
        // two are ticked it returns 2, whatever the size of items.
        int count = 0;

        for (FileFileViewHolder holder : viewHolders) {
            if (holder.checkBoxItem.isChecked()) {
                count++;
            }
        }

        return count;
    }

    public void setCheckBoxesVisible(boolean visible) {

        for (FileFileViewHolder holder : viewHolders) {
            // INVISIBLE rather than GONE keeps the box's space, so row contents don't shift when
            // the boxes are hidden.
            holder.checkBoxItem.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @SuppressLint("NonConstantResourceId")
    public static class FileFileViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageViewItem)
        public ImageView imageViewItem;

        @BindView(R.id.textViewCapacity)
        public TextView textViewCapacity;

        @BindView(R.id.checkBoxItem)
        public CheckBox checkBoxItem;

        @Nullable
        @BindView(R.id.textViewItemName)
        public TextView textViewItemName;

        public FileFileViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
