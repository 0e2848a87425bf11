/*
 * Runs a map screen that shows the user's live position, points fetched for the visible area and
 * grouped by type, clustered photo markers, and driving routes with the points found along them.
 * onCreate binds the views and then builds the map, the location client and the listeners in a
 * fixed order; the first location fix, or a bus event, loads the points on screen, and check boxes
 * add or remove each type through overlayTypeManager. Tapping a marker requests its details and
 * fills the ViewPager with an adapter chosen by OverlayType, while the photo layer downloads one
 * bitmap per point off the main thread and re-clusters once all are in. An intent's fromModel,
 * handled when the map has loaded or on a new intent, centers a searched point or draws one of
 * three route plans.
 */
package com.dranevo.env.maplk.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.clusterutil.clustering.Cluster;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapClickListener;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.FactSelectTypeActivity;
import com.dranevo.env.activity.FactViewActivity;
import com.dranevo.env.activity.ImageCheckActivity;
import com.dranevo.env.activity.LoginActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.adapter.MapCylkAdapter;
import com.dranevo.env.adapter.OverlayTypeAAdapter;
import com.dranevo.env.adapter.OverlayTypeB1Adapter;
import com.dranevo.env.adapter.OverlayTypeB2Adapter;
import com.dranevo.env.adapter.OverlayTypeB3Adapter;
import com.dranevo.env.adapter.OverlayTypeBaseAdapter;
import com.dranevo.env.adapter.OverlayTypeBaseAdapter.ImageShowListener;
import com.dranevo.env.adapter.OverlayTypeC1Adapter;
import com.dranevo.env.adapter.OverlayTypeD0Adapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.CustomerService;
import com.dranevo.env.bean.FactSp3;
import com.dranevo.env.bean.HighWay;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.bean.ServiceArea;
import com.dranevo.env.bean.Station;
import com.dranevo.env.custom.CustomTTS;
import com.dranevo.env.custom.MySlidingDrawer;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.gslk.activity.ETMainActivity;
import com.dranevo.env.maplk.adapter.MapLineSearchAdapter;
import com.dranevo.env.maplk.bean.BaiduBean;
import com.dranevo.env.maplk.bean.BaseLkBean;
import com.dranevo.env.maplk.bean.CylkCluster;
import com.dranevo.env.maplk.bean.MapLineRs;
import com.dranevo.env.maplk.bean.MapPoint;
import com.dranevo.env.maplk.custom.OverlayTypeManager;
import com.dranevo.env.maplk.utils.BaiduMapUtil;
import com.dranevo.env.maplk.utils.RoutePlanCallback;
import com.dranevo.env.maplk.utils.MapRouteHistory;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeEvent;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import de.greenrobot.event.EventBus;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own location listener, route-plan callback and map-loaded callback; getLocation
 * registers the first and bindMapLinstener the last.
 */
