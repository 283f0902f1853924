/*
 * Shows the game booster screen: onCreateView inflates its layout and binds it with ButterKnife,
 * and O passes the menu to setMenuItemsVisible, while onAttach and onViewCreated add no behaviour
 * of their own.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.brinenex.phonebooster.zenrorel.R;

public class GameBoosterFragment extends BaseFragment {
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_game_booster, container, false);
        // The returned unbinder goes into the inherited field so that the binding can be released
        // later.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public void O(Menu menu) {
        setMenuItemsVisible(menu);
    }
}
