/*
 * Shows a total prize amount and a paged list of coupon share log entries, both fetched with
 * VlifeService GET calls and parsed with fastjson. onCreate sets the layout and binds the views.
 * initView then builds the adapter over the shared list, initData fires the statistics request and
 * the first page request, and bindListener wires the clicks. The fields list, pageNo and isPrized
 * are shared state: tab clicks, pull-to-refresh and load-more each change them and then call
 * listCouponShareLogs. Its callback replaces or extends the list and switches between the list
 * view and the empty-state text.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.ptrfal.pulltorefresh.PullToRefreshLayout;
import com.ptrfal.pulltorefresh.pullableview.PullableScrollView;
import com.travel.MyWalletActivity;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.MyCouponShareLog;
import com.dranevo.env.bean.MyCouponShareStatistics;
import com.dranevo.env.custom.MyListView;
import com.dranevo.env.utils.DateUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.VlifeService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 返现记录页面
 */
public class ReturnRecordActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {

    @Bind(R.id.title_back_img)
    ImageView title_back_img;

    @Bind(R.id.title_text)
    TextView textView;                              //标题

    @Bind(R.id.refresh_view)
    PullToRefreshLayout pullToRefreshLayout;

    @Bind(R.id.listview_placemore)
    PullableScrollView scrollview;

    @Bind(R.id.fxje_tv)
    TextView fxje_tv;       //返现金额

    @Bind(R.id.tab1)
    TextView tab1;

    @Bind(R.id.tab_v1)
    View tab_v1;

    @Bind(R.id.tab2)
    TextView tab2;

    @Bind(R.id.tab_v2)
    View tab_v2;

    @Bind(R.id.listview)
    MyListView listview;

    @Bind(R.id.ndata_tv)
    TextView ndata_tv;

    @Bind(R.id.submit_tv)
    TextView submit_tv;


    /**
     * Holds this activity; it is used to build the adapter and the wallet Intent.
     */
    Context context;
    ReturnRecordAdapter mAdapter;
    /**
     * The single list instance shared with the adapter. It is cleared and refilled in place, never
     * reassigned, so notifyDataSetChanged always refers to the data the adapter reads.
     */
    List<MyCouponShareLog> list;

