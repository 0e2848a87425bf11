/*
 * Drives the OBU activation screens end to end under Robolectric, against a local HTTP server
 * started once for the class and a simulated Bluetooth OBU attached per test through BleRadio.
 * Most tests point the HTTP layer at the release configuration, rebuild RepositoryService and sign
 * in as the server's first user. They then add application records on the server, build a screen,
 * click it and wait on the main looper for the next activity, a toast or a tip. Results are
 * checked on screen and by reading the simulated ESAM back with raw APDUs. Shared static state,
 * such as server records, OBU services and the default uncaught exception handler, is put back in
 * finally blocks or tearDown.
 */
package com.dranevo.env.obuactivation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dranevo.env.R;
import com.dranevo.env.Wait;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.bean.User;
import com.dranevo.env.bluetooth.BlueToothUtil;
import com.dranevo.env.bluetooth.BlueToothWQUtil;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.volley.service.RepositoryService;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import standin.StandInServer;
import standin.device.BleRadio;
import standin.device.Esam;
import standin.device.EtcCard;
import standin.device.Obu;

/**
 * OBU activation on a JY OBU: the validated application writes the card's user and vehicle files,
 * the OBU's vehicle file and its activation flag, against the server stand-in and the simulated OBU.
 */
@RunWith(RobolectricTestRunner.class)
public class ObuActivationJobsTest {

	/**
	 * Holds the radio attached by the current test, which tearDown closes. JUnit makes a new
	 * instance for each test, so the field stays null in tests that attach no OBU.
	 */
	BleRadio radio;

	@BeforeClass
	public static void server() throws Exception {
		// The server address is built from the port that start returns, and is published as a
		// system property before any test initialises its HTTP layer.
		System.setProperty("vlife.server", "127.0.0.1:" + StandInServer.start(0));
	}

	@AfterClass
	public static void down() {
		// The server is shared by every test in the class, so it is stopped only once, after the
		// last test.
		StandInServer.stop();
	}

	@After
	public void tearDown() {
		if (radio != null) {
			radio.close();
		}
		// leaves no OBU service (bound to this test's Bluetooth adapter) to the next test
		BlueToothUtil.obuService = null;
		BlueToothWQUtil.obuService = null;
	}

