package com.dranevo.env.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.dranevo.env.adapter.PushMsgListAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.InfoBase;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeEvent;
import com.dranevo.env.volley.FastJsonUtil;
import com.dranevo.env.volley.service.RepositoryService;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists push message groups with their unread counts. Tapping a group opens its messages.
 */
public class PushMsgListActivity extends BaseActivity {
    private PullToRefreshListView pListview;
    private ListView actListView;
    private PushMsgListAdapter mAdapter;
    private List<InfoBase> list;
    private TextView title_text;
    private ImageView title_back_img;
    Context context;

    /**
     * EventBus delivers this on the main thread, and either jump event closes the list.
     */
    public void onEventMainThread(VlifeEvent event) {
        if (event.isJumpPc) {
            if (this != null) {
                finish();
            }
        }
        if (event.isJumpCyhd) {
            if (this != null) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so a destroyed activity receives no more
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_list);
        context = this;
        EventBus.getDefault().register(this);
        initView();
        initOther();
        bindListener();
    }

    private void initView() {
        pListview = (PullToRefreshListView) findViewById(R.id.plistview);
        title_text = (TextView) findViewById(R.id.title_text);
        title_back_img = (ImageView) findViewById(R.id.title_back_img);
        title_text.setText("消息");
        list = new ArrayList<InfoBase>();
        pListview.setMode(PullToRefreshBase.Mode.BOTH);
        actListView = pListview.getRefreshableView();
        registerForContextMenu(actListView);
        mAdapter = new PushMsgListAdapter(context, list);
        actListView.setAdapter(mAdapter);
    }

    private void initOther() {
        MyApplication.showDialog(context,"信息获取中...");
        RepositoryService.sysService.getMyPushMessageStatistics(
                MyApplication.getTokenServer(),
                MyApplication.deviceToken,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        MyApplication.hideDialog();
                        List<InfoBase> tl = JSON.parseArray(FastJsonUtil.getResult(response),
                                InfoBase.class);
                        // A null parse result leaves the list as it was. The adapter is still
                        // refreshed and the refresh indicator stopped.
                        if (tl != null) {
                            list.clear();
                            list.addAll(tl);
                        }
                        mAdapter.notifyDataSetChanged();
                        pListview.onRefreshComplete();
                        // When the list is empty, the placeholder drawable becomes the list
                        // background.
                        if (list != null && list.size() > 0) {
                            pListview.setBackgroundColor(Color.parseColor("#F6F6F6"));
                        } else {
                            pListview.setBackgroundResource(R.drawable.zanwu);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        MyApplication.hideDialog();
                        ToastUtil.showToast(context, "加载失败，请稍后重试");
                        pListview.onRefreshComplete();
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
        pListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // The position counts the pull-to-refresh header row, so position 1 maps to list
                // index 0.
                InfoBase ib = list.get(arg2 - 1);
                Intent intent = new Intent(context, PushSubMsgListActivity.class);
                intent.putExtra("messageType", StringUtil.removeNull(ib.messageType));
                // The unread count is cleared locally at once so the row updates before the
                // sub-list opens. No server call is made here.
                ib.unReadCnt = 0;
                mAdapter.notifyDataSetChanged();
                startActivity(intent);

            }
        });
        pListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Either pull reloads the groups, whose answer replaces the rows.
                initOther();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here pairs with onPageEnd in onPause so the time on this page is measured.
        MobclickAgent.onPageStart("Messagepage"); //统计页面("Messagepage"为页面名称，可自定义)
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must use the same page name as onPageStart in onResume.
        MobclickAgent.onPageEnd("Messagepage");
        MobclickAgent.onPause(this);
    }
}
