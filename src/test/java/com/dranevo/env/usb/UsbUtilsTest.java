/*
 * Puts a sample EtcCard into CardReader, registers a USB reader device with the shadow UsbManager,
 * and drives UsbUtils through the permission grant to read or recharge the card. Each test calls
 * getUsbManager, then usbReqPermission with initUsb's result and a mode (1 to read, 2 to
 * recharge). It then calls grant() and polls the CardScreen fields that the callbacks fill.
 */
package com.dranevo.env.usb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.hardware.usb.IUsbSerialReader;
import android.os.Bundle;

import com.dranevo.env.Wait;
import com.dranevo.env.base.CardInfoCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import standin.device.CardReader;
import standin.device.EtcCard;

/**
 * The ETC card read and recharged through the USB reader (UsbUtils, UsbTransmit and the
 * com.acs.smartcard.Reader stand-in) against the simulated card in the reader.
 */
@RunWith(RobolectricTestRunner.class)
public class UsbUtilsTest {

	/** a screen that takes the reader's results, as UsbReadCardActivity and UsbWriteCardActivity do */
	public static class CardScreen extends Activity implements CardInfoCallback {
		/**
		 * These fields are volatile because the callbacks may arrive on another thread while the
		 * test thread polls them in await.
		 */
		volatile String mac1;
		volatile Map<String, Object> account;

		@Override
		public void onReceived(String message) {
			mac1 = message;
		}

		@Override
		public void onAccountReceived(Map<String, Object> account) {
			this.account = account;
		}
	}

	private EtcCard card;
	private UsbDevice reader;
	private CardScreen screen;

	@Before
	public void setUp() {
		card = EtcCard.sample();
		// CardReader.inserted is static, so tearDown clears it to keep this card out of other
		// tests.
		CardReader.inserted = card;
		screen = Robolectric.buildActivity(CardScreen.class).setup().get();
		// The device is built with no configurations, and its serial reader answers "1" for any
		// package name.
		reader = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x072F, 0x9000, 0, 0, 0, "ACS", "ACR38U", "1.0",
				new UsbConfiguration[0], "1", false, false, false, false, false).build(new IUsbSerialReader.Stub() {
					@Override
					public String getSerial(String packageName) {
						return "1";
					}
				});
		// Passing true to addOrUpdateUsbDevice lists the device as already permitted in the shadow
		// manager.
		shadowOf((UsbManager) screen.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(reader, true);
	}

	@After
	public void tearDown() {
		CardReader.inserted = null;
	}

	/**
	 * The system's answer to the permission request, delivered to the receiver that initUsb
	 * registered with the screen as its context, as Android does (Robolectric would hand over its
	 * ContextImpl instead).
	 */
	private void grant() {
		// mReceiver is the receiver that initUsb registered, so grant can run only after initUsb.
		UsbUtils.mReceiver.onReceive(screen, new Intent("com.android.example.USB_PERMISSION")
				.putExtra(UsbManager.EXTRA_DEVICE, reader).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
	}

	private void await(String what, java.util.concurrent.Callable<Boolean> done) throws Exception {
		Wait.await(what, 0, done);
	}

	@Test
	public void readsBalanceOwnerAndRecords() throws Exception {
		UsbUtils.getUsbManager(screen);
		UsbUtils.usbReqPermission(UsbUtils.initUsb(screen, null), true, 1);
		grant();
		await("card data", () -> screen.account != null);
		Map<String, Object> map = screen.account;
		assertEquals("34011601220100001234", map.get("ECardNo"));
		// BALANCE is reported in yuan as a Float. The sample card holds 10000 cents, which gives
		// 100.0.
		assertEquals(100.0f, map.get("BALANCE"));
		assertEquals("张三", map.get("OWNER"));
		assertEquals("皖A12345", map.get("LICENCE"));
		// Each log entry is a time and a signed amount joined by "&".
		assertArrayEquals(new String[] { "2024-01-10 08:30:00&+50.00" }, (String[]) map.get("RECHARGELOG"));
		assertArrayEquals(new String[] { "2024-01-12 17:45&-12.50" }, (String[]) map.get("CONSUMELOG"));
	}

	@Test
	public void rechargeWithTheHostsMac2RaisesTheBalance() throws Exception {
		Bundle order = new Bundle();
		order.putString("AMOUNT", "20");
		order.putString("orderId", "T20240120");
		UsbUtils.getUsbManager(screen);
		UsbUtils.usbReqPermission(UsbUtils.initUsb(screen, order), true, 2);
		grant();
		await("MAC1", () -> screen.mac1 != null);
		// MAC2 is computed from MAC1, the amount in cents (2000 for the AMOUNT of 20), the
		// terminal number and the apply time. A null result means MAC1 did not verify.
		String mac2 = EtcCard.mac2For(screen.mac1, 2000, EtcCard.TERMINAL_NO, "20240120100000");
		assertNotNull("MAC1 must verify on the host", mac2);
		Map<String, String> answer = new HashMap<String, String>();
		answer.put("applyTime", "20240120100000");
		answer.put("mac2", mac2);
		// The applyTime here matches the one used to compute MAC2, since MAC2 was derived from it.
		UsbUtils.writeCard4tac(screen, answer);
		await("TAC", () -> screen.account != null);
		assertEquals("T20240120", screen.account.get("orderId"));
		assertEquals(8, ((String) screen.account.get("tac")).length());
		// 10000 cents before the recharge plus 2000 gives 12000.
		assertEquals(12000, card.getBalance());
	}
}