	@Test
	public void fullActivationWritesTheCardAndTheObu() throws Exception {
		HttpClientConfig.setRelease();
		// The release configuration is selected before RepositoryService.init, so the repository
		// is built on it.
		RepositoryService.init();
		// Signs in as the first user the server holds, by round-tripping that record through JSON
		// into a User.
		MyApplication.user = JSON.parseObject(StandInServer.records("users").getJSONObject(0).toJSONString(), User.class);
		// Declares Bluetooth LE support on the shadowed package manager, so the activation screens
		// find BLE available.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
		// the user's application, as the server holds it once reviewed: card and OBU to activate (type 1)
		StandInServer.records("obuActivations").add(JSON.parseObject("{\"applyId\":\"oa1\",\"tokenServer\":\"ts-demo-1\",\"activityType\":1,"
				+ "\"ecardNo\":\"34011601220100001234\",\"cardvehplate\":\"皖A12345\",\"username\":\"张三\",\"idcardnum\":\"340104198801010011\",\"certifiType\":1,"
				+ "\"ecardStartTime\":\"20230101\",\"ecardEndTime\":\"20330101\",\"plateNumber\":\"皖A12345\",\"vehicletypecode\":1,"
				+ "\"obuStartTime\":\"20240101\",\"obuEndTime\":\"20340101\",\"vehicletype\":\"小型轿车\",\"vehicleenginenum\":\"E0000001\","
				+ "\"vehicleLength\":4520,\"vehicleWidth\":1800,\"vehicleHeight\":1500,\"vehicleWheelCount\":4,\"vehicleAxleCount\":2,"
				+ "\"vehicleAxleDistance\":2700,\"vehicleApprovedCount\":5,\"vehicleClass\":1}"));
		// The ESAM id is the same obuId the seeded applications in later tests carry.
		Esam esam = new Esam("0123456789ABCDEF", false);
		// a new card, without a plate yet
		radio = BleRadio.attach(new Obu(Obu.JY, new EtcCard("1601220100001234", "张三", "", 10000), esam));

		// applyId "oa1" names the record just added. obuType 0 selects the JY OBU, as the later
		// tests also note.
		OBUActivationActivity activation = Robolectric.buildActivity(OBUActivationActivity.class,
				new Intent().putExtra("applyId", "oa1").putExtra("obuType", 0)).setup().get();
		activation.findViewById(R.id.submit_tv).performClick();
		// Polls for up to 30 seconds of wall time. Each round advances the main looper by 20 ms to
		// run posted UI work, then sleeps 10 ms so background Bluetooth and HTTP threads can
		// progress.
		long end = System.currentTimeMillis() + 30000;
		while (shadowOf(activation).peekNextStartedActivity() == null) {
			if (System.currentTimeMillis() > end) {
				fail("no completion page");
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(10);
		}
		// getNextStartedActivity takes the intent the loop peeked at, so it is not seen again.
		Intent done = shadowOf(activation).getNextStartedActivity();
		assertEquals(ActivitionCompleteActivity.class.getName(), done.getComponent().getClassName());
		// An empty errMsg is how the completion page is told the activation succeeded.
		assertEquals("", done.getStringExtra("errMsg"));
		// validated with the OBU's vehicle information read as ciphertext (59 bytes, empty before activation)
		assertEquals(118, StandInServer.records("obuActivations").getJSONObject(0).getString("ciphertext").length());

		// the OBU's activation flag (last byte of EF01) and its vehicle file (plate first, GBK)
		esam.transmit(new byte[] { 0x00, (byte) 0xA4, 0x00, 0x00, 0x02, 0x3F, 0x00 });
		// READ BINARY of 0x1B, which is 27 bytes, so index 26 below is the last byte.
		byte[] ef01 = esam.transmit(new byte[] { 0x00, (byte) 0xB0, (byte) 0x81, 0x00, 0x1B });
		assertEquals(1, ef01[26]);
		esam.transmit(new byte[] { 0x00, (byte) 0xA4, 0x00, 0x00, 0x02, (byte) 0xDF, 0x01 });
		// Reads 8 bytes. In GBK "皖" takes 2 bytes and "A12345" takes 6, which together fill the
		// whole read.
		byte[] vehicle = esam.transmit(new byte[] { 0x00, (byte) 0xB0, (byte) 0x81, 0x00, 0x08 });
		assertEquals("皖A12345", new String(vehicle, 0, 8, "GBK"));

		// the completion page shows the application's plate, which the card had not held
		ActivitionCompleteActivity complete = Robolectric.buildActivity(ActivitionCompleteActivity.class, done).setup().get();
		TextView card = complete.findViewById(R.id.jtkh_tv);
		// The card number filling in shows the detail request has returned, so the plate checked
		// next is the loaded one.
		Wait.waitFor("the activation's detail", () -> card.getText().length() > 0);
		assertEquals("皖A12345", ((TextView) complete.findViewById(R.id.cph_tv)).getText().toString());
		// the acknowledged activation reads as done, with the way on to a recharge
		assertEquals("去充值", ((TextView) complete.findViewById(R.id.submit_tv)).getText().toString());
	}

	@Test
	public void theHomeTileOpensTheActivationRecordsOnceAgreed() {
		HttpClientConfig.setRelease();
		RepositoryService.init();
		MyApplication.user = JSON.parseObject(StandInServer.records("users").getJSONObject(0).toJSONString(), User.class);
		HomePageItem item = new HomePageItem();
		item.moduleCd = "ObuActivity";
		item.refType = "";
		// An empty refType makes homeJump open the activation entry page, unlike "Detail" in a
		// later test.
		ModuleManager.homeJump(item, RuntimeEnvironment.getApplication());
		// homeJump is given the application context, so the started intent is read from the
		// application's shadow rather than from an activity's.
		Wait.waitFor("the activation page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		ActivationObuCardMainActivity main = Robolectric.buildActivity(ActivationObuCardMainActivity.class,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
		((CheckBox) main.findViewById(R.id.isAgreeCb)).setChecked(true);
		main.findViewById(R.id.ljjh_tv).performClick();
		// Wait.settle is used here to get the intent that the click starts.
		Intent records = Wait.settle(main, null);
		assertEquals(OBUActivationListActivity.class.getName(), records.getComponent().getClassName());
		assertEquals("车辆信息", records.getStringExtra("targetName"));
	}

	@Test
	public void aNewPlateOpensAPendingActivationForItsPhotos() {
		HttpClientConfig.setRelease();
		RepositoryService.init();
		MyApplication.user = JSON.parseObject(StandInServer.records("users").getJSONObject(0).toJSONString(), User.class);
		// as 车辆信息's 立即激活 opens it
		ActivationAddVehicleActivity add = Robolectric.buildActivity(ActivationAddVehicleActivity.class).setup().get();
		((TextView) add.findViewById(R.id.cpys_tv)).setText("蓝");
		((TextView) add.findViewById(R.id.sjc_tv)).setText("皖");
		((TextView) add.findViewById(R.id.cph_et)).setText("a54321");
		add.findViewById(R.id.submit_tv).performClick();
		Intent photos = Wait.settle(add, null);
		assertEquals(OBUUploadImageActivity.class.getName(), photos.getComponent().getClassName());
		assertEquals("蓝皖A54321", photos.getStringExtra("cardvehplate"));
		// The photos screen is handed the applyId of the record at index 0, which the server holds
		// with reviewStatus -1.
		assertEquals(-1, StandInServer.records("obuActivations").getJSONObject(0).getIntValue("reviewStatus"));
		assertEquals(StandInServer.records("obuActivations").getJSONObject(0).getString("applyId"), photos.getStringExtra("applyId"));
	}

	@Test
	public void anApprovedApplicationIsActivatedFromItsMessage() throws Exception {
		HttpClientConfig.setRelease();
		RepositoryService.init();
		MyApplication.user = JSON.parseObject(StandInServer.records("users").getJSONObject(0).toJSONString(), User.class);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
		// reviewed and waiting for activation (4), with a JY OBU (obuType 0)
		StandInServer.records("obuActivations").add(JSON.parseObject("{\"applyId\":\"oa2\",\"tokenServer\":\"ts-demo-1\",\"activityType\":1,\"reviewStatus\":4,\"obuType\":0,"
				+ "\"obuId\":\"0123456789ABCDEF\",\"cardvehplate\":\"蓝皖A12345\",\"username\":\"张三\",\"idcardnum\":\"340104198801010011\"}"));
		Esam esam = new Esam("0123456789ABCDEF", false);
		radio = BleRadio.attach(new Obu(Obu.JY, new EtcCard("1601220100001234", "张三", "", 10000), esam));
		HomePageItem item = new HomePageItem();
		item.moduleCd = "ObuActivity";
		// refType "Detail" with refId opens the application by its id, the path a message takes.
		item.refType = "Detail";
		item.refId = "oa2";
		ModuleManager.homeJump(item, RuntimeEnvironment.getApplication());
		Wait.waitFor("the activation screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		OBUActivationYYActivity yy = Robolectric.buildActivity(OBUActivationYYActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
		// Waiting for the owner's name shows the application has loaded before activation is
		// clicked.
		Wait.waitFor("the application", () -> "张三".equals(((TextView) yy.findViewById(R.id.xm_tv)).getText().toString()));
		yy.findViewById(R.id.jh_tv).performClick();
		Intent view = Wait.settle(yy, null);
		// the OBU's activation flag (last byte of EF01) is set
		esam.transmit(new byte[] { 0x00, (byte) 0xA4, 0x00, 0x00, 0x02, 0x3F, 0x00 });
		// The same 27-byte read of EF01. Index 26 is the activation flag.
		assertEquals(1, esam.transmit(new byte[] { 0x00, (byte) 0xB0, (byte) 0x81, 0x00, 0x1B })[26]);
		ApplyOBUActivitionViewActivity detail = Robolectric.buildActivity(ApplyOBUActivitionViewActivity.class, view).setup().get();
		// The id number filling in shows the detail has loaded. The stored cardvehplate "蓝皖A12345"
		// is then expected to show without its colour prefix.
		Wait.waitFor("the application's detail", () -> ((TextView) detail.findViewById(R.id.zjhm_tv)).getText().length() > 0);
		assertEquals("皖A12345", ((TextView) detail.findViewById(R.id.cph_tv)).getText().toString());
	}

	@Test
	public void anActivationThatFoundNoObuMayBeTriedAgain() throws Exception {
		HttpClientConfig.setRelease();
		RepositoryService.init();
		MyApplication.user = JSON.parseObject(StandInServer.records("users").getJSONObject(0).toJSONString(), User.class);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
		// Kept in a variable so the finally block removes this exact record from the shared list.
		JSONObject application = JSON.parseObject("{\"applyId\":\"oa3\",\"tokenServer\":\"ts-demo-1\",\"activityType\":1,\"reviewStatus\":4,\"obuType\":0,"
				+ "\"obuId\":\"0123456789ABCDEF\",\"cardvehplate\":\"蓝皖A12345\",\"username\":\"张三\",\"idcardnum\":\"340104198801010011\"}");
		StandInServer.records("obuActivations").add(application);
		try {
			OBUActivationYYActivity yy = Robolectric.buildActivity(OBUActivationYYActivity.class, new Intent().putExtra("applyId", "oa3")).setup().get();
			Wait.waitFor("the application", () -> "张三".equals(((TextView) yy.findViewById(R.id.xm_tv)).getText().toString()));
			// the OBU is not switched on yet: the first try finds none
			yy.findViewById(R.id.jh_tv).performClick();
			// The OBU is attached only after the first try's dialog has closed, so that try finds
			// no device and the second one does.
			Wait.waitFor("the failed try's dialog to close", () -> !ShadowDialog.getLatestDialog().isShowing());
			Esam esam = new Esam("0123456789ABCDEF", false);
			radio = BleRadio.attach(new Obu(Obu.JY, new EtcCard("1601220100001234", "张三", "", 10000), esam));
			yy.findViewById(R.id.jh_tv).performClick();
			// The second click reaches the application's detail page, which shows the retry
			// worked.
			assertEquals(ApplyOBUActivitionViewActivity.class.getName(), Wait.settle(yy, null).getComponent().getClassName());
			esam.transmit(new byte[] { 0x00, (byte) 0xA4, 0x00, 0x00, 0x02, 0x3F, 0x00 });
			assertEquals(1, esam.transmit(new byte[] { 0x00, (byte) 0xB0, (byte) 0x81, 0x00, 0x1B })[26]);
		} finally {
			// leaves no application nor OBU service (bound to this test's Bluetooth adapter) to the next test
			StandInServer.records("obuActivations").remove(application);
			BlueToothUtil.obuService = null;
			BlueToothWQUtil.obuService = null;
		}
	}

	@Test
	public void anActivationThatFoundNoObuSaysSo() throws Exception {
		HttpClientConfig.setRelease();
		RepositoryService.init();
		MyApplication.user = JSON.parseObject(StandInServer.records("users").getJSONObject(0).toJSONString(), User.class);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
		JSONObject application = JSON.parseObject("{\"applyId\":\"oa4\",\"tokenServer\":\"ts-demo-1\",\"activityType\":1,\"reviewStatus\":4,\"obuType\":0,"
				+ "\"obuId\":\"0123456789ABCDEF\",\"cardvehplate\":\"蓝皖A12345\",\"username\":\"张三\",\"idcardnum\":\"340104198801010011\"}");
		StandInServer.records("obuActivations").add(application);
		try {
			OBUActivationYYActivity yy = Robolectric.buildActivity(OBUActivationYYActivity.class, new Intent().putExtra("applyId", "oa4")).setup().get();
			Wait.waitFor("the application", () -> "张三".equals(((TextView) yy.findViewById(R.id.xm_tv)).getText().toString()));
			// no OBU is switched on
			yy.findViewById(R.id.jh_tv).performClick();
			// The timeout is reported by toast, and the progress dialog must be closed as well, as
			// checked next.
			Wait.waitFor("the failure shown", () -> "连接设备超时，请重试".equals(ShadowToast.getTextOfLatestToast()));
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		} finally {
			StandInServer.records("obuActivations").remove(application);
			BlueToothUtil.obuService = null;
			BlueToothWQUtil.obuService = null;
		}
	}

	@Test
	public void anActivationWhoseTagGivesNoAnswerSaysItFailed() throws Exception {
		HttpClientConfig.setRelease();
		RepositoryService.init();
		MyApplication.user = JSON.parseObject(StandInServer.records("users").getJSONObject(0).toJSONString(), User.class);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
		JSONObject application = JSON.parseObject("{\"applyId\":\"oa5\",\"tokenServer\":\"ts-demo-1\",\"activityType\":1,\"reviewStatus\":4,\"obuType\":0,"
				+ "\"obuId\":\"0123456789ABCDEF\",\"cardvehplate\":\"蓝皖A12345\",\"username\":\"张三\",\"idcardnum\":\"340104198801010011\"}");
		StandInServer.records("obuActivations").add(application);
		try {
			// the tag gives no answer to the read of its system file
			Esam esam = new Esam("0123456789ABCDEF", false) {
				@Override
				public synchronized byte[] transmit(byte[] apdu) {
					return (apdu[1] & 0xff) == 0xB0 ? new byte[0] : super.transmit(apdu);
				}
			};
			radio = BleRadio.attach(new Obu(Obu.JY, new EtcCard("1601220100001234", "张三", "", 10000), esam));
			OBUActivationYYActivity yy = Robolectric.buildActivity(OBUActivationYYActivity.class, new Intent().putExtra("applyId", "oa5")).setup().get();
			Wait.waitFor("the application", () -> "张三".equals(((TextView) yy.findViewById(R.id.xm_tv)).getText().toString()));
			yy.findViewById(R.id.jh_tv).performClick();
			// An empty answer to the read ends as a failure toast rather than a completion page.
			Wait.waitFor("the failure shown", () -> "激活失败！".equals(ShadowToast.getTextOfLatestToast()));
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		} finally {
			StandInServer.records("obuActivations").remove(application);
		}
	}

	@Test
	public void anActivationWritesTheTagOffTheScreensThread() throws Exception {
		HttpClientConfig.setRelease();
		RepositoryService.init();
		MyApplication.user = JSON.parseObject(StandInServer.records("users").getJSONObject(0).toJSONString(), User.class);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
		JSONObject application = JSON.parseObject("{\"applyId\":\"oa6\",\"tokenServer\":\"ts-demo-1\",\"activityType\":1,\"reviewStatus\":4,\"obuType\":0,"
				+ "\"obuId\":\"0123456789ABCDEF\",\"cardvehplate\":\"蓝皖A12345\",\"username\":\"张三\",\"idcardnum\":\"340104198801010011\"}");
		StandInServer.records("obuActivations").add(application);
		try {
			// notes whether the activation's write (UPDATE BINARY) reaches the tag from the screen's thread
			boolean[] onScreenThread = { false };
			Esam esam = new Esam("0123456789ABCDEF", false) {
				@Override
				public synchronized byte[] transmit(byte[] apdu) {
					// 0xD6 is UPDATE BINARY. The flag is overwritten on each write, so the
					// assertion reflects the last write.
					if ((apdu[1] & 0xff) == 0xD6) {
						onScreenThread[0] = Looper.getMainLooper().isCurrentThread();
					}
					return super.transmit(apdu);
				}
			};
			radio = BleRadio.attach(new Obu(Obu.JY, new EtcCard("1601220100001234", "张三", "", 10000), esam));
			OBUActivationYYActivity yy = Robolectric.buildActivity(OBUActivationYYActivity.class, new Intent().putExtra("applyId", "oa6")).setup().get();
			Wait.waitFor("the application", () -> "张三".equals(((TextView) yy.findViewById(R.id.xm_tv)).getText().toString()));
			yy.findViewById(R.id.jh_tv).performClick();
			assertEquals(ApplyOBUActivitionViewActivity.class.getName(), Wait.settle(yy, null).getComponent().getClassName());
			// The activation still has to finish on the detail page, so the thread check is not
			// passed merely because no write happened.
			assertFalse("the tag was written from the screen's thread", onScreenThread[0]);
		} finally {
			StandInServer.records("obuActivations").remove(application);
		}
	}

	@Test
	public void aValidationWhoseTagGivesNoAnswerAsksToTryAgain() throws Exception {
		HttpClientConfig.setRelease();
		RepositoryService.init();
		MyApplication.user = JSON.parseObject(StandInServer.records("users").getJSONObject(0).toJSONString(), User.class);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
		// the tag gives no answer to the read of its system file
		Esam esam = new Esam("0123456789ABCDEF", false) {
			@Override
			public synchronized byte[] transmit(byte[] apdu) {
				return (apdu[1] & 0xff) == 0xB0 ? new byte[0] : super.transmit(apdu);
			}
		};
		radio = BleRadio.attach(new Obu(Obu.JY, new EtcCard("1601220100001234", "张三", "", 10000), esam));
		// No record for "oa7" is added in this test.
		OBUActivationActivity activation = Robolectric.buildActivity(OBUActivationActivity.class,
				new Intent().putExtra("applyId", "oa7").putExtra("obuType", 0)).setup().get();
		// An exception thrown on a thread that has no handler of its own reaches the default
		// handler. Swapping the default lets the test catch a crash on a background thread instead
		// of losing it.
		Throwable[] crash = { null };
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash[0] = e);
		try {
			activation.findViewById(R.id.submit_tv).performClick();
			// The tip text together with the re-enabled button shows that the screen has recovered
			// and can be tried again.
			Wait.waitFor("the failure shown", () -> "读取设备信息失败，请重试".equals(((TextView) activation.findViewById(R.id.tip_tv)).getText().toString())
					&& activation.findViewById(R.id.submit_tv).isEnabled());
			assertNull(crash[0]);
		} finally {
			// Restores the runner's own handler, so later tests do not report crashes into this
			// test's array.
			Thread.setDefaultUncaughtExceptionHandler(handler);
		}
	}

	@Test
	public void anActivationOnTheCardScreenThatFoundNoObuMayBeTriedAgain() throws Exception {
		HttpClientConfig.setRelease();
		RepositoryService.init();
		MyApplication.user = JSON.parseObject(StandInServer.records("users").getJSONObject(0).toJSONString(), User.class);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
		// No radio is attached in this test, so the connection times out, and tearDown has no
		// radio to close.
		OBUActivationActivity activation = Robolectric.buildActivity(OBUActivationActivity.class,
				new Intent().putExtra("applyId", "oa8").putExtra("obuType", 0)).setup().get();
		Throwable[] crash = { null };
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash[0] = e);
		try {
			// no OBU is switched on
			activation.findViewById(R.id.submit_tv).performClick();
			Wait.waitFor("the failure shown", () -> "连接设备超时，请重试".equals(((TextView) activation.findViewById(R.id.tip_tv)).getText().toString())
					&& activation.findViewById(R.id.submit_tv).isEnabled());
			// The timeout must come back as a tip on the screen, with no exception escaping from a
			// background thread.
			assertNull(crash[0]);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(handler);
		}
	}
}
