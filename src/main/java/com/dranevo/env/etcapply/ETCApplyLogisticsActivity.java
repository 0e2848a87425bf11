/*
 * Shows the shipping status of one order. initView reads the order id from the launching intent.
 * initData asks the mall service for the order's freight, parses the reply into a Logistics
 * object, and either shows the carrier, waybill and phone lines with a list of tracking steps, or
 * shows the empty layout instead. Pull-to-refresh sends the same request again. The activity's
 * list is the same object the adapter reads, so setData changes the rows by editing that list and
 * then notifying the adapter.
 */
package com.dranevo.env.etcapply;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.KVBean;
import com.dranevo.env.bean.Logistics;
import com.dranevo.env.custom.MyListView;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

public class ETCApplyLogisticsActivity extends BaseActivity {
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.srf_ly)
    SwipeRefreshLayout srf_ly;

    @Bind(R.id.wlgs_tv)
    TextView wlgs_tv;
    @Bind(R.id.ydh_tv)
    TextView ydh_tv;
    @Bind(R.id.gfdh_tv)
    TextView gfdh_tv;
    @Bind(R.id.lxkf_tv)
    TextView lxkf_tv;

    @Bind(R.id.hasdata_ly)
    LinearLayout hasdata_ly;
    @Bind(R.id.nodata_rl)
    LinearLayout nodata_rl;
    @Bind(R.id.listview)
    MyListView listview;

    /**
     * list is created in initView and handed to this adapter, and setData later edits it in place.
     */
    ETCApplyLogisticsAdapter mAdapter;
    Context context;
    List<KVBean> list;
    /**
     * Stays empty until initView reads the "orderId" extra, and every request sends it.
     */
    String orderId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_etc_apply_logistics);
        // Must run before initView and bindListener, because both use the bound view fields.
        ButterKnife.bind(this);
        context = this;
        // initView sets orderId, so it has to run before initData sends the request.
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        title_text.setText("查看物流");
        list = new ArrayList<KVBean>();
        mAdapter = new ETCApplyLogisticsAdapter(context, list);
        listview.setAdapter(mAdapter);
        orderId = StringUtil.removeNull(getIntent().getStringExtra("orderId"));
    }


    private void initData() {
        // Shows the spinner while the request runs. onResponse hides it again first, before any
        // parsing.
        srf_ly.setRefreshing(true);
        RepositoryService.mallService.getOrderFreight(MyApplication.getTokenServer(), orderId, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                srf_ly.setRefreshing(false);
                ResultBean bean = JSON.parseObject(s, ResultBean.class);
                // When checkResultBean rejects the reply, the server message is shown as a toast
                // and the empty layout replaces the data layout.
                if (VlifeUtil.checkResultBean(bean)) {
                    // The result field holds the logistics object as a second JSON string. If
                    // parsing it gives null, the empty layout is shown.
                    Logistics logistics = JSON.parseObject(bean.result, Logistics.class);
                    if (logistics != null) {
                        setData(logistics);
                        hasdata_ly.setVisibility(View.VISIBLE);
                        nodata_rl.setVisibility(View.GONE);
                    } else {
                        hasdata_ly.setVisibility(View.GONE);
                        nodata_rl.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtil.showToast(context, StringUtil.removeNull(bean.message));
                    hasdata_ly.setVisibility(View.GONE);
                    nodata_rl.setVisibility(View.VISIBLE);
                }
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
        srf_ly.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Runs the same request again. initData turns the spinner on, and the response
                // turns it off.
                initData();
            }
        });
        lxkf_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds an mqqwpa chat URI from MyApplication.KFQQ. If no installed app handles
                // that scheme, the catch below swallows ActivityNotFoundException.
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + MyApplication.KFQQ + "&version=1&src_type=web";
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // No installed app handles the mqqwpa scheme, so there is nothing to open.
                }
            }
        });
    }

    private void setData(Logistics logistics) {
        wlgs_tv.setText("物流公司：" + StringUtil.removeNull(logistics.freightCom));
        ydh_tv.setText("运单号：" + StringUtil.removeNull(logistics.freightNo));
        gfdh_tv.setText("官方电话：" + StringUtil.removeNull(logistics.comTelNo));
        // Clearing first means a refresh replaces the tracking steps rather than adding to them.
        // If freightFlows is null the list ends up empty.
        list.clear();
        if (logistics != null && logistics.freightFlows != null) {
            list.addAll(logistics.freightFlows);
        }
        // Needed because the adapter holds this same list and only redraws when it is notified.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng analytics tracks the page session through this call and its matching onPause call.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Shows one row per KVBean: key goes in the time line and value goes in the content line.
     */
    class ETCApplyLogisticsAdapter extends BaseAdapter {
        public ETCApplyLogisticsAdapter(Context context, List<KVBean> list) {
            this.mContext = context;
            this.mList = list;
        }

        private Context mContext;
        private List<KVBean> mList;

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
            // Uses the position as the id, since the entries carry no id of their own.
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates adapter_logistics only when there is no recycled row. The layout is
            // inflated without a parent.
            if (convertView == null) {
                String infService = Context.LAYOUT_INFLATER_SERVICE;
                LayoutInflater li = (LayoutInflater) parent.getContext().getSystemService(infService);
                convertView = li.inflate(R.layout.adapter_logistics, null);
            }
            ImageView icon_iv = ViewHolder.get(convertView, R.id.icon_iv);
            TextView content_tv = ViewHolder.get(convertView, R.id.content_tv);
            TextView time_tv = ViewHolder.get(convertView, R.id.time_tv);
            // Row 0 gets the logistics_steps icon and the mainc color, and every other row gets
            // logistics_steps1 and word9_color. With three entries, only the first is highlighted.
            // Both branches set the icon and both colors, so a recycled row never keeps the style
            // of its previous position.
            if (position == 0) {
                icon_iv.setImageResource(R.drawable.logistics_steps);
                content_tv.setTextColor(getResources().getColor(R.color.mainc));
                time_tv.setTextColor(getResources().getColor(R.color.mainc));
            } else {
                icon_iv.setImageResource(R.drawable.logistics_steps1);
                content_tv.setTextColor(getResources().getColor(R.color.word9_color));
                time_tv.setTextColor(getResources().getColor(R.color.word9_color));
            }
            KVBean obj = mList.get(position);
            content_tv.setText(StringUtil.removeNull(obj.value));
            // Shows the key as the time text and the value as the step description.
            time_tv.setText(StringUtil.removeNull(obj.key));
            return convertView;
        }
    }
}
