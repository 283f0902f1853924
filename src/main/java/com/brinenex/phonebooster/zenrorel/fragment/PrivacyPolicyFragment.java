/*
 * Shows a policy text taken from the app's assets. Once the view exists, the asset policy.txt is
 * read as UTF-8 into one string, and that string is loaded into a WebView as HTML.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brinenex.phonebooster.zenrorel.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class PrivacyPolicyFragment extends BaseFragment {

    @BindView(R.id.webViewPolicy)
    @SuppressLint("NonConstantResourceId")
    public WebView webViewPolicy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_privacy_policy, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void O(Menu menu) {
        setMenuItemsVisible(menu);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The inherited activity serves as the context for asset access. If the asset cannot be
        // opened, the string is empty and the page stays blank.
        String html = readFileAsString(activity);
        webViewPolicy.loadData(html,"text/html","UTF-8");
    }

    private String readFileAsString(Context context) {
        StringBuilder builder = new StringBuilder();
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(context.getAssets().open("policy.txt"), "UTF-8"));

            String line;
            while ((line = in.readLine()) != null) {
                // readLine strips each line terminator, so every line, including the last, is
                // followed by exactly one newline; lines a and b separated by CRLF come out as a,
                // newline, b, newline.
                builder.append(line).append("\n");
            }
        } catch (IOException e) {
            // Whatever was read before the error is still shown
        } finally {
            // The reader is still null when opening the asset failed, so there is nothing to
            // close. A failing close is ignored because the text has already been collected.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }

        return builder.toString();
    }
}
