/*
 * Lists recharge records in a pull-to-refresh list, fifteen per page. Every load, whether at
 * start, on pull down, on pull up or on return after a recharge, runs obj through MyAsyncTask: its
 * first method asks the service for one page, and its callback merges that page into _list and
 * refreshes the adapter. pageNumber is shared between the triggers and the callback, which uses it
 * to decide whether to clear the list or append to it.
 */
package com.dranevo.env.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;
import com.dranevo.env.adapter.RechargeRecordAdapter;
import com.dranevo.env.bean.RechargeRecord;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordActivity extends BaseDetailActivity {
    private ImageView title_back_img, title_add_img;
    private TextView titleTv;
    private ListView actListView;
    /**
     * pageNumber is 1-based, and the callback clears _list whenever it is 1.
     */
    private int pageNumber = 1, pageSize = 15;
    private PullToRefreshListView plistview;
    private List<RechargeRecord> _list = new ArrayList<>();
    private RechargeRecordAdapter mAdapter;
    /**
     * Sent to the service as the plate filter and shown as the title; it stays empty here.
     */
    private String plateCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rechargerecord);
        initView();
        bindListener();
    }

    /*
     * 初始化界面
     */
    private void initView() {
        titleTv = (TextView) findViewById(R.id.title_text);
        plateCode = "";
        titleTv.setText(plateCode);
        title_back_img = (ImageView) findViewById(R.id.title_head_img);
        title_back_img.setImageResource(R.drawable.title_back_icon);
        title_add_img = (ImageView) findViewById(R.id.title_share_img);
        title_add_img.setImageResource(R.drawable.add);
        plistview = (PullToRefreshListView) findViewById(R.id.plistview);
        // Mode BOTH enables both gestures: pull down reloads and pull up loads the next page.
        plistview.setMode(PullToRefreshBase.Mode.BOTH);
        actListView = plistview.getRefreshableView();
        registerForContextMenu(actListView);
        // A loading dialog is shown before the first page request.
        showDialog(DIALOG1_KEY);
        new MyAsyncTask(obj, "getRechargeRecordPageByParam", "_getRechargeRecordPageByParam").execute();
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /*
        读卡
         */
        title_add_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(RechargeRecordActivity.this,ReadCardActivity.class);
                startActivity(intent);
            }
        });
        plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // Resetting to 1 makes the callback clear the list before adding the fresh page.
                pageNumber = 1;
                new MyAsyncTask(obj, "getRechargeRecordPageByParam", "_getRechargeRecordPageByParam").execute();
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // The next page is requested; if it comes back null, the callback rolls pageNumber
                // back.
                pageNumber++;
                new MyAsyncTask(obj, "getRechargeRecordPageByParam", "_getRechargeRecordPageByParam").execute();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MyApplication.rechargeState is a static flag; when it is set, the first page is reloaded
        // and the flag is cleared, so later resumes don't reload again.
        if (MyApplication.rechargeState) {
            pageNumber = 1;
            new MyAsyncTask(obj, "getRechargeRecordPageByParam", "_getRechargeRecordPageByParam").execute();
            MyApplication.rechargeState = false;
        }
    }

    private Object obj = new Object() {
        public List<RechargeRecord> getRechargeRecordPageByParam(String s) {
            return getService().getRechargeRecordPageByParam(plateCode,pageNumber, pageSize).getResult();
        }

        public void _getRechargeRecordPageByParam(String s) {
            if (pageNumber == 1)
                _list.clear();
            List<RechargeRecord> p_list = (List<RechargeRecord>) p_result;
            if (p_list != null) _list.addAll(p_list);
            else if (pageNumber > 1) pageNumber--;
            // The placeholder background shows only while the list holds no records.
            if (_list == null || _list.size() <= 0) {
                plistview.setBackgroundResource(R.drawable.zanwu);// 无数据显示
            } else {
                plistview.setBackgroundResource(0);
            }
            // The adapter is built over the whole list once and refreshed on later loads.
            if (mAdapter == null) {
                mAdapter = new RechargeRecordAdapter(RechargeRecordActivity.this,
                        _list);
                actListView.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }
            // Ends the refresh indicator for both pull directions and also for loads not started
            // by a pull.
            plistview.onRefreshComplete();// 结束刷新状态
        }
    };
}
