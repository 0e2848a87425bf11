/*
 * Lets the user pick a place on a Baidu map. The map centres on the "lat"/"lng" extras, and
 * whenever the map finishes loading or stops moving, the centre is reverse-geocoded and up to 10
 * nearby POIs fill lv_poi. The search row opens SearchPostionActivity with request code 1, and its
 * returned coordinates re-centre the map and trigger another lookup. The confirm button returns
 * the POI at PoiAdapter.getIsSelected() as name, address, lat and lng with RESULT_OK. cenpt holds
 * the current centre, and mSearch delivers its results to onGetReverseGeoCodeResult.
 */
package com.dranevo.env.activity;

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
import com.dranevo.env.R;
import com.dranevo.env.adapter.PoiAdapter;
import com.dranevo.env.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectPositionActivity extends Activity implements
        OnGetGeoCoderResultListener {
    Context context;

    BaiduMap mBaiduMap;
    LatLng cenpt;
    double lng = 117.17;
    double lat = 32.1;
    /**
     * 搜索模块，也可去掉地图模块独立使用
     */
    GeoCoder mSearch = null;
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
    @Bind(R.id.mapview)
    MapView mMapView;
    PoiAdapter pa;
    /**
     * Backing list of the POI adapter, rebuilt from each reverse-geocode result.
     */
    List<PoiInfo> list_poi = new ArrayList<PoiInfo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
        setContentView(R.layout.activity_selectpoi);
        // Must precede initView and bindlistener, which both use the bound fields.
        ButterKnife.bind(this);
        context = this;
        initView();
        bindlistener();
    }

    private void bindlistener() {
        search_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Request code 1 matches the only handled case in onActivityResult.
                startActivityForResult(new Intent(context, SearchPostionActivity.class),
                        1);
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
                // If no POIs have arrived yet (empty list) or the selected index is out of range,
                // get throws and the toast shows instead of returning a result.
                try {
                    Intent intent = new Intent();
                    intent.putExtra("address",
                            list_poi.get(PoiAdapter.getIsSelected()).name);
                    intent.putExtra("addressdetail",
                            list_poi.get(PoiAdapter.getIsSelected()).address);
                    intent.putExtra("lat",
                            list_poi.get(PoiAdapter.getIsSelected()).location.latitude);
                    intent.putExtra("lng",
                            list_poi.get(PoiAdapter.getIsSelected()).location.longitude);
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
        // The check is on data, not on resultCode, so any result that carries an Intent is
        // processed.
        if (data != null) {
            switch (requestCode) {
                case 1:
                    try {
                        // A missing "lat" or "lng" key reads as 0.0; a null extras bundle throws
                        // and is silently ignored by the catch below.
                        lat = data.getExtras().getDouble("lat");
                        lng = data.getExtras().getDouble("lng");

                        cenpt = new LatLng(lat, lng);
                        MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(14)
                                .build();
                        // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                                .newMapStatus(mMapStatus);
                        // 改变地图状态
                        mBaiduMap.setMapStatus(mMapStatusUpdate);
                        // Looks up POIs for the returned point at once, in addition to the
                        // map-status callbacks.
                        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(cenpt));
                    } catch (Exception e) {
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void initView() {
        title_text.setText("选择位置");
        title_right_tv.setText("确定");
        title_right_tv.setVisibility(View.VISIBLE);

        // 地图初始化
        mBaiduMap = mMapView.getMap();

        // Missing extras give 0.0, so the map then starts at latitude 0, longitude 0.
        lat = getIntent().getDoubleExtra("lat", 0.0);
        lng = getIntent().getDoubleExtra("lng", 0.0);
        cenpt = new LatLng(lat, lng);

        // 初始化搜索模块，注册事件监听
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);// 设置地址或经纬度反编码的监听者

        // The initial view is centred on cenpt at zoom level 14, the same level used after a
        // search.
        MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(14)
                .build();
        // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(mMapStatus);
        // 改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);

        completeLis();// 调整完毕地图监听
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mSearch is always set by initView from onCreate, so it is non-null here.
        mSearch.destroy();// 释放地理编码检索实例
        mMapView.onDestroy();
    }

    /*
     * 地图加载完成时，初始化定位中心点，以及调整完地图中心点后，切换定位中心点
     */
    public void completeLis() {
        // First lookup runs once the map has loaded, using the centre from the intent.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {

            @Override
            public void onMapLoaded() {
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(cenpt));
            }
        });
        // 设置地图状态改变监听者
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            // 手势操作地图，设置地图状态等操作导致地图状态开始改变。
            @Override
            public void onMapStatusChangeStart(MapStatus arg0) {
            }

            // 地图状态改变结束
            @Override
            public void onMapStatusChangeFinish(MapStatus arg0) {
                // After any pan or zoom ends, the map's new centre becomes cenpt and is looked up.
                cenpt = mBaiduMap.getMapStatus().target;// 地图中心点
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(cenpt));
            }

            // 地图状态变化中
            @Override
            public void onMapStatusChange(MapStatus arg0) {
            }
        });

    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult arg0) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        try {
            // Cleared before checking the error, so each result replaces the previous POIs.
            list_poi.clear();
            if (result.error.equals(SearchResult.ERRORNO.NO_ERROR)) {

                // At most 10 POIs are kept: 25 results become 10, while 3 stay 3.
                int x = result.getPoiList().size();
                if (x > 0) {
                    if (x > 10)
                        x = 10;
                    for (int i = 0; i < x; i++)
                        list_poi.add(result.getPoiList().get(i));
                    // A fresh adapter is built for each result rather than notifying the old one.
                    pa = new PoiAdapter(context, list_poi);
                    lv_poi.setAdapter(pa);
                }
            } else {
                // Any error code other than NO_ERROR shows a toast; exceptions below are
                // swallowed.
                Toast.makeText(context, "范围内无信息", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }
}
