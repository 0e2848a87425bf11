/*
 * Builds the home screen: it asks the server for the Page_Home part configuration, keeps the
 * parsed parts, and rebuilds a vertical container with one widget per known part type in server
 * order. It registers on the EventBus once the activity exists and unregisters when its view is
 * destroyed. A home-refresh event fetches the configuration again, while a red-point update only
 * rebuilds the widgets from the parts already held. Parts with no items or an unknown partCd are
 * skipped.
 */
package com.dranevo.env.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.dranevo.env.R;
import com.dranevo.env.bean.HomePageBase;
import com.dranevo.env.custom.sp5.HpAdvertise;
import com.dranevo.env.custom.sp5.HpHomeGridView;
import com.dranevo.env.custom.sp5.HpMall;
import com.dranevo.env.custom.sp5.HpRecommend;
import com.dranevo.env.custom.sp5.HpSlideShowView;
import com.dranevo.env.custom.sp5.HpTextBroadcast;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeEvent;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：按服务器的首页配置（Page_Home的各部分）依次显示轮播、广播、菜单、广告、商城、推荐；
 * 登录或编辑菜单后（isHomeRefresh）重新加载，红点数据到达后（isUpdateRedPoint）重新标红点
 */
public class HomeFragment extends Fragment {
    /**
     * Page code sent to getPagePartConfig.
     */
    public static final String PAGE_CD = "Page_Home";

    Context context;
    @Bind(R.id.hp_container)
    LinearLayout hp_container;

    /**
     * Last configuration fetched. It stays empty until the first successful response, so a
     * red-point event before that just clears the container.
     */
    List<HomePageBase> parts = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_home, null);
        ButterKnife.bind(this, view);
        // showParts returns early while context is still null.
        context = getActivity();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView, so events are taken only while the
        // view exists.
        EventBus.getDefault().register(this);
        initData();
    }

    /**
     * EventBus calls this on the main thread. When both flags are set, isHomeRefresh takes
     * priority.
     */
    public void onEventMainThread(VlifeEvent event) {
        if (event.isHomeRefresh) {
            initData();
        } else if (event.isUpdateRedPoint) {
            showParts();
        }
    }

    /**
     * 获取首页配置
     */
    private void initData() {
        RepositoryService.sysService.getPagePartConfig(PAGE_CD, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                // hp_container is null after unbind, so a response arriving once the view is
                // destroyed is dropped.
                if (VlifeUtil.checkResultBean(rb) && hp_container != null) {
                    List<HomePageBase> list = JSON.parseArray(rb.result, HomePageBase.class);
                    // A null parse result becomes an empty list so showParts can always iterate
                    // it.
                    parts = list == null ? new ArrayList<HomePageBase>() : list;
                    showParts();
                }
            }
        });
    }

    /**
     * 按partCd把每一部分做成对应的控件加入页面；没有内容的部分不显示
     */
    private void showParts() {
        if (hp_container == null || context == null) {
            return;
        }
        // Runs before the widgets are built, so they are created from the already marked parts.
        VlifeUtil.addData(parts);//菜单标红点
        // Rebuilds from scratch on each call, so repeated events do not duplicate widgets.
        hp_container.removeAllViews();
        for (HomePageBase hpb : parts) {
            if (hpb == null || hpb.items == null || hpb.items.size() == 0) {
                continue;
            }
            View part = null;
            // removeNull keeps a null partCd out of the switch, since switching on a null String
            // throws; an empty code matches no case.
            switch (StringUtil.removeNull(hpb.partCd)) {
                case "Part_Banner"://最上面轮播
                    part = new HpSlideShowView(context, hpb);
                    break;
                case "Part_Broadcast"://广播
                    part = new HpTextBroadcast(context, hpb);
                    break;
                case "Part_MainMenu"://菜单
                    part = new HpHomeGridView(context, hpb);
                    break;
                case "Part_Advertise"://广告
                    part = new HpAdvertise(context, hpb);
                    break;
                case "Part_Mall"://商城
                    part = new HpMall(context, hpb);
                    break;
                case "Part_Recommend"://推荐
                    part = new HpRecommend(context, hpb);
                    break;
            }
            if (part != null) {
                hp_container.addView(part, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }
}
