/*
 * Lets the user pick a place by typing into a search box, running a Baidu POI search scoped to the
 * locally stored city on each text change and listing the matches through onGetPoiResult. Tapping
 * a match, or the "my location" row, posts a MyEvent on the EventBus with the screen's response
 * code and a PoiInfo, then closes the screen. The response code comes from the "SearchType" intent
 * extra. onCreate must run initOther before bindListener, because the text and item listeners use
 * mPoiSearch, which onDestroy releases.
 */
package com.dranevo.env.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.dranevo.env.R;
import com.dranevo.env.adapter.SearchPoiResultAdapter;
import com.dranevo.env.utils.LogUtil;
import com.dranevo.env.utils.MyEvent;

import de.greenrobot.event.EventBus;

/**
 * 地图搜索界面
 */
public class MapSearchActivity extends BaseDetailActivity implements OnGetPoiSearchResultListener {
    private TextView title_text;
    private ImageView title_back_img;
    private AutoCompleteTextView map_search_edit;
    private RelativeLayout map_search_my_point_layout;
    private ListView map_search_poi_listview;
    private PoiSearch mPoiSearch = null;
    private SuggestionSearch mSuggestionSearch = null;
    private String searchCity;
    private String poiSearchCity;
    private SearchPoiResultAdapter mSearchPoiResultAdapter;
    /**
     * Stays -2 unless the SearchType extra is 680, 681 or 682. Every posted MyEvent carries it, so
     * subscribers can tell which field the picked place is for.
     */
    private int response_code=-2;
    private SuggestionResult mSuggestionResult;
    private ArrayAdapter<String> sugAdapter = null;
    private MyLocationData mMyLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_search_v1);
        initView();
        initOther();
        bindListener();
    }

    private void initView() {
        title_text = (TextView) findViewById(R.id.title_text);
        title_back_img = (ImageView) findViewById(R.id.title_back_img);
        map_search_edit = (AutoCompleteTextView) findViewById(R.id.map_search_edit);
        map_search_my_point_layout=(RelativeLayout) findViewById(R.id.map_search_my_point_layout);
        map_search_poi_listview=(ListView) findViewById(R.id.map_search_poi_listview);
    }

    private void initOther() {
        // A missing extra defaults to 0, which matches no case, so the title is left as the layout
        // set it and response_code keeps -2.
        switch (getIntent().getIntExtra("SearchType",0)){
            case 680:
                response_code=680;
                title_text.setText("请输入地点");
                break;
            case 681:
                response_code=681;
                title_text.setText("请输入出发地");
                break;
            case 682:
                response_code=682;
                title_text.setText("请输入目的地");
                break;
        }
        // The result listener is registered here. Both search triggers in bindListener call
        // mPoiSearch, so this object must exist before they can fire.
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        // The city and location are read once, when the screen opens. Every search and the "my
        // location" pick use these stored values.
        searchCity=MyApp.getLocalCity();
        mMyLocation=MyApp.getMyLocationData();
    }
    private void bindListener() {
        map_search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.i(this,searchCity);
                LogUtil.i(this,s.toString());
                // Each keystroke starts a new search for the whole current text, asking for page
                // 0. Results arrive later through onGetPoiResult.
                mPoiSearch.searchInCity((new PoiCitySearchOption())
                        .city(searchCity)
                        .keyword(map_search_edit.getText().toString()).pageNum(0));
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        map_search_edit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Choosing an entry from the box's dropdown repeats the search for the current
                // text, but asks for page 1 instead of 0.
                mPoiSearch.searchInCity((new PoiCitySearchOption())
                        .city(searchCity)
                        .keyword(map_search_edit.getText().toString()).pageNum(1));
            }
        });
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        map_search_poi_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The tapped row's PoiInfo comes from the list's adapter and is posted unchanged.
                PoiInfo temBean = (PoiInfo) adapterView.getAdapter().getItem(position);
                LogUtil.i(this,"temBean"+temBean.name+"poistion"+position);
                EventBus.getDefault().post(new MyEvent(response_code,temBean));
                finish();
            }
        });
        map_search_my_point_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a PoiInfo that sets only name, location and city, using the location
                // stored at creation. mMyLocation must therefore be non-null when this row is
                // tapped.
                PoiInfo temBean=new PoiInfo();
                temBean.name="我的位置";
                temBean.location=new LatLng(mMyLocation.latitude,mMyLocation.longitude);
                temBean.city=searchCity;
                EventBus.getDefault().post(new MyEvent(response_code,temBean));
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Releases the search object before the activity finishes tearing down.
        mPoiSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // The list is cleared first, so a failed search shows an empty list instead of the
        // previous results.
        map_search_poi_listview.setAdapter(null);
        // Only NO_ERROR fills the list. Any other error code leaves it empty.
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR){
            mSearchPoiResultAdapter = new SearchPoiResultAdapter(this, poiResult.getAllPoi());
            map_search_poi_listview.setAdapter(mSearchPoiResultAdapter);
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

}
