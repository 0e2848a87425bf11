/*
 * Gives the tab a bare FrameLayout built in code, with no layout inflated, no arguments read and
 * no content added.
 */
package com.ralravel.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 频道的"miscinfo"标签页。频道详情页不给它任何参数，所以是一个空白页。
 */
public class ChannelDetailFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(getActivity());
    }
}
