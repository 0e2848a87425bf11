/*
 * Plans driving routes between a start and an end point and keeps a history of searched pairs. The
 * endpoints begin at the current position held in MyApplication. They are then replaced from the
 * launching intent, from the route saved in MyApplication.routeStart2End, from a picked history
 * entry or by swapping. An endpoint shown as "我的位置" is first reverse-geocoded to get an address
 * name, and only the geocode callback starts routing. Routing runs as three driving searches, each
 * started from the previous result's callback; the last one stores the lines in MyApplication and
 * opens MapActivity. History lives as a JSON array in SharedPreferences, oldest first, and is
 * listed newest first.
 */
package com.dranevo.env.maplk.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.CustomerService;
import com.dranevo.env.bean.ServiceArea;
import com.dranevo.env.bean.Station;
import com.dranevo.env.maplk.adapter.MapLocalHistoryAdapter;
import com.dranevo.env.maplk.bean.BaiduBean;
import com.dranevo.env.maplk.bean.BaseLkBean;
import com.dranevo.env.maplk.utils.MapRouteHistory;
import com.dranevo.env.utils.CommonFlag;
import com.dranevo.env.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback target for both the route planner and the geocoder, which initData
 * registers; only the driving and reverse-geocode callbacks do any work.
 */
public class MapRouteSearchActivity extends BaseActivity implements
        OnGetRoutePlanResultListener, OnGetGeoCoderResultListener {
    private TextView title_text;
    private ImageView title_back_img;
    private TextView title_search;
    private ImageView map_search_direction_img;
    private ImageView map_search_road_start_img;
    private ImageView map_search_road_end_img;
    private TextView map_search_road_start_text;
    private TextView map_search_road_end_text;
    private ListView route_search_listview;

    /**
     * Created in initData and destroyed in onDestroy.
     */
    private RoutePlanSearch mSearch = null; // 搜索模块
    private GeoCoder mGeoCoder = null; // 地理编码模块

    /**
     * Current endpoints, with endlLatLng as the end; startName and endName may hold a geocoded
     * address while the text view still shows "我的位置".
     */
    private LatLng startLatLng;
    private LatLng endlLatLng;
    private String startName;
    private String endName;
    /**
     * Snapshot of MyApplication.lat and lng, retaken each time updateData runs and used as the
     * default endpoint.
     */
    private LatLng myLatLng;

    /**
     * Saved routes in insertion order, oldest first; reloaded from preferences in onStart, and
     * callers check it for null.
     */
    private List<MapRouteHistory> arrayMapRouteHistory;

    MapLocalHistoryAdapter mAdapter;
    /**
     * Rows for the list: history labels newest first, then the clear-history row last, so row p
     * maps to history index size - p - 1.
     */
    List<String> mData = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_search);
        initView();
        initData();
        bindListener();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        updateData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        gethistory();
        setAdapter();
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mSearch.destroy();
        mGeoCoder.destroy();
        super.onDestroy();
    }

    private void initView() {
        title_text = (TextView) findViewById(R.id.title_text);
        title_back_img = (ImageView) findViewById(R.id.title_head_img);
        title_search = (TextView) findViewById(R.id.title_search);
        map_search_direction_img = (ImageView) findViewById(R.id.map_search_direction_img);
        map_search_road_start_img = (ImageView) findViewById(R.id.map_search_road_start_img);
        map_search_road_start_text = (TextView) findViewById(R.id.map_search_road_start_text);
        map_search_road_end_img = (ImageView) findViewById(R.id.map_search_road_end_img);
        map_search_road_end_text = (TextView) findViewById(R.id.map_search_road_end_text);
        route_search_listview = (ListView) findViewById(R.id.route_search_listview);
    }

    /**
     * Tapping either endpoint opens MapSearchActivity, with isStart telling which endpoint is
     * being picked and fromModel set to "MapRoute".
     */
    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title_search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                routeSearch();
            }
        });
        map_search_direction_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                swapText();
            }
        });
        map_search_road_start_text.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MapRouteSearchActivity.this,
                        MapSearchActivity.class);
                intent.putExtra("isStart", true);
                intent.putExtra("fromModel", "MapRoute");
                startActivity(intent);
            }
        });
        map_search_road_end_text.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MapRouteSearchActivity.this,
                        MapSearchActivity.class);
                intent.putExtra("isStart", false);
                intent.putExtra("fromModel", "MapRoute");
                startActivity(intent);
            }
        });
    }

    /**
     * Swaps the shown texts, the names and the coordinates as three separate pairs, because a text
     * may read "我的位置" while its name holds a geocoded address; the swapped pair is then saved so
     * getExternalData can restore it.
     */
    private void swapText() {
        LatLng myLatLng = new LatLng(MyApplication.lat, MyApplication.lng);
        // The end's values go into temporaries before being overwritten, giving a three-step swap
        // for each pair.
        String strTemp1 = map_search_road_end_text.getText().toString();
        String strTemp2 = endName;
        LatLng TemplatLng = endlLatLng;
        map_search_road_end_text.setText(map_search_road_start_text.getText());
        map_search_road_start_text.setText(strTemp1);
        endName = startName;
        startName = strTemp2;
        endlLatLng = startLatLng;
        startLatLng = TemplatLng;
        updateIcon();
        // Replaces any previously saved route with the swapped one.
        MyApplication.routeStart2End = new MapRouteHistory(startName, startLatLng, endName, endlLatLng);
    }

    /**
     * The start-marker image marks the current position on either side; e.g. after a swap that
     * moves "我的位置" to the end, the end shows lkdt_icon_qidian while the start shows
     * lkdt_icon_qidian2.
     */
    private void updateIcon() {
        if (map_search_road_start_text.getText().equals("我的位置")) {
            map_search_road_start_img
                    .setImageResource(R.drawable.lkdt_icon_qidian);
        } else {
            map_search_road_start_img
                    .setImageResource(R.drawable.lkdt_icon_qidian2);
        }
        if (map_search_road_end_text.getText().equals("我的位置")) {
            map_search_road_end_img.setImageResource(R.drawable.lkdt_icon_qidian);
        } else {
            map_search_road_end_img
                    .setImageResource(R.drawable.lkdt_icon_zhongdian);
        }
    }

    private void initData() {
        title_text.setText("路线");

        // Listeners are registered before updateData because getExternalData may start a search
        // right away.
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);
        // 创建反地理编码模块实例
        mGeoCoder = GeoCoder.newInstance();
        // 给反地理编码模块对象设置检索监听者
        mGeoCoder.setOnGetGeoCodeResultListener(this);

        updateData();
    }

    /**
     * Resets only the start coordinates and text; startName keeps its earlier value until
     * getExternalData or a search sets it.
     */
    private void updateData() {
        myLatLng = new LatLng(MyApplication.lat, MyApplication.lng);
        startLatLng = myLatLng;
        map_search_road_start_text.setText("我的位置");
        getExternalData();
    }

    private void getExternalData() {
        // Defaults used when the intent carries no recognised place: the current position, named
        // "我的位置".
        LatLng tempLatLng = myLatLng;
        String tempString = "我的位置";
        // Only these two sources send a bjbJson place; bjb.type picks which bean its value is
        // parsed as, and any type other than 2, 3, 5 or 6 keeps the defaults.
        if (StringUtil.removeNull(getIntent().getStringExtra("fromModel")).equals("MapActivity") || StringUtil.removeNull(getIntent().getStringExtra("fromModel")).equals("MapSearch")) {
            String bjbJson = getIntent().getStringExtra("bjbJson");
            BaseLkBean bjb = JSON.parseObject(bjbJson, BaseLkBean.class);
            switch (bjb.type) {
                case 2:
                    Station station = JSON.parseObject(
                            StringUtil.removeNull(bjb.value), Station.class);
                    // Coordinates arrive as strings; a missing or non-numeric value makes
                    // Double.parseDouble throw, and nothing in this method catches it.
                    double lat = Double.parseDouble(station.getLat());
                    double lng = Double.parseDouble(station.getLng());
                    tempLatLng = new LatLng(lat, lng);
                    tempString = station.getName();
                    break;
                case 3:
                    ServiceArea serviceAre = JSON.parseObject(
                            StringUtil.removeNull(bjb.value), ServiceArea.class);
                    lat = Double.parseDouble(serviceAre.getLat());
                    lng = Double.parseDouble(serviceAre.getLng());
                    tempLatLng = new LatLng(lat, lng);
                    tempString = serviceAre.getName();
                    break;
                case 5:
                    CustomerService customerService = JSON.parseObject(
                            StringUtil.removeNull(bjb.value),
                            CustomerService.class);
                    lat = Double.parseDouble(customerService.lat);
                    lng = Double.parseDouble(customerService.lng);
                    tempLatLng = new LatLng(lat, lng);
                    tempString = customerService.name;
                    break;
                case 6:
                    BaiduBean baiduBean = JSON.parseObject(
                            StringUtil.removeNull(bjb.value),
                            BaiduBean.class);
                    // BaiduBean already holds numeric coordinates, so no parsing is needed.
                    lat = baiduBean.lat;
                    lng = baiduBean.lng;
                    tempLatLng = new LatLng(lat, lng);
                    tempString = baiduBean.name;
                    break;
            }
        }

        // With isStart, the place becomes the start and the end comes from
        // MyApplication.routeStart2End when a route is saved. Otherwise the place becomes
        // the end, and the start is restored only when coming from MapSearch with a saved route.
        if (getIntent().getBooleanExtra("isStart", false)) {
            startLatLng = tempLatLng;
            startName = tempString;
            map_search_road_start_text.setText(startName);
            if (MyApplication.routeStart2End != null) {
                endlLatLng = MyApplication.routeStart2End.getEndLatLng();
                endName = MyApplication.routeStart2End.getEndString();
                map_search_road_end_text.setText(endName);
            }
        } else {
            endlLatLng = tempLatLng;
            endName = tempString;
            map_search_road_end_text.setText(endName);
            if (StringUtil.removeNull(getIntent().getStringExtra("fromModel")).equals("MapSearch") && MyApplication.routeStart2End != null) {
                startLatLng = MyApplication.routeStart2End.getStartLatLng();
                startName = MyApplication.routeStart2End.getStartString();
                map_search_road_start_text.setText(startName);
            }
        }
        // With needRoute from MapSearch the start is forced back to the current position, so the
        // search below takes the reverse-geocode path; e.g. a picked destination with needRoute
        // true is routed from "我的位置" to that place.
        if (StringUtil.removeNull(getIntent().getStringExtra("fromModel")).equals("MapSearch") && getIntent().getBooleanExtra("needRoute", false)) {
            map_search_road_start_text.setText("我的位置");
            startLatLng = myLatLng;
            routeSearch();
        }

        // Coming from MapActivity the search starts at once; unless isStart was set, the start
        // still reads "我的位置" from updateData, so geocoding runs first.
        if (StringUtil.removeNull(getIntent().getStringExtra("fromModel")).equals("MapActivity")) {
            routeSearch();
        }
        // DY supplies both endpoints as plain coordinates and names and overrides whatever the
        // branches above set, with a missing coordinate extra read as 0; both texts are then
        // names, so routeSearch routes directly unless a name equals "我的位置".
        if (StringUtil.removeNull(getIntent().getStringExtra("fromModel")).equals("DY")) {
            double slng = getIntent().getDoubleExtra("slng", 0);
            double slat = getIntent().getDoubleExtra("slat", 0);
            double elng = getIntent().getDoubleExtra("elng", 0);
            double elat = getIntent().getDoubleExtra("elat", 0);
            startLatLng = new LatLng(slat, slng);
            startName = StringUtil.removeNull(getIntent().getStringExtra("sname"));
            map_search_road_start_text.setText(startName);

            endlLatLng = new LatLng(elat, elng);
            endName = StringUtil.removeNull(getIntent().getStringExtra("ename"));
            map_search_road_end_text.setText(endName);

            routeSearch();
        }

        // Icons are refreshed once, after every text change above.
        updateIcon();
    }

    /**
     * Chooses by the shown texts: a start reading "我的位置" is geocoded (checked first, so it wins
     * when both read it), else such an end is; with neither, routing and the history save happen
     * here.
     */
    private void routeSearch() {
        setWaitMsg("路线计算中..."); // 载入消息提示
        showDialog(0);
        // bStart tells onGetReverseGeoCodeResult which name to fill; the other name is taken from
        // its text now, since the callback reads no texts.
        if (map_search_road_start_text.getText().equals("我的位置")) {
            bStart = true;
            mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(startLatLng));
            endName = map_search_road_end_text.getText().toString();
        } else if (map_search_road_end_text.getText().equals("我的位置")) {
            bStart = false;
            mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(endlLatLng));
            startName = map_search_road_start_text.getText().toString();
        } else {
            startName = map_search_road_start_text.getText().toString();
            endName = map_search_road_end_text.getText().toString();
            routeResultType = CommonFlag.TYPE_ROUTEPLAN_GOOD;
            PlanNode stNode = PlanNode.withLocation(startLatLng);
            PlanNode enNode = PlanNode.withLocation(endlLatLng);

            // Results are appended one per policy, so the list is emptied before a new chain
            // starts.
            routeResults.clear();
            mSearch.drivingSearch((new DrivingRoutePlanOption()).from(stNode)
                    .to(enNode).policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_AVOID_JAM));

            // The history entry is saved when routing starts, not when it succeeds.
            addHistory();
        }
    }

    /**
     * Sets all four endpoints from the arguments and routes without reverse geocoding; the text
     * views and icons are not updated.
     */
    public void routeSearch(String startName, String endName,
                            LatLng startLatLng, LatLng endlLatLng) {
        setWaitMsg("路线计算中..."); // 载入消息提示
        showDialog(0);
        this.startName = startName;
        this.endName = endName;
        this.startLatLng = startLatLng;
        this.endlLatLng = endlLatLng;
        routeResultType = CommonFlag.TYPE_ROUTEPLAN_GOOD;
        PlanNode stNode = PlanNode.withLocation(startLatLng);
        PlanNode enNode = PlanNode.withLocation(endlLatLng);

        routeResults.clear();
        mSearch.drivingSearch((new DrivingRoutePlanOption()).from(stNode)
                .to(enNode).policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_AVOID_JAM));

        addHistory();
    }

    /**
     * 从683开始依次请求3种策略的路线：躲避拥堵、时间优先、距离优先
     **/
    private int routeResultType = 0;
    /**
     * First route line of each policy, in chain order: jam-avoiding, time-first, distance-first.
     */
    List<DrivingRouteLine> routeResults = new ArrayList<DrivingRouteLine>();

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult routeResult) {
        // On null or any error the wait dialog closes; a null result returns, while other errors
        // reach no branch below that continues the chain, so the chain stops there.
        if (routeResult == null
                || routeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(MapRouteSearchActivity.this, "抱歉，未找到结果",
                    Toast.LENGTH_SHORT).show();

            mDialog.dismiss();
            if (routeResult == null) {
                return;
            }
        }
        if (routeResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有歧义
            mDialog.dismiss();
            return;
        }
        if (routeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // Nodes are rebuilt from the current fields, so the next policy uses whatever
            // endpoints are set when this result arrives.
            PlanNode stNode = PlanNode.withLocation(startLatLng);
            PlanNode enNode = PlanNode.withLocation(endlLatLng);
            // routeResultType says which policy this result belongs to; each routing start sets it
            // to TYPE_ROUTEPLAN_GOOD and each handled case advances it to the next step.
            switch (routeResultType) {
                case CommonFlag.TYPE_ROUTEPLAN_GOOD:
                    // Only the first route line of each result is kept.
                    routeResults.add(routeResult.getRouteLines().get(0));
                    routeResultType = CommonFlag.TYPE_ROUTEPLAN_FAST;
                    mSearch.drivingSearch((new DrivingRoutePlanOption()).from(stNode)
                            .to(enNode).policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_TIME_FIRST));
                    break;
                case CommonFlag.TYPE_ROUTEPLAN_FAST:
                    routeResults.add(routeResult.getRouteLines().get(0));
                    routeResultType = CommonFlag.TYPE_ROUTEPLAN_SHORT;
                    mSearch.drivingSearch((new DrivingRoutePlanOption()).from(stNode)
                            .to(enNode).policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_DIS_FIRST));
                    break;
                case CommonFlag.TYPE_ROUTEPLAN_SHORT:
                    routeResults.add(routeResult.getRouteLines().get(0));
                    routeResultType = 686;

                    // Hands over a copy of the three lines in order: jam-avoiding, time-first,
                    // distance-first, which a later search here does not clear. It also saves the
                    // endpoints so a later visit can restore them.
                    MyApplication.routeResults = new ArrayList<DrivingRouteLine>(routeResults);
                    Intent intent = new Intent(
                            MapRouteSearchActivity.this,
                            MapActivity.class);
                    intent.putExtra("fromModel", "MapRoute");
                    MyApplication.routeStart2End = new MapRouteHistory(
                            startName, startLatLng, endName, endlLatLng);
                    // Vehicle extras are passed on from this activity's own intent: carKind
                    // defaults to 1, weight and axleNumber to 0, and vehicleType may be null.
                    int carKind = getIntent().getIntExtra("carKind", 1);
                    String vehicleType = getIntent().getStringExtra("vehicleType");
                    int weight = getIntent().getIntExtra("weight", 0);
                    int axleNumber = getIntent().getIntExtra("axleNumber", 0);
                    intent.putExtra("carKind", carKind);
                    intent.putExtra("vehicleType", vehicleType);
                    intent.putExtra("weight", weight);
                    intent.putExtra("axleNumber", axleNumber);
                    MapRouteSearchActivity.this.startActivity(intent);
                    // The wait dialog shown by routeSearch stays up across all three searches and
                    // closes here.
                    mDialog.dismiss();
                    break;
            }
        }
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    /**
     * Reads the saved JSON array; the list is emptied first, so a parse exception leaves an empty
     * list, while a successful parse replaces it with parseArray's result.
     */
    private void gethistory() {
        /**
         * 读取Preferences
         */
        SharedPreferences myPreferences = getSharedPreferences("routeHistory",
                MODE_PRIVATE);
        String json = myPreferences.getString("routeHistory", "");
        if (arrayMapRouteHistory == null) {
            arrayMapRouteHistory = new ArrayList<MapRouteHistory>();
        }
        arrayMapRouteHistory.clear();
        try {
            arrayMapRouteHistory = JSON.parseArray(json, MapRouteHistory.class);
        } catch (Exception e) {
            arrayMapRouteHistory.clear();
        }
    }

    /**
     * Deletes the stored key; commit writes synchronously.
     */
    private void clearHistory() {
        // 存入数据
        SharedPreferences mySharedPreferences = getSharedPreferences(
                "routeHistory", MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.remove("routeHistory");
        editor.commit();
    }

    /**
     * Removes the first entry that isMatch finds equal to the new route and appends the new one,
     * so repeating a route moves it to the newest slot; e.g. stored [A-B, C-D] plus A-B gives
     * [C-D, A-B], listed as "A - B" then "C - D".
     */
    private void addHistory() {
        MapRouteHistory mHestory = new MapRouteHistory(startName, startLatLng, endName,
                endlLatLng);
        if (arrayMapRouteHistory != null) {
            for (int i = 0; i < arrayMapRouteHistory.size(); i++) {
                if (isMatch(arrayMapRouteHistory.get(i), mHestory)) {
                    arrayMapRouteHistory.remove(i);
                    break;
                }
            }
        } else {
            arrayMapRouteHistory = new ArrayList<MapRouteHistory>();
        }
        arrayMapRouteHistory.add(mHestory);
        // 存入数据
        SharedPreferences mySharedPreferences = getSharedPreferences(
                "routeHistory", MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        // The whole list is rewritten on each add.
        editor.putString("routeHistory", JSON.toJSONString(arrayMapRouteHistory));
        editor.commit();
    }

    /**
     * Routes match only when both names are equal and all four coordinates are exactly equal as
     * doubles; the same names with a slightly different point count as a separate entry.
     */
    private boolean isMatch(MapRouteHistory route1, MapRouteHistory route2) {
        boolean bReturn = false;
        if (route1.getStartString().equals(route2.getStartString())
                && route1.getEndString().equals(route2.getEndString())
                && route1.getStartLatLng().latitude == route2.getStartLatLng().latitude
                && route1.getStartLatLng().longitude == route2
                .getStartLatLng().longitude
                && route1.getEndLatLng().latitude == route2.getEndLatLng().latitude
                && route1.getEndLatLng().longitude == route2.getEndLatLng().longitude) {
            bReturn = true;
        }
        return bReturn;
    }

    private void setAdapter() {
        mData.clear();
        if (arrayMapRouteHistory != null) {
            String strText = "";
            // Walks backwards so the newest route becomes row 0.
            for (int index = arrayMapRouteHistory.size() - 1; index >= 0; index--) {
                strText = arrayMapRouteHistory.get(index).getStartString()+ " - " + arrayMapRouteHistory.get(index).getEndString();
                mData.add(strText);
            }
        }
        // The clear row is added even with no history, so the list always has at least one row
        // after this.
        mData.add("清空历史");
        mAdapter = new MapLocalHistoryAdapter(MapRouteSearchActivity.this, mData);
        route_search_listview.setAdapter(mAdapter);
        route_search_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Picking the clear row empties the in-memory list, the rows and the stored key;
                // the size check skips clicks while mData is empty.
                if (mData.size() > 0) {
                    if (StringUtil.removeNull(mData.get(position)).equals(
                            "清空历史")) {
                        if (arrayMapRouteHistory != null) {
                            arrayMapRouteHistory.clear();
                        }
                        mData.clear();
                        mAdapter.notifyDataSetChanged();
                        clearHistory();
                    } else {
                        // Row p maps to history index size - p - 1; e.g. with three entries row 0
                        // picks index 2 and row 2 picks index 0.
                        startName = arrayMapRouteHistory.get(
                                arrayMapRouteHistory.size() - position - 1)
                                .getStartString();
                        startLatLng = arrayMapRouteHistory.get(
                                arrayMapRouteHistory.size() - position - 1)
                                .getStartLatLng();
                        endName = arrayMapRouteHistory
                                .get(arrayMapRouteHistory.size() - position
                                        - 1).getEndString();
                        endlLatLng = arrayMapRouteHistory.get(
                                arrayMapRouteHistory.size() - position - 1)
                                .getEndLatLng();
                        map_search_road_start_text.setText(startName);
                        map_search_road_end_text.setText(endName);
                        updateIcon();
                        // Rerunning the search saves the picked route again, which moves it to the
                        // newest slot.
                        routeSearch();
                    }
                }
            }
        });
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult arg0) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult arg0) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult arg0) {

    }

    /**
     * Set by routeSearch before a reverse-geocode request; true means the geocoded address names
     * the start.
     */
    private boolean bStart = true;

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // On failure the dialog closes and neither routing nor the history save happens.
        if (result == null
                || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(MapRouteSearchActivity.this, "抱歉，未能找到结果",
                    Toast.LENGTH_LONG).show();
            mDialog.dismiss();
            return;
        }
        if (bStart) {
            startName = result.getAddress();
        } else {
            endName = result.getAddress();
        }
        routeResultType = CommonFlag.TYPE_ROUTEPLAN_GOOD;
        PlanNode stNode = PlanNode.withLocation(startLatLng);
        PlanNode enNode = PlanNode.withLocation(endlLatLng);
        routeResults.clear();
        mSearch.drivingSearch((new DrivingRoutePlanOption()).from(stNode)
                .to(enNode).policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_AVOID_JAM));
        addHistory();
    }
}
