/*
 * Screen for viewing and changing the account details of a phone-bound ETC card. On creation it
 * fetches the bound cars, picks the first one, and fetches that card's account info, which fills
 * the labels and editable fields and is kept in eCar. Picking another car through
 * SelectCarActivity repeats the account fetch for it. Submit sends the edited fields along with
 * eCar's account id, name and owner type, and only when the agreement box is ticked. Other taps
 * open the date picker, area picker, agreement page or the micro-pay flow, and six taps on the
 * title open InformationChangeActivity.
 */
package com.dranevo.env.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.Car;
import com.dranevo.env.bean.EtcCar;
import com.dranevo.env.custom.VlifeDialog;
import com.dranevo.env.faultreport.SelectCarActivity;
import com.dranevo.env.utils.DateUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Handles its own clicks through onClick, switching on view id, while the title and dialogs use
 * their own listeners.
 */
public class EtcCardMsgUpdateActivity extends BaseActivity implements
		View.OnClickListener {
	@Bind(R.id.title_back_img)
	ImageView title_back_img;
	@Bind(R.id.title_text)
	TextView title_text;
	@Bind(R.id.tipTv)
	TextView tipTv;
	@Bind(R.id.cphLy)
	LinearLayout cphLy;
	@Bind(R.id.cphTv)
	TextView cphTv;
	@Bind(R.id.ghclTv)
	TextView ghclTv;
	@Bind(R.id.nameTv)
	TextView nameTv;
	@Bind(R.id.etcCodeTv)
	TextView etcCodeTv;
	@Bind(R.id.typeTv)
	TextView typeTv;
	@Bind(R.id.birthdayTv)
	TextView birthdayTv;
	@Bind(R.id.emaiEt)
	EditText emaiEt;
	@Bind(R.id.faxEt)
	EditText faxEt;
	@Bind(R.id.postCodeEt)
	EditText postCodeEt;
	@Bind(R.id.areaTv)
	TextView areaTv;
	@Bind(R.id.addressEt)
	EditText addressEt;
	@Bind(R.id.xezfTv)
	TextView xezfTv;
	@Bind(R.id.bkxyCb)
	CheckBox bkxyCb;
	@Bind(R.id.bkxyTv)
	TextView bkxyTv;
	@Bind(R.id.submitTv)
	TextView submitTv;
	/**
	 * Holds the last date picked, so the picker reopens on it; at start it is the current date.
	 */
	Calendar dateAndTime = Calendar.getInstance(Locale.CHINA);
	String pattern = "yyyy-MM-dd";
	
	/**
	 * Request codes for startActivityForResult; being final ints with constant values lets
	 * onActivityResult use them as switch case labels.
	 */
	final int areaCode = 106;
	final int ghclCode = 0;
	/**
	 * Plate and card number of the car currently shown, set from the first bound car or from the
	 * picker result.
	 */
	String cardvehplate = "";
	String ecardno = "";
	/**
	 * Cars bound to the phone number, refilled by initData and turned into Car objects when the
	 * car picker opens.
	 */
	List<EtcCar> cList;
	/**
	 * Account info of the shown card; until getEtcAccountInfo succeeds it is the blank instance
	 * made in initData, so the agreement link, micro-pay flow and submit read unset fields.
	 */
	EtcCar eCar;
	Context context;
	/**
	 * Counts taps on the title; reset to 0 when the sixth tap opens InformationChangeActivity.
	 */
	int titleTapCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_etcmsg_update);
		context = this;
		// Must follow setContentView so the views exist, and come before any field is used below.
		ButterKnife.bind(this);
		title_text.setText("信息变更");
		title_text.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				titleTapCount ++;
				// The count is checked after the increment, so taps one to five do nothing and the
				// sixth, reaching 6, opens the screen and resets.
				if(titleTapCount>5){
					titleTapCount = 0;
					Intent intent = new Intent(context,InformationChangeActivity.class);
					startActivity(intent);
				}
			}
		});
		// Html.fromHtml renders the font and u tags, showing the agreement name underlined and
		// colored after the plain prefix.
		bkxyTv.setText(Html.fromHtml("我已阅读并同意"
				+ "<font color='#6c95ff'><u>" + "《安徽省高速公路电子收费安徽交通卡使用协议》"
				+ "</u></font>"));
		// Starts the async car fetch; the click listeners below are set before any response can
		// arrive.
		initData();
		title_back_img.setOnClickListener(this);
		ghclTv.setOnClickListener(this);
		bkxyTv.setOnClickListener(this);
		birthdayTv.setOnClickListener(this);
		areaTv.setOnClickListener(this);
		xezfTv.setOnClickListener(this);
		submitTv.setOnClickListener(this);
	}

	private void initData() {
		cList = new ArrayList<EtcCar>();
		eCar = new EtcCar();
		RepositoryService.etcService.listMyPhoneNumberBindCars(
				MyApplication.getTokenServer(),
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						ResultBean rb = JSON
								.parseObject(response, ResultBean.class);
						if (VlifeUtil.checkResultBean(rb)) {
							cList = JSON.parseArray(rb.result, EtcCar.class);
							// A null or empty list is treated like a failed request: the tip
							// shows, the account labels are hidden and submit is disabled with the
							// grey background.
							if (cList != null && cList.size() > 0) {
								// 车牌号
								cardvehplate = StringUtil.removeNull(cList.get(0).cardvehplate);
								// 设置车牌颜色
								setCpys();
								
								// Only the first bound car is loaded on start; others are reached
								// through the car picker.
								ecardno = StringUtil.removeNull(cList.get(0).ecarno);
								cphTv.setText(cardvehplate);
								// Chains the second request, which fills the labels made visible
								// just below.
								getEtcAccountInfo(cardvehplate, ecardno);

								tipTv.setVisibility(View.GONE);
								nameTv.setVisibility(View.VISIBLE);
								etcCodeTv.setVisibility(View.VISIBLE);
								typeTv.setVisibility(View.VISIBLE);
								submitTv.setClickable(true);
								submitTv.setBackgroundResource(R.drawable.green_bg);
							} else {
								tipTv.setVisibility(View.VISIBLE);
								// INVISIBLE rather than GONE keeps the labels' space in the
								// layout.
								nameTv.setVisibility(View.INVISIBLE);
								etcCodeTv.setVisibility(View.INVISIBLE);
								typeTv.setVisibility(View.INVISIBLE);
								submitTv.setClickable(false);
								submitTv.setBackgroundResource(R.drawable.login_btn_bg);
							}
						} else {
							tipTv.setVisibility(View.VISIBLE);
							nameTv.setVisibility(View.INVISIBLE);
							etcCodeTv.setVisibility(View.INVISIBLE);
							typeTv.setVisibility(View.INVISIBLE);
							submitTv.setClickable(false);
							submitTv.setBackgroundResource(R.drawable.login_btn_bg);
						}
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_img:
			finish();
			break;
		case R.id.ghclTv:
			Intent intentc = new Intent(context, SelectCarActivity.class);
			// Each EtcCar is copied into a Car holding only card number and plate, sent as JSON
			// under "json"; if cList is null the picker opens with no extra.
			if (cList != null) {
				List<Car> tlist = new ArrayList<Car>();
				for (int i = 0; i < cList.size(); i++) {
					Car c = new Car();
					c.cardno = StringUtil.removeNull(cList.get(i).ecarno);
					c.plateCode = StringUtil.removeNull(cList.get(i).cardvehplate);
					tlist.add(c);
				}
				intentc.putExtra("json", JSON.toJSONString(tlist));
			}
			startActivityForResult(intentc, ghclCode);

			break;
		case R.id.birthdayTv:
			// Calendar.MONTH is zero-based, as the picker expects, so the stored month is passed
			// without adjustment.
			new DatePickerDialog(context, dateSetListener,
					dateAndTime.get(Calendar.YEAR),
					dateAndTime.get(Calendar.MONTH),
					dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
			break;
		case R.id.areaTv:
			Intent intent = new Intent(context, AreaPActivity.class);
			intent.putExtra("isGetArea",true);
			startActivityForResult(intent, areaCode);
			break;
		case R.id.xezfTv:
			ktzf();
			break;
		case R.id.bkxyTv:
			Intent intentx = new Intent(context,EtcAgreementActivity.class);
			// Before account info arrives, eCar's URL may still be unset.
			intentx.putExtra("url", eCar.ecardUseProtocolUrl);
			intentx.putExtra("type", "使用协议");
			startActivity(intentx);
			break;
		case R.id.submitTv:
			saveEtcAccountInfo();
			break;
		default:
			break;
		}
	}

	DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
							  int dayOfMonth) {
			// monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged; the text
			// is then formatted with pattern, e.g. year, two-digit month and day joined by
			// hyphens.
			dateAndTime.set(Calendar.YEAR, year);
			dateAndTime.set(Calendar.MONTH, monthOfYear);
			dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			birthdayTv.setText(DateUtil
					.formatDate(dateAndTime.getTime(), pattern));
		}
	};

	/**
	 * Shows the loading dialog and, on a response, hides it first so it closes whether or not the
	 * result passes the check; a failed check leaves the previous labels and eCar unchanged.
	 */
	private void getEtcAccountInfo(String cardvehplate, String ecarno) {
		MyApplication.showDialog(context);
		RepositoryService.etcService.getEtcAccountInfo(
				MyApplication.getTokenServer(),StringUtil.removeNull(cardvehplate),
				StringUtil.removeNull(ecarno), new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						MyApplication.hideDialog();
						ResultBean rb = JSON
								.parseObject(response, ResultBean.class);
						if (VlifeUtil.checkResultBean(rb)) {
							eCar = JSON.parseObject(rb.result, EtcCar.class);

							nameTv.setText("姓名：    "
									+ StringUtil.removeNull(eCar.accountName));
							etcCodeTv.setText("卡号：    "
									+ StringUtil.removeNull(eCar.ecardNo));
							typeTv.setText("类型：    "
									+ StringUtil.removeNull(eCar.ecardTypeDesc));
							emaiEt.setText(StringUtil.removeNull(eCar.emailAddr));
							faxEt.setText(StringUtil.removeNull(eCar.faxNo));
							postCodeEt.setText(StringUtil.removeNull(eCar.postCode));
							addressEt.setText(StringUtil.removeNull(eCar.detailAddress));
							
							// cardIsMicroPay equal to 1 means opened for both the label here and
							// ktzf; any other value is shown as not opened.
							if (eCar.cardIsMicroPay == 1) {
								xezfTv.setText("已开通");
							} else {
								xezfTv.setText("未开通");
							}
						}
					}
				});
	}

	/**
	 * Edited fields are read at tap time, while account id, name and owner type come from the last
	 * successful account fetch.
	 */
	private void saveEtcAccountInfo() {
		String emailAddr = StringUtil.removeNull(emaiEt.getText().toString());
		String faxNo = StringUtil.removeNull(faxEt.getText().toString());
		String postCode = StringUtil.removeNull(postCodeEt.getText().toString());
		String detailAddress = StringUtil.removeNull(addressEt.getText().toString());
		// Nothing is sent until the agreement box is ticked; otherwise a toast asks the user to
		// accept it.
		if(bkxyCb.isChecked()){
			MyApplication.showDialog(context);
			RepositoryService.etcService.saveEtcAccountInfo(MyApplication.getTokenServer(), 
				StringUtil.removeNull(eCar.etcAccountId), StringUtil.removeNull(eCar.accountName), eCar.ownerType,
				emailAddr, faxNo, postCode, detailAddress, new Response.Listener<String>() {

							@Override
							public void onResponse(String response) {
								MyApplication.hideDialog();
								ResultBean rb = JSON.parseObject(response,
										ResultBean.class);
								// Success is a status of exactly "200" as a string; any other
								// status only hides the dialog and leaves the screen open.
								if (rb != null&&StringUtil.removeNull(rb.status).equals("200")) {
									ToastUtil.showToast(context, "修改申请已提交！");
									finish();
								} 
							}
						});
		}else {
			ToastUtil.showToast(context, "请阅读并同意《安徽省高速公路电子收费安徽交通卡使用协议》");
		}
		
	}

	/**
	 * Chooses the micro-pay flow from eCar: when already opened it goes to the password screen
	 * with isFristOpen false; when not opened and ecardType is 22 it shows the opening agreement;
	 * otherwise it shows a dialog with the server's microPayDisableMsg, whose button only closes
	 * it.
	 */
	private void ktzf(){
		if (eCar.cardIsMicroPay == 1) {
			Intent intent = new Intent(context,EtcXezfPwdActivity.class);
			intent.putExtra("ecarno", eCar.ecardNo);
			intent.putExtra("phoneNumber", eCar.phoneNumber);
			intent.putExtra("ecardVehplate", eCar.ecardVehplate);
			intent.putExtra("isFristOpen", false);
			startActivity(intent);
		}else {
			if (eCar.ecardType == 22) {
				Intent intent = new Intent(context,EtcAgreementActivity.class);
				intent.putExtra("type", "开通协议");
				intent.putExtra("phoneNumber", eCar.phoneNumber);
				intent.putExtra("ecarno", eCar.ecardNo);
				intent.putExtra("url", eCar.ecardMicroPayProtocolUrl);
				intent.putExtra("ecardVehplate", eCar.ecardVehplate);
				startActivity(intent);
			}else {
				final VlifeDialog vDialog = new VlifeDialog(context, R.style.BaseDialogStyle,
						StringUtil.removeNull(eCar.microPayDisableMsg));
				vDialog.show();
				vDialog.setVlifeOnClickListener(new VlifeDialog.VlifeOnClickListener() {

					@Override
					public void onClick() {
						vDialog.cancel();
					}
				});
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not checked; any returned Intent updates the screen.
		switch (requestCode) {
		case areaCode:
			if (data != null) {
				areaTv.setText(StringUtil.removeNull(data.getStringExtra("areaName")));
			}
			break;
		case ghclCode:
			if (data != null) {
				// The picker's extras replace the plate and card number, then the plate color and
				// account info are refreshed for the new car.
				cardvehplate = data.getStringExtra("cardvehplate");
				ecardno = data.getStringExtra("cardno");
				cphTv.setText(cardvehplate);
				setCpys();
				getEtcAccountInfo(cardvehplate,ecardno);
			}
			break;
		default:
			break;
		}
	}

	private void setCpys() {
		// Only plates longer than one character are colored: a first character matching the one
		// tested gets the yellow background, any other gets blue, and an empty or one-character
		// plate leaves cphLy unchanged.
		if (!cardvehplate.equals("")&&cardvehplate.length()>1) {
			if (cardvehplate.substring(0, 1).equals("黄")) {
				cphLy.setBackgroundResource(R.drawable.service_over_bg_yellow);
			}else {
				cphLy.setBackgroundResource(R.drawable.service_over_bg_blue);
			}
		}
	}
}
