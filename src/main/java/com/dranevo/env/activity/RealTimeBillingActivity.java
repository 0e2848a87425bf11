/*
 * Shows one plate's bill rows for a chosen month in a pull-to-refresh list, with that month's
 * recharge and consumption totals above it. onCreate binds the views, then initView reads the
 * plate code and sets the current month, initData requests a page of rows (and, when asked, the
 * month totals), and bindListener wires month stepping, a date picker and pull-down/pull-up
 * paging. The month and paging listeners change month or pageNo and then call initData. Its
 * response callbacks fill the same list that RtbAdapter reads directly.
 */
package com.dranevo.env.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.RealTimeBill;
import com.dranevo.env.bean.ZL;
import com.dranevo.env.utils.DateUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.volley.FastJsonUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 实时账单
 */
public class RealTimeBillingActivity extends BaseActivity {


    @Bind(R.id.plistview)
    PullToRefreshListView plistview;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.zl_ly)
    LinearLayout zl_ly;
    @Bind(R.id.pre_iv)
    ImageView pre_iv;
    @Bind(R.id.next_iv)
    ImageView next_iv;
    @Bind(R.id.calendar_tv)
    TextView calendar_tv;
    @Bind(R.id.rechargeMoney_tv)
    TextView rechargeMoney_tv;
    @Bind(R.id.consumeMoney_tv)
    TextView consumeMoney_tv;
    @Bind(R.id.rechargeCnt_tv)
    TextView rechargeCnt_tv;
    @Bind(R.id.consumeCnt_tv)
    TextView consumeCnt_tv;
    ListView actListView;
    RtbAdapter mAdapter;
    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_bill);
        // Binding must come first because initView and bindListener use the bound fields. initView
        // must run before initData because the requests read the plateCode and month that initView
        // sets.
        ButterKnife.bind(this);
        // Kept so that anonymous listeners can pass the activity to dialogs, toasts and the
        // adapter, where this would refer to the listener.
        context=this;
        initView();
        initData(true);
        bindListener();
    }
    /**
     * Handed to RtbAdapter by reference. The response callback clears and refills this same
     * instance, so notifyDataSetChanged is enough to redraw the rows.
     */
    List<RealTimeBill> list=new ArrayList<RealTimeBill>();
    /**
     * Month on screen in yyyy-MM form. The label code and the date picker both split or replace it
     * on the dash.
     */
    String month="";
    String plateCode="";
    private void initView(){
        // The plate code from the launching intent is both the title and a parameter of both
        // requests.
        plateCode=StringUtil.removeNull(getIntent().getStringExtra("plateCode"));
        title_text.setText(plateCode);
        // BOTH enables pull-down and pull-up, which drive onPullDownToRefresh and
        // onPullUpToRefresh in bindListener.
        plistview.setMode(PullToRefreshBase.Mode.BOTH);
        actListView = plistview.getRefreshableView();
        registerForContextMenu(actListView);
        mAdapter = new RtbAdapter(context,list);
        actListView.setAdapter(mAdapter);
        zl_ly.setVisibility(View.VISIBLE);
        month= DateUtil.getDateString(new Date(), "yyyy-MM");
        // The label is derived from month: the dash becomes 年 and 月 is appended, so yyyy-MM shows
        // as yyyy年MM月.
        calendar_tv.setText(month.replace("-", "年") + "月");
    }

    /**
     * pageNo is 1-based. The listeners set it or step it before calling initData, and the
     * callbacks undo a step that failed. pageSize fixes the number of rows per request.
     */
    int pageNo = 1;
    int pageSize = 10;
    /**
     * refreshStatistic is true on first load and on every month change. Pull-to-refresh passes
     * false, so paging re-fetches only the rows.
     */
    private void initData(final boolean refreshStatistic) {
        // The dialog is shown before the bill request, and both bill callbacks hide it. The
        // statistics request does not touch it.
        MyApplication.showDialog(context, "信息获取中...");
        RepositoryService.etcService.getMyEtcMonthBill(MyApplication.getAccountId(),plateCode,month,2,pageNo,pageSize,new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                MyApplication.hideDialog();
                                List<RealTimeBill> tempList = JSON.parseArray(FastJsonUtil.getResult(response), RealTimeBill.class);
                                // Page 1 replaces the rows; any later page is appended. An empty
                                // page adds nothing; a failed (null) one also steps pageNo back.
                                if (pageNo == 1) {
                                    list.clear();
                                }
                                if (tempList != null && tempList.size() > 0) {
                                    list.addAll(tempList);
                                } else if (tempList == null && pageNo > 1) {
                                    pageNo--;
                                }
                                rootViewDisplay(list.size() > 0, plistview);
                                mAdapter.notifyDataSetChanged();
                                // Ends the pull-to-refresh spinner; a failed request ends it in
                                // the error listener below.
                                plistview.onRefreshComplete();
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                MyApplication.hideDialog();
                                // Undoes the increment from a pull-up, so the next pull-up asks
                                // for the same page again; for example, a failure on page 3 sets
                                // pageNo back to 2. On page 1 nothing changes.
                                if (pageNo > 1) pageNo--;
                                ToastUtil.showToast(context, "加载失败，请稍后重试");
                                plistview.onRefreshComplete();
                            }
                        });
       // Runs alongside the bill request with no error listener. The labels change only when
       // status is "200"; otherwise they keep their earlier text.
       if(refreshStatistic){
           RepositoryService.etcService.getMyEtcMonthStatistic(MyApplication.user.account_id,plateCode,month,new Response.Listener<String>() {
               @Override
               public void onResponse(String response) {
                   ResultBean resultBean= JSON.parseObject(response,ResultBean.class);
                   if(resultBean.status.equals("200")){
                       ZL zl=JSON.parseObject(resultBean.result,ZL.class);
                       String rechargeMoney= StringUtil.removeNull(zl.rechargeMoney);
                       // Amounts get 元 appended and counts get 次.
                       rechargeMoney_tv.setText(rechargeMoney+"元");
                       String consumeMoney= StringUtil.removeNull(zl.consumeMoney);
                       consumeMoney_tv.setText(consumeMoney+"元");
                       rechargeCnt_tv.setText(zl.rechargeCnt+"次");
                       consumeCnt_tv.setText(zl.consumeCnt+"次");
                   }
               }
           });
       }

    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pre_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps one month back, resets to page 1 so the response replaces the rows instead
                // of appending, then reloads both the rows and the totals.
                month= DateUtil.getMonth(month,-1);
                pageNo=1;
                calendar_tv.setText(month.replace("-", "年") + "月");
                initData(true);
            }
        });
        next_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the previous-month handler, but one month forward.
                month= DateUtil.getMonth(month,1);
                pageNo=1;
                calendar_tv.setText(month.replace("-", "年") + "月");
                initData(true);
            }
        });
        calendar_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the shown year and month. It subtracts 1 because
                // DatePickerDialog months are zero-based, and it passes day 1 because only the
                // month matters.
                final String date[] = month.split("-");
                new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Converts back to 1-based and pads to two digits: picker month 2 gives m
                        // 3 and "-03", and picker month 10 gives m 11 and "-11".
                        int m = monthOfYear + 1;
                        if (m > 9) {
                            month = year + "-" + m;
                        } else {
                            month = year + "-0" + m;
                        }
                        pageNo=1;
                        calendar_tv.setText(month.replace("-", "年") + "月");
                        initData(true);
                    }
                }, Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, 1).show();
            }
        });
        plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Restarting at page 1 makes the response callback clear the list before adding
                // rows.
                pageNo = 1;
                initData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The next page is appended. If the request fails, the error listener steps pageNo
                // back.
                pageNo++;
                initData(false);

            }
        });
    }

    /**
     * Reads mList, which is the activity's list itself, so count and rows follow every change made
     * by the response callback. getItemId returns the position.
     */
    public class RtbAdapter  extends BaseAdapter {
        private List<RealTimeBill> mList;
        private Context mContext;
        public RtbAdapter(Context mContext,List<RealTimeBill> mList) {
            this.mContext=mContext;
            this.mList = mList;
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
            // Inflates only when no recycled row is offered. attachToRoot is false because the
            // ListView adds the row itself.
            if (convertView == null) {
                LayoutInflater inflator = (LayoutInflater) parent.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflator.inflate(R.layout.adapter_real_time_bill, parent,false);
            }
            ImageView icon=ViewHolder.get(convertView, R.id.icon);
            TextView type_tv=ViewHolder.get(convertView, R.id.type_tv);
            TextView money_tv=ViewHolder.get(convertView, R.id.money_tv);
            LinearLayout jk_ly=ViewHolder.get(convertView, R.id.jk_ly);
            TextView jk_tv=ViewHolder.get(convertView, R.id.jk_tv);
            TextView jkTime_tv=ViewHolder.get(convertView, R.id.jkTime_tv);
            LinearLayout ck_ly=ViewHolder.get(convertView, R.id.ck_ly);
            TextView ck_tv=ViewHolder.get(convertView, R.id.ck_tv);
            TextView ckTime_tv=ViewHolder.get(convertView, R.id.ckTime_tv);
            LinearLayout sfz_ly=ViewHolder.get(convertView, R.id.sfz_ly);
            TextView sfz_tv=ViewHolder.get(convertView, R.id.sfz_tv);
            TextView sfzTime_tv=ViewHolder.get(convertView, R.id.sfzTime_tv);
            RealTimeBill obj=mList.get(position);
            // Each branch sets the visibility of all three layouts because a recycled row may last
            // have shown a different type. Type 1 shows entry and exit stations with their times.
            if(obj.type==1){
                jk_ly.setVisibility(View.VISIBLE);
                ck_ly.setVisibility(View.VISIBLE);
                sfz_ly.setVisibility(View.GONE);
                // getResources comes from the enclosing activity, which this non-static inner
                // class can reach.
                money_tv.setTextColor(getResources().getColor(R.color.word_red));
                icon.setImageResource(R.drawable.news_icon_xftz);
                type_tv.setText("通行费");
                jk_tv.setText("入口:"+StringUtil.removeNull(obj.instationname));
                jkTime_tv.setText(StringUtil.removeNull(obj.inoperateon));
                ck_tv.setText("出口:"+StringUtil.removeNull(obj.stationname));
                ckTime_tv.setText(StringUtil.removeNull(obj.opton));
                money_tv.setText(StringUtil.removeNull(obj.money));
            }else if(obj.type==2){
                jk_ly.setVisibility(View.GONE);
                ck_ly.setVisibility(View.GONE);
                sfz_ly.setVisibility(View.VISIBLE);
                money_tv.setTextColor(getResources().getColor(R.color.word_red));
                icon.setImageResource(R.drawable.news_icon_xftz);
                type_tv.setText("通行费");
                sfz_tv.setVisibility(View.VISIBLE);
                sfz_tv.setText("收费站:"+StringUtil.removeNull(obj.stationname));
                sfzTime_tv.setText(StringUtil.removeNull(obj.inoperateon));
                money_tv.setText(StringUtil.removeNull(obj.money));
            }else if(obj.type==3){
                jk_ly.setVisibility(View.GONE);
                ck_ly.setVisibility(View.GONE);
                sfz_ly.setVisibility(View.VISIBLE);
                money_tv.setTextColor(getResources().getColor(R.color.word_blue));
                icon.setImageResource(R.drawable.news_icon_czjl);
                type_tv.setText("充值记录");
                sfz_tv.setVisibility(View.GONE);
                sfzTime_tv.setText(StringUtil.removeNull(obj.opton));
                money_tv.setText("+"+StringUtil.removeNull(obj.money));
            }
            return convertView;
        }
    }
}
