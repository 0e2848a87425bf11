/*
 * Shows the violation summary and violation list for one plate. Both come from intent extras: the
 * plate in "cph" and a JSON Violation in "json". No network request is made. initData parses the
 * JSON, shows the plate and the untreated count, points and fine totals, and hands the detail list
 * to IllegalAdapter. The adapter renders one row per violation.
 */
package com.dranevo.env.inspection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.custom.MyListView;
import com.dranevo.env.inspection.bean.VioValtionDetails;
import com.dranevo.env.inspection.bean.Violation;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.utils.VlifeUtil;

import java.util.List;

/**
 * 违章信息
 */
public class IllegalActitity extends BaseActivity {
	Context context;
	@Bind(R.id.title_back_img)
    ImageView title_back_img;
	@Bind(R.id.title_text)
    TextView title_text;
	@Bind(R.id.cph_tv)
    TextView cph_tv;
	@Bind(R.id.wcl_tv)
    TextView wcl_tv;
	@Bind(R.id.kf_tv)
    TextView kf_tv;
	@Bind(R.id.fk_tv)
    TextView fk_tv;
	@Bind(R.id.listview)
    MyListView listview;
	IllegalAdapter mAdapter;
	String cph = "";
	String json ="";
	/**
	 * Stays null when the "json" extra is missing or empty.
	 */
	Violation violation ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_illegal);
		ButterKnife.bind(this);
		context = this;
		initView();
		initData();
		bindListener();
	}

	private void initView() {
		title_text.setText("违章信息");
	}

	private void initData() {
		cph =  StringUtil.removeNull(getIntent().getStringExtra("cph"));
		json =  StringUtil.removeNull(getIntent().getStringExtra("json"));
		// With no JSON, only the title is filled and the summary and list stay as in the layout.
		if(!json.equals("")) {
			violation = JSON.parseObject(json, Violation.class);

			// The first character of the plate is dropped for display, so a 7-character plate
			// shows its last 6 characters. The length check keeps that substring non-empty.
			if(!cph.equals("")&& cph.length()>1) {
				VlifeUtil.setVehicleColor(cph,cph_tv,context);
				cph_tv.setText(cph.substring(1, cph.length()));
			}
			// The line break puts each label above its value.
			wcl_tv.setText("未处理：\n"+violation.untreated+"个");
			kf_tv.setText("扣分：\n"+violation.totalPoints+"分");
			fk_tv.setText("罚款：\n"+violation.totalFine+"元");

			// An adapter is attached only when there is at least one detail. Otherwise the list
			// has no adapter and shows nothing.
			if(violation.vioValtionDetails!=null && violation.vioValtionDetails.size()>0){
				mAdapter = new IllegalAdapter(context,violation.vioValtionDetails);
				listview.setAdapter(mAdapter);
			}
		}

	}

	private void bindListener() {
		title_back_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});


	}

	public void onResume() {
		super.onResume();
		// 友盟接口
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		// 友盟接口
		MobclickAgent.onPause(this);
	}
	/**
	 * Adapts the parsed violation details to list rows, using the position as the item id.
	 */
	class IllegalAdapter extends BaseAdapter{
		private Context mContext;
		private List<VioValtionDetails> mList;



		public IllegalAdapter(Context context, List<VioValtionDetails> list) {

			mContext = context;

			mList = list;
		}



		public int getCount() {

			return mList.size();
		}



		public Object getItem(int position) {

			return mList.get(position);
		}



		public long getItemId(int position) {

			return position;
		}



		@SuppressLint("InflateParams")
		public View getView(int position, View convertView, ViewGroup parent) {
			if(convertView == null){
				// Inflating with a null parent is what the SuppressLint annotation silences. As a
				// result, the layout params of the row's root are not applied.
				convertView = ((LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(  R.layout.adapter_illegal, null);
				
			}
			TextView index_tv = ViewHolder.get(convertView, R.id.index_tv);
			TextView wzxx_tv = ViewHolder.get(convertView, R.id.wzxx_tv);
			TextView wzsj_tv = ViewHolder.get(convertView, R.id.wzsj_tv);
			TextView cfxx_tv = ViewHolder.get(convertView, R.id.cfxx_tv);
			TextView wzdd_tv = ViewHolder.get(convertView, R.id.wzdd_tv);

			VioValtionDetails obj=  mList.get(position);
			// Shows the zero-based position, so the first row reads 0.
			index_tv.setText(String.valueOf(position));
			wzxx_tv.setText(StringUtil.removeNull(obj.reason));
			wzsj_tv.setText("违章时间："+StringUtil.removeNull(obj.time));
			// The points and fine are joined into one line. The fixed run of spaces separates the
			// two parts.
			cfxx_tv.setText("扣分："+obj.point+"分            "+"罚款："+obj.fine+"元");
			wzdd_tv.setText("违章地点："+ StringUtil.removeNull(obj.address));

			return convertView;
		}
	

	}

}
