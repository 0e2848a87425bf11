/*
 * Drives BlueToothUtil and BlueToothWQUtil against a simulated OBU that BleRadio attaches, holding
 * an EtcCard sample and an Esam, on a Robolectric device that reports Bluetooth LE support. Each
 * JY test connects through connectJy first. It then reads the card, reads its load records, or
 * runs the two-step recharge: WriteCardMac1 yields MAC1, EtcCard.mac2For plays the host, and
 * WriteCardMac2 credits the card. The utilities keep their OBU service in static fields, so
 * tearDown closes and clears them after each test before closing the radio.
 */
package com.dranevo.env.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;

import com.dranevo.env.bean.Mac2;
import com.dranevo.env.recharge.RechargeBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import standin.device.BleRadio;
import standin.device.Esam;
import standin.device.EtcCard;
import standin.device.Obu;

/**
 * The ETC card read and recharged through a Bluetooth OBU (JY: BlueToothUtil, WQ: BlueToothWQUtil)
 * against the simulated OBU and card.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothTest {

	private Application app;
	private EtcCard card;
	private BleRadio radio;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Without this feature flag the Bluetooth LE code would see a device without BLE.
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
		// A fresh sample card per test, so a recharge in one test does not change the balance
		// another test reads.
		card = EtcCard.sample();
	}

	@After
	public void tearDown() {
		// closedSB and disconnect run only if a JY service was obtained, while the WQ field is
		// simply reset, so no static OBU state carries into the next test.
		if (BlueToothUtil.obuService != null) {
			BlueToothUtil.closedSB();
			BlueToothUtil.disconnect();
		}
		BlueToothWQUtil.obuService = null;
		radio.close();
	}

	private void connectJy() {
		// The OBU must be attached before getObuService and connectSB run, since they reach it
		// through the radio.
		radio = BleRadio.attach(new Obu(Obu.JY, card, new Esam("0123456789ABCDEF", true)));
		BlueToothUtil.getObuService(app);
		assertTrue(BlueToothUtil.connectSB());
	}

	@Test
	public void readsBalanceOwnerAndPlateOfTheCard() {
		connectJy();
		RechargeBean bean = BlueToothUtil.readCard();
		assertEquals("34011601220100001234", bean.getECardNo());
		// readCard gives this balance as 10000, while getBALANCE gives the same unchanged card as
		// 100.0, so the bean's value is in fen.
		assertEquals("10000", bean.getBALANCE());
		assertEquals("张三", bean.getOWNER());
		assertEquals("皖A12345", bean.getLICENCE());
		assertEquals("20230101", bean.getDATE());
	}

	@Test
	public void readsOnlyTheLoadsAmongTheCardRecords() {
		connectJy();
		List<Map<String, String>> loads = BlueToothUtil.getCardRechargeRecord();
		// The card holds more records than this, but only the one load is returned.
		assertEquals(1, loads.size());
		assertEquals("2024-01-10 08:30:00", loads.get(0).get("date"));
		assertEquals("50.0", loads.get(0).get("amount"));
	}

	@Test
	public void rechargeWithTheHostsMac2RaisesTheBalance() {
		connectJy();
		// The 20 here is in yuan, and the host is given 2000, the same amount in fen, which takes
		// the balance from 100.0 to 120.0.
		String mac1 = BlueToothUtil.WriteCardMac1("34011601220100001234", "20");
		// the host checks MAC1 over the card's answer and gives MAC2 for the credit
		String mac2 = EtcCard.mac2For(mac1, 2000, EtcCard.TERMINAL_NO, "20240120100000");
		assertNotNull("MAC1 must verify on the host", mac2);
		Mac2 answer = new Mac2();
		answer.applyTime = "2024-01-20 10:00:00";
		answer.MAC = mac2;
		assertTrue(BlueToothUtil.WriteCardMac2(answer));
		assertEquals("120.0", BlueToothUtil.getBALANCE());
		// The newest load comes first, stamped with the applyTime of the MAC2 answer.
		assertEquals("2024-01-20 10:00:00", BlueToothUtil.getCardRechargeRecord().get(0).get("date"));
	}

	@Test
	public void aWrongMac2LeavesTheBalance() {
		connectJy();
		String mac1 = BlueToothUtil.WriteCardMac1("34011601220100001234", "20");
		// MAC1 comes back as a 32-character string even when the credit later fails.
		assertEquals(32, mac1.length());
		Mac2 answer = new Mac2();
		answer.applyTime = "2024-01-20 10:00:00";
		answer.MAC = "00000000";
		// A MAC2 the host did not compute is refused, and the balance stays at 100.0.
		assertFalse(BlueToothUtil.WriteCardMac2(answer));
		assertEquals("100.0", BlueToothUtil.getBALANCE());
	}

	@Test
	public void readsCardNumberAndBalanceThroughTheWqObu() {
		// The WQ path needs no connectJy, since it attaches its own OBU kind and gets its own
		// service.
		radio = BleRadio.attach(new Obu(Obu.WQ, card, new Esam("0123456789ABCDEF", true)));
		BlueToothWQUtil.getObuService(app);
		assertTrue(BlueToothWQUtil.connectSB());
		RechargeBean bean = BlueToothWQUtil.readCard();
		assertEquals("34011601220100001234", bean.getECardNo());
		assertEquals("10000", bean.getBALANCE());
	}
}
