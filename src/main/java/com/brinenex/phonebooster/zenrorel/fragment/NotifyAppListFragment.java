/*
 * Shows the saved per-app notification block records as two collapsible lists, blocked and not
 * blocked, and lets the user tick apps in either list and move them to the other. After the view
 * is made, a delayed load reads every NotificationBlock row sorted by package name. It deletes
 * rows whose package is no longer installed, then splits the rest by the blocked flag into two
 * backing lists and two adapters. Tick callbacks from each adapter keep a list of selected package
 * names and a has-selection flag, and these decide whether the action card and its two move
 * buttons show. A move updates the stored row, both backing lists and both adapters, then rewrites
 * the count labels from the adapters.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinenex.phonebooster.zenrorel.R;
import com.brinenex.phonebooster.zenrorel.adapter.FileListAdapter;
import com.brinenex.phonebooster.zenrorel.model.NotificationBlock;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.gmclib.view.WrapContentLinearLayoutManager;
import com.orm.SugarRecord;

import decoration.DividerItemDecoration;
import model.AppInfo;
import app.util.SystemUtils;
import app.zenrorel.view.ItemCallback;
import logging.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on onAttach running before any load, because every icon lookup and install check goes
 * through the package manager stored there.
 */
@SuppressLint("NonConstantResourceId")
public class NotifyAppListFragment extends BaseFragment {
    /**
     * Zero, used as the starting count, as the three numeric AppInfo arguments and as the index of
     * the left-hand drawable, since getCompoundDrawables returns left, top, right, bottom.
     */
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.shimmerFrameLayout)
    public ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R.id.textViewBlocked)
    public TextView textViewBlocked;
    @BindView(R.id.textViewBlockedCount)
    public TextView textViewBlockedCount;
    @BindView(R.id.textViewNotBlocked)
    public TextView textViewNotBlocked;
    @BindView(R.id.textViewNotBlockedCount)
    public TextView textViewNotBlockedCount;
    @BindView(R.id.recyclerViewBlockedAppList)
    public RecyclerView recyclerViewBlockedAppList;
    @BindView(R.id.recyclerViewNotBlockedAppList)
    public RecyclerView recyclerViewNotBlockedAppList;
    @BindView(R.id.cardViewFunction)
    public CardView cardViewFunction;
    @BindView(R.id.checkBoxBlockedCheckAll)
    public CheckBox checkBoxBlockedCheckAll;
    @BindView(R.id.checkBoxNotBlockedCheckAll)
    public CheckBox checkBoxNotBlockedCheckAll;
    @BindView(R.id.textViewBlockedToNotBlocked)
    public TextView textViewBlockedToNotBlocked;
    @BindView(R.id.textViewNotBlockedToBlocked)
    public TextView textViewNotBlockedToBlocked;
    /**
     * Set in onAttach from the attaching context; stays null until then.
     */
    public PackageManager packageManager;

    /**
     * Written only by loadNotificationBlocks; the move handlers update the count labels from the
     * adapters and leave these fields unchanged.
     */
    public int blockedCount = DEFAULT_VALUE;
    public int notBlockedCount = DEFAULT_VALUE;
    /**
     * After a load these hold rows in package-name order; moves later insert at the front or
     * append at the end, so that order is not kept.
     */
    public final List<NotificationBlock> blockedList = new ArrayList<>();
    public final List<NotificationBlock> notBlockedList = new ArrayList<>();
    public FileListAdapter blockedAdapter;
    public FileListAdapter notBlockedAdapter;
    /**
     * A name is added when its box is ticked and removed when unticked; the move handlers iterate
     * over a copy of these lists.
     */
    public final List<String> selectedBlockedPackages = new ArrayList<>();
    public final List<String> selectedNotBlockedPackages = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        packageManager = context.getPackageManager();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notify_apps, container, false);
        // The returned unbinder is kept in the base class field so the bindings can be released
        // later.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The action card stays hidden until a tick sets one of the selection flags.
        cardViewFunction.setVisibility(View.GONE);
        Drawable divider = ContextCompat.getDrawable(activity, R.drawable.divider);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(divider);
        // Each list gets its own layout manager because a RecyclerView layout manager cannot be
        // attached to two views at once.
        recyclerViewBlockedAppList.setLayoutManager(new WrapContentLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerViewBlockedAppList.g(itemDecoration);
        recyclerViewNotBlockedAppList.setLayoutManager(new WrapContentLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerViewNotBlockedAppList.g(itemDecoration);
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.d();
        // The Handler is made on the calling thread, so after 500 ms the database read and the
        // whole load run on that same thread, while the shimmer is still showing.
        new Handler().postDelayed(() -> loadNotificationBlocks(SugarRecord.listAll(NotificationBlock.class, "package_name asc")), 500L);
    }

    /**
     * A null or empty list returns at once. The shimmer then keeps running and both counts stay at
     * zero. Any exception ends the load without a message. Each load, run again when the view is
     * made again, starts from empty lists with nothing ticked.
     */
    public final void loadNotificationBlocks(List<NotificationBlock> notificationBlockList) {
        try {
            blockedList.clear();
            notBlockedList.clear();
            selectedBlockedPackages.clear();
            selectedNotBlockedPackages.clear();
            hasBlockedSelection = hasNotBlockedSelection = false;
            if (notificationBlockList == null || notificationBlockList.isEmpty()) {
                return;
            }
            for (NotificationBlock notificationBlock : notificationBlockList) {
                boolean isUninstall = false;
                try {
                    // The icon is discarded; the call serves only as an install check, and
                    // NameNotFoundException marks the package as gone.
                    packageManager.getApplicationIcon(notificationBlock.packageName);
                } catch (PackageManager.NameNotFoundException e) {
                    isUninstall = true;
                    // The stale row is deleted from the database right away, so it will not come
                    // back on the next load.
                    SugarRecord.deleteAll(NotificationBlock.class, "package_name=?", notificationBlock.packageName);
                }
                // Uninstalled packages and the one hard-coded package name never reach either
                // list.
                if (isUninstall || notificationBlock.packageName.equals("com.brinenex.phonebooster.zenrorel")) {
                    continue;
                }
                // Only a value of exactly 1 counts as blocked; for rows a(1), b(0), c(2) the
                // result is blocked [a] and not blocked [b, c].
                if (notificationBlock.blocked == 1) {
                    blockedList.add(notificationBlock);
                } else {
                    notBlockedList.add(notificationBlock);
                }
            }
            blockedCount = blockedList.size();
            notBlockedCount = notBlockedList.size();
            textViewBlockedCount.setText(String.valueOf(blockedCount));
            textViewNotBlockedCount.setText(String.valueOf(notBlockedCount));

            // The adapter starts empty and is attached before it is filled, so populateAdapter
            // adds the apps one at a time.
            blockedAdapter = new FileListAdapter(activity, new ArrayList<>());
            blockedAdapter.simpleLayout = true;
            // Clicks and long clicks are ignored; only tick changes matter here.
            blockedAdapter.itemSelector = new ItemCallback() {
                @Override
                public void onItemClick(View view, Object entity, int position) {

                }

                @Override
                public void onItemLongClick(View view, Object entity, int position) {

                }

                @Override
                public void onItemCheckedChanged(Boolean isChecked, Object entity, int position) {
                    // The entity is the AppInfo built in populateAdapter.
                    AppInfo appInfo = (AppInfo) entity;
                    // The flag comes from the adapter's own selected count, while the package list
                    // beside it is kept from the tick events.
                    hasBlockedSelection = blockedAdapter.getSelectedCount() > 0;
                    if (isChecked)
                        selectedBlockedPackages.add(appInfo.packageName);
                    else
                        selectedBlockedPackages.remove(appInfo.packageName);
                    updateActionCardVisibility();
                }
            };
            recyclerViewBlockedAppList.setAdapter(blockedAdapter);
            populateAdapter(blockedList, blockedAdapter);

            notBlockedAdapter = new FileListAdapter(activity, new ArrayList<>());
            notBlockedAdapter.simpleLayout = true;
            notBlockedAdapter.itemSelector = new ItemCallback() {
                @Override
                public void onItemClick(View view, Object entity, int position) {

                }

                @Override
                public void onItemLongClick(View view, Object entity, int position) {

                }

                @Override
                public void onItemCheckedChanged(Boolean isChecked, Object entity, int position) {
                    AppInfo appInfo = (AppInfo) entity;
                    // Logs "Add" or "Remove" with the package name on each tick change.
                    Logger.debug("%s %s", isChecked ? "Add" : "Remove",appInfo.packageName);
                    hasNotBlockedSelection = notBlockedAdapter.getSelectedCount() > 0;
                    if (isChecked)
                        selectedNotBlockedPackages.add(appInfo.packageName);
                    else
                        selectedNotBlockedPackages.remove(appInfo.packageName);
                    updateActionCardVisibility();
                }
            };
            recyclerViewNotBlockedAppList.setAdapter(notBlockedAdapter);
            populateAdapter(notBlockedList, notBlockedAdapter);

            // The shimmer is hidden only after both adapters are filled; an exception before this
            // point leaves it showing.
            shimmerFrameLayout.setVisibility(View.GONE);
            shimmerFrameLayout.e();
        } catch (Exception e) {}
    }

    /**
     * Builds one AppInfo per row from the stored display name and the installed icon, with the
     * numeric arguments set to zero and the rest set to null or false. A package whose icon lookup
     * fails is printed and skipped, so the adapter can end up with fewer items than the list.
     */
    public final void populateAdapter(List<NotificationBlock> notificationBlocks, FileListAdapter fileListAdapter) {
        for (NotificationBlock notificationBlock : notificationBlocks) {
            try {
                String packageName = notificationBlock.packageName;
                AppInfo appInfo = new AppInfo(packageName, notificationBlock.displayName,
                        packageManager.getApplicationIcon(packageName),
                        DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE,
                        null,null,null,false);
                fileListAdapter.addApp(appInfo);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True while that list's adapter reports at least one ticked item; read by
     * updateActionCardVisibility.
     */
    public boolean hasBlockedSelection, hasNotBlockedSelection;

    /**
     * Hides the card when neither list has a tick; otherwise each move button shows only for the
     * list that has one. For example, a tick in the blocked list alone shows the card with only
     * the blocked-to-not-blocked button.
     */
    public final void updateActionCardVisibility() {
        if (!hasBlockedSelection && !hasNotBlockedSelection) {
            cardViewFunction.setVisibility(View.GONE);
            return;
        }
        cardViewFunction.setVisibility(View.VISIBLE);
        textViewBlockedToNotBlocked.setVisibility(hasBlockedSelection ? View.VISIBLE : View.GONE);
        textViewNotBlockedToBlocked.setVisibility(hasNotBlockedSelection ? View.VISIBLE : View.GONE);
    }

    /**
     * Moves each ticked blocked app to the not-blocked list, putting it at the top of both the
     * backing list and the adapter. The check-all box, flag and card are reset before the loop, so
     * the button is gone even if a later step fails.
     */
    @OnClick
    public void onMoveBlockedToNotBlocked() {
        try {
            // The loop runs over a copy, so tick callbacks fired while items are removed cannot
            // change the list being iterated.
            ArrayList<String> selectedPackagesCopy = new ArrayList<>(selectedBlockedPackages);
            checkBoxBlockedCheckAll.setChecked(false);
            hasBlockedSelection = false;
            updateActionCardVisibility();
            for (String packageName : selectedPackagesCopy) {
                // The scan runs backward so removing index i does not shift the entries not yet
                // visited; break stops at the first match, so any duplicate rows for the same
                // package stay in place.
                for (int i = blockedList.size() -1; i >= 0; i--) {
                    NotificationBlock notificationBlock = blockedList.get(i);
                    if (notificationBlock.packageName.equals(packageName)) {
                        notificationBlock.blocked = 0;
                        // Saves the cleared flag to the stored row before the row changes lists.
                        notificationBlock.update();
                        blockedList.remove(i);
                        notBlockedList.add(0, notificationBlock);
                        break;
                    }
                }
                // A null return means the adapter held no app for this name, so nothing is
                // inserted on the other side.
                AppInfo appInfo = blockedAdapter.removeApp(packageName);
                if (appInfo != null) {
                    // apps may be null at this point, so it is created before the insert.
                    if (notBlockedAdapter.apps == null) {
                        notBlockedAdapter.apps = new ArrayList<>();
                    }
                    notBlockedAdapter.apps.add(0, appInfo);
                    // tells the adapter's observers that one item was inserted at the top
                    notBlockedAdapter.a.d(0, 1);
                }
            }
            // The labels show the adapters' item counts, which can differ from the backing list
            // sizes when populateAdapter skipped an app.
            textViewBlockedCount.setText(String.valueOf(blockedAdapter.getItemCount()));
            textViewNotBlockedCount.setText(String.valueOf(notBlockedAdapter.getItemCount()));
        } catch (Exception e) {}
    }

    /**
     * Works like onMoveBlockedToNotBlocked in the other direction, except that moved apps are
     * appended to the end of the blocked list and adapter instead of going to the top.
     */
    @OnClick
    public void onMoveNotBlockedToBlocked() {
        try {
            ArrayList<String> selectedPackagesCopy = new ArrayList<>(selectedNotBlockedPackages);
            checkBoxNotBlockedCheckAll.setChecked(false);
            hasNotBlockedSelection = false;
            updateActionCardVisibility();
            for (String packageName : selectedPackagesCopy) {
                for (int i = notBlockedList.size() - 1; i >= 0; i--) {
                    NotificationBlock notificationBlock = notBlockedList.get(i);
                    if (notificationBlock.packageName.equals(packageName)) {
                        notificationBlock.blocked = 1;
                        notificationBlock.update();
                        notBlockedList.remove(i);
                        blockedList.add(notificationBlock);
                        break;
                    }
                }
                AppInfo appInfo = notBlockedAdapter.removeApp(packageName);
                if (appInfo != null)
                    blockedAdapter.addApp(appInfo);
            }
            textViewBlockedCount.setText(String.valueOf(blockedAdapter.getItemCount()));
            textViewNotBlockedCount.setText(String.valueOf(notBlockedAdapter.getItemCount()));
        } catch (Exception e) {}
    }

    /**
     * Tapping the header collapses or expands the blocked list and animates the header's left
     * drawable, passing true when collapsing and false when expanding.
     */
    @OnClick
    public void onTextViewBlockedClick() {
        try {
            if (recyclerViewBlockedAppList.getVisibility() == View.VISIBLE) {
                recyclerViewBlockedAppList.setVisibility(View.GONE);
                SystemUtils.animateLevel(textViewBlocked.getCompoundDrawables()[DEFAULT_VALUE], true);
            } else {
                recyclerViewBlockedAppList.setVisibility(View.VISIBLE);
                SystemUtils.animateLevel(textViewBlocked.getCompoundDrawables()[DEFAULT_VALUE], false);
            }
        } catch (Exception e) {}
    }

    /**
     * Same toggle as onTextViewBlockedClick, for the not-blocked list and its header.
     */
    @OnClick
    public void onTextViewNotBlockedClick() {
        try {
            if (recyclerViewNotBlockedAppList.getVisibility() == View.VISIBLE) {
                recyclerViewNotBlockedAppList.setVisibility(View.GONE);
                SystemUtils.animateLevel(textViewNotBlocked.getCompoundDrawables()[DEFAULT_VALUE], true);
            } else {
                recyclerViewNotBlockedAppList.setVisibility(View.VISIBLE);
                SystemUtils.animateLevel(textViewNotBlocked.getCompoundDrawables()[DEFAULT_VALUE], false);
            }
        } catch (Exception e) {}
    }

}
