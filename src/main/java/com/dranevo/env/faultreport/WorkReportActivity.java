/*
 * Lets a user fill in and submit one of two kinds of work report, chosen by reportType (0 or 1, as
 * the field's own comment says). The report is either new or, when the intent's opeation extra is
 * "update", prefilled from a JSON copy of an earlier TroubleSheet. onCreate binds the views,
 * starts location updates and then runs initView, initData and bindListener in that order. The
 * submit button runs the shared checks in submitPublic and then submitHmd or submitQcj, which post
 * the field values with the latest lng and lat and open MySubmitMainActivity on success. Photos
 * live in Bimp's shared drr and bmp lists, which the grid adapter, the picker screens and
 * submitQcj all read.
 */
package com.dranevo.env.faultreport;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.roc.actionsheet.ActionSheet;
import com.dorvator.Bimp;
import com.dorvator.FileUtils;
import com.dorvator.PhotoActivity;
import com.dorvator.SGridAdapter;
import com.dorvator.SelectPicUtil;
import com.dorvator.TestPicActivity;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.activity.SearchFacilitiesActivity;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.Facilities;
import com.dranevo.env.custom.MyGridView;
import com.dranevo.env.custom.sp5.HpInputEdit;
import com.dranevo.env.interactivejs.bean.LocalImage;
import com.dranevo.env.utils.DateUtil;
import com.dranevo.env.utils.FileUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeEvent;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Registered with its own LocationClient in onCreate, so onReceiveLocation is the only place that
 * updates lng and lat after start-up.
 */
public class WorkReportActivity extends BaseActivity implements BDLocationListener{
	Context context;
	@Bind(R.id.title_back_img)
	ImageView title_back_img;
	@Bind(R.id.title_text)
	TextView textView;

	@Bind(R.id.xmEt)
	EditText xmEt;
	@Bind(R.id.sexRg)
	RadioGroup sexRg;
	@Bind(R.id.mrb)
	RadioButton mrb;
	@Bind(R.id.wrb)
	RadioButton wrb;

	@Bind(R.id.lxdhEt)
	EditText lxdhEt;

	@Bind(R.id.cphEt)
	EditText cphEt;
	@Bind(R.id.xcIv)
	ImageView xcIv;
	@Bind(R.id.etccardEt)
	EditText etccardEt;

	@Bind(R.id.hmdLy)
	LinearLayout hmdLy;
	@Bind(R.id.hmd_sfzTv)
	TextView hmd_sfzTv;
	@Bind(R.id.hmd_sdkCb)
	CheckBox hmd_sdkCb;
	@Bind(R.id.hmd_xdkCb)
	CheckBox hmd_xdkCb;
	@Bind(R.id.hmd_sjTv)
	TextView hmd_sjTv;
	@Bind(R.id.hmd_etcCb)
	CheckBox hmd_etcCb;
	@Bind(R.id.hmd_mtcCb)
	CheckBox hmd_mtcCb;

	@Bind(R.id.qcjLy)
	LinearLayout qcjLy;
	@Bind(R.id.qcj_fwqTv)
	TextView qcj_fwqTv;
	@Bind(R.id.qcj_qdTv)
	TextView qcj_qdTv;
	@Bind(R.id.qcj_zdTv)
	TextView qcj_zdTv;
	@Bind(R.id.fxjhCB)
	CheckBox fxjhCB;
	@Bind(R.id.qcj_gzlxTv)
	TextView qcj_gzlxTv;
	@Bind(R.id.sbgzLy)
	LinearLayout sbgzLy;
	@Bind(R.id.qcj_sjTv)
	TextView qcj_sjTv;
	@Bind(R.id.qcj_tpscTv)
	TextView qcj_tpscTv;


	@Bind(R.id.image_gv)
	MyGridView image_gv;

	@Bind(R.id.czsbLy)
	LinearLayout czsbLy;
	@Bind(R.id.qcj_bankTv)
	TextView qcj_bankTv;
	@Bind(R.id.qcj_czcsTv)
	TextView qcj_czcsTv;
	@Bind(R.id.view_container)
	LinearLayout view_container;
	@Bind(R.id.qcj_czzjeTv)
	TextView qcj_czzjeTv;
	@Bind(R.id.qcj_dzjeEt)
	TextView qcj_dzjeEt;
	@Bind(R.id.submitTv)
	TextView submitTv;
	/**
	 * Grid adapter for image_gv; notified after server thumbnails load in update mode and told to
	 * update1 in onRestart.
	 */
	SGridAdapter adapter;
	private SelectPicUtil spu;
	/**
	 * Request code for the camera intent; it differs from 0, sSfz and sFwq so onActivityResult can
	 * tell the four results apart.
	 */
	private final int TAKE_PICTURE = 99;
	/**
	 * File path of the photo being taken, saved in permissionSuccess before the camera starts and
	 * added to Bimp.drr when the camera returns RESULT_OK.
	 */
	private String path = "";
	
