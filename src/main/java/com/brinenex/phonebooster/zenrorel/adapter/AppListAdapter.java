/*
 * Lists installed apps in a RecyclerView with icon, name, last-update date, formatted size and an
 * uninstall button. A click on that button goes to an ItemClickListener built with this adapter,
 * the item and its position. System apps get the button hidden and no listener. removeApp drops an
 * app from the backing list by its package id and passes its former index to f.
 */
package com.brinenex.phonebooster.zenrorel.adapter;

import app.zenrorel.view.ItemCallback;
import app.zenrorel.view.ItemClickListener;
import app.zenrorel.view.ViewInflater;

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

import model.AppInfo;

import java.util.List;

import util.DateUtil;
import util.FileSizeFormatter;

import mehdi.sakout.fancybuttons.FancyButton;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.FileFileViewHolder> {
  public final Context context;

  public final List<AppInfo> apps;

  public ItemCallback<AppInfo> itemSelector;

  public AppListAdapter(Context context, List<AppInfo> apps) {
    this.context = context;
    this.apps = apps;
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so no row is ever bound.
    return (apps == null) ? 0 : apps.size();
  }

  @Override
  public void onBindViewHolder(FileFileViewHolder holder, final int pos) {
    AppInfo appInfo = apps.get(pos);
    if (appInfo != null) {
      holder.imageViewAppIcon.setImageDrawable(appInfo.icon);
      holder.textViewAppName.setText(appInfo.name);
      holder.textViewAppLastUpdate.setText(DateUtil.format(appInfo.lastUpdate, "dd MMM yyyy"));
      holder.textViewAppSize.setText(FileSizeFormatter.formatFileSize(context, appInfo.size));
      // INVISIBLE keeps the button's space in the row.
      if (appInfo.systemApp) {
        holder.fancyButtonUninstall.setVisibility(View.INVISIBLE);
      } else {
        holder.fancyButtonUninstall.setVisibility(View.VISIBLE);
        holder.fancyButtonUninstall.setOnClickListener(new ItemClickListener(this, appInfo, pos));
      }
    }
  }

  /**
   * Removes only the first app whose id equals packageName, which must not be null; for apps with
   * ids a, b, c and packageName b, index 1 is passed to f. The break is needed because removing
   * from the list inside a for-each would make the next iteration throw
   * ConcurrentModificationException. No match leaves the list untouched.
   */
  public void removeApp(String packageName) {
    int i = 0;
    for (AppInfo appInfo : apps) {
      if (packageName.equals(appInfo.id)) {
        apps.remove(appInfo);
        f(i);
        break;
      }
      i++;
    }
  }

  @Override
  public FileFileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new FileFileViewHolder(ViewInflater.inflate(parent, R.layout.item_app_manage, parent, false));
  }

  @SuppressLint({"NonConstantResourceId"})
  public static class FileFileViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.fancyButtonUninstall)
    public FancyButton fancyButtonUninstall;

    @BindView(R.id.imageViewAppIcon)
    public ImageView imageViewAppIcon;

    @BindView(R.id.textViewAppLastUpdate)
    public TextView textViewAppLastUpdate;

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
