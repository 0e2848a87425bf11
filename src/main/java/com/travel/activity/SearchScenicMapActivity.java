/*
 * Shows the scenic spots of a city on a map, with a swipeable card pager below it. A keyword
 * search or a city change builds a query URL in scenicListHttp, and only the latest response fills
 * list in setData. addMark then turns list into markerOptionses with matching indexes. The pager
 * listener and the marker listener keep the selected card and the enlarged marker in step by
 * redrawing every overlay. Location updates start only after the location permission callback,
 * then follow the activity's start, resume and pause.
 */
package com.travel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.travel.adapter.ScenicPageAdapter;
import com.travel.custom.WrapContentHeightViewPager;
import com.travel.utils.ViewOperationUtils;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.config.ZingHttpClientConfig;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 查询景区
 */
public class SearchScenicMapActivity extends BaseActivity implements BDLocationListener {
    /**
     * Set to this in onCreate and used for toasts and the adapter.
     */
    Context context;

    /**
     * One handler for the close icon, the search button and the city label, which the binder
     * routes here. Search hides the keyboard before it sends the request.
     */
    @OnClick({R.id.closeIv, R.id.search_tv, R.id.tv_selected_city})
    void click(View view) {
        if (view.getId() == R.id.closeIv) {
            finish();
        } else if (view.getId() == R.id.search_tv) {
            ViewOperationUtils.hindSoftInputFromWindow(this, searchEt);
            scenicListHttp();
        } else if (view.getId() == R.id.tv_selected_city) {
            Intent intent = new Intent(this, AnhuiCityActivity.class);
            // The picked city comes back in onActivityResult under this same request code.
            startActivityForResult(intent, SLECTED_CITY);
        }
    }