	/**
	 * Values sent with a submission. submitPublic, submitHmd and submitQcj copy them from the
	 * views just before sending, so an initial value here only reaches the server for a field a
	 * branch does not read, such as deposite_bank on a report whose failure type is not "充值失败".
	 */
	String user_name="";
	/**
	 * Taken from the tag of the checked sex radio button in submitPublic; in update mode a stored
	 * value of 0 checks mrb and any other value checks wrb.
	 */
	int user_sex=1;
	String user_mobile="";
	String plate_code="";
	String eacrd_no="";
	String location_name="";
	String trouble_time="";
	/**
	 * Sent as 1 or 0, set in submitHmd from hmd_sdkCb and hmd_xdkCb.
	 */
	int crossing_up;
	int crossing_down;
	int way_etc;
	int way_mtc;
	String direction_from="";
	String direction_end="";
	String deposite_failure_reason="";
	String deposite_bank="";
	int deposite_times=0;
	String deposite_moneys="";
	double deposite_recharge_money=0;
	double deposite_sucess_inmoney=0;
	/**
	 * Starting coordinates, used in a submission until the first location fix replaces them.
	 */
	double lng=117.17;
	double lat=32.10;
	/**
	 * Empty for a new report; in update mode it holds the stored trouble_id and is passed to both
	 * submit calls.
	 */
	String trouble_id="";
	/**
	 * Comma-joined localId values of images already on the server, rebuilt in submitQcj only for
	 * the "设备故障" failure type.
	 */
	String photo_ids="";

	int reportType = 0;// 0:黑名单解除 1：圈存机故障

	/**
	 * One calendar shared by both time fields: the date dialog writes the date, the time dialog
	 * the hour and minute, and later pickers open on the last chosen value.
	 */
	Calendar dateAndTime = Calendar.getInstance(Locale.CHINA);
	/**
	 * Format for every time text the screen writes, down to minutes.
	 */
	String pattern = "yyyy-MM-dd HH:mm";
	List<String> imageList = new ArrayList<String>();
	/**
	 * Request codes for the sType 1 and sType 2 searches in SearchFacilitiesActivity.
	 */
	final int sSfz = 100;
	final int sFwq = 101;
	/**
	 * Set from the intent; the text "update" switches initView to editing an existing report.
	 */
	String opeation="";
	String json="";
	/**
	 * Empty until update mode replaces it with the TroubleSheet parsed from the json extra.
	 */
	TroubleSheet bean=new TroubleSheet();
	final int requestCode = 0;
	/**
	 * setContentView must come before ButterKnife.bind, and initView before initData, because
	 * initData overwrites the name and phone fields that initView may have filled from the stored
	 * report. bindListener runs last, after the views hold their starting values.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_workreport);
		context = this;
		ButterKnife.bind(this);
		// Receives VlifeEvent through onEventMainThread until onDestroy unregisters it.
		EventBus.getDefault().register(this);
		
		// Fixes arrive in onReceiveLocation; onDestroy stops the client and removes the listener.
		mLocationClient = new LocationClient(context);
        mLocationClient.registerLocationListener(this);
        mLocationClient.start();
        
		initView();
		initData();
		bindListener();
	}
	
	/**
	 * Any VlifeEvent, delivered on the main thread, makes the total field recompute from the
	 * amount rows.
	 */
	public void onEventMainThread(VlifeEvent event) {
		calculationTotalMoney();
	}
	
