/*
 * Runs three driving route searches between the start and end points stored in MyApp, using the
 * avoid-jam, time-first and distance-first policies. The searches are chained through
 * onGetDrivingRouteResult: each result stores its first route through a MyApp setter and then
 * starts the next search. routeResultType is the shared state that records which policy the
 * pending result belongs to. After the third result, the three stored routes fill the list.
 * Tapping a row posts the chosen route on EventBus with code 686 and closes the screen.
 */
package com.dranevo.env.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.dranevo.env.R;
import com.dranevo.env.adapter.RoutePlanAdapter;
import com.dranevo.env.utils.CommonFlag;
import com.dranevo.env.utils.MyEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 路线规划activity
 * 
 */
public class RoutePlanActivity extends BaseDetailActivity implements
		BaiduMap.OnMapClickListener,OnGetRoutePlanResultListener{

	/**
	 * Created in initOther and released in onDestroy. The same instance runs all three chained
	 * searches, so every result comes back through this activity's listener.
	 */
	RoutePlanSearch mSearch = null; // 搜索模块
	private TextView title_text;
	private ImageView title_back_img;
	private ListView route_plan_listview;
	private RoutePlanAdapter mRoutePlanAdapter;
	
	/**
	 * Both nodes are built once from MyApp's start and end POI locations and reused for every
	 * policy, so the three routes describe the same trip.
	 */
	PlanNode stNode ;
	PlanNode enNode ;
	List<DrivingRouteLine> driverList;
	/**
	 * Starts at 0. It is set to GOOD just before the first search and advanced in
	 * onGetDrivingRouteResult; a value matching no branch makes the handler do nothing.
	 */
	private int routeResultType=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_route_plan);
		initView();
		initOther();
		bindListener();
	}

	private void initView(){
		title_text=(TextView) findViewById(R.id.title_text);
		title_back_img=(ImageView) findViewById(R.id.title_back_img);
		route_plan_listview = (ListView) findViewById(R.id.route_plan_listview);
	}
	
	private void initOther(){
		title_text.setText("路线规划");
		// 初始化搜索模块，注册事件监听
		mSearch = RoutePlanSearch.newInstance();
		mSearch.setOnGetRoutePlanResultListener(this);

		stNode = PlanNode.withLocation(MyApp.getRoadStartPoiInfo().location);
		enNode = PlanNode.withLocation(MyApp.getRoadEndPoiInfo().location);
		
		// This must be set before the search is issued, because the result handler picks its
		// branch from this value.
		routeResultType=CommonFlag.TYPE_ROUTEPLAN_GOOD;
		mSearch.drivingSearch((new DrivingRoutePlanOption())
				.from(stNode).to(enNode).policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_AVOID_JAM));
		// The wait dialog stays up through all three searches. It is dismissed only on an error
		// result or after the distance-first result fills the list.
		showDialog(DIALOG1_KEY);
	}
	
	private void bindListener(){
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		route_plan_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				
				// The cast relies on the adapter returning entries of the DrivingRouteLine list
				// built in the distance-first branch.
				DrivingRouteLine temBean=(DrivingRouteLine) ((Adapter)arg0.getAdapter()).getItem(arg2);
				
				// Event code 686 carries the chosen route to whichever EventBus subscriber handles
				// it; the screen then closes.
				EventBus.getDefault().post(new MyEvent(686,temBean));
				finish();
			}
		});
		
	}
	
	/**
	 * The walking, transit and map callbacks below are empty; only driving searches are issued
	 * here.
	 */
	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult arg0) {
	}

	@Override
	public boolean onMapPoiClick(MapPoi arg0) {
		return false;
	}

	@Override
	public void onMapClick(LatLng arg0) {
	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult arg0) {
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult arg0) {
		// Any error shows the toast, closes the dialog and returns here;
		// no further search is issued.
		if (arg0 == null || arg0.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			if (mDialog != null) {
				mDialog.dismiss();
			}
			return;
		}
		if (arg0 == null || arg0.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			// 起终点或途经点地址有岐义
			return;
		}
		if (arg0.error == SearchResult.ERRORNO.NO_ERROR) {
			// The three policies are searched one after another: each result stores its first
			// route and starts the next search. routeResultType tells which policy the pending
			// result belongs to: avoid-jam, time-first, then distance-first.
			switch (routeResultType) {
			case CommonFlag.TYPE_ROUTEPLAN_GOOD:
				//推荐路线
				MyApp.setRouteLine_good(arg0.getRouteLines().get(0));
				routeResultType=CommonFlag.TYPE_ROUTEPLAN_FAST;
				mSearch.drivingSearch((new DrivingRoutePlanOption())
						.from(stNode).to(enNode).policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_TIME_FIRST));
				break;
			case CommonFlag.TYPE_ROUTEPLAN_FAST:
				//时间优先
				MyApp.setRouteLine_fast(arg0.getRouteLines().get(0));
				routeResultType=CommonFlag.TYPE_ROUTEPLAN_SHORT;
				mSearch.drivingSearch((new DrivingRoutePlanOption())
						.from(stNode).to(enNode).policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_DIS_FIRST));
				break;
			case CommonFlag.TYPE_ROUTEPLAN_SHORT:
				//距离最短
				MyApp.setRouteLine_short(arg0.getRouteLines().get(0));
				
				// Rows are shown in the order avoid-jam, distance-first, time-first, which is not
				// the order in which the searches ran.
				List<DrivingRouteLine> mList=new ArrayList<DrivingRouteLine>();
				mList.add(MyApp.getRouteLine_good());
				mList.add(MyApp.getRouteLine_short());
				mList.add(MyApp.getRouteLine_fast());
				
				mRoutePlanAdapter=new RoutePlanAdapter(this, mList);
				route_plan_listview.setAdapter(mRoutePlanAdapter);
				
				if (mDialog != null) {
					mDialog.dismiss();
				}
				break;

			default:
				break;
			}
		}
	}

	
	@Override
	protected void onDestroy() {
		// Releases the search module created in initOther.
		mSearch.destroy();
		super.onDestroy();
	}
}
