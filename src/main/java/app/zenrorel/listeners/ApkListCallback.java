/*
 * Takes the scan's result, a list of AppInfo for APK files, and fills the fragment's list. The
 * shimmer is stopped and hidden, the empty text is shown only for an empty list, and a new adapter
 * is set on the RecyclerView; a row click passes the file's path to DeviceUtils.installApk.
 * onStart does nothing.
 */
package app.zenrorel.listeners;

import android.net.Uri;
import android.view.View;

import app.junk.AsyncRunner;
import app.zenrorel.view.ItemCallback;

import com.brinenex.phonebooster.zenrorel.adapter.ApkListAdapter;
import com.brinenex.phonebooster.zenrorel.fragment.ApkListFragment;

import java.io.File;
import java.util.List;

import model.AppInfo;
import util.DeviceUtils;

/**
 * Scan callback for the APK file list: shows the files, or the empty text when there are none,
 * stops the shimmer, and hands a row's file to the system installer on Install.
 */
public class ApkListCallback implements AsyncRunner.Callback {
    public final ApkListFragment fragment;

    public ApkListCallback(ApkListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(Object result) {
        // The views are gone when the screen was left before the scan ended.
        if (fragment.recyclerViewApkFileList == null) return;
        // The result must be a List of AppInfo; anything else fails with ClassCastException once
        // it is used.
        @SuppressWarnings("unchecked")
        List<AppInfo> files = (List<AppInfo>) result;
        fragment.shimmerFrameLayout.e();
        fragment.shimmerFrameLayout.setVisibility(View.GONE);
        // The adapter is made even for no files, as the package receiver updates it.
        fragment.textViewTrashEmpty.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        fragment.adapter = new ApkListAdapter(fragment.activity, files);
        fragment.adapter.itemSelector = new ItemCallback<AppInfo>() {
            @Override
            public void onItemClick(View view, AppInfo file, int position) {
                // The path is turned into a file URI, and the 2 is passed on to installApk
                // unchanged.
                DeviceUtils.installApk(fragment, Uri.fromFile(new File(file.path)), 2);
            }

            // Long presses and checkbox changes do nothing on this list.
            @Override
            public void onItemLongClick(View view, AppInfo file, int position) {
            }

            @Override
            public void onItemCheckedChanged(Boolean status, AppInfo file, int position) {
            }
        };
        // The adapter is attached only after its click handler is set, so no row can be tapped
        // before a handler exists.
        fragment.recyclerViewApkFileList.setAdapter(fragment.adapter);
    }
}
