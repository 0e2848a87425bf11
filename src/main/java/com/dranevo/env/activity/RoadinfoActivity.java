/*
 * Shows a traffic map screen that lays server-supplied point overlays over the live map, tracks
 * the device location, and drives place and route search. Three anonymous holder objects are
 * handed to MyAsyncTask with the names of a work method and a follow-up method: one fetches the
 * points inside the current screen bounds, one fetches the points along a planned driving route,
 * and one fetches details for a selected marker or a passed-in id. Their lists go into the shared
 * OverlayTypeManager, and the type A, B and C switches then add those groups to the map or remove
 * them. Search picks arrive as EventBus events and are matched against messageTag, which records
 * the search screen opened last. The flags isUpdateData and isDisplayOverlayInfo switch between
 * browsing mode, where each finished map move reloads the screen points, and detail mode, where
 * reloading stops until the details are cleared.
 */
package com.dranevo.env.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.adapter.OverlayTypeAAdapter;
import com.dranevo.env.adapter.OverlayTypeBaseAdapter;
import com.dranevo.env.bean.MapPoint;
import com.dranevo.env.bean.Snapshot;
import com.dranevo.env.custom.CustomTTS;
import com.dranevo.env.custom.OverlayTypeManager;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.LogUtil;
import com.dranevo.env.utils.MyEvent;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.widget.MyDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 路况地图
 * 
 */

public class RoadinfoActivity extends BaseDetailActivity {
	private View map_zoom_in, map_zoom_out;
	private ImageView map_location_img, map_layer_checkbox, title_back_img;
	/* 概览A、基础设施B、快拍C */
	private CheckBox map_roadinfo_checkbox, map_infrastructure_checkbox, map_snap_checkbox, map_fact_checkbox;
	private LinearLayout map_change_menu_layout;
	private View map_change_menu_expressway, map_change_menu_paystation;
	private TextView title_text;
	MapView mMapView = null;
	BaiduMap mBaiduMap = null;
	MapStatus mMapStatus = null;
	LatLng cenpt = null;
	MapStatusUpdate mMapStatusUpdate = null;
	boolean isFirstLoc = true;// 是否首次自动定位
	public MyLocationListenner myListener = new MyLocationListenner();
	private Marker pointMarker, roadStartMarker, roadEndMarker;// mapSearch
	private BitmapDescriptor pointMarkerIcon, roadStartMarkerIcon, roadEndMarkerIcon;
	private PoiInfo pointPoiInfo, roadStartPoiInfo, roadEndPoiInfo;
	/**
	 * Code of the search screen opened last (680 place, 681 route start, 682 route end, 686 route
	 * plan); onEvent handles only events whose tag equals it, and -1 means no search has been
	 * started yet.
	 */
	private int messageTag = -1;

	private FrameLayout map_search_layout, snap_popupwindow_layout;
	private View map_search_select_road, map_search_select_point;
	private ViewPager overlay_info_viewpager;
	// point
	private View map_search_point_view;// 地点搜索View
	private TextView map_search_point_text;
	// road
	private View map_search_road_view;// 路线搜索View
	private ImageView map_search_direction_img;
	private TextView map_search_road_start_text, map_search_road_end_text;
	private LinearLayout map_search_change_layout;
	private RelativeLayout map_info_layout;

	private OverlayTypeManager overlayTypeManager = new OverlayTypeManager();

	private OverlayTypeBaseAdapter mOverlayTypeBaseAdapter;
	private boolean isDisplayOverlayInfo = false;// 标注已显示
	private boolean isDisplayOverlay = false;// 覆盖物已显示
	/**
	 * Id string of the marker last tapped for details; it is set on each tap but the detail
	 * request builds its ids from the manager's selected points instead.
	 */
	private String selectedIdString = "";
	private int scollerPosition;// 选中点所在列表位置
	/**
	 * Type string of the marker group whose details are shown; a tap on a marker of the same type
	 * jumps the pager at once, and the value is also sent to the detail request.
	 */
	private String OverlayType = "";
	/**
	 * Route line from the last plan event; the route point request walks its steps, so it must be
	 * set before addLineOverlay runs.
	 */
	private DrivingRouteLine mDrivingRouteLine = null;
	private ImageView snap_popupwindow_img;
	private TextView snap_popshape_text;
	private PopupWindow mPopupWindow;
	private InfoWindow mInfoWindow;
	private CustomTTS mCustomTTS;
	/**
	 * When isUpdateData is false (details shown, or the screen was opened from a nearby-outlet
	 * link), finished map moves do not reload the screen points; clearOverlayInfo sets it back to
	 * true.
	 */
	private boolean isStartGetPoint = false, isUpdateData = true;
	Gson gson = new Gson();
	/**
	 * Guards the one-time jump to the passed-in coordinates, so later screen reloads do not pull
	 * the map back after the user pans away.
	 */
	private boolean isFjwdMoved = false;
	private DrivingRouteOverlay routePlanOverlay;
	private ImageView popImageView;
	private boolean isInitClusterControler = false;
	private BitmapDescriptor clusterA, clusterB, clusterC;

