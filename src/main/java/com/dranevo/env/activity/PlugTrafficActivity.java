/*
 * Lists nearby traffic entries page by page in a pull-to-refresh list. The position and search
 * distance come from the launching intent. getNearbyLkInfo sends them, with the current page
 * number and page size, to the traffic service, appends each non-empty page to the list that backs
 * ANTrafficAdapter, and refreshes the adapter. Pulling from the end advances the page before the
 * request is made. A failed request steps the page back, so the next pull asks for the same page
 * again.
 */
package com.dranevo.env.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.Traffic;
import com.dranevo.env.gslk.adapter.ANTrafficAdapter;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

public class PlugTrafficActivity extends BaseActivity {
    private PullToRefreshListView plistview;
    private ListView actListView;
    private LinearLayout select_ly;//查找条件
    private ANTrafficAdapter mAdapter;
    private List<Traffic> list = new ArrayList<Traffic>();
    private int pageNumber = 1;
    private int pageSize = 20;
    private double lng = 0l;//经度
    private double lat = 0l;//纬度
    private double distance = 0;//距离
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plug_traffic);
        lng = getIntent().getDoubleExtra("lng",0l);
        lat = getIntent().getDoubleExtra("lat",0l);
        distance = getIntent().getDoubleExtra("distance",0l);
        initView();
        bindListener();
        initData();

    }

    private void initView(){
        select_ly = (LinearLayout)findViewById(R.id.select_ly);
        plistview = (PullToRefreshListView) findViewById(R.id.plistview);
        // With only the end pull enabled, the user's gesture reaches onPullUpToRefresh, which asks
        // for the next page.
        plistview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        actListView = plistview.getRefreshableView();
        registerForContextMenu(actListView);
        // The list field given here is the one that later pages are appended to before
        // notifyDataSetChanged is called.
        mAdapter = new ANTrafficAdapter(PlugTrafficActivity.this, list,getMyApplication());
        actListView.setAdapter(mAdapter);
    }

    private void bindListener(){

        plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                pageNumber = 1;
                getNearbyLkInfo();

            }
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is incremented before the request, and the listeners undo it on
                // failure. Example: on page 2, a pull asks for page 3, and an error brings
                // pageNumber back to 2.
                pageNumber++;
                getNearbyLkInfo();

            }
        });

    }
    private void initData(){
        select_ly.setVisibility(View.GONE);//屏蔽查找范围
        getNearbyLkInfo();


    }

    private void getNearbyLkInfo(){
        // The distance is truncated to an int for the request, so 1500.9 is sent as 1500.
        RepositoryService.lkService.getNearbyLkInfo(
                lng, lat, (int)distance, pageNumber, pageSize,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ResultBean rb = JSON.parseObject(response, ResultBean.class);
                        if (VlifeUtil.checkResultBean(rb)) {
                            List<Traffic> result = JSON.parseArray(
                                    rb.result, Traffic.class);
                            // An empty page adds nothing and leaves the page number advanced.
                            if (result != null && result.size() > 0) {
                                list.addAll(result);
                                rootViewDisplay(
                                        (list != null && list.size() > 0),
                                        plistview);
                                mAdapter.notifyDataSetChanged();
                            }

                        } else if (pageNumber > 1) {
                            pageNumber--;
                        }
                        // Reached after both branches, including empty or rejected replies, so the
                        // pull indicator stops either way.
                        plistview.onRefreshComplete();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (pageNumber > 1) pageNumber--;
                        ToastUtil.showToast(PlugTrafficActivity.this, "加载失败，请稍后重试");
                        plistview.onRefreshComplete();
                    }
                });
    }
}
