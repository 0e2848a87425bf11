/*
 * Shows the shipment tracking of one application, identified by the applyId extra: a row of four
 * step icons, the carrier details, and a list of route entries. onCreate binds the views, then
 * initView prepares the list and reads applyId, and initData requests the data for the current
 * expressType. bindListener wires the back button, pull-to-refresh and two tabs, and each tab sets
 * expressType and requests again. Each response is checked against a sequence counter so only the
 * newest request updates the screen; setData then sets the icons and texts and refills, in place,
 * the list that LogisticsAdapter reads.
 */
package com.dranevo.env.inspection;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.dranevo.env.custom.MyListView;
import com.dranevo.env.inspection.bean.Logistics;
import com.dranevo.env.inspection.bean.RouteRsp;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

public class LogisticsActivity extends BaseActivity {

    Context context;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.srf_ly)
    SwipeRefreshLayout srf_ly;
    @Bind(R.id.tab1)
    TextView tab1;
    @Bind(R.id.tab_v1)
    View tab_v1;
    @Bind(R.id.tab2)
    TextView tab2;
    @Bind(R.id.tab_v2)
    View tab_v2;
    @Bind(R.id.lj_iv)
    ImageView lj_iv;
    @Bind(R.id.ys_iv)
    ImageView ys_iv;
    @Bind(R.id.ps_iv)
    ImageView ps_iv;
    @Bind(R.id.qs_iv)
    ImageView qs_iv;
    @Bind(R.id.wlgs_tv)
    TextView wlgs_tv;
    @Bind(R.id.ydh_tv)
    TextView ydh_tv;
    @Bind(R.id.gfdh_tv)
    TextView gfdh_tv;
    @Bind(R.id.hasdata_ly)
    LinearLayout hasdata_ly;
    @Bind(R.id.nodata_rl)
    LinearLayout nodata_rl;
    @Bind(R.id.listview)
    MyListView listview;
    /**
     * mAdapter holds the very list object stored in list, so setData refreshes the rows by
     * changing that list and notifying the adapter rather than replacing the list.
     */
    LogisticsAdapter mAdapter;
    List<RouteRsp> list;
    String applyId = "";
    int expressType = 0;//	快递类型，由两个标签页切换为0或1
    /**
     * Raised on each initData call, and each listener keeps the number its request got; a reply is
     * applied only while the two still match. Example: the first load takes 1 and a tap on tab2
     * makes it 2, so a late reply to request 1 sees 2 and is dropped, and cannot overwrite the
     * newer tab.
     */
    private int requestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_logistics);
        // Must follow setContentView, since the binder looks the views up in the inflated layout;
        // initView and the later steps all use the bound fields.
        ButterKnife.bind(this);
        context = this;
        initView();
        initData();
        bindListener();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        title_text.setText("查看物流");
        list = new ArrayList<>();
        mAdapter = new LogisticsAdapter(context, list);
        // The adapter is attached with an empty list before any data arrives; setData later fills
        // this same list.
        listview.setAdapter(mAdapter);
        //从上一页面传递过来的
        applyId = StringUtil.removeNull(getIntent().getStringExtra("applyId"));
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The spinner is shown for every request, tab switches included, and is turned off only by
        // the reply whose seq is still current.
        srf_ly.setRefreshing(true);
        final int seq = ++requestSeq;
        RepositoryService.vhinspectService.getVehInspectExpessList(MyApplication.getTokenServer(), applyId, expressType, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A newer initData call has already raised requestSeq, so this reply is ignored
                // entirely, including the spinner, which the newer reply will clear.
                if (seq != requestSeq) {
                    return;
                }
                srf_ly.setRefreshing(false);
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                // When VlifeUtil.checkResultBean rejects the envelope, the empty layout is shown
                // and the data layout hidden, the same outcome as a null Logistics below.
                if (VlifeUtil.checkResultBean(rb)) {
                    Logistics logistics = JSON.parseObject(rb.result, Logistics.class);
                    if (logistics != null) {
                        setData(logistics);
                        hasdata_ly.setVisibility(View.VISIBLE);
                        nodata_rl.setVisibility(View.GONE);
                    } else {
                        hasdata_ly.setVisibility(View.GONE);
                        nodata_rl.setVisibility(View.VISIBLE);
                    }
                } else {
                    hasdata_ly.setVisibility(View.GONE);
                    nodata_rl.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 绑定监听事件
     */
    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Pull-to-refresh repeats the request for whichever expressType the tabs last selected.
        srf_ly.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        // Each tab colors itself with the main color, shows its own indicator and hides the other
        // one's, then reloads. tab1 selects expressType 0 and tab2 selects 1.
        tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tab1.setTextColor(getResources().getColor(R.color.mainc));
                tab2.setTextColor(getResources().getColor(R.color.word3_color));
                tab_v1.setVisibility(View.VISIBLE);
                tab_v2.setVisibility(View.GONE);
                expressType = 0;
                initData();
            }
        });
        tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tab1.setTextColor(getResources().getColor(R.color.word3_color));
                tab2.setTextColor(getResources().getColor(R.color.mainc));
                tab_v1.setVisibility(View.GONE);
                tab_v2.setVisibility(View.VISIBLE);
                expressType = 1;
                initData();
            }
        });

    }

    /**
     * 填充数据
     */
    private void setData(Logistics logistics) {
        //按服务器返回的 status 用不同的图标展现物流进度
        switch (logistics.status) {
            // Statuses 0 and 1 show the same set, with all four icons in their plain form; for
            // each of 2 to 5, exactly one of lj_iv, ys_iv, ps_iv and qs_iv takes its alternate
            // drawable. A status outside 0 to 5 matches no case and leaves the icons from the
            // previous call.
            case 0:
                lj_iv.setImageResource(R.drawable.logistics_took);
                ys_iv.setImageResource(R.drawable.logistics_transport);
                ps_iv.setImageResource(R.drawable.logistics_send);
                qs_iv.setImageResource(R.drawable.logistics_closed);
                break;
            case 1:
                lj_iv.setImageResource(R.drawable.logistics_took);
                ys_iv.setImageResource(R.drawable.logistics_transport);
                ps_iv.setImageResource(R.drawable.logistics_send);
                qs_iv.setImageResource(R.drawable.logistics_closed);
                break;
            case 2:   //揽件----------》换掉第一个图标
                lj_iv.setImageResource(R.drawable.logistics_took1);
                ys_iv.setImageResource(R.drawable.logistics_transport);
                ps_iv.setImageResource(R.drawable.logistics_send);
                qs_iv.setImageResource(R.drawable.logistics_closed);
                break;
            case 3: //运送------》换掉第二个图标
                lj_iv.setImageResource(R.drawable.logistics_took);
                ys_iv.setImageResource(R.drawable.logistics_transport1);
                ps_iv.setImageResource(R.drawable.logistics_send);
                qs_iv.setImageResource(R.drawable.logistics_closed);
                break;
            case 4://派送-----》换掉第三个图标
                lj_iv.setImageResource(R.drawable.logistics_took);
                ys_iv.setImageResource(R.drawable.logistics_transport);
                ps_iv.setImageResource(R.drawable.logistics_send1);
                qs_iv.setImageResource(R.drawable.logistics_closed);
                break;
            case 5://签收------》换掉第四个图标
                lj_iv.setImageResource(R.drawable.logistics_took);
                ys_iv.setImageResource(R.drawable.logistics_transport);
                ps_iv.setImageResource(R.drawable.logistics_send);
                qs_iv.setImageResource(R.drawable.logistics_closed1);
                break;

        }

        // Each field goes through StringUtil.removeNull before it is joined to its fixed label.
        wlgs_tv.setText("物流公司：" + StringUtil.removeNull(logistics.typeName));
        ydh_tv.setText("运单号：" + StringUtil.removeNull(logistics.mailNo));
        gfdh_tv.setText("官方电话：" + StringUtil.removeNull(logistics.phoneNum));

        // Cleared first, so a reply without routeRsp shows no rows rather than the routes of the
        // previous tab; the notify call then redraws the list.
        list.clear();
        if (logistics != null && logistics.routeRsp != null) {
            list.addAll(logistics.routeRsp);
        }
        mAdapter.notifyDataSetChanged();
    }

    /*******************************************  Adapter ************************************************/
    class LogisticsAdapter extends BaseAdapter {

        /**
         * mList is the activity's own list object, as passed in, so the count and the rows follow
         * whatever setData has put there.
         */
        private Context mContext;
        private List<RouteRsp> mList;

        public LogisticsAdapter(Context context, List<RouteRsp> alist) {
            this.mContext = context;
            this.mList = alist;
        }

        @Override
        public int getCount() {
            return this.mList.size();
        }

        @Override
        public Object getItem(int i) {
            return this.mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, so rows have no identity that survives a refill.
            return i;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(final int i, View convertView, ViewGroup viewGroup) {
            // A recycled row is reused as is. A new row is inflated without a parent, which the
            // InflateParams lint suppression above accepts.
            if (convertView == null) {
                LayoutInflater li = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = li.inflate(R.layout.adapter_logistics, null);
            }
            ImageView icon_iv = ViewHolder.get(convertView, R.id.icon_iv);
            TextView content_tv = ViewHolder.get(convertView, R.id.content_tv);
            TextView time_tv = ViewHolder.get(convertView, R.id.time_tv);

            //第一条用主色，后边的都用次要颜色
            if (i == 0) {
                // Both branches set the icon and both text colors, because a recycled row may
                // still carry the other style from its previous position.
                icon_iv.setImageResource(R.drawable.logistics_steps);
                content_tv.setTextColor(getResources().getColor(R.color.mainc));
                time_tv.setTextColor(getResources().getColor(R.color.mainc));
            } else {
                icon_iv.setImageResource(R.drawable.logistics_steps1);
                content_tv.setTextColor(getResources().getColor(R.color.word9_color));
                time_tv.setTextColor(getResources().getColor(R.color.word9_color));
            }

            RouteRsp obj = mList.get(i);
            // An address that is empty after removeNull drops the bracket prefix; otherwise the
            // text reads [address]remark, so acceptAddress A with remark R shows [A]R.
            if (StringUtil.removeNull(obj.acceptAddress).equals("")) {
                content_tv.setText(StringUtil.removeNull(obj.remark));
            } else {
                content_tv.setText("[" + StringUtil.removeNull(obj.acceptAddress) + "]" + StringUtil.removeNull(obj.remark));
            }
            time_tv.setText(StringUtil.removeNull(obj.acceptTime));
            return convertView;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }

}
