/*
 * Drives the ETC card read and recharge screens under Robolectric, against StandInServer and
 * simulated devices. An EtcCard is reached through a BLE radio attached to a JY or WQ Obu with an
 * Esam, through NfcField (registered as a shadow), or through CardReader over USB. Each read
 * screen starts ReadCardMsgActivity with the card's extras. That screen checks the server's
 * "paidDeposits" and either offers to load a found amount through a write screen or orders an
 * online payment. setUp resets the user, the pay ways, the card and the ObuManager singleton, and
 * tearDown closes the radio and clears the static OBU services, so no test inherits another's
 * Bluetooth state.
 */
package com.dranevo.env.recharge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.nfc.NfcAdapter;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dranevo.env.R;
import com.dranevo.env.Wait;
import com.dranevo.env.activity.BuyActivity;
import com.dranevo.env.activity.BuyWebViewActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.bean.User;
import com.dranevo.env.bluetooth.BlueToothUtil;
import com.dranevo.env.bluetooth.BlueToothWQUtil;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.usb.UsbUtils;
import com.dranevo.env.volley.service.RepositoryService;
import com.garbebex.obusdk.obubluetooth.ble.ObuManager;
import com.unionpay.uppay.PayActivity;

import etc.obu.data.CardTransactionRecord;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.StandInServer;
import standin.device.BleRadio;
import standin.device.CardReader;
import standin.device.Esam;
import standin.device.EtcCard;
import standin.device.NfcField;
import standin.device.Obu;

