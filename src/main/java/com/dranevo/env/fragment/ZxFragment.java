/*
 * Shows the news tab as a paged pull-to-refresh list whose first page can begin with one carousel
 * row. initData requests the carousel first and only then the article page, appending both to list
 * and redrawing through the adapter built on that list. Pull-down resets to page 1 and clears the
 * list, pull-up moves to the next page, and a failed load moves pageNo back. Tapping an article
 * logs a read when it is flagged new and opens its detail screen. Visibility changes report page
 * start and end to analytics.
 */
package com.dranevo.env.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.adapter.DranevoInforAdapter;
import com.dranevo.env.bean.HomePageBase;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.bean.DranevoInfor;
import com.dranevo.env.bean.DranevoInforP;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged news list with an optional carousel row on top. As built here, each DranevoInforP in list
 * carries either toplist (the carousel) or dranevoInfo (one article), never both.
 */
public class ZxFragment extends Fragment {

    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView  title_text;
    @Bind(R.id.plistview)
    PullToRefreshListView plistview;
    ListView actListView;
    DranevoInforAdapter mAdapter;


    /**
     * pageNo is the page the next initData call requests; pageSize asks for 10 articles per page.
     */
    int pageNo = 1, pageSize = 10;


    /**
     * Handed to mAdapter at construction and afterwards only changed in place, so each change is
     * followed by notifyDataSetChanged.
     */
    List<DranevoInforP> list = new ArrayList<>();


    String accountId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.activity_witgoinfor, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initView creates actListView and mAdapter, and both initData's callbacks
        // and bindListener use them.
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        title_back_img.setVisibility(View.GONE);
        title_text.setText("资讯");
        plistview.setMode(PullToRefreshBase.Mode.BOTH);
        actListView = plistview.getRefreshableView();
        // onResume calls initView again, so this guard keeps a single adapter: onActivityCreated
        // sets it, and the first onResume finds it and skips the block.
        if (actListView.getAdapter() == null) {
            registerForContextMenu(actListView);
            mAdapter = new DranevoInforAdapter(getActivity(), list);
            actListView.setAdapter(mAdapter);
        }
    }


    private void initData() {

        RepositoryService.sysService.getPageCarouselList("Page_Information", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                // A failed carousel reply ends the load here: the article page is not requested,
                // and the else branch below rolls pageNo back.
                if (rb != null && rb.status.equals("200")) {
                    List<HomePageBase> hpb = JSON.parseArray(rb.result, HomePageBase.class);
                    // carousel entry goes at the top of the first page only
                    if (hpb != null && hpb.size() > 0 && hpb.get(0) != null && pageNo == 1) {
                        DranevoInforP wip = new DranevoInforP();
                        wip.toplist = hpb.get(0).items;
                        list.add(wip);
                    }

                    // The loading dialog covers only the article request and is hidden as soon as
                    // its reply arrives.
                    MyApplication.showDialog(ZxFragment.this.getActivity());
                    RepositoryService.sysService.findInformationList(MyApplication.getTokenServer(), pageNo, pageSize, new Response
                            .Listener<String>() {
                        @Override
                        public void onResponse(String s) {
                            MyApplication.hideDialog();
                            ResultBean rb = JSON.parseObject(s, ResultBean.class);
                            if (rb != null && rb.status.equals("200")) {
                                List<DranevoInfor> tl = JSON.parseArray(rb.result, DranevoInfor.class);
                                for (int i = 0; i < tl.size(); i++) {
                                    DranevoInforP wip = new DranevoInforP();
                                    wip.dranevoInfo = tl.get(i);
                                    list.add(wip);
                                }
                                mAdapter.notifyDataSetChanged();
                                rootViewDisplay(list != null && list.size() > 0, plistview);
                            } else if (pageNo > 1) {
                                pageNo--;
                            }
                            // Runs whether the reply succeeded or not, so the pull indicator
                            // always stops.
                            plistview.onRefreshComplete();
                        }
                    });
                } else {
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    plistview.onRefreshComplete();
                }
            }
        });


    }

    private void bindListener() {
        actListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                if (list != null && list.size() > 0) {
                    // The refreshable ListView places a header row before the data, so position 1
                    // maps to list index 0.
                    DranevoInforP objP = list.get(arg2 - 1);
                    // Carousel rows carry only toplist, so tapping them does nothing here.
                    if (objP.dranevoInfo != null) {
                        DranevoInfor obj = objP.dranevoInfo;
                        // Only articles flagged new send a read log; its reply is ignored, and
                        // navigation does not wait for it.
                        if (obj.isNew) {
                            RepositoryService.sysService
                                    .addPushFlowRefIdReadLog(MyApplication.getTokenServer(),MyApplication.deviceToken, obj.id, new
                                            Response.Listener<String>() {

                                        @Override
                                        public void onResponse(String arg0) {

                                        }

                                    });
                        }

                        // Describes the target as the Information module's Detail view for this
                        // article id, passed through StringUtil.removeNull, and lets ModuleManager
                        // open it.
                        HomePageItem hpi = new HomePageItem();
                        hpi.moduleCd = "Information";
                        hpi.refType = "Detail";
                        hpi.refId = StringUtil.removeNull(obj.id);
                        ModuleManager.homeJump(hpi, ZxFragment.this.getActivity());
                    }
                }
            }
        });
        plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNo = 1;
                // The list is cleared and redrawn before the request, so old rows disappear at
                // once and the new first page is not appended after them.
                list.clear();
                mAdapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNo++;
                initData();
            }

        });

    }

    /**
     * Uses a light grey background when rows exist; otherwise the empty-state drawable fills the
     * list area.
     */
    protected void rootViewDisplay(boolean hasData, PullToRefreshListView listview) {
        if (hasData) {
            listview.setBackgroundColor(Color.parseColor("#F6F6F6"));
        } else {
            listview.setBackgroundResource(R.drawable.zanwu);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initView();
        // Analytics counts the page only while the fragment is both resumed and visible to the
        // user. setUserVisibleHint covers visibility changes that happen while the fragment is
        // resumed.
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(false, false);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            onVisibilityChangedToUser(isVisibleToUser, true);
        }
    }


    /**
     * Starts or ends the "zx" analytics page together with the activity session, depending on
     * isVisibleToUser.
     */
    public void onVisibilityChangedToUser(boolean isVisibleToUser, boolean isHappenedInSetUserVisibleHintMethod) {
        if (isVisibleToUser) {
            if (pageName != null) {
                MobclickAgent.onPageStart("zx");
                MobclickAgent.onResume(getActivity());
            }
        } else {
            if (pageName != null) {
                MobclickAgent.onPageEnd("zx");
                MobclickAgent.onPause(getActivity());
            }
        }
    }

    /**
     * Set when the fragment is constructed, from the simple name of its runtime class.
     */
    private String pageName = getClass().getSimpleName();

}
