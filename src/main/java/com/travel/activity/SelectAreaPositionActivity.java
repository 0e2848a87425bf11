/*
 * Lets the user pick a location by moving a Baidu map. When the map first loads and each time it
 * stops moving, its centre is reverse-geocoded and up to ten nearby POIs fill the list. A point
 * chosen in the search screen recentres the map and triggers the same lookup. The confirm button
 * sends the selected POI's name, address and coordinates back to the caller. cenpt, list_poi and
 * mSearch are shared by the map listeners, the geocoder callback and the click handlers, so
 * initView must run before any of them.
 */
package com.travel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.adapter.PoiAdapter;
import com.dranevo.env.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaPositionActivity extends Activity implements OnGetGeoCoderResultListener {

    Context context;

    /**
     * initView overwrites both values from the launching intent, whose extras default to 0, so
     * these starting numbers never reach the map.
     */
    double lng = 117.17, lat = 32.1;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_left_tv)
    TextView title_right_tv;
    @Bind(R.id.search_et)
    LinearLayout search_et;
    @Bind(R.id.lv_poi)
    ListView lv_poi;
    /**
     * The current map centre and the point that every reverse-geocode request uses; initView, a
     * search result or a finished pan updates it.
     */
    LatLng cenpt;
    @Bind(R.id.mapview)
    MapView mMapView;
    BaiduMap mBaiduMap;
    GeoCoder mSearch = null;
    /**
     * Holds at most ten POIs from the latest lookup; the confirm handler indexes it with
     * PoiAdapter's selection.
     */
    List<PoiInfo> list_poi = new ArrayList<PoiInfo>();
    PoiAdapter pa;
    String currentCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_selectpoi);
        // Binding has to come before initView, which reads the bound views.
        ButterKnife.bind(this);
        context = this;
        initView();
        bindlistener();
    }

    public void onResume() {
        super.onResume();
        mMapView.onResume();
        //友盟
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        mMapView.onPause();
        //友盟
        MobclickAgent.onPause(this);
    }

    private void bindlistener() {
        search_et.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchAreaPostionActivity.class);
                intent.putExtra("city", currentCity);
                // Request code 1 is the only code onActivityResult handles; the search screen
                // receives the city from this screen's own intent.
                startActivityForResult(intent, 1);
            }
        });
        title_back_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });
        title_right_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent();
                    // PoiAdapter.getIsSelected() is a static index. If list_poi is empty or the
                    // index is out of range, get throws and the catch shows a toast instead of
                    // returning a result.
                    intent.putExtra("address", list_poi.get(PoiAdapter.getIsSelected()).name);
                    intent.putExtra("addressdetail", list_poi.get(PoiAdapter.getIsSelected()).address);
                    intent.putExtra("lat", list_poi.get(PoiAdapter.getIsSelected()).location.latitude);
                    intent.putExtra("lng", list_poi.get(PoiAdapter.getIsSelected()).location.longitude);
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (Exception e) {
                    ToastUtil.showToast(context, "未知地区");
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return with no data, such as a cancelled search, leaves the map unchanged.
        if(data==null)return;
        switch (requestCode) {
            case 1:
                try {
                    // A missing key reads as 0. Any exception in these steps is swallowed by the
                    // empty catch.
                    lat = data.getExtras().getDouble("lat");
                    lng = data.getExtras().getDouble("lng");
                    cenpt = new LatLng(lat, lng);

                    MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(14).build();
                    //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                    mBaiduMap.setMapStatus(mMapStatusUpdate);
                    // Refreshes the POI list for the point returned by the search.
                    mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(cenpt));
                } catch (Exception e) {
                }
                break;
        }

    }

    private void initView() {
        title_text.setText("选择位置");
        title_right_tv.setText("确定");
        title_right_tv.setVisibility(View.VISIBLE);
        mBaiduMap = mMapView.getMap();
        currentCity = getIntent().getStringExtra("city");
        // Missing extras give a centre of 0,0.
        lat = getIntent().getDoubleExtra("lat", 0);
        lng = getIntent().getDoubleExtra("lng", 0);
        cenpt = new LatLng(lat, lng);
        // The geocoder and its listener must exist before completeLis registers callbacks that
        // call it.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(14).build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        completeLis();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mSearch is not null here because initView created it during onCreate.
        mSearch.destroy();
        mMapView.onDestroy();

    }

    public void completeLis() {
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {

            @Override
            public void onMapLoaded() {
                // The first lookup waits until the map has loaded and uses the centre set in
                // initView.
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(cenpt));
            }
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

            @Override
            public void onMapStatusChangeStart(MapStatus arg0) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus arg0) {
                // The centre is read from the map itself, so cenpt follows wherever the user
                // panned to.
                cenpt = mBaiduMap.getMapStatus().target;
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(cenpt));

            }

            @Override
            public void onMapStatusChange(MapStatus arg0) {

            }
        });

    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult arg0) {

    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null result or POI list throws inside this block, and the empty catch swallows it.
        try {
            // The list is cleared before the error check. A failed lookup therefore leaves
            // list_poi empty, and confirm then falls into its toast.
            list_poi.clear();
            if (result.error.equals(SearchResult.ERRORNO.NO_ERROR)) {
                int x = result.getPoiList().size();
                if (x > 0) {
                    // For example, a result with 25 POIs adds only indexes 0 through 9.
                    if (x > 10)
                        x = 10;
                    for (int i = 0; i < x; i++) {
                        list_poi.add(result.getPoiList().get(i));
                    }
                    // A new adapter is built for every successful lookup that has at least one
                    // POI.
                    pa = new PoiAdapter(context, list_poi);
                    lv_poi.setAdapter(pa);
                }
            } else {
                // Only a non-NO_ERROR code shows this toast. A successful result with zero POIs
                // shows nothing and leaves the list empty.
                Toast.makeText(context, "范围内无信息", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }
}
