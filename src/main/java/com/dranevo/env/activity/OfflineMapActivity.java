/*
 * Lets the user browse cities for Baidu offline maps and download, pause, resume, redownload or
 * delete them. initOther builds two views. One is a city list made of a "current city" pair, then
 * the hot cities, then the full city list. The other is a manager list that splits update records
 * into in-progress and finished sections; a radio group switches between the two lists. Tapping a
 * city stores its id in ScityId and opens a full-screen popup whose action button is rebound for
 * that city's state. Each popup action except cancel then calls refreshData, which rebuilds
 * statusMap and managerList; SDK state callbacks go through refreshData2 instead.
 */
package com.dranevo.env.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.offline.MKOLSearchRecord;
import com.baidu.mapapi.map.offline.MKOLUpdateElement;
import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.baidu.mapapi.map.offline.MKOfflineMapListener;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.adapter.OfflineTypeAdapter;
import com.dranevo.env.adapter.OfflineTypeManagerAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.custom.CustomOfflineManager;
import com.dranevo.env.custom.CustomOfflineType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfflineMapActivity extends BaseActivity{
	
	private ExpandableListView offline_map_expandableListView;
	private ListView offline_manager_ListView;
	private TextView title_text;
	private ImageView title_back_img;
	private View title_flag;
	
	private	RadioGroup offline_rg;
	
	/**
	 * Offline map handle, created and initialised in initOther and released in onDestroy.
	 */
	private MKOfflineMap mMKOfflineMap;
	private OfflineTypeAdapter mOfflineTypeAdapter;
	
	private OfflineTypeManagerAdapter mOfflineTypeManagerAdapter;
	
	private List<CustomOfflineType> mList = new ArrayList<CustomOfflineType>();
	/**
	 * Update records keyed by city name, cleared and rebuilt on every refresh; a later record with
	 * the same name overwrites an earlier one.
	 */
	private Map<String, MKOLUpdateElement> statusMap =new HashMap<String, MKOLUpdateElement>();
	private List<com.dranevo.env.custom.CustomOfflineType> hostList = new ArrayList<com.dranevo.env.custom.CustomOfflineType>();
	private List<com.dranevo.env.custom.CustomOfflineType> normalList = new ArrayList<com.dranevo.env.custom.CustomOfflineType>();
	private List<com.dranevo.env.custom.CustomOfflineType> nowList = new ArrayList<com.dranevo.env.custom.CustomOfflineType>();
	
	/**
	 * Last result of getAllUpdateInfo, replaced with an empty list when the SDK returns null.
	 */
	private ArrayList<MKOLUpdateElement> statusList = new ArrayList<MKOLUpdateElement>();
	
	/**
	 * Shared with the manager adapter; it is cleared and refilled in place rather than reassigned,
	 * and the adapter is then notified.
	 */
	private List<CustomOfflineManager> managerList = new ArrayList<CustomOfflineManager>();
	
	/**
	 * City id of the last tap. The popup handlers read it when clicked, not when bound.
	 */
	private int ScityId ;
	private int Stype ;
	private String ScityName ;
	
	private View pop_view; 
	private PopupWindow pop; 
	private Button pop_offline_action; 
	private Button pop_offline_delete; 
	private Button pop_offline_cancle;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_offline_map);
		initView();
		initOther();
		initPop();
	}
	
	private void initView() {
		title_text = (TextView)findViewById(R.id.title_text);
		title_back_img = (ImageView)findViewById(R.id.title_back_img);
		offline_map_expandableListView = (ExpandableListView)findViewById(R.id.offline_map_expandableListView);
		offline_manager_ListView = (ListView)findViewById(R.id.offline_manager_ListView);
		title_flag = findViewById(R.id.title_flag);
		offline_rg = (RadioGroup)findViewById(R.id.offline_rg);
		
		title_text.setText("离线地图");
		title_back_img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	private void initOther() {
		mMKOfflineMap = new MKOfflineMap();
		// State callbacks refresh both lists; type 0 also invalidates the manager adapter so its
		// rows are redrawn.
		mMKOfflineMap.init( new MKOfflineMapListener() {

			@Override
			public void onGetOfflineMapState(int type, int stats) {
				refreshData2(type, stats);
				if(type==0){
					mOfflineTypeManagerAdapter.notifyDataSetInvalidated();
				}
			}
		});
		
		hostList.clear();
		ArrayList<MKOLSearchRecord> temHostList = mMKOfflineMap.getHotCityList();
		for(int i=0;i<temHostList.size();i++){
			CustomOfflineType temBean = new CustomOfflineType();
			// Only the first hot city carries the "热门城市" header and the first flag; the rest are
			// plain rows.
			if(i==0){
				temBean.setFirst(true);
				temBean.setmKOLSearchRecord(temHostList.get(i));
				temBean.setTitleString("热门城市");
				temBean.setType(temHostList.get(i).cityType);
			}else{
				temBean.setmKOLSearchRecord(temHostList.get(i));
				temBean.setType(temHostList.get(i).cityType);
			}
			hostList.add(temBean);
		}
		
		normalList.clear();
		ArrayList<MKOLSearchRecord> temNormalList = mMKOfflineMap.getOfflineCityList();
		for(int i=0;i<temNormalList.size();i++){
			CustomOfflineType temBean = new CustomOfflineType();
			// The "全国" header goes on the first entry only if its cityType is not 1; otherwise
			// that section gets no header.
			if(i==0&&temNormalList.get(i).cityType!=1){
				temBean.setFirst(true);
				temBean.setmKOLSearchRecord(temNormalList.get(i));
				temBean.setTitleString("全国");
				temBean.setType(temNormalList.get(i).cityType);
			}else{
				temBean.setmKOLSearchRecord(temNormalList.get(i));
				temBean.setType(temNormalList.get(i).cityType);
			}
			normalList.add(temBean);
		}
		
		nowList.clear();
		for(int i=0;i<temNormalList.size();i++){
			CustomOfflineType temBean0 = new CustomOfflineType();
			CustomOfflineType temBean1 = new CustomOfflineType();
			// Only the entry named 安徽省 is used. Its first child city becomes the "当前城市" header
			// row, followed by the province itself. If no entry has that name, nowList stays
			// empty.
			if(temNormalList.get(i).cityName.equals("安徽省")){
				temBean1.setmKOLSearchRecord(temNormalList.get(i));
				temBean1.setType(temNormalList.get(i).cityType);
				
				temBean0.setmKOLSearchRecord(temBean1.getmKOLSearchRecord().childCities.get(0));
				temBean0.setFirst(true);
				temBean0.setTitleString("当前城市");
				temBean0.setType(temBean1.getmKOLSearchRecord().childCities.get(0).cityType);
				
				nowList.add(temBean0);
				nowList.add(temBean1);
				
			}
		}
		
		statusMap.clear();
		statusList = mMKOfflineMap.getAllUpdateInfo();
		// getAllUpdateInfo can return null, for example when nothing has been downloaded; this
		// falls back to an empty list.
		if(statusList!=null){
			for(int i=0;i<statusList.size();i++){
				statusMap.put(statusList.get(i).cityName, statusList.get(i));
			}
		}else{
			statusList=new ArrayList<MKOLUpdateElement>();
		}
		
		// The order sets the order of the sections on screen: current city, hot cities, then all
		// cities.
		mList.addAll(nowList);
		mList.addAll(hostList);
		mList.addAll(normalList);
		
		mOfflineTypeAdapter = new OfflineTypeAdapter(mList,this,statusMap);
		mOfflineTypeAdapter.setOfflineTypeAdapterListener(new OfflineTypeAdapter.OfflineTypeAdapterListener() {
			
			@Override
			public void onProvinceClick(int position) {
				ProvinceClick(position);
			}
			
			@Override
			public void onCityClick(int cityId, int type) {
				CityClick(cityId, type);
			}
		});
		offline_map_expandableListView.setAdapter(mOfflineTypeAdapter);
		offline_map_expandableListView.setGroupIndicator(null);
		offline_map_expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			
			@Override
			public void onGroupExpand(int groupPosition) {
				// Collapses every group other than the one just opened, so at most one group stays
				// expanded.
				for (int i = 0; i < mOfflineTypeAdapter.getGroupCount(); i++){
	                if (groupPosition != i && offline_map_expandableListView.isGroupExpanded(groupPosition)) {
	                    offline_map_expandableListView.collapseGroup(i);
	                }
	            }
			}
		});
		offline_map_expandableListView.setDivider(null);
		offline_map_expandableListView.setChildDivider(null);
		
		// managerList is filled before the manager adapter is created, so the adapter starts with
		// the current records.
		initManagerDate();
		mOfflineTypeManagerAdapter = new OfflineTypeManagerAdapter(this, managerList);
		mOfflineTypeManagerAdapter.setOfflineTypeAdapterListener(new OfflineTypeManagerAdapter.OfflineTypeAdapterListener() {
			
			@Override
			public void onCityClick(int cityId, int type) {
				CityClick(cityId, type);
			}

			@Override
			public void onFinashLoad(int position) {
				// When the adapter reports a finished load, both lists are rebuilt from the SDK.
				refreshData();
			}
		});
		offline_manager_ListView.setAdapter(mOfflineTypeManagerAdapter);
		offline_manager_ListView.setDivider(null);
		
		offline_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Switching tabs only swaps visibility; both tabs refresh so the shown list
				// matches the SDK's current records.
				switch (checkedId) {
				case R.id.xiazaiguanli_rb:
					offline_manager_ListView.setVisibility(View.VISIBLE);
					offline_map_expandableListView.setVisibility(View.GONE);
					refreshData();
					break;
				case R.id.chengshiliebiao_rb:
					offline_manager_ListView.setVisibility(View.GONE);
					offline_map_expandableListView.setVisibility(View.VISIBLE);
					refreshData();
					break;
				}
			}
		});
	}
	
	/**
	 * 省份点击
	 * @param position
	 */
	private void ProvinceClick(int position) {
		if (offline_map_expandableListView.isGroupExpanded(position)){
			offline_map_expandableListView.collapseGroup(position);
	    }else{
	    	offline_map_expandableListView.expandGroup(position);
	    }
	}
	
	/**
	 * 城市点击
	 * @param cityId
	 * @param type
	 */
	private void CityClick(int cityId, int type) {
		ScityId = cityId;
		Stype = type;
		// The state picks the action. 0 downloads, 1 and 2 pause, 3 resumes, and 4 removes the
		// data and starts again. Any other value keeps the label and listener from the previous
		// tap, but the popup is still shown.
		switch (type) {
		case 0:
			pop_offline_action.setText("下载");
			pop_offline_action.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mMKOfflineMap.start(ScityId);
					pop.dismiss();
					refreshData();
				}
			});
			break;
		case 1:
			pop_offline_action.setText("暂停");
			pop_offline_action.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					 mMKOfflineMap.pause(ScityId);
					 pop.dismiss();
					 refreshData();
				}
			});
			break;
		case 2:
			pop_offline_action.setText("暂停");
			pop_offline_action.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mMKOfflineMap.pause(ScityId);
					pop.dismiss();
					refreshData();
				}
			});
			break;
		case 3:
			pop_offline_action.setText("继续下载");
			pop_offline_action.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mMKOfflineMap.start(ScityId);
					pop.dismiss();
					refreshData();
				}
			});
			break;
		case 4:
			pop_offline_action.setText("重新下载");
			pop_offline_action.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Removing before starting makes the download begin anew rather than from the
					// existing data.
					mMKOfflineMap.remove(ScityId);
					mMKOfflineMap.start(ScityId);
					pop.dismiss();
					refreshData();
				}
			});
			break;
		}
		// The popup is MATCH_PARENT both ways, so the title_flag anchor and the 0,0 offset place
		// it over the whole window.
		pop.showAtLocation(title_flag, Gravity.NO_GRAVITY, 0, 0);
	}
	
	/**
	 * 刷新UI
	 */
	private void refreshData(){
		// Rebuilds the status map and hands it to the city adapter before notifying it. The same
		// map object is cleared and refilled each time.
		statusMap.clear();
		statusList = mMKOfflineMap.getAllUpdateInfo();
		if(statusList!=null){
			for(int i=0;i<statusList.size();i++){
				statusMap.put(statusList.get(i).cityName, statusList.get(i));
			}
		}else{
			statusList=new ArrayList<MKOLUpdateElement>();
		}
		mOfflineTypeAdapter.setStatusMap(statusMap);
		mOfflineTypeAdapter.notifyDataSetChanged();
		
		// The manager list is rebuilt in place, then the adapter is both notified and invalidated
		// so all rows are redrawn.
		initManagerDate();
		mOfflineTypeManagerAdapter.notifyDataSetChanged();
		mOfflineTypeManagerAdapter.notifyDataSetInvalidated();
	}
	
	/**
	 * 刷新UI
	 * @param type
	 * @param state
	 */
	private void refreshData2(int type,int state){
		boolean isfinash =false;
		statusMap.clear();
		statusList = mMKOfflineMap.getAllUpdateInfo();
		if(statusList!=null){
			for(int i=0;i<statusList.size();i++){
				statusMap.put(statusList.get(i).cityName, statusList.get(i));
			}
		}else{
			statusList=new ArrayList<MKOLUpdateElement>();
		}
		mOfflineTypeAdapter.setStatusMap(statusMap);
		mOfflineTypeAdapter.notifyDataSetChanged();
		
		boolean isFirstDownloading=true,isFirstFinash=true;
		// If this returns null, managerList keeps its previous contents.
		ArrayList<MKOLUpdateElement> temList = mMKOfflineMap.getAllUpdateInfo();
		if(temList!=null){
			managerList.clear();
			ArrayList<CustomOfflineManager> temList1 = new ArrayList<CustomOfflineManager>();
			ArrayList<CustomOfflineManager> temList2 = new ArrayList<CustomOfflineManager>();
			for(int i=0;i<temList.size();i++){
				CustomOfflineManager temBeanManager = new CustomOfflineManager();
				MKOLUpdateElement temBean = temList.get(i);
				// A type-0 callback carries a city id in state. If that city's record reports
				// ratio 100, it is forced to status 4 so it lands in the finished section. For
				// example, state 1234 with a record whose cityID is 1234 and ratio is 100 moves to
				// "下载完成" and triggers the invalidate below.
				if(type==0&&state ==temBean.cityID){
					if(temBean.ratio==100){
						temBean.status=4;
						isfinash =true;
					}
				}
				// Statuses 1, 2 and 3 go to the downloading section, 4 to the finished section,
				// and any other status is left out. Only the first row of each section gets the
				// header flag and title.
				switch (temBean.status) {
				case 1:
					if(isFirstDownloading){
						temBeanManager.setFirst(true);
						isFirstDownloading=false;
						temBeanManager.setTitleString("正在下载");
					}
					temBeanManager.setBean(temBean);
					temList1.add(temBeanManager);
					break;
				case 2:
					if(isFirstDownloading){
						temBeanManager.setFirst(true);
						isFirstDownloading=false;
						temBeanManager.setTitleString("正在下载");
					}
					temBeanManager.setBean(temBean);
					temList1.add(temBeanManager);
					break;
				case 3:
					if(isFirstDownloading){
						temBeanManager.setFirst(true);
						isFirstDownloading=false;
						temBeanManager.setTitleString("正在下载");
					}
					temBeanManager.setBean(temBean);
					temList1.add(temBeanManager);
					break;
				case 4:
					if(isFirstFinash){
						temBeanManager.setFirst(true);
						isFirstFinash=false;
						temBeanManager.setTitleString("下载完成");
					}
					temBeanManager.setBean(temBean);
					temList2.add(temBeanManager);
					break;

				}
			}
			// Downloading rows always come before finished rows, whatever order the SDK returned
			// them in.
			managerList.addAll(temList1);
			managerList.addAll(temList2);
			mOfflineTypeManagerAdapter.notifyDataSetChanged();
			if(isfinash){
				mOfflineTypeManagerAdapter.notifyDataSetInvalidated();
			}
		}
	}
	
	/**
	 * 初始化PopupWindow
	 */
	@SuppressLint("InflateParams")
	private void initPop() {
		// Inflated with no parent. The delete and cancel listeners are bound once here, while the
		// action button is rebound on each CityClick.
		pop_view = getLayoutInflater().inflate(R.layout.view_pop_offline, null);
		pop_offline_action = (Button)pop_view.findViewById(R.id.pop_offline_action);
		pop_offline_delete = (Button)pop_view.findViewById(R.id.pop_offline_delete);
		pop_offline_cancle = (Button)pop_view.findViewById(R.id.pop_offline_cancle);
		pop_offline_delete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Delete uses whatever ScityId the last tap stored, then refreshes both lists.
				mMKOfflineMap.remove(ScityId);
				pop.dismiss();
				refreshData();
			}
		});
		pop_offline_cancle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				pop.dismiss();
			}
		});
		// The last argument makes the popup focusable, so it takes touch and back-key input until
		// dismissed.
		pop = new PopupWindow(pop_view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,true);
	}
	
	/**
	 * 初始化管理页面
	 */
	private void initManagerDate(){
		// Uses the same grouping as refreshData2, but without the forced completion, so records
		// appear exactly as the SDK reports them.
		boolean isFirstDownloading=true,isFirstFinash=true;
		ArrayList<MKOLUpdateElement> temList = mMKOfflineMap.getAllUpdateInfo();
		if(temList!=null){
			managerList.clear();
			ArrayList<CustomOfflineManager> temList1 = new ArrayList<CustomOfflineManager>();
			ArrayList<CustomOfflineManager> temList2 = new ArrayList<CustomOfflineManager>();
			for(int i=0;i<temList.size();i++){
				CustomOfflineManager temBeanManager = new CustomOfflineManager();
				MKOLUpdateElement temBean = temList.get(i);
				switch (temBean.status) {
				case 1:
					if(isFirstDownloading){
						temBeanManager.setFirst(true);
						isFirstDownloading=false;
						temBeanManager.setTitleString("正在下载");
					}
					temBeanManager.setBean(temBean);
					temList1.add(temBeanManager);
					break;
				case 2:
					if(isFirstDownloading){
						temBeanManager.setFirst(true);
						isFirstDownloading=false;
						temBeanManager.setTitleString("正在下载");
					}
					temBeanManager.setBean(temBean);
					temList1.add(temBeanManager);
					break;
				case 3:
					if(isFirstDownloading){
						temBeanManager.setFirst(true);
						isFirstDownloading=false;
						temBeanManager.setTitleString("正在下载");
					}
					temBeanManager.setBean(temBean);
					temList1.add(temBeanManager);
					break;
				case 4:
					if(isFirstFinash){
						temBeanManager.setFirst(true);
						isFirstFinash=false;
						temBeanManager.setTitleString("下载完成");
					}
					temBeanManager.setBean(temBean);
					temList2.add(temBeanManager);
					break;

				}
			}
			managerList.addAll(temList1);
			managerList.addAll(temList2);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The page name must match the one ended in onPause.
		MobclickAgent.onPageStart("lxdt");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("lxdt");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onDestroy() {
		// The offline map is released before the superclass teardown.
		mMKOfflineMap.destroy();
		super.onDestroy();
	}
	
}
