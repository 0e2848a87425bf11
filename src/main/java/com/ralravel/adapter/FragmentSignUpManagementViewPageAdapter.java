/*
 * Adds nothing to FragmentViewPageAdapter. It passes its arguments straight through, so pages and
 * titles behave exactly the same.
 */
package com.ralravel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 活动报名管理的标签页 adapter，与 FragmentViewPageAdapter 相同
 */
public class FragmentSignUpManagementViewPageAdapter extends FragmentViewPageAdapter {

    public FragmentSignUpManagementViewPageAdapter(FragmentManager fm, List<Fragment> fragments, String[] tabTitles) {
        super(fm, fragments, tabTitles);
    }
}
