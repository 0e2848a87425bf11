/*
 * Shows a paged, pull-to-refresh list of membership service records fetched from the server, and
 * opens a detail screen when a row is tapped. onCreate binds the views, then initData connects an
 * inner adapter to the same list object that getServiceCustomList fills. bindListener maps
 * pull-down to reloading page 1 and pull-up to fetching the next page. Each response either
 * replaces or appends to the shared list, refreshes the adapter and switches between the list and
 * an empty-state layout. pageNo is shared state that failed loads roll back.
 */
package com.dranevo.env.violation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.activity.VipServiceDetailActivity;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.VipPayInfo;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/*
 *会员服务列表 Activity
 */
public class ViolationVipListActivity extends BaseActivity {
    /**
     * Set to the activity itself in onCreate and used for the adapter, the loading dialog, toasts
     * and detail intents.
     */
    Context context;
    /**
     * The adapter holds this same instance, so rows are updated by changing this list and calling
     * notifyDataSetChanged.
     */
    List<VipPayInfo> list;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.listview_rl)
    RelativeLayout listview_rl;
    @Bind(R.id.plistview)
    PullToRefreshListView plistview;
    @Bind(R.id.ljdz_ly)
    LinearLayout ljdz_ly;
    @Bind(R.id.ljdz_tv)
    TextView ljdz_tv;

    /**
     * 1-based page to request next; each request asks for pageSize rows.
     */
    int pageNo = 1;
    int pageSize = 10;
    ViolationVipAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_list);
        // Must run before initView and bindListener, which use the bound fields. context is set
        // before initData because the adapter is built with it.
        ButterKnife.bind(this);
        context = this;
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        title_text.setText("会员服务");
    }

    private void initData() {
        list = new ArrayList<>();
        // BOTH enables pull-down and pull-up, which drive the two refresh callbacks registered in
        // bindListener.
        plistview.setMode(PullToRefreshBase.Mode.BOTH);
        registerForContextMenu(plistview.getRefreshableView());
        mAdapter = new ViolationVipAdapter(context, list);
        plistview.getRefreshableView().setAdapter(mAdapter);
        //请求数据
        getServiceCustomList();
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ljdz_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Restarting from page 1 makes the response handler clear the list before it adds
                // rows.
                pageNo = 1;
                getServiceCustomList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // Advanced before the request. A failed load steps it back so the same page is
                // asked for again: if page 3 fails, pageNo returns to 2 and the next pull-up
                // requests 3 again.
                pageNo = pageNo + 1;
                getServiceCustomList();
            }
        });
    }

    /**
     * 获取会员服务列表
     */
    private void getServiceCustomList() {
        // Both listeners below hide this dialog and end the pull indicator.
        MyApplication.showDialog(context);
        RepositoryService.sysService.getServiceCustomList(MyApplication.getTokenServer(), pageNo, pageSize, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    List<VipPayInfo> newList = JSON.parseArray(rb.result, VipPayInfo.class);
                    // Page 1 replaces the contents and later pages append. A null parse result
                    // adds nothing, but the adapter is still refreshed.
                    if (pageNo == 1)
                        list.clear();
                    if (newList != null)
                        list.addAll(newList);
                    mAdapter.notifyDataSetChanged();
                } else if (pageNo > 1) {
                    pageNo--;
                }
                // An empty list hides the list container and shows ljdz_ly. A failed check leaves
                // earlier rows in place, so they stay visible.
                if (list != null && list.size() > 0) {
                    listview_rl.setVisibility(View.VISIBLE);
                    ljdz_ly.setVisibility(View.GONE);
                } else {
                    listview_rl.setVisibility(View.GONE);
                    ljdz_ly.setVisibility(View.VISIBLE);
                }
                plistview.onRefreshComplete();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyApplication.hideDialog();
                // Network errors roll back pageNo the same way, but leave the list and both
                // layouts' visibility unchanged.
                if (pageNo > 1) pageNo--;
                ToastUtil.showToast(context, "加载失败，请稍后重试");
                plistview.onRefreshComplete();
            }
        });
    }

    /**
     * 友盟统计
     */
    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below; the two calls must stay matched.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Renders rows from the activity's list and uses the outer context and startActivity for row
     * clicks.
     */
    class ViolationVipAdapter extends BaseAdapter {
        private Context mContext;
        private List<VipPayInfo> mList;

        public ViolationVipAdapter(Context mContext, List<VipPayInfo> mList) {
            this.mContext = mContext;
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

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as it is; only a new row inflates adapter_violation_vip.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.adapter_violation_vip, null);
            }

            LinearLayout item_ly = (LinearLayout) ViewHolder.get(convertView, R.id.item_ly);
            TextView cph_tv = (TextView) ViewHolder.get(convertView, R.id.cph_tv);
            TextView kssj_tv = (TextView) ViewHolder.get(convertView, R.id.kssj_tv);
            TextView jssj_tv = (TextView) ViewHolder.get(convertView, R.id.jssj_tv);
            TextView fwfy_tv = (TextView) ViewHolder.get(convertView, R.id.fwfy_tv);

            final VipPayInfo obj = mList.get(position);

            cph_tv.setText(StringUtil.removeNull(obj.serviceTarget));
            kssj_tv.setText(StringUtil.removeNull(obj.startTime));
            jssj_tv.setText(StringUtil.removeNull(obj.endTime));
            // servicePrice is read as an unscaled value with two decimals. 1990 becomes 19.90, is
            // stripped to 19.9 and shows as "19.9元". 2000 becomes 20.00, is stripped to 2E+1, and
            // toPlainString prints "20".
            fwfy_tv.setText(StringUtil.removeNull(obj.customTypeName) + "   " + BigDecimal.valueOf(obj.servicePrice, 2).stripTrailingZeros().toPlainString() + "元");

            // The listener is set on every call, so a recycled row opens the record it now shows
            // and passes that record's serviceId to VipServiceDetailActivity.
            item_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, VipServiceDetailActivity.class);
                    intent.putExtra("serviceId", obj.serviceId);
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }
}
