/*
 * Loads a pending prepaid amount onto a card over an NFC IsoDep connection (圈存). onCreate asks the
 * server for the amount and stores it in money, fetching up to three times. A later tag intent
 * connects IsoDep, and only once money is set does StartWrite start the chain: the card's
 * init_write yields MAC1, the server turns MAC1 into MAC2, writeCard applies MAC2, and the new
 * balance is acknowledged to the server before the completion screen opens. Each step pairs a
 * background method with a callback that reads its return value from p_result.
 * MyApplication.nfcState gates tag handling and is cleared wherever the chain ends.
 */
package com.dranevo.env.recharge;

import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.base.BaseJsonBean;
import com.dranevo.env.bean.Mac2;
import com.dranevo.env.bean.MoneyBean;
import com.dranevo.env.custom.MyDialog;
import com.dranevo.env.nfc.pboc.StandardPboc;
import com.dranevo.env.nfc.reader.IsoDepSingleton;
import com.dranevo.env.nfc.reader.NfcManager;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Map;

/***
 *   NFC 圈存写卡
 */
public class NFCWriteCardActivity extends BaseActivity {

	NfcManager nfcManager;
	IsoDepSingleton isoDepSingleton;//nfc连接标签
	StandardPboc standardPboc;

	TextView title_text,tip_tv;
	ImageView title_back_img;
	MyDialog dialog;
	/**
	 * cardNo, LICENCE, OWNER and ECardId come from the launch intent; money stays empty until
	 * _getMoney sets it, and StartWrite does nothing while it is empty or "0".
	 */
	String ECardId = "",cardNo = "", LICENCE = "" ,OWNER = "",money = "";
	Mac2 mac2;
	/**
	 * Sent in the server acknowledgement; set to 1 only when the balance read back after writing
	 * is positive and greater than the starting balance ye.
	 */
	int isWriteSuccess = 2; // 圈存成功与否标识 1:成功 2：失败  默认为失败
	/**
	 * ye is the balance before loading, taken from the launch intent, and must parse as a
	 * BigDecimal in _deposit_ah_etc; balance is the value the card reports after writing.
	 */
	String ye = "",balance = "";
	/**
	 * Counts amount fetches that returned an empty or zero amount; the third such result stops the
	 * retries.
	 */
	int qccs = 0; // 获取圈存金额次数
	/**
	 * Passed to deposit_ah_etc as the load method.
	 */
	int nfcType = 2; // 圈存方式：NFC

	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_recharge_record);

		cardNo = StringUtil.removeNull(getIntent().getStringExtra("cardNo"));
		LICENCE = StringUtil.removeNull(getIntent().getStringExtra("LICENCE"));
		OWNER = StringUtil.removeNull(getIntent().getStringExtra("OWNER"));
		ECardId = StringUtil.removeNull(getIntent().getStringExtra("ECardId"));
		ye = StringUtil.removeNull(getIntent().getStringExtra("ye"));

		context = this;

		initView();
		bindListener();
		initNfC();

		//获取圈存金额
		dialog.show();
		dialog.setMessage("获取圈存金额");
		// The dialog stays up across the whole chain; each failure branch and the final success
		// dismiss it.
		new MyAsyncTask(objMoney, "getMoney", "_getMoney").execute();
	}

	private void initView() {
		title_text = (TextView) findViewById(R.id.title_text);
		title_text.setText("圈存记录");
		tip_tv = (TextView) findViewById(R.id.tip_tv);
		title_back_img = (ImageView) findViewById(R.id.title_back_img);
		dialog = new MyDialog(this, R.style.loading_dialog);
	}

	private void initNfC() {
		nfcManager = new NfcManager(this);
		if(nfcManager!=null){
			nfcManager.OnCreate();
			// Handles the launching intent at once, but money is still empty here, so StartWrite
			// returns and the real write waits for a later tag intent.
			onNewIntent(getIntent());
		}
	}

	private View.OnClickListener getOnClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.title_back_img:
					finish();
					if (dialog != null && dialog.isShowing()) {
						dialog.dismiss();
					}
					break;
				default:
					break;
				}
			}
		};
	}

	//点击事件监听
	private void bindListener() {
		title_back_img.setOnClickListener(getOnClickListener());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.setIntent(intent);
		if(intent==null){
			return;
		}
		// Proceeds only for tech-discovered tag intents and only while MyApplication.nfcState is
		// set.
		if(intent.getAction()!="android.nfc.action.TECH_DISCOVERED"){
			return;
		}
		if(!MyApplication.nfcState){
			return;
		}
		Tag tag=intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
		IsoDep isoDep = IsoDep.get(tag);	
		try {
			// 开始连接卡连接
			isoDep.connect();
		} catch (IOException e) {
			e.printStackTrace();
		}	

		// The connected IsoDep is stored in the IsoDepSingleton instance as well as passed to
		// StartWrite.
		isoDepSingleton = IsoDepSingleton.getInstance();
		isoDepSingleton.setIsoDep(isoDep);

		StartWrite(isoDep);
	}

	public void StartWrite(IsoDep isoDep){
		if (money.equals("") || money.equals("0")) {
			return;
		}
		// StandardPboc wraps this connection; the writeCard call in _deposit_ah_etc reuses the
		// same instance.
		standardPboc = new StandardPboc(isoDep);
		if (isoDep != null) { 
			// money is the argument to call, which hands it to init_write.
			new MyAsyncTask(writeCardMac1, "call", "_callback",money).execute();
		}	
	}

	//获取圈存金额
	private Object objMoney =new Object(){
		// Asks the server for the not-yet-loaded deposit for cardNo under the current account.
		public BaseJsonBean<MoneyBean> getMoney(String params){
			return getService().deposit_ah_etc_unconsume(cardNo, MyApplication.getAccountId());
		}
		public void _getMoney(String result){
			BaseJsonBean<MoneyBean> bjb = (BaseJsonBean<MoneyBean>) p_result;
			if(bjb.getStatus().equals("200")){
				if(!StringUtil.removeNull(bjb.getNotify()).equals("")){
					Toast.makeText(NFCWriteCardActivity.this, StringUtil.removeNull(bjb.getNotify()), Toast.LENGTH_SHORT).show();
				}
				MoneyBean mb = bjb.getResult();
				// Only type 0 carries an amount; any other type, or a non-200 status, closes the
				// dialog and reports an error.
				if(mb != null && mb.type==0){
					money = StringUtil.removeNull(mb.money);
					// Trace: an empty first result makes qccs 1 and retries, the second makes it 2
					// and retries, the third makes it 3 and ends with an error, giving three
					// fetches in all.
					if(money.equals("")||money.equals("0")){
						qccs = qccs +1;
						if(qccs<3){
							new MyAsyncTask(objMoney, "getMoney", "_getMoney").execute();
						}else if(qccs==3){
							dialog.dismiss();
							Toast.makeText(NFCWriteCardActivity.this, "获取圈存金额失败！ ", Toast.LENGTH_SHORT).show();
						}
					}else{
						// The amount is ready; the message asks the user to place the card again,
						// which brings a new tag intent into onNewIntent.
						dialog.setMessage("充值成功！请重新贴放卡片进行读卡！");
					}
				}else{
					dialog.dismiss();
					Toast.makeText(NFCWriteCardActivity.this, "获取圈存金额失败！ ", Toast.LENGTH_SHORT).show();
				}
			}else{
				tip_tv.setText(StringUtil.removeNull(bjb.getMessage()));
				dialog.dismiss();
			}
		}
	};

	//圈存初始化，获取mac1
	private Object writeCardMac1 = new Object(){
		// Filled by call and read by _callback, so the MAC1 result passes between the two through
		// this field.
		Map<String, Object> map = null;
		public boolean call(String result){
			try {
				map = standardPboc.init_write(result);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			// True only when init_write returned a non-empty map; if it throws, map keeps its
			// earlier value.
			return map != null && !map.isEmpty();
		}
		public void _callback(String result){
			boolean res = (Boolean)p_result;
			if(res){
				if(null != map && map.size()>0){
					result = StringUtil.removeNull(map.get("MAC1"));
					if (!result.equals("")) {
						dialog.setMessage("正在写卡中，请贴紧卡片！");
						// MAC1 is the params argument of deposit_ah_etc, which sends it to the
						// server with the amount.
						new MyAsyncTask(writeCardMac2, "deposit_ah_etc", "_deposit_ah_etc",result).execute();
					}else{
						dialog.dismiss();
						MyApplication.nfcState = false;
						Toast.makeText(NFCWriteCardActivity.this, "获取mac1失败！写卡失败！", Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
	};

	//根据mac1-获取mac2
	private Object writeCardMac2 = new Object(){
		public BaseJsonBean<Mac2> deposit_ah_etc(String params){
			// Sends MAC1, card number, amount, account, ECardId, load method and app version; the
			// returned Mac2 carries applyTime, MAC and tradeNo.
			return getService().deposit_ah_etc(params, cardNo , "" , money ,MyApplication.getAccountId() , ECardId , nfcType ,MyApplication.version );
		}
		public void _deposit_ah_etc(String params){
			BaseJsonBean<Mac2> bjb = (BaseJsonBean<Mac2>) p_result;
			if(bjb.getStatus().equals("200")){
				if(!StringUtil.removeNull(bjb.getNotify()).equals("")){
					Toast.makeText(NFCWriteCardActivity.this, StringUtil.removeNull(bjb.getNotify()), Toast.LENGTH_SHORT).show();
				}
				mac2 = bjb.getResult();
				if(mac2 != null){
					dialog.setMessage("正在写卡中，请贴紧卡片进行圈存！");
					try {
						//直接写卡
						Map<String, Object> map = standardPboc.writeCard(mac2.applyTime, mac2.MAC, money);
						// A missing BALANCE or the value "-9999.99" counts as a failed write.
						if (map.containsKey("BALANCE") && !StringUtil.removeNull(map.get("BALANCE")).equals("-9999.99")) {
							balance = StringUtil.removeNull(map.get("BALANCE"));

							BigDecimal bye = new BigDecimal(ye);
							BigDecimal bbalance = new BigDecimal(balance);
							// Example: ye "10.00" and balance "60.00" gives 1; balance "10.00" is
							// not above ye and gives 2.
							if(bye.compareTo(bbalance)==-1 && bbalance.compareTo(new BigDecimal(0))==1){
								isWriteSuccess = 1;
							}else{
								isWriteSuccess = 2;
							}

							// The acknowledgement is sent for both outcomes, carrying
							// isWriteSuccess.
							deposit_ah_etc_ack();   // 写入卡片完成通知服务端
						}else{
							dialog.dismiss();
							MyApplication.nfcState = false;
							Toast.makeText(NFCWriteCardActivity.this, "圈存失败！", Toast.LENGTH_SHORT).show();
						}
						
					} 
					catch (Exception e) {
						e.printStackTrace();
						dialog.dismiss();
						MyApplication.nfcState = false;
						Toast.makeText(NFCWriteCardActivity.this, "圈存失败！", Toast.LENGTH_SHORT).show();
					}
				}else{
					dialog.dismiss();
					MyApplication.nfcState = false;
				}
			}else{
				tip_tv.setText(StringUtil.removeNull(bjb.getMessage()));
				if (dialog!=null && dialog.isShowing()){
					dialog.dismiss();
				}
			}
		}
	};

	private void deposit_ah_etc_ack(){
		// Reports tradeNo, card number, final balance and the success flag; only status "200"
		// leads to the completion screen.
		RepositoryService.etcService.deposit_ah_etc_ack(mac2.tradeNo, cardNo, balance, isWriteSuccess, MyApplication.getAccountId(),new Response.Listener<String>(){

			@Override
			public void onResponse(String response) {
				ResultBean rb = JSON.parseObject(response,
						ResultBean.class);
				if(rb!=null&&StringUtil.removeNull(rb.status).equals("200")){
					if(!StringUtil.removeNull(rb.notify).equals("")){
						ToastUtil.showToast(context, rb.notify);
					}
					// Clearing nfcState makes onNewIntent ignore further tags after a confirmed
					// load.
					MyApplication.nfcState = false;
					Intent intent = new Intent(context, RechargeCompleteActivity.class);
					intent.putExtra("LICENCE", LICENCE);
					intent.putExtra("OWNER", OWNER);
					intent.putExtra("cardNo", cardNo);
					intent.putExtra("money", money);
					dialog.dismiss();
					startActivity(intent);
					finish();
				}else{
					dialog.dismiss();
					ToastUtil.showToast(context, "确认交易失败");
				}
			}	
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Forwards the pause to nfcManager, which exists once initNfC has run.
		if(nfcManager!=null){
			nfcManager.onPause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(nfcManager!=null){
			// Forwards the resume to nfcManager, matching the pause above.
			nfcManager.onResume();
		}
	}
}
