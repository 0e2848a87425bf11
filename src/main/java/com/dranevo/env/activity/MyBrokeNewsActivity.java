/*
 * Shows the list that getMyRevelationList returns for the current token, in a pull-to-refresh list
 * that pages through the results ten at a time. pageNo drives every fetch. A pull-down, or an
 * EventBus event with isZanUpdate set, resets it to 1, and a pull-up increments it; initData then
 * requests that page. A first-page response replaces the shared list and later pages append to it,
 * while a failed page rolls pageNo back so the next pull-up asks for it again. Tapping an item
 * opens FactViewActivity with that entry.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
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
import com.dranevo.env.adapter.FactListSp3Adapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.FactSp3;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeEvent;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyBrokeNewsActivity extends BaseActivity{
    Context context;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.plistview)
    PullToRefreshListView plistview;
    FactListSp3Adapter mAdapter;
    /**
     * initData clears and appends to this list in place and then notifies the adapter; item clicks
     * read from it by position.
     */
    List<FactSp3> list=new ArrayList<>();
    /**
     * This is the 1-based page to request. After two pull-ups it is 3, and a failed load of page 3
     * steps it back to 2.
     */
    int pageNo=1;
    int pageSize=10;
    int mScreenHeight =0;
    int mScreenWidth =0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mybl);
        // This must run before initView, which uses title_text and plistview.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so events reach onEventMainThread only
        // while the activity exists.
        EventBus.getDefault().register(this);
        context=this;
        initView();
        initData();
        bindListener();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * EventBus calls this on the main thread. Only an event with isZanUpdate set reloads, and it
     * reloads from page 1, so the whole list is replaced rather than appended.
     */
    public void onEventMainThread(VlifeEvent event) {
        if (event.isZanUpdate){
            pageNo=1;
            initData();
        }
    }
    private void initView() {
        title_text.setText("我的爆料");
        Display display = getWindowManager().getDefaultDisplay();
        mScreenHeight = display.getHeight();
        // The width read here is handed to the adapter below.
        mScreenWidth = display.getWidth();
        // BOTH allows a pull-down, which reloads page 1, and a pull-up, which loads the next page;
        // bindListener handles both.
        plistview.setMode(PullToRefreshBase.Mode.BOTH);
        registerForContextMenu(plistview.getRefreshableView());
        mAdapter=new FactListSp3Adapter(context,this,list,mScreenWidth,"Mine");
        plistview.getRefreshableView().setAdapter(mAdapter);
    }




    private void initData() {
        // A network failure or timeout goes to the error listener below, which also stops the
        // refresh indicator.
        RepositoryService.lkService.getMyRevelationList(MyApplication.getTokenServer(), pageNo, pageSize, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ResultBean rb=JSON.parseObject(s, ResultBean.class);
                // Only status "200" counts as success. Any other status shows the server message
                // and undoes a page increment.
                if (rb.status.equals("200")) {
                    List<FactSp3> tl = JSON.parseArray(StringUtil.removeNull(rb.result), FactSp3.class);
                    // Page 1 replaces the list, so a pull-down or an event reload does not
                    // duplicate entries. Later pages append, and a null tl adds nothing.
                    if(pageNo==1){
                        list.clear();
                    }
                    if (tl!=null){
                        list.addAll(tl);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // This undoes the pull-up's increment so the same page is requested next time;
                    // it never goes below 1.
                    if (pageNo > 1) pageNo--;
                    ToastUtil.showToast(context, StringUtil.removeNull(rb.message));
                }
                // The empty-state background is set only when nothing has been loaded, and cleared otherwise.
                if (list==null||list.size()==0){
                    plistview.setBackgroundResource(R.drawable.zanwu);
                } else {
                    plistview.setBackgroundResource(0);
                }
                // This stops the refresh indicator after every successful HTTP response, whatever
                // its status.
                plistview.onRefreshComplete();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pageNo > 1) pageNo--;
                ToastUtil.showToast(context, "加载失败，请稍后重试");
                plistview.onRefreshComplete();
            }
        });
    }


    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNo = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNo++;
                initData();
            }
        });
        plistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The -1 skips the refresh header that the pull-to-refresh ListView places ahead
                // of the data, so position 1 maps to list.get(0).
                FactSp3 obj=list.get(position-1);
                Intent intent=new Intent(context,FactViewActivity.class);
                intent.putExtra("factSp3",obj);
                startActivity(intent);
            }
        });
    }

    /**
     * 友盟统计
     */
    @Override
    public void onResume() {
        super.onResume();
        // The page name "wdbl" is started here and ended in onPause, which brackets the time the
        // screen is visible.
        MobclickAgent.onPageStart("wdbl");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("wdbl");
        MobclickAgent.onPause(this);
    }


}
