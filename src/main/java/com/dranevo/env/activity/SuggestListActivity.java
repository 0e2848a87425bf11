/*
 * Shows the signed-in account's feedback entries as a paged list that grows by pull-up. onCreate
 * builds the views, requests page 1 and then binds the listeners. Each pull-up raises pageNo and
 * calls getData again. The response appends the parsed FeedBack items to list, the same list
 * object handed to SuggestListAdapter. Tapping an entry opens SuggestSubListActivity with that
 * entry's id as its parentId extra.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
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
import com.dranevo.env.R;
import com.dranevo.env.adapter.SuggestListAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.FeedBack;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：我的反馈列表界面
 */
public class SuggestListActivity extends BaseActivity {
    private TextView textView;
    private ImageView title_back_img;
    private PullToRefreshListView plistview;
    private ListView actListView;
    private SuggestListAdapter mAdapter;
    /**
     * Grows across pages and is never cleared here. It is the list object passed to the adapter in
     * initView, so it must exist before initView runs.
     */
    private List<FeedBack> list = new ArrayList<FeedBack>();
    /**
     * Never reassigned in this class, so every request sends the same parentId value.
     */
    private String parentId = "";
    /**
     * 1-based page index. It is raised before a pull-up request and lowered again when that
     * request fails, but never below 1.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_list);
        context = this;

        initView();
        getData();
        bindListener();
    }

    /**
     * 初始化view
     */
    private void initView() {
        title_back_img = (ImageView) findViewById(R.id.title_back_img);
        textView = (TextView) findViewById(R.id.title_text);
        textView.setText("我的反馈");
        plistview = (PullToRefreshListView) findViewById(R.id.plistview);
        plistview.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);//设置刷新模式
        actListView = plistview.getRefreshableView();
        actListView.setDivider(new ColorDrawable(getResources().getColor(
                R.color.menuh)));
        actListView.setDividerHeight(1);
        registerForContextMenu(actListView);
        mAdapter = new SuggestListAdapter(SuggestListActivity.this, list);
        actListView.setAdapter(mAdapter);
    }

    /**
     * 获取网络数据
     */
    private void getData() {
        // Opened here and closed first thing in both callbacks below, whichever one Volley calls.
        MyApplication.showDialog(context);
        RepositoryService.sysService.getFeedbackList(MyApplication.getAccountId(), parentId, pageNo, pageSize, new Response
                .Listener<String>() {


            @Override
            public void onResponse(String response) {
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                // Only a bean that passes checkResultBean is parsed; otherwise the page this
                // request asked for is given back. Trace: after a pull-up pageNo is 2, the check
                // fails, and pageNo returns to 1, so the next pull-up asks for page 2 again. On
                // the first load pageNo is 1 and stays 1.
                if (VlifeUtil.checkResultBean(rb)) {
                    List<FeedBack> tl = JSON.parseArray(rb.result, FeedBack.class);
                    if (tl != null) {
                        // Appends rather than replaces, since each response holds one further page
                        // of up to pageSize (10) items.
                        list.addAll(tl);
                        // Told whether the accumulated list, not just this page, has any items.
                        rootViewDisplay(list.size() > 0, plistview);
                        mAdapter.notifyDataSetChanged();
                    }
                } else if (pageNo > 1) {
                    pageNo--;
                }
                // Ends the pull-up indicator for every response.
                plistview.onRefreshComplete();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyApplication.hideDialog();
                // Same roll-back as the failed-check branch, so a later pull-up retries the lost
                // page.
                if (pageNo > 1) pageNo--;
                ToastUtil.showToast(context, "加载失败，请稍后重试");
                plistview.onRefreshComplete();
            }
        });
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Raised before the request so that getData asks for the next page; getData's
                // callbacks undo this if the request fails.
                pageNo++;
                getData();
            }
        });
        plistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Reads the item from the AdapterView's own adapter rather than mAdapter, so the
                // position is resolved against the adapter the view actually uses.
                FeedBack temBean = (FeedBack) arg0.getAdapter().getItem(arg2);
                Intent intent = new Intent(context, SuggestSubListActivity.class);
                // SuggestSubListActivity reads this same key to choose which entry's replies to
                // load.
                intent.putExtra("parentId", temBean.id);
                startActivity(intent);
            }
        });
    }

}
