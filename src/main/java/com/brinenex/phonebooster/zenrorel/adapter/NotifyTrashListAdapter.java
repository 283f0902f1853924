/*
 * Shows trashed notifications in a RecyclerView, one row per NotificationTrash in the given list.
 * The constructor keeps the list, takes the PackageManager used for app icons and reads the date
 * pattern from the settings. onBindViewHolder then fills the icon, app name, optional title and
 * message, and a time label that drops the date for today's entries. The list is read live, so
 * changes to it appear only after the usual RecyclerView notify calls.
 */
package com.brinenex.phonebooster.zenrorel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zenrorel.view.ViewInflater;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brinenex.phonebooster.zenrorel.R;
import com.brinenex.phonebooster.zenrorel.model.NotificationTrash;
import com.brinenex.phonebooster.zenrorel.model.Setting;

import java.util.Date;
import java.util.List;

import util.DateUtil;
import util.StringFormatter;

/**
 * Adapter listing trashed notifications with the owning app's icon, the title, the message and the time.
 */
public class NotifyTrashListAdapter extends RecyclerView.Adapter {

    public final PackageManager packageManager;
    public final List<NotificationTrash> notifications;
    /**
     * Read once in the constructor from the date-format setting, with 'MMM dd, yyyy' passed as the
     * default. A later change to the setting only affects adapters created afterwards.
     */
    public final String dateFormat;

    public NotifyTrashListAdapter(Context context, List<NotificationTrash> notifications) {
        this.notifications = notifications;
        this.packageManager = context.getPackageManager();
        Setting dateFormatConfig = Setting.getConfig("db.config.key.date.format", new Setting("db.config.key.date.format", "MMM dd, yyyy"));
        this.dateFormat = dateFormatConfig.cfgValue;
    }

    @Override
    public int getItemCount() {
        return notifications == null ? 0 : notifications.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
        NotificationTrash notification = notifications.get(position);
        if (notification == null) return;

        try {
            viewHolder.imageViewAppIcon.setImageDrawable(packageManager.getApplicationIcon(notification.packageName));
        } catch (PackageManager.NameNotFoundException ignored) {
            // The app is no longer installed; the default icon replaces the recycled row's.
            viewHolder.imageViewAppIcon.setImageDrawable(packageManager.getDefaultActivityIcon());
        }

        viewHolder.textViewDisplayName.setText(notification.displayName);

        // The title and message branches both set visibility explicitly either way. A recycled row
        // may still carry the visible or hidden state of the notification it showed before.
        if (!StringFormatter.isEmpty(notification.title)) {
            viewHolder.textViewNotifyTitle.setText(notification.title);
            viewHolder.textViewNotifyTitle.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.textViewNotifyTitle.setVisibility(View.GONE);
        }

        if (!StringFormatter.isEmpty(notification.message)) {
            // Tabs are removed and the result is written back into the model, so the item keeps
            // the cleaned text. For example, 'a<tab>b' becomes 'ab', and later binds of it find no
            // tab to strip.
            notification.message = notification.message.replaceAll("\t", "");
            viewHolder.textViewNotifyMessage.setText(notification.message);
            viewHolder.textViewNotifyMessage.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.textViewNotifyMessage.setVisibility(View.GONE);
        }

        // notifyDate holds epoch milliseconds for java.util.Date. 'Today' is decided by comparing
        // both dates as formatted text, so it means equal under the configured pattern. With the
        // default pattern, an entry from earlier today shows just 'HH:mm'; one from yesterday
        // shows the formatted date, a space and the time.
        Date notifyDate = new Date(notification.notifyDate);
        String notifyDateStr = DateUtil.format(notifyDate, dateFormat);
        String currentDateStr = DateUtil.formatNow(dateFormat);
        String notifyTime = DateUtil.format(notifyDate, "HH:mm");

        // Entries from today show only the time; older ones also show the date.
        String displayDate = !notifyDateStr.equals(currentDateStr)
                ? StringFormatter.format("%s %s", notifyDateStr, notifyTime)
                : notifyTime;

        viewHolder.textViewNotifyTime.setText(displayDate);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the one notification layout, so the viewType argument is not consulted.
        return new NotificationViewHolder(ViewInflater.inflate(parent, R.layout.item_notification, parent, false));
    }

    @SuppressLint("NonConstantResourceId")
    public static class NotificationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageViewAppIcon)
        public ImageView imageViewAppIcon;

        @BindView(R.id.textViewDisplayName)
        public TextView textViewDisplayName;

        @BindView(R.id.textViewNotifyTime)
        public TextView textViewNotifyTime;

        @BindView(R.id.textViewNotifyTitle)
        public TextView textViewNotifyTitle;

        @BindView(R.id.textViewNotifyMessage)
        public TextView textViewNotifyMessage;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
