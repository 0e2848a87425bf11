/*
 * Backs a tabbed ViewPager with a fixed list of fragments, page i being list entry i. It also
 * resizes the tab radio buttons to mark the selected one.
 */
package com.dranevo.env.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

/**
 * 分类导航下的页：第i页就是列表中的第i个Fragment
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mList;

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        // size is called with no null check, so a non-null list must be passed in.
        return mList.size();
    }

    /**
     * 选中的分类字号15，其余14
     */
    public void changeRadioButtonTextSize(RadioGroup rG, int target) {
        // Every child of the group is cast to RadioButton, so the group may hold only radio
        // buttons. The child at target gets 15sp and all others 14sp.
        for (int i = 0; i < rG.getChildCount(); i++) {
            ((RadioButton) rG.getChildAt(i)).setTextSize(i == target ? 15 : 14);
        }
    }
}
