/*
 * Shows a vehicle's trip records in a pull-to-refresh list with pinned section headers, loading
 * older records on each pull-up. The plate code comes from a Car extra or, failing that, a string
 * extra, and it also becomes the title. Each load runs funObj through MyAsyncTask: "call" queries
 * the service with the user's account id, plateCode, sday and eday. "_callback" then appends the
 * returned sections to the list shared with the adapter and moves eday back. Tapping a record
 * sends it as JSON to TravelrecordDetailActivity.
 */
package com.dranevo.env.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dranevo.env.R;
import com.dranevo.env.adapter.TravelrecordAdapter;
import com.dranevo.env.bean.Car;
import com.dranevo.env.bean.TravelRJP;
import com.dranevo.env.bean.TravelRJson;
import com.dranevo.env.custom.PullToRefreshPinnedHeaderListView;
import com.dranevo.env.utils.DateUtil;
import com.dranevo.env.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import za.co.immedia.pinnedheaderlistview.PinnedHeaderListView;

/*******************************************************************************
 * 出行记录
 */
@SuppressLint("SimpleDateFormat")
public class TravelrecordActivity extends BaseDetailActivity {
    private TextView title_text;
    private ImageView title_back_img;
    private PullToRefreshPinnedHeaderListView travelrecord_listview;
    private ListView actListView;
    /**
     * Sections shown by the adapter, each TravelRJP holding its own list of TravelRJson records;
     * the adapter reads this same list, so appending plus notifyDataSetChanged is enough to show
     * new rows.
     */
    private List<TravelRJP> _list = new ArrayList<TravelRJP>();
    private TravelrecordAdapter mTravelrecordAdapter;
    private Car car;
    private String plateCode = "";
    private String sday = "";
    /**
     * Upper bound of the time range for the next query; starts at the current month's last day and
     * is pulled back by each non-empty callback.
     */
    private String eday = "";
    private int cMonth = 0;

    /**
     * Its methods are reachable only through the names "call" and "_callback" handed to
     * MyAsyncTask, since an anonymous Object subclass exposes them to no other caller; _callback
     * reads the load result from p_result.
     */
    private Object funObj = new Object() {
        public List<TravelRJP> call(String param) {
            List<TravelRJP> plist = getService().getTravelrecordListByParam(getMyApplication().getUser_2()
                    .getAccount_id(), plateCode, sday, eday);
            return plist;
        }

        public void _callback(String param) {
            List<TravelRJP> plist = (List<TravelRJP>) p_result;
            // A null or empty result leaves both _list and eday unchanged, so the next pull-up
            // repeats the same query.
            if (plist != null && plist.size() > 0) {
                _list.addAll(plist);

                // eday moves to the time of the last record in the last returned section. The
                // next pull-up then asks for records up to that time. If that section is empty,
                // eday stays as it was.
                List<TravelRJson> sl = plist.get(plist.size() - 1).getList();
                if (sl.size() > 0) {
                    eday = sl.get(sl.size() - 1).getTime();
                }
            }
            // Even on a failed load, the refresh indicator is still closed and the empty-state
            // background is chosen from whatever is already loaded.
            rootViewDisplay(_list != null && _list.size() > 0);
            mTravelrecordAdapter.notifyDataSetChanged();
            travelrecord_listview.onRefreshComplete();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travelrecord);
        initView();
        initOther();
        bingListener();
    }

    private void initView() {
        travelrecord_listview = (PullToRefreshPinnedHeaderListView) findViewById(R.id.travelrecord_listview);
        title_text = (TextView) findViewById(R.id.title_text);
        title_back_img = (ImageView) findViewById(R.id.title_back_img);

        // A Car extra takes priority; without it the plate code is read from the "custom_app_bid"
        // string extra, and both paths pass through StringUtil.removeNull.
        car = (Car) getIntent().getSerializableExtra("car");
        if (car != null) {
            plateCode = StringUtil.removeNull(car.getPlateCode());
        } else {
            plateCode = StringUtil.removeNull(getIntent().getStringExtra("custom_app_bid"));
        }
        title_text.setText(plateCode);

    }

    private void initOther() {
        // Only pulling up from the end of the list starts a load, which fits paging backward in
        // time through eday.
        travelrecord_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        actListView = travelrecord_listview.getRefreshableView();
        registerForContextMenu(actListView);
        mTravelrecordAdapter = new TravelrecordAdapter(TravelrecordActivity.this, _list);

        actListView.setAdapter(mTravelrecordAdapter);

        // Must be set before the first task starts, or the first query would use an empty end
        // date.
        eday = DateUtil.getCurrentMonthLastDay("", 0);

        setWaitMsg("正在获取数据,请稍候...");
        showDialog(DIALOG1_KEY);
        new MyAsyncTask(funObj, "call", "_callback").execute();
    }

    private void bingListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        travelrecord_listview.getRefreshableView().setOnItemClickListener(
                new PinnedHeaderListView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int section, int position,
                                            long id) {
                        Intent intent = new Intent(TravelrecordActivity.this, TravelrecordDetailActivity.class);
                        // Section selects the TravelRJP in _list and position the record inside
                        // it; the record goes as a Gson string because the detail screen parses it
                        // back with Gson.
                        TravelRJson temBean = _list.get(section).getList().get(position);
                        intent.putExtra("temBean_TravelRJson", new Gson().toJson(temBean));
                        intent.putExtra("plateCode", plateCode);
                        startActivity(intent);
                    }

                    @Override
                    public void onSectionClick(AdapterView<?> adapterView, View view, int section, long id) {
                    }
                });
        travelrecord_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Resets the window to end at the current month's last day before loading again.
                eday = DateUtil.getCurrentMonthLastDay("", 0);
                new MyAsyncTask(funObj, "call", "_callback").execute();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // Reuses the eday left by the previous callback, so each pull-up continues from
                // the last record already shown.
                new MyAsyncTask(funObj, "call", "_callback").execute();
            }
        });
    }

    /**
     * True shows a plain grey background behind the rows; false shows the zanwu drawable as the
     * empty-list image.
     */
    protected void rootViewDisplay(boolean flag) {
        if (flag) {
            travelrecord_listview.setBackgroundColor(Color.parseColor("#F6F6F6"));
        } else {
            travelrecord_listview.setBackgroundResource(R.drawable.zanwu);
        }
    }
}
