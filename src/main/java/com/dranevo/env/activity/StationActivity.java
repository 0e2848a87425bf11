/*
 * Lists toll stations in a pull-to-refresh expandable list, in one of two modes chosen by the
 * "target" extra. In "mapStation" mode the ids of the MapPoints in the "B1List" JSON are joined,
 * and those stations are fetched once (or 30 base stations when there are no ids), with the title
 * bar shown and pulling disabled. Otherwise tollgates are fetched by roadId and keyword, and each
 * pull loads the next page. Every response goes through setData, which appends the stations to
 * groupData, the data behind StationBAdapter, and switches the background between a grey fill and
 * the empty-state image.
 */
package com.dranevo.env.activity;

import android.app.ExpandableListActivity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.dranevo.env.R;
import com.dranevo.env.adapter.StationBAdapter;
import com.dranevo.env.bean.MapPoint;
import com.dranevo.env.bean.Station;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收费站列表
 */
public class StationActivity extends ExpandableListActivity {
    Context context;
    /**
     * The one map key used both to store the station in each group map and as the key passed to
     * the adapter for the group and child rows.
     */
    private static final String KEY = "key";
    private StationBAdapter mAdapter;
    private PullToRefreshExpandableListView mPullRefreshListView;
    private RelativeLayout title_top;
    private TextView title_text;
    private ImageView title_back_img;
    private List<Map<String, Station>> groupData = new ArrayList<>();
    private List<List<Map<String, Station>>> childData = new ArrayList<>();
    private String roadId = "";
    private List<Station> mGropStrings = new ArrayList<>();
    /**
     * Pages start at 1 with 12 rows each; pageNumber is raised before a pull's request and lowered
     * again if that request fails.
     */
    private int pageNumber = 1, pageSize = 12;
    private String keyword = "";
    private String target = "";
    private String ids = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station);
        keyword = StringUtil.removeNull(getIntent().getStringExtra("keyword"));
        roadId = StringUtil.removeNull(getIntent().getStringExtra("roadId"));
        context = this;
        initView();
        initOther();
        bindListener();
        // target has to be read before getData, which branches on it.
        target = StringUtil.removeNull(getIntent().getStringExtra("target"));
        if (target.equals("mapStation")) {
            String json = getIntent().getStringExtra("B1List");
            // Ids are joined with commas and the trailing comma is cut; for example points 3, 7
            // and 9 give "3,7,9," and then "3,7,9".
            if (json.length() > 5) {
                List<MapPoint> list = JSON.parseArray(json, MapPoint.class);
                for (int i = 0; i < list.size(); i++) {
                    ids += list.get(i).id + ",";
                }
                ids = ids.substring(0, ids.length() - 1);
            }
            title_top.setVisibility(View.VISIBLE);
            // Map mode loads one fixed set, so pulling to load more is turned off.
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
        getData();
    }

    private void initView() {
        mPullRefreshListView = (PullToRefreshExpandableListView) findViewById(R.id.station_expandableListView);
        title_top = (RelativeLayout) findViewById(R.id.title_top);
        title_text = (TextView) findViewById(R.id.title_text);
        title_text.setText("收费站");
        title_back_img = (ImageView) findViewById(R.id.title_back_img);
    }

    private void initOther() {
        mAdapter = new StationBAdapter(
                this,
                groupData,
                R.layout.item_group_station,
                new String[]{KEY},
                new int[]{android.R.id.text1},
                childData,
                R.layout.item_child_service_area,
                new String[]{KEY},
                new int[]{android.R.id.text1}
        );
        setListAdapter(mAdapter);
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ExpandableListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                // Each pull asks for the next page, and the new rows are added under the ones
                // already shown.
                pageNumber++;
                getData();
            }
        });

    }

    private void getData() {
        if (target.equals("mapStation")) {
            if (!ids.equals("")) {
                RepositoryService.lkService.getGslkByid(ids, "B1", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        ResultBean rb = JSON.parseObject(s, ResultBean.class);
                        if (VlifeUtil.checkResultBean(rb)) {
                            mGropStrings = JSON.parseArray(rb.result, Station.class);
                            setData();
                        } else {
                            mPullRefreshListView.onRefreshComplete();
                        }
                    }
                });
            } else {
                // With no ids, map mode falls back to the first 30 base stations and passes an
                // empty first parameter.
                RepositoryService.etcService.getBaseStationPageByParam("", 1, 30, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        ResultBean rb = JSON.parseObject(s, ResultBean.class);
                        if (VlifeUtil.checkResultBean(rb)) {
                            mGropStrings = JSON.parseArray(rb.result, Station.class);
                            setData();
                        } else {
                            mPullRefreshListView.onRefreshComplete();
                        }
                    }
                });
            }
        } else {
            RepositoryService.etcService.getTollgatePageByParam(roadId, keyword, pageNumber, pageSize,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {
                            ResultBean rb = JSON.parseObject(s, ResultBean.class);
                            if (VlifeUtil.checkResultBean(rb)) {
                                mGropStrings = JSON.parseArray(rb.result, Station.class);
                                setData();
                            } else {
                                // Undoes the increment from the pull so the next pull asks for the
                                // same page again.
                                pageNumber--;
                                mPullRefreshListView.onRefreshComplete();
                            }
                        }
                    });
        }
    }

    /**
     * Appends to groupData instead of replacing it, so pages build up; a null list adds nothing
     * but still ends the refresh.
     */
    private void setData() {
        if (mGropStrings != null) {
            for (int i = 0; i < mGropStrings.size(); i++) {
                Map<String, Station> newMap = new HashMap<>();
                newMap.put(KEY, mGropStrings.get(i));
                groupData.add(newMap);
            }
            // The check uses the total number of rows, so once any rows have loaded, a later empty
            // page keeps the grey background.
            rootViewDisplay(groupData.size() > 0);
            mAdapter.notifyDataSetChanged();
        }
        // Runs whether or not rows were added, so the refresh indicator always stops after a
        // successful response.
        mPullRefreshListView.onRefreshComplete();
    }

    private void rootViewDisplay(boolean hasData) {
        // Grey fill when there are rows; the zanwu drawable when there are none.
        if (hasData) {
            mPullRefreshListView.setBackgroundColor(Color.parseColor("#F6F6F6"));
        } else {
            mPullRefreshListView.setBackgroundResource(R.drawable.zanwu);
        }
    }
}
