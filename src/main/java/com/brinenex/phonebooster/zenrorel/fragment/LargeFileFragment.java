/*
 * Shows how much storage images, videos, audio, documents and other files take up, as five
 * categories. When the view is created it reads total storage and starts five asynchronous
 * queries. Each query's callback adds to a shared running count and size, appends a coloured
 * segment to a proportional bar, and fills that category's two labels. A pending-query counter
 * starts at five; when it reaches zero, a message to the handler writes the combined total.
 * Tapping a category label shows an ad, then navigates to the detail screen with the category
 * number.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinenex.phonebooster.zenrorel.R;

import ads.AdManager;
import androidx.core.content.ContextCompat;
import model.AppInfo;
import app.junk.AsyncRunner;
import app.junk.MediaQueryTask;
import util.DeviceUtils;
import util.DialogUtil;
import util.FileSizeFormatter;

import java.util.HashMap;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class LargeFileFragment extends BaseFragment {

    @BindView
    public TextView textViewLargeFileCap;

    @BindView
    public TextView textViewLargeFileCount;

    @BindView
    public TextView textViewLFImages;

    @BindView
    public TextView textViewLFImagesCap;

    @BindView
    public TextView textViewLFAudios;

    @BindView
    public TextView textViewLFAudiosCap;

    @BindView
    public TextView textViewLFVideos;

    @BindView
    public TextView textViewLFVideosCap;

    @BindView
    public TextView textViewLFOthers;

    @BindView
    public TextView textViewLFOthersCap;

    @BindView
    public TextView textViewLFDocuments;

    @BindView
    public TextView textViewLFDocumentsCap;

    @BindView
    public LinearLayout linearLayoutMediumAd;

    @BindView
    public LinearLayout layoutCapPresent;

    /**
     * Bar segment colours, indexed by category number minus one: type 1 uses the first entry and
     * type 5 the last. A sixth category would need a sixth colour.
     */
    public final int[] categoryColors = {
            R.color.gmc_color_blue_300,
            R.color.gmc_color_orange_300,
            R.color.gmc_color_pink_300,
            R.color.gmc_color_green_300,
            R.color.gmc_color_deep_purple_300,
    };

    /**
     * Summed byte size per category type, filled by each query callback and read by onItemClick to
     * decide whether a category has anything to open.
     */
    public final HashMap<Integer, Long> categorySizes = new HashMap<>();

    /**
     * Number of category queries that have not returned yet. It is set to 5 before the queries
     * start and drops by one per result, so the combined total is posted when it reaches zero.
     */
    public Integer pendingQueries;
    /**
     * Running sums across all categories, reset to zero in onViewCreated before any query starts.
     */
    public Integer fileCount;
    public Long totalSize;
    /**
     * Total storage in bytes, used as the denominator when sizing bar segments.
     */
    public long storageTotal;

    /**
     * Receives the final totals in a Bundle under the keys fileCount and fileSize and writes them,
     * formatted, into the count label. These keys must match the ones put in onResult.
     */
    @SuppressLint("HandlerLeak")
    public final Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle info = msg.getData();

            int fileCount = info.getInt("fileCount");
            long totalSize = info.getLong("fileSize");
            String totalSizeStr = FileSizeFormatter.formatFileSize(activity, totalSize);

            textViewLargeFileCount.setText(activity.getString(R.string.total_, fileCount, totalSizeStr));
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_large_file, container, false);
        // Binds the annotated views and click handler to this view and keeps the returned binder
        // in the base class field.
        super.unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        setMenuItemsVisible(menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Totals are reset on each view creation; pendingQueries is set just before the queries
        // start, so all five results are counted.
        fileCount = 0;
        totalSize = 0L;
        storageTotal = 0;

        textViewLargeFileCount.setText(R.string.empty);

        // The first element of the storage info array is used as total capacity, both for the
        // label and as the bar's denominator.
        storageTotal = DeviceUtils.getStorageInfo(3)[0];
        String storageTotalStr = FileSizeFormatter.formatFileSize(activity, storageTotal);
        textViewLargeFileCap.setText(storageTotalStr);

        // Must equal the number of loadFiles calls below, otherwise the combined total is posted
        // early or never.
        pendingQueries = 5;
        textViewLargeFileCount.setText(activity.getString(R.string.total_, fileCount, "0"));
        loadFiles(1, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        loadFiles(2, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        loadFiles(3, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        // Types 4 and 5 query the same files URI; only the type argument passed to MediaQueryTask
        // differs between them.
        loadFiles(4, MediaStore.Files.getContentUri("external"));
        loadFiles(5, MediaStore.Files.getContentUri("external"));

        activity.adManager.loadNativeAd(linearLayoutMediumAd, false);
    }

    /**
     * 1. Image File,
     * 2. Video File,
     * 3. Audio File,
     * 4. Document File,
     * 5. Others File
     */
    public final void loadFiles(int type, Uri uri) {
        // Each call starts an independent query, and results can arrive in any order. So every
        // callback updates the shared totals, and only the one that brings pendingQueries to zero
        // posts them.
        new AsyncRunner<>().execute(new MediaQueryTask(activity, uri, type), new AsyncRunner.Callback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(Object result) {
                List<AppInfo> listItem = (List<AppInfo>) result;

                try {
                    // Calculate the total size of the files
                    long fileSize = 0;
                    // A null or empty list leaves fileSize at 0.
                    if (listItem != null && !listItem.isEmpty()) {
                        for (AppInfo f : listItem) {
                            fileSize += f.size;
                        }
                    }

                    synchronized (fileCount) {
                        fileCount = fileCount + listItem.size();
                    }

                    synchronized (totalSize) {
                        totalSize = totalSize + fileSize;
                    }

                    synchronized (pendingQueries) {
                        pendingQueries--;

                        if (pendingQueries == 0) {
                            Message msg = new Message();
                            Bundle info = new Bundle();

                            info.putInt("fileCount", fileCount);
                            info.putLong("fileSize", totalSize);
                            msg.setData(info);

                            resultHandler.sendMessage(msg);
                        }

                        // Segment width is proportional to this category's share of total storage.
                        // Example: a 1000-pixel bar, 2 GB of files and 64 GB of storage give
                        // 1000*2/64 = 31 pixels after integer division. Multiplying before
                        // dividing keeps small shares from truncating to zero sooner.
                        long capWidth = (layoutCapPresent.getMeasuredWidth() * fileSize) / storageTotal;
                        // A category too small to reach one pixel still gets a 2-pixel sliver so
                        // it stays visible in the bar.
                        if (capWidth == 0) {
                            capWidth = 2;
                        }

                        // Segments are appended in arrival order, so the bar's colour order
                        // follows which query finished first.
                        View view = new View(activity);
                        view.setBackgroundColor(ContextCompat.getColor(activity, categoryColors[type - 1]));
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) capWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                        layoutCapPresent.addView(view, layoutParams);
                    }

                    // Recorded even when 0, so onItemClick can show the empty-category toast for
                    // this type.
                    categorySizes.put(type, fileSize);

                    switch (type) {
                        case 1:
                            // Setting the tag is what lets onItemClick act on this label; before
                            // this result arrives the tag is absent and taps are ignored.
                            textViewLFImages.setTag(type);
                            textViewLFImages.setText(activity.getString(R.string.images_, listItem.size()));
                            textViewLFImagesCap.setText(FileSizeFormatter.formatFileSize(activity, fileSize));
                            break;
                        case 2:
                            textViewLFVideos.setTag(type);
                            textViewLFVideos.setText(activity.getString(R.string.videos_, listItem.size()));
                            textViewLFVideosCap.setText(FileSizeFormatter.formatFileSize(activity, fileSize));
                            break;
                        case 3:
                            textViewLFAudios.setTag(type);
                            textViewLFAudios.setText(activity.getString(R.string.audios_, listItem.size()));
                            textViewLFAudiosCap.setText(FileSizeFormatter.formatFileSize(activity, fileSize));
                            break;
                        case 4:
                            textViewLFDocuments.setTag(type);
                            textViewLFDocuments.setText(activity.getString(R.string.documents_, listItem.size()));
                            textViewLFDocumentsCap.setText(FileSizeFormatter.formatFileSize(activity, fileSize));
                            break;
                        case 5:
                            textViewLFOthers.setTag(type);
                            textViewLFOthers.setText(activity.getString(R.string.other_files_, listItem.size()));
                            textViewLFOthersCap.setText(FileSizeFormatter.formatFileSize(activity, fileSize));
                            break;
                        default:
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    @OnClick
    public void onItemClick(TextView textView) {
        // This is the category number set as the tag in onResult; null means that category's query
        // has not returned yet.
        Integer type = (Integer) textView.getTag();
        if (type == null) {
            return;
        }

        if (categorySizes.get(type) <= 0) {
            DialogUtil.showToast(activity, "No large file");
            return;
        }

        // Navigation follows the ad being dismissed or failing to load or show. While the ad is on
        // screen nothing happens until it is dismissed.
        activity.showAd(new AdManager.AdEventListener() {
            @Override
            public void onAdShown() {

            }

            @Override
            public void onAdFailedToLoad() {
                openDetail(type);
            }

            @Override
            public void onAdFailedToShow() {
                openDetail(type);
            }

            @Override
            public void onAdDismissed() {
                openDetail(type);
            }
        }, false);
    }

    /**
     * Passes the category number under the key uri_type to the detail destination.
     */
    private void openDetail(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("uri_type", type);
        activity.navController.navigate(R.id.nav_large_file_detail, bundle, null);
    }
}
