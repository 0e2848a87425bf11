/*
 * Lists the EtcCar entries handed over in the starting intent, and opens BlackStateActivity for
 * the chosen card. onCreate binds the views, then calls initView, initData and bindListener in
 * that order. initView must run first, because initData notifies the adapter that initView
 * creates. When exactly one card arrives, the list is skipped: the detail screen opens at once and
 * this screen finishes.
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

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.EtcCar;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：选择卡列表
 */
public class CarStateListActivity extends BaseActivity{
    Context context;
    KztAdapter mAdapter;//适配器
    @Bind(R.id.plistview)
    PullToRefreshListView plistview;

    @Bind(R.id.title_text)
    TextView title_text;//标题
    @Bind(R.id.title_back_img)
    ImageView title_back_img;

    ListView actListView;
    /**
     * The adapter reads this same list object, so the adapter only sees changes made here.
     */
    List<EtcCar> list = new ArrayList<EtcCar>();
    int pageNo = 1;
    int pageSize = 10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the bill screen's layout, which has the same title and list ids.
        setContentView(R.layout.activity_real_bill);
        ButterKnife.bind(this);
        context = this;
        initView();
        initData();
        bindListener();
    }
    private void initView() {
        title_text.setText("卡状态");
        // Pulling is disabled, so the refresh handlers in bindListener are not triggered by a
        // gesture.
        plistview.setMode(PullToRefreshBase.Mode.DISABLED);
        actListView = plistview.getRefreshableView();
        registerForContextMenu(actListView);
        mAdapter = new CarStateListActivity.KztAdapter(context,list);
        actListView.setAdapter(mAdapter);

    }
    private void initData() {
            // The caller must put a serializable List of EtcCar under "list". addAll fails if that
            // extra is missing. Each call appends the extra's entries again.
            list.addAll((List<EtcCar>)getIntent().getSerializableExtra("list"));
            // A single card goes straight to its state screen. Finishing here means Back from that
            // screen skips this one. Zero cards, or two or more, are shown as a list.
            if(list != null && list.size() == 1){
                final EtcCar car = list.get(0);
                Intent intent = new Intent(context,BlackStateActivity.class);
                intent.putExtra("plateCode", StringUtil.removeNull(car.cardvehplate));
                intent.putExtra("targetName","卡状态");
                startActivity(intent);
                finish();
            }else{
                mAdapter.notifyDataSetChanged();
            }
    }
    private void bindListener() {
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
                pageNo = 1;
                // Both handlers call initData, which takes its data from the intent extra and does
                // not read pageNo.
                initData();

            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNo++;
                initData();
            }
        });
        plistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracts one for the header row the pull-to-refresh list puts at position 0.
                // For example, position 1 is list.get(0).
                final EtcCar car = list.get(position - 1);
                Intent intent = new Intent(context,BlackStateActivity.class);
                intent.putExtra("plateCode", StringUtil.removeNull(car.cardvehplate));
                intent.putExtra("targetName","卡状态");
                startActivity(intent);
            }
        });
    }
    /**
     * Renders one EtcCar per row in the adapter_kzt layout. Plate and card number come from
     * cardvehplate and ecarno, and hmd_iv is shown for entries whose black flag is set.
     */
    public class KztAdapter extends BaseAdapter {
        private Context mContext;
        private List<EtcCar> mList;
        public KztAdapter(Context mContext, List<EtcCar> list) {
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
            // A recycled row is reused. Otherwise a new one is inflated without attaching it,
            // because the list attaches it itself.
            if (null == convertView) {
                LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = layoutInflater.inflate(R.layout.adapter_kzt, parent, false);
            } else {
                v = convertView;
            }
            TextView cph_tv = ViewHolder.get(v, R.id.cph_tv);
            TextView kh_tv = ViewHolder.get(v, R.id.kh_tv);
            ImageView klx_iv = ViewHolder.get(v, R.id.klx_iv);
            ImageView hmd_iv = ViewHolder.get(v, R.id.hmd_iv);
            EtcCar obj = mList.get(position);
            cph_tv.setText(StringUtil.removeNull(obj.cardvehplate));
            kh_tv.setText(StringUtil.removeNull(obj.ecarno));
            // Only cardType 0 and 1 set an icon. Any other value leaves whatever image a recycled
            // row already had.
            if (obj.cardType == 0) {
                klx_iv.setImageResource(R.drawable.jtk_czk);
            } else if (obj.cardType == 1) {
                klx_iv.setImageResource(R.drawable.jtk_jjk);
            }
            // Both branches set the visibility, so a recycled row never keeps the flag state of
            // the row it showed before.
            if (obj.black) {
                hmd_iv.setVisibility(View.VISIBLE);
            } else {
                hmd_iv.setVisibility(View.GONE);
            }
            return v;
        }
    }
}
