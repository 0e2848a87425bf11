/*
 * Shows the cars of the signed-in account as a list, and opens a car's billing screen when its row
 * is tapped. onCreate binds the views, attaches SszdAdapter to the inner ListView, and asks
 * RepositoryService for the account's cars with the parameter "1". The response is parsed into Car
 * objects and appended to the list the adapter reads. onResume and onPause report the page to
 * MobclickAgent under the name "sszd".
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.Car;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.volley.FastJsonUtil;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：车辆账单列表
 */
public class CarBillListActivity extends BaseActivity{
    /**
     * Kept so the adapter and the click handler can use the activity as their Context.
     */
    Context context;
    SszdAdapter mAdapter;//适配器
    @Bind(R.id.plistview)
    PullToRefreshListView plistview;
    @Bind(R.id.title_text)
    TextView title_text;//标题
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    ListView actListView;
    /**
     * The adapter holds this same list object, so rows change only by mutating it here and then
     * calling notifyDataSetChanged.
     */
    List<Car> list = new ArrayList<>();
    /**
     * Reset to 1 on pull-down and incremented on pull-up.
     */
    int pageNo = 1;
    int pageSize = 10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_bill);
        // Must run after setContentView, because binding looks the views up in the inflated layout
        // and the fields below would otherwise stay null.
        ButterKnife.bind(this);
        context = this;
        title_text.setText("实时账单");
        // With the mode disabled, pulling the list does nothing, so the refresh handlers below are
        // not reached by a gesture.
        plistview.setMode(PullToRefreshBase.Mode.DISABLED);
        // The adapter goes on the inner ListView that the pull-to-refresh wrapper contains, not on
        // the wrapper itself.
        actListView = plistview.getRefreshableView();
        registerForContextMenu(actListView);
        mAdapter = new CarBillListActivity.SszdAdapter(context,list);
        actListView.setAdapter(mAdapter);
        // Only a success listener is passed, so nothing in this class handles a failed request.
        RepositoryService.etcService.getCarListByParam(MyApplication.user.account_id,"1",new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The text returned by FastJsonUtil.getResult is parsed as a JSON array of Car
                // objects. The cars are appended after any rows already shown.
                final List<Car> l = JSON.parseArray(FastJsonUtil.getResult(response),Car.class);
                list.addAll(l);
                mAdapter.notifyDataSetChanged();
            }
        });
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //绑定事件监听
        plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The request below sends the same account id and "1" as the first load, and its
                // results are appended to the list.
                pageNo = 1;
                RepositoryService.etcService.getCarListByParam(MyApplication.user.account_id,"1",new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        final List<Car> l = JSON.parseArray(FastJsonUtil.getResult(response),Car.class);
                        list.addAll(l);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNo++;
                RepositoryService.etcService.getCarListByParam(MyApplication.user.account_id,"1",new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        final List<Car> l = JSON.parseArray(FastJsonUtil.getResult(response),Car.class);
                        list.addAll(l);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        plistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh list puts its own header row at position 0, so list rows
                // start at 1. For example, tapping the first car gives position 1, which maps to
                // list.get(0).
                Car car = list.get(position - 1);
                Intent intent = new Intent(context,BillingActivity.class);
                // removeNull is applied to the plate code before it is passed as the "plateCode"
                // extra.
                intent.putExtra("plateCode", StringUtil.removeNull(car.plateCode));
                startActivity(intent);
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // The name passed to onPageStart here must match the name passed to onPageEnd in onPause,
        // or the page visit is not paired.
        MobclickAgent.onPageStart("sszd");
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("sszd");
        MobclickAgent.onPause(this);
    }
    /**
     * Renders one Car per row using the adapter_kzt layout, and shares the activity's list by
     * reference.
     */
    public class SszdAdapter extends BaseAdapter {
        private Context mContext;
        private List<Car> mList;
        public SszdAdapter(Context mContext, List<Car> list) {
            this.mContext = mContext;
            this.mList = list;
        }
        @Override
        public int getCount() {
            return mList.size();
        }
        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }
        @Override
        public long getItemId(int i) {
            // The row index doubles as the item id.
            return i;
        }
        @SuppressWarnings("ConstantConditions")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = null;
            // A recycled row view is reused as is. A new row is inflated only when none is
            // offered, and it is not attached to the parent, because the list attaches it itself.
            if (null == convertView) {
                LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = layoutInflater.inflate(R.layout.adapter_kzt, parent, false);
            } else {
                v = convertView;
            }
            // Every widget is looked up again on each call, including for recycled rows, through
            // the ViewHolder helper.
            TextView cph_tv = ViewHolder.get(v, R.id.cph_tv);
            TextView kh_tv = ViewHolder.get(v, R.id.kh_tv);
            ImageView klx_iv = ViewHolder.get(v, R.id.klx_iv);
            ImageView hmd_iv = ViewHolder.get(v, R.id.hmd_iv);
            // This screen never shows hmd_iv, so it is hidden on every row.
            hmd_iv.setVisibility(View.GONE);
            Car obj = mList.get(position);
            cph_tv.setText(StringUtil.removeNull(obj.plateCode));
            kh_tv.setText(StringUtil.removeNull(obj.cardno));
            // A cardType of 0 or 1 picks one of two icons. Any other value leaves the image
            // unchanged, so a recycled row keeps the icon it had before.
            if (obj.cardType == 0) {
                klx_iv.setImageResource(R.drawable.jtk_czk);
            } else if (obj.cardType == 1) {
                klx_iv.setImageResource(R.drawable.jtk_jjk);
            }
            return v;
        }
    }
}
