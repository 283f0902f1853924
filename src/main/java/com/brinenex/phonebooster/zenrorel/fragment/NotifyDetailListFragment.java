/*
 * Lists the stored notification trash records, newest first, and offers one button that deletes
 * all of them. When the view is created it reads every NotificationTrash row ordered by notify
 * date descending, shows either the empty message or the delete button, and hands the rows to the
 * adapter. Deleting removes every row from the database and from the adapter's list, then swaps
 * the empty message back in for the button and shows a toast.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinenex.phonebooster.zenrorel.R;
import com.brinenex.phonebooster.zenrorel.adapter.NotifyTrashListAdapter;
import com.brinenex.phonebooster.zenrorel.model.NotificationTrash;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.orm.SugarRecord;

import decoration.DividerItemDecoration;
import util.DialogUtil;

import java.util.List;
import java.util.Objects;

import mehdi.sakout.fancybuttons.FancyButton;

@SuppressLint("NonConstantResourceId")
public class NotifyDetailListFragment extends BaseFragment {

    @BindView(R.id.shimmerFrameLayout)
    public ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R.id.recyclerViewNotifyTrashed)
    public RecyclerView recyclerViewNotifyTrashed;
    @BindView(R.id.textViewTrashEmpty)
    public TextView textViewTrashEmpty;
    @BindView(R.id.fbDeleteAllNotification)
    public FancyButton fbDeleteAllNotification;
    public NotifyTrashListAdapter trashAdapter;

    /**
     * Only calls the superclass; this fragment keeps nothing from the context.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,@Nullable final ViewGroup container,@Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notify_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void N() {
        shimmerFrameLayout.e();
        // marks the lifecycle callback as handled
        K = true;
    }

    @Override
    public void R() {
        K = true;
        if (shimmerFrameLayout.getVisibility() == View.VISIBLE) {
            shimmerFrameLayout.d();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        try {
            // The read runs on the calling thread while the view is being created.
            List<NotificationTrash> trashes = SugarRecord.listAll(NotificationTrash.class, "notify_date desc");
            // Null and empty are handled the same way: with 0 rows the message shows and the
            // button is hidden, and with 3 rows it is the other way round.
            textViewTrashEmpty.setVisibility(trashes == null || trashes.isEmpty() ? View.VISIBLE : View.GONE);
            fbDeleteAllNotification.setVisibility(trashes == null || trashes.isEmpty() ? View.GONE : View.VISIBLE);
            // The adapter is given the list exactly as the query returned it, including null.
            trashAdapter = new NotifyTrashListAdapter(activity, trashes);
            recyclerViewNotifyTrashed.setAdapter(trashAdapter);
            recyclerViewNotifyTrashed.setLayoutManager(new LinearLayoutManager(activity));
            Drawable divider = ContextCompat.getDrawable(activity, R.drawable.divider);
            recyclerViewNotifyTrashed.g(new DividerItemDecoration(divider));
            Objects.requireNonNull(trashAdapter);
        } catch (Exception e) {}
    }

    /**
     * Deletes from the database before touching the adapter, so a failure there leaves the list
     * and buttons as they were. The toast shows only after every step has succeeded.
     */
    @OnClick
    @SuppressLint("NotifyDataSetChanged")
    public void onDeleteClick() {
        try {
            SugarRecord.deleteAll(NotificationTrash.class);
            trashAdapter.notifications.clear();
            // tells the adapter's observers that the whole data set changed
            trashAdapter.a.b();
            textViewTrashEmpty.setVisibility(View.VISIBLE);
            fbDeleteAllNotification.setVisibility(View.GONE);
            DialogUtil.showToast(activity, activity.getString(R.string.notifications_deleted));
        } catch (Exception e) {}
    }
}
