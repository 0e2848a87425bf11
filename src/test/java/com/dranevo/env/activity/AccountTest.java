package com.dranevo.env.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.dranevo.env.R;
import com.dranevo.env.Wait;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.volley.service.RepositoryService;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import standin.StandInServer;

/**
 * Login with phone number and password on LoginActivity, through the volley service and
 * MyApplication, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@BeforeClass
	public static void server() throws Exception {
		System.setProperty("vlife.server", "127.0.0.1:" + StandInServer.start(0));
		JSONObject user = new JSONObject();
		user.put("account_id", "2");
		user.put("tokenServer", "ts-test-2");
		user.put("phoneNumber", "13900000002");
		user.put("password", "654321");
		user.put("nickName", "测试");
		user.put("sex", 1);
		StandInServer.records("users").add(user);
	}

	@AfterClass
	public static void down() {
		StandInServer.stop();
	}

	@Before
	public void addresses() {
		// as HomeActivity does with the address server's answer
		HttpClientConfig.setRelease();
		HttpClientConfig.SERVER_URL = "http://" + HttpClientConfig.SERVER_IP + "/vlife-api/services/";
		RepositoryService.init();
		// Cleared so each test starts logged out whatever an earlier test left behind.
		MyApplication.user = null;
	}

	@Test
	public void loginKeepsTheUserAndItsToken() {
		LoginActivity login = login("13900000002", "654321");
		assertTrue(login.isFinishing());
		// The account id and token come from the user record added in server.
		assertEquals("2", MyApplication.getAccountId());
		assertEquals("ts-test-2", MyApplication.getTokenServer());
		// The wt preference under key phoneNumber is expected to hold the token ts-test-2.
		assertEquals("ts-test-2", RuntimeEnvironment.getApplication().getSharedPreferences("wt", 0).getString("phoneNumber", ""));
	}

	@Test
	public void wrongPasswordLeavesTheUserLoggedOut() {
		LoginActivity login = login("13900000002", "000000");
		assertFalse(login.isFinishing());
		assertNull(MyApplication.user);
		// With no user, getTokenServer gives an empty string.
		assertEquals("", MyApplication.getTokenServer());
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
	}

	private static LoginActivity login(String phone, String password) {
		// setup runs create, start and resume, so the views exist before the fields are filled.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.phoneNumber_et)).setText(phone);
		((EditText) login.findViewById(R.id.pwd_et)).setText(password);
		login.findViewById(R.id.login_btn).performClick();
		// Either outcome ends the wait: success finishes the screen, failure shows a toast.
		Wait.waitFor("the login answer", () -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
		return login;
	}
}
