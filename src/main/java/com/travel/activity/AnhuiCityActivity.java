/*
 * Shows the cities of one region in a grid and returns the one the user taps, while also labelling
 * the user's current city. onCreate builds the grid over areaList, requests the list from the
 * server with code "340000", and asks for fine location permission under request code 1. When
 * permissionSuccess gets code 1 and external storage is mounted, initMap starts a location client.
 * Each fix goes to onReceiveLocation, which starts a reverse geocode, and
 * onGetReverseGeoCodeResult writes the city name into activityLocation. A tapped item is returned
 * as "areaName" and "areaCode" with result code SLECTED_CITY.
 */
package com.travel.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.travel.adapter.AnHuiPAdapter;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.Area;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

/**
 * 安徽的市
 */
public class AnhuiCityActivity extends BaseActivity implements BDLocationListener, OnGetGeoCoderResultListener {
    private TextView activityLocation;//当前地址
    private TextView title_text;//标题
    private ImageView title_back_img;//返回

    private AnHuiPAdapter mAdapter;
    private GridView plistview;

    LocationClient mLocationClient;
    GeoCoder mSearch = null;
    private List<Area> areaList = new ArrayList<>();
    /**
     * Result code sent back with the chosen city; the caller must match this value.
     */
    private final int SLECTED_CITY = 34000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_anhui_city);
        this.initView();
        getHttpData();
        this.bindListener();
        this.requestPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
    }

    private void initView() {
        activityLocation = (TextView) this.findViewById(R.id.activity_location);
        title_text = (TextView) this.findViewById(R.id.title_text);
        title_back_img = (ImageView) this.findViewById(R.id.title_back_img);
        title_text.setText("选择城市");
        plistview = (GridView) findViewById(R.id.pgridview);
        mAdapter = new AnHuiPAdapter(this, areaList);
        plistview.setAdapter(mAdapter);

    }

    private void getHttpData() {
        // The response arrives later on the listener, so the grid is empty until then; areaList is
        // refilled only when checkResultBean accepts the result, otherwise the previous contents
        // stay.
        RepositoryService.sysService.getXzqhList(MyApplication.getAccountId(), "340000", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    // The list is cleared and refilled in place rather than replaced, because it
                    // is the same object handed to the adapter in initView.
                    areaList.clear();//先清空
                    List<Area> l = JSON.parseArray(rb.result, Area.class);
                    areaList.addAll(l);//把所有的市 都加入进去

                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnhuiCityActivity.this.finish();
            }
        });
        plistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter, so it reflects the list as last refilled by
                // getHttpData.
                Area temBean = (Area) parent.getAdapter().getItem(position);
                Intent intent = new Intent();
                intent.putExtra("areaName", temBean.xzqhName);
                intent.putExtra("areaCode", temBean.xzqhCode);
                AnhuiCityActivity.this.setResult(SLECTED_CITY, intent);
                AnhuiCityActivity.this.finish();
            }
        });
    }


    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        switch (requestCode) {
            case 1:
                // Map setup runs only for request code 1 and only with external storage mounted;
                // otherwise a toast is shown, no location is requested, and activityLocation stays
                // unset.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    initMap();//获取当前位置
                } else {
                    ToastUtil.showToast(this, "没有储存卡");
                }
                break;

            default:
                break;
        }
    }


    /**
     * The location client and geocoder are created only here, which is why onDestroy checks both
     * for null.
     */
    private void initMap() {
        mLocationClient = new LocationClient(this);
        mLocationClient.registerLocationListener(this);
        mLocationClient.start();

        //初始化搜索模块，注册事件监听
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Builds the point as latitude then longitude, the order LatLng takes, and asks for a
        // reverse geocode on every fix; the answer comes back in onGetReverseGeoCodeResult.
        double lng = bdLocation.getLongitude();//经度
        double lat = bdLocation.getLatitude();
        LatLng ptCenter = new LatLng(lat, lng);
        //反Geo搜索
        mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                .location(ptCenter));
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null or failed result shows a toast and leaves the label as it was.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            String city = result.getAddressDetail().city;//市
            String[] cityCodes = {"合肥", "芜湖", "蚌埠", "淮南", "马鞍山", "淮北", "铜陵", "安庆", "滁州", "阜阳", "宿州", "六安", "亳州", "池州", "宣城"};
            // A city name containing none of the fifteen names falls back to 合肥. For example "南京市"
            // shows "合肥", while "马鞍山市" matches and shows "马鞍山" once replace strips every 市.
            if (!(city.contains(cityCodes[0]) || city.contains(cityCodes[1]) || city.contains(cityCodes[2])
                    || city.contains(cityCodes[3]) || city.contains(cityCodes[4]) || city.contains(cityCodes[5])
                    || city.contains(cityCodes[6]) || city.contains(cityCodes[7]) || city.contains(cityCodes[8])
                    || city.contains(cityCodes[9]) || city.contains(cityCodes[10]) || city.contains(cityCodes[11])
                    || city.contains(cityCodes[12]) || city.contains(cityCodes[13]) || city.contains(cityCodes[14]))
                    ) {
                city = "合肥";
            }
            activityLocation.setText(city.replace("市", ""));
        } catch (Exception e) {
            // A null address detail or city throws inside the try and is only logged, leaving the
            // label unchanged.
            e.printStackTrace();
        }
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

    @Override
    public void onDestroy() {
        // The client is unregistered and stopped and the geocoder destroyed before
        // super.onDestroy. Both are null when permission never succeeded.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(this);
            mLocationClient.stop();
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        super.onDestroy();
    }

}
