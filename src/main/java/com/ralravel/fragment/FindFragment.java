/*
 * Hosts the discovery screen: a tab strip over a pager whose pages are FindFragmentItem instances,
 * one per tab, each given its tab's url as an argument. Views are bound in onCreateView.
 * onActivityCreated then styles the tabs and links them to the pager, and initData builds the
 * pages and the adapter. One click handler opens the search or high-speed report screens, or shows
 * a reusable full-screen popup menu. Its entries open the channel, collection and content screens
 * only for logged-in users.
 */
package com.ralravel.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.travel.utils.MyConfig;
import com.dranevo.env.R;
import com.dranevo.env.activity.HighSpeedReportActivity;
import com.ralravel.activity.ChannelActivity;
import com.ralravel.activity.ChannelSearchActivity;
import com.ralravel.activity.MySenseCreateActivity;
import com.ralravel.activity.SenseLikeActivity;
import com.ralravel.adapter.FragmentViewPageAdapter;
import com.ralravel.model.protobuf.plain.nano.ConfigurationTab;
import com.ralravel.storge.AppConfigManagement;
import com.ralravel.utils.DisplayUtils;

import de.greenrobot.event.EventBus;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FindFragment extends Fragment {

    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.img_add_function)
    ImageView imgAddFunction;
    /**
     * Index of the page last selected, kept current by the page-change listener and applied again
     * in initView.
     */
    private int currentView = 0;

    /**
     * Tabs that drive the pager; replaced wholesale in initData with either the configured tabs or
     * two built-in fallbacks.
     */
    private List<ConfigurationTab> tabsList = new ArrayList<>();
    /**
     * Popup content view, inflated on the first showDialog call; null means the popup has not been
     * built yet.
     */
    private View viewDialog;
    private PopupWindow popupWindow = null;



    /**
     * One handler for all three bound views, told apart by view id; an unmatched id does nothing.
     */
    @OnClick({R.id.img_search, R.id.img_add_function,R.id.tv_high_speed_report})
    void onclick(View view) {
        if (view.getId() == R.id.img_add_function) {
            showDialog();
        } else if (view.getId() == R.id.tv_high_speed_report) {// 高速上报
            Intent intent = new Intent(getActivity(), HighSpeedReportActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.img_search) {
            Intent intent = new Intent(getActivity(), ChannelSearchActivity.class);
            startActivity(intent);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent and bound before returning, so the annotated fields are set
        // by the time onActivityCreated runs.
        View rootView = View.inflate(getActivity(), R.layout.fragment_find, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs first on the bound tabLayout and viewPager; initData then supplies the
        // pager adapter.
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        ConfigurationTab[] configurationTabs = AppConfigManagement.getInstance().getConfigurtionTabs();
        // A null or empty configuration falls back to two fixed tabs, so the pager always gets at
        // least one page.
        if (configurationTabs != null && configurationTabs.length > 0) {
            tabsList = Arrays.asList(configurationTabs);
        } else {
            tabsList = new ArrayList<>();
            ConfigurationTab c = new ConfigurationTab();
            c.setTitle("精选");
            c.setUrl("/discovery/hot");
            tabsList.add(c);
            ConfigurationTab c2 = new ConfigurationTab();
            c2.setTitle("最新");
            c2.setUrl("/discovery/new");
            tabsList.add(c2);
        }

        // Titles and fragments are filled in the same loop, so index i of tabTitles names index i
        // of fragments; with the fallback tabs, index 0 gets url /discovery/hot and index 1 gets
        // /discovery/new.
        List<Fragment> fragments = new ArrayList<>();
        String[] tabTitles = new String[tabsList.size()];
        for (int i = 0; i < tabsList.size(); i++) {
            tabTitles[i] = tabsList.get(i).getTitle();
            FindFragmentItem fi = new FindFragmentItem();
            Bundle bu = new Bundle();
            bu.putString("url", tabsList.get(i).getUrl());
            fi.setArguments(bu);
            fragments.add(fi);
        }

        // The child fragment manager is used because the page fragments are nested inside this
        // fragment.
        FragmentViewPageAdapter fragAdapter = new FragmentViewPageAdapter(getChildFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(fragAdapter);
        // 记录当前选中的页
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentView = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video when the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    private void initView() {
        //tablayout 设置为固定的
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // tablayout 绑定viewpage
        tabLayout.setupWithViewPager(viewPager);
        // 设置tab居中
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        // 设置标题字体颜色
        tabLayout.setTabTextColors(getResources().getColor(R.color.word3_color), getResources().getColor(R.color.mainc));
        // 设置底部线的颜色
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.mainc));
        // Selects the page recorded by the page-change listener, which is 0 until a page has been
        // selected.
        viewPager.setCurrentItem(currentView);
    }



    // 显示添加功能的菜单
    private void showDialog() {
        // The popup and its content are built once and reused; later calls only show it again and
        // re-attach the listeners below.
        if (viewDialog == null) {
            viewDialog = LayoutInflater.from(getActivity()).inflate(R.layout.addfunction_dialog, null);
            // Sized to match the parent and made focusable, so it covers the screen and takes
            // input until dismissed.
            popupWindow = new PopupWindow(getView());
            popupWindow.setContentView(viewDialog);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(false);
            popupWindow.setFocusable(true);
        }
        // Anchored to the fragment's root view at the top end corner and pushed down by 68dp,
        // converted to pixels for the current screen density.
        popupWindow.showAtLocation(getView(), Gravity.TOP | Gravity.END, 0, DisplayUtils.dip2px(getActivity(), 68f));
        TextView tvCreate = (TextView) viewDialog.findViewById(R.id.tv_my_channel);
        View viewDismiss = viewDialog.findViewById(R.id.view_dismiss);
        TextView tvMyCollection = (TextView) viewDialog.findViewById(R.id.tv_my_collection);
        TextView tvMyContent = (TextView) viewDialog.findViewById(R.id.tv_my_content);

        // Shared by the three menu entries below; each opens its screen and dismisses the popup
        // only when isLogin returns true, and otherwise the popup stays open.
        final MyConfig config = new MyConfig();

        // 点击创建频道
        tvCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (config.isLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), ChannelActivity.class);
                    startActivity(intent);
                    popupWindow.dismiss();
                }
            }
        });
        // 点击取消
        viewDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing needs no login check, unlike the other entries.
                popupWindow.dismiss();
            }
        });
        // 点击我的收藏
        tvMyCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (config.isLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), SenseLikeActivity.class);
                    startActivity(intent);
                    popupWindow.dismiss();
                }
            }
        });
        // 点击我的投稿
        tvMyContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (config.isLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), MySenseCreateActivity.class);
                    startActivity(intent);
                    popupWindow.dismiss();
                }
            }
        });

    }

}
