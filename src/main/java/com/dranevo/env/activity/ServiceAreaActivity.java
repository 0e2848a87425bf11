/*
 * Pages through service areas filtered by the "roadId" and "keyword" extras and shows each one as
 * a group of an expandable list. onCreate reads the extras, builds a ServiceAreaAdapter over
 * groupData and childData, attaches a pull listener and loads the first page. Each successful page
 * wraps every ServiceArea in a one-entry map under KEY and appends it to groupData. A pull
 * increments pageNumber before loading and a failure decrements it again. The list background
 * switches between a plain colour and an empty-state drawable depending on whether any groups
 * exist.
 */
package com.dranevo.env.activity;

import android.app.ExpandableListActivity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ExpandableListView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.dranevo.env.R;
import com.dranevo.env.adapter.ServiceAreaAdapter;
import com.dranevo.env.bean.ServiceArea;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务区数据显示
 *
 */
public class ServiceAreaActivity extends ExpandableListActivity {
    /**
     * The single map key under which each group's ServiceArea is stored, also passed to the
     * adapter as its from-key.
     */
    private static final String KEY = "key";
    Context context;
    // 框架
    private PullToRefreshExpandableListView mPullRefreshListView;
    private ServiceAreaAdapter mAdapter;
    // 数据
    private List<Map<String, ServiceArea>> groupData = new ArrayList<Map<String, ServiceArea>>();
    private List<List<Map<String, ServiceArea>>> childData = new ArrayList<List<Map<String, ServiceArea>>>();
    /**
     * Holds only the most recently loaded page, replaced on each success.
     */
    private List<ServiceArea> mGropStrings = new ArrayList<ServiceArea>();

    private int pageNumber = 1;
    private int pageSize = 12;
    private String keyword = "";//名称或者编号
    private String roadId;//路段Id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_area);
        keyword = StringUtil.removeNull(getIntent().getStringExtra("keyword"));
        roadId = StringUtil.removeNull(getIntent().getStringExtra("roadId"));
        context = this;
        initView();
        initOther();
        bindListener();
        getData();
    }

    private void initView() {
        mPullRefreshListView = (PullToRefreshExpandableListView) findViewById(R.id.service_area_expandableListView);
    }

    private void initOther() {
        // Group and child rows each map KEY to android.R.id.text1 in their own layouts.
        mAdapter = new ServiceAreaAdapter(this, groupData, R.layout.item_group_station,
                new String[]{KEY}, new int[]{android.R.id.text1}, childData,
                R.layout.item_child_service_area,
                new String[]{KEY}, new int[]{
                android.R.id.text1});
        setListAdapter(mAdapter);
    }

    private void bindListener() {
        // The single-direction listener means every pull loads the next page; nothing here resets
        // pageNumber or clears groupData.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ExpandableListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                pageNumber++;
                getData();
            }
        });
    }

    private void getData() {
        RepositoryService.etcService.getServiceAreaPageByParam(roadId, keyword, pageNumber, pageSize, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    mGropStrings = JSON.parseArray(rb.result, ServiceArea.class);
                    // Appends rather than replaces: after two pages of 12, groupData holds 24
                    // groups.
                    for (int i = 0; i < mGropStrings.size(); i++) {
                        Map<String, ServiceArea> newMap = new HashMap<String, ServiceArea>();
                        newMap.put(KEY, mGropStrings.get(i));
                        groupData.add(newMap);
                    }
                    // The empty-state drawable shows only when no groups have loaded at all.
                    rootViewDisplay(groupData.size() > 0);
                    mAdapter.notifyDataSetChanged();
                    mPullRefreshListView.onRefreshComplete();
                } else {
                    // Rolls back the increment; if the first load fails, pageNumber becomes 0 and
                    // the next pull requests page 1 again.
                    pageNumber--;
                    mPullRefreshListView.onRefreshComplete();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same rollback as a rejected result, plus a toast.
                pageNumber--;
                ToastUtil.showToast(context, "加载失败，请稍后重试");
                mPullRefreshListView.onRefreshComplete();
            }
        });
    }

    private void rootViewDisplay(boolean hasData) {
        if (hasData) {
            // A plain colour replaces the empty-state drawable once data exists.
            mPullRefreshListView.setBackgroundColor(Color.parseColor("#F6F6F6"));
        } else {
            mPullRefreshListView.setBackgroundResource(R.drawable.zanwu);
        }
    }
}
