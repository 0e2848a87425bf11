/*
 * Starts StandInServer on a free port, seeds one card-fault record, then opens
 * CardAbnormalActivity and checks that its background load fills the list with that record. The
 * server address reaches the app through the vlife.server system property, which is set before any
 * screen is built.
 */
package com.dranevo.env.service.impl;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dranevo.env.R;
import com.dranevo.env.Wait;
import com.dranevo.env.activity.CardAbnormalActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.bean.User;
import com.dranevo.env.configs.HttpClientConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import standin.StandInServer;

/**
 * The older screens load their data in a background task through XytxServiceImpl, which posts
 * with the application's HttpClient and turns the JSON page into beans: here the card faults.
 */
@RunWith(RobolectricTestRunner.class)
public class XytxServiceTest {

	@BeforeClass
	public static void server() throws Exception {
		// Port 0 lets StandInServer choose a free port, and the port it returns forms the address.
		System.setProperty("vlife.server", "127.0.0.1:" + StandInServer.start(0));
		JSONObject fault = new JSONObject();
		fault.put("card_number", "34011234567890123456");
		fault.put("date", "2018-05-01");
		fault.put("reason", "卡片黑名单");
		// The row shows card_number as its title, and date and reason joined by one space as its
		// subtitle.
		StandInServer.records("workSheets").add(fault);
	}

	@AfterClass
	public static void down() {
		StandInServer.stop();
	}

	@Test
	public void cardFaultsAreListed() {
		HttpClientConfig.setRelease();
		// MyApplication.user is static, so the user with account_id 1 stays set for later tests in
		// the same process.
		MyApplication.user = new User();
		MyApplication.user.account_id = "1";
		CardAbnormalActivity a = Robolectric.buildActivity(CardAbnormalActivity.class).setup().get();
		ListView list = (ListView) a.findViewById(R.id.card_abnormal_listview);
		// An adapter appears only after the background task answers, so the wait ends once the
		// load is done.
		Wait.waitFor("the card faults", () -> list.getAdapter() != null);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("34011234567890123456", ((TextView) row.findViewById(R.id.item_title_tv)).getText().toString());
		assertEquals("2018-05-01 卡片黑名单", ((TextView) row.findViewById(R.id.item_sub_tv)).getText().toString());
	}
}
