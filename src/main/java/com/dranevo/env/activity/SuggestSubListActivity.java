/*
 * Shows the replies under one feedback entry as a paged pull-up list and lets the user add a
 * reply. The entry comes from the parentId extra set by SuggestListActivity or, when the push
 * extra is true, from custom_app_bid. onCreate resolves that id before initData runs. initData
 * sends the id with pageNo and pageSize and appends the parsed FeedBack items to list, the list
 * object given to SuggestSubListAdapter. Tapping fb_ly opens PublishedActivity with the same
 * parentId.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dorvator.PublishedActivity;
import com.dranevo.env.R;
import com.dranevo.env.adapter.SuggestSubListAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.FeedBack;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：反馈详情界面
 */
public class SuggestSubListActivity extends BaseActivity {
    private TextView textView;
    private ImageView title_back_img;
    private PullToRefreshListView plistview;
    private ListView actListView;
    private SuggestSubListAdapter mAdapter;
    private List<FeedBack> list = new ArrayList<FeedBack>();
    /**
     * Resolved once in onCreate, then sent with every page request and with the intent for the
     * reply screen.
     */
    private String parentId = "";
    /**
     * 1-based page index. It is raised before a pull-up request and lowered again on failure,
     * never below 1.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private LinearLayout fb_ly;

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_list);
        // The normal entry path: SuggestListActivity puts the tapped entry's id under this key.
        parentId = StringUtil.removeNull(getIntent().getStringExtra("parentId"));
        // 从推送进入时使用推送携带的id
        if(getIntent().getBooleanExtra("push", false)){
            // Overrides the value read above, so a push launch uses only custom_app_bid even if
            // parentId was also set.
            parentId = StringUtil.removeNull(getIntent().getStringExtra("custom_app_bid"));
        }
        context = this;
        // initView must run first, because the request callbacks use mAdapter and plistview, which
        // initView assigns.
        initView();
        initData();
        bindListener();
    }

    /**
     * 初始化view
     */
    private void initView() {
        fb_ly = (LinearLayout) findViewById(R.id.fb_ly);
        // SuggestListActivity uses the same layout but leaves this bar as the layout sets it; this
        // screen shows it so the user can add a reply.
        fb_ly.setVisibility(View.VISIBLE);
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
        mAdapter = new SuggestSubListAdapter(SuggestSubListActivity.this, list);
        actListView.setAdapter(mAdapter);
    }

    /**
     * 获取网络数据
     */
    private void initData() {
        MyApplication.showDialog(context);
        RepositoryService.sysService.getFeedbackList(MyApplication.getAccountId(), parentId, pageNo, pageSize, new
                Response.Listener<String>() {


                    @Override
                    public void onResponse(String response) {
                        MyApplication.hideDialog();
                        ResultBean rb = JSON.parseObject(response, ResultBean.class);
                        // On a failed check the requested page is given back. After a pull-up from
                        // page 1, pageNo is 2; it drops back to 1, and the next pull-up retries
                        // page 2. The initial load at page 1 is left as is.
                        if (VlifeUtil.checkResultBean(rb)) {
                            List<FeedBack> tl = JSON.parseArray(rb.result, FeedBack.class);
                            if (tl != null) {
                                // Appends, since each response carries one more page; nothing here
                                // clears earlier pages.
                                list.addAll(tl);
                                // Passed whether the whole accumulated list has items.
                                rootViewDisplay(list.size() > 0, plistview);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else if (pageNo > 1) {
                            pageNo--;
                        }
                        // Runs for both outcomes of the check, ending the pull-up indicator.
                        plistview.onRefreshComplete();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        MyApplication.hideDialog();
                        // Same roll-back as the failed-check branch, so the lost page can be
                        // fetched again.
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
                // Raised before the call so that initData fetches the next page; the callbacks
                // lower it again on failure.
                pageNo++;
                initData();
            }
        });
        fb_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SuggestSubListActivity.this, PublishedActivity.class);
                // Passes the resolved id, so a screen opened from a push replies to the push's
                // entry.
                intent.putExtra("parentId", parentId);
                startActivity(intent);
            }
        });
    }

}
