/*
 * Shows the account's bound vehicles in a pull-to-refresh list, pageSize rows at a time, and lets
 * the user add, open, delete or sync them. getVehicleBindList is the single loader: onResume, a
 * successful sync, a delete and pull down all call it with pageNo reset to 1, while pull up calls
 * it for the next page. Its response either replaces or extends list and then notifies the
 * adapter. pageNo and list are shared between all the listeners and that callback. A tap on a row
 * opens SysSetUpCarbindActivity with the chosen vehicle, and a long press opens a delete
 * confirmation dialog.
 */
package com.dranevo.env.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.adapter.VehicleAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.Vehicle;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

public class SysSetUpWdclActivity extends BaseActivity {

    @Bind(R.id.title_ly)
    RelativeLayout title_ly;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_left_img)
    ImageView title_add_img;
	@Bind(R.id.zanwu)
	ImageView zanwu;
	@Bind(R.id.tip_tv)
	TextView tip_tv;
	@Bind(R.id.plistview)
	PullToRefreshListView plistview;
	@Bind(R.id.cartb_button)
	Button cartb_button;

	/**
	 * Replaced in onCreate by the intent's targetName extra, passed through removeNull.
	 */
	String targetName = "我的车库";
	Context context;
	/**
	 * The adapter is built on this instance and later updates only call notifyDataSetChanged, so
	 * the list is cleared and refilled in place and never replaced.
	 */
	List<Vehicle> list = new ArrayList<>();
	VehicleAdapter mAdapter;
	Dialog mDialog;
	/**
	 * Request code sent when the add screen is started for a result.
	 */
	private int RESULT_BACK_CODE = 20150627;
	/**
	 * pageNo is the next page to request, starting at 1; pageSize is the number of rows asked for
	 * per page.
	 */
	int pageNo = 1, pageSize = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_syssetup_wdcl);
		context = this;
		// Binding must come after setContentView so the views exist, and before initView, which
		// uses the bound fields.
		ButterKnife.bind(this);
		targetName = StringUtil.removeNull(getIntent().getStringExtra(
				"targetName"));
		initView();
		bindListener();
	}

	private void initView() {
		title_text.setText("我的车库");
		title_add_img.setVisibility(View.VISIBLE);
		title_add_img.setImageResource(R.drawable.add);
		// BOTH turns on pull down and pull up, which bindListener maps to reloading page 1 and
		// loading the next page.
		plistview.setMode(PullToRefreshBase.Mode.BOTH);
		// The wrapped ListView returned by getRefreshableView is the one that holds the adapter
		// and receives item clicks.
		registerForContextMenu(plistview.getRefreshableView());
		mAdapter = new VehicleAdapter(context, list);
		plistview.getRefreshableView().setAdapter(mAdapter);
	}

	private void bindListener() {
		title_back_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// The add button opens the bind screen with no extras, unlike a row tap, which passes
		// isUpdate true.
		title_add_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, SysSetUpCarbindActivity.class);
				SysSetUpWdclActivity.this.startActivityForResult(intent,
						RESULT_BACK_CODE);
			}
		});
		cartb_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sync shows the progress dialog and passes only a success listener; when status
				// is "200" it shows a toast and reloads from page 1, otherwise it only hides the
				// dialog.
				MyApplication.showDialog(context);
				RepositoryService.etcService.syncEtcInfo(
						MyApplication.getAccountId(),
						new Response.Listener<String>() {

							@Override
							public void onResponse(String response) {
								MyApplication.hideDialog();
								ResultBean rb = JSON.parseObject(response,
										ResultBean.class);
								if (rb.status.equals("200")) {
									ToastUtil.showToast(context, "同步成功!");
									pageNo = 1;
									getVehicleBindList();
								}
							}
						});

			}
		});
        // list positions are offset by one for the pull-to-refresh header
        plistview.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

               @Override
               public void onItemClick(AdapterView<?> parent, View view,
                                       int position, long id) {
                   Intent intent = new Intent(context,SysSetUpCarbindActivity.class);
                   // The Vehicle itself is put into the intent, so it has to be Serializable or
                   // Parcelable.
                   intent.putExtra("cardvehplate", list.get(position - 1).cardvehplate);
                   intent.putExtra("Vehicle", list.get(position - 1));
                   intent.putExtra("isUpdate",true);
                   startActivity(intent);
               }
           });

        plistview.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
               @Override
               public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                   // The header-offset position is passed on unchanged; returning true consumes
                   // the long press so the item click does not fire as well.
                   showDialog(StringUtil.removeNull(list.get(position - 1).cardvehplate), position);
                   return true;
               }
           });
        plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

               @Override
               public void onPullDownToRefresh(
                       PullToRefreshBase<ListView> refreshView) {
                   // Resetting to 1 makes the response handler clear the list before adding rows.
                   pageNo = 1;
                   getVehicleBindList();
               }

               @Override
               public void onPullUpToRefresh(
                       PullToRefreshBase<ListView> refreshView) {
                   // Incremented before the request; the error listener steps it back, e.g. after
                   // page 2 a pull up asks for 3, and on a network error pageNo returns to 2.
                   pageNo++;
                   getVehicleBindList();
               }
           });
	}

	/**
	 * Requests page pageNo with the server token and merges the result into list, then picks
	 * between the list view and the empty image.
	 */
	private void getVehicleBindList() {

		MyApplication.showDialog(context);
		RepositoryService.sysService.getVehicleBindList(
				MyApplication.getTokenServer(), pageNo, pageSize,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						MyApplication.hideDialog();
						ResultBean rb = JSON.parseObject(response,
								ResultBean.class);
                        if (VlifeUtil.checkResultBean(rb)) {
							List<Vehicle> tl = JSON.parseArray(rb.result, Vehicle.class);
							// Page 1 replaces the rows and later pages append, e.g. 10 rows from
							// page 1 plus 4 from page 2 gives 14.
							if (pageNo == 1) {
								list.clear();
							}
                            list.addAll(tl);
							mAdapter.notifyDataSetChanged();
                            if(list != null)
                            {
                                // Any rows show the list and the sync button; no rows hide both
                                // and show the zanwu image.
                                if (list.size() > 0) {
                                    plistview.setVisibility(View.VISIBLE);
                                    cartb_button.setVisibility(View.VISIBLE);
                                    zanwu.setVisibility(View.GONE);
                                } else {
                                    plistview.setVisibility(View.GONE);
                                    cartb_button.setVisibility(View.GONE);
                                    zanwu.setVisibility(View.VISIBLE);
                                }

                            }else
                            {
                                    plistview.setVisibility(View.GONE);
                                    cartb_button.setVisibility(View.GONE);
                                    zanwu.setVisibility(View.VISIBLE);
                            }

						} else if (pageNo <= 1) {
							plistview.setVisibility(View.GONE);
							cartb_button.setVisibility(View.GONE);
							zanwu.setVisibility(View.VISIBLE);
						}
						// Ends the pull indicator whichever branch ran, so the next pull can
						// start.
						plistview.onRefreshComplete();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						MyApplication.hideDialog();
						// Undoes the pull-up increment so the same page is requested again; page 1
						// is never lowered to 0.
						if (pageNo > 1) pageNo--;
						ToastUtil.showToast(context, "加载失败，请稍后重试");
						plistview.onRefreshComplete();
					}
				});
	}

    @SuppressLint("InflateParams")
    private void showDialog(final String plateNumber,final int position) {
           View view = LayoutInflater.from(context).inflate(R.layout.alert_delete_dialog, null);
           mDialog = new Dialog(context, R.style.BaseDialogStyle);
           mDialog.setContentView(view);
           Window window = mDialog.getWindow();
           WindowManager.LayoutParams lp = window.getAttributes();
           // Width is 90 percent of the first value from getDimension, truncated, e.g. 1080 gives
           // 972.
           lp.width = (int) (DensityUtil.getDimension(context)[0] * 0.9);
           window.setAttributes(lp);
           mDialog.setCanceledOnTouchOutside(true);
           mDialog.show();
           TextView cancel_tv = (TextView) view.findViewById(R.id.cancel_tv);
           TextView ok_tv = (TextView) view.findViewById(R.id.ok_tv);
           ok_tv.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // Deletes by plate with no progress dialog; any response counts as done,
                   // reloading page 1 and then closing the dialog.
                   RepositoryService.sysService.delVehicleBind(
                            MyApplication.getTokenServer(),
                            plateNumber, new Response.Listener<String>() {
                               @Override
                               public void onResponse(String s) {
                                   pageNo = 1;
                                   getVehicleBindList();
                                   mDialog.dismiss();
                               }
                           });
               }
           });
           cancel_tv.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   mDialog.dismiss();
               }
           });
       }


	@Override
	public void onResume() {
		super.onResume();
		// Loading happens here and not in onCreate, so the first page is fetched on every return
		// to the screen, including after the add or edit screen closes.
		pageNo = 1;
		getVehicleBindList();
		// Starts the analytics session for this screen; onPause ends it, so the two calls stay
		// paired.
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
