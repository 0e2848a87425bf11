/*
 * Shows the signed-in user's insurance policies as a list fetched page by page from the repository
 * service. onCreate binds the views, sets up an adapter over the shared list, requests the first
 * page and wires the listeners. Each successful response appends to that list, whose first slot
 * holds a blank Policy that the adapter draws as a header image. After every response the
 * empty-state views are shown or hidden depending on whether anything beyond that header is
 * present. Page views are reported to the analytics agent in onResume and onPause.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.dranevo.env.bean.Policy;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

/***
 * 我的车险界面
 *
 */
public class MyPolicyListActivity extends BaseActivity {
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.plistview)
    PullToRefreshListView plistview;
    @Bind(R.id.nodata)
    ImageView nodata;
    @Bind(R.id.nodata_rl)
    RelativeLayout nodata_rl;
    Context context;
    PolicyPageAdapter mAdapter;
    /**
     * The adapter holds this same list instance, so appending here and then calling
     * notifyDataSetChanged is enough to refresh the rows.
     */
    List<Policy> list = new ArrayList<>();
    /**
     * The page to request next, counted from 1; each call asks for pageSize items.
     */
    int pageNo = 1;
    int pageSize = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_policy_list);
        ButterKnife.bind(this);
        context = this;
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        title_text.setText("车险");
        plistview.setMode(PullToRefreshBase.Mode.DISABLED);// 禁止上下拉动
        registerForContextMenu(plistview.getRefreshableView());
        mAdapter = new PolicyPageAdapter(context, list);
        plistview.getRefreshableView().setAdapter(mAdapter);
    }

    @SuppressWarnings("unchecked")
    private void initData() {
        MyApplication.showDialog(context);
        RepositoryService.sysService.getMyInsuranceList(MyApplication.getTokenServer(), pageNo, pageSize, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                // A null parse result or any status other than "200" skips the append. The refresh
                // is still completed and the empty state is still updated below.
                if (rb != null && rb.status.equals("200")) {
                    List<Policy> tl = JSON.parseArray(rb.result, Policy.class);
                    // 第一项是列表头部占位
                    if (list.size() == 0) {
                        // The header is added only when the list is empty, so later pages do not
                        // insert a second one. A pull-down clears the list first, so the header is
                        // created again.
                        Policy p = new Policy();
                        list.add(p);
                    }
                    if (tl != null) {
                        list.addAll(tl);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                plistview.onRefreshComplete();
                // A size of 1 means only the header placeholder is present. For example, a first
                // page with 3 policies gives the header plus 3 = 4 entries, so the empty views are
                // hidden. An empty first page leaves size 1, so they are shown.
                if (list != null && list.size() > 1) {
                    nodata.setVisibility(View.GONE);
                    nodata_rl.setVisibility(View.GONE);
                } else {
                    nodata.setVisibility(View.VISIBLE);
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
        plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resets to the first page and empties the shared list, so the next response
                // rebuilds the header and replaces the rows instead of appending to them.
                pageNo = 1;
                list.clear();
                initData();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advances the page before the request, so the response is appended after the
                // items already shown.
                pageNo++;
                initData();
            }
        });

        plistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name here must match the one passed to onPageEnd so the analytics agent can
        // pair the start with the end.
        MobclickAgent.onPageStart("wdbx");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("wdbx"); // 保证 onPageEnd 在onPause
        // 之前调用,因为 onPause 中会保存信息
        MobclickAgent.onPause(this);
    }

    /**
     * Renders each list position with one row layout: position 0 is the header row, and every
     * other position is a policy summary.
     */
    class PolicyPageAdapter extends BaseAdapter {
        private Context mContext;
        private List<Policy> mList;

        public PolicyPageAdapter(Context mContext, List<Policy> mList) {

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

        @SuppressWarnings("static-access")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Recycled rows are reused as they are, and both branches below set visibility again.
            // A row that was the header can therefore show a policy, and the reverse.
            if (convertView == null) {
                convertView = ((LayoutInflater) parent.getContext()
                        .getSystemService(context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.adapter_my_policy_list, parent, false);
            }
            LinearLayout item = ViewHolder.get(convertView, R.id.item);
            final ImageView icon_iv = ViewHolder.get(convertView, R.id.icon_iv);
            TextView name_tv = ViewHolder.get(convertView, R.id.name_tv);
            TextView cph_tv = ViewHolder.get(convertView, R.id.cph_tv);
            TextView bxrq_tv = ViewHolder.get(convertView, R.id.bxrq_tv);
            TextView bf_tv = ViewHolder.get(convertView, R.id.bf_tv);
            final Policy obj = mList.get(position);
            // Position 0 is the placeholder and carries no data, so only the header icon is shown
            // and its fields are never read.
            if (position == 0) {
                icon_iv.setVisibility(View.VISIBLE);
                item.setVisibility(View.GONE);
            } else {
                icon_iv.setVisibility(View.GONE);
                item.setVisibility(View.VISIBLE);
                name_tv.setText(StringUtil.removeNull(obj.productName));
                // The second line depends on the template type: 1 shows the plate number and 2
                // shows the policy holder's name. Any other value leaves cph_tv unchanged.
                if (obj.listTemplateType == 1) {
                    cph_tv.setText("车牌号：" + StringUtil.removeNull(obj.vehiclePlateNo));
                } else if (obj.listTemplateType == 2) {
                    cph_tv.setText("姓名：" + StringUtil.removeNull(obj.policyHolderName));
                }
                bxrq_tv.setText("保险日期：" + StringUtil.removeNull(obj.effectiveExpire));
                // The fee is wrapped in an HTML font tag and rendered with Html.fromHtml, so only
                // the amount appears in red.
                String bfStr = "保费：<font color='#ff2519'>" + StringUtil.removeNull(obj.totalFee) + "</font>元";
                bf_tv.setText(Html.fromHtml(bfStr));

                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position != 0) {
                            Intent intent = new Intent(mContext, MyPolicyDetailActivity.class);
                            intent.putExtra("insuranceId", StringUtil.removeNull(obj.insuranceId));
                            mContext.startActivity(intent);
                        }
                    }
                });
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen and passes the policy's insuranceId, run through
                        // StringUtil.removeNull, under the key "insuranceId". obj is final, so the
                        // listener keeps the policy bound to this row when getView ran.
                        Intent intent = new Intent(context, MyPolicyDetailActivity.class);
                        intent.putExtra("insuranceId", StringUtil.removeNull(obj.insuranceId));
                        startActivity(intent);
                    }
                });
            }
            return convertView;
        }
    }
}
