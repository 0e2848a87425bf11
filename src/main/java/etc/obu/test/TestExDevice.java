/*
 * An Android activity drives a device, taken from the application singleton, through connecting,
 * reading card and OBU data, credit loading, and a two-step mutual authorization that ends by
 * setting a session key. Each click passes through onClick, which turns work away while
 * mProcessing is set. Most actions run the device call on a new thread, write their text into a
 * shared string field, and post an integer state to mMessageHandler; processMessage then updates
 * buttons and result text on the handler's thread. Authorization must run in order: authorizeStep1
 * fills the byte-array fields, authorizeStep2 reads D21 and RND22 from them, and setSessionKey
 * combines RND12, esamId, D22, RND21_ and D11 into the key handed to TyProtocol, with button
 * enablement enforcing that order.
 */
package etc.obu.test;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.android.recharge.DES;
import com.android.recharge.MyUtil;
import com.android.recharge.TyProtocol;
import com.dranevo.env.R;

import etc.obu.application.GoetcApp;
import etc.obu.data.CardDictionary;
import etc.obu.data.CardOwner;
import etc.obu.data.TripleDES;
import etc.obu.data.CardInformation;
import etc.obu.service.ExDevice;
import etc.obu.service.ExDeviceType;
import etc.obu.service.ObuInformation;

public class TestExDevice extends Activity implements View.OnClickListener {
	private static final String TAG = "TestExDevice";
		
	private ExDevice mExDevice = null;
	private Context  mContext = null;
		
	/**
	 * Codes carried in Message.what from worker threads to processMessage, which picks the button
	 * states and result text by value.
	 */
	private final int STATE_CONNECT_OK = 1;
	private final int STATE_CONNECT_FAIL = 2;
	private final int STATE_DISCONNECT_OK = 3;
	private final int STATE_CARD_INFO_READ_OK = 4;
	private final int STATE_CARD_INFO_READ_FAIL = 5;
	private final int STATE_OBU_INFO_READ_OK = 6;
	private final int STATE_OBU_INFO_READ_FAIL = 7;
	private final int STATE_CREDIT_FOR_LOAD_OK = 8;
	private final int STATE_CREDIT_FOR_LOAD_FAIL = 9;
	private final int STATE_AUTHORIZE_STEP_1_OK = 11;
	private final int STATE_AUTHORIZE_STEP_1_FAIL = 12;
	private final int STATE_AUTHORIZE_STEP_2_OK = 13;
	private final int STATE_AUTHORIZE_STEP_2_FAIL = 14;
	private final int STATE_SESSION_KEY = 15;
	private final int STATE_CREDIT_STEP_1_OK = 16;
	private final int STATE_CREDIT_STEP_1_FAIL = 17;
	private final int STATE_CREDIT_STEP_2_OK = 16;
	private final int STATE_CREDIT_STEP_2_FAIL = 17;
	
	/**
	 * Checked by onClick to refuse a new action; worker threads set it when they start and clear
	 * it in finally, so it is cleared even when the device call throws.
	 */
	private boolean mProcessing = false;
	/**
	 * These strings are written by a worker thread before it posts a state, and are read by
	 * processMessage after the message arrives.
	 */
	private String mConnectFailString = "";
	private String mCardInfoString = "";
	private String mObuInfoString = "";
	private String mCreditString = "";
	private String mAuthorizeString = "";
		
	private String line_feed = "\r\n";
	private TextView result_txt = null;
	private Button connect_device    = null;
	private Button disconnect_device = null;
	private Button cancel_connect    = null;
	private Button card_information   = null;
	private Button card_owner         = null;
	private Button obu_information    = null;
	private ToggleButton bind_device  = null;
	private ToggleButton use_esam     = null;
	
	private Button credit_for_load    = null;
	private Button credit_step_1      = null;
	private Button credit_step_2      = null;
	
	private Button authorize_step_1    = null;
	private Button authorize_step_2    = null;
	private Button authorize_session_key    = null;
	
		/**
		 * Host-side random values from TestAuthorize; D12 is RND12 encrypted with sRandKey and is
		 * sent to the device together with RND11.
		 */
		private byte[] RND11 = new byte[8];
		private byte[] RND12 = new byte[8];
		private byte[] D12 = new byte[8];
		
