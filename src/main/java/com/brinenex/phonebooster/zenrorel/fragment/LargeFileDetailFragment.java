/*
 * Lists the files returned by a MediaStore query for one category, chosen by the "uri_type"
 * argument. onViewCreated loads a banner into layoutAdBanner, hides layoutFunction, sets the
 * toolbar title and calls loadFiles with the content URI for the type. loadFiles runs a
 * MediaQueryTask through AsyncRunner. Its callback sets the title with the item count and builds a
 * LargeFileListAdapter. It then picks a grid or list layout and attaches select-all, delete,
 * item-selection and Back handlers to that adapter. The Back handler is kept in backPressCallback
 * and used again in onDestroyView.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listeners.SelectAllClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brinenex.phonebooster.zenrorel.MainActivity;
import com.brinenex.phonebooster.zenrorel.R;
import com.brinenex.phonebooster.zenrorel.adapter.LargeFileListAdapter;

import app.junk.MediaQueryTask;
import app.junk.AsyncRunner;

import actions.ConfirmDeleteListener;

import androidx.core.content.ContextCompat;

import decoration.DividerItemDecoration;

import model.AppInfo;

import loaders.DelayedItemsLoader;

import util.StringFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * The category comes only from the arguments; without arguments, or with uri_type 0, no query runs
 * and the list stays empty.
 */
@SuppressLint("NonConstantResourceId")
public class LargeFileDetailFragment extends BaseFragment {

    @BindView
    public LinearLayout layoutFunction;
    @BindView
    public CheckBox checkBoxSelectAll;
    @BindView
    public Button buttonDelete;
    @BindView
    public RecyclerView recyclerViewFileList;
    @BindView
    public LinearLayout layoutAdBanner;

    /** The Back callback of the list shown now; it goes with the view. */
    public LargeFileBackPressCallback backPressCallback;

