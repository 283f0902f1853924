/*
 * Shows apps in a RecyclerView with one row per AppInfo holding its icon, name and cache size. The
 * size is rendered by FileSizeFormatter from cacheSize rather than the installed size. Rows come
 * from the item_app_cache layout, and each holder bound with a non-null item is added once to
 * boundHolders.
 */
package com.brinenex.phonebooster.zenrorel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brinenex.phonebooster.zenrorel.R;

import app.zenrorel.view.ViewInflater;

import model.AppInfo;

import java.util.ArrayList;
import java.util.List;

import util.FileSizeFormatter;

public class AppCachedListAdapter extends RecyclerView.Adapter<AppCachedListAdapter.FileFileViewHolder> {
  public final List<AppInfo> apps;

  /**
   * Each distinct holder appears once, guarded by the contains check on bind.
   */
  public final List<FileFileViewHolder> boundHolders;

  public final Context context;

  public AppCachedListAdapter(Context context, List<AppInfo> apps) {
    this.context = context;
    this.apps = apps;
    boundHolders = new ArrayList<>();
  }

  @Override
  public int getItemCount() {
    // A null list reports zero rows.
    return (apps == null) ? 0 : apps.size();
  }

  @Override
  public void onBindViewHolder(FileFileViewHolder holder, int position) {
    AppInfo appInfo = apps.get(position);
    // A null entry leaves the row showing whatever the recycled holder last displayed.
    if (appInfo != null) {
      if (!boundHolders.contains(holder))
        boundHolders.add(holder);
      holder.imageViewAppIcon.setImageDrawable(appInfo.icon);
      holder.textViewAppName.setText(appInfo.name);
      holder.textViewAppSize.setText(FileSizeFormatter.formatFileSize(context, appInfo.cacheSize));
    }
  }

  @Override
  public FileFileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new FileFileViewHolder(ViewInflater.inflate(parent, R.layout.item_app_cache, parent, false));
  }

  @SuppressLint({"NonConstantResourceId"})
  public static class FileFileViewHolder extends RecyclerView.ViewHolder {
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
