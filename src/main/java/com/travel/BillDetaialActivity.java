/*
 * Shows the user's wallet transactions as a single-request list. onCreate binds the views, builds
 * an adapter over the shared list field, then asks for the bill once with the server token. The
 * response callback appends the parsed UserWalletDetail entries to that same list and notifies the
 * adapter, then shows either the list or the no-data text. The inner adapter renders amounts held
 * in hundredths.
 */
package com.travel;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.UserWalletDetail;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BillDetaialActivity extends BaseActivity {

	@Bind(R.id.title_back_img)
	ImageView title_back_img;
	@Bind(R.id.title_text)
	TextView title_text;
	@Bind(R.id.plistview)
	PullToRefreshListView plistview;
	@Bind(R.id.noDataTv)
	TextView noDataTv;


	/**
	 * Owned by the activity and handed by reference to the adapter; the shown code only ever
	 * appends to it.
	 */
	List<UserWalletDetail> list;
	Context context;

	BillDetaialAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bill_list);
		// Must run after setContentView and before initView, which dereferences the bound fields.
		ButterKnife.bind(this);
		this.context = this;
		initView();
		// initView has to come first because the response callback writes into list and mAdapter.
		initData();
		bindListener();
	}

	private void initView() {
		title_text.setText("明细");
		list = new ArrayList<>();
		// Pull gestures are off: the bill is fetched by one request, with no paging.
		plistview.setMode(PullToRefreshBase.Mode.DISABLED);
		registerForContextMenu(plistview.getRefreshableView());
		mAdapter = new BillDetaialAdapter(context, list);
		plistview.getRefreshableView().setAdapter(mAdapter);

	}


	private void initData(){
		RepositoryService.sysService.getWalletBill(MyApplication.getTokenServer(),new Response.Listener<String>() {
			@Override
			public void onResponse(String s) {
				ResultBean rb = JSON.parseObject(s, ResultBean.class);
				// A failed check on the result shows the no-data text instead of the list.
				if (VlifeUtil.checkResultBean(rb) ) {
					List<UserWalletDetail> tl = JSON.parseArray(rb.result,
							UserWalletDetail.class);
					list.addAll(tl);
					mAdapter.notifyDataSetChanged();
					if (list != null && list.size() > 0) {
						plistview.setVisibility(View.VISIBLE);
						noDataTv.setVisibility(View.GONE);
					} else {
						plistview.setVisibility(View.GONE);
						noDataTv.setVisibility(View.VISIBLE);
					}
				} else {
					plistview.setVisibility(View.GONE);
					noDataTv.setVisibility(View.VISIBLE);
				}

			}
		});

	}

	private void bindListener() {
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Declared as a non-static inner class, so getView can call the activity's getResources for
	 * the amount colors.
	 */
	class BillDetaialAdapter extends BaseAdapter {

		private Context mContext;
		private List<UserWalletDetail> mList;

		public BillDetaialAdapter(Context mContext, List<UserWalletDetail> mList) {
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

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) parent.getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.adapter_travel_bill,
						null);
			}

			TextView name_tv = ViewHolder.get(convertView, R.id.name_tv);
			TextView time_tv = ViewHolder.get(convertView, R.id.time_tv);
			TextView money_tv = ViewHolder.get(convertView, R.id.money_tv);

			UserWalletDetail obj = mList.get(position);
			name_tv.setText(StringUtil.removeNull(obj.description));
			time_tv.setText(StringUtil.removeNull(obj.displayTime));
			// Positive amounts get a plus sign and the main color. Zero and negative amounts take
			// the other branch, where any minus sign comes from the format itself.
			if (obj.deltaAmount > 0) {
				// deltaAmount is in hundredths: 1234 gives 12.34 and shows as +12.34, and -500
				// gives -5.00.
				float cashAmout = obj.deltaAmount*1.0f/100;
				// The pattern keeps two decimals and at least one integer digit, so 5 hundredths
				// prints as 0.05.
				DecimalFormat fnum = new DecimalFormat("##0.00");
				String cashAmoutdd = fnum.format(cashAmout);
				// The currency sign is wrapped in two nested small tags so it renders smaller than
				// the number.
				money_tv.setText(Html.fromHtml("+" + cashAmoutdd + "<small><small>元</small></small>"));
				money_tv.setTextColor(getResources().getColor(R.color.mainc));
			} else {
				float cashAmout = obj.deltaAmount*1.0f/100;
				DecimalFormat fnum = new DecimalFormat("##0.00");
				String cashAmoutdd = fnum.format(cashAmout);
				money_tv.setText(Html.fromHtml(cashAmoutdd + "<small><small>元</small></small>"));
				money_tv.setTextColor(getResources().getColor(R.color.word3_color));
			}

			return convertView;
		}
	}

}
