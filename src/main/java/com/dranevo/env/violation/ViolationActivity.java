/*
 * Shows traffic violations for one licence plate. initView builds the empty list and adapter, and
 * initData picks a plate, either from the intent extra or from the first bound vehicle, and hands
 * it to setData, which displays it and calls getVehViolationInfo. That fetch's callback fills the
 * three summary counters and appends details to the list that ViolationAdapter reads. pageNo,
 * shared by the refresh and load-more handlers and onActivityResult, decides whether the list is
 * cleared first. Vehicle selection, search and edit screens return a plate through
 * onActivityResult under vehicleCode, which restarts at page 1.
 */
package com.dranevo.env.violation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.ptrfal.pulltorefresh.PullToRefreshLayout;
import com.ptrfal.pulltorefresh.pullableview.PullableScrollView;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.PaySelect;
import com.dranevo.env.bean.Vehicle;
import com.dranevo.env.custom.MyListView;
import com.dranevo.env.inspection.SelectVehicleActivity;
import com.dranevo.env.inspection.bean.VioValtionDetails;
import com.dranevo.env.inspection.bean.Violation;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

/**
 * 违章查询
 */
public class ViolationActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {
	/**
	 * Set to this activity in onCreate before initView runs, because the adapter, dialogs and
	 * intents all take it.
	 */
	Context context;
	@Bind(R.id.title_back_img)
	ImageView title_back_img;
	@Bind(R.id.title_text)
	TextView title_text;
	@Bind(R.id.title_left_tv)
	TextView title_left_tv;

	@Bind(R.id.head_ly)
	RelativeLayout head_ly; // 头布局
	@Bind(R.id.refresh_view)
	PullToRefreshLayout pullToRefreshLayout;
	@Bind(R.id.listview_placemore)
	PullableScrollView scrollview;
	@Bind(R.id.cph_tv)
	TextView cph_tv; // 车牌号
	@Bind(R.id.ghcl_iv)
	ImageView ghcl_iv; // 更换车辆
	@Bind(R.id.xccx_iv)
	ImageView xccx_iv;
	@Bind(R.id.center_ly)
	LinearLayout center_ly;
	@Bind(R.id.wcl_tv)
	TextView wcl_tv; // 未处理
	@Bind(R.id.kf_tv)
	TextView kf_tv; // 扣分
	@Bind(R.id.fk_tv)
	TextView fk_tv; // 罚款
	@Bind(R.id.listview)
	MyListView listview;
	@Bind(R.id.noDataTv)
	TextView noDataTv;
	@Bind(R.id.ljdz_iv)
	ImageView ljdz_ivl;
	@Bind(R.id.bjcl_tv)
	TextView bjcl_tv; // 编辑车辆

	/**
	 * Backing list shared by reference with mAdapter. It is assigned once in initView, cleared on
	 * page 1 and appended to on later pages.
	 */
	List<VioValtionDetails> list;
	ViolationAdapter mAdapter;
	Violation violation; // 违章数据
	/**
	 * Request code for every screen started for result here. Because it is final it can serve as a
	 * case label in onActivityResult.
	 */
	final int vehicleCode = 20;

	/**
	 * Plate currently shown. An empty value means no vehicle has been chosen, and that is the
	 * signal for opening the search screen.
	 */
	String cardvehplate = "";

