/*
 * Screen for applying to print invoices for one ETC car. onCreate binds the views and asks the
 * server for the user's bound cars. setValue then shows the first car and sets printMode from the
 * car's invoiceType. Choosing another car through SelectEtcCarActivity returns JSON to
 * onActivityResult, which runs the same setValue path. The two date pickers keep the start no
 * later than the end through checkDate. Submit sends a query, and on success it installs listeners
 * that open either the billing list or the print editor. Many steps read or write the shared
 * fields printMode, ec, cardvehplate, sDate and eDate, so their order matters.
 */
package com.dranevo.env.invoiceprint;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.BillingActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.activity.SelectEtcCarActivity;
import com.dranevo.env.activity.WebViewActivity;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.EtcCar;
import com.dranevo.env.custom.VlifeDialog;
import com.dranevo.env.utils.DateUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 发票打印申请
 * 
 */
public class IPrintMainActivity extends BaseActivity implements
		View.OnClickListener {
	@Bind(R.id.title_back_img)
	ImageView title_back_img;

	@Bind(R.id.title_text)
	TextView title_text;

	@Bind(R.id.title_left_tv)
	TextView right_text;
	@Bind(R.id.ghclTv)
	TextView ghclTv;
	@Bind(R.id.cphLy)
	LinearLayout cphLy;
	@Bind(R.id.cphTv)
	TextView cphTv;

	@Bind(R.id.etcNoTv)
	TextView etcNoTv;
	@Bind(R.id.etcTypeTv)
	TextView etcTypeTv;
	@Bind(R.id.printTypeTv)
	TextView printTypeTv;

	@Bind(R.id.xfLine)
	View xfLine;
	@Bind(R.id.xfLy)
	LinearLayout xfLy;

	@Bind(R.id.dyfsRg)
	RadioGroup dyfsRg;
	@Bind(R.id.aypRb)
	RadioButton aypRb;
	@Bind(R.id.fppRb)
	RadioButton fppRb;

	@Bind(R.id.dyDateLabel)
	TextView dyDateLabel;
	@Bind(R.id.sDateTv)
	TextView sDateTv;
	@Bind(R.id.eDateTv)
	TextView eDateTv;
	@Bind(R.id.submitTv)
	TextView submitTv;
	@Bind(R.id.blxz_tv)
	TextView blxz_tv;

	Context context;
	@Bind(R.id.dyxxLy)
	LinearLayout dyxxLy;
	@Bind(R.id.dyDateTv)
	TextView dyDateTv;
	@Bind(R.id.dyMoneyTv)
	TextView dyMoneyTv;
	@Bind(R.id.xfmxTv)
	TextView xfmxTv;
	@Bind(R.id.printTv)
	TextView printTv;

	/**
	 * These calendars hold the last day picked in each picker and seed the next dialog; both start
	 * at the current time.
	 */
	Calendar dateAndTime_s = Calendar.getInstance(Locale.CHINA);
	Calendar dateAndTime_e = Calendar.getInstance(Locale.CHINA);
	DatePickerDialog dpd;
	/**
	 * Day texts use pattern and month texts use patternM; checkDate and queryPrintableInvoice turn
	 * month texts into days by appending -01.
	 */
	String pattern = "yyyy-MM-dd";
	String patternM = "yyyy-MM";

	/**
	 * Stays empty until a car's plate is loaded; queryPrintableInvoice only shows a toast while it
	 * is empty.
	 */
	String cardvehplate = "";
	EtcCar ec;
	String sDate = "";
	String eDate = "";
	/**
	 * The value 0 is matched by case 0 in onActivityResult, whose parameter of the same name hides
	 * this field.
	 */
	final int requestCode = 0;
	int printMode = 0;// 默认为0：按充值打印，1：按月打印，2：分批打印

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_iprint_main);
		context = this;
		ButterKnife.bind(this);
		ec = new EtcCar();
		title_text.setText("发票打印申请");
		title_back_img.setOnClickListener(this);

		right_text.setText("我的申请");
		right_text.setVisibility(View.VISIBLE);
		right_text.setOnClickListener(this);

		ghclTv.setOnClickListener(this);
		sDateTv.setOnClickListener(this);
		eDateTv.setOnClickListener(this);
		// printMode still holds its initial 0 here, so both texts begin as today's day; setValue
		// rewrites them once a car loads.
		if (printMode == 1) {
			sDateTv.setText(DateUtil.formatDate(new Date(), patternM));
			eDateTv.setText(DateUtil.formatDate(new Date(), patternM));
		} else {
			sDateTv.setText(DateUtil.formatDate(new Date(), pattern));
			eDateTv.setText(DateUtil.formatDate(new Date(), pattern));
		}

		submitTv.setOnClickListener(this);

		// Only the first car in the returned list is used, and only a response listener is passed.
		RepositoryService.etcService.listMyBindCars(
				MyApplication.getTokenServer(), 1, 0, 1, 1,
				new Response.Listener<String>() {
					public void onResponse(String response) {
						ResultBean rb = JSON
								.parseObject(response, ResultBean.class);
						if (VlifeUtil.checkResultBean(rb)) {
							List<EtcCar> tList = JSON.parseArray(rb.result,
									EtcCar.class);
							// With an empty or missing list, ec stays the blank EtcCar from
							// onCreate and cardvehplate stays empty.
							if (tList != null && tList.size() > 0) {
								ec = tList.get(0);
								cardvehplate = StringUtil
										.removeNull(ec.cardvehplate);
								// VlifeUtil.setCpys receives the plate's first character together
								// with the two plate views.
								VlifeUtil.setCpys(
										cardvehplate.substring(0, 1), cphLy,
										cphTv, getResources());
								setValue();
							}

						}
					}
				});

		// Switching the print way resets both date texts to today: monthly uses patternM, batch
		// uses pattern. The calendars keep their earlier picks.
		dyfsRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioButton radioButton = (RadioButton) findViewById(dyfsRg
						.getCheckedRadioButtonId());
				String value = radioButton.getText().toString();
				if (value.equals("按月打印")) {
					sDateTv.setText(DateUtil.formatDate(new Date(), patternM));
					eDateTv.setText(DateUtil.formatDate(new Date(), patternM));
				} else if (value.equals("分批打印")) {
					sDateTv.setText(DateUtil.formatDate(new Date(), pattern));
					eDateTv.setText(DateUtil.formatDate(new Date(), pattern));
				}
			}
		});

		blxz_tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the notice page in WebViewActivity with a fixed title and sharing turned
				// off.
				Intent intent_h5 = new Intent(context, WebViewActivity.class);
				intent_h5
						.putExtra("url",
								"http://mall.vendor.example/portal-h5/h5/view/payProtocol/printNote");
				intent_h5.putExtra("moduleCd", "H5");
				intent_h5.putExtra("title", "办理须知");
				intent_h5.putExtra("isShare", false);
				context.startActivity(intent_h5);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_img:// 返回键
			finish();
			break;
		case R.id.ghclTv:
			Intent intent = new Intent(context, SelectEtcCarActivity.class);
			// The chosen car comes back through onActivityResult under requestCode 0.
			startActivityForResult(intent, requestCode);
			break;
		case R.id.sDateTv:
			// The picker opens on the last start day picked, or on today; the pick is handled by
			// ds.
			new DatePickerDialog(context, ds, dateAndTime_s.get(Calendar.YEAR),
					dateAndTime_s.get(Calendar.MONTH),
					dateAndTime_s.get(Calendar.DAY_OF_MONTH)).show();
			break;
		case R.id.eDateTv:
			new DatePickerDialog(context, de, dateAndTime_e.get(Calendar.YEAR),
					dateAndTime_e.get(Calendar.MONTH),
					dateAndTime_e.get(Calendar.DAY_OF_MONTH)).show();
			break;
		case R.id.title_left_tv:// 我的申请
			Intent intentm = new Intent(context, IPrintMyApplyActivity.class);
			startActivity(intentm);
			break;
		case R.id.submitTv:
			queryPrintableInvoice();
			break;
		default:
			break;
		}
	}

	/**
	 * Reads both date texts, fixes printMode from the checked radio, then asks the server what can
	 * be printed for the current plate. The loading dialog shown before the request is hidden at
	 * the start of the response.
	 */
	private void queryPrintableInvoice() {
		sDate = StringUtil.removeNull(sDateTv.getText().toString());
		eDate = StringUtil.removeNull(eDateTv.getText().toString());
		if (cardvehplate.equals("")) {
			ToastUtil.showToast(context, "您没有要打印发票信息的车辆!");
		} else {
			// A mode 1 car can print monthly or in batches, and the checked radio decides. Batch
			// sets printMode to 2, and monthly sets it back to 1.
			if (printMode == 1 || printMode == 2) {
				RadioButton rb = (RadioButton) dyfsRg.findViewById(dyfsRg
						.getCheckedRadioButtonId());
				if (rb.getText().toString().equals("分批打印")) {
					this.printMode = 2;
					dyDateLabel.setText("请选择打印日期");
				} else {
					this.printMode = 1;
					dyDateLabel.setText("请选择打印月份");
					// In monthly mode the yyyy-MM texts become the first day of each month before
					// they are sent.
					sDate = sDate + "-01";
					eDate = eDate + "-01";
				}
			}
			// These final copies freeze this query's dates for the print listener, because sDate
			// and eDate can be rewritten later by the pickers.
			final String printStartDate = sDate;
			final String printEndDate = eDate;
			MyApplication.showDialog(context);
			RepositoryService.etcService.queryPrintableInvoice(
					MyApplication.getTokenServer(),
					cardvehplate,
					printMode,
					sDate,
					eDate,
					new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							MyApplication.hideDialog();
							ResultBean rb = JSON.parseObject(response,
									ResultBean.class);
							if (VlifeUtil.checkResultBean(rb)) {
								// A successful result shows the info panel; setValue hides it
								// again whenever the car changes.
								dyxxLy.setVisibility(View.VISIBLE);
								// 可打印发票信息
								final Invoice invoice = JSON.parseObject(
										rb.result, Invoice.class);
								dyDateTv.setText(StringUtil
										.removeNull(invoice.printPeriodDesc));
								dyMoneyTv.setText(StringUtil
										.removeNull(invoice.invoicePriceDesc));
								// Both listeners are replaced on each successful query so they
								// hold the latest invoice. The print request sends the dates of
								// this query, while printMode and sDate are read at tap time.
								xfmxTv.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										// The list type follows printMode at tap time: mode 0
										// sends pType 1 for the top-up list, and modes 1 and 2
										// send pType 3 for the spending list. Any other mode opens
										// nothing.
										if (printMode == 0) {
											// 进入充值清单
											Intent intent = new Intent(context,
													BillingActivity.class);
											String plateCode = invoice.cardvehplate;
											intent.putExtra("sDate", sDate);
											intent.putExtra("plateCode",
													plateCode);
											intent.putExtra(
													"totalInvoiceCnt",
													invoice.totalInvoiceCnt);
											intent.putExtra("pType", 1);
											startActivity(intent);
										} else if (printMode == 1
												|| printMode == 2) {
											// 进入消费清单
											Intent intent = new Intent(context,
													BillingActivity.class);
											String plateCode = invoice.cardvehplate;
											intent.putExtra("sDate", sDate);
											intent.putExtra("plateCode",
													plateCode);
											intent.putExtra(
													"totalInvoiceCnt",
													invoice.totalInvoiceCnt);
											intent.putExtra("pType", 3);
											startActivity(intent);
										}
									}
								});
								printTv.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										// The print editor gets the car's ownerType, the current
										// printMode, this query's dates, operation add and the
										// whole invoice as JSON.
										Intent i = new Intent(context,
												IPrintEditActivity.class);
										i.putExtra("ownerType", ec.ownerType);
										i.putExtra("printMode", printMode);
										i.putExtra("printStartDate", printStartDate);
										i.putExtra("printEndDate", printEndDate);
										i.putExtra("operation", "add");
										i.putExtra("json",
												JSON.toJSONString(invoice));
										startActivity(i);
									}
								});
							} else {
								// When the check fails, the server's message is shown in a dialog
								// whose button only closes it.
								final VlifeDialog vDialog = new VlifeDialog(
										context, R.style.BaseDialogStyle,
										StringUtil.removeNull(rb.message));
								vDialog.show();
								vDialog.setVlifeOnClickListener(new VlifeDialog.VlifeOnClickListener() {

									@Override
									public void onClick() {
										vDialog.cancel();
									}
								});
							}
						}
					});
		}
	}

	/**
	 * Fills the car rows from ec and hides any earlier query result. invoiceType 0 selects top-up
	 * printing: printMode 0, spending rows hidden, and day texts. invoiceType 1 selects monthly
	 * printing: printMode 1, the radio rows shown, and month texts. Any other invoiceType leaves
	 * printMode, labels and visibility as they were.
	 */
	private void setValue() {
		dyxxLy.setVisibility(View.GONE);
		cphTv.setText(StringUtil.removeNull(ec.cardvehplate));
		etcNoTv.setText(StringUtil.removeNull(ec.ecarno));
		etcTypeTv.setText(StringUtil.removeNull(ec.ecardTypeDesc));
		printTypeTv.setText(StringUtil.removeNull(ec.invoiceTypeDesc));
		if (ec.invoiceType == 0) {// 0：按充值打印 1：按月打印
			xfLine.setVisibility(View.GONE);
			xfLy.setVisibility(View.GONE);
			this.printMode = 0;
			dyDateLabel.setText("请选择充值时间");
			sDateTv.setText(DateUtil.formatDate(new Date(), pattern));
			eDateTv.setText(DateUtil.formatDate(new Date(), pattern));
			xfmxTv.setText("查看充值明细");
		} else if (ec.invoiceType == 1) {
			xfLine.setVisibility(View.VISIBLE);
			xfLy.setVisibility(View.VISIBLE);
			this.printMode = 1;
			dyDateLabel.setText("请选择打印月份");
			sDateTv.setText(DateUtil.formatDate(new Date(), patternM));
			eDateTv.setText(DateUtil.formatDate(new Date(), patternM));
			xfmxTv.setText("查看消费明细");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:// 选择车辆车牌
			if (data != null) {
				String json = StringUtil
						.removeNull(data.getStringExtra("json"));
				// The car is rebuilt from the returned JSON, and its plate and views are refreshed
				// exactly as after the first load.
				ec = JSON.parseObject(json, EtcCar.class);
				cardvehplate = StringUtil.removeNull(ec.cardvehplate);
				VlifeUtil.setCpys(cardvehplate.substring(0, 1), cphLy, cphTv,
						getResources());
				setValue();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Compares two date texts by dropping the dashes. yyyy-MM-dd becomes the eight-digit yyyyMMdd,
	 * so a larger number is a later day. When the texts hold months, both get -01 first. Equal
	 * dates pass.
	 */
	private boolean checkDate(String sd, String ed) {
		if (isMonthMode()) {
			sd += "-01";
			ed += "-01";
		}
		// Each text has its dashes removed and is parsed as a number, so both texts must be digits
		// and dashes only.
		int sn = Integer.parseInt(sd.replace("-", ""));
		int en = Integer.parseInt(ed.replace("-", ""));
		if (sn > en) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Returns true when printMode is 1 or 2 and the checked radio is not the batch one. With no
	 * radio checked it also returns true; in mode 0 it is always false.
	 */
	private boolean isMonthMode() {
		if (printMode != 1 && printMode != 2) {
			return false;
		}
		RadioButton rb = (RadioButton) dyfsRg.findViewById(dyfsRg
				.getCheckedRadioButtonId());
		return rb == null || !rb.getText().toString().equals("分批打印");
	}

	// 定义一个DatePickerDialog.OnDateSetListener对象，从选择器中获取日期

	DatePickerDialog.OnDateSetListener ds = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// 设置dateAndTime日期
			dateAndTime_s.set(Calendar.YEAR, year);
			dateAndTime_s.set(Calendar.MONTH, monthOfYear);
			dateAndTime_s.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			String setDate = DateUtil.formatDate(dateAndTime_s.getTime(),
					pattern);
			// Refreshes the eDate field from the end text before the comparison.
			eDate = StringUtil.removeNull(eDateTv.getText().toString());
			// When the texts hold months, the picked day is reformatted with patternM to match.
			if (isMonthMode()) {
				// Shortens the picked day to a month so that it can be compared with the month
				// text at the end.
				setDate = DateUtil.formatDate(setDate, patternM);
			}
			if (checkDate(setDate, eDate)) {
				sDateTv.setText(setDate);
			} else {
				ToastUtil.showToast(context, "开始日期不能大于结束日期！");
			}
		}
	};
	/**
	 * End picker callback, the mirror of ds. The picked end day must not fall before the current
	 * start text.
	 */
	DatePickerDialog.OnDateSetListener de = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// 设置dateAndTime日期
			dateAndTime_e.set(Calendar.YEAR, year);
			dateAndTime_e.set(Calendar.MONTH, monthOfYear);
			dateAndTime_e.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			// Writes the sDate field from the start text; the spending list listener reads this
			// field when tapped.
			sDate = StringUtil.removeNull(sDateTv.getText().toString());
			String setDate = DateUtil.formatDate(dateAndTime_e.getTime(),
					pattern);
			if (isMonthMode()) {
				setDate = DateUtil.formatDate(setDate, patternM);
			}
			if (checkDate(sDate, setDate)) {
				eDateTv.setText(setDate);
			} else {
				ToastUtil.showToast(context, "开始日期不能大于结束日期！");
			}
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		// Starts the page view for analytics; onPause ends the same page name so the two calls
		// stay paired.
		MobclickAgent.onPageStart("发票打印申请"); // 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("发票打印申请");
		MobclickAgent.onPause(this);
	}

}