	/**
	 * Prepares the photo grid, reads the mode from the intent and fills the form. In update mode
	 * it restores every field of the stored report. In both modes it then shows the panel for
	 * reportType and, for type 1, picks the detail panel from the failure type text.
	 */
	private void initView() {
		spu = new SelectPicUtil();
		Bimp.initBimpByMaxNum(1);
		adapter = new SGridAdapter(this, 3);
		image_gv.setAdapter(adapter);
		opeation=StringUtil.removeNull(getIntent().getStringExtra("opeation"));
		if (opeation.equals("update")) {
			json=StringUtil.removeNull(getIntent().getStringExtra("json"));
			// trouble_id and reportType come from the parsed bean rather than from the intent.
			bean=JSON.parseObject(json,TroubleSheet.class);
			trouble_id =StringUtil.removeNull(bean.trouble_id);
			reportType=bean.type;
			xmEt.setText(StringUtil.removeNull(bean.user_name));
			if (bean.user_sex==0) {
				sexRg.check(mrb.getId());
			}else{
				sexRg.check(wrb.getId());
			}
			lxdhEt.setText(StringUtil.removeNull(bean.user_mobile));
			cphEt.setText(StringUtil.removeNull(bean.plate_code));
			etccardEt.setText(StringUtil.removeNull(bean.eacrd_no));
			if (reportType==0) {//黑名单
				hmd_sfzTv.setText(bean.location_name);
				hmd_sdkCb.setChecked(bean.crossing_up==1);
				hmd_xdkCb.setChecked(bean.crossing_down==1);
				hmd_sjTv.setText(StringUtil.removeNull(bean.trouble_time));
				hmd_etcCb.setChecked(bean.way_etc==1);
				hmd_mtcCb.setChecked(bean.way_mtc==1);
			}else{//圈存机
				qcj_fwqTv.setText(StringUtil.removeNull(bean.location_name));
				qcj_qdTv.setText(StringUtil.removeNull(bean.direction_from));
				qcj_zdTv.setText(StringUtil.removeNull(bean.direction_end));
				// The start and end are saved from the shown text so the reverse checkbox can
				// later swap them.
				direction_from=qcj_qdTv.getText().toString();
				direction_end=qcj_zdTv.getText().toString();
				qcj_gzlxTv.setText(StringUtil.removeNull(bean.deposite_failure_reason));
				qcj_sjTv.setText(StringUtil.removeNull(bean.trouble_time));
				if (bean.medias!=null) {
					// Thumbnails are loaded off the main thread; the Bimp lists, which the grid
					// reads, are changed only on the UI thread, ahead of any photo added meanwhile.
					Bimp.initBimp();
					new Thread() {
						@Override
						public void run() {
							final List<LocalImage> drr = new ArrayList<LocalImage>();
							final List<Bitmap> bmp = new ArrayList<Bitmap>();
							for (int i = 0; i < bean.medias.size(); i++) {
			                    LocalImage li = new LocalImage();
			                    li.localId =StringUtil.removeNull(bean.medias.get(i).id);
			                    li.imgData =StringUtil.removeNull(bean.medias.get(i).thumbnail);
			                    li.isWeb=true;
			                    // Media with an empty thumbnail are skipped.
			                    if (!li.imgData.equals("")) {
			                    	drr.add(li);
			        		    	bmp.add(FileUtil.getBitmap(li.imgData));
								}
			                }
			                runOnUiThread(new Runnable() {
			                    @Override
			                    public void run() {
			                        Bimp.drr.addAll(0, drr);
			                        Bimp.bmp.addAll(0, bmp);
			                        Bimp.max += bmp.size();
			                        adapter.notifyDataSetChanged();
			                    }
			                });
						}
					}.start();
				}
				qcj_bankTv.setText(StringUtil.removeNull(bean.deposite_bank));
				qcj_czcsTv.setText(StringUtil.removeNull(bean.deposite_times));
				// The stored amounts are comma-separated, one per recharge. For "50,30", two rows
				// labelled 第1次 and 第2次 are created with 50 and 30 filled in, replacing whatever
				// the container held.
				if (!StringUtil.removeNull(bean.deposite_moneys).equals("")) {
					String []arr=bean.deposite_moneys.split(",");
					view_container.removeAllViews();
					for (int i = 0; i < arr.length; i++) {
						HpInputEdit hie = new HpInputEdit(context,"第"+(i+1)+"次",arr[i]);
						view_container.addView(hie);
					}
				}
				qcj_czzjeTv.setText(StringUtil.removeNull(bean.deposite_recharge_money));
				qcj_dzjeEt.setText(StringUtil.removeNull(bean.deposite_sucess_inmoney));
			}
		}else{
			// A new report takes its type from the intent, with 0 when the extra is absent.
			reportType = getIntent().getIntExtra("reportType", 0);// 0:黑名单解除 1：圈存机故障
		}
		// Plate and card extras are read in both modes but shown only for a new report. In update
		// mode the fields keep the stored values, and submitPublic reads the fields, not these
		// variables.
		plate_code=StringUtil.removeNull(getIntent().getStringExtra("plate_code"));
		eacrd_no=StringUtil.removeNull(getIntent().getStringExtra("cardno"));
		if (!opeation.equals("update")) {
			cphEt.setText(plate_code);
			etccardEt.setText(eacrd_no);
		}
		if (reportType == 0) {
			textView.setText("黑名单解除");
			if (!opeation.equals("update")) {
				hmd_sjTv.setText(DateUtil.getDateString(new Date(), pattern));
			}
			hmdLy.setVisibility(View.VISIBLE);
			qcjLy.setVisibility(View.GONE);
			xcIv.setVisibility(View.GONE);
			// For type 0 the plate can't be typed and xcIv, which opens the vehicle picker, is
			// hidden, so the plate comes only from the plate_code extra or the stored report.
			cphEt.setEnabled(false);
		} else {
			textView.setText("圈存机故障");
			hmdLy.setVisibility(View.GONE);
			qcjLy.setVisibility(View.VISIBLE);
			xcIv.setVisibility(View.VISIBLE);
			if (!opeation.equals("update")) {
				qcj_sjTv.setText(DateUtil.getDateString(new Date(), pattern));
			}
			cphEt.setEnabled(true);
			// A new type 1 report starts with one empty amount row labelled 第1次.
			if (!opeation.equals("update")) {
				view_container.removeAllViews();
				HpInputEdit hie=new HpInputEdit(context,"第1次","");
				view_container.addView(hie);
			}
			// A new report's failure type is empty, so it takes the else branch and shows sbgzLy;
			// only the exact text "充值失败" shows czsbLy.
			if(qcj_gzlxTv.getText().toString().equals("充值失败")){
				czsbLy.setVisibility(View.VISIBLE);
				sbgzLy.setVisibility(View.GONE);
			}else{
				czsbLy.setVisibility(View.GONE);
				sbgzLy.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * When a user is logged in, the name and phone fields take that user's values over what
	 * initView restored, in update mode too.
	 */
	private void initData() {
		if (MyApplication.user != null) {
			xmEt.setText(StringUtil.removeNull(MyApplication.user.name));
			lxdhEt.setText(StringUtil.removeNull(MyApplication.user.phoneNumber));
		}
	}

	private void bindListener() {
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Swaps the shown start and end using the saved direction_from and direction_end, not the
		// current text, so unchecking restores the original order.
		fxjhCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					qcj_qdTv.setText(direction_end);
					qcj_zdTv.setText(direction_from);
				} else {
					qcj_qdTv.setText(direction_from);
					qcj_zdTv.setText(direction_end);
				}
			}
		});

