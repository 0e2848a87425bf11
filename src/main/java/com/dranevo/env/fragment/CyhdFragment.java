package com.dranevo.env.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.FactSelectTypeActivity;
import com.dranevo.env.activity.LoginActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.activity.MyBrokeNewsActivity;
import com.dranevo.env.adapter.TabFragmentPagerAdapter;
import com.dranevo.env.bean.FactParam;
import com.dranevo.env.bean.KVBean;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.view.SyncHorizontalScrollView;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab fragment that lists items grouped by tag names from the server. It also keeps
 * MyApplication's coordinates updated from location callbacks.
 */
@SuppressLint("InflateParams")
public class CyhdFragment extends Fragment implements BDLocationListener {
	@Bind(R.id.back_iv)
	ImageView back_iv;// 返回按钮
	@Bind(R.id.add_iv)
	ImageView add_iv;// 添加按钮
	@Bind(R.id.sortType_tv)
	TextView sortType_tv;// 排序方式按钮
	@Bind(R.id.unread_tv)
	TextView unread_tv;// 提示带回复的按钮
	@Bind(R.id.rl_nav)
	RelativeLayout rl_nav;
	@Bind(R.id.mHsv)
	SyncHorizontalScrollView mHsv;// 分类view
	@Bind(R.id.rg_nav_content)
	RadioGroup rg_nav_content;// 自定义的Rg
	@Bind(R.id.iv_nav_indicator)
	ImageView iv_nav_indicator;// 底部游标
	@Bind(R.id.iv_nav_left)
	ImageView iv_nav_left;
	@Bind(R.id.iv_nav_right)
	ImageView iv_nav_right;
	@Bind(R.id.mViewpager)
	ViewPager mViewpager;// viewpager组件

	// 请求参数实例
	FactParam factParam = new FactParam();
	Context context;

	TabFragmentPagerAdapter mAdapter;

	int indicatorWidth;// 底部指示器宽
	LayoutInflater mInflater; // LayoutInflater
	int currentIndicatorLeft = 0;// 当前底部游标距离左边的距离
	String sortType = "";
	String tagGroupName = "";

