/*
 * Shows files or apps as selectable rows in a RecyclerView and tracks ticks through the checkboxes
 * of the holders it has bound. onBindViewHolder tags each row view with the item's id, and
 * getSelectedApps and removeApp match items to holders through that tag. getSelectedCount and
 * setAllChecked work only on the holders in boundHolders. Checkbox changes go to an
 * ItemCheckedListener built with this adapter, the item and its position.
 */
package com.brinenex.phonebooster.zenrorel.adapter;

import app.zenrorel.view.ItemCallback;
import app.zenrorel.view.ItemCheckedListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brinenex.phonebooster.zenrorel.R;

import model.AppInfo;

import app.util.SystemUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import util.FileSizeFormatter;

public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.FileFileViewHolder> {
  public final Context context;

  public final List<FileFileViewHolder> boundHolders;

  public List<AppInfo> apps;

  public ItemCallback<AppInfo> itemSelector;

  /**
   * Read only when a holder is created, so a change affects only rows inflated afterwards.
   */
  public boolean simpleLayout = false;

  public FileListAdapter(Context context, List<AppInfo> apps) {
    this.context = context;
    this.apps = apps;
    this.boundHolders = new ArrayList<>();
  }

  @Override
  public int getItemCount() {
    return (apps == null) ? 0 : apps.size();
  }

  @Override
  public void onBindViewHolder(FileFileViewHolder holder, int position) {
    AppInfo appInfo = this.apps.get(position);
    if (appInfo != null) {
      holder.itemView.setTag(appInfo.id);
      // Every bind starts unchecked. The previous binding's listener is detached first, so a
      // reused row does not report its old item as unticked.
      holder.checkBoxAppSelect.setOnCheckedChangeListener(null);
      holder.checkBoxAppSelect.setChecked(false);
      if (!this.boundHolders.contains(holder))
        this.boundHolders.add(holder);
      SystemUtils.loadFileThumbnail(this.context, appInfo, holder.imageViewAppIcon);
      holder.textViewAppName.setText(appInfo.name);
      if (holder.textViewAppSize != null)
        holder.textViewAppSize.setText(FileSizeFormatter.formatFileSize(this.context, appInfo.size));
      holder.checkBoxAppSelect.setOnCheckedChangeListener(new ItemCheckedListener(this, appInfo, position));
    }
  }

  @Override
  public FileFileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new FileFileViewHolder(LayoutInflater.from(parent.getContext()).inflate(this.simpleLayout ? R.layout.item_app_simple : R.layout.item_app, parent, false));
  }

  /**
   * Creates the list on first use when it is null. The index passed to a.d is that of the appended
   * item, so adding to a list of 3 passes 3.
   */
  public void addApp(AppInfo app){
    if (this.apps == null) {
      this.apps = new ArrayList<>();
    }
    this.apps.add(app);
    a.d(this.apps.size() - 1, 1);
  }

  /**
   * Counts checked boxes among bound holders, so the result reflects rows that currently have a
   * holder, not every item in apps.
   */
  public int getSelectedCount() {
    int i = 0;
    for (FileFileViewHolder fileFileViewHolder : this.boundHolders) {
      if (fileFileViewHolder.checkBoxAppSelect.isChecked())
        i++;
    }
    return i;
  }

  /**
   * For each checked holder, takes the first app whose id equals the holder's tag. The contains
   * check keeps an app from being added twice when two holders carry the same tag.
   */
  public List<AppInfo> getSelectedApps() {
    List<AppInfo> selected = new ArrayList<>();
    for (FileFileViewHolder fileFileViewHolder : this.boundHolders) {
      if (fileFileViewHolder.checkBoxAppSelect.isChecked()) {
        for (AppInfo appInfo : this.apps) {
          if (appInfo.id.equals(fileFileViewHolder.itemView.getTag()) && !selected.contains(appInfo)) {
            selected.add(appInfo);
            break;
          }
        }
      }
    }
    return selected;
  }

  /**
   * Removes the first app with this id and keeps its index. With no match, i becomes -1, null is
   * returned and f is not called. The holder loop runs from the end and drops at most one holder
   * tagged with id. Both id and apps must be non-null.
   */
  public AppInfo removeApp(String id) {
    AppInfo removed;
    int i = 0;
    while (true) {
      if (i < this.apps.size()) {
        removed = this.apps.get(i);
        if (id.equals(removed.id)) {
          this.apps.remove(removed);
          break;
        }
        i++;
        continue;
      }
      i = -1;
      removed = null;
      break;
    }
    for (int j = this.boundHolders.size() - 1; j >= 0; j--) {
      FileFileViewHolder fileFileViewHolder = this.boundHolders.get(j);
      if (id.equals(fileFileViewHolder.itemView.getTag())) {
        this.boundHolders.remove(fileFileViewHolder);
        break;
      }
    }
    if (i >= 0)
      f(i);
    return removed;
  }

  /**
   * Each setChecked call that changes a box fires the ItemCheckedListener attached during bind, so
   * every affected row reports its change.
   */
  public void setAllChecked(boolean checked) {
    Iterator<FileFileViewHolder> iterator = this.boundHolders.iterator();
    while (iterator.hasNext())
      iterator.next().checkBoxAppSelect.setChecked(checked);
  }

  @SuppressLint({"NonConstantResourceId"})
  public static class FileFileViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.checkBoxAppSelect)
    public CheckBox checkBoxAppSelect;

    @BindView(R.id.imageViewAppIcon)
    public ImageView imageViewAppIcon;

    @BindView(R.id.textViewAppName)
    public TextView textViewAppName;

    @BindView(R.id.textViewAppSize)
    public TextView textViewAppSize;

    public FileFileViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