/**
 * The ETC card jobs from their screens: read through the OBU, NFC or USB reader, then the recharge
 * (deposit) written to the card, against the server stand-in and the simulated card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NfcField.class)
public class CardJobsTest {

	/**
	 * The card number that EtcCard.sample() reads back, which the read assertions and the deposit
	 * records use.
	 */
	static final String CARD_NO = "34011601220100001234";

	/**
	 * A fresh sample card for each test, from setUp; aCreditCardIsNotRecharged replaces it with
	 * another card.
	 */
	EtcCard card;
	/**
	 * Stays null unless a test attaches an OBU; tearDown closes it only when set.
	 */
	BleRadio radio;

	@BeforeClass
	public static void server() throws Exception {
		// The port that start returns is put into the property before setUp builds the HTTP
		// configuration.
		System.setProperty("vlife.server", "127.0.0.1:" + StandInServer.start(0));
	}

	@AfterClass
	public static void down() {
		StandInServer.stop();
	}

	@Before
	public void setUp() throws Exception {
		// as HomeActivity does with the address server's answer
		HttpClientConfig.setRelease();
		RepositoryService.init();
		// as LoginActivity and SplashActivity do
		MyApplication.user = new User();
		// The deposit and order records in this class carry account_id "1" to match this user.
		MyApplication.user.account_id = "1";
		MyApplication.user.tokenServer = "ts-demo-1";
		MyApplication.user.phoneNumber = "13800000001";
		// The pay ways the app offers; theTickedPayWayOfThoseListedPays replaces this list with
		// three ways and expects three buttons to show.
		MyApplication.ishow = new String[] { "hzfPay4Etc", "ALIPAY_ETC" };
		// BLE is reported as present for every test;
		// aPhoneWithoutBluetoothLeIsToldTheConnectionFailedAndMayTryAgain turns it off.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
		card = EtcCard.sample();
		// Cleared so that a deposit left by an earlier test can't turn a read into a load.
		StandInServer.records("paidDeposits").clear();
		newObuManager();
	}

	/**
	 * The WQ SDK keeps one ObuManager per process, with the Bluetooth adapter and the handler
	 * thread of its first use; Robolectric gives each test a new adapter and ends the test's
	 * threads, so each test starts with none.
	 */
	static void newObuManager() throws Exception {
		// The static field is reached by reflection and set to null, so the next getInstance
		// builds a manager on this test's adapter and threads.
		Field instance = ObuManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	@After
	public void tearDown() throws Exception {
		if (radio != null) {
			radio.close();
		}
		// Both OBU services are cleared, so the next test's screens build new ones bound to its
		// own radio.
		BlueToothUtil.obuService = null;
		BlueToothWQUtil.obuService = null;
		// The manager is reset after the services are dropped, so nothing of this test's Bluetooth
		// state is left.
		newObuManager();
	}

	static void await(String what, Callable<Boolean> done) throws Exception {
		Wait.await(what, done);
	}

	static Intent next(Activity a) throws Exception {
		// The wait only peeks, so the start stays queued; getNextStartedActivity then removes it,
		// and the next call sees the following start.
		await("next screen from " + a.getClass().getSimpleName(), () -> shadowOf(a).peekNextStartedActivity() != null);
		return shadowOf(a).getNextStartedActivity();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** a payment of this card that the payment service confirmed (only a test may say so) */
	static void paid(String money) {
		// A confirmed payment has type 0, and the read screen offers to load it; the records of
		// type 1 elsewhere in this class are trades still awaiting confirmation.
		JSONObject d = new JSONObject();
		d.put("ECardNo", CARD_NO);
		d.put("account_id", "1");
		d.put("money", money);
		d.put("type", 0);
		StandInServer.records("paidDeposits").add(d);
	}

	@Test
	public void readsTheCardThroughTheJyObuAndLoadsThePaidDeposit() throws Exception {
		// The JY OBU answers with the sample card and an Esam.
		radio = BleRadio.attach(new Obu(Obu.JY, card, new Esam("0123456789ABCDEF", true)));
		BlueToothReadCardActivity read = Robolectric.buildActivity(BlueToothReadCardActivity.class).setup().get();
		read.findViewById(R.id.btn).performClick();
		Intent shown = next(read);
		assertEquals(ReadCardMsgActivity.class.getName(), shown.getComponent().getClassName());
		assertEquals(CARD_NO, shown.getStringExtra("ECardNo"));
		// The Bluetooth read reports the balance with one decimal, "100.0", where the NFC read
		// gives "100.00".
		assertEquals("100.0", shown.getStringExtra("BALANCE"));
		assertEquals("张三", shown.getStringExtra("OWNER"));
		assertEquals("皖A12345", shown.getStringExtra("LICENCE"));

		paid("20");
		ReadCardMsgActivity msg = Robolectric.buildActivity(ReadCardMsgActivity.class, shown).setup().get();
		assertEquals("余额:100.0元", text(msg, R.id.balance_text));
		// The button's text turns to 圈存余额 only once the paid deposit has been found on the server.
		await("deposit found", () -> text(msg, R.id.buy_next_btn).equals("圈存余额"));
		msg.findViewById(R.id.buy_next_btn).performClick();
		Intent write = next(msg);
		assertEquals(BlueToothWriteCardActivity.class.getName(), write.getComponent().getClassName());

		Activity writer = Robolectric.buildActivity(BlueToothWriteCardActivity.class, write).setup().get();
		// The write screen writes as soon as it is set up, with no click, and then starts the
		// completion screen.
		Intent done = next(writer);
		assertEquals(RechargeCompleteActivity.class.getName(), done.getComponent().getClassName());
		assertEquals("20", done.getStringExtra("money"));
		// The card keeps its balance in hundredths: 100.0 plus 20 gives 120.0, which is 12000.
		assertEquals(12000, card.getBalance());
		// The loaded deposit leaves "paidDeposits", and a "loadedDeposits" record holds the new
		// balance.
		assertEquals(0, StandInServer.records("paidDeposits").size());
		assertEquals("120.0", StandInServer.records("loadedDeposits").getJSONObject(0).getString("lastCardBalance"));
	}

	@Test
	public void readsTheCardThroughTheWqObu() throws Exception {
		radio = BleRadio.attach(new Obu(Obu.WQ, card, new Esam("0123456789ABCDEF", true)));
		BlueToothReadCardWQActivity read = Robolectric.buildActivity(BlueToothReadCardWQActivity.class).setup().get();
		read.findViewById(R.id.btn).performClick();
		Intent shown = next(read);
		assertEquals(ReadCardMsgActivity.class.getName(), shown.getComponent().getClassName());
		assertEquals(CARD_NO, shown.getStringExtra("ECardNo"));
		assertEquals("100.0", shown.getStringExtra("BALANCE"));
		// Reading through the WQ screen is expected to record the OBU kind in
		// MyApplication.blue_obu_type.
		assertEquals("WQ", MyApplication.blue_obu_type);
	}

	@Test
	public void readsTheCardByNfcWithItsLoads() throws Exception {
		// The static card is what the NfcField shadow answers with; the test clears it at its end.
		NfcField.card = card;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
		Intent tapped = new Intent(NfcAdapter.ACTION_TECH_DISCOVERED)
				.putExtra(NfcAdapter.EXTRA_ID, new byte[] { 1, 2, 3, 4 })
				.putExtra(NfcAdapter.EXTRA_TAG, NfcField.tag(new byte[] { 1, 2, 3, 4 }));
		// The tap intent is the activity's own intent, so setup handles the tap with no further
		// call.
		NFCReadCardActivity read = Robolectric.buildActivity(NFCReadCardActivity.class, tapped).setup().get();
		Intent shown = next(read);
		assertEquals(ReadCardMsgActivity.class.getName(), shown.getComponent().getClassName());
		assertEquals(CARD_NO, shown.getStringExtra("ECardNo"));
		assertEquals("100.00", shown.getStringExtra("BALANCE"));
		assertEquals("NFC", shown.getStringExtra("READWAY"));
		// Each RECHARGELOG entry joins a time and a signed amount with '&'.
		assertArrayEquals(new String[] { "2024-01-10 08:30:00&+50.00" }, shown.getStringArrayExtra("RECHARGELOG"));
		NfcField.card = null;
	}

	@Test
	public void aPaidDepositIsWrittenByNfcAtTheNextTap() throws Exception {
		NfcField.card = card;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
		Intent tap = new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_ID, new byte[] { 1, 2, 3, 4 })
				.putExtra(NfcAdapter.EXTRA_TAG, NfcField.tag(new byte[] { 1, 2, 3, 4 }));
		paid("20");
		// The card screen is built from the intent that the NFC read screen starts.
		ReadCardMsgActivity msg = Robolectric.buildActivity(ReadCardMsgActivity.class, next(Robolectric.buildActivity(NFCReadCardActivity.class, tap).setup().get())).setup().get();
		await("deposit found", () -> text(msg, R.id.buy_next_btn).equals("圈存余额"));
		msg.findViewById(R.id.buy_next_btn).performClick();
		// The controller is kept, not only the activity, because newIntent is needed later for the
		// second tap.
		ActivityController<NFCWriteCardActivity> writer = Robolectric.buildActivity(NFCWriteCardActivity.class, next(msg)).setup();
		// money is filled from the server's paid deposit; the tap must wait for it.
		await("amount to write", () -> "20".equals(writer.get().money));
		// The second tap, delivered as a new intent, performs the write of the 20.
		writer.newIntent(tap);
		assertEquals(RechargeCompleteActivity.class.getName(), next(writer.get()).getComponent().getClassName());
		assertEquals(12000, card.getBalance());
		// The NFC path records the new balance with two decimals: 100.00 plus 20 gives "120.00".
		assertEquals("120.00", StandInServer.records("loadedDeposits").getJSONObject(0).getString("lastCardBalance"));
		NfcField.card = null;
	}

	@Test
	public void readsTheCardThroughTheUsbReader() throws Exception {
		// The card the simulated USB reader reports as inserted; the test clears it at its end.
		CardReader.inserted = card;
		Application app = RuntimeEnvironment.getApplication();
		UsbDevice reader = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x072F, 0x9000, 0, 0, 0, "ACS", "ACR38U", "1.0",
				new UsbConfiguration[0], "1", false, false, false, false, false).build(new IUsbSerialReader.Stub() {
					@Override
					public String getSerial(String packageName) {
						return "1";
					}
				});
		// The device is added with permission granted, so the read screen finds the reader when it
		// is set up.
		shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(reader, true);
		UsbReadCardActivity read = Robolectric.buildActivity(UsbReadCardActivity.class).setup().get();
		// the system's answer to the permission request, to the receiver registered with the screen
		UsbUtils.mReceiver.onReceive(read, new Intent("com.android.example.USB_PERMISSION")
				.putExtra(UsbManager.EXTRA_DEVICE, reader).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
		// The read runs once the permission answer arrives.
		Intent shown = next(read);
		assertEquals(ReadCardMsgActivity.class.getName(), shown.getComponent().getClassName());
		assertEquals(CARD_NO, shown.getStringExtra("ECardNo"));
		assertEquals("张三", shown.getStringExtra("OWNER"));
		assertEquals("Usb", shown.getStringExtra("READWAY"));
		CardReader.inserted = null;
	}

	@Test
	public void theWqObuIsAskedForTheTenthRecordByItsNumber() throws Exception {
		radio = BleRadio.attach(new Obu(Obu.WQ, card, new Esam("0123456789ABCDEF", true)));
		// The service is created for the application, and connectSB must succeed before any card
		// command.
		BlueToothWQUtil.getObuService(RuntimeEnvironment.getApplication());
		assertTrue(BlueToothWQUtil.connectSB());
		// Asks for record number 10, with the PIN "888888" and an empty list to fill.
		BlueToothWQUtil.obuService.readCardTransactionRecord("888888", 10, new ArrayList<CardTransactionRecord>());
		Field gatt = ObuManager.class.getDeclaredField("gatt");
		gatt.setAccessible(true);
		// The ObuManager's gatt field is read by reflection, to get the bytes that went out last
		// over BLE.
		byte[] frame = shadowOf((BluetoothGatt) gatt.get(ObuManager.getInstance(null))).getLatestWrittenBytes();
		// the last request ends with the record number, then the frame's check byte
		assertEquals(0x0A, frame[frame.length - 2]);
	}

	@Test
	public void aWqCreditLoadAskedWithoutAPinFails() {
		// Called with an empty PIN and no connection, the service is expected to give the service
		// code -1.
		assertEquals(-1, BlueToothWQUtil.getObuService(RuntimeEnvironment.getApplication())
				.loadCreditGetMac1("", 2000, "1234567890FF", "", "02", "01").getServiceCode());
	}

	@Test
	public void recordsScreenShowsTheLoadsOfTheCard() throws Exception {
		radio = BleRadio.attach(new Obu(Obu.JY, card, new Esam("0123456789ABCDEF", true)));
		BlueToothUtil.getObuService(RuntimeEnvironment.getApplication());
		assertTrue(BlueToothUtil.connectSB());
		// "ye" is the balance and "czje" the amount; the screen is expected to show 100.0 plus 50,
		// that is 150.0.
		Intent intent = new Intent().putExtra("ye", "100.0").putExtra("czje", "50");
		Activity records = Robolectric.buildActivity(BlueToothCardRechargeRecordActivity.class, intent).setup().get();
		ListView list = records.findViewById(android.R.id.list);
		// The adapter is set only after the records come back from the OBU, so it is null until
		// then.
		await("records", () -> list.getAdapter() != null);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("50.0", ((Map<?, ?>) list.getAdapter().getItem(0)).get("amount"));
		assertEquals("150.0", text(records, R.id.ye_tv));
	}

	@Test
	public void aCreditCardIsNotRecharged() throws Exception {
		// A card with a different number and a fourth argument of 0; the read screen is expected
		// to refuse it with the 记账卡 message.
		card = new EtcCard("1601230100005678", "李四", "皖B54321", 0);
		radio = BleRadio.attach(new Obu(Obu.JY, card, new Esam("0123456789ABCDEF", true)));
		BlueToothReadCardActivity read = Robolectric.buildActivity(BlueToothReadCardActivity.class).setup().get();
		read.findViewById(R.id.btn).performClick();
		await("refusal", () -> text(read, R.id.state_tv).equals("此卡为记账卡,不能进行充值!"));
		// No card screen was started after the refusal.
		assertNull(shadowOf(read).getNextStartedActivity());
	}

	@Test
	public void aReadTappedWithBluetoothOffGoesOnOnceTheUserTurnsItOn() throws Exception {
		readAfterBluetoothIsTurnedOn(Obu.JY, BlueToothReadCardActivity.class);
	}

	@Test
	public void aWqReadTappedWithBluetoothOffGoesOnOnceTheUserTurnsItOn() throws Exception {
		readAfterBluetoothIsTurnedOn(Obu.WQ, BlueToothReadCardWQActivity.class);
	}

	/** Taps the read with Bluetooth off; the user reads the prompt, turns Bluetooth on, and the card screen opens. */
	private void readAfterBluetoothIsTurnedOn(int type, Class<? extends Activity> screen) throws Exception {
		radio = BleRadio.attach(new Obu(type, card, new Esam("0123456789ABCDEF", true)));
		// With the adapter off, the read's click starts the system's request to turn Bluetooth on,
		// rather than scanning.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
		Activity read = Robolectric.buildActivity(screen).setup().get();
		read.findViewById(R.id.btn).performClick();
		Intent prompt = shadowOf(read).getNextStartedActivity();
		assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, prompt.getAction());
		Thread.sleep(300);
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		// The adapter is turned on before the result is delivered, so the read can go on with
		// RESULT_OK.
		shadowOf(read).receiveResult(prompt, Activity.RESULT_OK, null);
		assertEquals(ReadCardMsgActivity.class.getName(), next(read).getComponent().getClassName());
	}

	@Test
	public void aPhoneWithoutBluetoothLeIsToldTheConnectionFailedAndMayTryAgain() throws Exception {
		// BLE is missing while the adapter is on, so the failure can only come from the missing
		// feature.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		BlueToothReadCardActivity read = Robolectric.buildActivity(BlueToothReadCardActivity.class).setup().get();
		read.findViewById(R.id.btn).performClick();
		await("failure shown", () -> text(read, R.id.state_tv).equals("连接失败"));
		// A second tap gives the same failure, which shows the button still works after the first
		// failure.
		read.findViewById(R.id.btn).performClick();
		await("failure shown again", () -> text(read, R.id.state_tv).equals("连接失败"));
	}

	@Test
	public void anAmountAwaitingConfirmationClosesTheWriteScreensDialog() throws Exception {
		JSONObject d = new JSONObject();
		d.put("ECardNo", CARD_NO);
		d.put("account_id", "1");
		d.put("money", "20");
		// type 1 with a money field: an amount still awaiting confirmation, which the write screen
		// must not load.
		d.put("type", 1);
		StandInServer.records("paidDeposits").add(d);
		Intent write = new Intent().putExtra("cardNo", CARD_NO).putExtra("ye", "100.0");
		Activity writer = Robolectric.buildActivity(BlueToothWriteCardActivity.class, write).setup().get();
		// The expected toast ends with a space, and the comparison is exact.
		await("failure shown", () -> "获取圈存金额失败！ ".equals(ShadowToast.getTextOfLatestToast()));
		// The write screen's progress dialog must be closed after the failure.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(writer).getNextStartedActivity());
	}

	@Test
	public void aTradeAwaitingConfirmationIsCheckedAgainstTheCardUnderItsDialog() throws Exception {
		// as tearDown does: a test of another class may have left a service bound to its own adapter
		BlueToothUtil.obuService = null;
		radio = BleRadio.attach(new Obu(Obu.JY, card, new Esam("0123456789ABCDEF", true)));
		BlueToothReadCardActivity read = Robolectric.buildActivity(BlueToothReadCardActivity.class).setup().get();
		read.findViewById(R.id.btn).performClick();
		Intent shown = next(read);
		// The trade is added after the read but before the card screen exists, so the screen's
		// check finds it.
		tradeAwaitingConfirmation();
		ReadCardMsgActivity msg = Robolectric.buildActivity(ReadCardMsgActivity.class, shown).setup().get();
		// Each part of the condition marks the check's end: the server has taken the trade away,
		// the button reads 在线充值, and it has a listener.
		await("the confirmation", () -> StandInServer.records("paidDeposits").isEmpty() && text(msg, R.id.buy_next_btn).equals("在线充值") && msg.buy_next_btn.hasOnClickListeners());
		// the check was shown while the server confirmed the trade
		assertEquals("查询是否有未圈存的金额...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
		// The check's dialog is closed once the trade is confirmed.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void anNfcCardShownAgainFromItsSavedDataIsCheckedForATradeAwaitingConfirmation() throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("SP", Context.MODE_PRIVATE).edit().putString("cardNo", CARD_NO)
				.putString("balance", "100.00").putString("licence", "皖A12345").putString("owner", "张三").putString("readWay", "NFC").commit();
		// The record is kept so the finally block can remove the same object.
		JSONObject d = tradeAwaitingConfirmation();
		try {
			// The intent carries only "msg", so the screen is expected to show the card saved
			// under "SP" and check it for the trade.
			ReadCardMsgActivity msg = Robolectric.buildActivity(ReadCardMsgActivity.class, new Intent().putExtra("msg", "支付成功")).setup().get();
			Wait.answered();
			assertEquals("余额:100.00元", text(msg, R.id.balance_text));
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		} finally {
			// leaves no trade awaiting confirmation to the next test
			StandInServer.records("paidDeposits").remove(d);
		}
	}

	@Test
	public void theWqObusRecordReadKeepsThePinOutOfTheLog() throws Exception {
		// as tearDown does: a test of another class may have left a service bound to its own adapter
		BlueToothWQUtil.obuService = null;
		radio = BleRadio.attach(new Obu(Obu.WQ, card, new Esam("0123456789ABCDEF", true)));
		BlueToothReadCardWQActivity read = Robolectric.buildActivity(BlueToothReadCardWQActivity.class).setup().get();
		read.findViewById(R.id.btn).performClick();
		Intent shown = next(read);
		// a trade awaiting confirmation, checked against the card's records (read with the PIN 888888)
		JSONObject d = tradeAwaitingConfirmation();
		// The trade's money is set to 50 before the card screen checks it.
		d.put("money", "50");
		try {
			ReadCardMsgActivity msg = Robolectric.buildActivity(ReadCardMsgActivity.class, shown).setup().get();
			// The wait covers the record read's log line, the 尚未圈存 prompt and the closed dialog,
			// so the log assertion runs after all of the check's output.
			await("the card's records and the check's end", () -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("readCardTransactionRecord()"))
					&& text(msg, R.id.prompt_tv).contains("尚未圈存") && !ShadowDialog.getLatestDialog().isShowing());
			// No log message of the whole test may contain the PIN used for the record read.
			assertFalse(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("888888")));
		} finally {
			// leaves no trade awaiting confirmation to the next test
			StandInServer.records("paidDeposits").remove(d);
		}
	}

	/** The load of 50 yuan on 2024-01-10 08:30:00, written but not yet confirmed. */
	private static JSONObject tradeAwaitingConfirmation() {
		JSONObject d = new JSONObject();
		d.put("ECardNo", CARD_NO);
		d.put("account_id", "1");
		d.put("type", 1);
		d.put("time", "2024-01-10 08:30:00");
		d.put("inmoney", "50");
		// The trade number goes under both "tradeNo" and "TradeNo".
		d.put("tradeNo", "T20240110");
		d.put("TradeNo", "T20240110");
		// The caller receives the object that was added, so remove(d) in its finally block finds
		// it.
		StandInServer.records("paidDeposits").add(d);
		return d;
	}

	private ReadCardMsgActivity cardShown(String balance) throws Exception {
		Intent intent = new Intent().putExtra("ECardNo", CARD_NO).putExtra("BALANCE", balance)
				.putExtra("OWNER", "张三").putExtra("LICENCE", "皖A12345").putExtra("READWAY", "BlueTooth");
		ReadCardMsgActivity msg = Robolectric.buildActivity(ReadCardMsgActivity.class, intent).setup().get();
		// nothing waits to be loaded: online recharge, with the card's limit from the server
		await("online recharge", () -> text(msg, R.id.buy_next_btn).equals("在线充值") && msg.limit == 20000 && msg.buy_next_btn.hasOnClickListeners());
		Wait.answered();
		return msg;
	}

	@Test
	public void onlineRechargeOrdersThePaymentAndWritesNothingUnpaid() throws Exception {
		ReadCardMsgActivity msg = cardShown("100.0");
		((EditText) msg.findViewById(R.id.buy_count_Edit)).setText("100");
		msg.findViewById(R.id.buy_next_btn).performClick();
		Intent pay = next(msg);
		assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
		// Clicking with 100 creates a payment order on the server for this card and amount.
		JSONObject order = StandInServer.records("payOrders").getJSONObject(0);
		assertEquals(CARD_NO, order.getString("ECardNo"));
		assertEquals("100", order.getString("policyPrice"));
		// the payment screen answers cancelled: no card writing
		shadowOf(msg).receiveResult(pay, Activity.RESULT_CANCELED, new Intent().putExtra("pay_result", "cancel"));
		// button2 is the negative button of the dialog shown after the cancelled payment.
		ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
		// After the cancel, no write screen was started.
		assertNull(shadowOf(msg).getNextStartedActivity());
	}

	/** the pay ways offered are those the server lists, and the one ticked pays: 微信支付 here, which this device can't */
	@Test
	public void theTickedPayWayOfThoseListedPays() throws Exception {
		MyApplication.ishow = new String[] { "hzfPay4Etc", "ALIPAY_ETC", "WECHAT_PAY_ETC" };
		ReadCardMsgActivity msg = cardShown("100.0");
		RadioButton wxzf = msg.findViewById(R.id.buy_type_wxzf_button), yl = msg.findViewById(R.id.buy_type_yl_button);
		List<String> offered = new ArrayList<>();
		// The shown radio buttons among the root's touchable views are the pay ways on offer, in
		// layout order.
		for (View v : yl.getRootView().getTouchables()) {
			if (v instanceof RadioButton && v.isShown()) offered.add(((RadioButton) v).getText().toString());
		}
		assertEquals(Arrays.asList("银联", "支付宝", "微信支付"), offered);
		wxzf.performClick();
		// Ticking 微信支付 unticks 银联, so the pay ways form one choice.
		assertFalse(yl.isChecked());
		((EditText) msg.findViewById(R.id.buy_count_Edit)).setText("100");
		msg.findViewById(R.id.buy_next_btn).performClick();
		// The device can't pay this way, so a toast is expected and no screen starts.
		await("WeChat Pay's answer", () -> "当前微信版本不支持微信支付".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(msg).peekNextStartedActivity());
	}

	@Test
	public void theReadCardsRechargeOpensThePaymentPageWithTheAmount() throws Exception {
		Intent read = new Intent().putExtra("BALANCE", "100.0").putExtra("ECardNo", CARD_NO).putExtra("LICENCE", "皖A12345").putExtra("OWNER", "张三");
		BuyActivity buy = Robolectric.buildActivity(BuyActivity.class, read).setup().get();
		((EditText) buy.findViewById(R.id.buy_count_Edit)).setText("100");
		buy.findViewById(R.id.buy_next_btn).performClick();
		Intent pay = next(buy);
		// BuyActivity is expected to open its web payment page with the typed amount in
		// "policyPrice".
		assertEquals(BuyWebViewActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("100", pay.getStringExtra("policyPrice"));
	}

	@Test
	public void aPastedAmountWithALeadingZeroIsCutToTwoDecimals() throws Exception {
		ReadCardMsgActivity msg = cardShown("100.0");
		EditText amount = msg.findViewById(R.id.buy_count_Edit);
		amount.setText("0100.456");
		// The leading zero is dropped, and the digits past the second decimal are cut, not
		// rounded: 0100.456 becomes 100.45.
		assertEquals("100.45", amount.getText().toString());
	}

	@Test
	public void amountsBelowTheMinimumOrOverTheCardLimitAreRefused() throws Exception {
		// At a balance of 19850.0, 50 fails the minimum of 100 first; 100 then passes the minimum
		// and is refused with the 20000.0 limit message.
		ReadCardMsgActivity msg = cardShown("19850.0");
		((EditText) msg.findViewById(R.id.buy_count_Edit)).setText("50");
		msg.findViewById(R.id.buy_next_btn).performClick();
		assertEquals("充值金额不能小于100，请重新输入充值金额!", ShadowToast.getTextOfLatestToast());
		((EditText) msg.findViewById(R.id.buy_count_Edit)).setText("100");
		msg.findViewById(R.id.buy_next_btn).performClick();
		assertEquals("充值金额大于写卡金额20000.0元上限，请重新输入充值金额!", ShadowToast.getTextOfLatestToast());
		// Neither refused amount started a payment screen.
		assertNull(shadowOf(msg).peekNextStartedActivity());
	}
}