		// A tap on the position equal to the bitmap count opens the camera-or-album choice; any
		// lower position opens PhotoActivity with that index as ID.
		image_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (position == Bimp.bmp.size()) {
					selectImage();
				} else {
					Intent intent = new Intent(context, PhotoActivity.class);
					intent.putExtra("ID", position);
					startActivity(intent);
				}
			}
		});

		xcIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Request code 0; onActivityResult copies the returned plate and card number into
				// the fields.
				Intent intent = new Intent(context, SelectCarActivity.class);
				startActivityForResult(intent, 0);
			}
		});

		submitTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// submitPublic returns true when one of its checks failed and a toast was shown,
				// so the type-specific submit runs only when all shared checks pass.
				boolean flg=submitPublic();
				if (!flg) {
					if (reportType == 0) {//黑名单登记
						submitHmd();
					} else {//圈存机故障登记
						submitQcj();
					}
				}
			}
		});

		hmd_sjTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the date dialog on the calendar's current date; listener d then chains to
				// the time dialog.
				new DatePickerDialog(WorkReportActivity.this, d, dateAndTime.get(Calendar.YEAR),
						dateAndTime.get(Calendar.MONTH), dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
			}

		});

		qcj_sjTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new DatePickerDialog(WorkReportActivity.this, d, dateAndTime.get(Calendar.YEAR),
						dateAndTime.get(Calendar.MONTH), dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
			}
		});

		qcj_tpscTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same choice as tapping the grid at the position after the last bitmap.
				selectImage();
			}
		});

		hmd_sfzTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, SearchFacilitiesActivity.class);
				intent.putExtra("sType", 1);// 1 收费站 2 服务区
				// The result arrives as request code sSfz and puts the facility's name in
				// hmd_sfzTv.
				startActivityForResult(intent, sSfz);
			}
		});

		qcj_fwqTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, SearchFacilitiesActivity.class);
				intent.putExtra("sType", 2);// 1 收费站 2 服务区
				// The result arrives as sFwq and also triggers setFwqFx to load the road's
				// directions.
				startActivityForResult(intent, sFwq);
			}
		});

		qcj_gzlxTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectSBLX();
			}
		});

		qcj_czcsTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectCzcs();
			}
		});

		qcj_bankTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectBank();
			}
		});
	}

	/**
	 * Stores the picked date in dateAndTime and opens the time dialog, 24-hour style, at the
	 * stored hour and minute. The time fields change only after a time is picked, in t.
	 */
	DatePickerDialog.OnDateSetListener d = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

			dateAndTime.set(Calendar.YEAR, year);
			dateAndTime.set(Calendar.MONTH, monthOfYear);
			dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			new TimePickerDialog(WorkReportActivity.this, t, dateAndTime.get(Calendar.HOUR_OF_DAY),
					dateAndTime.get(Calendar.MINUTE), true).show();
		}
	};

	/**
	 * Writes the combined date and time to both time fields; only the one in the visible panel is
	 * read at submit.
	 */
	TimePickerDialog.OnTimeSetListener t = new TimePickerDialog.OnTimeSetListener() {
		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			dateAndTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
			dateAndTime.set(Calendar.MINUTE, minute);
			hmd_sjTv.setText(DateUtil.formatDate(dateAndTime.getTime(), pattern));
			qcj_sjTv.setText(DateUtil.formatDate(dateAndTime.getTime(), pattern));
		}
	};

	/**
	 * Each request code maps to one picker: 0 for the vehicle, TAKE_PICTURE for the camera, and
	 * sSfz and sFwq for facilities. Picker results are used only when data is not null.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			if (data != null) {
				// The vehicle picker's result replaces both the saved values and the shown plate
				// and card number.
				plate_code = data.getStringExtra("cardvehplate");
				eacrd_no = data.getStringExtra("cardno");
				cphEt.setText(plate_code);
				etccardEt.setText(eacrd_no);
			}
			break;
		case TAKE_PICTURE:
			// A photo is added only while fewer than 9 are held, using the path recorded before the
			// camera started.
			if (Bimp.drr.size() < 9 && resultCode == RESULT_OK) {
				LocalImage li = new LocalImage();
				li.imgData = path;
				Bimp.drr.add(li);
			}
			break;
		case sSfz:
			if (data != null) {
				// The facility arrives as a JSON string extra and is parsed into Facilities; only
				// its name is kept for type 0.
				Facilities sfz = JSON.parseObject(data.getStringExtra("facilities"), Facilities.class);
				hmd_sfzTv.setText(StringUtil.removeNull(sfz.name));
			}
			break;
		case sFwq:
			if (data != null) {
				Facilities fwq = JSON.parseObject(data.getStringExtra("facilities"), Facilities.class);
				qcj_fwqTv.setText(StringUtil.removeNull(fwq.name));
				// lxbm of the chosen facility is passed on to fetch its road's start and end
				// directions.
				setFwqFx(fwq.lxbm);
			}
			break;
		}
	}

	/**
	 * Asks the road service for the details of road lxbm. When VlifeUtil.checkResultBean accepts
	 * the reply, it shows the start and end directions and saves them as the unswapped pair the
	 * reverse checkbox uses. The reply comes back later, so the fields keep their old text until
	 * then.
	 */
	private void setFwqFx(String lxbm) {
		RepositoryService.lkService.getBaseRoadDetail(lxbm, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				ResultBean rb = JSON.parseObject(response, ResultBean.class);
				if (VlifeUtil.checkResultBean(rb)) {
					Facilities f = JSON.parseObject(rb.result, Facilities.class);
					qcj_qdTv.setText(StringUtil.removeNull(f.start_direction));
					qcj_zdTv.setText(StringUtil.removeNull(f.end_direction));
					
					direction_from=qcj_qdTv.getText().toString();
					direction_end=qcj_zdTv.getText().toString();
				}
			}
		});
	}

	/**
	 * Reads the shared fields into the member variables and checks them in order, stopping at the
	 * first failure with a toast. The name must be non-empty and the mobile exactly 11 characters.
	 * For type 0 the plate must be 8 characters and the card 20; for type 1 each may be empty but,
	 * if filled, must have that length. Either card check is skipped when the plate starts with
	 * "3401". Example: type 1 with both empty passes, while type 0 with a 7-character plate fails.
	 */
	private boolean submitPublic() {
		boolean flg=true;
		user_name = StringUtil.removeNull(xmEt.getText().toString());
		RadioButton radioButton = (RadioButton) sexRg.findViewById(sexRg.getCheckedRadioButtonId());
		// The checked button's tag is parsed as an integer and sent as user_sex.
		user_sex=Integer.parseInt(radioButton.getTag().toString());
		user_mobile = StringUtil.removeNull(lxdhEt.getText().toString());
		plate_code = StringUtil.removeNull(cphEt.getText().toString());
		eacrd_no = StringUtil.removeNull(etccardEt.getText().toString());
		
		if (user_name.equals("")) {
			ToastUtil.showToast(context, "请输入您的姓名!");
		} else if (user_mobile.length() != 11) {
			ToastUtil.showToast(context, "请输入正确的手机号!");
		} else if (reportType == 0 && plate_code.length() != 8) {
			ToastUtil.showToast(context, "请输入正确的车牌号!");
		} else if (plate_code.length() > 0 && plate_code.length() != 8) {
			ToastUtil.showToast(context, "请输入正确的车牌号!");
		} else if (reportType == 0 && eacrd_no.length() != 20 && !plate_code.startsWith("3401")) {
			ToastUtil.showToast(context, "请输入正确的安徽交通卡卡号!");
		}  else if (eacrd_no.length() > 0 && eacrd_no.length() != 20 && !plate_code.startsWith("3401")) {
			ToastUtil.showToast(context, "请输入正确的安徽交通卡卡号!");
		}else{
			flg=false;
		}
		return flg;
	}

	/**
	 * Requires hmd_sfzTv and hmd_sjTv text, at least one of hmd_sdkCb and hmd_xdkCb, and at least
	 * one of hmd_etcCb and hmd_mtcCb. It then posts these with the shared fields, the current lng
	 * and lat, and trouble_id. On an accepted reply it opens MySubmitMainActivity and closes this
	 * screen; otherwise the screen stays open.
	 */
	private void submitHmd() {
		location_name = StringUtil.removeNull(hmd_sfzTv.getText().toString());
		trouble_time = StringUtil.removeNull(hmd_sjTv.getText().toString());
		crossing_up = hmd_sdkCb.isChecked() ? 1 : 0;
		crossing_down = hmd_xdkCb.isChecked() ? 1 : 0;
		int way_mtc = hmd_mtcCb.isChecked() ? 1 : 0;
		int way_etc = hmd_etcCb.isChecked() ? 1 : 0;
		if (location_name.equals("")) {
			ToastUtil.showToast(context, "请选择高速收费站!");
		} else if (trouble_time.equals("")) {
			ToastUtil.showToast(context, "请选择时间!");
		} else if (crossing_up == 0 && crossing_down == 0) {
			ToastUtil.showToast(context, "请选择至少一个道口!");
		} else if (way_mtc == 0 && way_etc == 0) {
			ToastUtil.showToast(context, "请选择至少一个车道类型!");
		} else {
			RepositoryService.etcService.addEtcBlackInfoWrokSheet(MyApplication.getTokenServer(), user_name, user_sex, user_mobile,
					plate_code, eacrd_no, location_name, trouble_time, crossing_up, crossing_down, way_mtc, way_etc, lng,
					lat, trouble_id, new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							ResultBean rb = JSON.parseObject(response, ResultBean.class);						
							if (VlifeUtil.checkResultBean(rb)) {
								Intent intent=new Intent(context,MySubmitMainActivity.class);
								startActivity(intent);
								finish();
							}
						}
					});
		}
	}

	/**
	 * Requires qcj_fwqTv text and then qcj_sjTv text, and builds what the chosen failure type
	 * needs before posting. The "设备故障" and "充值失败" branches each end the method with a toast,
	 * before any request is made, if their own check fails.
	 */
	private void submitQcj() {
		location_name = qcj_fwqTv.getText().toString();
		if (location_name.equals("")) {
			ToastUtil.showToast(context, "请选择服务区!");
		} else {
			direction_from = qcj_qdTv.getText().toString();
			direction_end = qcj_zdTv.getText().toString();
			deposite_failure_reason = qcj_gzlxTv.getText().toString();
			trouble_time = qcj_sjTv.getText().toString();
			if (trouble_time.equals("")) {
				ToastUtil.showToast(context, "请选择时间!");
			} else {
				Map<String, File> files = new HashMap<String, File>();
				// Images already on the server go into photo_ids; local ones are copied to a new
				// file, using the bitmap at the same index, and sent as fileN. For drr of [server
				// id 7, local image, server id 9], photo_ids becomes "7,9" once the trailing comma
				// is cut, and files holds only file1. An empty list stops with a toast.
				if (deposite_failure_reason.equals("设备故障")) {
					photo_ids = "";
					for (int i = 0; i < Bimp.drr.size(); i++) {
						if (Bimp.drr.get(i).isWeb) {
							photo_ids=photo_ids+Bimp.drr.get(i).localId + ",";
						} else {
							String newPath = Bimp.getCopyOldToNewFileBtm(Bimp.drr.get(i).imgData, Bimp.bmp.get(i));
							File f = new File(newPath);
							files.put("file" + i, f);
						}
					}
					if (photo_ids.length() > 0) {
						photo_ids = photo_ids.substring(0, photo_ids.length() - 1);
					}
					if (Bimp.drr.size()<=0) {
						ToastUtil.showToast(context, "请添加上传的故障图片!");
						return;
					}
				}
				// A bank is required. deposite_times is the row count and deposite_moneys joins
				// each row's text, so rows 50 and 30 give 2 and "50,30", while any empty row stops
				// with a toast.
				if (deposite_failure_reason.equals("充值失败")) {
					deposite_bank = StringUtil.removeNull(qcj_bankTv.getText().toString());
					if (deposite_bank.equals("")) {
						ToastUtil.showToast(context, "请选择银行!");
						return;
					}
					deposite_times = view_container.getChildCount();// 次数
					deposite_moneys = "";// 每次金额，以逗号分隔
					boolean checkInput=false;
					for (int i = 0; i < view_container.getChildCount(); i++) {
						HpInputEdit hie = (HpInputEdit) view_container.getChildAt(i);
						String eis = StringUtil.removeNull(hie.eiEt.getText().toString());
						if (eis.equals("") && !checkInput) {
							checkInput=true;
						}
						deposite_moneys = deposite_moneys + eis +",";
					}
					if (checkInput) {
						ToastUtil.showToast(context, "请输入充值次数的金额!");
						return;
					}
					if (deposite_moneys.length()>0) {
						deposite_moneys=deposite_moneys.substring(0,deposite_moneys.length()-1);
					}
					// Unparseable totals leave the previous values, 0 at first, in place.
					try {
						deposite_recharge_money = Double.parseDouble(qcj_czzjeTv.getText().toString());// 充值总金额
						deposite_sucess_inmoney = Double.parseDouble(qcj_dzjeEt.getText().toString());// 到账金额
					} catch (Exception e) {
					}
					// This failure type is sent with an empty file map.
					files = new HashMap<String, File>();
				}
				// The progress dialog stays up until the response handler hides it.
				MyApplication.showDialog(context);
				RepositoryService.etcService.addEtcDepositeWrokSheet(MyApplication.getTokenServer(), user_name, user_sex,
						user_mobile, plate_code, eacrd_no, location_name, trouble_time, direction_from, direction_end,
						deposite_failure_reason, deposite_bank, deposite_times, deposite_moneys, deposite_recharge_money,
						deposite_sucess_inmoney, lng, lat, trouble_id, photo_ids, files,
						new Response.Listener<String>() {
							@Override
							public void onResponse(String response) {
								MyApplication.hideDialog();
								ResultBean rb = JSON.parseObject(response, ResultBean.class);
								if (VlifeUtil.checkResultBean(rb)) {
									Intent intent=new Intent(context,MySubmitMainActivity.class);
									startActivity(intent);
									finish();
								}
							}
						});
			}
		}
	}

	/**
	 * Offers the two failure types. Choosing "充值失败" discards any amount rows and starts again with
	 * one empty row, while "设备故障" only swaps the visible panel. The chosen text also decides the
	 * branch taken in submitQcj.
	 */
	private void selectSBLX() {
		setTheme(R.style.ActionSheetStyleIOS7);
		final ActionSheet menuView = new ActionSheet(context, false);
		menuView.setCancelButtonTitle("取消");
		menuView.addItems("充值失败", "设备故障");
		menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
			@Override
			public void onItemClick(int itemPosition) {
				if (menuView.getItems() != null) {
					String itemName = StringUtil.removeNull(menuView.getItems().get(itemPosition).toString());
					qcj_gzlxTv.setText(itemName);
					switch (itemName) {
					case "充值失败":
						czsbLy.setVisibility(View.VISIBLE);
						sbgzLy.setVisibility(View.GONE);
						if (view_container!=null) {
							view_container.removeAllViews();
							HpInputEdit hie=new HpInputEdit(context,"第1次","");
							view_container.addView(hie);
						}
						break;
					case "设备故障":
						czsbLy.setVisibility(View.GONE);
						sbgzLy.setVisibility(View.VISIBLE);
						break;
					}
				}
			}
		});
		menuView.setCancelableOnTouchMenuOutside(true);
		menuView.showMenu();
	}
	
	/**
	 * Offers counts 1 to 9 and resizes the amount rows to match, keeping the rows that remain.
	 * From 2 rows, picking 5 adds rows 第3次 to 第5次; from 3, picking 1 calls removeViews(1, 2). Only
	 * removal recomputes the total, since added rows are empty and add nothing.
	 */
	private void selectCzcs() {
		setTheme(R.style.ActionSheetStyleIOS7);
		final ActionSheet menuView = new ActionSheet(context, false);
		menuView.setCancelButtonTitle("取消");
		List<String>l=new ArrayList<>();
		for (int i = 1; i < 10; i++) {
			l.add(""+i);
		}
		menuView.addItems(l);
		menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
			@Override
			public void onItemClick(int itemPosition) {
				if (menuView.getItems() != null) {
					String itemName = StringUtil.removeNull(menuView.getItems().get(itemPosition).toString());
					int sCount=Integer.parseInt(itemName);
					int hCount=view_container.getChildCount();
					int t=Math.abs(sCount-hCount);
					if (sCount>hCount) {
						for (int i = hCount; i < sCount; i++) {
							HpInputEdit hie=new HpInputEdit(context,"第"+(i+1)+"次","");
							view_container.addView(hie);
						}
					}else if(sCount<hCount){
						view_container.removeViews(sCount,t);
						calculationTotalMoney();
					}
					qcj_czcsTv.setText(itemName);
				}
			}
		});
		menuView.setCancelableOnTouchMenuOutside(true);
		menuView.showMenu();
	}
	
	/**
	 * Sums every non-empty amount row as a double and shows the sum in qcj_czzjeTv: rows of 50 and
	 * 30.5 give 80.5, and no rows give 0.0. The null check skips the work when the container is
	 * not bound.
	 */
	private void calculationTotalMoney(){
		if (view_container!=null) {
			double count=0;
			for (int i = 0; i < view_container.getChildCount(); i++) {
				HpInputEdit hip = (HpInputEdit) view_container.getChildAt(i);
				String sJe=StringUtil.removeNull(hip.eiEt.getText().toString());
				if (!sJe.equals("")) {
					double je=Double.parseDouble(sJe);
					count+=je;
				}
			}
			qcj_czzjeTv.setText(String.valueOf(count));
		}
	}
	
	/**
	 * Puts the chosen bank name in qcj_bankTv. The last option, "其他", instead opens a dialog whose
	 * OK button copies whatever was typed, even nothing.
	 */
	private void selectBank() {
		setTheme(R.style.ActionSheetStyleIOS7);
		final ActionSheet menuView = new ActionSheet(context, false);
		menuView.setCancelButtonTitle("取消");
		menuView.addItems("交通银行", "中国银行", "建设银行", "农业银行", "工商银行", "徽商银行", "光大银行", "兴业银行","华夏银行", "其他");
		menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
			@Override
			public void onItemClick(int itemPosition) {
				if (menuView.getItems() != null) {
					String itemName = StringUtil.removeNull(menuView.getItems().get(itemPosition).toString());
					if (itemName.equals("其他")) {
						final EditText inputServer = new EditText(context);
						AlertDialog.Builder builder = new AlertDialog.Builder(context);
						builder.setTitle("请输入银行名称").setIcon(android.R.drawable.ic_dialog_info).setView(inputServer)
								.setNegativeButton("取消", null);
						builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								qcj_bankTv.setText(inputServer.getText().toString());
							}
						});
						builder.show();
					} else {
						qcj_bankTv.setText(itemName);
					}
				}
			}
		});
		menuView.setCancelableOnTouchMenuOutside(true);
		menuView.showMenu();
	}
	
	/**
	 * 选择照相或相册
	 */
	private void selectImage() {
		// The camera option asks for camera and storage permission with code 3 and continues in
		// permissionSuccess; the album option makes sure FileUtils.SDPATH exists and opens
		// TestPicActivity.
		setTheme(R.style.ActionSheetStyleIOS7);
		final ActionSheet menuView = new ActionSheet(context, false);
		menuView.setCancelButtonTitle("取消");
		menuView.addItems("拍照", "相册选择");
		menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
			@Override
			public void onItemClick(int itemPosition) {
				if (menuView.getItems() != null) {
					String itemName = StringUtil.removeNull(menuView.getItems().get(itemPosition).toString());
					switch (itemName) {
					case "拍照":
						requestPermission(new String[] {"android.permission.CAMERA","android.permission.WRITE_EXTERNAL_STORAGE"},3);
						break;
					case "相册选择":
						File dir = new File(FileUtils.SDPATH);
						if (!dir.exists()) {
							dir.mkdirs();
						}
						Intent intent = new Intent(context, TestPicActivity.class);
						startActivity(intent);
						break;
					}
				}
			}
		});
		menuView.setCancelableOnTouchMenuOutside(true);
		menuView.showMenu();
	}
	
	/**
	 * Code 3 is the camera request from selectImage. With external storage mounted, it gets the
	 * capture intent and target path from spu, keeps the path for onActivityResult and starts the
	 * camera; otherwise it shows a toast.
	 */
	@Override
	public void permissionSuccess(int requestCode) {
		super.permissionSuccess(requestCode);
		switch (requestCode){
			case 3:
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					HashMap<String, Object> ca = spu.getCreamHm1(context);
					path = String.valueOf(ca.get("path"));
					Intent i = (Intent) ca.get("intent");
					startActivityForResult(i, TAKE_PICTURE);
				} else {
					ToastUtil.showToast(context, "没有储存卡");
				}
				break;
		}
	}
	

	/**
	 * Calls the adapter's update1 each time the screen returns from another activity, such as the
	 * album or photo viewer.
	 */
	@Override
	protected void onRestart() {
		if (adapter != null) {
			adapter.update1();
		}
		super.onRestart();
	}
	
	/**
	 * Each fix replaces the coordinates sent with the next submission and is also copied to
	 * MyApplication.lng and MyApplication.lat.
	 */
	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
		lng=bdLocation.getLongitude();
		lat=bdLocation.getLatitude();
		MyApplication.lng=lng;
		MyApplication.lat=lat;
	}
	LocationClient mLocationClient;
	/**
	 * Stops location updates and removes the listener so no fix arrives after the screen is gone;
	 * EventBus is released as the last step.
	 */
	@Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(this);
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
	
	/**
	 * Starts the analytics page "gzsb_edit", which onPause ends, so each visible period is counted
	 * once.
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("gzsb_edit");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("gzsb_edit");
		MobclickAgent.onPause(this);
	}

}