@SuppressLint("InflateParams")
public class MapActivity extends BaseActivity implements
        BDLocationListener, RoutePlanCallback,
        BaiduMap.OnMapLoadedCallback {
    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.map_location_img)
    ImageView map_location_img;
    @Bind(R.id.map_zoom_in)
    View map_zoom_in;
    @Bind(R.id.map_zoom_out)
    View map_zoom_out;
    @Bind(R.id.go_list_iv)
    ImageView go_list_iv;
    @Bind(R.id.bmapView)
    MapView mMapView;
    @Bind(R.id.search_tv)
    TextView search_tv;
    @Bind(R.id.rc_ly)
    LinearLayout rc_ly;
    @Bind(R.id.notice_tv)
    TextView notice_tv;
    /**
     * map_ss_cb and map_lk_cb only show or hide the panels ss_ly and lk_ly; many actions uncheck
     * both simply to close those panels.
     */
    @Bind(R.id.map_ss_cb)
    CheckBox map_ss_cb;
    @Bind(R.id.map_lk_cb)
    CheckBox map_lk_cb;
    @Bind(R.id.map_cylk_cb)
    CheckBox map_cylk_cb;
    @Bind(R.id.ss_ly)
    LinearLayout ss_ly;
    @Bind(R.id.map_ss_kp_cb)
    CheckBox map_ss_kp_cb;
    @Bind(R.id.map_ss_fwq_cb)
    CheckBox map_ss_fwq_cb;
    @Bind(R.id.map_ss_sfz_cb)
    CheckBox map_ss_sfz_cb;
    @Bind(R.id.map_ss_kf_cb)
    CheckBox map_ss_kf_cb;
    @Bind(R.id.lk_ly)
    LinearLayout lk_ly;
    /**
     * Checked in onCreate before bindLinstener attaches its listener, so that first check does not
     * call setTrafficEnabled; initMap turns traffic on itself.
     */
    @Bind(R.id.map_lk_sslk_cb)
    CheckBox map_lk_sslk_cb;
    @Bind(R.id.map_lk_sgg_cb)
    CheckBox map_lk_sgg_cb;
    @Bind(R.id.map_lk_gz_cb)
    CheckBox map_lk_gz_cb;
    @Bind(R.id.map_lk_sgu_cb)
    CheckBox map_lk_sgu_cb;
    @Bind(R.id.map_info_layout)
    RelativeLayout map_info_layout;
    @Bind(R.id.overlay_info_viewpager)
    ViewPager overlay_info_viewpager;
    @Bind(R.id.wddy_iv)
    ImageView wddy_iv;
    @Bind(R.id.map_submit_tv)
    ImageView map_submit_tv;
    @Bind(R.id.traffic_tip)
    ImageView traffic_tip;
    @Bind(R.id.overlay_cylk_rv)
    RecyclerView overlay_cylk_rv;
    @Bind(R.id.slidingdraw)
    MySlidingDrawer slidingdraw;
    @Bind(R.id.sd_plistview)
    PullToRefreshListView sd_plistview;
    @Bind(R.id.subscribe_rl)
    RelativeLayout subscribe_rl;
    @Bind(R.id.share_rl)
    RelativeLayout share_rl;
    /**
     * The three plan boxes; their listeners in bindListenerSd uncheck the other two, so at most
     * one of them is checked at a time.
     */
    @Bind(R.id.fa1_cb)
    CheckBox fa1_cb;
    @Bind(R.id.fa2_cb)
    CheckBox fa2_cb;
    @Bind(R.id.fa3_cb)
    CheckBox fa3_cb;
    @Bind(R.id.sd_dy_cb)
    CheckBox sd_dy_cb;
    @Bind(R.id.lkDescribe_tv)
    TextView lkDescribe_tv;
    @Bind(R.id.txf_tv)
    TextView txf_tv;
    @Bind(R.id.yh_tv)
    TextView yh_tv;
    @Bind(R.id.ud_iv)
    ImageView ud_iv;
    @Bind(R.id.flms)
    TextView flms;
    /**
     * Taken from mMapView in initMap; getLocation, bindLinstener and bindMapLinstener all use it,
     * which is why initMap runs before them.
     */
    BaiduMap mBaiduMap = null;
    MapStatus mMapStatus = null;
    LatLng cenpt = null;
    MapStatusUpdate mMapStatusUpdate = null;

    // 定位相关
    LocationClient mLocClient;
    BitmapDescriptor mCurrentMarker;
    MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * While true, the next location fix pans to the user and may load screen points; the location
     * button sets it true again, and modelNavigation sets it false so a fix does not pan away from
     * the point being shown.
     */
    boolean isFirstLoc = true;// 是否首次定位
    // 标记点聚类
    ClusterManager<CylkCluster> mClusterManager;
    // 普通标记点
    Overlay targetPoint;
    /**
     * The marker placed by locationPoint at z-index 999; removelocationPoint removes it, and only
     * while it is set does that method also remove targetPoint.
     */
    private Overlay locationPoint;
    /**
     * The marker last tapped; targetPoint is placed one z level above it, both on a tap and when
     * the info pager changes page.
     */
    Marker targetMarker;
    LatLng llDot;
    /**
     * Highlight icon drawn at the selected point, loaded once in initView and reused for every
     * targetPoint.
     */
    BitmapDescriptor targetBitmap;
    /**
     * The type number of the current selection as text; showMapPointMsg parses it to choose the
     * detail adapter, and the marker tap compares it before replacing it.
     */
    private String OverlayType = "";
    Context context;
    private PopupWindow mPopupWindow;
    private FrameLayout snap_popupwindow_layout;
    private TextView snap_popshape_text;
    private ImageView snap_popupwindow_img;
    /**
     * Set only by the type 6 branch of modelNavigation; the type 6 branch of showMapPointMsg
     * copies its city, district, position and name into the detail it shows.
     */
    private BaiduBean baiduBean;
    private DrivingRouteLine routeLine = null;
    /** The plans and ends of the route this map shows, which a later route search does not replace. */
    private List<DrivingRouteLine> routeResults;
    /**
     * Supplies the start and end text for the first and last drawer rows and for the subscription
     * title; it is read from MyApplication together with routeResults.
     */
    private MapRouteHistory routeStart2End;

    MapLineSearchAdapter mAdapter;
    DrivingRouteOverlay routePlanOverlay;
    /**
     * Holds the latest point list from the server and shows or hides subsets of it by type code;
     * initMap must call init before any add or remove call.
     */
    OverlayTypeManager overlayTypeManager = new OverlayTypeManager();
    private String account_id = "";
    private String fromModel = "";
    private CustomTTS mCustomTTS;
    /**
     * The adapter currently shown in the info pager; showMapPointMsg replaces it for each details
     * response.
     */
    OverlayTypeBaseAdapter mOverlayTypeBaseAdapter;
    /**
     * Page index taken from the tapped marker's "index" extra and used as the pager's starting
     * page.
     */
    int scollerPosition;

    MapCylkAdapter mcAdapter;
    /**
     * Shared with mcAdapter, so cluster clicks clear and refill it in place; assigning a new list
     * would leave the adapter showing the old one.
     */
    List<MapPoint> mpList = new ArrayList<MapPoint>();
    /**
     * Photo cluster items collected by getHttpBitmap; they are handed to the cluster manager only
     * when targetCount reaches total.
     */
    List<CylkCluster> items = new ArrayList<CylkCluster>();
    /**
     * The current photo point list; getHttpBitmap drops any result whose point is no longer in it.
     */
    List<MapPoint> skList = new ArrayList<MapPoint>();
    List<LatLng> points1 = new ArrayList<LatLng>();
    /**
     * total is the number of photo points in the current load and targetCount how many have
     * finished; both are reset before each batch of downloads starts.
     */
    int total = 0;
    int targetCount = 0;
    ListView sd_actListView;
    /**
     * Shared with mAdapter and refilled in place by getMapPointByLine, with a start row and an end
     * row around the route points.
     */
    List<MapPoint> sd_prelist = new ArrayList<MapPoint>();
    boolean isSDView = false;
    int carKind = 1;
    int weight;
    int axleNumber;
    String vehicleType = "Car1";

    /**
     * Route path as "lng lat" pairs joined by commas, built by getMapPointByLine and sent both in
     * the route point request and in the subscription.
     */
    private String line = "";

    /**
     * The call order matters: ButterKnife.bind fills the view fields, context is set before
     * initView uses it, and initMap creates mBaiduMap before getLocation and the two listener
     * binders use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_main);
        // 注册 ButterKnife
        ButterKnife.bind(this);
        // 注册 EventBus
        EventBus.getDefault().register(this);
        // A first-run flag: the "isMap" entry is written as false before the tip is shown, so the
        // tip appears on one launch only, even if it is never tapped.
        SharedPreferences setting = getSharedPreferences("wt", MODE_PRIVATE);
        Boolean user_first = setting.getBoolean("isMap", true);
        if (user_first) {
            //第一次
            setting.edit().putBoolean("isMap", false).commit();
            traffic_tip.setVisibility(View.VISIBLE);
            traffic_tip.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    traffic_tip.setVisibility(View.GONE);
                }
            });
        } else {
            traffic_tip.setVisibility(View.GONE);
        }
        account_id = MyApplication.getAccountId();
        // fromModel is read here, but modelNavigation waits for onMapLoaded because it draws on
        // the map.
        fromModel = StringUtil.removeNull(getIntent().getStringExtra("fromModel"));
        context = this;
        // Checked before listeners exist, so nothing is added to the map yet; addScreenOverlay
        // later reads these boxes to decide which types to show.
        map_lk_sslk_cb.setChecked(true);
        map_lk_sgg_cb.setChecked(true);
        map_lk_gz_cb.setChecked(true);
        map_lk_sgu_cb.setChecked(true);
        initView();
        initInfo();
        initMap();
        getLocation();
        bindLinstener();
        bindMapLinstener();
        initSdInitView();
        bindListenerSd();
    }

    /**
     * setIntent makes later getIntent calls, in modelNavigation and getMapPointByLine, see the new
     * extras; the map is already loaded here, so navigation runs at once.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        fromModel = StringUtil.removeNull(getIntent().getStringExtra("fromModel"));
        modelNavigation();
    }

    /**
     * Does nothing when fromModel is empty. Otherwise it clears isFirstLoc so the next location
     * fix neither pans away from the target nor reloads screen points.
     */
    private void modelNavigation() {
        if (!StringUtil.removeNull(fromModel).equals("")) {
            double lat = 0, lng = 0;
            String id = "", name = "";
            isFirstLoc = false;
            if (fromModel.equals("MapSearch")) {
                String bjbJson = getIntent().getStringExtra("bjbJson");
                BaseLkBean bjb = JSON.parseObject(bjbJson, BaseLkBean.class);
                // The type selects the bean class: 2 Station, 3 ServiceArea, 5 CustomerService, 6
                // BaiduBean. Any other type leaves lat and lng at 0 and id empty, and
                // showMapPointMsg then requests the selected markers instead of one id.
                switch (bjb.type) {
                    case 2:
                        Station station = JSON.parseObject(StringUtil.removeNull(bjb.value), Station.class);
                        // These beans carry coordinates as strings, so they are parsed here; a
                        // value that is not a number makes parseDouble throw.
                        lat = Double.parseDouble(station.getLat());
                        lng = Double.parseDouble(station.getLng());
                        id = station.getStationid();
                        name = StringUtil.removeNull(station.getName());
                        break;
                    case 3:
                        ServiceArea serviceAre = JSON.parseObject(StringUtil.removeNull(bjb.value), ServiceArea.class);
                        lat = Double.parseDouble(serviceAre.getLat());
                        lng = Double.parseDouble(serviceAre.getLng());
                        id = serviceAre.getId();
                        name = StringUtil.removeNull(serviceAre.getName());
                        break;
                    case 5:
                        CustomerService customerService = JSON.parseObject(StringUtil.removeNull(bjb.value), CustomerService.class);
                        lat = Double.parseDouble(customerService.lat);
                        lng = Double.parseDouble(customerService.lng);
                        id = customerService.clientid;
                        name = StringUtil.removeNull(customerService.name);
                        break;
                    case 6:
                        baiduBean = JSON.parseObject(StringUtil.removeNull(bjb.value), BaiduBean.class);
                        lat = baiduBean.lat;
                        lng = baiduBean.lng;
                        // For a type 6 result the name serves as the id sent in the detail
                        // request.
                        id = baiduBean.name;
                        name = baiduBean.name;
                        break;
                }
                search_tv.setText(name);
                int type = bjb.type;
                showLocationPoint(lat, lng, type, id);

            } else if (fromModel.equals("Fjwd")) {
                lat = Double.parseDouble(StringUtil.removeNull(getIntent().getStringExtra("f_lat")));
                lng = Double.parseDouble(StringUtil.removeNull(getIntent().getStringExtra("f_lng")));
                id = StringUtil.removeNull(getIntent().getStringExtra("f_id"));
                int type = 5;
                showLocationPoint(lat, lng, type, id);
            } else if (fromModel.equals("MapRoute")) {
                routeResults = MyApplication.routeResults;
                routeStart2End = MyApplication.routeStart2End;
                clearOverlayInfo();
                slidingdraw.setVisibility(View.VISIBLE);
                RoutePlan(0);
            }
        }
    }

    /**
     * Registered in bindMapLinstener; deferring navigation to this point lets markers and camera
     * moves act on a map that has finished loading.
     */
    @Override
    public void onMapLoaded() {
        modelNavigation();
    }

    /**
     * OverlayType must be set before showMapPointMsg, because its response handler parses it to
     * pick the adapter.
     */
    private void showLocationPoint(double lat, double lng, int type, String id) {
        locationPoint(lat, lng);
        OverlayType = String.valueOf(type);
        showMapPointMsg(id);
    }

    /**
     * Builds the request key list as "type:id" items. With a non-empty param it sends one item,
     * such as "2:17"; otherwise it joins every selected map point, such as "41:a,41:b", with no
     * trailing comma.
     */
    private void showMapPointMsg(String param) {
        StringBuffer sb = new StringBuffer();
        if (!StringUtil.removeNull(param).equals("")) {
            sb.append(OverlayType + ":" + param);
        } else {
            List<MapPoint> mlist = overlayTypeManager.getSelectedMapPointsList();
            if (mlist != null) {
                for (int i = 0; i < mlist.size(); i++) {
                    MapPoint mp = mlist.get(i);
                    sb.append(StringUtil.removeNull(mp.type) + ":" + StringUtil.removeNull(mp.id));
                    if (i < mlist.size() - 1) {
                        sb.append(",");
                    }
                }
            }
        }
        // The dialog is hidden as soon as a response arrives, whatever its status.
        MyApplication.showDialog(context);
        RepositoryService.mapService.getMapPointDetail(sb.toString(), MyApplication.getAccountId(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (rb != null && rb.status.equals("200")) {
                    // Only the type A adapters, for types 41 to 44, receive this listener, which
                    // speaks text through mCustomTTS and opens the snapshot popup.
                    OverlayTypeAAdapter.OverlayTypeAListener typeListener = new OverlayTypeAAdapter.OverlayTypeAListener() {
                        @Override
                        public void speekListener(String text) {
                            mCustomTTS.speek(text);
                        }

                        @Override
                        public void onSnapCheckedListener(String url, String distance) {
                            showPopupWindow(url, distance);
                        }

                        @Override
                        public void onSnapCancleListener() {
                        }
                    };
                    List<BaseLkBean> list = JSON.parseArray(rb.result, BaseLkBean.class);
                    // Types 20 and 2 share the B1 adapter. A type outside these cases, or type 6
                    // with an empty list, leaves mOverlayTypeBaseAdapter as it was before this
                    // response.
                    int otype = Integer.parseInt(OverlayType);
                    switch (otype) {
                        case 20:
                        case 2:
                            mOverlayTypeBaseAdapter = new OverlayTypeB1Adapter(context, convertLkTypeList(list));
                            break;
                        case 3:
                            mOverlayTypeBaseAdapter = new OverlayTypeB2Adapter(context, convertLkTypeList(list));
                            break;
                        case 5:
                            mOverlayTypeBaseAdapter = new OverlayTypeB3Adapter(context, convertLkTypeList(list));
                            break;
                        case 6:
                            if (list != null && list.size() > 0) {
                                List<String> bblist = new ArrayList<String>();
                                // The first server value is merged with the searched baiduBean:
                                // city, district, position and name are overwritten from the local
                                // bean before it is serialised for the adapter.
                                BaiduBean bb = JSON.parseObject(StringUtil.removeNull(list.get(0).value), BaiduBean.class);
                                bb.city = StringUtil.removeNull(baiduBean.city);
                                bb.district = StringUtil.removeNull(baiduBean.district);
                                bb.lat = baiduBean.lat;
                                bb.lng = baiduBean.lng;
                                bb.name = baiduBean.name;
                                bblist.add(0, JSON.toJSONString(bb));
                                mOverlayTypeBaseAdapter = new OverlayTypeD0Adapter(context, bblist);
                            }
                            break;
                        case 7:
                            mOverlayTypeBaseAdapter = new OverlayTypeC1Adapter(context, convertLkTypeList(list));
                            break;
                        case 41:
                            mOverlayTypeBaseAdapter = new OverlayTypeAAdapter(context, convertLkTypeList(list), "道路施工", typeListener);
                            break;
                        case 42:
                            mOverlayTypeBaseAdapter = new OverlayTypeAAdapter(context, convertLkTypeList(list), "交通管制", typeListener);
                            break;
                        case 43:
                            mOverlayTypeBaseAdapter = new OverlayTypeAAdapter(context, convertLkTypeList(list), "交通事故 ", typeListener);
                            break;
                        case 44:
                            mOverlayTypeBaseAdapter = new OverlayTypeAAdapter(context, convertLkTypeList(list), "交通阻断", typeListener);
                            break;
                    }
                    mOverlayTypeBaseAdapter.setImageShowListener(new ImageShowListener() {
                        @Override
                        public void onImageSelect(List<String> urls, int poistion) {
                            String jsonString = JSON.toJSONString(urls);
                            Intent intent = new Intent(context, ImageCheckActivity.class);
                            intent.putExtra("urls", jsonString);
                            intent.putExtra("position", poistion);
                            startActivity(intent);

                        }
                    });

                    map_info_layout.setVisibility(View.VISIBLE);
                    // A limit of count minus one keeps every page alive; for example, 4 pages give
                    // a limit of 3. With one page the limit is 0, which ViewPager raises to its
                    // default of 1.
                    overlay_info_viewpager.setOffscreenPageLimit(mOverlayTypeBaseAdapter.getCount() - 1);
                    overlay_info_viewpager.setAdapter(mOverlayTypeBaseAdapter);
                    // Opens on the page of the tapped marker, or on whatever page index was stored
                    // last.
                    overlay_info_viewpager.setCurrentItem(scollerPosition);
                }
            }
        });
    }

    /**
     * Sets up the horizontal photo strip on mpList, then fetches the latest broadcast; a non-empty
     * title becomes a clickable notice line.
     */
    private void initView() {
        targetBitmap = BitmapDescriptorFactory.fromResource(R.drawable.m2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        overlay_cylk_rv.setLayoutManager(layoutManager);
        mcAdapter = new MapCylkAdapter(mpList, context);
        overlay_cylk_rv.setAdapter(mcAdapter);
        RepositoryService.lkService.getNeweastLkBroadcast(new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (rb != null && rb.status.equals("200")) {
                    final HighWay hw = JSON.parseObject(rb.result, HighWay.class);
                    if (hw != null && !StringUtil.removeNull(hw.title).equals("")) {
                        notice_tv.setVisibility(View.VISIBLE);
                        notice_tv.setText(hw.title);
                        notice_tv.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Copies the broadcast into a HomePageItem so the shared home jump
                                // logic in ModuleManager can route it.
                                HomePageItem hpi = new HomePageItem();
                                hpi.title = hw.title;
                                hpi.moduleCd = hw.moduleCd;
                                hpi.isTopAd = hw.isTopAd;
                                hpi.clickable = hw.clickable;
                                hpi.refId = hw.refId;
                                hpi.h5Url = hw.h5Url;
                                hpi.refType = hw.refType;
                                hpi.createTimeDesc = hw.createTimeDesc;
                                ModuleManager.homeJump(hpi, context);
                            }
                        });
                    } else {
                        // INVISIBLE rather than GONE keeps the notice's space in the layout when
                        // there is no title.
                        notice_tv.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Builds the snapshot popup once; showPopupWindow only fills and shows it. mCustomTTS is
     * created here for the type A speech callback.
     */
    private void initInfo() {
        snap_popupwindow_layout = (FrameLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_snap_popupwindow, null);
        snap_popupwindow_img = (ImageView) snap_popupwindow_layout
                .findViewById(R.id.snap_popshape_img);
        snap_popshape_text = (TextView) snap_popupwindow_layout
                .findViewById(R.id.snap_popshape_text);
        mPopupWindow = new PopupWindow(snap_popupwindow_layout,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        // Focusable together with outside-touchable lets a tap outside the popup dismiss it.
        mPopupWindow.setFocusable(true);
        // 设置一个透明的背景，不然无法实现点击弹框外，弹框消失
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mCustomTTS = new CustomTTS(context);
    }

    /**
     * Back closes an open info panel first; only when none is shown does it close the two panels
     * and finish the screen.
     */
    private void bindLinstener() {
        back_iv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (map_info_layout.getVisibility() == View.VISIBLE) {
                    clearOverlayInfo();
                } else {
                    map_ss_cb.setChecked(false);
                    map_lk_cb.setChecked(false);
                    finish();
                }
            }
        });
        search_tv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                map_ss_cb.setChecked(false);
                map_lk_cb.setChecked(false);
                Intent intent = new Intent(context, MapSearchActivity.class);
                intent.putExtra("fromModel", "MapSearch");
                startActivity(intent);
            }
        });
        go_list_iv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                map_ss_cb.setChecked(false);
                map_lk_cb.setChecked(false);
                Intent intent = new Intent(context, ETMainActivity.class);
                startActivity(intent);
            }
        });
        wddy_iv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (MyApplication.user == null) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        map_submit_tv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(context, FactSelectTypeActivity.class);
                startActivity(intent);
            }
        });
        // A tap on empty map closes both panels; returning false leaves POI taps to the map's own
        // handling.
        mBaiduMap.setOnMapClickListener(new OnMapClickListener() {

            @Override
            public boolean onMapPoiClick(MapPoi arg0) {
                return false;
            }

            @Override
            public void onMapClick(LatLng arg0) {
                map_ss_cb.setChecked(false);
                map_lk_cb.setChecked(false);
            }
        });
        map_ss_cb
                .setOnCheckedChangeListener(new OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton arg0,
                                                 boolean arg1) {
                        if (arg1) {
                            ss_ly.setVisibility(View.VISIBLE);
                        } else {
                            ss_ly.setVisibility(View.GONE);
                        }
                    }
                });
        map_lk_cb
                .setOnCheckedChangeListener(new OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton arg0,
                                                 boolean arg1) {
                        if (arg1) {
                            lk_ly.setVisibility(View.VISIBLE);
                        } else {
                            lk_ly.setVisibility(View.GONE);
                        }
                    }
                });
        // Each facility box maps to a type code: kf 5, sfz 2, fwq 3, kp 7. The same codes are
        // checked again in addScreenOverlay after each reload.
        map_ss_kf_cb
                .setOnCheckedChangeListener(new OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton arg0,
                                                 boolean arg1) {
                        if (arg1) {
                            overlayTypeManager.addToMapByType("5");
                        } else {
                            overlayTypeManager.removeFromMapByType("5");
                        }
                    }
                });
        map_ss_sfz_cb
                .setOnCheckedChangeListener(new OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton arg0,
                                                 boolean arg1) {
                        if (arg1) {
                            overlayTypeManager.addToMapByType("2");
                        } else {
                            overlayTypeManager.removeFromMapByType("2");
                        }
                    }
                });
        map_ss_fwq_cb
                .setOnCheckedChangeListener(new OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton arg0,
                                                 boolean arg1) {
                        if (arg1) {
                            overlayTypeManager.addToMapByType("3");
                        } else {
                            overlayTypeManager.removeFromMapByType("3");
                        }
                    }
                });
        map_ss_kp_cb
                .setOnCheckedChangeListener(new OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton arg0,
                                                 boolean arg1) {
                        if (arg1) {
                            overlayTypeManager.addToMapByType("7");
                        } else {
                            overlayTypeManager.removeFromMapByType("7");
                        }
                    }
                });
        map_lk_sslk_cb
                .setOnCheckedChangeListener(new OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton arg0,
                                                 boolean arg1) {
                        // Live traffic is a map layer, toggled directly rather than through
                        // overlayTypeManager.
                        mBaiduMap.setTrafficEnabled(arg1);
                    }
                });
        map_lk_sgg_cb
                .setOnCheckedChangeListener(new OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton arg0,
                                                 boolean arg1) {
                        // The road condition boxes map to codes: sgg 41, gz 20, 42 and 44, and sgu
                        // 43.
                        if (arg1) {
                            overlayTypeManager.addToMapByType("41");
                        } else {
                            overlayTypeManager.removeFromMapByType("41");
                        }
                    }
                });
        map_lk_gz_cb
                .setOnCheckedChangeListener(new OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton arg0,
                                                 boolean arg1) {
                        if (arg1) {
                            overlayTypeManager.addToMapByType("20");
                            overlayTypeManager.addToMapByType("42");
                            overlayTypeManager.addToMapByType("44");
                        } else {
                            overlayTypeManager.removeFromMapByType("42");
                            overlayTypeManager.removeFromMapByType("44");
                        }
                    }
                });
        map_lk_sgu_cb
                .setOnCheckedChangeListener(new OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton arg0,
                                                 boolean arg1) {
                        if (arg1) {
                            overlayTypeManager.addToMapByType("43");
                        } else {
                            overlayTypeManager.removeFromMapByType("43");
                        }
                    }
                });
        map_location_img.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Does not move the map itself; it re-arms isFirstLoc so the next fix, at most
                // about a second away, pans to the user and reloads points if no panel is open.
                isFirstLoc = true;
            }
        });
        map_zoom_in.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomIn());
            }
        });
        map_zoom_out.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomOut());
            }
        });
        // Moves the highlight to the point for the new page, which relies on the pages being in
        // the same order as the selected points in overlayTypeManager.
        overlay_info_viewpager.setOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                if (targetPoint != null) {
                    Marker marker = (Marker) targetPoint;
                    marker.remove();
                }
                llDot = overlayTypeManager.getSelectedLatLng(position);
                OverlayOptions option = new MarkerOptions().position(llDot)
                        .icon(targetBitmap);
                targetPoint = mBaiduMap.addOverlay(option);
                targetPoint.setZIndex(targetMarker.getZIndex() + 1);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(llDot));
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // Checking requests type 8 points inside the visible bounds around the center; unchecking
        // empties the clusters, and downloads still running are dropped by the check in
        // getHttpBitmap.
        map_cylk_cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                getScreenPoint();
                if (arg1) {
                    RepositoryService.mapService.getMapPointByScreen(getScreenPoint(), getCenter(), "8", account_id, new Response.Listener<String>() {

                        @Override
                        public void onResponse(String arg0) {
                            ResultBean rb = JSON.parseObject(arg0, ResultBean.class);
                            if (rb != null && rb.status.equals("200")) {
                                skList.clear();
                                items.clear();
                                // skList is replaced by the parsed list rather than refilled, so
                                // points from an earlier load no longer pass the contains check in
                                // getHttpBitmap.
                                skList = JSON.parseArray(rb.result, MapPoint.class);
                                if (skList != null) {
                                    points1.clear();
                                    for (int i = 0; i < skList.size(); i++) {
                                        MapPoint mp = skList.get(i);
                                        points1.add(new LatLng(mp.lat, mp.lng));
                                    }
                                    // Fits the map to the photo points before their bitmaps
                                    // arrive.
                                    BaiduMapUtil.setGZZoom(points1, mBaiduMap, "");
                                    targetCount = 0;
                                    total = skList.size();
                                    // The worker thread iterates this copy, so main-thread changes
                                    // to skList do not affect it.
                                    final List<MapPoint> points = new ArrayList<MapPoint>(skList);
                                    new Thread(new Runnable() {

                                        @Override
                                        public void run() {
                                            for (int i = 0; i < points.size(); i++) {
                                                MapPoint mp = points.get(i);
                                                getHttpBitmap(mp);
                                            }
                                        }
                                    }).start();
                                } else {
                                    skList = new ArrayList<MapPoint>();
                                }
                            }
                        }
                    });
                } else {
                    mClusterManager.clearItems();
                    mClusterManager.cluster();
                }
            }
        });
    }

    /**
     * 加载网络图片
     *
     * @param mp
     */
    public Bitmap getHttpBitmap(final MapPoint mp) {
        // Both callers call it from a background thread, one point at a time. The bitmap is
        // attached to the point on the main thread, and dropped there when the box is unticked or
        // a later load has replaced skList. Once targetCount reaches total, the cluster manager is
        // refilled with all collected items and re-clustered. A download that throws is only
        // logged; its point still counts, with no bitmap (CylkCluster then shows the placeholder).
        // The return value is the decoded bitmap, or null on failure.
        Bitmap bitmap = null;
        try {
            URL myFileURL = new URL(mp.imgUrl);
            HttpURLConnection conn = (HttpURLConnection) myFileURL
                    .openConnection();
            // Only a connect timeout of 6000 ms is set here; the point still reaches the
            // main-thread step whether the download succeeds or fails.
            conn.setConnectTimeout(1000 * 6);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            InputStream is = conn.getInputStream();
            // decodeStream returns null for data it cannot decode, so such a point is added with
            // no bitmap just like a failed download.
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A final copy lets the main-thread runnable capture the result.
        final Bitmap downloaded = bitmap;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!map_cylk_cb.isChecked() || !skList.contains(mp)) {
                    return;
                }
                try {
                    mp.localBitmap = downloaded;
                    CylkCluster item = new CylkCluster(mp, context);
                    items.add(item);
                    targetCount++;
                    // For example, with total 3 the third finished point triggers the refill;
                    // clearing first keeps items from a previous load out of the clusters.
                    if (total == targetCount) {
                        mClusterManager.clearItems();
                        mClusterManager.addItems(items); // 添加聚类
                        mClusterManager.cluster();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Neither caller uses the returned bitmap.
        return bitmap;
    }

    /**
     * The cluster manager receives the map's status changes, to re-cluster on zoom, and its marker
     * taps, so taps reach the three listeners set below.
     */
    private void bindMapLinstener() {
        mBaiduMap.setOnMapLoadedCallback(this);
        mClusterManager = new ClusterManager<CylkCluster>(this, mBaiduMap);
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        mBaiduMap.setOnMarkerClickListener(mClusterManager);
        mClusterManager
                .setOnClusterClickListener(new ClusterManager.OnClusterClickListener<CylkCluster>() {
                    @Override
                    public boolean onClusterClick(
                            Cluster<CylkCluster> cluster) {
                        // mpList is refilled in place for mcAdapter, and the photo strip is shown
                        // inside the info layout.
                        mpList.clear();
                        for (final Iterator<CylkCluster> iter = cluster.getItems().iterator(); iter.hasNext(); ) {
                            final CylkCluster currentExtraArgumentMarker = iter.next();
                            MapPoint mp = currentExtraArgumentMarker.mapPoint;
                            mpList.add(mp);
                        }
                        map_info_layout.setVisibility(View.VISIBLE);
                        overlay_cylk_rv.setVisibility(View.VISIBLE);
                        mcAdapter.notifyDataSetChanged();
                        map_ss_cb.setChecked(false);
                        map_lk_cb.setChecked(false);
                        return false;
                    }
                });
        mClusterManager
                .setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<CylkCluster>() {
                    @Override
                    public boolean onClusterItemClick(CylkCluster item) {
                        // A single photo item opens its detail screen once the detail request
                        // returns status 200.
                        final CylkCluster currentExtraArgumentMarker = item;
                        RepositoryService.lkService.findRevelationDetail(StringUtil.removeNull(currentExtraArgumentMarker.mapPoint.id), 0, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                                if (rb.status.equals("200")) {
                                    FactSp3 obj = JSON.parseObject(rb.result, FactSp3.class);
                                    Intent intent = new Intent(context, FactViewActivity.class);
                                    intent.putExtra("factSp3", obj);
                                    startActivity(intent);
                                }
                            }
                        });
                        map_ss_cb.setChecked(false);
                        map_lk_cb.setChecked(false);
                        return false;
                    }
                });
        mClusterManager
                .setOnMarkClickListener(new ClusterManager.onMarkClickListener() {
                    @Override
                    public void onClick(Marker marker) {
                        // Hides the drawer and the photo strip first; taps on markers without a
                        // "myType" extra then stop here.
                        slidingdraw.setVisibility(View.GONE);
                        overlay_cylk_rv.setVisibility(View.GONE);
                        // 有可能点击到路况图标上，判断图标索引是否为空处理
                        if (marker == null
                                || marker.getExtraInfo() == null
                                || marker.getExtraInfo().getString("myType") == null)
                            return;
                        targetMarker = marker;
                        // "index" is the marker's page in the detail pager and "myType" its type
                        // code.
                        scollerPosition = marker.getExtraInfo().getInt("index");
                        overlayTypeManager.setSelectedMarker(marker);
                        // Compared before OverlayType is overwritten: if the type is unchanged the
                        // pager jumps to the page at once, before the new details arrive.
                        if (OverlayType.equals(marker.getExtraInfo().getString("myType"))) {
                            overlay_info_viewpager
                                    .setCurrentItem(scollerPosition);
                        }
                        OverlayType = marker.getExtraInfo().getString("myType");
                        Bundle extraBundle = targetMarker.getExtraInfo();
                        if (extraBundle.containsKey("lat")
                                && extraBundle.containsKey("lng")) {
                            if (targetPoint != null) {
                                Marker marker_weizhi = (Marker) targetPoint;
                                marker_weizhi.remove();
                            }
                            llDot = new LatLng(extraBundle.getDouble("lat"),
                                    extraBundle.getDouble("lng"));
                            OverlayOptions option = new MarkerOptions().position(llDot)
                                    .icon(targetBitmap);
                            targetPoint = mBaiduMap.addOverlay(option);
                            // The highlight sits one z level above the tapped marker so it is
                            // drawn on top.
                            targetPoint.setZIndex(targetMarker.getZIndex() + 1);
                            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(llDot));
                        }
                        // An empty param makes showMapPointMsg request every selected point, not
                        // only the tapped one.
                        showMapPointMsg("");
                    }
                });

    }

    private void initMap() {
        // 地图初始化
        mBaiduMap = mMapView.getMap();
        // Traffic starts on to match map_lk_sslk_cb being checked in onCreate.
        mBaiduMap.setTrafficEnabled(true);

        // 去掉默认放大缩小工具
        mMapView.showZoomControls(false);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // A fixed start center at zoom 11, shown until the first location fix pans away.
        cenpt = new LatLng(31.850483, 117.139166);
        mMapStatus = new MapStatus.Builder().target(cenpt).zoom(11).build();
        mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        // routePlanOverlay is created once and RoutePlan reuses it, removing the old route before
        // setting the new one.
        routePlanOverlay = new DrivingRouteOverlay(mBaiduMap);
        overlayTypeManager.init(mBaiduMap);
    }

    /**
     * Requests a fix every 1000 ms in bd09ll coordinates, the system the map uses; a null marker
     * keeps the default location icon.
     */
    private void getLocation() {
        // 定位初始化
        mCurrentMode = LocationMode.NORMAL;
        mCurrentMarker = null;
        // 设置定位模式
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                mCurrentMode, true, mCurrentMarker));
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(this);
        // 设置定位参数
        LocationClientOption option = new LocationClientOption();
        option.setAddrType("all"); // 返回的定位结果包含地址信息
        option.setOpenGps(true);
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(1000); // 设置1000ms定位一次
        option.setNeedDeviceDirect(true); // 返回的定位结果包含手机机头的方向
        // 设置locationClientOption
        mLocClient.setLocOption(option);
        // 开启定位
        mLocClient.start();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // 地图销毁后不再处理新接收的位置
        if (location == null || mMapView == null)
            return;
        int locType = location.getLocType();
        // Only these success types are used; any other location result, such as an error code, is
        // ignored.
        if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                && locType != BDLocation.TypeOffLineLocation
                && locType != BDLocation.TypeOffLineLocationNetworkFail && locType != BDLocation.TypeCacheLocation) {
            return;
        }
        // 构造定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(location.getDirection())
                .latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        // 设置定位数据
        mBaiduMap.setMyLocationData(locData);
        // City and coordinates are stored in MyApplication for other screens on every fix.
        MyApplication.localCity = StringUtil.removeNull(location.getCity());
        MyApplication.lng = locData.longitude;
        MyApplication.lat = locData.latitude;
        if (isFirstLoc) {
            isFirstLoc = false;
            LatLng ll = new LatLng(location.getLatitude(),
                    location.getLongitude());
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
            mBaiduMap.animateMapStatus(u);
            // Screen points load on the first fix only while neither the info panel nor the drawer
            // is showing, so route or detail views are not replaced.
            if (map_info_layout.getVisibility() == View.GONE
                    && slidingdraw.getVisibility() == View.GONE) {
                addScreenOverlay();
            }
        }
    }

    /**
     * Returns the visible bounds as "neLng neLat,swLng swLat", for example "117.3 31.9,117.0
     * 31.8".
     */
    private String getScreenPoint() {
        return String.valueOf(mBaiduMap.getMapStatus().bound.northeast.longitude)
                + " "
                + String.valueOf(mBaiduMap.getMapStatus().bound.northeast.latitude)
                + ","
                + String.valueOf(mBaiduMap.getMapStatus().bound.southwest.longitude)
                + " "
                + String.valueOf(mBaiduMap.getMapStatus().bound.southwest.latitude);
    }

    /**
     * Returns the center of the visible bounds as "lng lat".
     */
    private String getCenter() {
        return mBaiduMap.getMapStatus().bound.getCenter().longitude
                + " " + mBaiduMap.getMapStatus().bound.getCenter().latitude;
    }

    /**
     * The types list always starts with 4 and appends a code for each checked box; for example, kp
     * and kf checked give "4,7,5".
     */
    private void addScreenOverlay() {
        StringBuffer sb = new StringBuffer();
        if (!map_lk_sgg_cb.isChecked() && !map_lk_gz_cb.isChecked() && map_lk_sgu_cb.isChecked()) {
        }
        sb.append("4");
        if (map_ss_kp_cb.isChecked()) {
            sb.append(",7");
        }
        if (map_ss_fwq_cb.isChecked()) {
            sb.append(",3");
        }
        if (map_ss_sfz_cb.isChecked()) {
            sb.append(",2");
        }
        if (map_ss_kf_cb.isChecked()) {
            sb.append(",5");
        }
        if (map_cylk_cb.isChecked()) {
            sb.append(",8");
        }
        String types = sb.toString();
        if (types.substring(0, 1).equals(",")) {
            types = types.substring(1, types.length());
        }
        RepositoryService.mapService.getMapPointByScreen(getScreenPoint(), "", types, account_id, new Response.Listener<String>() {
            @Override
            public void onResponse(String arg0) {
                List<MapPoint> temList = null;
                ResultBean rb = JSON.parseObject(arg0, ResultBean.class);
                if (rb != null && rb.status.equals("200")) {
                    temList = JSON.parseArray(rb.result, MapPoint.class);
                    // The old points are removed and replaced by the new set, then only the types
                    // whose boxes are checked are added back.
                    overlayTypeManager.removeFromMap();
                    overlayTypeManager.setData(temList);
                    if (map_lk_sgg_cb.isChecked()) {
                        overlayTypeManager.addToMapByType("41");
                    }
                    if (map_lk_gz_cb.isChecked()) {
                        overlayTypeManager.addToMapByType("20");
                        overlayTypeManager.addToMapByType("42");
                        overlayTypeManager.addToMapByType("44");
                    }
                    if (map_lk_sgu_cb.isChecked()) {
                        overlayTypeManager.addToMapByType("43");
                    }
                    if (map_ss_kf_cb.isChecked()) {
                        overlayTypeManager.addToMapByType("5");
                    }
                    if (map_ss_sfz_cb.isChecked()) {
                        overlayTypeManager.addToMapByType("2");
                    }
                    if (map_ss_fwq_cb.isChecked()) {
                        overlayTypeManager.addToMapByType("3");
                    }
                    if (map_ss_kp_cb.isChecked()) {
                        overlayTypeManager.addToMapByType("7");
                    }
                    if (map_cylk_cb.isChecked()) {
                        // Photo points are taken from the same response by type "8"; here skList
                        // is cleared and refilled in place, unlike the photo box handler.
                        skList.clear();
                        items.clear();
                        if (temList != null) {
                            for (int i = 0; i < temList.size(); i++) {
                                MapPoint mp = temList.get(i);
                                if (mp.type.equals("8")) {
                                    skList.add(mp);
                                }
                            }
                        }
                        if (skList != null) {
                            targetCount = 0;
                            total = skList.size();
                            final List<MapPoint> points = new ArrayList<MapPoint>(skList);
                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    for (int i = 0; i < points.size(); i++) {
                                        MapPoint mp = points.get(i);
                                        getHttpBitmap(mp);
                                    }
                                }
                            }).start();
                        }
                    }
                }
            }
        });
    }

    /**
     * The marker uses z-index 999 to sit above the type markers, and the map pans to it.
     */
    private void locationPoint(double lat, double lng) {
        LatLng ll = new LatLng(lat, lng);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.lkdt_icon_weizhi);
        OverlayOptions option = new MarkerOptions().position(ll)
                .icon(bitmap);
        locationPoint = mBaiduMap.addOverlay(option);
        locationPoint.setZIndex(999);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(ll));
    }

    /**
     * targetPoint is removed only while a location point exists; clearOverlayInfo removes it in
     * any case.
     */
    private void removelocationPoint() {
        if (locationPoint != null) {
            locationPoint.remove();
            if (targetPoint != null) {
                Marker marker = (Marker) targetPoint;
                marker.remove();
            }
        }
    }

    /**
     * The distance line is replaced only when distance is non-empty, otherwise the previous text
     * stays. Picasso loads the image asynchronously while the popup is shown centered over the
     * map.
     */
    private void showPopupWindow(String url, String distance) {
        if (distance != null && distance.length() > 0) {
            snap_popshape_text.setText("快拍摄像头离事发点的距离" + distance
                    + "公里");
        }
        Picasso.with(context).load(url).into(snap_popupwindow_img);
        // 设置PopupWindow显示在中间位置
        mPopupWindow.showAtLocation(mMapView, Gravity.CENTER, 0, 0);
    }

    /**
     * Keeps the non-null values in their order; for example, values a, null, b give a and b. A
     * null list throws.
     */
    private List<String> convertLkTypeList(List<BaseLkBean> list) {
        List<String> sList = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).value != null) {
                sList.add(list.get(i).value);
            }
        }
        return sList;
    }

    /**
     * Resets the detail view: markers removed, pager emptied and detached, both panels hidden and
     * any info window closed.
     */
    private void clearOverlayInfo() {
        removelocationPoint();
        overlay_info_viewpager.removeAllViews();
        overlay_info_viewpager.setAdapter(null);
        map_info_layout.setVisibility(View.GONE);
        slidingdraw.setVisibility(View.GONE);
        mBaiduMap.hideInfoWindow();
        if (targetPoint != null) {
            Marker marker = (Marker) targetPoint;
            marker.remove();
        }
    }

    /**
     * EventBus calls this on the main thread because of its name; the null checks cover events
     * arriving when the views are unset.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(VlifeEvent event) {
        if (event.isAddScreenOverlay && map_info_layout != null && slidingdraw != null) {
            if (map_info_layout.getVisibility() == View.GONE && slidingdraw.getVisibility() == View.GONE) {
                addScreenOverlay();
            }
        }
        // Removes only the highlight marker; the location point and the info panel are left as
        // they are.
        if (event.isClearMapRp) {
            if (targetPoint != null) {
                Marker marker = (Marker) targetPoint;
                marker.remove();
            }
        }
    }

    /**
     * Unregisters and stops location first; mMapView is set to null afterwards, which
     * onReceiveLocation checks so later fixes are ignored.
     */
    @Override
    protected void onDestroy() {
        // 清除事件注册
        EventBus.getDefault().unregister(this);
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view must receive the activity's resume and pause calls to manage its own
        // rendering.
        mMapView.onResume();
        MobclickAgent.onPageStart("mappage"); // 统计页面
        MobclickAgent.onResume(this); // 统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 在activity执行onPause时执行mMapView. onPause (),实现地图生命周期管理
        mMapView.onPause();
        MobclickAgent.onPageEnd("mappage");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Back with no repeat closes panels before leaving: with isSDView set it returns from the info
     * panel to the drawer, otherwise it clears both.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (map_info_layout.getVisibility() == View.VISIBLE
                    || slidingdraw.getVisibility() == View.VISIBLE) {
                if (isSDView) {
                    isSDView = false;
                    slidingdraw.setVisibility(View.VISIBLE);
                    map_info_layout.setVisibility(View.GONE);
                } else {
                    clearOverlayInfo();
                }
            } else {
                super.onKeyDown(keyCode, event);
                finish();
            }
        }
        return false;
    }

    /**
     * Wraps obj and type as a BaseLkBean in JSON, the same shape modelNavigation parses, and opens
     * route search with fromModel "MapActivity".
     */
    @Override
    public void onCallRoutePlan(String obj, int type) {
        BaseLkBean bjb = new BaseLkBean();
        bjb.type = type;
        bjb.value = obj;
        Intent intent = new Intent(context, MapRouteSearchActivity.class);
        intent.putExtra("fromModel", "MapActivity");
        intent.putExtra("bjbJson", JSON.toJSONString(bjb));
        startActivity(intent);
    }

    @Override
    public void onCallFavorite(String obj, int type) {

    }

    @Override
    public void onCallSubscribe(String obj, int type) {

    }

    /**
     * An index out of range keeps the previous routeLine, and a null one falls back to plan 0.
     * Plans 0 to 2 are read below, so routeResults must hold at least three routes.
     */
    @SuppressLint("DefaultLocale")
    private void RoutePlan(int index) {
        if (index <= routeResults.size() - 1) {
            routeLine = routeResults.get(index);
        }
        if (routeLine == null) {
            routeLine = routeResults.get(0);
        }
        routePlanOverlay.removeFromMap();
        routePlanOverlay.setData(routeLine);
        routePlanOverlay.addToMap();
        routePlanOverlay.zoomToSpan();
        int distence1 = (routeResults.get(0)).getDistance();
        int distence2 = (routeResults.get(1)).getDistance();
        int distence3 = (routeResults.get(2)).getDistance();
        // Distances are in metres and divided as integers, so 12345 shows as 12.
        String text1 = String.format("方案一\n%d公里", distence1 / 1000);
        String text2 = String.format("方案二\n%d公里", distence2 / 1000);
        String text3 = String.format("方案三\n%d公里", distence3 / 1000);
        fa1_cb.setText(text1);
        fa2_cb.setText(text2);
        fa3_cb.setText(text3);
        // The point request reads routeLine, so it runs after the new plan is set.
        getMapPointByLine();
    }

    /**
     * Pull-to-refresh is disabled; the inner list shows sd_prelist through mAdapter.
     */
    private void initSdInitView() {
        sd_plistview.setMode(PullToRefreshBase.Mode.DISABLED);
        sd_actListView = sd_plistview.getRefreshableView();
        registerForContextMenu(sd_actListView);
        mAdapter = new MapLineSearchAdapter(context, sd_prelist);
        sd_actListView.setAdapter(mAdapter);
    }

    /**
     * Opening and closing the drawer swap its arrow icon and its label.
     */
    private void bindListenerSd() {
        slidingdraw.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {

            @Override
            public void onDrawerOpened() {
                ud_iv.setImageResource(R.drawable.lkdt_icon_zhedie);
                ((TextView) findViewById(R.id.ud_tv)).setText("收起");
            }
        });
        slidingdraw.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {

            @Override
            public void onDrawerClosed() {
                ud_iv.setImageResource(R.drawable.lkdt_icon_zhankai);
                ((TextView) findViewById(R.id.ud_tv)).setText("展开");
            }
        });
        // Checking one plan box unchecks the other two and draws its plan; unchecking does
        // nothing.
        fa1_cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (arg1) {
                    fa2_cb.setChecked(false);
                    fa3_cb.setChecked(false);
                    RoutePlan(0);
                }
            }
        });
        fa2_cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (arg1) {
                    fa1_cb.setChecked(false);
                    fa3_cb.setChecked(false);
                    RoutePlan(1);
                }
            }
        });
        fa3_cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (arg1) {
                    fa1_cb.setChecked(false);
                    fa2_cb.setChecked(false);
                    RoutePlan(2);
                }
            }
        });
        share_rl.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        // Sends the start-end text as both title fields with the path in line; it needs
        // routeStart2End, which only the route navigation sets, and ignores the response.
        sd_dy_cb.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                RepositoryService.sysService.addMySubscibe(account_id, 1,
                        routeStart2End.getStartString() + "-" + routeStart2End.getEndString(),
                        routeStart2End.getStartString() + "-" + routeStart2End.getEndString()
                        , line, 1, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                            }
                        });
            }
        });
    }

    @SuppressLint("DefaultLocale")
    private void getMapPointByLine() {
        // Flattens all step waypoints in order. Points are skipped until finalList gets its first
        // one, and the first point of a step is skipped while the list is still empty, so steps
        // [A,B] and [B,C] give B, B, C.
        List<DrivingRouteLine.DrivingStep> nodes = routeLine.getAllStep();
        List<LatLng> finalList = new ArrayList<LatLng>();
        line = "";
        for (int i = 0; i < nodes.size(); i++) {
            List<LatLng> latlngs = nodes.get(i).getWayPoints();
            for (int j = 0; j < latlngs.size(); j++) {
                LatLng tempLatLng = latlngs.get(j);
                if (!finalList.isEmpty()) {
                    finalList.add(tempLatLng);
                } else {
                    if (j != 0) {
                        finalList.add(tempLatLng);
                    }

                }
            }

        }
        for (int k = 0; k < finalList.size(); k++) {
            // Each point becomes "lng lat" with six decimals, and points are joined by commas into
            // line.
            String temp = String.format("%f %f", finalList.get(k).longitude,
                    finalList.get(k).latitude);
            if (k != 0) {
                temp = "," + temp;
            }
            line += temp;
        }

        // Vehicle details come from the intent with defaults of 1, 0, 0 and "Car1"; these locals
        // shadow the fields of the same names.
        int carKind = getIntent().getIntExtra("carKind", 1);
        int weight = getIntent().getIntExtra("weight", 0);
        int axleNumber = getIntent().getIntExtra("axleNumber", 0);
        String vehicleType = StringUtil.removeNull(getIntent().getStringExtra("vehicleType"));
        if (vehicleType.equals("")) {
            vehicleType = "Car1";
        }

        RepositoryService.mapService.getMapPointByLine(line, "0.5", "2,3,4,5", carKind, vehicleType, weight, axleNumber, new Response.Listener<String>() {
            @Override
            public void onResponse(String arg0) {
                ResultBean rb = JSON.parseObject(arg0, ResultBean.class);
                if (rb != null && rb.status.equals("200")) {
                    MapLineRs mlr = JSON.parseObject(rb.result, MapLineRs.class);
                    if (mlr != null && mlr.mapPoints != null) {
                        txf_tv.setText(StringUtil.removeNull(mlr.totalMnyDesc));
                        yh_tv.setText(StringUtil.removeNull(mlr.discountMnyDesc));
                        flms.setText(StringUtil.removeNull(mlr.etcVehicleTypeDesc));
                        List<MapPoint> temList = mlr.mapPoints;
                        // Point types 2, 3, 4 and 5 from the route replace the screen points. The
                        // drawer list gets a start row with myType "0", the route points, and an
                        // end row with myType "9999", both with type "999999".
                        if (temList != null && temList.size() > 0) {
                            overlayTypeManager.removeFromMap();
                            overlayTypeManager.setData(temList);
                            overlayTypeManager.addToMapByType("2");
                            overlayTypeManager.addToMapByType("3");
                            overlayTypeManager.addToMapByType("4");
                            overlayTypeManager.addToMapByType("5");
                            sd_prelist.clear();
                            MapPoint smp = new MapPoint();
                            smp.setMyType("0");
                            smp.type = "999999";
                            smp.text = "起点(" + routeStart2End.getStartString() + ")";
                            sd_prelist.add(0, smp);
                            sd_prelist.addAll(temList);
                            MapPoint emp = new MapPoint();
                            emp.setMyType("9999");
                            emp.type = "999999";
                            emp.text = "终点(" + routeStart2End.getEndString() + ")";
                            sd_prelist.add(emp);
                            mAdapter.notifyDataSetChanged();
                            sd_plistview.onRefreshComplete();
                            // The summary is HTML, so fromHtml renders the colored counts.
                            lkDescribe_tv.setText(Html.fromHtml(getlkDescribe(temList)));
                        }
                    }
                }
            }
        });
    }

    /**
     * Counts route points by myType for types 20 and 41 to 44 and builds one colored count per
     * label. HashMap order decides the sequence, so two 41 points and one 43 point give two items
     * in no fixed order. With no such points the text is the no-information message.
     */
    private String getlkDescribe(List<MapPoint> list) {
        String lkDescribe = "";
        Map<String, Integer> lkdMap = new HashMap<String, Integer>();
        int n20 = 0, n41 = 0, n42 = 0, n43 = 0, n44 = 0;
        for (int i = 0; i < list.size(); i++) {
            MapPoint mp = list.get(i);
            int type = Integer.parseInt(mp.getMyType());
            switch (type) {
                case 20:
                    ++n20;
                    lkdMap.put("道口封闭", n20);
                    break;
                case 41:
                    ++n41;
                    lkdMap.put("道路施工", n41);
                    break;
                case 42:
                    ++n42;
                    lkdMap.put("交通管制", n42);
                    break;
                case 43:
                    ++n43;
                    lkdMap.put("交通事故", n43);
                    break;
                case 44:
                    ++n44;
                    lkdMap.put("交通阻断", n44);
                    break;
            }
        }
        Iterator<Map.Entry<String, Integer>> it = lkdMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Integer> e = it.next();
            String key = e.getKey();
            Integer value = e.getValue();
            if (value > 0) {
                lkDescribe += key + "<font color=\"#dd2726\">" + value
                        + "</font>处.";
            }
        }
        if (list.size() < 0 || lkDescribe.equals("")) {
            lkDescribe = "无路况信息";
        }
        return lkDescribe;
    }

}
