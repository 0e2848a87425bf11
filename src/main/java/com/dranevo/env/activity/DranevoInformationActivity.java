/*
 * Shows a paged news list under a single carousel row, with pull-down to reload and pull-up to
 * fetch the next page. onCreate binds views, attaches the adapter to the shared list, requests
 * data and wires listeners, in that order. Each load first asks for the carousel and, only if that
 * succeeds, asks for page pageNo of news. The news rows are appended to the same list the adapter
 * reads. pageNo is changed before a request and stepped back when the request fails, so a later
 * pull-up retries the failed page.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.adapter.DranevoInforAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.HomePageBase;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.bean.DranevoInfor;
import com.dranevo.env.bean.DranevoInforP;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

public class DranevoInformationActivity extends BaseActivity {
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.plistview)
    PullToRefreshListView plistview;
    Context context;
    ListView actListView;
    DranevoInforAdapter mAdapter;
    /**
     * Starts at 1; pull-down resets it to 1 and pull-up adds 1 before loading.
     */
    int pageNo = 1;     //页码
    /**
     * Sent with pageNo on every news request.
     */
    int pageSize = 10;  //每页条数
    /**
     * A failed or timed-out page request steps the page back, says so and ends the pull.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            MyApplication.hideDialog();
            // Pull-up already advanced the page, so step it back. For example, if page 3 fails,
            // pageNo returns to 2 and the next pull-up asks for 3 again. Page 1 is never lowered.
            if (pageNo > 1) pageNo--;
            ToastUtil.showToast(context, "加载失败，请稍后重试");
            // Ends the refresh animation whether the pull was up or down.
            plistview.onRefreshComplete();
        }
    };

    /**
     * Each row holds either a carousel list (toplist) or one news item (dranevoInfo).
     */
    List<DranevoInforP> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_witgoinfor);
        ButterKnife.bind(this);
        context = this;
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        title_text.setText("资讯");
        //初始化PullToRefreshListView
        plistview.setMode(PullToRefreshBase.Mode.BOTH);
        // The adapter, item clicks and the context menu go on the inner ListView, not on the
        // pull-to-refresh wrapper.
        actListView = plistview.getRefreshableView();
        registerForContextMenu(actListView);
        mAdapter = new DranevoInforAdapter(context, list);
        actListView.setAdapter(mAdapter);
    }

    private void initData() {
        //请求轮播图
        RepositoryService.sysService.getPageCarouselList("Page_Information", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (rb != null && rb.status.equals("200")) {
                    List<HomePageBase> hpb = JSON.parseArray(rb.result, HomePageBase.class);
                    if (hpb != null && hpb.size() > 0 && hpb.get(0) != null) {
                        // The carousel row is added only on the first page, right after pull-down
                        // has cleared the list. It therefore stays at index 0, and pull-up pages
                        // append after it.
                        if (pageNo == 1) {
                            DranevoInforP wip = new DranevoInforP();
                            wip.toplist = hpb.get(0).items;
                            list.add(wip);
                        }
                    }
                    // Hidden again by either the news reply or errorListener.
                    MyApplication.showDialog(context);
                    //发送请求
                    RepositoryService.sysService.findInformationList(MyApplication.getTokenServer(), pageNo, pageSize, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            MyApplication.hideDialog();
                            ResultBean rb = JSON.parseObject(response, ResultBean.class);
                            if (rb != null && rb.status.equals("200")) {
                                List<DranevoInfor> tl = JSON.parseArray(rb.result, DranevoInfor.class);
                                if (tl != null) {
                                    for (int i = 0; i < tl.size(); i++) {
                                        DranevoInforP wip = new DranevoInforP();
                                        wip.dranevoInfo = tl.get(i);
                                        list.add(wip);
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                                // rootViewDisplay is told whether any row exists, counting the
                                // carousel row.
                                rootViewDisplay(list != null && list.size() > 0, plistview);
                            } else if (pageNo > 1) {
                                // A non-200 news reply rolls the page back as well; the pull still
                                // ends below.
                                pageNo--;
                            }
                            plistview.onRefreshComplete();
                        }
                    }, errorListener);
                } else {
                    // Same rollback as errorListener when the carousel reply is not 200.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    plistview.onRefreshComplete();
                }
            }
        }, errorListener);
    }


    private void bindListener() {
        //返回
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //资讯列表点击事件
        actListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (list != null && list.size() > 0) {
                    // The pull-to-refresh list counts its header as position 0, so position 1 maps
                    // to list index 0.
                    DranevoInforP objP = list.get(position - 1);
                    // Carousel rows do nothing on click; only rows with a news item and no
                    // carousel open the detail screen.
                    if ((objP.toplist == null || objP.toplist.size() <= 0) && objP.dranevoInfo != null) {
                        final DranevoInfor obj = objP.dranevoInfo;
                        // Unread items post a read log; the reply is ignored and no error listener
                        // is given.
                        if (obj.isNew) {
                            //消除小红点
                            RepositoryService.sysService.addPushFlowRefIdReadLog(MyApplication.getTokenServer(), MyApplication.deviceToken, obj.id, new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {

                                }
                            });
                        }
                        HomePageItem hpi = new HomePageItem();
                        hpi.moduleCd="Information";
                        hpi.refType="Detail";
                        hpi.refId= StringUtil.removeNull(obj.id);
                        // The detail screen is reached through ModuleManager with module
                        // Information, type Detail and the item id.
                        ModuleManager.homeJump(hpi, context);
                    }
                }
            }
        });
        //资讯列表刷新和加载事件
        plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resets to the first page and empties the list before reloading, so initData adds
                // the carousel row again at the top.
                pageNo = 1;
                list.clear();
                mAdapter.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advances first; initData then requests the new page, and the failure paths step
                // it back.
                pageNo++;
                initData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause under the same page name.
        MobclickAgent.onPageStart("Newpage");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Newpage");
        MobclickAgent.onPause(this);
    }

}
