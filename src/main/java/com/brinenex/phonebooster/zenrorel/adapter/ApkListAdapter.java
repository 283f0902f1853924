/*
 * Lists APK entries in a RecyclerView, one row per AppInfo, with icon, name, last-update date,
 * formatted size and an install button. The button's label and enabled state depend on whether the
 * package manager already knows the package id. Each bound holder is remembered in boundHolders,
 * and updateInstallButton later scans those holders by the package id stored as the button's tag
 * to refresh one button. Clicks on the button go to an ItemClickListener built with this adapter,
 * the item and its position.
 */
package com.brinenex.phonebooster.zenrorel.adapter;

import app.zenrorel.view.ItemCallback;
import app.zenrorel.view.ItemClickListener;
import app.zenrorel.view.ViewInflater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brinenex.phonebooster.zenrorel.R;

import model.AppInfo;

import text.StringBuilders;

import java.util.ArrayList;
import java.util.List;

import util.DateUtil;
import util.FileSizeFormatter;

import mehdi.sakout.fancybuttons.FancyButton;

public class ApkListAdapter extends RecyclerView.Adapter<ApkListAdapter.FileFileViewHolder> {
  /**
   * Holders that have been bound at least once, each kept once; RecyclerView reuses holders, so
   * this tracks rows on hand rather than items.
   */
  public final List<FileFileViewHolder> boundHolders = new ArrayList<>();

  public final List<AppInfo> apps;

  public final Context context;

  public ItemCallback<AppInfo> itemSelector;

  public ApkListAdapter(Context context, List<AppInfo> apps) {
    this.context = context;
    this.apps = apps;
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so onBindViewHolder is never asked for a position.
    return (apps == null) ? 0 : apps.size();
  }

  @Override
  public void onBindViewHolder(FileFileViewHolder holder, final int pos) {
    final AppInfo fileInfo = apps.get(pos);
    if (fileInfo != null) {
      if (!this.boundHolders.contains(holder))
        this.boundHolders.add(holder);
      holder.imageViewAppIcon.setImageDrawable(fileInfo.icon);
      holder.textViewAppName.setText(fileInfo.name);
      holder.textViewAppLastUpdate.setText(DateUtil.format(fileInfo.lastUpdate, "dd MMM yyyy"));
      holder.textViewAppSize.setText(FileSizeFormatter.formatFileSize(this.context, fileInfo.size));
      // The tag carries the package id that updateInstallButton compares against.
      holder.fancyButtonInstall.setTag(fileInfo.id);
      holder.fancyButtonInstall.setOnClickListener(new ItemClickListener(this, fileInfo, pos));
      // The package counts as installed when the package manager knows it
      PackageManager packageManager = this.context.getPackageManager();
      boolean installed = true;
      // getPackageInfo throws NameNotFoundException for an unknown package; catching it is what
      // turns installed false, so a normal return leaves the button disabled with the installed
      // label.
      try {
        packageManager.getPackageInfo(fileInfo.id, PackageManager.GET_ACTIVITIES);
      } catch (PackageManager.NameNotFoundException e) {
        System.out.println(StringBuilders.newBuilder("isAppInstalled ").append(e.toString()).toString());
        installed = false;
      }

      if (installed) {
        holder.fancyButtonInstall.setEnabled(false);
        holder.fancyButtonInstall.setText(this.context.getString(R.string.installed));
      } else {
        holder.fancyButtonInstall.setText(this.context.getString(R.string.install));
        holder.fancyButtonInstall.setEnabled(true);
      }
    }
  }

  @Override
  public FileFileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new FileFileViewHolder(ViewInflater.inflate(parent, R.layout.item_apk_file, parent, false));
  }

  /**
   * Updates only the first bound holder whose button tag equals packageName, then stops;
   * packageName must not be null. i counts the holders scanned before the match, so a match on the
   * third holder gives 2.
   */
  public void updateInstallButton(String packageName, boolean isInstalled) {
    int i = 0;
    for (FileFileViewHolder holder : this.boundHolders) {
      if (packageName.equals(holder.fancyButtonInstall.getTag().toString())) {
        if (isInstalled) {
          holder.fancyButtonInstall.setText(this.context.getString(R.string.installed));
          holder.fancyButtonInstall.setEnabled(false);
        } else {
          holder.fancyButtonInstall.setText(this.context.getString(R.string.install));
          holder.fancyButtonInstall.setEnabled(true);
        }
        a.c(i, 1);
        break;
      }
      i++;
    }
  }

  @SuppressLint({"NonConstantResourceId"})
  public static class FileFileViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.fancyButtonInstall)
    public FancyButton fancyButtonInstall;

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
