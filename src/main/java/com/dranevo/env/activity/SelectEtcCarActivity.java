/*
 * Shows a paged, pull-to-refresh list of the user's bound cars and returns the tapped car to the
 * caller as JSON. onCreate reads the two filter extras, then initView attaches an adapter over the
 * shared mList, initData requests the page held in pageNo, and bindListener wires the back button
 * and both pull gestures. Pulling down resets pageNo to 1 so the next successful response replaces
 * the list. Pulling up increments pageNo first, and a failed response undoes that increment.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.EtcCar;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

public class SelectEtcCarActivity  extends BaseActivity{
    Context context;
    @Bind(R.id.cardinfo_listview)
    PullToRefreshListView plistview;
    SelectCarAdapter mAdapter;
    String json = "";
    List<EtcCar> mList = new ArrayList<EtcCar>();
    /**
     * One-based page number sent with each request; the gesture handlers change it before calling
     * initData, and the response handlers read it again when they run.
     */
    int pageNo = 1;
    int pageSize = 10;
    /**
     * Filters sent with every request; onCreate replaces these defaults with the "isValidate" and
     * "eacrdType" intent extras, which fall back to the same values 1 and 0 when absent.
     */
    int isValidate = 1;
    int eacrdType = 0;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardinfo);
        context = this;
        ButterKnife.bind(this);
        isValidate = getIntent().getIntExtra("isValidate", 1);
        eacrdType = getIntent().getIntExtra("eacrdType", 0);
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        textView.setText("选择车辆");
        // BOTH enables pull-down and pull-up, which reach onPullDownToRefresh and
        // onPullUpToRefresh respectively.
        plistview.setMode(PullToRefreshBase.Mode.BOTH);
        registerForContextMenu(plistview.getRefreshableView());
        // The adapter holds this same mList object, so mList must be changed in place and never
        // reassigned, or the rows would stop tracking it.
        mAdapter = new SelectCarAdapter(mList);
        plistview.getRefreshableView().setAdapter(mAdapter);
    }

    private void initData() {
        // Sends the token, both filters, pageNo and pageSize; results arrive later through one of
        // the two callbacks below.
        RepositoryService.etcService.listMyBindCars(MyApplication.getTokenServer(), isValidate, eacrdType, pageNo, pageSize, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    List<EtcCar> tList = JSON.parseArray(rb.result, EtcCar.class);
                    // Page 1 clears before appending so a refresh replaces the list. Example:
                    // after pages 1 and 2 give 20 cars, pulling down sets pageNo to 1 and a 10-car
                    // reply leaves 10 rows.
                    if (pageNo == 1) {
                        mList.clear();
                    }
                    if (tList != null) {
                        mList.addAll(tList);
                        mAdapter.notifyDataSetChanged();
                    }
                } else if (pageNo > 1) {
                    pageNo--;
                }
                // Ends the pull indicator on every response path, whether or not data was added.
                plistview.onRefreshComplete();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same rollback as a rejected result, so pageNo never skips a page that never
                // loaded.
                if (pageNo > 1) pageNo--;
                ToastUtil.showToast(context, "加载失败，请稍后重试");
                plistview.onRefreshComplete();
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
                pageNo = 1;
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Incremented before the request; initData's failure paths undo this.
                pageNo++;
                initData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("gzsb_select_car");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 保持与 onPageStart 中的参数相同。
        MobclickAgent.onPageEnd("gzsb_select_car");
        MobclickAgent.onPause(this);
    }

    /**
     * One row per EtcCar in the shared list; tapping a row ends the activity with that car as its
     * result.
     */
    class SelectCarAdapter extends BaseAdapter {
        private List<EtcCar> mList;

        public SelectCarAdapter(List<EtcCar> mList) {
            this.mList = mList;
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
            // The row position doubles as the item id.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only inflates a new row when the list has no recycled view to reuse.
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater
                        .inflate(R.layout.adapter_fr_selectcar, parent, false);
            }
            final LinearLayout item = (LinearLayout) ViewHolder.get(convertView,
                    R.id.item);
            TextView cphTv = (TextView) ViewHolder.get(convertView, R.id.cphTv);
            TextView etcTv = (TextView) ViewHolder.get(convertView, R.id.etcTv);
            final EtcCar obj = mList.get(position);
            cphTv.setText(StringUtil.removeNull(obj.cardvehplate));
            etcTv.setText(StringUtil.removeNull(obj.ecarno));
            // A new listener is set on every bind so a recycled row returns the car now at this
            // position, not the one it showed before.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The whole EtcCar is serialized with fastjson.
                    intent.putExtra("json", JSON.toJSONString(obj));
                    // The caller reads the selected car from the "json" extra.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            return convertView;
        }
    }
}