		/**
		 * Passed to TyProtocol.deviceAuthorize1 and read afterwards as its outputs, so they must
		 * stay 8-byte buffers until that call.
		 */
		private byte[] D11 = new byte[8];
		private byte[] RND22 = new byte[8];
		private byte[] D21 = new byte[8];		
		/**
		 * RND11_ is D11 decrypted and must match RND11; RND21_ is D21 decrypted; D22 is RND22
		 * encrypted and goes to deviceAuthorize2.
		 */
		private byte[] RND11_ = new byte[8];
		private byte[] RND21_ = new byte[8];
		private byte[] D22 = new byte[8];
		
		private byte[] esamId = new byte[8];
		
		/**
		 * Passed as the first argument of every TyProtocol triple-DES call in this class.
		 */
		private int ECB = 0;
		/**
		 * When true, both authorization steps post their OK state even if the device call or the
		 * RND11 comparison fails.
		 */
		private boolean debugAuthorize = false;
		
		/**
		 * Hex keys of 32 characters, that is 16 bytes: sRandKey for the TyProtocol encryptions and
		 * decryptions of random values, sMacKey for the two MACs in setSessionKey.
		 */
		private String sRandKey = "112233445566778899AABBCCDDEEFF00";
		private String sMacKey = "00FFEEDDCCBBAA998877665544332211";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Any exception here is only printed, so a failure before initView leaves every view field
		// null.
		try {
			super.onCreate(savedInstanceState);
			GoetcApp.getInstance().addActivity(this);
			setContentView(R.layout.activity_plug_photo);
			
			mExDevice = GoetcApp.getInstance().getExDevice();
			// The device type is set before any button can start a connection.
			mExDevice.setDeviceType(ExDeviceType.DeviceType.DEV_BLUETOOTH40);
			initView();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	/**
	 * Removes the ESAM toggle, both credit steps and all three authorization buttons from the
	 * layout.
	 */
	private void hideView() {
		use_esam.setVisibility(View.GONE);
		credit_step_1.setVisibility(View.GONE);
		credit_step_2.setVisibility(View.GONE);
		authorize_step_1.setVisibility(View.GONE);
		authorize_step_2.setVisibility(View.GONE);
		authorize_session_key.setVisibility(View.GONE);
	}
	
	private void initView() {
		connect_device = (Button)findViewById(R.id.connect_device);
		disconnect_device = (Button)findViewById(R.id.disconnect_device);
		cancel_connect = (Button)findViewById(R.id.cancel_connect);
		card_information = (Button)findViewById(R.id.card_information);
		card_owner = (Button)findViewById(R.id.card_owner);
		obu_information = (Button)findViewById(R.id.obu_information);
		credit_for_load = (Button)findViewById(R.id.credit_for_load);
		credit_step_1 = (Button)findViewById(R.id.credit_step_1);
		credit_step_2 = (Button)findViewById(R.id.credit_step_2);
		
		authorize_step_1 = (Button)findViewById(R.id.authorize_step_1);
		authorize_step_2 = (Button)findViewById(R.id.authorize_step_2);
		authorize_session_key = (Button)findViewById(R.id.authorize_session_key);
		
		connect_device.setOnClickListener(this);
		disconnect_device.setOnClickListener(this);
		cancel_connect.setOnClickListener(this);
		card_information.setOnClickListener(this);
		card_owner.setOnClickListener(this);
		obu_information.setOnClickListener(this);
		credit_for_load.setOnClickListener(this);
		credit_step_1.setOnClickListener(this);
		credit_step_2.setOnClickListener(this);
		authorize_step_1.setOnClickListener(this);
		authorize_step_2.setOnClickListener(this);
		authorize_session_key.setOnClickListener(this);
		
		// Only connect starts enabled; the others wait for STATE_CONNECT_OK or the authorization
		// states to turn them on.
		connect_device.setEnabled(true);
		disconnect_device.setEnabled(false);
		cancel_connect.setEnabled(false);
		card_information.setEnabled(false);
		card_owner.setEnabled(false);
		obu_information.setEnabled(false);
		credit_for_load.setEnabled(false);
		credit_step_1.setEnabled(false);
		credit_step_2.setEnabled(false);
		authorize_step_1.setEnabled(false);
		authorize_step_2.setEnabled(false);
		authorize_session_key.setEnabled(false);
		
		result_txt = (TextView)findViewById(R.id.result_txt);
		
		use_esam = (ToggleButton)findViewById(R.id.use_esam);
		// The toggle is reset before its listener is attached, so this setChecked does not trigger
		// updateUseEsam.
		use_esam.setEnabled(false);
		use_esam.setChecked(false);
		
		use_esam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
				updateUseEsam();
			}
		});
		
		bind_device = (ToggleButton)findViewById(R.id.bind_device);
		bind_device.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
				onBondSelectionChanged(isChecked);
			}
		});
		
		// Runs after the listener is attached, so if the stored bond flag differs from the toggle,
		// the listener fires and writes the same value back to the device.
		displayBondDevice();
	}
	
	private void onBondSelectionChanged(boolean isChecked) {
		// CompoundButton only notifies listeners when the state changes, so setting the value it
		// already holds does not call this method again.
		bind_device.setChecked(isChecked);
		if (isChecked) {
			GoetcApp.getInstance().getExDevice().setBondDevice(true);
 		}
		else {
			GoetcApp.getInstance().getExDevice().setBondDevice(false);
		}
	}
	
	private void displayBondDevice() {
		boolean isBond = GoetcApp.getInstance().getExDevice().getBondDevice();
		bind_device.setChecked(isBond);
	}
	
	/**
	 * Checked turns TyProtocol encryption on and leaves only authorize_step_1 usable, so credit
	 * and card reads wait for a session key; unchecked turns encryption off and enables card reads
	 * and both credit steps directly.
	 */
	private void updateUseEsam() {
		if (use_esam.isChecked()) {
			card_information.setEnabled(false);
			card_owner.setEnabled(false);
			credit_for_load.setEnabled(false);
			credit_step_1.setEnabled(false);
			credit_step_2.setEnabled(false);
			authorize_step_1.setEnabled(true);
			authorize_step_2.setEnabled(false);
			authorize_session_key.setEnabled(false);
			
			TyProtocol.setEncryptFlag(true);
		}
		else {
			card_information.setEnabled(true);
			card_owner.setEnabled(true);
			credit_step_1.setEnabled(true);
			credit_step_2.setEnabled(true);
			authorize_step_1.setEnabled(false);
			authorize_step_2.setEnabled(false);
			authorize_session_key.setEnabled(false);
			
			TyProtocol.setEncryptFlag(false);
		}
	}
	
	/**
	 * The Handler was created on the thread that built the activity, so processMessage runs there
	 * and not on the posting worker thread.
	 */
	private void sendMessage(int flag) {
		Message msg = Message.obtain();
		msg.what = flag;
		mMessageHandler.sendMessage(msg);
	}
	
	private Handler mMessageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Messages that arrive on an interrupted thread are dropped without updating the UI.
			if (!Thread.currentThread().isInterrupted()) {
				processMessage(msg.what);
			}
			super.handleMessage(msg);
		}
	};
	
	// STATE_CREDIT_STEP_2_* share their values with STATE_CREDIT_STEP_1_*
	private void processMessage(int flag) {
		// Codes with no case are ignored.
		switch (flag) {
		case STATE_CONNECT_OK:
			connect_device.setEnabled(false);
			disconnect_device.setEnabled(true);
			cancel_connect.setEnabled(true);
			card_information.setEnabled(true);
			card_owner.setEnabled(true);
			obu_information.setEnabled(true);
			use_esam.setEnabled(true);
			// Applies the toggle's current state once the connection exists, because the toggle
			// may have been set before connecting.
			updateUseEsam();
			setResultText(true, "连接成功");
			break;
			
		case STATE_CONNECT_FAIL:
			connect_device.setEnabled(true);
			disconnect_device.setEnabled(false);
			cancel_connect.setEnabled(false);
			card_information.setEnabled(false);
			card_owner.setEnabled(false);
			obu_information.setEnabled(false);
			use_esam.setEnabled(false);
			credit_for_load.setEnabled(false);
			credit_step_1.setEnabled(false);
			credit_step_2.setEnabled(false);
			authorize_step_1.setEnabled(false);
			authorize_step_2.setEnabled(false);
			authorize_session_key.setEnabled(false);
			setResultText(false, mConnectFailString);
			break;
			
		// Disconnect resets every button to the same state as a failed connection, with only
		// connect enabled.
		case STATE_DISCONNECT_OK:
			connect_device.setEnabled(true);
			disconnect_device.setEnabled(false);
			cancel_connect.setEnabled(false);
			card_information.setEnabled(false);
			card_owner.setEnabled(false);
			obu_information.setEnabled(false);
			use_esam.setEnabled(false);
			credit_for_load.setEnabled(false);
			credit_step_1.setEnabled(false);
			credit_step_2.setEnabled(false);
			authorize_step_1.setEnabled(false);
			authorize_step_2.setEnabled(false);
			authorize_session_key.setEnabled(false);
			setResultText(true, "断开连接");
			break;
			
		case STATE_CARD_INFO_READ_OK:
			setResultText(true, mCardInfoString);
			break;
			
		case STATE_CARD_INFO_READ_FAIL:
			setResultText(false, "读卡失败");
			break;
			
		case STATE_OBU_INFO_READ_OK:
			setResultText(true, mObuInfoString);
			break;
			
		case STATE_OBU_INFO_READ_FAIL:
			setResultText(false, "读设备信息失败");
			break;
			
		case STATE_CREDIT_FOR_LOAD_OK:
			setResultText(true, mCreditString);
			break;
			
		case STATE_CREDIT_FOR_LOAD_FAIL:
			setResultText(false, "圈存失败");
			break;
		// Each authorization outcome enables just the next allowed step; any failure goes back to
		// step 1.
		case STATE_AUTHORIZE_STEP_1_OK:
			authorize_step_1.setEnabled(false);
			authorize_step_2.setEnabled(true);
			authorize_session_key.setEnabled(false);
			setResultText(true, mAuthorizeString);
			break;
		case STATE_AUTHORIZE_STEP_1_FAIL:
			authorize_step_1.setEnabled(true);
			authorize_step_2.setEnabled(false);
			authorize_session_key.setEnabled(false);
			setResultText(false, mAuthorizeString);
			break;
		case STATE_AUTHORIZE_STEP_2_OK:
			authorize_step_1.setEnabled(false);
			authorize_step_2.setEnabled(false);
			authorize_session_key.setEnabled(true);
			setResultText(true, mAuthorizeString);
			break;
		case STATE_AUTHORIZE_STEP_2_FAIL:
			authorize_step_1.setEnabled(true);
			authorize_step_2.setEnabled(false);
			authorize_session_key.setEnabled(false);
			setResultText(false, mAuthorizeString);
			break;
		// A set session key ends authorization and enables card reads and all credit actions.
		case STATE_SESSION_KEY:
			authorize_step_1.setEnabled(false);
			authorize_step_2.setEnabled(false);
			authorize_session_key.setEnabled(false);
		
			credit_for_load.setEnabled(true);
			credit_step_1.setEnabled(true);
			credit_step_2.setEnabled(true);
			card_information.setEnabled(true);
			card_owner.setEnabled(true);
			
			setResultText(true, mAuthorizeString);
			break;
		case STATE_CREDIT_STEP_1_OK:
			setResultText(true, mCreditString);
			break;
		case STATE_CREDIT_STEP_1_FAIL:
			setResultText(false, "圈存初始化失败");
			break;
		}
	}

	/**
	 * Touches views, so it must be called on the UI thread, as processMessage and the click
	 * handlers are.
	 */
	private void setResultText(boolean ok, String s) {
		try {
			if (ok) {
				result_txt.setTextColor(getResources().getColor(R.color.green));
			}
			else {
				result_txt.setTextColor(getResources().getColor(R.color.red));
			}
			
			result_txt.setText(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onClick(View view) {	
		// A second click while a worker is running shows a toast and does nothing.
		if (mProcessing) {
			GoetcApp.getInstance().showToast("稍等...");
			return;
		}
		
		try {
			switch (view.getId()) {
			case R.id.connect_device:
				connectDevice();
				break;
			case R.id.disconnect_device:
				disconnectDevice();
				break;
			case R.id.obu_information:
				readObuInformation();
				break;
			case R.id.card_information:
				readCardInformation();
				break;
			case R.id.card_owner:
				readCardOwner();
				break;
			case R.id.credit_for_load:
				creditForLoad();
				break;
				
			case R.id.credit_step_1:
				creditStep1();
				break;
			case R.id.credit_step_2:
				creditStep2();
				break;
			case R.id.authorize_step_1:
				authorizeStep1();
				break;
			case R.id.authorize_step_2:
				authorizeStep2();
				break;
			case R.id.authorize_session_key:
				setSessionKey();
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * On failure the device's text goes into mConnectFailString before the state is posted, so
	 * STATE_CONNECT_FAIL shows it; an exception posts nothing and leaves the connecting text.
	 */
	private void connectDevice() {
		try {
			mConnectFailString = "";
			setResultText(true, "连接中...");
			new Thread(new Runnable() {
				public void run() {
					try {
						mProcessing = true;
						ExDevice.ResultData result = mExDevice.connectDevice();
						if (result.ok()) {
							sendMessage(STATE_CONNECT_OK);
						}
						else {
							mConnectFailString = result.getString();
							sendMessage(STATE_CONNECT_FAIL);
						}
						
					} catch (Exception e) {
						e.printStackTrace();
					}
					finally {
						mProcessing = false;
					}
				}
			}).start();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Only a successful disconnect posts a state; on failure the buttons stay as they were.
	 */
	private void disconnectDevice() {
		try {
			new Thread(new Runnable() {
				public void run() {
					try {
						mProcessing = true;
						ExDevice.ResultData result = mExDevice.disconnectDevice();
						if (result.ok()) {
							sendMessage(STATE_DISCONNECT_OK);
						}
						
					} catch (Exception e) {
						e.printStackTrace();
					}
					finally {
						mProcessing = false;
					}
				}
			}).start();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The card's info string replaces mCardInfoString only on success; failure posts the fixed
	 * read-failure text.
	 */
	private void readCardInformation() {
		try {
			setResultText(true, "读卡...");
			mCardInfoString = "";
			new Thread(new Runnable() {
				public void run() {
					try {
						mProcessing = true;
						CardInformation cardInfo = new CardInformation();
						ExDevice.ResultData result = mExDevice.getCardInformation(cardInfo);
						if (result.ok()) {
							mCardInfoString = "";
							mCardInfoString += line_feed + cardInfo.CardInfoString();
							sendMessage(STATE_CARD_INFO_READ_OK);
						}
						else {
							sendMessage(STATE_CARD_INFO_READ_FAIL);
						}
						
					} catch (Exception e) {
						e.printStackTrace();
					}
					finally {
						mProcessing = false;
					}
				}
			}).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads the card information first, only to get the card id for getCardParameter; if that read
	 * fails, nothing is posted.
	 */
	private void readCardOwner() {
		try {
			setResultText(true, "读持卡人...");
			mCardInfoString = "";
			new Thread(new Runnable() {
				public void run() {
					try {
						mProcessing = true;
						CardInformation cardInfo = new CardInformation();
						ExDevice.ResultData result = mExDevice.getCardInformation(cardInfo);
						if (result.ok()) {
							
							CardOwner cardOwner = new CardOwner();
							// An empty card version sends an Stk card to the non-"10" PIN branch
							// of getCardParameter.
							CardParameter param = getCardParameter(cardInfo.getCardId(), "");
							
							result = mExDevice.readCardOwnerRecord(param.pinCode, cardOwner);
							if (result.ok()) {
								mCardInfoString = "";
								mCardInfoString += line_feed + cardOwner.CardOwnerString();
								sendMessage(STATE_CARD_INFO_READ_OK);
							}
							else {
								sendMessage(STATE_CARD_INFO_READ_FAIL);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					finally {
						mProcessing = false;
					}
				}
			}).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Success depends only on a non-empty obuId; the device's result code is not consulted.
	 */
	private void readObuInformation() {
		try {
			setResultText(true, "读设备信息...");
			mObuInfoString = "";
			new Thread(new Runnable() {
				public void run() {
					try {
						mProcessing = true;
						ObuInformation obuInfo = mExDevice.getObuInformation();
						if (obuInfo.obuId != null && obuInfo.obuId.length() != 0) {
							mObuInfoString = "";
							mObuInfoString += line_feed + "OBU_ID:  " + obuInfo.obuId;
							mObuInfoString += line_feed + "版本:  " + obuInfo.obuVersion;
							// A battery value of "0" gives one label and any other value the
							// other; a null obuBattery throws, and the exception is printed with
							// no state posted.
							if (obuInfo.obuBattery.equals("0")) {
								mObuInfoString += line_feed + "电量:  " + "正常";
							}
							else {
								mObuInfoString += line_feed + "电量:  " + "低电";
							}
							sendMessage(STATE_OBU_INFO_READ_OK);
						}
						else {
							sendMessage(STATE_OBU_INFO_READ_FAIL);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					finally {
						mProcessing = false;
					}
				}
			}).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads the card to get its id, then loads a fixed credit of 1 onto it; a failed card read
	 * posts nothing.
	 */
	private void creditForLoad() {
		try {
			setResultText(true, "圈存...");
			mCreditString = "";
			new Thread(new Runnable() {
				public void run() {
					try {
						mProcessing = true;
						CardInformation cardInfo = new CardInformation();
						ExDevice.ResultData result = mExDevice.getCardInformation(cardInfo);
						if (result.ok()) {
							
							int credit = 1;
							ExDevice.ResultData result2 = mExDevice.loadCredit(cardInfo.getCardId(), credit);
							if (result2.ok()) {
								mCreditString = "";
								mCreditString += line_feed + "圈存金额：" + credit;
								sendMessage(STATE_CREDIT_FOR_LOAD_OK);
							}
							else {
								sendMessage(STATE_CREDIT_FOR_LOAD_FAIL);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					finally {
						mProcessing = false;
					}
				}
			}).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Fields default to empty strings, so a card that matches no branch of getCardParameter gets
	 * an empty terminal number and PIN.
	 */
	public class CardParameter {
		public String terminalNo = "";
		public String pinCode = "";
		public String procType = "";
		public String keyIndex = "";
	}
	/**
	 * Card kinds are tested in order and the first match wins; procType and keyIndex are the same
	 * for every card. For an Stk card, version "10" gives PIN "888888" and any other version gives
	 * "313233343536". A null cardVersion throws on an Stk card only.
	 */
	private CardParameter getCardParameter(String cardId, String cardVersion) {
		CardParameter param = new CardParameter();
		param.procType = "02";
		param.keyIndex = "01";
		
		if (CardDictionary.isCardTest(cardId)) {
			param.terminalNo = "112233445566";
			param.pinCode = "123456";
		}
		else if (CardDictionary.isCardGtk(cardId)) {
			param.terminalNo = "099999999001";
			param.pinCode = "888888";
		}
		else if (CardDictionary.isCardStk(cardId)) {
			param.terminalNo = "000000000001";
			if (cardVersion.equals("10")) {
				param.pinCode = "888888";
			}
			else {
				param.pinCode = "313233343536";
			}
		}
		else if (CardDictionary.isCardAnhui(cardId)) {
			param.terminalNo = "1234567890FF";
			param.pinCode = "888888";
		}
		return param;
	}
	
	/**
	 * Gets the card id and version, looks up the terminal number, PIN, process type and key index,
	 * and starts loading a credit of 1 through initializeForLoad.
	 */
	private void creditStep1() {
		try {
			setResultText(true, "圈存初始化...");
			mCreditString = "";
			new Thread(new Runnable() {
				public void run() {
					try {
						mProcessing = true;
						CardInformation cardInfo = new CardInformation();
						ExDevice.ResultData result = mExDevice.getCardInformation(cardInfo);
						if (result.ok()) {
							
							int credit = 1;
							CardParameter param = getCardParameter(cardInfo.getCardId(), cardInfo.getCardVersion());
							String terminalNo = param.terminalNo;
							String pinCode = param.pinCode;
							String procType = param.procType;
							String keyIndex = param.keyIndex;
							
							ExDevice.ResultData result2 = mExDevice.initializeForLoad(cardInfo.getCardId(), credit, 
									terminalNo, pinCode, procType, keyIndex);
							if (result2.ok()) {
								mCreditString = "";
								mCreditString += line_feed + "圈存金额：" + credit;
								sendMessage(STATE_CREDIT_STEP_1_OK);
							}
							else {
								sendMessage(STATE_CREDIT_STEP_1_FAIL);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					finally {
						mProcessing = false;
					}
				}
			}).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads the card again before the write, so no state is posted when the card is absent.
	 */
	private void creditStep2() {
		try {
			setResultText(true, "圈存写卡...");
			mCreditString = "";
			new Thread(new Runnable() {
				public void run() {
					try {
						mProcessing = true;
						CardInformation cardInfo = new CardInformation();
						ExDevice.ResultData result = mExDevice.getCardInformation(cardInfo);
						if (result.ok()) {
							
							String sDateMac2 = "";
							ExDevice.ResultData result2 = mExDevice.creditForLoadWrite(sDateMac2);
							if (result2.ok()) {
								mCreditString = "";
								mCreditString += line_feed + "sDateMac2 = " + sDateMac2;
								sendMessage(STATE_CREDIT_STEP_2_OK);
							}
							else {
								sendMessage(STATE_CREDIT_STEP_2_FAIL);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					finally {
						mProcessing = false;
					}
				}
			}).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Unlike the other actions, this sets mProcessing on the UI thread before the worker starts,
	 * and the worker clears it. It sends RND11 followed by D12 to the device, then checks the
	 * device by decrypting its D11 and comparing it with RND11.
	 */
	private void authorizeStep1() {
		try {
			mProcessing = true;
			TestAuthorize.getRndFromService(RND11);		// 获取模拟随机数 8 字节
						
			TestAuthorize.getRndFromService(RND12);
			D12 = TyProtocol.encryptTripleDes(ECB, RND12, RND12.length, sRandKey);
			
			
			mAuthorizeString = "";
			mAuthorizeString += line_feed + "RND11=" + MyUtil.binToHex(RND11, 0, RND11.length);
			mAuthorizeString += line_feed + "RND12=" + MyUtil.binToHex(RND12, 0, RND12.length);
			mAuthorizeString += line_feed + "D12=" + MyUtil.binToHex(D12, 0, D12.length);
			// Shows the host-side values at once; the worker appends the device's outputs to the
			// same string before posting.
			setResultText(true, mAuthorizeString);
			
			// Both parts are 8 bytes, so the device receives 16 bytes: RND11 in bytes 0 to 7 and
			// D12 in bytes 8 to 15.
			final byte[] rnd = byteAppend(RND11, D12);
			new Thread(new Runnable() {			
				public void run() {
					try {
						boolean ok = TyProtocol.deviceAuthorize1(rnd, D11, esamId, RND22, D21);
						if (ok) {
							// Runs only when deviceAuthorize1 succeeded, so on a failed call
							// RND11_ keeps its previous contents.
							RND11_ = TyProtocol.decryptTripleDes(ECB, D11, D11.length, sRandKey);
							String r11 = MyUtil.binToHex(RND11, 0, RND11.length);
							String r11_ = MyUtil.binToHex(RND11_, 0, RND11_.length);
							// The comparison is done on hex strings of both arrays, so equal bytes
							// always give equal strings.
							ok = r11.equals(r11_);
						}
						
						mAuthorizeString += line_feed + "esamId=" + MyUtil.binToHex(esamId, 0, esamId.length);
						mAuthorizeString += line_feed + "D11=" + MyUtil.binToHex(D11, 0, D11.length);
						mAuthorizeString += line_feed + "RND22=" + MyUtil.binToHex(RND22, 0, RND22.length);
						mAuthorizeString += line_feed + "D21=" + MyUtil.binToHex(D21, 0, D21.length);
						
						if (!ok && !debugAuthorize) {
							sendMessage(STATE_AUTHORIZE_STEP_1_FAIL);
						}
						else {
							sendMessage(STATE_AUTHORIZE_STEP_1_OK);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					finally {
						mProcessing = false;
					}
				}
			}).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Depends on D21 and RND22 left by authorizeStep1; run out of order, it decrypts and encrypts
	 * whatever those arrays hold.
	 */
	private void authorizeStep2() {
		try {
			new Thread(new Runnable() {
				public void run() {
					try {
						mProcessing = true;
						// RND21_ is kept because setSessionKey uses it both in the second MAC
						// input and as the mask for the second key half.
						RND21_ = TyProtocol.decryptTripleDes(ECB, D21, D21.length, sRandKey);
						D22 = TyProtocol.encryptTripleDes(ECB, RND22, RND22.length, sRandKey);
						boolean ok = TyProtocol.deviceAuthorize2(D22);
						
						mAuthorizeString += line_feed + "RND21_=" + MyUtil.binToHex(RND21_, 0, RND21_.length);
						mAuthorizeString += line_feed + "D22=" + MyUtil.binToHex(D22, 0, D22.length);
						
						if (!ok && !debugAuthorize) {
							sendMessage(STATE_AUTHORIZE_STEP_2_FAIL);
						}
						else {
							sendMessage(STATE_AUTHORIZE_STEP_2_OK);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					finally {
						mProcessing = false;
					}
				}
			}).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The result always has a's length; when the lengths differ it comes back all zero without an
	 * error. With two 8-byte arrays, each result byte is a[i] ^ b[i].
	 */
	private byte[] xor(byte[] a, byte[] b) {
		byte[] c = new byte[a.length];
		if (a.length != b.length) {
			return c;
		}
		
		for (int i = 0; i < a.length; i++) {
			c[i] = (byte) (a[i] ^ b[i]);
		}
		
		return c;
	}
	
	/**
	 * Runs on the UI thread and needs every array from both authorization steps. sInData1 is hex
	 * RND12 + esamId + D22, that is 3 × 16 = 48 hex characters or 24 bytes. sInData2 is built the
	 * same way from RND21_, esamId and D11.
	 */
	private void setSessionKey() {
		try {
			mProcessing = true;
			
			String s12 = MyUtil.binToHex(RND12, 0, RND12.length);
			String sEsam = MyUtil.binToHex(esamId, 0, esamId.length);
			String s22 = MyUtil.binToHex(D22, 0, D22.length);
			String sInData1 = s12 + sEsam + s22;
			String szInitData = "0000000000000000";
			
			String mac1 = DES.CalcTripleMac(sMacKey, szInitData, sInData1);
			
			String s21 = MyUtil.binToHex(RND21_, 0, RND21_.length);
			String s11 = MyUtil.binToHex(D11, 0, D11.length);
			String sInData2 = s21 + sEsam + s11;
			String mac2 = DES.CalcTripleMac(sMacKey, szInitData, sInData2);
			
			mAuthorizeString += line_feed + "MacKey=" + sMacKey;
			mAuthorizeString += line_feed + "InDataMac1=" + sInData1;
			mAuthorizeString += line_feed + "InDataMac2=" + sInData2;
			mAuthorizeString += line_feed + "mac10=" + mac1;
			mAuthorizeString += line_feed + "mac20=" + mac2;
			
			// Keeps the first 8 hex characters, 4 bytes, of each MAC; a shorter MAC string throws,
			// and the catch below prints it with no state posted.
			mac1 = mac1.substring(0, 8);
			mac2 = mac2.substring(0, 8);
			mAuthorizeString += line_feed + "mac1=" + mac1;
			mAuthorizeString += line_feed + "mac2=" + mac2;
			
			// mac1 + mac2 is 16 hex characters, so m is 8 bytes, which matches RND12 and RND21_,
			// so the xor below does not fall back to zeros.
			byte[] m = MyUtil.hexToBin(mac1 + mac2);
			
			byte[] m1 = xor(m, RND12);
			byte[] m2 = xor(m, RND21_);
			// m1 and m2 are 8 bytes each, so the session key is 16 bytes and is passed to
			// TyProtocol as 32 hex characters.
			byte[] sessionKey = byteAppend(m1, m2);
				
			String key = MyUtil.binToHex(sessionKey, 0, sessionKey.length);
			TyProtocol.setSessionKey(key);
			mAuthorizeString += line_feed + "key=" + key;
			
			sendMessage(STATE_SESSION_KEY);
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			mProcessing = false;
		}
		
	}
	
	/**
	 * Returns a new array with data1 followed by data2; for two 8-byte inputs the result is 16
	 * bytes, and the second input starts at index 8.
	 */
	private static byte[] byteAppend(byte[] data1, byte[] data2) {
		byte[] data3 = new byte[data1.length + data2.length];
		System.arraycopy(data1, 0, data3, 0, data1.length);
		System.arraycopy(data2, 0, data3, data1.length, data2.length);
		
		return data3;
	}
	
	/**
	 * Encrypts one 8-byte block with a 16-byte key in CBC mode, decrypts the output again, and
	 * shows both hex results so the round trip can be compared with sInData.
	 */
	private void testDes() {
		String sInData = "1122334455667788";
		String sKey = "11223344556677881122334455667788";
		byte[] indata = MyUtil.hexToBin(sInData);
		byte[] key = MyUtil.hexToBin(sKey);
		
		try {
			byte[] outdata = TripleDES.encryptCBC(indata, key);
			String sOutData = MyUtil.binToHex(outdata, 0, outdata.length);
			String s = "";
			s += "\r\nTripleDES.encryptCBC: " + sOutData;
			
			outdata = TripleDES.decryptCBC(outdata, key);
			sOutData = MyUtil.binToHex(outdata, 0, outdata.length);
			s += "\r\nTripleDES.decryptCBC: " + sOutData;
			setResultText(true, s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
