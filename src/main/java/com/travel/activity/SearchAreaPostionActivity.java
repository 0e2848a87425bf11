/*
 * Searches places with the Baidu suggestion service and returns the chosen place's latitude and
 * longitude to the caller. Each edit of the search box stores the keyword, reads the city from the
 * city label and requests suggestions. onGetSuggestionResult then rebuilds the list and its
 * adapter, or shows the empty text. The city label opens AnhuiCityActivity, whose "areaName"
 * result replaces the city and reruns a non-empty search.
 */
package com.travel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.custom.MyTextView;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索地点并返回所选地点的经纬度
 * 
 */
public class SearchAreaPostionActivity extends Activity implements
		OnGetSuggestionResultListener {
	Context context;

	@Bind(R.id.sh)
	EditText sh;
	@Bind(R.id.cancle_tv)
	TextView cancle_tv;
	@Bind(R.id.m_listview)
	PullToRefreshListView m_listview;
	@Bind(R.id.tv_city)
	TextView tvCity;
	@Bind(R.id.no_value)
	TextView no_value;
	/**
	 * Request code for the city picker; onActivityResult matches it before reading the chosen
	 * area.
	 */
	private final int SLECTED_CITY = 34000;

	private MyPoiAdapter sugAdapter;
	/**
	 * Replaced by a new list on each result, and the item click handler always reads the current
	 * one.
	 */
	private List<SuggestionResult.SuggestionInfo> suggest;
	private SuggestionSearch mSuggestionSearch = null;
	/**
	 * The keyword and city last used to build a suggestion request.
	 */
	String searchkey = "";
	String city = "";

	@OnClick(R.id.tv_city)
	void onclick() {
		Intent intent = new Intent(this, AnhuiCityActivity.class);
		startActivityForResult(intent, SLECTED_CITY);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature is requested before any content view is set, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_travel_position);
		ButterKnife.bind(this);
		context = this;
		initOther();
		bindListener();
	}

	private void initOther() {
		String getCity = getIntent().getStringExtra("city");
		// A missing or empty "city" extra falls back to "合肥市".
		if (getCity == null || "".equals(getCity)) {
			getCity = "合肥市";
		}
		tvCity.setText(getCity);
		// Pull-to-refresh is turned off, so the list only displays suggestions.
		m_listview.setMode(PullToRefreshBase.Mode.DISABLED);
		mSuggestionSearch = SuggestionSearch.newInstance();
		mSuggestionSearch.setOnGetSuggestionResultListener(this);
		suggest = new ArrayList<>();
		// Starts with an empty list and empty highlight key until the first result replaces both.
		sugAdapter = new MyPoiAdapter(this, suggest, searchkey);
		m_listview.setAdapter(sugAdapter);
	}

	private void searchArea() {
		mSuggestionSearch.requestSuggestion(new SuggestionSearchOption()
				.keyword(searchkey).city(city));
	}

	private void bindListener() {
		sh.requestFocus();
		m_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Row positions are offset by one from suggest indices. A suggestion without a
				// point cannot give coordinates, so a toast is shown and the screen stays open.
				if (suggest.get(position - 1) == null
						|| suggest.get(position - 1).pt == null) {
					ToastUtil.showToast(context, "请选择具体地点，否则定位不到位置信息");
					return;
				}
				double lat = suggest.get(position - 1).pt.latitude;
				double lng = suggest.get(position - 1).pt.longitude;
				Intent intent = new Intent();
				intent.putExtra("lat", lat);
				intent.putExtra("lng", lng);
				// The caller receives the point as the "lat" and "lng" double extras with
				// RESULT_OK.
				setResult(RESULT_OK, intent);
				finish();
			}
		});

		sh.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// This fires on every edit, so each keystroke sends a request, including one for
				// empty text.
				searchkey = s.toString();
				city = tvCity.getText().toString();
				// When the label reads "全国" (nationwide), the keyword itself is sent as the city.
				if (city.equals("全国")) {
					city = searchkey;
				}
				searchArea();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		cancle_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * 选择城区
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not checked: any returned intent is applied, and its extras must hold
		// "areaName".
		if (requestCode == SLECTED_CITY && data != null) {
			String resulCity = StringUtil.removeNull(data.getExtras().getString(
					"areaName"));
			tvCity.setText(resulCity);
			if (resulCity.equals("全国")) {
				city = searchkey;
			} else {
				city = resulCity;
			}
			// The search reruns only when a keyword has already been typed.
			if (!"".equals(searchkey)) {
				searchArea();
			}
		}
	}

	/**
	 * Shows each suggestion's key and its city plus district, coloring the search key's
	 * occurrences #39cc7e. The key is fixed at construction, so a new adapter is built for each
	 * result.
	 */
	public class MyPoiAdapter extends BaseAdapter {
		private Context mContext;
		private List<SuggestionResult.SuggestionInfo> mList;
		private String seakey = "";

		public MyPoiAdapter(Context context,
				List<SuggestionResult.SuggestionInfo> list, String searchkey) {
			this.mContext = context;
			this.mList = list;
			seakey = searchkey;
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
			// 导入布局并赋值
			if (null == convertView) {
				LayoutInflater inflater = (LayoutInflater) parent.getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.adapter_mypoi, null);
			}

			MyTextView name = ViewHolder.get(convertView, R.id.name);
			MyTextView address = ViewHolder.get(convertView, R.id.address);
			name.setSpecifiedTextsColor(
					StringUtil.removeNull(mList.get(position).key), seakey,
					Color.parseColor("#39cc7e"));
			address.setSpecifiedTextsColor(
					StringUtil.removeNull(mList.get(position).city)
							+ StringUtil.removeNull(mList.get(position).district),
					seakey, Color.parseColor("#39cc7e"));
			return convertView;
		}
	}

	@Override
	public void onGetSuggestionResult(SuggestionResult res) {

		// With no result or no suggestions, the list is hidden and the empty text is shown;
		// suggest keeps its previous entries.
		if (res == null || res.getAllSuggestions() == null) {
			m_listview.setVisibility(View.GONE);
			no_value.setVisibility(View.VISIBLE);
		} else {
			m_listview.setVisibility(View.VISIBLE);
			no_value.setVisibility(View.GONE);
			// Builds a fresh list without null entries, and the adapter takes the box's current
			// text as the highlight key.
			suggest = new ArrayList<>();
			for (SuggestionResult.SuggestionInfo info : res.getAllSuggestions()) {
				if (info != null) {
					suggest.add(info);
				}
			}
			sugAdapter = new MyPoiAdapter(SearchAreaPostionActivity.this,
					suggest, sh.getText().toString());
			m_listview.setAdapter(sugAdapter);
			sugAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onDestroy() {
		// The suggestion search is released before the activity's own teardown.
		mSuggestionSearch.destroy();
		super.onDestroy();
	}

	/**
	 * 页面埋点
	 */
	@Override
	public void onResume() {
		// Resume and pause are reported to MobclickAgent in pairs for page statistics.
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
