/*
 * Reads a transit card over NFC and sends valid cards on to the card details screen. onNewIntent
 * takes a tech-discovered tag, connects IsoDep, keeps the tag id as ECardId, and calls StartRead.
 * StartRead builds a StandardPboc and, when readingType is 0, runs readCardObj's call and
 * _callback through MyAsyncTask. The callback saves the card data to SharedPreferences and reports
 * the balance to the server. It then opens ReadCardMsgActivity only for card numbers that pass the
 * prefix and type checks.
 */
package com.dranevo.env.recharge;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.nfc.pboc.StandardPboc;
import com.dranevo.env.nfc.reader.IsoDepSingleton;
import com.dranevo.env.nfc.reader.NfcManager;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.Utils;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.io.IOException;
import java.util.Map;

public class NFCReadCardActivity extends BaseActivity {

	TextView title_text, state_tv;
	ImageView title_back_img;

	NfcAdapter nfcAdp;
	NfcManager nfcManager;

	StandardPboc standardPboc;
	IsoDepSingleton isoDepSingleton;

	/**
	 * Static, so the value set from the latest launching intent is shared by every instance;
	 * StartRead only reads cards when it is 0.
	 */
	public static int readingType = -1; // 读卡类型
	Bundle bundle;
	String ECardId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nfc_readcard);
		// A missing "readingType" extra defaults to 0, which enables reading.
		readingType = getIntent().getIntExtra("readingType", 0);
		initView();
		initNFC();
		bindListener();
		nfcAdp = NfcAdapter.getDefaultAdapter(this);
		if (nfcAdp != null) {
			// The text shown in state_tv comes from the server and replaces the default only when
			// the reply status is "200".
			RepositoryService.etcService.isNfcSupport(new Response.Listener<String>() {

				@Override
				public void onResponse(String  result) {
					ResultBean obj = JSON.parseObject(result, ResultBean.class);
					if (obj != null && StringUtil.removeNull(obj.status).equals("200")) {
						state_tv.setText(StringUtil.removeNull(obj.result));
					}
				}
			});
		} else {
			state_tv.setText("您的手机不支持NFC功能，建议使用其他的充值方式充值");
		}
	}

	private void initView() {
		title_text = (TextView) findViewById(R.id.title_text);
		title_text.setText("NFC读卡");
		title_back_img = (ImageView) findViewById(R.id.title_back_img);
		state_tv = (TextView) findViewById(R.id.state_tv);
	}

	@SuppressLint("InlinedApi")
	private void initNFC() {
		// 初始化NFC
		nfcManager = new NfcManager(this);
		nfcManager.OnCreate();
		// The launching intent is passed through onNewIntent here so that a launch by tag
		// discovery reads the card at once. initView must run first, as it sets up the views.
		onNewIntent(getIntent());
	}

	private void bindListener() {
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/***
	 * 开始读取卡信息
	 */
	private Object readCardObj = new Object() {
		// The map is kept in a field because call fills it and _callback later reads it on the
		// same object.
		Map<String, Object> map = null;
		boolean ioFailed = false;

		// Returns true only for a non-empty map. IOException is recorded for the callback, and other
		// exceptions are only printed.
		public boolean call(String prc) {
			ioFailed = false;
			try {
				map = standardPboc.readCard();
			} catch (IOException e) {
				e.printStackTrace();
				ioFailed = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return map != null && !map.isEmpty();
		}

		// Shows the failure toast only when call reported an IOException; other failed reads end
		// without a message.
		public void _callback(String proc) {
			boolean result = (Boolean) p_result;
			if (result && map != null && map.size() > 0) {
				String ECardNo = StringUtil.removeNull(map.get("ECardNo"));
				// Card data is saved under the "SP" preferences with readWay "NFC". commit writes
				// synchronously before the next screen is started.
				SharedPreferences mySharedPreferences = getSharedPreferences("SP", 0);
				SharedPreferences.Editor editor = mySharedPreferences.edit();
				editor.putString("ECardId", ECardId);
				editor.putString("balance", StringUtil.removeNull(map.get("BALANCE")));
				editor.putString("cardNo", ECardNo);
				editor.putString("licence", StringUtil.removeNull(map.get("LICENCE")));
				editor.putString("owner", StringUtil.removeNull(map.get("OWNER")));
				editor.putString("readWay", "NFC");
				editor.commit();

				Intent intent = new Intent(NFCReadCardActivity.this, ReadCardMsgActivity.class);
				bundle = new Bundle();
				bundle.putString("ECardId", ECardId);
				bundle.putString("ECardNo", ECardNo);
				bundle.putString("BALANCE", StringUtil.removeNull(map.get("BALANCE")));
				bundle.putString("LICENCE", StringUtil.removeNull(map.get("LICENCE")));
				bundle.putString("DATE", StringUtil.removeNull(map.get("DATE")));
				bundle.putString("OWNER", StringUtil.removeNull(map.get("OWNER")));
				bundle.putString("READWAY", "NFC");
				bundle.putString("ISLOCKED", StringUtil.removeNull(map.get("isLocked")));
				// The balance report's reply is ignored, and the screen change below does not wait
				// for it.
				RepositoryService.etcService.postCardBalance( 
						bundle.getString("ECardNo"), 
						bundle.getString("BALANCE"), 
						bundle.getString("LICENCE"), 
						new Response.Listener<String>(){
							@Override
							public void onResponse(String result) {
								
							}} );
				
				// Cards without the "3401" prefix are refused. Among those with it, only a number
				// whose characters at indexes 8 and 9 read "22" goes on; others get the
				// account-card message.
				if (ECardNo.startsWith("3401")) {
					if (ECardNo.substring(8, 10).equals("22")) {
						// Reading the recharge log is optional: if it fails or lacks RECHARGELOG,
						// the details screen still opens without that array.
						try {
							Map<String, Object> maprr = standardPboc.readLog();
							if (maprr != null && maprr.size() > 0 && maprr.containsKey("RECHARGELOG")) {
								String[] arr = (String[]) maprr.get("RECHARGELOG");
								bundle.putStringArray("RECHARGELOG", arr);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						intent.putExtras(bundle);
						startActivity(intent);
					} else {
						Toast.makeText(NFCReadCardActivity.this, "此卡为记账卡,不能进行充值!", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(NFCReadCardActivity.this, "系统仅支持安徽交通卡充值!", Toast.LENGTH_SHORT).show();
				}

				// The activity finishes after any successful read, whether or not the card was
				// accepted.
				finish();
			} else if (ioFailed) {
				Toast.makeText(NFCReadCardActivity.this, "读卡失败，请重新贴卡!", Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	protected void onNewIntent(Intent intent) {
		setIntent(intent);
		if (intent != null) {
			// Only tech-discovered intents are handled; any other action leaves the current state
			// unchanged.
			if (intent.getAction() == NfcAdapter.ACTION_TECH_DISCOVERED) {
				// 获取ID
				byte[] id = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID);
				ECardId = Utils.BytesToString(id);

				// 处理该intent
				Parcelable p = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
				IsoDep isoDep = IsoDep.get((Tag) p);
				// A failed connect is only printed; the IsoDep is still stored and handed to
				// StartRead.
				try {
					isoDep.connect();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// The connected IsoDep is stored in the IsoDepSingleton instance as well as passed
				// to StartRead.
				isoDepSingleton = IsoDepSingleton.getInstance();
				isoDepSingleton.setIsoDep(isoDep);
				// StartRead
				StartRead(isoDep);
			}
		}
	}

	public void StartRead(IsoDep isoDep) {
		standardPboc = new StandardPboc(isoDep);
		// standardPboc is replaced on every call, so the task always reads from the latest tag.
		if (isoDep != null) {
			// 多线程
			if (readingType == 0)
				new MyAsyncTask(readCardObj, "call", "_callback").execute(new String[0]);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (nfcManager != null) {
			nfcManager.onPause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (nfcManager != null) {
			nfcManager.onResume();
		}
	}

}
