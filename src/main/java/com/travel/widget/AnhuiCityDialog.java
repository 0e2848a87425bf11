/*
 * Full-screen dialog that lets the user pick a city from a grid of areas loaded from the server
 * with the fixed code "340000", while a reverse geocode of the constructor's coordinates fills a
 * location label. onCreate sizes the window, binds the grid adapter to areaList, starts the area
 * request, wires the clicks and starts the geocoder. onStart creates a new geocoder only after
 * onStop has destroyed the old one, so each later showing runs a fresh lookup. A tapped area goes
 * to the registered callback, and then the dialog closes.
 */
package com.travel.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.travel.adapter.AnHuiPAdapter;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.bean.Area;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

/**
 * 安徽省城市选择
 */

public class AnhuiCityDialog extends Dialog implements OnGetGeoCoderResultListener {
    GeoCoder mSearch = null;
    private AnHuiPAdapter mAdapter;
    private ImageView title_back_img;
    private TextView title_text;
    private TextView activityLocation;
    private GridView plistview;
    private List<Area> areaList = new ArrayList<>();
    Context context;
    double lat, lng;

    /**
     * Arguments come as longitude then latitude, but initMap builds LatLng as (lat, lng), so
     * callers must keep this order.
     */
    public AnhuiCityDialog(@NonNull Context context, double lng, double lat) {
        super(context, R.style.BaseDialogStyle);
        this.context = context;
        this.lat=lat;
        this.lng=lng;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anhui_city);
        ButterKnife.bind(this);
        initView();
        getHttpData();
        bindListener();
        initMap();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first showing, onCreate has already created the geocoder, so this only runs after
        // onStop has nulled it.
        if (mSearch == null) {
            initMap();
        }
    }

    @Override
    protected void onStop() {
        // Destroying and nulling here is what lets onStart tell that a new geocoder is needed.
        if (mSearch != null) {
            mSearch.destroy();
            mSearch = null;
        }
        super.onStop();
    }

    /**
     * Each call creates a new GeoCoder with this dialog as listener; the answer arrives later in
     * onGetReverseGeoCodeResult, not as a return value.
     */
    private void initMap() {
        // 初始化搜索模块，注册事件监听
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        LatLng ptCenter = new LatLng(lat, lng);
        // 反Geo搜索
        mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                .location(ptCenter));

    }

    private void initView() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The first element is used as the window width and the second as its height.
        int[] dim = DensityUtil.getDimension(context);
        lp.width = dim[0];
        lp.height = dim[1];
        window.setAttributes(lp);
        activityLocation = (TextView) findViewById(R.id.activity_location);
        title_text = (TextView) findViewById(R.id.title_text);
        title_back_img = (ImageView) findViewById(R.id.title_back_img);
        title_text.setText("选择城市");
        plistview = (GridView) findViewById(R.id.pgridview);
        // The adapter gets the same areaList instance that getHttpData later fills in place, so
        // this must run before the request is sent.
        mAdapter = new AnHuiPAdapter(context, areaList);
        plistview.setAdapter(mAdapter);
    }

    private void getHttpData() {
        // If the parsed ResultBean fails VlifeUtil.checkResultBean, nothing is changed and the
        // grid keeps whatever it already shows.
        RepositoryService.sysService.getXzqhList(MyApplication.getAccountId(), "340000", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    // Clearing first means the list holds only this response's areas instead of
                    // adding them to earlier entries.
                    areaList.clear();
                    List<Area> l = JSON.parseArray(rb.result, Area.class);
                    areaList.addAll(l);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        plistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read from the adapter at the tapped position; the listener is
                // optional, and the dialog closes either way.
                Area temBean = (Area) parent.getAdapter().getItem(position);
                if (mListener != null) {
                    mListener.getSelectValue(temBean);
                }
                dismiss();
            }
        });
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // On a null result or any error code, only a toast is shown and the label keeps its
        // previous text.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(context, "抱歉，未能找到结果", Toast.LENGTH_LONG)
                    .show();
        } else {

            try {
                // A null address detail or city throws here; the catch below prints it and leaves
                // the label unchanged.
                String city = result.getAddressDetail().city;
                // A city that contains any of these fifteen names is kept; any other city falls
                // back to 合肥. For example, "芜湖市" is kept, but "南京市" becomes "合肥".
                if (city.contains("合肥") || city.contains("芜湖") || city.contains("蚌埠") || city.contains("淮南") || city.contains("马鞍山") || city.contains("淮北") || city.contains("铜陵") || city.contains("安庆") || city.contains("滁州") || city.contains("阜阳") || city.contains("宿州") || city.contains("六安") || city.contains("亳州") || city.contains("池州") || city.contains("宣城")) {

                } else {
                    city = "合肥";
                }
                // Every 市 character is removed, not just a trailing one, so "马鞍山市" shows as "马鞍山".
                activityLocation.setText(city.replace("市", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    //设置点击事件
    private OnClickListener mListener = null;

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    //点击事件回调接口
    public interface OnClickListener {
        void getSelectValue(Area temBean);
    }
}
