/*
 * Shows a pull-to-refresh list of users from the server's blacklist request, under a header whose
 * left label closes the screen. onCreate binds the views, builds the adapter over mlist, sends the
 * first request and then attaches the listeners. Each successful response appends the returned
 * hateUsers to mlist and notifies the adapter, so mlist is what the ListView shows. A refresh
 * empties mlist before requesting again.
 */
package com.ralravel.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.adapter.BlackAdapter;
import com.ralravel.model.protobuf.plain.nano.UserDescription;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.utils.EmptyViewHelper;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

public class MyChannelActivity extends BaseActivity {
    @Bind(R.id.left_tv)
    TextView left_tv;
    @Bind(R.id.header_title_tv)
    TextView header_title_tv;
    @Bind(R.id.header_right_tv)
    TextView header_right_tv;
    @Bind(R.id.parent)
    FrameLayout parent;
    @Bind(R.id.swipe_target)
    ListView swipe_target;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    BlackAdapter madapter;
    EmptyViewHelper emptyViewHelper;
    List<UserDescription> mlist = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before setContentView. ButterKnife.bind needs the
        // inflated layout. initView must create madapter before any response reaches onNext.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_channel);
        ButterKnife.bind(this);
        initView();
        initHttp();
        bindListener();
    }
    private void initHttp() {
        HttpUtils.execute(RestClient.getApiService(1).getBlacklist(), new BaseSubscriber<ResponseBody>(MyChannelActivity.this, true) {
            @Override
            public void onNext(ResponseBody responseBody) {
                ZingResponse response = ZingFastJsonUtil.getDataForByte(responseBody, MyChannelActivity.this);

              // Code 0 means success. A null parse result is dropped without a message, while any
              // other code shows the server's error text as a toast.
              if (null!= response&&response.getCode()==0)
              {
                  if (response.blacklist!=null&&response.blacklist.hateUsers!=null)
                  {
                      // This appends rather than replaces, so a caller that wants a fresh list has
                      // to clear mlist first, as onRefresh does.
                      mlist.addAll(Arrays.asList(response.blacklist.hateUsers));
                      madapter.notifyDataSetChanged();
                  }
              }
              else if (response != null) {
                  ToastUtil.showToast(MyChannelActivity.this,response.getError());
              }
            }

        });
    }

    private void bindListener() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stops at once rather than when the reply arrives. Clearing mlist
                // before initHttp keeps the reloaded users from being appended after the old ones
                // as duplicates.
                swipeToLoadLayout.setRefreshing(false);
                mlist.clear();
                madapter.notifyDataSetChanged();
                initHttp();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // No further page is requested; the indicator is only dismissed.
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
        left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initView() {
      header_title_tv.setText("我创建的频道");
        header_right_tv.setVisibility(View.VISIBLE);
        header_right_tv.setText("添加频道");
        // The adapter is given mlist, the list that initHttp and onRefresh change before they call
        // notifyDataSetChanged.
        madapter=new BlackAdapter(this,mlist);
        swipe_target.setAdapter(madapter);
        emptyViewHelper=new EmptyViewHelper(swipe_target,"暂无数据",parent);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