	List<Fragment> fList = new ArrayList<Fragment>();
	// 定位相关
	LocationClient mLocationClient;//定位客户端
	Dialog updateDialog;
	/**
	 * Default coordinates, used until the first location callback replaces them.
	 */
	double lng = 117.17;
	double lat = 32.1;
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container ,Bundle savedInstanceState) {
		View view=View.inflate(getActivity(), R.layout.activity_factlist_new, null);
		ButterKnife.bind(this,view);
		context=getActivity();
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		//定位客户端相关
		mLocationClient = new LocationClient(context);
		mLocationClient.registerLocationListener(this);// 定位监听
		mLocationClient.start();
		initView();
		initdata();
		bindListener();
	}

	private void initView() {
		back_iv.setVisibility(View.GONE);
		// 设置分类指示器（横线）宽
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Four tabs fit across the screen. For example, 1080 px wide gives 270 px for each tab and
		// for the indicator.
		indicatorWidth = dm.widthPixels / 4;
		ViewGroup.LayoutParams cursor_Params = iv_nav_indicator.getLayoutParams();
		cursor_Params.width = indicatorWidth;// 初始化滑动下标的宽
		iv_nav_indicator.setLayoutParams(cursor_Params);
		mHsv.setSomeParam(rl_nav, iv_nav_left, iv_nav_right, getActivity());
		mInflater = (LayoutInflater) getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);// 动态布局组件
		initNavigationHSV();// 初始化分类
	}
	
	private void initdata() {
		// The unread count is requested only for a logged-in user.
		if (MyApplication.user != null) {
			RepositoryService.lkService.getMyRevelationNewFlagCnt(
					MyApplication.getTokenServer(),
					new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							ResultBean rb = JSON.parseObject(response,
									ResultBean.class);
							// Any other status leaves the badge as it was.
							if(rb.status.equals("200")){
								// result must be an integer string, or parseInt throws.
								int count = Integer.parseInt(rb.result);
								if(count > 0){
									unread_tv.setVisibility(View.VISIBLE);
								} else {
									unread_tv.setVisibility(View.GONE);
								}
							}
						}
					});
		}
	}

	private void bindListener() {
		sortType_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// factParam.sortTypes is null until the header request succeeds, so the dialog
				// cannot open before then.
				if (factParam != null && factParam.sortTypes != null)
					showDialog();
			}
		});
		add_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (MyApplication.user != null) {
					Intent intent = new Intent(context,
							FactSelectTypeActivity.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(context, LoginActivity.class);
					startActivity(intent);
				}
			}
		});
		unread_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The badge is hidden as soon as it is tapped, before the list opens.
				unread_tv.setVisibility(View.GONE);
				Intent intent = new Intent(context, MyBrokeNewsActivity.class);
				startActivity(intent);
			}
		});
		mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				if (rg_nav_content != null
						&& rg_nav_content.getChildCount() > position) {
					RadioButton rb = (RadioButton) rg_nav_content
							.getChildAt(position);
					// Clicking the button checks it, which moves the indicator and the strip. Its
					// setCurrentItem call targets the page already selected.
					rb.performClick();
					if (factParam.tagGroupNames != null && factParam.tagGroupNames.size() > 0) {
						// Tabs and fragments were built from this same list in order, so position
						// indexes it directly.
						tagGroupName = factParam.tagGroupNames.get(position).value;
						// instantiateItem gives the page the pager shows: after the system recreates
						// the screen, that is the restored fragment, not the one in fList.
						FactListFragment ff=(FactListFragment) mAdapter.instantiateItem(mViewpager, position);
						// A sort chosen in the dialog is applied only to the visible page, so each
						// page picks up the current sortType when it is selected.
						ff.setData(sortType);
					}
					mAdapter.changeRadioButtonTextSize(rg_nav_content, position);
				}
			}
			// 当前滚动的位置与比例
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			// 滑动状态改变
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		rg_nav_content
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					// 检查事件
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// checkedId is also used as a child index; this works only because every
						// button was given its own position as its id.
						if (rg_nav_content.getChildAt(checkedId) != null) {
							RadioButton radioButton = (RadioButton) rg_nav_content
									.getChildAt(checkedId);
							// 底部游标定位
							TranslateAnimation animation = new TranslateAnimation(
									currentIndicatorLeft, radioButton.getLeft(),
									0f, 0f);
							animation.setInterpolator(new LinearInterpolator());
							animation.setDuration(100);
							// The indicator is drawn at the animation's end state.
							// currentIndicatorLeft records that spot as the start of the next
							// animation.
							animation.setFillAfter(true);
							iv_nav_indicator.startAnimation(animation);
							mViewpager.setCurrentItem(checkedId);
							currentIndicatorLeft = radioButton.getLeft();
							// This keeps the checked tab near the third slot. With a 1080 px
							// screen each tab is 270 px, so tab 3 (left 810) scrolls to 810 - 540
							// = 270. Tabs 0 and 1 aim at -540, which leaves the strip at its
							// start. With fewer than three tabs it scrolls to 0.
							View thirdChild = rg_nav_content.getChildAt(2);
							mHsv.smoothScrollTo(thirdChild == null ? 0 : (checkedId > 1 ? radioButton
									.getLeft() : 0)
									- thirdChild.getLeft(), 0);
						}
					}
				});
	}
	
	//显示对话框
	private void showDialog() {
		View view = LayoutInflater.from(context).inflate(R.layout.alert_fact_dialog, null);
		updateDialog = new Dialog(context, R.style.BaseDialogStyle);
		updateDialog.setContentView(view);
		Window window = updateDialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		int[] dim = DensityUtil.getDimension(context);
		// For example, 1080 px gives a dialog 864 px wide.
		lp.width = (int) (dim[0] * 0.8);// 宽度为屏幕宽80%
		window.setAttributes(lp);
		updateDialog.setCanceledOnTouchOutside(false);// 手势触碰不消失
		updateDialog.show();
		//通知listview初始化
		ListView listView = (ListView) view.findViewById(R.id.listview);
		listView.setAdapter(sAdapter);
		// slist and sAdapter are shared by every dialog, so the list is refilled from the latest
		// sortTypes each time.
		slist.clear();
		if (factParam.sortTypes != null) {
			slist.addAll(factParam.sortTypes);
			sAdapter.notifyDataSetChanged();
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					KVBean obj = slist.get(position);
					sortType_tv.setText(StringUtil.removeNull(obj.value));
					sortType = obj.key;
					// Only the page on screen reloads now. The others get sortType when they are
					// selected.
					FactListFragment ff = (FactListFragment) mAdapter.instantiateItem(mViewpager, mViewpager.getCurrentItem());
					ff.setData(sortType);
					updateDialog.dismiss();
				}
			});
		}
	}
	
	// 定位
	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
		int locType = bdLocation.getLocType();
		if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
				&& locType != BDLocation.TypeOffLineLocation
				&& locType != BDLocation.TypeOffLineLocationNetworkFail && locType != BDLocation.TypeCacheLocation) {
			return;
		}
		// Stores the fix in this fragment and in MyApplication for other screens.
		lng = bdLocation.getLongitude();
		lat = bdLocation.getLatitude();
		MyApplication.lng = lng;
		MyApplication.lat = lat;
	}
	
	/**
	 * 注销定位操作
	 */
	@Override
	public void onDestroy() {
		// mLocationClient stays null if onActivityCreated never ran.
		if (mLocationClient != null) {
			mLocationClient.stop();
			mLocationClient.unRegisterLocationListener(this);
		}
		super.onDestroy();
	}
	
	
	@SuppressLint("InflateParams")
	private void initNavigationHSV() {
		RepositoryService.lkService.getListHeader(new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				ResultBean resultBean = JSON.parseObject(response,ResultBean.class);
				if(resultBean.status.equals("200")){
					factParam=JSON.parseObject(resultBean.result,FactParam.class);
					if(factParam.sortTypes != null && factParam.sortTypes.size() > 0){
						sortType_tv.setText(StringUtil.removeNull(factParam.sortTypes.get(0).value));
						sortType = StringUtil.removeNull(factParam.sortTypes.get(0).key);
					}	
					if (factParam.tagGroupNames != null && factParam.tagGroupNames.size() > 0) {
						// Clearing first means a repeated header reply rebuilds the tabs instead
						// of appending duplicates.
						rg_nav_content.removeAllViews();
						fList.clear();
						for (int i = 0; i < factParam.tagGroupNames.size(); i++) {
							KVBean obj=factParam.tagGroupNames.get(i);
							RadioButton rb = (RadioButton) mInflater.inflate(R.layout.nav_radiogroup_item, null);
							// Each button's id is its index, so onCheckedChanged can use checkedId
							// both as the child index and as the pager position.
							rb.setId(i);
							rb.setTag(obj);
							rb.setText(StringUtil.removeNull(obj.value));
							rb.setLayoutParams(new ViewGroup.LayoutParams(indicatorWidth, ViewGroup.LayoutParams.MATCH_PARENT));
							rg_nav_content.addView(rb);
							if(i==0){
								tagGroupName=StringUtil.removeNull(obj.value);
							}
							// Each page receives the coordinates held when the header reply
							// arrives. These are the defaults if no fix has come in yet.
							fList.add(new FactListFragment(StringUtil.removeNull(obj.value),sortType,lng,lat));
						}
						if (factParam.tagGroupNames != null && factParam.tagGroupNames.size() > 0) {
							RadioButton rb = (RadioButton) rg_nav_content.getChildAt(0);
							// This checks the first tab, which places the indicator and sets
							// tagGroupName.
							rb.performClick();
							rb.setTextSize(15);
						}
						mAdapter = new TabFragmentPagerAdapter(getFragmentManager(), fList);
						mViewpager.setAdapter(mAdapter);
					}
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only a page the user can see starts tracking here. onPause ends it the same way, so
		// start and end stay paired.
		if (getUserVisibleHint()) {
			onVisibilityChangedToUser(true, false);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (getUserVisibleHint()) {
			onVisibilityChangedToUser(false, false);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Before onResume, the visibility change is left for onResume to report.
		if (isResumed()) {
			onVisibilityChangedToUser(isVisibleToUser, true);
		}
	}

	public void onVisibilityChangedToUser(boolean isVisibleToUser,
			boolean isHappenedInSetUserVisibleHintMethod) {
		if (isVisibleToUser) {
			// pageName is assigned at construction, so this check always passes here.
			if (pageName != null) {
				MobclickAgent.onPageStart("cyhd");
				MobclickAgent.onResume(getActivity());
			}
		} else {
			if (pageName != null) {
				MobclickAgent.onPageEnd("cyhd");
				MobclickAgent.onPause(getActivity());
			}
		}
	}

	// 控制页面统计的页面名字
	private String pageName = this.getClass().getSimpleName();
	
	List<KVBean> slist = new ArrayList<KVBean>();
	/**
	 * context is still null when this runs. getView takes its inflater from parent.getContext()
	 * instead.
	 */
	SFAdapter sAdapter = new SFAdapter(context, slist);
	class SFAdapter extends BaseAdapter {
		private List<KVBean> mList;
		private Context mContext;

		public SFAdapter(Context mContext, List<KVBean> mList) {
			this.mContext = mContext;
			this.mList = mList;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) parent.getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.adapter_fact_sort, null);
			}
			TextView name = (TextView) ViewHolder.get(convertView, R.id.name);
			name.setText(StringUtil.removeNull(mList.get(position).value));
			return convertView;
		}
	}
}
