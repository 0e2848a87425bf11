/*
 * Shows the account's coupons in three tabs (waiting to be used, used and expired) plus a box for
 * redeeming a coupon code. onCreate sets the layout, binds views, loads the per-tab counts and the
 * to-use list, then wires clicks; each tab click restyles the tabs, resets pageNo to 1 and
 * requests its own list. All three tabs share one list, which is also the adapter's backing list,
 * so every response edits it in place and then notifies the adapter. The used and expired tabs
 * page through results on pull-up, while the to-use list is fetched whole. Each response is
 * dropped if its tab's underline is no longer visible, so a late reply can't fill another tab.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.CouponStatistics;
import com.dranevo.env.bean.MyCoupon;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCouponListActivity extends BaseActivity {
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView textView;
    @Bind(R.id.title_left_tv)
    TextView title_left_tv;

    @Bind(R.id.yhq_code_et)
    EditText yhq_code_et;
    @Bind(R.id.dh_tv)
    TextView dh_tv;
    @Bind(R.id.tab1)
    TextView tab1;
    @Bind(R.id.tab_v1)
    View tab_v1;
    @Bind(R.id.tab2)
    TextView tab2;
    @Bind(R.id.tab_v2)
    View tab_v2;
    @Bind(R.id.tab3)
    TextView tab3;
    @Bind(R.id.tab_v3)
    View tab_v3;
    /**
     * Holds this activity; it is set in onCreate before initView so the adapter, toasts and
     * intents get a non-null context.
     */
    Context context;
    @Bind(R.id.plistview)
    PullToRefreshListView plistview;
    @Bind(R.id.ndata_tv)
    TextView ndata_tv;
    MyCouponAdapter mAdapter;

    /**
     * The same object the adapter reads; it must be cleared and refilled, never reassigned, or the
     * adapter would keep showing the old list.
     */
    List<MyCoupon> list;
    /**
     * pageNo is the page last requested for the used and expired tabs and starts at 1; pageSize is
     * sent with each of those requests. Only tab clicks, pull-down and a successful code exchange
     * reset pageNo.
     */
    int pageNo = 1, pageSize = 10;
    /**
     * A failed or timed-out page request steps the page back, says so and ends the pull.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Only the paged tabs increment pageNo, so stepping back makes the next pull-up ask
            // for the same page again; for example, a failed request for page 3 leaves pageNo at
            // 2.
            if (pageNo > 1) pageNo--;
            ToastUtil.showToast(context, "加载失败，请稍后重试");
            plistview.onRefreshComplete();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which finds the views in it; bind in
        // turn must come before initView and bindListener, which use the bound fields.
        setContentView(R.layout.activity_mycoupon_list);
        context = this;
        ButterKnife.bind(this);
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        textView.setText("我的优惠券");
        title_left_tv.setText("返现记录");
        title_left_tv.setVisibility(View.VISIBLE);

        list = new ArrayList<MyCoupon>();

        // With only pull-from-end enabled, the gesture reaches onPullUpToRefresh, which is the
        // paging path.
        plistview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        registerForContextMenu(plistview.getRefreshableView());
        // The adapter is handed the same list object that the requests fill, so the list has to
        // exist before this line.
        mAdapter = new MyCouponAdapter(context, list);
        plistview.getRefreshableView().setAdapter(mAdapter);
    }

    private void initData() {
        // Both requests are sent without waiting on each other; their replies may arrive in either
        // order.
        getCouponStatistics();
        listCouponsToUse();

    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCouponListActivity.this.finish();
            }
        });
        title_left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ReturnRecordActivity.class);
                startActivity(intent);
            }
        });
        dh_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exchange();

            }
        });
        tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab handler highlights its own label, shows only its own underline and
                // resets to page 1. The underline visibility set here is what the list callbacks
                // and pull handlers test to find the current tab.
                tab1.setTextColor(getResources().getColor(R.color.mainc));
                tab2.setTextColor(getResources().getColor(R.color.word3_color));
                tab3.setTextColor(getResources().getColor(R.color.word3_color));
                tab_v1.setVisibility(View.VISIBLE);
                tab_v2.setVisibility(View.GONE);
                tab_v3.setVisibility(View.GONE);
                pageNo=1;
                listCouponsToUse();
            }
        });
        tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tab1.setTextColor(getResources().getColor(R.color.word3_color));
                tab2.setTextColor(getResources().getColor(R.color.mainc));
                tab3.setTextColor(getResources().getColor(R.color.word3_color));
                tab_v1.setVisibility(View.GONE);
                tab_v2.setVisibility(View.VISIBLE);
                tab_v3.setVisibility(View.GONE);
                pageNo=1;
                listCouponsUsed();
            }
        });
        tab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tab1.setTextColor(getResources().getColor(R.color.word3_color));
                tab2.setTextColor(getResources().getColor(R.color.word3_color));
                tab3.setTextColor(getResources().getColor(R.color.mainc));
                tab_v1.setVisibility(View.GONE);
                tab_v2.setVisibility(View.GONE);
                tab_v3.setVisibility(View.VISIBLE);
                pageNo=1;
                listCouponsTimeout();
            }
        });
        plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Clears the shared list and returns to page 1, then reloads whichever paged tab's
                // underline is visible.
                list.clear();
                pageNo = 1;
                if (tab1.getVisibility() == View.VISIBLE) {

                }
                if (tab_v2.getVisibility() == View.VISIBLE) {
                    listCouponsUsed();
                }
                if (tab_v3.getVisibility() == View.VISIBLE) {
                    listCouponsTimeout();
                }

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // The to-use list isn't paged, so pulling up on that tab only ends the refresh
                // animation after 500 ms and sends no request.
                if (tab_v1.getVisibility() == View.VISIBLE) {
                    plistview.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plistview.onRefreshComplete();
                        }
                    }, 500);
                }
                if (tab_v2.getVisibility() == View.VISIBLE) {
                    // Advances before the request, so the response sees pageNo above 1 and appends
                    // rows instead of replacing them.
                    pageNo++;
                    listCouponsUsed();
                }
                if (tab_v3.getVisibility() == View.VISIBLE) {
                    pageNo++;
                    listCouponsTimeout();
                }
            }
        });
    }

    /*******
     * 兑换优惠劵
     */
    private void exchange() {
        // An empty code is rejected with a prompt before any request is sent.
        String yhq_code = StringUtil.removeNull(yhq_code_et.getText().toString());
        if (yhq_code.equals("")) {
            ToastUtil.showToast(context, "请输入优惠券兑换码");
        } else {
            Map<String, String> param = new HashMap<String, String>();
            param.put("tokenServer", MyApplication.getTokenServer());
            param.put("couponCode", yhq_code);
            MyApplication.showDialog(context, "兑换中...");
            RepositoryService.mallService.requisitionCouponCode(param, new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    MyApplication.hideDialog();
                    ResultBean rb = JSON.parseObject(s, ResultBean.class);
                    // Only a status of exactly 200 counts as success. rb may be null if the body
                    // doesn't parse, so both branches guard against it.
                    if (rb != null && StringUtil.removeNull(rb.status).equals("200")) {
                        yhq_code_et.setText("");
                        getCouponStatistics();
                        // The programmatic click resets the tab styles and pageNo and reloads the
                        // to-use list, so the redeemed coupon appears along with the refreshed
                        // counts.
                        tab1.performClick();
                    } else {
                        ToastUtil.showToast(context, rb != null ? StringUtil.removeNull(rb.message) : "");
                    }
                }
            });

        }
    }

    /*******
     * 优惠券统计数据
     */
    //优惠券统计
    private void getCouponStatistics() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("accountId", MyApplication.getAccountId());
        MyApplication.showDialog(context);
        RepositoryService.mallService.getCouponStatistics(param, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                // checkResultBean decides whether rb carries a usable result; only then are the
                // three counts written into the tab labels, so an unused count of 3 puts (3) after
                // the first label.
                if (VlifeUtil.checkResultBean(rb)) {
                    CouponStatistics cs = JSON.parseObject(rb.result, CouponStatistics.class);
                    tab1.setText("待使用(" + cs.unUsedCnt + ")");
                    tab2.setText("已使用(" + cs.usedCnt + ")");
                    tab3.setText("已过期(" + cs.expiredCnt + ")");
                }
            }
        });
    }

    /****
     * 我的待使用 列表
     ****/
    private void listCouponsToUse() {
        // Cleared before the request is sent, and the successful response replaces the list.
        list.clear();
        mAdapter.notifyDataSetChanged();
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("accountId", MyApplication.getAccountId());
        RepositoryService.mallService.listCouponsToUse(param, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // A reply that arrives after the user has switched tabs is ignored, so it can't
                // overwrite the other tab's rows in the shared list.
                if (tab_v1.getVisibility() != View.VISIBLE) {
                    return;
                }
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    List<MyCoupon> tl = JSON.parseArray(rb.result, MyCoupon.class);
                    // Cleared again because the earlier clear ran before the request was sent;
                    // this response fully replaces the rows.
                    list.clear();
                    if (tl != null && tl.size() > 0) {
                        list.addAll(tl);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // The empty-data text is shown whenever the list ends up empty, including after a
                // rejected result.
                if (list != null && list.size() > 0) {
                    ndata_tv.setVisibility(View.GONE);
                } else {
                    ndata_tv.setVisibility(View.VISIBLE);
                }
                plistview.onRefreshComplete();
            }
        });

    }

    /******
     * 已使用 列表
     *******/
    private void listCouponsUsed() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", MyApplication.getTokenServer());
        // pageNo and pageSize are sent as strings; for example, the second pull-up after page 1
        // sends pageNo 3 with pageSize 10.
        param.put("pageNo", StringUtil.removeNull(pageNo));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        RepositoryService.mallService.listCouponsUsed(param, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                if (tab_v2.getVisibility() != View.VISIBLE) {
                    return;
                }
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    List<MyCoupon> tl = JSON.parseArray(rb.result, MyCoupon.class);
                    // Page 1 replaces the rows and later pages append to them, so each pull-up
                    // grows the list by up to pageSize rows.
                    if (pageNo == 1) {
                        list.clear();
                    }
                    if (tl != null && tl.size() > 0) {
                        list.addAll(tl);
                    }
                } else if (pageNo > 1) {
                    pageNo--;
                }
                if (list != null && list.size() > 0) {
                    ndata_tv.setVisibility(View.GONE);
                } else {
                    ndata_tv.setVisibility(View.VISIBLE);
                }
                // The adapter is notified on every path, so after each reply the list view matches
                // the shared list.
                mAdapter.notifyDataSetChanged();
                plistview.onRefreshComplete();
            }
        }, errorListener);
    }

    /*****
     * 已过期 列表
     ******/
    private void listCouponsTimeout() {
        // Uses the same paging, tab guard and error handling as the used list, but calls the
        // expired-coupons endpoint and checks the third underline.
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("pageNo", StringUtil.removeNull(pageNo));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        RepositoryService.mallService.listCouponsTimeout(param, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                if (tab_v3.getVisibility() != View.VISIBLE) {
                    return;
                }
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    List<MyCoupon> tl = JSON.parseArray(rb.result, MyCoupon.class);
                    if (pageNo == 1) {
                        list.clear();
                    }
                    if (tl != null && tl.size() > 0) {
                        list.addAll(tl);
                    }
                } else if (pageNo > 1) {
                    pageNo--;
                }
                if (list != null && list.size() > 0) {
                    ndata_tv.setVisibility(View.GONE);
                } else {
                    ndata_tv.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
                plistview.onRefreshComplete();
            }
        }, errorListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MobclickAgent analytics calls are paired: a resume is reported here and a pause in
        // onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    /**
     * Reads the activity's shared coupon list directly. Item ids are just positions. Row clicks
     * open the detail screen through the enclosing activity's context.
     */
    class MyCouponAdapter extends BaseAdapter {
        private Context mContext;
        private List<MyCoupon> mList;


        public MyCouponAdapter(Context mContext, List<MyCoupon> mList) {
            this.mContext = mContext;
            this.mList = mList;
        }

        public int getCount() {
            return mList.size();
        }

        public Object getItem(int position) {

            return mList.get(position);
        }

        public long getItemId(int position) {
            return position;
        }


        /**
         * Rows are reused, so every visibility and image below is set in both branches; dropping
         * one would carry an earlier coupon's state into this row.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflator = (LayoutInflater) parent.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflating with the parent but attach set to false gives the row the parent's
                // layout params without adding it to the parent twice.
                convertView = inflator.inflate(R.layout.adapter_mycoupon, parent, false);
            }
            RelativeLayout item_ly = ViewHolder.get(convertView, R.id.item_ly);
            LinearLayout yhj_state_rl = ViewHolder.get(convertView, R.id.yhj_state_rl);
            TextView price_tv = ViewHolder.get(convertView, R.id.price_tv);
            TextView fxfx_tv = ViewHolder.get(convertView, R.id.fxfx_tv);
            TextView name_tv = ViewHolder.get(convertView, R.id.name_tv);
            TextView yhtj_tv = ViewHolder.get(convertView, R.id.yhtj_tv);
            TextView spxztj_tv = ViewHolder.get(convertView, R.id.spxztj_tv);
            TextView shxztj_tv = ViewHolder.get(convertView, R.id.shxztj_tv);
            TextView yxq_tv = ViewHolder.get(convertView, R.id.yxq_tv);
            ImageView share_iv = ViewHolder.get(convertView, R.id.share_iv);

            final MyCoupon obj = mList.get(position);
            // Amounts are whole-number hundredths shown as plain decimals. For example, money 1050
            // becomes 10.50, then 10.5; 2000 becomes 20.00, strips to 2E+1, and toPlainString
            // prints 20.
            price_tv.setText(StringUtil.removeNull(BigDecimal.valueOf(obj.money, 2).stripTrailingZeros().toPlainString()));
            name_tv.setText(StringUtil.removeNull(obj.name));
            // A zero prizeMoney hides the cash-back line; otherwise the amount is formatted the
            // same way, so 500 shows as 5.
            if (obj.prizeMoney != 0) {
                fxfx_tv.setText("分享返现" + BigDecimal.valueOf(obj.prizeMoney, 2).stripTrailingZeros().toPlainString() + "元");
                fxfx_tv.setVisibility(View.VISIBLE);
            } else {
                fxfx_tv.setVisibility(View.GONE);
            }
            // A usablemoney of 0 hides the minimum-spend line; otherwise the amount prints in the
            // same format, so 10000 reads as 100.
            if (obj.usablemoney == 0) {
                yhtj_tv.setVisibility(View.GONE);
            } else {
                yhtj_tv.setVisibility(View.VISIBLE);
                yhtj_tv.setText("满" + BigDecimal.valueOf(obj.usablemoney, 2).stripTrailingZeros().toPlainString() + "元可用");
            }
            // The tag and tenant labels are only shown or hidden; this code never sets their text.
            if (StringUtil.removeNull(obj.tags).equals("")) {
                spxztj_tv.setVisibility(View.GONE);
            } else {
                spxztj_tv.setVisibility(View.VISIBLE);
            }
            if (StringUtil.removeNull(obj.tenantName).equals("")) {
                shxztj_tv.setVisibility(View.GONE);
            } else {
                shxztj_tv.setVisibility(View.VISIBLE);
            }
            yxq_tv.setText(StringUtil.removeNull(obj.starttime) + " 至 " + StringUtil.removeNull(obj.endtime));

            String orderId = StringUtil.removeNull(obj.orderId);
            // Coupons with isValid 0 always get the bjb background and the zhihui share icon.
            // Valid coupons keep the normal background when there is no orderId or the coupon is
            // sharable, and get the bjb look otherwise.
            if (obj.isValid == 0) {
                yhj_state_rl.setBackgroundResource(R.drawable.etc_youhuiquan_bjb);
                share_iv.setImageResource(R.drawable.youhuiquan_fenxiang_zhihui);
            } else {
                if (orderId.equals("") || obj.isSharable == 1) {
                    yhj_state_rl.setBackgroundResource(R.drawable.etc_youhuiquan_bj);
                    share_iv.setImageResource(R.drawable.etc_youhuiquan_fenxiang);
                } else {
                    yhj_state_rl.setBackgroundResource(R.drawable.etc_youhuiquan_bjb);
                    share_iv.setImageResource(R.drawable.youhuiquan_fenxiang_zhihui);
                }
            }
            // Whether the share icon is visible depends only on isSharable, independent of which
            // image was chosen above.
            if (obj.isSharable == 1) {
                share_iv.setVisibility(View.VISIBLE);
            } else {
                share_iv.setVisibility(View.GONE);
            }

            item_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, MyCouponDetailActivity.class);
                    // obj is final, so each listener keeps its own row's coupon and passes that
                    // coupon's id under the couponId extra.
                    intent.putExtra("couponId", obj.id);
                    startActivity(intent);
                }
            });
            return convertView;
        }

    }
}
