/*
 * Lists bookable vehicle-inspection stations for the plate passed in the "cph" extra, in a paged
 * pull-to-refresh list with a carousel above it. The views are bound first, then one list instance
 * is created and shared with the adapter, then the carousel and the first page are loaded, and
 * then the click and refresh listeners are wired. getBizCommodity sends the current page number,
 * the plate and the location, and merges the response into that shared list. When the list is
 * empty, an empty-state layout replaces the list. Tapping a row opens the station detail screen,
 * and a row's booking button opens the appointment screen; each passes the plate and the chosen
 * item.
 */
package com.dranevo.env.inspection;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.HomePageBase;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.bean.MyBizCommodity;
import com.dranevo.env.custom.SlideShowView;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.dranevo.env.volley.service.VlifeService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车检预约
 */
public class IinspectionStationListActivity extends BaseActivity {
    Context context;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_left_tv)
    TextView title_left_tv;

    @Bind(R.id.plistview)
    PullToRefreshListView plistview;
    @Bind(R.id.zw_rl)
    RelativeLayout zw_rl;
    @Bind(R.id.zw_tv)
    TextView zw_tv;
    @Bind(R.id.slideshow)
    SlideShowView slideshow;
    /**
     * Reads the same List object held in list, so changes to list show after notifyDataSetChanged.
     */
    InspectionAppointmentAdapter mAdapter;
    /**
     * Filled in place by clear and addAll and never reassigned, because the adapter keeps the
     * original reference.
     */
    List<MyBizCommodity> list;
    /**
     * The page number is 1-based. Pull-down sets it back to 1, and pull-up raises it by one.
     */
    int pageNo = 1;
    int pageSize = 10;
    /**
     * Stays empty until initData reads the intent extra. It is sent as bizRef and forwarded to
     * both follow-on screens.
     */
    String cph = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linspection_station_list);
        // Must run before initView, because initView and bindListener use the bound fields.
        ButterKnife.bind(this);
        context = this;
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        title_text.setText("车检预约");
        slideshow.setVisibility(View.VISIBLE);
        list = new ArrayList<MyBizCommodity>();
        // BOTH enables pulling down and pulling up, which reach onPullDownToRefresh and
        // onPullUpToRefresh below.
        plistview.setMode(PullToRefreshBase.Mode.BOTH);
        registerForContextMenu(plistview.getRefreshableView());
        // The adapter is built after list exists, so both refer to one object.
        mAdapter = new InspectionAppointmentAdapter(context, list);
        plistview.getRefreshableView().setAdapter(mAdapter);
        zw_tv.setText("暂未获取到可预约的车检站");
    }

    private void initData() {
        // The carousel request is independent of the station list. The slideshow is hidden only on
        // a 200 response with no first group or no items. Other statuses leave it visible, as
        // initView set it. Only the first group's items are shown.
        RepositoryService.sysService.getPageCarouselList("Page_VehicleInpect_List",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ResultBean rb = JSON.parseObject(response, ResultBean.class);
                        if (rb != null && rb.status.equals("200")) {
                            List<HomePageBase> hpb = JSON.parseArray(rb.result, HomePageBase.class);
                            if (hpb != null && hpb.size() > 0 && hpb.get(0) != null) {
                                List<HomePageItem> cl = hpb.get(0).items;
                                if (cl != null && cl.size() > 0) {
                                    slideshow.setVisibility(View.VISIBLE);
                                    slideshow.initData(cl, -1);
                                } else {
                                    slideshow.setVisibility(View.GONE);
                                }
                            } else {
                                slideshow.setVisibility(View.GONE);
                            }
                        }
                    }
                });


        // The plate must be read before getBizCommodity, which sends it in the request.
        cph = StringUtil.removeNull(getIntent().getStringExtra("cph"));
        getBizCommodity();
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        plistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, IinspectionStationActivity.class);
                intent.putExtra("cph", cph);
                // Click positions are one ahead of list indexes, so position 1 opens list.get(0).
                intent.putExtra("MyBizCommodity", list.get(position - 1));
                startActivity(intent);
            }
        });
        plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to page 1 makes the response replace the list instead of appending to
                // it.
                pageNo = 1;
                getBizCommodity();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the request. The response handler steps it back if
                // the result fails the check.
                pageNo = pageNo + 1;
                getBizCommodity();
            }

        });
    }

    /**
     * Shows a progress dialog, then requests the current page. The response handler hides the
     * dialog, updates list, toggles the list and empty views, and ends the refresh animation.
     */
    private void getBizCommodity() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("bizType", "VEHICLE_BOOK");
        param.put("bizRef", StringUtil.removeNull(cph));
        param.put("lng", StringUtil.removeNull(MyApplication.lng));
        param.put("lat", StringUtil.removeNull(MyApplication.lat));
        param.put("pageNo", StringUtil.removeNull(pageNo));
        param.put("pageSize", StringUtil.removeNull(pageSize));
        MyApplication.showDialog(context);
        VlifeService.callFunction(param, VlifeService.config.getBizCommodity, new Response.Listener<String>() {

            @Override
            public void onResponse(String s) {
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    List<MyBizCommodity> tl = JSON.parseArray(rb.result, MyBizCommodity.class);
                    // Page 1 replaces the contents and later pages append. For example, a
                    // pull-down loads up to 10 rows, and a following pull-up with pageNo 2 adds up
                    // to 10 more, for 20.
                    if (pageNo == 1)
                        list.clear();
                    list.addAll(tl);
                    mAdapter.notifyDataSetChanged();
                } else if (pageNo > 1) {
                    pageNo--;
                }
				
				// The list is shown only when it holds at least one row. Otherwise the empty-state
				// layout shows the message set in initView.
				if(list != null && list.size()>0){
					plistview.setVisibility(View.VISIBLE);
					zw_rl.setVisibility(View.GONE);
				}else{
					plistview.setVisibility(View.GONE);
					zw_rl.setVisibility(View.VISIBLE);
				}
				
                // Runs on every response, including a failed check, so the pull indicator always
                // stops.
                plistview.onRefreshComplete();
            }
        });
    }

    /**
     * Paired with onPause to report the start and end of this screen's session to the analytics
     * SDK.
     */
    public void onResume() {
        super.onResume();
        // 友盟接口
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        // 友盟接口
        MobclickAgent.onPause(this);
    }

    /**
     * Renders each MyBizCommodity as a row, using its position as the item id.
     */
    class InspectionAppointmentAdapter extends BaseAdapter {
        private Context mContext;
        private List<MyBizCommodity> mList;

        public InspectionAppointmentAdapter(Context context, List<MyBizCommodity> list) {
            mContext = context;
            mList = list;
        }

        public int getCount() {
            return mList.size();
        }

        public Object getItem(int position) {
            return mList.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated only when no recycled view is given. The parent is passed with
            // attachToRoot false, so the layout params of the row's root apply.
            if (convertView == null) {
                convertView = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adapter_inspection_station, parent, false);
            }
            ImageView icon_iv = ViewHolder.get(convertView, R.id.icon_iv);
            TextView name_tv = ViewHolder.get(convertView, R.id.name_tv);
            TextView distance_tv = ViewHolder.get(convertView, R.id.distance_tv);
            TextView price_tv = ViewHolder.get(convertView, R.id.price_tv);
            TextView oldprice_tv = ViewHolder.get(convertView, R.id.oldprice_tv);
            TextView ljyy_tv = ViewHolder.get(convertView, R.id.ljyy_tv);

            TextView yh_tv = ViewHolder.get(convertView, R.id.yh_tv);
            final MyBizCommodity obj = mList.get(position);

            // If loading the cover picture throws, a bundled placeholder image is shown instead.
            try {
                Picasso.with(mContext).load(obj.coverPic).into(icon_iv);
            } catch (Exception e) {
                Picasso.with(mContext).load(R.drawable.zwt3_2).into(icon_iv);
            }
            name_tv.setText(StringUtil.removeNull(obj.name));

            distance_tv.setText(StringUtil.removeNull(obj.countyName) + " " + StringUtil.removeNull(obj.distanceDesc));
            // Stored amounts are in fen, shown in 元 with their fen, e.g. 15000 shows as 150 and
            // 15050 as 150.5.
            price_tv.setText(VlifeUtil.getHtmlPrice(BigDecimal.valueOf(obj.price, 2).stripTrailingZeros().toPlainString()));
            // ORs the strike-through flag into the existing paint flags, keeping the others.
            // Setting it again on a recycled row changes nothing.
            oldprice_tv.getPaint().setFlags(oldprice_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The original price uses the same scaling as the price, followed by 元. For example,
            // 20000 becomes 200.00, stripTrailingZeros makes it 2E+2, and toPlainString prints
            // 200, so the text is "200元".
            oldprice_tv.setText(BigDecimal.valueOf(obj.originalPrice, 2).stripTrailingZeros().toPlainString() + "元");
			
			
            // The listener is set again on every getView call, because rows are recycled. It
            // captures this row's obj, so the button books the displayed item. It uses the
            // activity's context and cph.
            ljyy_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AppointmentActivity.class);
                    intent.putExtra("cph", cph);
                    intent.putExtra("MyBizCommodity", obj);
                    startActivity(intent);
                }
            });

            return convertView;
        }
    }

}
