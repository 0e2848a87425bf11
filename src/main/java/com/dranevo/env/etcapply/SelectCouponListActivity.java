/*
 * Lets the user pick one coupon from a list passed in as JSON, and returns the choice to the
 * calling activity. initData parses the json extra into rows for the adapter before bindListener
 * wires the buttons, so the list exists before any click. Choosing a row returns its id and a
 * discount label. nouse_tv returns an empty id and a count label. Both finish with RESULT_OK,
 * while the back button finishes without setting a result.
 */
package com.dranevo.env.etcapply;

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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.MyCoupon;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择优惠劵
 */
public class SelectCouponListActivity extends BaseActivity {
    Context context;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.plistview)
    PullToRefreshListView plistview;
    @Bind(R.id.nouse_tv)
    TextView nouse_tv;
    CouponAdapter mAdapter;
    List<MyCoupon> list;
    /**
     * Holds the raw json extra; an empty value means no coupons were passed.
     */
    String json = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_listview);
        context = this;
        ButterKnife.bind(this);
        initView();
        initData();
        bindListener();
    }


    private void initView() {
        title_text.setText("选择优惠券");
    }

    private void initData() {
        json = StringUtil.removeNull(getIntent().getStringExtra("json"));
        // When coupons are present the list is shown with pulling disabled, since the whole list
        // arrives at once and there is nothing to page or reload.
        if(!json.equals("")){
            list = JSON.parseArray(json,MyCoupon.class);
            // 设置PullToRefresh支持的拉动的方式
            plistview.setMode(PullToRefreshBase.Mode.DISABLED);
            registerForContextMenu(plistview.getRefreshableView());
            // 关联数据适配器
            mAdapter = new CouponAdapter(context, list);
            plistview.getRefreshableView().setAdapter(mAdapter);
        }else{
            // Without coupons no adapter is attached. The list is still created empty so the
            // nouse_tv handler can read its size.
            list = new ArrayList<MyCoupon>();
        }
    }

    private void bindListener(){
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        nouse_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The label counts the coupons passed in; for example, 3 coupons give 3张可用. The
                // empty couponId marks that no coupon was chosen.
                intent.putExtra("couponName",list.size()+"张可用");
                intent.putExtra("couponId","");
                SelectCouponListActivity.this.setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    class CouponAdapter extends BaseAdapter{
        private Context mContext;
        private List<MyCoupon> mList;

        public CouponAdapter(Context context, List<MyCoupon> list) {
            this.mContext = context;
            this.mList = list;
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
            if (convertView == null) {
                convertView = ((LayoutInflater) parent.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.adapter_coupon, parent, false);
            }
            LinearLayout item_ly = ViewHolder.get(convertView, R.id.item_ly);
            TextView price_tv = ViewHolder.get(convertView, R.id.price_tv);
            TextView name_tv = ViewHolder.get(convertView, R.id.name_tv);
            TextView yhtj_tv = ViewHolder.get(convertView, R.id.yhtj_tv);
            TextView yxq_tv = ViewHolder.get(convertView, R.id.yxq_tv);
            final MyCoupon obj = mList.get(position);
            // money is read with two decimal places: 500 shows as 5 and 1250 as 12.5.
            price_tv.setText(StringUtil.removeNull(BigDecimal.valueOf(obj.money, 2).stripTrailingZeros().toPlainString()));
            name_tv.setText(StringUtil.removeNull(obj.name));
            // A zero usablemoney hides the condition line. Otherwise the value is formatted the
            // same way, so 10000 reads as 满100元可用.
            if(obj.usablemoney == 0){
                yhtj_tv.setVisibility(View.GONE);
            }else{
                yhtj_tv.setVisibility(View.VISIBLE);
                yhtj_tv.setText("满" + BigDecimal.valueOf(obj.usablemoney, 2).stripTrailingZeros().toPlainString() + "元可用");
            }
            yxq_tv.setText("有效期："+StringUtil.removeNull(obj.starttime)+" 至 "+StringUtil.removeNull(obj.endtime));
            // The listener captures this row's coupon, so a recycled row returns the coupon it
            // currently displays.
            item_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The label is the amount with a leading minus; for example, money 500 gives
                    // -5元. It is returned together with the coupon id.
                    intent.putExtra("couponName","-"+BigDecimal.valueOf(obj.money, 2).stripTrailingZeros().toPlainString()+"元");
                    intent.putExtra("couponId",obj.id);
                    SelectCouponListActivity.this.setResult(RESULT_OK, intent);
                    finish();
                }
            });
            return convertView;
        }
    }

}
