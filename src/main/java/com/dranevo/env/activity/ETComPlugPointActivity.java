/*
 * Shows a paged, pull-to-refresh list of BasePlugPoint records fetched for the app's stored
 * position, and opens PlugPointInfoActivity for a tapped row. onCreate runs initView, bindListener
 * and initData in that order, so the adapter and listeners exist before the first request returns.
 * The shared list is both the adapter's backing data and the place each fetched page is merged
 * into. pageNo is the only paging state: the pull listeners move it, and it is stepped back when a
 * later page fails. Every success or error callback ends the refresh animation.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.adapter.ETComPlugPointAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.BasePlugPoint;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见堵点列表
 */
public class ETComPlugPointActivity extends BaseActivity {

    /**
     * 堵点ListView
     */
    private PullToRefreshListView pluglistview;
    /**
     * Inner list taken from pluglistview in initView; the item click listener and the context menu
     * are registered on it, not on the wrapper.
     */
    private ListView actListView;
    /**
     * 返回按钮
     */
    private ImageView title_back_img;

    /**
     * 堵点数组
     */
    private List<BasePlugPoint> list = new ArrayList<BasePlugPoint>();


    /**
     * 堵点ListView数据适配器
     */
    private ETComPlugPointAdapter mAdapter;

    private TextView txtTitle;

    Context context;

    /**
     * Page requested next, starting at 1; pull-down resets it and pull-up increments it, with
     * pageSize rows asked for per request.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_com_betpoint);
        this.context = this;
        initView();
        bindListener();
        initData();
    }

    private void initView() {

        txtTitle = (TextView) findViewById(R.id.title_text);
        txtTitle.setText("常见堵点");
        title_back_img = (ImageView) findViewById(R.id.title_back_img);

        pluglistview = (PullToRefreshListView) findViewById(R.id.pluglist);
        // BOTH enables pull-down and pull-up, which drive the two callbacks set in bindListener.
        pluglistview.setMode(PullToRefreshBase.Mode.BOTH);
        actListView = pluglistview.getRefreshableView();
        registerForContextMenu(actListView);
        // The adapter holds this same list instance, so rows added in onResponse appear after
        // notifyDataSetChanged.
        mAdapter = new ETComPlugPointAdapter(this, list);
        actListView.setAdapter(mAdapter);
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /**
         * 下拉刷新 / 上拉加载更多
         */
        pluglistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Back to page 1 makes onResponse clear the list before adding, so a refresh
                // replaces the rows instead of appending.
                pageNo = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Raised before the request is sent; a failed page steps it back, so page 3
                // failing returns pageNo to 2 and the next pull asks for 3 again.
                pageNo = pageNo + 1;
                initData();
            }

        });

        /**
         * 点击堵点进入详情
         */
        actListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores clicks while no rows are loaded.
                if (list != null && list.size() > 0) {
                    // 列表带有下拉刷新头部，位置需减一
                    BasePlugPoint obj = list.get(position - 1);
                    Intent intent = new Intent(ETComPlugPointActivity.this, PlugPointInfoActivity.class);
                    intent.putExtra("roadName", StringUtil.removeNull(obj.name));
                    intent.putExtra("roadId", StringUtil.removeNull(obj.id));
                    intent.putExtra("detourUrl", StringUtil.removeNull(obj.detourUrl));
                    intent.putExtra("lat", obj.lat);
                    intent.putExtra("lng", obj.lng);
                    intent.putExtra("distance", obj.distance);
                    startActivity(intent);
                }
            }

        });
    }


    private void initData() {
        // Loading dialog; both callbacks hide it first.
        MyApplication.showDialog(context);
        // Sends the app-wide lng and lat with pageNo and pageSize; the callbacks read pageNo when
        // the response arrives.
        RepositoryService.sysService.getBasePlugPoints(MyApplication.lng, MyApplication.lat, pageNo, pageSize, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    List<BasePlugPoint> result = JSON.parseArray(rb.result, BasePlugPoint.class);
                    // A null or empty page leaves the list and adapter as they were.
                    if (result != null && result.size() > 0) {
                        if (pageNo == 1) {
                            // Only page 1 replaces existing rows; later pages append to them.
                            list.clear();
                        }
                        list.addAll(result);
                        // The flag is true here, because at least one row was just added.
                        rootViewDisplay((list == null || list.size() <= 0 ? false : true), pluglistview);
                        mAdapter.notifyDataSetChanged();
                    }
                } else if (pageNo > 1) {
                    // Undoes the pull-up increment when the result check fails; page 1 is never
                    // lowered.
                    pageNo--;
                }
                // Stops the pull indicator whatever the outcome, otherwise the list stays in its
                // refreshing state.
                ETComPlugPointActivity.this.pluglistview.onRefreshComplete();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyApplication.hideDialog();
                // Same rollback as in onResponse, so pageNo stays at 1 or above.
                if (pageNo > 1) pageNo--;
                ToastUtil.showToast(context, "加载失败，请稍后重试");
                ETComPlugPointActivity.this.pluglistview.onRefreshComplete();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so the two must match.
        MobclickAgent.onPageStart("Blockingpage"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Blockingpage");
        MobclickAgent.onPause(this);
    }

}
