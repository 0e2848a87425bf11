package com.ralravel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 标签页的 Fragment adapter：第 i 页为 fragments 的第 i 个，标题为 tabTitles 的第 i 个。
 * 换新 adapter 时不沿用旧 adapter 的 Fragment。
 */
public class FragmentViewPageAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;
    private final String[] tabTitles;

    public FragmentViewPageAdapter(FragmentManager fm, List<Fragment> fragments, String[] tabTitles) {
        super(fm);
        this.fragments = fragments;
        this.tabTitles = tabTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