	private List<Snapshot> c1InfoList;

	// 定位相关
	LocationClient mLocClient;
	BitmapDescriptor mCurrentMarker;
	private MyLocationConfiguration.LocationMode mCurrentMode;

	// 聚合点级别控制
	private int[] levels = new int[] { 12 };
	private int mm = 10;
	private int abzoom = 0;

	// mapSearch
	private boolean mapSearchIsPoint = true;
	/* 画线显示 */
	private Object OverlayLineDisplay = new Object() {
		// Work step for route points: joins every waypoint of every step as "longitude latitude"
		// pairs separated by commas, e.g. (117.1, 31.8) and (117.2, 31.9) give "117.1 31.8,117.2
		// 31.9", and asks the service for the points along that line. The trailing comma is cut
		// only when the route has at least one step.
		public List<MapPoint> test(String param) {
			String xyString = "";// 最终线路点位字符串
			for (int i = 0; i < mDrivingRouteLine.getAllStep().size(); i++) {
				for (int j = 0; j < mDrivingRouteLine.getAllStep().get(i).getWayPoints().size(); j++) {
					xyString += mDrivingRouteLine.getAllStep().get(i).getWayPoints().get(j).longitude + " "
							+ mDrivingRouteLine.getAllStep().get(i).getWayPoints().get(j).latitude + ",";
				}
			}
			if (mDrivingRouteLine.getAllStep().size() > 0)
				xyString = xyString.substring(0, xyString.length() - 1);// 去除最后一个逗号
			return getService().getSSLKMsgListByLine(xyString);
		}

		// Follow-up for route points: expects p_result to hold the list, replaces the manager's
		// data with it, then adds group A if its checkbox is ticked and groups B and C if the
		// layer dialog's static flags are set. A null result leaves the current overlays
		// untouched.
		public void _test(String param) {
			if (p_result != null) {
				@SuppressWarnings("unchecked")
				List<MapPoint> temList = (List<MapPoint>) p_result;
				overlayTypeManager.removeFromMap();
				overlayTypeManager.setData(temList);
				if (map_roadinfo_checkbox.isChecked()) {
					overlayTypeManager.addToMapByType("A");
				}
				if (MyDialog.ssbool) {
					overlayTypeManager.addToMapByType("B");
				}
				if (MyDialog.kpbool) {
					overlayTypeManager.addToMapByType("C");
				}
				// Marking the overlays as displayed lets the checkbox listeners add and remove
				// groups from now on.
				isInitClusterControler = true;
				isDisplayOverlay = true;
			}
		}
	};
	/* 屏幕显示 */
	@SuppressWarnings("unchecked")
	private Object OverlayScreenDisplay = new Object() {
		// Work step for screen points: sends the current visible bounds to the service as strings
		// in the order north-east longitude, north-east latitude, south-west longitude, south-west
		// latitude.
		public List<MapPoint> call(String param) {
			List<MapPoint> _list = getService().getTrafficMsgListByScreen(
					String.valueOf(mBaiduMap.getMapStatus().bound.northeast.longitude),
					String.valueOf(mBaiduMap.getMapStatus().bound.northeast.latitude),
					String.valueOf(mBaiduMap.getMapStatus().bound.southwest.longitude),
					String.valueOf(mBaiduMap.getMapStatus().bound.southwest.latitude));
			return _list;
		}

		// Follow-up for screen points: clears the map overlays and loads the new list, then adds
		// groups using the same checkbox and dialog flags as the route follow-up. Unlike that one,
		// it does not check p_result for null.
		public void _callback(String param) {
			List<MapPoint> temList = (List<MapPoint>) p_result;
			overlayTypeManager.removeFromMap();
			overlayTypeManager.setData(temList);
			
			// 从附近网点进入时，显示B3并移动到传入的位置
			if (getIntent().getBooleanExtra("isFjwd", false)) { 
				overlayTypeManager.addToMapByType("B3");
				String lat = StringUtil.removeNull(getIntent().getStringExtra("f_lat"));
				String lng = StringUtil.removeNull(getIntent().getStringExtra("f_lng"));
				if(!isFjwdMoved && !lat.equals("") && !lng.equals("")){
					isFjwdMoved = true;
					LatLng ll = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)); 
					MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll); 
					mBaiduMap.animateMapStatus(u);
				} 
			}
			
			if (map_roadinfo_checkbox.isChecked()) {
				overlayTypeManager.addToMapByType("A");
			}
			if (MyDialog.ssbool) {
				overlayTypeManager.addToMapByType("B");
			}
			if (MyDialog.kpbool) {
				overlayTypeManager.addToMapByType("C");
			}
			isInitClusterControler = true;
			isDisplayOverlay = true;
		}
	};

	/* 覆盖物完整点信息获取 */
	private Object OverlayInfo = new Object() {
		// Work step for details: with an empty param it joins the ids of the manager's selected
		// points with commas (ids 5 and 9 give "5,9"), otherwise it uses param as the id string as
		// is. The request also carries the current OverlayType.
		public List<?> call(String param) {
			String idString = "";
			if (StringUtil.removeNull(param).equals("")) {
				for (int i = 0; i < overlayTypeManager.getSelectedMapPointsList().size(); i++) {
					idString += overlayTypeManager.getSelectedMapPointsList().get(i).getId() + ",";
				}
				if(overlayTypeManager.getSelectedMapPointsList().size()>0){
					idString = idString.substring(0, idString.length() - 1);// 去除最后一个逗号
				}
				
			} else {
				idString = param;
			}
			return getService().getGslkByid(idString, OverlayType);
		}

		// Follow-up for details: builds a listener that opens the snapshot popup with a picture
		// and distance and speaks text through the TTS helper.
		public void _callback(String param) {
			OverlayTypeAAdapter.OverlayTypeAListener mOverlayTypeAListener = new OverlayTypeAAdapter.OverlayTypeAListener() {
				@Override
				public void onSnapCheckedListener(String url, String distance) {
					showPopupWindow(url, distance);
				}

				@Override
				public void onSnapCancleListener() {
				}

				@Override
				public void speekListener(String text) {
					mCustomTTS.speek(text);
				}
			};
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters: views must be looked up before initInfo sets the pager margin, the
		// map must exist before location, listeners and the search view use it, and
		// addSearchPointView needs routePlanOverlay from initMap. addSearchPointView also starts
		// the first screen point load.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_roadinfo);
		initViews();
		initInfo();
		initMap();
		getLocation();
		bindListener();
		addSearchPointView();
		setFwwd();
	}


	/**
	 * When the screen is opened with isFjwd, goes straight to detail mode for type B3: the menu is
	 * hidden, screen reloads stop, and the details for the passed f_id are requested.
	 */
	private void setFwwd() {
		if(getIntent().getBooleanExtra("isFjwd", false)){
			String f_id = StringUtil.removeNull(getIntent().getStringExtra("f_id"));
			OverlayType = "B3";
			isUpdateData=false;
			map_change_menu_layout.setVisibility(View.GONE);
			// 显示时，先加载到overlay_info_viewpager然后获取详情
			isDisplayOverlayInfo = true;
			new MyAsyncTask(OverlayInfo, "call", "_callback", f_id).execute();
		}
	}


	@SuppressLint("InflateParams")
	private void initViews() {
		title_back_img = (ImageView) findViewById(R.id.title_back_img);
		title_text = (TextView) findViewById(R.id.title_text);
		// map
		map_search_layout = (FrameLayout) findViewById(R.id.map_search_layout);
		overlay_info_viewpager = (ViewPager) findViewById(R.id.overlay_info_viewpager);
		map_info_layout = (RelativeLayout) findViewById(R.id.map_info_layout);
		map_change_menu_layout = (LinearLayout) findViewById(R.id.map_change_menu_layout);
		map_change_menu_expressway = findViewById(R.id.map_change_menu_expressway);
		map_change_menu_paystation = findViewById(R.id.map_change_menu_paystation);
		map_location_img = (ImageView) findViewById(R.id.map_location_img);
		map_roadinfo_checkbox = (CheckBox) findViewById(R.id.map_roadinfo_checkbox);
		map_infrastructure_checkbox = (CheckBox) findViewById(R.id.map_infrastructure_checkbox);
		map_snap_checkbox = (CheckBox) findViewById(R.id.map_snap_checkbox);
		map_fact_checkbox = (CheckBox) findViewById(R.id.map_fact_checkbox);
		map_layer_checkbox = (ImageView) findViewById(R.id.map_layer_checkbox);
		map_zoom_in = findViewById(R.id.map_zoom_in);
		map_zoom_out = findViewById(R.id.map_zoom_out);
		mMapView = (MapView) findViewById(R.id.bmapView);

		// mapSearch
		LayoutInflater inflator = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		map_search_change_layout = (LinearLayout) findViewById(R.id.map_search_change_layout);
		map_search_select_road = findViewById(R.id.map_search_select_road);
		map_search_select_point = findViewById(R.id.map_search_select_point);
		// point
		map_search_point_view = inflator.inflate(R.layout.view_new_map_search_point, null);
		map_search_road_view = inflator.inflate(R.layout.view_new_map_search_road, null);
		map_search_point_text = (TextView) map_search_point_view.findViewById(R.id.map_search_point_text);
		// road
		map_search_direction_img = (ImageView) map_search_road_view.findViewById(R.id.map_search_direction_img);
		map_search_road_start_text = (TextView) map_search_road_view.findViewById(R.id.map_search_road_start_text);
		map_search_road_end_text = (TextView) map_search_road_view.findViewById(R.id.map_search_road_end_text);
	}

	private void bindListener() {
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		/**
		 * 点击定位按钮，下次定位回调时移动到当前位置
		 */
		map_location_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Does not move the map itself; the location listener recenters on the next fix,
				// which arrives within about a second with the scan interval set in getLocation.
				isFirstLoc = true;
			}
		});
		/**
		 * 左下角放大地图
		 */
		map_zoom_in.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomIn());
			}
		});
		/**
		 * 左下角缩小地图
		 */
		map_zoom_out.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomOut());
			}
		});
		/**
		 * 切换图层按钮
		 */
		map_layer_checkbox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				/*
				 * 改为图片，不再使用地图自带图层
				 */
				MyDialog dialog = new MyDialog(RoadinfoActivity.this, getWindowManager(), overlayTypeManager);
				// The dialog is placed just below the layer button, at the button's y position
				// plus its height.
				int h = (int) (map_layer_checkbox.getY() + map_layer_checkbox.getHeight());
				dialog.showDialog(R.layout.view_layer_switch, 0, h);
				// The button shows the closed icon while the dialog is open and is restored in the
				// dismiss listener.
				map_layer_checkbox.setImageResource(R.drawable.layerswitchclose);
				// 关闭图片显示
				dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						map_layer_checkbox.setImageResource(R.drawable.layerswitch);
					}
				});
			}
		});
		/**
		 * 地图叠加，选择概览
		 */
		map_roadinfo_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Before the first overlay load finishes, toggles only change the checkbox state;
				// the load callbacks read the type A checkbox when they add groups.
				if (isDisplayOverlay) {
					if (isChecked) {
						overlayTypeManager.addToMapByType("A");
					} else {
						overlayTypeManager.removeFromMapByType("A");
					}
				}
			}
		});
		/**
		 * 地图叠加，选择基础设施
		 */
		map_infrastructure_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The screen and route callbacks decide on group B from MyDialog's flag, not from
				// this checkbox; this listener acts only once overlays are displayed.
				if (isDisplayOverlay) {
					if (isChecked) {
						overlayTypeManager.addToMapByType("B");
					} else {
						overlayTypeManager.removeFromMapByType("B");
					}
				}
			}
		});

		/**
		 * 地图叠加，选择移动快拍快拍按钮监听器
		 */
		map_snap_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isDisplayOverlay) {
					if (isChecked) {
						overlayTypeManager.addToMapByType("C");
					} else {
						overlayTypeManager.removeFromMapByType("C");
					}
				}
			}
		});

		/**
		 * 点击四实数据图标点击监听器
		 */
		map_fact_checkbox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(RoadinfoActivity.this, FactActivity.class);
				startActivity(intent);
			}
		});

		/**
		 * 点击搜地点
		 */
		map_search_select_point.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addSearchPointView();
			}
		});
		/**
		 * 点击找路线
		 */
		map_search_select_road.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addSearchRoadView();
			}
		});
		/**
		 * 切换高速路况界面事件
		 */
		map_change_menu_expressway.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(RoadinfoActivity.this, MapLkActivity.class);
				// Gathers all five type A lists in order A1 to A5 into one list, passed as JSON
				// under "AList".
				List<MapPoint> AList = new ArrayList<MapPoint>();
				AList.addAll(overlayTypeManager.getA1List());
				AList.addAll(overlayTypeManager.getA2List());
				AList.addAll(overlayTypeManager.getA3List());
				AList.addAll(overlayTypeManager.getA4List());
				AList.addAll(overlayTypeManager.getA5List());
				intent.putExtra("AList", gson.toJson(AList));
				startActivity(intent);
			}
		});

		/**
		 * 切换收费站界面事件
		 */
		map_change_menu_paystation.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the B1 list is passed, as JSON under "B1List", with "target" set to
				// "mapStation".
				String json = gson.toJson(overlayTypeManager.getB1List());
				Intent intent = new Intent(RoadinfoActivity.this, StationActivity.class);
				intent.putExtra("B1List", json);
				intent.putExtra("target", "mapStation");
				startActivity(intent);
			}
		});
		/**
		 * mapSearch，点击选择地点监听器
		 */
		map_search_point_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(RoadinfoActivity.this, MapSearchActivity.class);
				// The tag is stored before the search screen opens so the pick event it posts back
				// can be told apart from the route start and end picks.
				messageTag = 680;
				intent.putExtra("SearchType", messageTag);
				startActivity(intent);
			}
		});
		/**
		 * mapSearche，点击选择路线起点监听器
		 */
		map_search_road_start_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(RoadinfoActivity.this, MapSearchActivity.class);
				messageTag = 681;
				intent.putExtra("SearchType", messageTag);
				startActivity(intent);
			}
		});
		/**
		 * mapSearche，点击选择路线终点监听器
		 */
		map_search_road_end_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(RoadinfoActivity.this, MapSearchActivity.class);
				messageTag = 682;
				intent.putExtra("SearchType", messageTag);
				startActivity(intent);
			}
		});
		/**
		 * 下方导航ViewPager监听
		 */
		overlay_info_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// 地图移动到选中点
				MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(overlayTypeManager.getSelectedLatLng(position));
				mBaiduMap.animateMapStatus(u);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	private void initMap() {
		mBaiduMap = mMapView.getMap();
		mBaiduMap.setTrafficEnabled(true);// 打开路况图层
		mMapView.showZoomControls(false);// 隐藏百度地图自带缩放视图
		mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);// 地图模式 卫星图:MAP_TYPE_SATELLITE
		// 默认合肥 31.850483, 117.139166
		cenpt = new LatLng(31.850483, 117.139166);
		// 定义地图状态
		mMapStatus = new MapStatus.Builder().target(cenpt).zoom(12).build();
		// 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
		mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
		// 改变地图状态
		mBaiduMap.setMapStatus(mMapStatusUpdate);
		// 路线绘制
		routePlanOverlay = new DrivingRouteOverlay(mBaiduMap);
		overlayTypeManager.init(mBaiduMap);
		
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				// Markers without a "type" extra, such as the search markers, are ignored but the
				// click is still consumed.
				if (marker.getExtraInfo() != null && marker.getExtraInfo().getString("type") != null) {
					// 单字母类型为聚合点，点击后放大地图
					if (marker.getExtraInfo().getString("type").length() == 1) {
						// Cluster zoom: next ends as the last entry of levels below the marker's
						// level, or levels[0] - 1 if none is below. With levels {12}, a level of
						// 15 gives zoom 12, and a level of 12 or less gives zoom 11.
						int next = 0;
						int now = marker.getExtraInfo().getInt("level");
						for (int i = 0; i < levels.length; i++) {
							if (now > levels[i]) {
								next = levels[i];
							}
						}
						if (next == 0) {
							next = levels[0] - 1;
						}
						MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(
								new LatLng(marker.getExtraInfo().getDouble("lat"), marker.getExtraInfo().getDouble(
										"lng")), next);
					
						mBaiduMap.animateMapStatus(u);
	
						return true;
					}
					// A tap on a single point enters detail mode: screen reloads stop so map moves
					// during the detail view do not replace the data behind the cards.
					isUpdateData = false;
					map_change_menu_layout.setVisibility(View.GONE);
					// 显示时，先加载到overlay_info_viewpager然后获取详情
					isDisplayOverlayInfo = true;
					scollerPosition = marker.getExtraInfo().getInt("index");
					selectedIdString = marker.getExtraInfo().getString("id");
					overlayTypeManager.setSelectedMarker(marker);
					// 判断是否是同一类型marker
					if (OverlayType.equals(marker.getExtraInfo().getString("type"))) {
						// 立即刷新
						overlay_info_viewpager.setCurrentItem(scollerPosition);
					}
					OverlayType = marker.getExtraInfo().getString("type");
					setWaitMsg("正在加载信息,请稍候...");
					showDialog(DIALOG1_KEY);
					// Run without a param, so the detail request uses the manager's selected
					// points set by setSelectedMarker above.
					new MyAsyncTask(OverlayInfo, "call", "_callback").execute();
				}
				return true;
			}
		});
		mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

			@Override
			public void onMapStatusChangeStart(MapStatus arg0) {
			}

			@Override
			public void onMapStatusChangeFinish(MapStatus arg0) {
				// Every finished pan or zoom in browsing mode reloads the points for the new
				// bounds, including moves started by code such as the first location fix.
				if (isUpdateData) {
					addScreenOverlay();
				}
			}

			@Override
			public void onMapStatusChange(MapStatus arg0) {
			}
		});
	}

	/**
	 * 得到定位信息，实例
	 */
	private void getLocation() {
		// A null marker keeps the map's default location icon; direction info is requested so the
		// icon can show heading.
		mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
		mCurrentMarker = null;
		// 地图初始化
		mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker));
		// 开启定位图层
		mBaiduMap.setMyLocationEnabled(true);
		// 定位初始化
		mLocClient = new LocationClient(this);
		mLocClient.registerLocationListener(myListener);
		LocationClientOption option = new LocationClientOption();
		option.setAddrType("all");// 返回的定位结果包含地址信息
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll");// 设置坐标类型
		// A fix is requested every 1000 ms; each fix updates the location layer and the stored
		// location used as the default route start.
		option.setScanSpan(1000);
		option.setNeedDeviceDirect(true);
		mLocClient.setLocOption(option);
		mLocClient.start();
	}

	@SuppressLint("InflateParams")
	private void initInfo() {
		title_text.setText("路况地图");
		// point
		pointMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_point_loc_my);
		// road
		roadStartMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_point_loc_start);
		roadEndMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_point_loc_end);
		// eventbus
		EventBus.getDefault().register(this);
		// overlay_info_viewpager
		overlay_info_viewpager.setPageMargin(DensityUtil.dip2px(this, 8));
		// popupwindow
		LayoutInflater inflator = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		popImageView = (ImageView) inflator.inflate(R.layout.map_popwindow_img, null);
		snap_popupwindow_layout = (FrameLayout) inflator.inflate(R.layout.view_snap_popupwindow, null);
		snap_popupwindow_img = (ImageView) snap_popupwindow_layout.findViewById(R.id.snap_popshape_img);
		snap_popshape_text = (TextView) snap_popupwindow_layout.findViewById(R.id.snap_popshape_text);
		// Outside touch and a transparent background let a tap outside close the popup.
		mPopupWindow = new PopupWindow(snap_popupwindow_layout, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// 语音监听，初始化
		mCustomTTS = new CustomTTS(this);
	}

	/**
	 * 地点搜索
	 */
	private void addSearchPointView() {
		// Switches to place search: removes the route markers and route overlay, clears details,
		// reloads the screen points and shows the menu. isDisplayOverlay stays false until the
		// reload callback sets it.
		map_search_layout.removeAllViews();
		map_search_layout.addView(map_search_point_view);
		if (roadStartMarker != null)
			roadStartMarker.remove();
		if (roadEndMarker != null)
			roadEndMarker.remove();
		map_search_point_text.setText("搜地点、找路线");
		overlayTypeManager.removeFromMap();
		clearOverlayInfo();
		isDisplayOverlay = false;
		routePlanOverlay.removeFromMap();
		map_change_menu_layout.setVisibility(View.VISIBLE);
		addScreenOverlay();
		mapSearchIsPoint = true;
		map_search_change_layout.setBackgroundResource(R.drawable.map_search_change_point);
		isInitClusterControler = false;
	}

	/**
	 * 找路线搜索
	 */
	private void addSearchRoadView() {
		// Switches to route search: removes the place marker, clears details and the menu state,
		// but does not reload points right away; because clearOverlayInfo sets isUpdateData back
		// to true, the next finished map move reloads them.
		map_search_layout.removeAllViews();
		map_search_layout.addView(map_search_road_view);
		if (pointMarker != null)
			pointMarker.remove();
		map_search_road_start_text.setText("我的位置");
		map_search_road_end_text.setText("");
		overlayTypeManager.removeFromMap();
		clearOverlayInfo();
		isDisplayOverlay = false;
		map_change_menu_layout.setVisibility(View.VISIBLE);
		mapSearchIsPoint = false;
		map_search_change_layout.setBackgroundResource(R.drawable.map_search_change_road);
		isInitClusterControler = false;
	}

	/**
	 * 弹窗显示快拍图片及与事发点的距离
	 * 
	 * @param url
	 * @param distance
	 */
	private void showPopupWindow(String url, String distance) {
		// With a null or empty distance the text from the previous popup is kept.
		if (distance != null && distance.length() > 0) {
			snap_popshape_text.setText("快拍摄像头离事发点的距离" + distance + "公里");
		}
		// Picasso loads the picture asynchronously, so the popup may appear before the image fills
		// in.
		Picasso.with(this).load(url).into(snap_popupwindow_img);
		mPopupWindow.showAtLocation(mMapView, Gravity.CENTER, 0, 0);
	}

	/**
	 * 屏幕显示覆盖物
	 */
	private void addScreenOverlay() {
		new MyAsyncTask(OverlayScreenDisplay, "call", "_callback").execute();
	}

	/**
	 * 路线显示覆盖物
	 */
	private void addLineOverlay() {
		setWaitMsg("正在加载信息,请稍候...");
		showDialog(DIALOG1_KEY);
		new MyAsyncTask(OverlayLineDisplay, "test", "_test").execute();
	}

	/**
	 * 清除覆盖物显示
	 */
	private void clearOverlayInfo() {
		// Returns to browsing mode: removes the detail cards and adapter, shrinks the info area to
		// 32 dp and hides any map info window.
		isDisplayOverlayInfo = false;
		isUpdateData = true;
		overlay_info_viewpager.removeAllViews();
		overlay_info_viewpager.setAdapter(null);
		map_info_layout.getLayoutParams().height = DensityUtil.dip2px(this, 32);
		mBaiduMap.hideInfoWindow();
	}

	@Override
	protected void onDestroy() {
		// 关闭定位图层
		mLocClient.stop();
		mBaiduMap.setMyLocationEnabled(false);
		mMapView.onDestroy();
		mMapView = null;
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The map view must follow the activity's resume and pause so it can start and stop its
		// rendering.
		mMapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/*
	 * EVENTBUS
	 */
	public void onEvent(MyEvent me) {
		// Tag -2 and the -1 "no search started" state are ignored; otherwise only an event whose
		// tag equals messageTag is handled, so a stale pick from another search screen does
		// nothing.
		if (me.getMessageTag() == -2) {

		} else if (messageTag == -1) {

		} else if (me.getMessageTag() == messageTag) {
			switch (me.getMessageTag()) {
			case 680:
				// 点位显示
				PoiInfo temBean = (PoiInfo) me.getEventObject();
				map_search_point_text.setText(temBean.name);
				if (pointMarker != null)
					pointMarker.remove();
				OverlayOptions options = new MarkerOptions().position(temBean.location).icon(pointMarkerIcon)
						.draggable(false);
				MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(temBean.location);
				mBaiduMap.animateMapStatus(u);
				pointMarker = (Marker) mBaiduMap.addOverlay(options);
				pointMarker.setTitle(temBean.name);
				pointPoiInfo = temBean;
				getMyApplication().setPointPoiInfo(pointPoiInfo);
				break;
			case 681:
				// 路线起点显示
				PoiInfo temBean_RS = (PoiInfo) me.getEventObject();
				map_search_road_start_text.setText(temBean_RS.name);
				if (roadStartMarker != null)
					roadStartMarker.remove();
				OverlayOptions options_RS = new MarkerOptions().position(temBean_RS.location)
						.icon(roadStartMarkerIcon).draggable(false);
				MapStatusUpdate u_RS = MapStatusUpdateFactory.newLatLng(temBean_RS.location);
				mBaiduMap.animateMapStatus(u_RS);
				roadStartMarker = (Marker) mBaiduMap.addOverlay(options_RS);
				roadStartMarker.setTitle(temBean_RS.name);
				roadStartPoiInfo = temBean_RS;
				getMyApplication().setRoadStartPoiInfo(roadStartPoiInfo);
				break;
			case 682:
				// 路线终点显示
				PoiInfo temBean_RE = (PoiInfo) me.getEventObject();
				map_search_road_end_text.setText(temBean_RE.name);
				if (roadEndMarker != null)
					roadEndMarker.remove();
				OverlayOptions options_RE = new MarkerOptions().position(temBean_RE.location).icon(roadEndMarkerIcon)
						.draggable(false);
				MapStatusUpdate u_RE = MapStatusUpdateFactory.newLatLng(temBean_RE.location);
				mBaiduMap.animateMapStatus(u_RE);
				roadEndMarker = (Marker) mBaiduMap.addOverlay(options_RE);
				roadEndMarker.setTitle(temBean_RE.name);
				roadEndPoiInfo = temBean_RE;
				getMyApplication().setRoadEndPoiInfo(roadEndPoiInfo);
				// If no start was picked but a location fix has been stored, the current position
				// is used as the start under the name "我的位置".
				if (getMyApplication().getRoadStartPoiInfo() == null&&getMyApplication().getMyLocationData()!=null) {
					PoiInfo starttemBean = new PoiInfo();
					starttemBean.name ="我的位置";
					starttemBean.location = new LatLng(getMyApplication().getMyLocationData().latitude, getMyApplication()
					.getMyLocationData().longitude);
					getMyApplication().setRoadStartPoiInfo(starttemBean);
				}
				// Once both ends are known the route plan screen opens and messageTag becomes 686,
				// so the next matching event is the planned route line.
				if (getMyApplication().getRoadStartPoiInfo() != null && getMyApplication().getRoadEndPoiInfo() != null) {
					Intent mIntent = new Intent(RoadinfoActivity.this, RoutePlanActivity.class);
					messageTag = 686;
					startActivity(mIntent);
				}
				break;
			case 686:
				// 路线规划
				clearOverlayInfo();
				DrivingRouteLine temBean_D = (DrivingRouteLine) me.getEventObject();
				if (temBean_D == null) {
					LogUtil.e(this, "DrivingBean is null");
				}
				mDrivingRouteLine = temBean_D;
				routePlanOverlay.removeFromMap();// 清除已显示
				routePlanOverlay.setData(temBean_D);
				routePlanOverlay.addToMap();
				routePlanOverlay.zoomToSpan();
				addLineOverlay();
				break;
			}
		}
	}

	public class MyLocationListenner implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// map view 销毁后不在处理新接收的位置
			if (location == null || mMapView == null)
				return;
			int locType = location.getLocType();
			// Only GPS, network, offline and cached fix types are used; any other result code
			// leaves the map and stored location unchanged.
			if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
					&& locType != BDLocation.TypeOffLineLocation
					&& locType != BDLocation.TypeOffLineLocationNetworkFail && locType != BDLocation.TypeCacheLocation) {
				return;
			}

			MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
					// 此处设置开发者获取到的方向信息，顺时针0-360
					.direction(location.getDirection()).latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			mBaiduMap.setMyLocationData(locData);
			// The city and location are kept in the application object; the route end handler
			// reads the location there as the default start.
			getMyApplication().setLocalCity(location.getCity());
			getMyApplication().setMyLocationData(locData);
			// Set true at start and by the location button, so the map recenters and reloads the
			// screen points once, not on every fix.
			if (isFirstLoc) {
				isFirstLoc = false;
				LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
				MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
				mBaiduMap.animateMapStatus(u);
				addScreenOverlay();
			}
		}

		public void onReceivePoi(BDLocation poiLocation) {
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 ignores auto-repeat from a held key. While details are shown, back
		// closes them instead of leaving the activity. Otherwise back gets the default handling's
		// result; in all other cases false is returned.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (isDisplayOverlayInfo) {
				clearOverlayInfo();
				// The menu hidden when details opened is shown again, and false is returned, so
				// the activity stays open.
				map_change_menu_layout.setVisibility(View.VISIBLE);
			} else {
				return super.onKeyDown(keyCode, event);
			}
		}
		return false;
	}

}