    /**
     * Sent as the isPrized query value: 1 while the first tab is selected (the default), 0 for the
     * second tab.
     */
    int isPrized = 1;
    /**
     * 1-based page index. A response for page 1 replaces the list, and a response for any later
     * page appends to it.
     */
    int pageNo = 1;
    int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_record);
        context = this;
        // Binding must follow setContentView so the views exist, and must precede initView, which
        // dereferences the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        textView.setText("返现记录");
        list = new ArrayList<MyCouponShareLog>();
        mAdapter = new ReturnRecordAdapter(context, list);
        listview.setAdapter(mAdapter);

        //设置监听器
        pullToRefreshLayout.setOnRefreshListener(this);

        pullToRefreshLayout.setOnReflushListener(new PullToRefreshLayout.OnReflushListener() {
            @Override
            public void isShow(boolean isTrue) {

            }
        });
    }

    private void initData() {
        //获取通过优惠券分享获奖统计
        getCouponPrizeStatistics();
        //取得优惠券分享记录(分页)
        listCouponShareLogs();
    }

    /**
     * 绑定监听
     */
    private void bindListener() {

        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Recolors the tabs and moves the underline. It also empties the list at once, so the
        // other tab's rows vanish before the new request returns, and restarts paging at page 1
        // with isPrized 1.
        tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tab1.setTextColor(getResources().getColor(R.color.mainc));
                tab2.setTextColor(getResources().getColor(R.color.word3_color));
                tab_v1.setVisibility(View.VISIBLE);
                tab_v2.setVisibility(View.GONE);
                list.clear();
                mAdapter.notifyDataSetChanged();
                pageNo = 1;
                isPrized = 1;
                listCouponShareLogs();
            }
        });

        // Mirror of the first tab's handler, but it requests isPrized 0.
        tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tab1.setTextColor(getResources().getColor(R.color.word3_color));
                tab2.setTextColor(getResources().getColor(R.color.mainc));
                tab_v1.setVisibility(View.GONE);
                tab_v2.setVisibility(View.VISIBLE);
                list.clear();
                mAdapter.notifyDataSetChanged();
                pageNo = 1;
                isPrized = 0;
                listCouponShareLogs();
            }
        });

        submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(context, MyWalletActivity.class);
                startActivity(intent);
            }
        });

    }


    /**
     * 获取通过优惠券分享获奖统计
     */
    private void getCouponPrizeStatistics() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", MyApplication.getTokenServer());

        // The result is used only when VlifeUtil.checkResultBean accepts it. Otherwise the amount
        // text stays as the layout set it.
        VlifeService.callFunctionGet(param, VlifeService.config.getCouponPrizeStatistics, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    MyCouponShareStatistics obj = JSON.parseObject(rb.result, MyCouponShareStatistics.class);
                    // The total is read as a count of hundredths: 1250 becomes 12.50, then "12.5"
                    // after stripping zeros. 1200 strips to 1.2E+1, which toPlainString prints as
                    // "12".
                    fxje_tv.setText(StringUtil.removeNull(BigDecimal.valueOf(obj.prizeTotalMoney, 2).stripTrailingZeros().toPlainString()));
                }
            }
        });

    }

    /**
     * 取得优惠券分享记录(分页)
     */
    private void listCouponShareLogs() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("isPrized", StringUtil.removeNull(isPrized));
        param.put("pageNo", StringUtil.removeNull(pageNo));
        param.put("pageSize", StringUtil.removeNull(pageSize));

        // The callback runs after the request returns, so the tab and page fields may already have
        // changed since the call was made.
        VlifeService.callFunctionGet(param, VlifeService.config.listCouponShareLogs, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                VlifeUtil.print(" 取得优惠券分享记录(分页)", response);
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    List<MyCouponShareLog> tl = JSON.parseArray(rb.result, MyCouponShareLog.class);
                    // Page 1 clears before adding so a refresh replaces the old rows. A null or
                    // empty page adds nothing.
                    if (pageNo == 1) {
                        list.clear();
                    }
                    if (tl != null && tl.size() > 0) {
                        list.addAll(tl);
                    }
                } else if (pageNo > 1) {
                    pageNo--;
                }
                // The check covers the whole list, not just this page, so an empty or failed later
                // page leaves the earlier rows showing.
                if (list != null && list.size() > 0) {
                    listview.setVisibility(View.VISIBLE);
                    ndata_tv.setVisibility(View.GONE);
                } else {
                    listview.setVisibility(View.GONE);
                    ndata_tv.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Renders rows straight from mList, which is the activity's list object, so it needs no copy
     * or setter to see updates.
     */
    class ReturnRecordAdapter extends BaseAdapter {

        private Context mContext;
        private List<MyCouponShareLog> mList;

        public ReturnRecordAdapter(Context context, List<MyCouponShareLog> list) {
            this.mContext = context;
            this.mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated only when no recycled view is supplied. ViewHolder.get then
            // finds the four text views on either kind of row.
            if (convertView == null) {
                convertView = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adapter_return_record, parent, false);
            }
            TextView jgxm_tv = ViewHolder.get(convertView, R.id.jgxm_tv);
            TextView lqr_tv = ViewHolder.get(convertView, R.id.lqr_tv);
            TextView lqsj_tv = ViewHolder.get(convertView, R.id.lqsj_tv);
            TextView yxq_tv = ViewHolder.get(convertView, R.id.yxq_tv);

            final MyCouponShareLog obj = mList.get(position);
            // prizeMoney is scaled by hundredths as in the total: 500 shows as "5元" followed by
            // the coupon name.
            jgxm_tv.setText(BigDecimal.valueOf(obj.prizeMoney, 2).stripTrailingZeros().toPlainString() + "元   " + StringUtil.removeNull(obj.couponName));
            lqr_tv.setText("领取人：" + StringUtil.removeNull(obj.userName));
            // An exception from DateUtil.formatDate is caught and ignored, so the row is still
            // returned. Any date line set before the exception keeps its new text.
            try {
                lqsj_tv.setText("领取时间：" + DateUtil.formatDate(obj.createTime, "yyyy-MM-dd HH:mm"));
                yxq_tv.setText("有效期：" + DateUtil.formatDate(obj.startTime, "yyyy-MM-dd") + " 至 " + DateUtil.formatDate(obj.endTime, "yyyy-MM-dd"));
            } catch (Exception e) {
            }
            return convertView;
        }

    }


    /**
     * 下拉刷新 上拉加载
     *
     * @param pullToRefreshLayout
     */
    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // 下拉刷新操作
        new Handler().postDelayed(new Runnable() {
            // Runs 2000 ms later on the Handler of the creating thread. It restarts at page 1,
            // empties the list, chooses isPrized from the visible tab views, and sends the
            // request. It then tells the layout that refresh and load-more are finished without
            // waiting for the response.
            @Override
            public void run() {
                // 千万别忘了告诉控件刷新完毕了哦！
                pageNo = 1;
                list.clear();
                mAdapter.notifyDataSetChanged();
                if (tab1.getVisibility() == View.VISIBLE) {
                    isPrized = 1;
                }
                if (tab_v2.getVisibility() == View.VISIBLE) {
                    isPrized = 0;
                }
                listCouponShareLogs();
                pullToRefreshLayout.refreshFinish(0);
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }, 2000);
    }


    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // 加载操作
        this.pullToRefreshLayout = pullToRefreshLayout;
        new Handler().postDelayed(new Runnable() {
            // pageNo is raised before the request. The response callback lowers it again if the
            // page fails, and the layout is released right after the request is sent.
            @Override
            public void run() {
                // 千万别忘了告诉控件加载完毕了哦！
                pageNo++;
                // isPrized is re-derived from whichever underline is visible: 1 for the first tab,
                // 0 for the second.
                if (tab_v1.getVisibility() == View.VISIBLE) {
                    isPrized = 1;
                }
                if (tab_v2.getVisibility() == View.VISIBLE) {
                    isPrized = 0;
                }
                listCouponShareLogs();
                pullToRefreshLayout.refreshFinish(0);
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }, 2000);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The MobclickAgent onResume and onPause calls are paired with the activity's own resume
        // and pause, so the analytics session follows the time the screen is in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
