/*
 * Lists the user's oil-card exchange records in a list with no pull-to-refresh, or an empty-state
 * label when there are none. onCreate prepares an empty list shared with BillDetaialAdapter, then
 * initData makes one request through HttpUtils and a BaseSubscriber; parsed bills are appended to
 * that shared list and the adapter is told to redraw. An error, an unsuccessful code or missing
 * bills hides the list and shows noDataTv. The adapter renders each WalletTrx as type, time and a
 * signed amount, and onResume and onPause report the screen to Umeng analytics.
 */
package com.travel;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.travel.utils.TravelFormatDataUtil;
import com.travel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.travel.utils.http.RestClient;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.DateUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;
import com.ralravel.trip.model.protobuf.plain.nano.WalletTrx;
import com.ralravel.trip.model.protobuf.response.nano.TripResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

public class OilBillDetaialActivity extends BaseActivity {

    Context context;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.plistview)
    PullToRefreshListView plistview;
    @Bind(R.id.noDataTv)
    TextView noDataTv;

    BillDetaialAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so changes made here appear once
     * notifyDataSetChanged is called.
     */
    List<WalletTrx> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_list);
        ButterKnife.bind(this);
        context = this;
        initView();
        initData();
        bindListener();
    }

    /**
     * 视图初始化
     */
    private void initView() {
        title_text.setText("兑换记录");
        noDataTv.setText("暂无兑换记录");
        list = new ArrayList<WalletTrx>();

        // DISABLED turns off both pull gestures, so this list is filled only by the single request
        // in initData.
        plistview.setMode(PullToRefreshBase.Mode.DISABLED);
        registerForContextMenu(plistview.getRefreshableView());
        mAdapter = new BillDetaialAdapter(context, list);
        plistview.getRefreshableView().setAdapter(mAdapter);
    }

    /**
     * Runs only from onCreate, so records are appended to the list once per activity instance and
     * never cleared first.
     */
    private void initData() {
        MyApplication.showDialog(context, "兑换记录获取中...");
        BaseSubscriber<ResponseBody> baseSubscriber = new BaseSubscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
                // The dialog is closed in both onCompleted and onError, so it goes away whichever
                // way the request ends.
                MyApplication.hideDialog();
                System.out.println("==================油卡兑换 明细onCompleted=================");
            }

            @Override
            public void onError(Throwable e) {
                MyApplication.hideDialog();
                plistview.setVisibility(View.GONE);
                noDataTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(ResponseBody body) {
                // A null parse result, a code other than 0 or null bills all fall to the else
                // branch that shows the empty-state label.
                TripResponse response = TravelFormatDataUtil.getDataForByte(body, context);
                if (response != null && response.getCode() == 0 && response.bills != null) {
                    // Arrays.asList wraps the protobuf array so addAll can append it; an empty
                    // bills array leaves the list empty and shows noDataTv.
                    List<WalletTrx> tl = Arrays.asList(response.bills);
                    list.addAll(tl);
                    mAdapter.notifyDataSetChanged();
                    if (list != null && list.size() > 0) {
                        plistview.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.GONE);
                    } else {
                        plistview.setVisibility(View.GONE);
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                } else {
                    plistview.setVisibility(View.GONE);
                    noDataTv.setVisibility(View.VISIBLE);
                }
            }
        };
        HttpUtils.execute(RestClient.getApiService(1).getUserOilCardBill(), baseSubscriber);
    }

    /**
     * 事件绑定
     */
    private void bindListener() {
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
        /**
         * 统计时长
         */
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        /**
         * 统计时长
         */
        MobclickAgent.onPause(this);
    }


    /**
     * 明细适配器
     */
    class BillDetaialAdapter extends BaseAdapter {
        private Context mContext;
        private List<WalletTrx> mList;

        public BillDetaialAdapter(Context context, List<WalletTrx> list) {
            mContext = context;
            mList = list;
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
            // 如果没有缓存的view，则创建
            if (convertView == null) {
                //从系统中获取布局填充器
                LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                //解析一个布局对应的View
                convertView = inflater.inflate(R.layout.adapter_travel_bill, null);
            }

            // Each child view is fetched from the row view through ViewHolder.get on every call,
            // whether the row was just inflated or recycled.
            TextView name_tv = ViewHolder.get(convertView, R.id.name_tv);
            TextView time_tv = ViewHolder.get(convertView, R.id.time_tv);
            TextView money_tv = ViewHolder.get(convertView, R.id.money_tv);

            WalletTrx obj = mList.get(position);


            name_tv.setText(StringUtil.removeNull(obj.getTrxType()));
            // The creation time is turned into a string before stampToDate formats it.
            time_tv.setText(DateUtil.stampToDate(obj.getCreateAtPB() + ""));
            //入账正
            if (obj.getDeltaAmount() > 0) {
                // Positive amounts get an explicit plus sign and the mainc color; zero and
                // negative amounts take the else branch, where a negative value already carries
                // its own minus sign and zero shows with no sign.
                money_tv.setText(Html.fromHtml("+" + obj.getDeltaAmount() / 100 + "<small><small>元</small></small>"));
                money_tv.setTextColor(getResources().getColor(R.color.mainc));
            } else {
                money_tv.setText(Html.fromHtml(obj.getDeltaAmount() / 100 + "<small><small>元</small></small>"));
                money_tv.setTextColor(getResources().getColor(R.color.word3_color));
            }

            return convertView;
        }
    }
}