    @Bind(R.id.tv_selected_city)
    TextView tvSelectedCity;
    @Bind(R.id.search_viewpager)
    WrapContentHeightViewPager searchViewPager;
    @Bind(R.id.search_et)
    EditText searchEt;
    @Bind(R.id.search_tv)
    TextView tvSearch;
    List<Sense> list;
    /*地图*/
    @Bind(R.id.mapview)
    MapView mMapView;
    BaiduMap mBaiduMap;
    LocationClient mLocationClient;
    LatLng start = null;
    private double localLng = 0.0;
    private double localLat = 0.0;
    /**
     * Replaced in initView by the launching intent's areaCode extra, and later by the city
     * picker's result.
     */
    private String cityCode = "340100";
    /**
     * Sent unchanged as sortType in every query.
     */
    private int sortType = 2;
    private final int SLECTED_CITY = 34000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_scenic_map);
        ButterKnife.bind(this);
        context = this;
        // Request code 2 is the one permissionSuccess matches to start location updates.
        requestPermission(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 2);
        initView();
        bindLisener();
    }

    private void bindLisener() {
        searchViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Clears and re-adds every overlay so that only the marker at the selected page
                // index has the large icon. Page i maps to marker i because addMark builds the
                // markers in list order.
                mBaiduMap.clear();
                for (int i = 0; i < markerOptionses.size(); i++) {
                    MarkerOptions options = (MarkerOptions) markerOptionses.get(i);
                    BitmapDescriptor bitmap;
                    if (position == i) {
                        setMapStatue(options.getPosition());
                        bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.qymap_dingwei_big);
                    } else {
                        bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.qymap_dingwei);
                    }
                    options.icon(bitmap);
                    markerOptionses.set(i, options);
                }
                mBaiduMap.addOverlays(markerOptionses);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker mark) {
                // Matches the tapped marker to an entry by latitude alone. Each entry that shares
                // that latitude gets the large icon, and the pager ends on the last such index.
                setMapStatue(mark.getPosition());
                mBaiduMap.clear();
                for (int i = 0; i < markerOptionses.size(); i++) {
                    MarkerOptions options = (MarkerOptions) markerOptionses.get(i);
                    BitmapDescriptor bitmap;
                    if (mark.getPosition().latitude == options.getPosition().latitude) {
                        searchViewPager.setCurrentItem(i, true);
                        bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.qymap_dingwei_big);
                    } else {
                        bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.qymap_dingwei);
                    }
                    options.icon(bitmap);
                    markerOptionses.set(i, options);
                }
                // setCurrentItem may already have re-added overlays through onPageSelected.
                mBaiduMap.clear();
                mBaiduMap.addOverlays(markerOptionses);
                return false;
            }
        });
    }

    /**
     * Runs parallel to list: entry i is the marker for list element i. addMark rebuilds it, and
     * the listeners swap its icons in place.
     */
    private List<OverlayOptions> markerOptionses;

    /**
     * Rebuilds every marker from list. An entry that lacks channel, channelConfig or scenic is
     * placed at the current map center, so it still takes an index and stays aligned with its
     * pager page. The first entry gets the large icon and centers the map. With an empty list
     * nothing is added and the map stays cleared.
     */
    private void addMark() {
        mBaiduMap.clear();
        if (markerOptionses == null)
            markerOptionses = new ArrayList<>();
        else
            markerOptionses.clear();
        LatLng latLng = null;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).channel == null || list.get(i).channel.channelConfig == null || list.get(i).channel.channelConfig.scenic == null) {
                latLng = mBaiduMap.getMapStatus().target;
            } else {
                latLng = new LatLng(list.get(i).channel.channelConfig.scenic.getLocationLat(), list.get(i).channel.channelConfig.scenic.getLocationLng());
            }
            BitmapDescriptor bitmap;
            if (i == 0) {
                setMapStatue(latLng);
                bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.qymap_dingwei_big);
            } else {
                bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.qymap_dingwei);
            }
            final OverlayOptions markerOptions = new MarkerOptions().icon(bitmap).position(latLng).title("标题 ");
            markerOptionses.add(markerOptions);
        }
        if (markerOptionses.size() > 0) {
            mBaiduMap.addOverlays(markerOptionses);
        }
    }

    /**
     * Starts an animated move, then at once sets a status with the same target at zoom 14, so each
     * selection ends centered at that zoom.
     */
    private void setMapStatue(LatLng latLng) {

        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));//动画形式移动地图中心到给定位置  
        MapStatus mMapStatus = new MapStatus.Builder().target(latLng).zoom(14.0F).build();//设置地图缩放比例  
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }


    private void initView() {
        list = new ArrayList<>();
        searchEt.setInputType(InputType.TYPE_CLASS_TEXT);//设置搜索时可输入特殊字符。
        // The city code and the label come from the launching intent's areaCode and areaName
        // extras, so the caller must supply both.
        cityCode = getIntent().getStringExtra("areaCode");
        tvSelectedCity.setText(getIntent().getStringExtra("areaName"));
        tvSelectedCity.setVisibility(View.VISIBLE);
        /*地图*/
        mBaiduMap = mMapView.getMap();
        // Loads the first results with an empty keyword as soon as the screen opens.
        scenicListHttp();
    }

    private void scenicListHttp() {
        String q = StringUtil.removeNull(searchEt.getText().toString());
        try {
            // Encoding keeps the keyword from breaking the query string: for example, "a b&c"
            // becomes "a+b%26c".
            q = URLEncoder.encode(q, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always available; keep the raw keyword otherwise
        }
        pageUrl = ZingHttpClientConfig.SERVER_URL + "discovery/scenic/sense?cityCode=" + cityCode +
                "&sortType=" + sortType + "&keyword=" + q;
        // The old cards are cleared before the request is sent, so they disappear even if the
        // request fails.
        list.clear();
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        searchViewPager.removeAllViews();
        if (pageUrl.equals("")) {
            ToastUtil.showToast(context, "没有更多了!");
        } else {
            // Each call takes a new sequence number, and a response is applied only if no later
            // search has started. For example, when searches 1 and 2 go out back to back, response
            // 1 is ignored whenever it arrives.
            final int seq = ++requestSeq;
            HttpUtils.execute(RestClient.getApiService(1).getNextPage(pageUrl), new BaseSubscriber<ResponseBody>(this, false) {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Failures are only logged, and the list stays empty.
                    Log.e("cuos", e.toString());
                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    // Only the latest request may fill the list.
                    if (seq == requestSeq)
                        setData(responseBody);
                }
            });
        }
    }

    String pageUrl = "";
    private int requestSeq = 0;
    ScenicPageAdapter mAdapter;

    /**
     * Parses the body and acts only when the code is 0, storing next as pageUrl. When senses is
     * null nothing on screen changes; when it is empty the pager is hidden. The old adapter is
     * dropped and detached first, markers are rebuilt from the refilled list, and then a new
     * adapter over that same list is attached.
     */
    private void setData(ResponseBody responseBody) {
        ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody, this);
        if (zingResponse != null && zingResponse.getCode() == 0) {
            pageUrl = StringUtil.removeNull(zingResponse.getNext());
            if (zingResponse.senses != null) {
                mAdapter = null;
                searchViewPager.removeAllViews();
                searchViewPager.setAdapter(null);
                // list was emptied in scenicListHttp, so after this it holds only this response's
                // senses.
                List<Sense> tl = Arrays.asList(zingResponse.senses);
                list.addAll(tl);
                addMark();
                if (list != null && list.size() > 0) {
                    searchViewPager.setCurrentItem(0);
                    searchViewPager.setVisibility(View.VISIBLE);
                    mAdapter = new ScenicPageAdapter(context, list);
                    searchViewPager.setAdapter(mAdapter);
                } else {
                    searchViewPager.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for the city picker's request code and only when result data came back;
        // resultCode is not checked.
        if (requestCode == SLECTED_CITY && data != null) {
            String resulCity = StringUtil.removeNull(data.getExtras().getString("areaName"));
            // Drops the last character of the returned name before display, so a five-character
            // name shows its first four.
            tvSelectedCity.setText(resulCity.substring(0, resulCity.length() - 1));
            // The new code drives a fresh search that uses the current keyword.
            cityCode = StringUtil.removeNull(data.getExtras().getString("areaCode"));
            scenicListHttp();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        // mLocationClient exists only if the permission callback ran initMap.
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(this);
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Keeps the latest fix in localLng and localLat, while start holds only the first fix
        // received.
        localLng = bdLocation.getLongitude();
        localLat = bdLocation.getLatitude();
        if (start == null)
            start = new LatLng(localLat, localLng);
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        switch (requestCode) {
            case 2:
                // Location updates start only when external storage is mounted. Otherwise a toast
                // is shown and mLocationClient stays null, which the lifecycle methods check for.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    initMap();
                } else {
                    ToastUtil.showToast(this, "没有储存卡");
                }
                break;
        }
    }

    private void initMap() {
        // Registers this activity as the listener, so fixes arrive in onReceiveLocation; onDestroy
        // unregisters it.
        mLocationClient = new LocationClient(this);
        mLocationClient.registerLocationListener(this); // 注册监听器
        mLocationClient.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
        MobclickAgent.onResume(this);
        // Restarts the updates that onPause stopped, checking isStarted so a running client is not
        // started twice.
        if (mLocationClient != null && !mLocationClient.isStarted())
            mLocationClient.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
        MobclickAgent.onPause(this);
        // Location updates stop while paused; onResume starts them again.
        if (mLocationClient != null)
            mLocationClient.stop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts location updates again when the screen returns, but only if the client was
        // created.
        if (mLocationClient != null) {
            mLocationClient.start();
        }
    }

}