    /**
     * Maps a type to its title string: index 0 is unused because type 0 loads nothing, and types 1
     * to 5 take the five titles in order. A type above 5 would index past the end.
     */
    public final int[] largeFileTitleResIds = new int[]{
            0,
            R.string.large_image,
            R.string.large_video,
            R.string.large_audio,
            R.string.large_document,
            R.string.large_other
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_large_file_detail, container, false);
        // The binder is stored in unbinder; the @BindView fields can be used only after this call.
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // backPressCallback is set only after a non-empty result has loaded, so it may still be
        // null here.
        if (backPressCallback != null) {
            backPressCallback.b();
        }
        super.onDestroyView();
    }

    @Override
    public void O(Menu menu) {
        setMenuItemsVisible(menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The banner is requested before the arguments are read, so it loads even when no list is
        // shown.
        activity.adManager.loadBannerAd(activity, layoutAdBanner);
        layoutFunction.setVisibility(View.GONE);
        Bundle argument = getArguments();
        if (argument != null) {
            // uri_type defaults to 0 when absent, which skips both the title and the query.
            int type = argument.getInt("uri_type", 0);
            if (type != 0) {
                // The title set here has no count; the load callback replaces it with one that has
                // the count.
                String appTitle = activity.getString(largeFileTitleResIds[type]);
                if (activity.toolbar != null) {
                    activity.toolbar.setTitle(appTitle);
                }
                switch (type) {
                    case 1:
                        loadFiles(type, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        break;
                    case 2:
                        loadFiles(type, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                        break;
                    case 3:
                        loadFiles(type, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
                        break;
                    case 4:
                    // Types 4 and 5 query the same files URI; only the type passed along with it
                    // tells them apart.
                    case 5:
                        loadFiles(type, MediaStore.Files.getContentUri("external"));
                        break;
                }
            }
        }
    }

    /**
     * Starts the query for one type and fills the list when it returns. When the result is
     * non-empty, each call builds a new adapter and registers a new Back callback, replacing the
     * one in backPressCallback.
     */
    public final void loadFiles(final int type, Uri uri) {
        new AsyncRunner<List<AppInfo>>().execute(new MediaQueryTask(this.activity, uri, type), new FileListLoader() {
            @Override
            public void onStart() { }

        @Override
        public void onResult(Object result) {
            // Any exception in this handler, a failed cast of result included, is caught and
            // ignored, so the screen stays as far as it got.
            try {
                List<AppInfo> appInfoList = (List<AppInfo>) result;
                String appTitle = activity.getString(largeFileTitleResIds[type]);
                // For example, with a title T and 12 items the toolbar shows "T (12)"; an empty
                // result still shows the count 0.
                appTitle = StringFormatter.format("%s (%d)", appTitle, appInfoList.size());
                if (activity.toolbar != null) {
                    activity.toolbar.setTitle(appTitle);
                }
                // With an empty list only the title changes: no adapter, layout manager, listeners
                // or Back callback are set.
                if (!appInfoList.isEmpty()) {
                    ArrayList<AppInfo> firstBatch = new ArrayList<>();
                    ArrayList<AppInfo> remainingItems = new ArrayList<>();
                    // Large lists show the first 30 items at once; the rest are added after a short delay.
                    if (appInfoList.size() <= 60) {
                        // At 60 items or fewer nothing is deferred, so remainingItems stays empty
                        // and no delayed load is posted.
                        firstBatch.addAll(appInfoList);
                    } else {
                        // For example, with 75 items, indexes 0 to 29 go to firstBatch and 30 to 74
                        // go to remainingItems.
                        for (int i = 0; i < appInfoList.size(); i++) {
                            if (i < 30) {
                                firstBatch.add(appInfoList.get(i));
                            } else {
                                remainingItems.add(appInfoList.get(i));
                            }
                        }
                    }
                    // The adapter starts with only the first batch; remainingItems are handed to
                    // it later.
                    LargeFileListAdapter adapter = new LargeFileListAdapter(activity, firstBatch, type);

                    // Types 1 and 2 use a three-column grid; every other type gets a vertical list
                    // with a divider drawable between rows.
                    if (type == 1 || type == 2) {
                        recyclerViewFileList.setLayoutManager(new GridLayoutManager(activity, 3));
                    } else {
                        recyclerViewFileList.setLayoutManager(new LinearLayoutManager(activity));
                        Drawable divider = ContextCompat.getDrawable(activity, R.drawable.divider);
                        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(divider);
                        recyclerViewFileList.g(dividerItemDecoration);
                    }
                    recyclerViewFileList.setAdapter(adapter);
                    // Here this is the FileListLoader callback, not the fragment, so each handler
                    // below is built from the callback and the shared adapter.
                    adapter.itemSelectionListener = new LargeFileSelectionListener(this, adapter);
                    checkBoxSelectAll.setOnClickListener(new SelectAllClickListener(this, adapter));
                    buttonDelete.setOnClickListener(new ConfirmDeleteListener(this, adapter));
                    // The new callback replaces any earlier one in backPressCallback, which
                    // onDestroyView uses later.
                    backPressCallback = new LargeFileBackPressCallback(this, true, adapter);
                    activity.getOnBackPressedDispatcher().addCallback(backPressCallback);
                    if (remainingItems.size() > 0) {
                        // The rest of the items go to DelayedItemsLoader 500 ms later, through the
                        // list view's message queue.
                        recyclerViewFileList.postDelayed(new DelayedItemsLoader(adapter, remainingItems), 500L);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        });
    }

    /**
     * The load callback. The listeners it sets up reach this screen through detailFragment.
     */
    public abstract class FileListLoader implements AsyncRunner.Callback {
        /**
         * Bound when the callback is created, so it refers to the fragment whose loadFiles built
         * it.
         */
        public final LargeFileDetailFragment detailFragment = LargeFileDetailFragment.this;
    }
}