	/**
	 * pageNo is set back to 1 by refresh and by a newly chosen vehicle, raised by load-more, and
	 * stepped back when a later page fails.
	 */
	int pageNo = 1, pageSize = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_violation_main);
		ButterKnife.bind(this);
		context = this;
		// initView must run before initData, because initData's network callbacks write into list
		// and into the views that initView prepares.
		initView();
		initData();

		bindListener();
	}

	@SuppressWarnings("deprecation")
	private void initView() {

		title_text.setText("违章查询");
		title_left_tv.setText("违章处理");
		title_left_tv.setVisibility(View.VISIBLE);
		pullToRefreshLayout.setOnRefreshListener(this);

		// mutate gives this background its own drawable state, so the alpha change does not spread
		// to other views that share the same drawable.
		head_ly.getBackground().mutate().setAlpha(250);
		pullToRefreshLayout.setOnReflushListener(new PullToRefreshLayout.OnReflushListener() {
			@Override
			public void isShow(boolean isShow) {
				// The layout reports true when the header should collapse and false when it should
				// expand again.
				if (isShow) {
					// 收缩
					head_ly.setVisibility(View.GONE);
				} else {
					// 展开
					head_ly.setVisibility(View.VISIBLE);
				}
			}
		});
		// Starts as an empty object, so violation is non-null before the first response replaces
		// it.
		violation = new Violation();
		list = new ArrayList<VioValtionDetails>();
		mAdapter = new ViolationAdapter(context, list);
		listview.setAdapter(mAdapter);

	}

	private void initData() {
		cardvehplate = StringUtil.removeNull(getIntent().getStringExtra("cardvehplate"));

		// The payment options for VIOLATION_QUERY are requested only while the application-wide
		// cache is null or empty. A failed result leaves the cache untouched, so a later launch
		// asks again.
		if (MyApplication.paySelect == null || MyApplication.paySelect.size() == 0) { // 支付方式
			RepositoryService.mallService.getPayWayConfig(MyApplication.getTokenServer(), "VIOLATION_QUERY",
					new Response.Listener<String>() {
						@Override
						public void onResponse(String variable) {
							ResultBean rb = JSON.parseObject(variable, ResultBean.class);
							if (VlifeUtil.checkResultBean(rb)) {
								MyApplication.paySelect = JSON.parseArray(rb.result, PaySelect.class);
							}
						}
					});
		}
		// With a plate passed in, the bound vehicle detail is fetched and its plate goes to
		// setData. On this path no dialog is shown, and a failed result leaves the screen empty.
		if (!cardvehplate.equals("")) {
			// 已传入车牌号，获取该车辆详情
			RepositoryService.sysService.getVehicleBindDetail(MyApplication.getTokenServer(), cardvehplate,
					new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {

							ResultBean rb = JSON.parseObject(response, ResultBean.class);
							if (VlifeUtil.checkResultBean(rb)) {
								Vehicle bean = JSON.parseObject(rb.result, Vehicle.class);
								setData(bean.cardvehplate);
							}
						}
					});
		} else {
			// 未传入车牌号，获取第一辆绑定车辆
			MyApplication.showDialog(context);
			RepositoryService.sysService.getVehicleBindList(MyApplication.getTokenServer(), 1, 1,
					new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							MyApplication.hideDialog();

							ResultBean rb = JSON.parseObject(response, ResultBean.class);
							if (VlifeUtil.checkResultBean(rb)) {
								List<Vehicle> tl = JSON.parseArray(rb.result, Vehicle.class);
								if (tl != null && tl.size() > 0) {
									setData(StringUtil.removeNull(tl.get(0).cardvehplate));
								}
							}

							// Runs after setData, so cardvehplate is still empty only when no
							// vehicle came back or the call failed. In that case the search screen
							// opens so a vehicle can be added.
							addVehicleFun(cardvehplate.equals("") ? true : false);
						}
					});
		}
	}

	private void bindListener() {
		scrollview.setOnScrollChangedListener(new PullableScrollView.OnScrollChangedListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {

				// Both branches set the same alpha of 250, so the scroll position leaves the
				// header's look unchanged. The guard skips the work until the header has been laid
				// out with a height.
				if (head_ly != null && head_ly.getHeight() > 0) {
					int lHeight = head_ly.getHeight();
					if (t < lHeight) {
						int i = (int) (new Float(t) / new Float(lHeight) * 200);
						head_ly.getBackground().mutate().setAlpha(250);
					} else {
						head_ly.getBackground().mutate().setAlpha(250);
					}
				}
			}
		});

		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		ljdz_ivl.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// Passes the current plate to the pay screen; the plate can still be empty if no
				// vehicle has loaded yet.
				Intent wzcx_buy = new Intent(context, ViolationPayActivity.class);
				wzcx_buy.putExtra("cardvehplate", cardvehplate);
				context.startActivity(wzcx_buy);
			}
		});

		title_left_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, ViolationProcessingListActivity.class);
				startActivity(intent);
			}
		});

		// The change, search and edit actions all start their screens with vehicleCode, so
		// onActivityResult handles the plate each one returns in the same way.
		ghcl_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(context, SelectVehicleActivity.class);
				startActivityForResult(intent, vehicleCode);
			}
		});

		xccx_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(context, VehicleOperationActivity.class);
				intent.putExtra("operation", "search");
				startActivityForResult(intent, vehicleCode);
			}
		});

		bjcl_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// The edit screen gets the current plate along with operation edit, while the
				// search screen gets only operation search.
				Intent intent = new Intent(context, VehicleOperationActivity.class);
				intent.putExtra("operation", "edit");
				intent.putExtra("cardvehplate", cardvehplate);
				startActivityForResult(intent, vehicleCode);
			}
		});
	}

	/**
	 * Opens the search screen only when bool is true. Callers pass true exactly when cardvehplate
	 * is empty.
	 */
	private void addVehicleFun(final boolean bool) {
		if (bool) {

			Intent intent = new Intent(context, VehicleOperationActivity.class);
			intent.putExtra("operation", "search");
			startActivityForResult(intent, vehicleCode);
		}
	}

	/**
	 * Stores the plate and has VlifeUtil.setVehicleColor style cph_tv for it, then shows the plate
	 * from its second character on. For example, a 7-character plate shows its last 6 characters.
	 * A plate shorter than two characters skips the display but still triggers a fetch.
	 */
	private void setData(String cph) {
		cardvehplate = StringUtil.removeNull(cph);
		if (!cardvehplate.equals("") && cardvehplate.length() > 1) {
			VlifeUtil.setVehicleColor(cardvehplate, cph_tv, context);
			cph_tv.setText(cardvehplate.substring(1, cardvehplate.length()));
		}
		getVehViolationInfo();
	}

	/**
	 * Fetches page pageNo of the plate's violations behind a loading dialog. The callback reads
	 * pageNo when the response arrives, not when the request is sent.
	 */
	private void getVehViolationInfo() {

		MyApplication.showDialog(context);
		RepositoryService.vhinspectService.getVehViolationInfo(MyApplication.getTokenServer(), cardvehplate, pageNo,
				pageSize, new Response.Listener<String>() {
					@Override
					public void onResponse(String variable) {
						MyApplication.hideDialog();
						// Page 1 clears the list and resets the three counters to 0 before
						// parsing, so a failed first page shows zeros and no rows rather than an
						// earlier vehicle's data.
						if (pageNo == 1) {
							list.clear();
							String wcl = "<font color='#333333'><big><big>" + "0" + "</big></big></font><br/>"
									+ "未处理";
							wcl_tv.setText(Html.fromHtml(wcl));
							String kf = "<font color='#333333'><big><big>" + "0" + "</big></big></font><br/>" + "扣分";
							kf_tv.setText(Html.fromHtml(kf));
							String fk = "<font color='#333333'><big><big>" + "0" + "</big></big></font><br/>" + "罚款";
							fk_tv.setText(Html.fromHtml(fk));
						}

						ResultBean rb = JSON.parseObject(variable, ResultBean.class);
						if (VlifeUtil.checkResultBean(rb)) {
							violation = JSON.parseObject(rb.result, Violation.class);
							// A non-empty errMessage replaces the summary and list with that
							// message and shows the edit-vehicle link.
							if (!StringUtil.removeNull(violation.errMessage).equals("")) {
								center_ly.setVisibility(View.GONE);
								listview.setVisibility(View.GONE);
								noDataTv.setVisibility(View.VISIBLE);
								noDataTv.setText(violation.errMessage);

								bjcl_tv.setVisibility(View.VISIBLE);
							} else {
								center_ly.setVisibility(View.VISIBLE);
								bjcl_tv.setVisibility(View.GONE);
								// Each counter is an HTML string with a large dark number above
								// its label, rendered through Html.fromHtml.
								String wcl = "<font color='#333333'><big><big>" + violation.untreated
										+ "</big></big></font><br/>" + "未处理";
								wcl_tv.setText(Html.fromHtml(wcl));
								String kf = "<font color='#333333'><big><big>" + violation.totalPoints
										+ "</big></big></font><br/>" + "扣分";
								kf_tv.setText(Html.fromHtml(kf));
								String fk = "<font color='#333333'><big><big>" + violation.totalFine
										+ "</big></big></font><br/>" + "罚款";
								fk_tv.setText(Html.fromHtml(fk));

								// Details are appended, so load-more pages pile up after the clear
								// done for page 1.
								if (violation.vioValtionDetails != null) {
									list.addAll(violation.vioValtionDetails);
								}
								// list is assigned only in initView and never set to null, so this
								// test effectively chooses between the rows and the no-violations
								// message by size.
								if (list != null && list.size() > 0) {
									listview.setVisibility(View.VISIBLE);
									noDataTv.setVisibility(View.GONE);
								} else {
									listview.setVisibility(View.GONE);
									noDataTv.setText("没有违章，请继续保持优秀的驾驶习惯");
									noDataTv.setVisibility(View.VISIBLE);
								}
							}
						} else {
							// A failed page rolls the counter back so the next load-more asks for
							// the same page. For example, a failing page 3 sets pageNo back to 2,
							// and the next pull makes it 3 again.
							if (pageNo > 1) {
								pageNo--;
							}
							ToastUtil.showToast(context, StringUtil.removeNull(rb.message));
						}

						// Runs after every response, including failures and page-1 clears, so the
						// list view stays in step with list.
						mAdapter.notifyDataSetChanged();
					}
				});
	}

	// pullToRefreshLayout操作
	@Override
	public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
		// 下拉刷新操作
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// After the 2000 ms delay, the fetch restarts at page 1. Both finish calls run as
				// soon as the request is sent, so the pull indicator closes before the data
				// arrives.
				pageNo = 1;
				getVehViolationInfo();

				pullToRefreshLayout.refreshFinish(0);
				pullToRefreshLayout.loadmoreFinish(0);
			}
		}, 2000);
	}

	@Override
	public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
		// Replaces the view reference that ButterKnife bound with the layout this callback
		// received.
		this.pullToRefreshLayout = pullToRefreshLayout;
		// 加载操作
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Advances the page before fetching. getVehViolationInfo appends the result, or
				// rolls pageNo back if the server rejects the request.
				pageNo++;
				getVehViolationInfo();

				pullToRefreshLayout.refreshFinish(0);
				pullToRefreshLayout.loadmoreFinish(0);

			}
		}, 2000);
	}

	/**
	 * Holds the activity's own list, so rows added in getVehViolationInfo appear after
	 * notifyDataSetChanged without passing a new list.
	 */
	class ViolationAdapter extends BaseAdapter {
		private List<VioValtionDetails> mList;
		private Context mContext;

		public ViolationAdapter(Context context, List<VioValtionDetails> list) {
			mContext = context;
			mList = list;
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
			// A row is inflated only when no recycled view is offered. ViewHolder.get then looks
			// up each child by id within that row.
			if (convertView == null) {
				LayoutInflater li = (LayoutInflater) parent.getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = li.inflate(R.layout.adapter_violation, null);
			}

			final TextView wzxx_tv = ViewHolder.get(convertView, R.id.wzxx_tv); // 违章详信
			final TextView wzsj_tv = ViewHolder.get(convertView, R.id.wzsj_tv); // 违章时间
			final TextView cfxx_tv = ViewHolder.get(convertView, R.id.cfxx_tv); // 处罚信息
			final TextView wzdd_tv = ViewHolder.get(convertView, R.id.wzdd_tv); // 违章地点
			final ImageView state_iv = ViewHolder.get(convertView, R.id.state_iv); // 状态图片
			final TextView state_tv = ViewHolder.get(convertView, R.id.state_tv); // 状态

			VioValtionDetails obj = mList.get(position);
			wzxx_tv.setText(StringUtil.removeNull(obj.reason));
			wzsj_tv.setText(StringUtil.removeNull(obj.time));
			// Point and fine are inserted as they are, separated by fixed spaces on one line.
			cfxx_tv.setText("扣分：" + obj.point + "分            罚款：" + obj.fine + "元");
			wzdd_tv.setText("违章地点：" + StringUtil.removeNull(obj.address));
			// Any status other than 3 falls through to the unhandled text and icon.
			if (obj.processStatus == 3) { // 3已处理
				state_tv.setText("已处理");
				state_iv.setImageResource(R.drawable.weizhang_shouye_yichuli);
			} else {
				state_tv.setText("未处理");
				state_iv.setImageResource(R.drawable.weizhang_shouye_weichuli);
			}

			return convertView;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Returned data restarts at page 1 and loads the returned plate. If that plate is empty,
		// the search screen opens again.
		case vehicleCode:
			if (data != null) {
				pageNo = 1;
				setData(StringUtil.removeNull(data.getStringExtra("cardvehplate")));
				addVehicleFun(cardvehplate.equals("") ? true : false);
			} else {
				// With no data returned and no plate on display there is nothing to show, so the
				// activity finishes.
				if (StringUtil.removeNull(cph_tv.getText().toString()).equals("")) {
					finish();
				}
			}
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reports the page to the Umeng analytics agent; MobclickAgent.onPause in onPause is its
		// counterpart.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
