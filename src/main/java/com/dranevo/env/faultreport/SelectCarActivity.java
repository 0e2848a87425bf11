/*
 * Lets the user pick one car from a list and hands its plate and card number back to the calling
 * activity. The list comes from a JSON string in the "json" intent extra when one is present.
 * Otherwise it is fetched from the repository service for the current account. Either way the
 * parsed cars replace the contents of mList, which the adapter reads directly. Tapping a row sets
 * RESULT_OK with the two values and closes the screen.
 */
package com.dranevo.env.faultreport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.Car;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

public class SelectCarActivity extends BaseActivity {
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView textView;
    @Bind(R.id.cardinfo_listview)
    PullToRefreshListView plistview;
    SelectCarAdapter mAdapter;
    Context context;
    String json = "";

    /**
     * Shared by reference with SelectCarAdapter, so it is cleared and refilled rather than
     * replaced; only then does notifyDataSetChanged show the new data.
     */
    List<Car> mList = new ArrayList<Car>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardinfo);
        context = this;
        ButterKnife.bind(this);
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        textView.setText("选择车辆");
        // Only the pull-up gesture at the end of the list is enabled.
        plistview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        registerForContextMenu(plistview.getRefreshableView());
        mAdapter = new SelectCarAdapter(mList);
        plistview.getRefreshableView().setAdapter(mAdapter);
    }

    private void initData() {
        String json = StringUtil.removeNull(getIntent().getStringExtra("json"));
        // Passed-in data wins: a non-empty extra means no network request is made, whether or not
        // it parses to a list.
        if (!json.equals("")) {
            List<Car> tList = JSON.parseArray(json, Car.class);
            // A null parse leaves the current list untouched but still ends the refresh state.
            if (tList != null) {
                mList.clear();
                mList.addAll(tList);
                mAdapter.notifyDataSetChanged();
            }
            plistview.onRefreshComplete();
            return;
        }
        RepositoryService.etcService.getCarListByParam(MyApplication.getAccountId(), "1", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                // When the result check fails, neither the list nor the refresh indicator is
                // touched.
                if (VlifeUtil.checkResultBean(rb)) {
                    // The car array is read from the result field of the response wrapper.
                    List<Car> tList = JSON.parseArray(rb.result, Car.class);
                    if (tList != null) {
                        mList.clear();
                        mList.addAll(tList);
                        mAdapter.notifyDataSetChanged();
                    }
                    plistview.onRefreshComplete();
                }
            }
        });
    }

    private void bindListener() {
        // 返回
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("gzsb_select_car"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("gzsb_select_car");
        MobclickAgent.onPause(this);
    }

    /**
     * Adapter over the activity's car list; as an inner class it can call setResult and finish on
     * the activity from a row click.
     */
    class SelectCarAdapter extends BaseAdapter {
        private List<Car> mList;

        public SelectCarAdapter(List<Car> mList) {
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so a layout is inflated only when no old row is offered.
            if (convertView == null) {
                convertView = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adapter_fr_selectcar, parent, false);
            }
            LinearLayout item = ViewHolder.get(convertView, R.id.item);
            TextView cphTv = ViewHolder.get(convertView, R.id.cphTv);
            TextView etcTv = ViewHolder.get(convertView, R.id.etcTv);
            final Car obj = mList.get(position);
            cphTv.setText(StringUtil.removeNull(obj.plateCode));
            etcTv.setText(StringUtil.removeNull(obj.cardno));
            // The listener is reattached on every call so that a recycled row captures the car it
            // now shows, not the one it held before.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The caller reads the chosen car back under the keys cardvehplate and cardno.
                    intent.putExtra("cardvehplate", StringUtil.removeNull(obj.plateCode));
                    intent.putExtra("cardno", StringUtil.removeNull(obj.cardno));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });

            return convertView;
        }

    }

}
