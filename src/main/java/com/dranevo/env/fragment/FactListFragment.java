/*
 * Shows a paged, pull-to-refresh list of FactSp3 items loaded from
 * RepositoryService.lkService.findRevelationList for tagGroupName, sortType, lng and lat.
 * Constructor values are kept in the arguments and read back in onCreate; onCreateView binds
 * plistview; onActivityCreated registers with EventBus, then builds the adapter and listeners.
 * Every load goes through getData, which uses the shared pageNo: page 1 replaces the list, later
 * pages append to it. Pull down, becoming visible, setData and an event with isZanUpdate each
 * restart at page 1, while pull up asks for the next page, and tapping a row opens
 * FactViewActivity.
 */
package com.dranevo.env.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;
import com.dranevo.env.activity.FactViewActivity;
import com.dranevo.env.adapter.FactListSp3Adapter;
import com.dranevo.env.bean.FactSp3;
import com.dranevo.env.bean.KVBean;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeEvent;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FactListFragment extends Fragment{
	@Bind(R.id.plistview)       PullToRefreshListView  plistview ;
	/**
	 * Passed to mAdapter in initView; getData changes this list in place and then calls
	 * notifyDataSetChanged.
	 */
	List<FactSp3>                           list        =   new ArrayList<>();
	FactListSp3Adapter                      mAdapter ;
	
	/**
	 * Page of the last request, starting at 1: pull up raises it before the request, and a failed
	 * response for a later page lowers it again.
	 */
	int pageNo = 1;
	int pageSize = 10;
	
	String sortType ="";
	/**
	 * Default tag group, kept by the KVBean constructor and by a no-argument instance created
	 * without arguments.
	 */
	String tagGroupName ="高速举报";

	/**
	 * Default coordinates, used only when neither a constructor nor the arguments supply others.
	 */
	double  lng=117.17;
	double  lat=32.1;
	 KVBean    kvBean;
	 int        mScreenHeight = 0;
	 int        mScreenWidth = 0;

	public FactListFragment() {
	}

	
	/**
	 * sortType comes from kvBean.key via removeNull. kvBean itself is not put in the arguments, so
	 * an instance recreated by the system has kvBean null.
	 */
	public FactListFragment(KVBean kvBean, double lng,double lat) {
		super();
		this.kvBean = kvBean;
		this.sortType = StringUtil.removeNull(this.kvBean.key);
		this.lng=lng;
		this.lat=lat;
		keepArguments();
	}

	public FactListFragment(String tagGroupName,String sortType, double lng,double lat) {
		super();
		this.tagGroupName = tagGroupName;
		this.sortType = sortType;
		this.lng=lng;
		this.lat=lat;
		keepArguments();
	}

	/**
	 * Keeps the constructor's values in the arguments. The system recreates the fragment with the
	 * empty constructor and these arguments, from which onCreate takes the values back.
	 */
	private void keepArguments() {
		Bundle args = new Bundle();
		args.putString("tagGroupName", tagGroupName);
		args.putString("sortType", sortType);
		args.putDouble("lng", lng);
		args.putDouble("lat", lat);
		setArguments(args);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, as with the empty constructor called directly, the field defaults
		// stay in use.
		if(getArguments()!=null){
			tagGroupName = getArguments().getString("tagGroupName");
			sortType = getArguments().getString("sortType");
			lng = getArguments().getDouble("lng");
			lat = getArguments().getDouble("lat");
		}
	}





	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.fragment_fact_list, null);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Unregistering first means a second onActivityCreated on the same instance does not
		// register it twice, which EventBus rejects.
		EventBus.getDefault().unregister(this);
		EventBus.getDefault().register(this);

		initView();
		bindListener();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * EventBus calls this on the main thread for each posted VlifeEvent; only events with
	 * isZanUpdate reload the list, from page 1.
	 */
	public void onEventMainThread(VlifeEvent event) {
		if(event.isZanUpdate){
			 pageNo = 1;
			getData();
		}
	}
	
	private void initView(){
		// Height and width are read in pixels, but only the width is passed on, to the adapter.
		Display display =    getActivity().getWindowManager().getDefaultDisplay();
		  mScreenHeight = display.getHeight();
	      mScreenWidth = display.getWidth();
		
		 // BOTH enables pull down, which triggers onPullDownToRefresh, and pull up, which triggers
		 // onPullUpToRefresh.
		 plistview.setMode(PullToRefreshBase.Mode.BOTH);
	     registerForContextMenu(plistview.getRefreshableView());
		 mAdapter = new FactListSp3Adapter(getActivity(), getActivity(), list, mScreenWidth,StringUtil.removeNull(sortType));
		 plistview.getRefreshableView().setAdapter(mAdapter);
	}
	
	private void bindListener(){
		  plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>(){
				@Override
				public void onPullDownToRefresh(
						PullToRefreshBase<ListView> refreshView) {
					pageNo = 1;
					getData();
				}
				
				@Override
				public void onPullUpToRefresh(
						PullToRefreshBase<ListView> refreshView) {
					pageNo++;
					getData();
				}
		  });
		  
		  plistview.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
              public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
				// Item positions in the inner list are one ahead of the indices in list: position
				// 1 opens list.get(0).
				FactSp3 obj = list.get(position-1);
                Intent intent = new Intent(getActivity(), FactViewActivity.class);
                intent.putExtra("factSp3", obj);
                startActivity(intent);
              }
		 });
		 
	}


	  @Override
	    public void setUserVisibleHint(boolean isVisibleToUser) {
	        super.setUserVisibleHint(isVisibleToUser);
	        // Each time the fragment becomes visible, it fetches page 1 again, which replaces the list.
	        if(isVisibleToUser){
	            pageNo = 1;
	            getData();
	        }
	    }
	
	
	public void setData(String sortType){
		this.sortType = sortType;
		pageNo = 1;
		getData();
	}
	
	
	
	
	/**
	 * The response is handled with the pageNo current when it arrives. For example, a pull up from
	 * page 2 requests page 3; if checkResultBean fails, pageNo goes back to 2, so the next pull up
	 * requests page 3 again.
	 */
	public void getData(){
		RepositoryService.lkService.findRevelationList(tagGroupName,sortType, lng, lat, pageNo, pageSize, new  Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				ResultBean rb= JSON.parseObject(response,ResultBean.class);
		        if (VlifeUtil.checkResultBean(rb)) {
		        	List<FactSp3> tl = JSON.parseArray(rb.result, FactSp3.class);
		        	 // A successful page 1 always clears the list first, so a reload returning no
		        	 // items leaves it empty.
		        	 if(pageNo==1){
		        		 list.clear();
		        	 }
		        	 if(tl!=null){
		        		 list.addAll(tl);
		        	 }
		        	 mAdapter.notifyDataSetChanged();
	                }else if(pageNo>1){
		        	 pageNo--;
	                }
				// Called on both success and failure, so the refresh indicator stops either way.
				plistview.onRefreshComplete();
				// An empty list shows the zanwu drawable as the background; otherwise the
				// background is a plain color.
				if(list.size()>0){
					plistview.setBackgroundColor(Color.parseColor("#F6F6F6"));
				}else{
					plistview.setBackgroundResource(R.drawable.zanwu);
				}
			}
		});
	} 
	
}
