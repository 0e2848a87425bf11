/*
 * Feeds fixed inputs to the app's static helpers and compares their outputs. The plain Application
 * set by @Config keeps the app's own start-up out of these runs.
 */
package com.dranevo.env.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dranevo.env.base.BaseJsonBean;
import com.ralravel.utils.ZingStringUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The rules that the card reading, the lists and the forms rest on: numbers from server maps,
 * the money field, the card byte conversions and the phone number check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilsTest {

	@Test
	public void intFromServerValuesTruncatesAndFallsBackToZero() {
		// "12.6" gives 12, so the fraction is cut rather than rounded. Text that does not parse as
		// a number gives 0.
		assertEquals(12, StringUtil.getIntByObj("12.6"));
		assertEquals(3, StringUtil.getIntByObj(3));
		assertEquals(0, StringUtil.getIntByObj(null));
		assertEquals(0, StringUtil.getIntByObj("约3公里"));
	}

	@Test
	public void moneyFieldKeepsTwoDecimalsAndALeadingZero() {
		EditText et = new EditText(RuntimeEnvironment.getApplication());
		// After setPricePoint, each setText is rewritten. Digits past two decimals are cut, a
		// leading dot gets a 0 before it, and a leading zero before a digit is dropped.
		StringUtil.setPricePoint(et);
		et.setText("12.345");
		assertEquals("12.34", et.getText().toString());
		et.setText(".5");
		assertEquals("0.5", et.getText().toString());
		et.setText("05");
		assertEquals("5", et.getText().toString());
	}

	@Test
	public void cardBytesConvertBothWays() {
		// 12.50 yuan in cents, as the recharge sends it to the card
		byte[] b = Utils.int2byteArray(1250);
		// 1250 is 0x4E2, written big-endian in four bytes.
		assertEquals("000004E2", Utils.toHexString(b));
		assertEquals(1250, Utils.toInt(b));
		// Reads one byte from offset 3, the low byte E2.
		assertEquals("E2", Utils.toHexString(b, 3, 1));
		assertArrayEquals(new byte[]{0x00, (byte) 0xB2, 0x01}, Utils.toByteArray("00 B2 01"));
		// int2byteArray2 gives two big-endian bytes, so 42 becomes 0x00 0x2A.
		assertArrayEquals(new byte[]{0x00, 0x2A}, Utils.int2byteArray2(42));
		// Reads 2 bytes from offset 1 big-endian: 0x01 and 0x02 give 0x0102, which is 258.
		assertEquals(0x0102, Utils.toInt(new byte[]{9, 1, 2, 9}, 1, 2));
	}

	@Test
	public void cardTextStopsAtThePadding() throws Exception {
		byte[] owner = new byte[20];
		byte[] name = "张三".getBytes("GBK");
		System.arraycopy(name, 0, owner, 0, name.length);
		for (int i = name.length; i < owner.length; i++) {
			// 0xFF fills the rest of the 20-byte field, and the decoded text must end before it.
			owner[i] = (byte) 0xFF;
		}
		assertEquals("张三", Utils.HexToGBK(owner));
	}

	@Test
	public void phoneNumbersAreElevenDigitsStartingWithOne() {
		assertTrue(PhoneUtils.isMobileNO("13800000001"));
		assertFalse(PhoneUtils.isMobileNO("1380000000"));
		assertFalse(PhoneUtils.isMobileNO("23800000001"));
		assertFalse(PhoneUtils.isMobileNO(null));
	}

	@Test
	public void communityTextConvertsToUtf8() throws Exception {
		assertEquals("abc", new ZingStringUtil().toUTF_8("abc"));
	}

	@Test
	public void aServerAnswerWritesBackToTheSameJson() {
		String json = "{\"status\":\"200\",\"message\":\"ok\",\"result\":\"a1\"}";
		assertEquals(json, new JsonUtil().toJson(JsonUtil.BaseJsonBeanFilter(json, String.class), BaseJsonBean.class, String.class));
	}

	@Test
	public void aHotAdvicePictureKeepsItsRatioAtScreenWidth() {
		View v = new View(RuntimeEnvironment.getApplication());
		v.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
		// With a width of 100 and a height of 36, the view's height becomes 36% of the screen
		// width, rounded.
		VlifeUtil.setScalePadding(v, 100, 36, 0);
		int w = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
		assertEquals(Math.round(w * 0.36f), v.getLayoutParams().height);
	}
}
