/*
 * Shows a list of traffic reports for the map points passed in the AList extra. onCreate looks up
 * the views, turns the JSON list of points into a comma-separated id string, shows a waiting
 * dialog and starts a fetch. getSSLKPageBylxbm queries the service with those ids, and iniDate
 * binds the result to a TrafficInfoAdapter, showing the empty-state background when nothing comes
 * back.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dranevo.env.R;
import com.dranevo.env.adapter.TrafficInfoAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.MapPoint;
import com.dranevo.env.bean.Traffic;
import com.dranevo.env.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class MapLkActivity extends BaseActivity {
	private TextView titleTv;
	private ImageView title_back_img;// 返回按钮
	private ListView listView;
	private TrafficInfoAdapter adapter;
	private Context context;
	private String json = "";
	private String ids = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map_lk);
		context = this;
		findView();
		initView();
		bindListener();
		setWaitMsg("路况信息获取中...");
		showDialog(DIALOG1_KEY);
		new MyAsyncTask(obj,"getSSLKPageBylxbm","iniDate").execute();
	}

	private void findView() {
		titleTv = (TextView) findViewById(R.id.title_text);
		titleTv.setText("路况列表");
		title_back_img = (ImageView) findViewById(R.id.title_back_img);
		listView = (ListView) findViewById(R.id.traffic_info_listview);
	}

	private void initView() {
		try {
			json = getIntent().getStringExtra("AList");
			// A string of 5 characters or fewer, such as "[]", counts as no points, and a missing
			// extra throws on length() and reaches the catch; both show the empty-state
			// background. In these cases ids stays empty and the fetch still runs.
			if(json.length()>5){
		        Gson gson = GsonUtil.getInstant();
		        List<MapPoint> list = gson.fromJson(json, new TypeToken<List<MapPoint>>() {}.getType());
		        for (int i = 0; i < list.size(); i++) {
					ids += list.get(i).getId() + ",";
				}
		        // Drops the trailing comma: points with ids 3 and 7 give "3,7," and then "3,7".
		        ids = ids.substring(0, ids.length()-1);
			}else{
				listView.setBackgroundResource(R.drawable.zanwu);
			}
		} catch (Exception e) {
			listView.setBackgroundResource(R.drawable.zanwu);
		}
		
	}

	private void bindListener() {
		title_back_img.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private Object obj = new Object() {
		public List<Traffic> getSSLKPageBylxbm(String str) {
			List<Traffic> result =null;
			try {
				result =  getService().getGslkByid(ids, "A");
				// An empty result becomes null, while an exception gives an empty list. iniDate
				// shows the empty state and hands the adapter an empty list for either.
				if (result != null && result.size() > 0) {
				}else{
					result = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				result = new ArrayList<Traffic>();
			}
			return result;
		}
		@SuppressWarnings("unchecked")
		public void iniDate(String str) {
			List<Traffic> result = (List<Traffic>) p_result;
			if (result == null || result.isEmpty()) {
				listView.setBackgroundResource(R.drawable.zanwu);
				result = new ArrayList<Traffic>();
			}
			// The adapter always receives a non-null list, empty when nothing was found.
			adapter = new TrafficInfoAdapter(context, result);
			listView.setAdapter(adapter);
		}
	};
	
	
}
