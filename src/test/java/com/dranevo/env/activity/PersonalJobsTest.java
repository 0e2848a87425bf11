/*
 * Drives the personal-center screens under Robolectric against a StandInServer restarted for each
 * test, checking both what the screens show and what the server records. Each test logs in or
 * seeds records, builds an activity, acts on its views, and waits through Wait for the
 * asynchronous answer. It then builds the next screen from the Intent that Robolectric captured
 * instead of starting it. The static helpers login, user, waitFor, garage and albumPhoto are
 * shared, and HelpJobsTest also uses login and waitFor. Setup resets state shared across tests,
 * such as the user and toasts, and teardown drains pending answers before stopping the server.
 */
package com.dranevo.env.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.app.AlertDialog;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.bean.User;
import com.dranevo.env.R;
import com.dranevo.env.Wait;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.maplk.activity.MapRouteSearchActivity;
import com.dranevo.env.volley.service.RepositoryService;
import com.dranevo.env.widget.RedBagDialog;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Account jobs beside login: register with picture and SMS code, then set the password.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobsTest {

	@Before
	public void server() throws Exception {
		// Binds a free port and publishes the address before HttpClientConfig and
		// RepositoryService are set up; keep this order.
		System.setProperty("vlife.server", "127.0.0.1:" + StandInServer.start(0));
		HttpClientConfig.setRelease();
		HttpClientConfig.SERVER_URL = "http://" + HttpClientConfig.SERVER_IP + "/vlife-api/services/";
		RepositoryService.init();
		// Tests start logged out. Those that need a user call login, while the registration tests
		// rely on there being none.
		MyApplication.user = null;
		ShadowToast.reset();
	}

	@After
	public void down() {
		// the app's answers are handled before the stand-in stops, so none is left for the next test
		Wait.answered();
		StandInServer.stop();
	}

	@Test
	public void registerThenSetPasswordLogsIn() {
		RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, new Intent().putExtra("target", "register")).setup().get();
		// The server records the captcha it drew, so the test reads the code to type from its
		// records rather than from the picture.
		Wait.waitFor("the captcha picture", () -> !StandInServer.records("captchas").isEmpty());
		String captcha = StandInServer.records("captchas").getJSONObject(0).getString("captcha");
		((EditText) reg.findViewById(R.id.phoneNumber_et)).setText("13700000003");
		((EditText) reg.findViewById(R.id.img_code_et)).setText(captcha);
		// vcode_tv asks for an SMS code, which the server records for this number.
		reg.findViewById(R.id.vcode_tv).performClick();
		Wait.waitFor("the sms code", () -> !StandInServer.records("sms").isEmpty());
		((EditText) reg.findViewById(R.id.vcode_et)).setText(StandInServer.records("sms").getJSONObject(0).getString("smscode"));
		reg.findViewById(R.id.next_btn).performClick();
		// Next finishes the register screen and starts SetPasswordActivity, passing phoneNumber
		// and account_id extras.
		waitFor(reg::isFinishing);
		Intent next = shadowOf(reg).getNextStartedActivity();
		assertEquals(SetPasswordActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("13700000003", next.getStringExtra("phoneNumber"));

		SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class, next).setup().get();
		((EditText) set.findViewById(R.id.pwd_et)).setText("abcdef");
		((EditText) set.findViewById(R.id.check_pwd_et)).setText("abcdef");
		set.findViewById(R.id.end_btn).performClick();
		waitFor(set::isFinishing);
		// Setting the password logs the user in, under the account id the register screen handed
		// over.
		assertEquals(next.getStringExtra("account_id"), MyApplication.getAccountId());
		JSONObject stored = user("13700000003");
		assertEquals("abcdef", stored.getString("password"));
	}

	@Test
	public void registeringATakenNumberOrAWrongCodeIsRefused() {
		// An SMS code 123456 is seeded for the seed user's number, so the first attempt is refused
		// because the number is taken, not because of the code.
		JSONObject sms = new JSONObject();
		sms.put("phoneNumber", "13800000001");
		sms.put("smscode", "123456");
		StandInServer.records("sms").add(sms);
		RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, new Intent().putExtra("target", "register")).setup().get();
		// the picture's load ends here, so that no load of the same address is left for the next test to join
		Wait.waitFor("the captcha picture", () -> ((ImageView) reg.findViewById(R.id.img_code_iv)).getDrawable() != null);
		((EditText) reg.findViewById(R.id.phoneNumber_et)).setText("13800000001");
		((EditText) reg.findViewById(R.id.vcode_et)).setText("123456");
		reg.findViewById(R.id.next_btn).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		// The toast is cleared next, so the following waitFor sees only the toast from the second
		// attempt.
		assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		((EditText) reg.findViewById(R.id.phoneNumber_et)).setText("13700000004");
		reg.findViewById(R.id.next_btn).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(reg.isFinishing());
		// The refused registration must leave no user record for the new number.
		assertEquals(null, user("13700000004"));
	}

	@Test
	public void logoutFromSettingsForgetsTheUser() {
		login();
		SysSetUpActivity settings = Robolectric.buildActivity(SysSetUpActivity.class).setup().get();
		Button logout = settings.findViewById(R.id.logout_bt);
		assertEquals("退出登录", logout.getText().toString());
		logout.performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work posted by the confirmation before the state is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(null, MyApplication.user);
		// The same button now offers to log in.
		assertEquals("立即登录", logout.getText().toString());
		assertEquals("", settings.getSharedPreferences("wt", 0).getString("phoneNumber", null));
	}

	@Test
	public void personalCenterShowsTheUserAndSignsIn() {
		login();
		// wd_rb switches the main screen to its Me tab. The tab's views, such as name_tv, appear
		// only once that switch has taken effect, so the test waits for them.
		SplashActivity main = Robolectric.buildActivity(SplashActivity.class).setup().get();
		main.findViewById(R.id.wd_rb).performClick();
		waitFor(() -> main.findViewById(R.id.name_tv) != null);
		assertEquals("示例用户", ((TextView) main.findViewById(R.id.name_tv)).getText().toString());
		// jfsc_tv shows the seed user's points, 100. The red bag test below expects 110 after a 车币
		// prize.
		assertEquals("100", ((TextView) main.findViewById(R.id.jfsc_tv)).getText().toString());
		main.findViewById(R.id.mrqd_tv).performClick();
		// Signing in is confirmed once mrqd_tv reads 已签到 and the server has a signins record for
		// account 1.
		waitFor(() -> "已签到".equals(((TextView) main.findViewById(R.id.mrqd_tv)).getText().toString()));
		assertEquals("已签到", ((TextView) main.findViewById(R.id.mrqd_tv)).getText().toString());
		assertEquals("1", StandInServer.records("signins").getJSONObject(0).getString("account_id"));
		// logged in again, the Me tab still reads signed in
		login();
		SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
		again.findViewById(R.id.wd_rb).performClick();
		waitFor(() -> again.findViewById(R.id.mrqd_tv) != null);
		assertEquals("已签到", ((TextView) again.findViewById(R.id.mrqd_tv)).getText().toString());
	}

	@Test
	public void aboutFromTheMeTabShowsTheVersionAndCallsTheServiceLine() {
		// No login is done here: the About page is reached from the Me tab while logged out.
		SplashActivity main = Robolectric.buildActivity(SplashActivity.class).setup().get();
		main.findViewById(R.id.wd_rb).performClick();
		waitFor(() -> main.findViewById(R.id.menu_gv) != null);
		GridView menu = main.findViewById(R.id.menu_gv);
		// Grid position 8 is the About tile. getView builds the tile so that its item_ly can be
		// clicked.
		menu.getAdapter().getView(8, null, menu).findViewById(R.id.item_ly).performClick();
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		assertEquals("版本：V" + MyApplication.version, ((TextView) about.findViewById(R.id.version_label)).getText().toString());
		// The permission is granted before the click, and the started intent is then checked to be
		// an ACTION_CALL with a tel: URI.
		shadowOf(about.getApplication()).grantPermissions("android.permission.CALL_PHONE");
		about.findViewById(R.id.phonenumber_tv).performClick();
		Intent call = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel", call.getData().getScheme());
	}

	@Test
	public void personalDataIsSavedOnTheServer() {
		login();
		SysSetUpGrxxActivity grxx = Robolectric.buildActivity(SysSetUpGrxxActivity.class).setup().get();
		// The personal data screen shows the seed user's number from MyApplication.user.
		assertEquals("13800000001", ((TextView) grxx.findViewById(R.id.sjh_et)).getText().toString());
		((EditText) grxx.findViewById(R.id.nickname_et)).setText("新昵称");
		((Spinner) grxx.findViewById(R.id.sex_sp)).setSelection(1);
		// Leaving through title_left_tv saves the personal data to the server.
		grxx.findViewById(R.id.title_left_tv).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("新昵称", MyApplication.user.nickName);
		assertEquals(1, MyApplication.user.sex);
		assertEquals("新昵称", user("13800000001").getString("nickName"));
		assertEquals("1", user("13800000001").getString("sex"));
	}

	@Test
	public void areaPickedFromPersonalDataIsSaved() {
		login();
		SysSetUpGrxxActivity grxx = Robolectric.buildActivity(SysSetUpGrxxActivity.class).setup().get();
		grxx.findViewById(R.id.area_et).performClick();
		AreaPActivity area = Robolectric.buildActivity(AreaPActivity.class, shadowOf(grxx).getNextStartedActivity()).setup().get();
		ListView rows = ((PullToRefreshListView) area.findViewById(R.id.plistview)).getRefreshableView();
		// The wait needs at least two real rows, so that the first row tapped is a city whose tap
		// loads its districts.
		waitFor(() -> rows.getAdapter().getCount() > rows.getHeaderViewsCount() + 1);
		rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
		// The list has changed to districts once its first item is 蜀山区. Tapping that item saves
		// "合肥市 蜀山区" and closes the picker.
		waitFor(() -> "蜀山区".equals(((com.dranevo.env.bean.Area) rows.getAdapter().getItem(rows.getHeaderViewsCount())).xzqhName));
		rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
		waitFor(area::isFinishing);
		assertEquals("设置成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("合肥市 蜀山区", user("13800000001").getString("xzqh"));
	}

	/** Personal data shows the area saved, and a district of another city than 合肥市 is picked and saved. */
	@Test
	public void aDistrictOfAnotherCityIsSaved() {
		login();
		SysSetUpGrxxActivity grxx = Robolectric.buildActivity(SysSetUpGrxxActivity.class).setup().get();
		// The area saved for the seed user is shown as city and district separated by a space.
		assertEquals("合肥市 包河区", ((TextView) grxx.findViewById(R.id.area_et)).getText().toString());
		grxx.findViewById(R.id.area_et).performClick();
		AreaPActivity area = Robolectric.buildActivity(AreaPActivity.class, shadowOf(grxx).getNextStartedActivity()).setup().get();
		ListView rows = ((PullToRefreshListView) area.findViewById(R.id.plistview)).getRefreshableView();
		waitFor(() -> rows.getAdapter().getCount() > rows.getHeaderViewsCount() + 1);
		// The second row, at header count + 1, picks a different city than the first.
		rows.performItemClick(null, rows.getHeaderViewsCount() + 1, 0);
		// Level "2" on the first item marks the district list of the picked city, whose first
		// district is 镜湖区.
		waitFor(() -> "2".equals(((com.dranevo.env.bean.Area) rows.getAdapter().getItem(rows.getHeaderViewsCount())).level));
		assertEquals("镜湖区", ((com.dranevo.env.bean.Area) rows.getAdapter().getItem(rows.getHeaderViewsCount())).xzqhName);
		rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
		waitFor(area::isFinishing);
		assertEquals("芜湖市 镜湖区", user("13800000001").getString("xzqh"));
	}

	/** The area picker heads its list with the city where the user stands. */
	@Test
	public void areaPickerShowsTheCityWhereTheUserStands() {
		login();
		// MyApplication.lat and lng are static and shared by all tests, so the old values are kept
		// here and restored in the finally block.
		double lat = MyApplication.lat, lng = MyApplication.lng;
		// the main screen's location fix: the user stands at 黄山风景区
		MyApplication.lat = 30.13;
		MyApplication.lng = 118.17;
		try {
			SysSetUpGrxxActivity grxx = Robolectric.buildActivity(SysSetUpGrxxActivity.class).setup().get();
			grxx.findViewById(R.id.area_et).performClick();
			AreaPActivity area = Robolectric.buildActivity(AreaPActivity.class, shadowOf(grxx).getNextStartedActivity()).setup().get();
			TextView here = area.findViewById(R.id.xzqhname_tv);
			// The city name is filled in asynchronously, once the server has placed the
			// coordinates.
			waitFor(() -> here.getText().length() > 0);
			assertEquals("黄山市", here.getText().toString());
			// then the list of areas (asked for once the place is known) is shown
			ListView areas = ((PullToRefreshListView) area.findViewById(R.id.plistview)).getRefreshableView();
			waitFor(() -> areas.getAdapter().getCount() > areas.getHeaderViewsCount() + areas.getFooterViewsCount());
		} finally {
			MyApplication.lat = lat;
			MyApplication.lng = lng;
		}
	}

	@Test
	public void phoneNumberChangedFromPersonalData() {
		login();
		SysSetUpGrxxActivity grxx = Robolectric.buildActivity(SysSetUpGrxxActivity.class).setup().get();
		grxx.findViewById(R.id.sjh_et).performClick();
		// sjh_et opens the bind screen through an intent, which the test then builds.
		BindPhoneNumberActivity bind = Robolectric.buildActivity(BindPhoneNumberActivity.class, shadowOf(grxx).getNextStartedActivity()).setup().get();
		((EditText) bind.findViewById(R.id.phoneNumber_et)).setText("13700000009");
		bind.findViewById(R.id.vcode_tv).performClick();
		Wait.waitFor("the sms code", () -> !StandInServer.records("sms").isEmpty());
		((EditText) bind.findViewById(R.id.vcode_et)).setText(StandInServer.records("sms").getJSONObject(0).getString("smscode"));
		// The code sent to 13700000009 is typed in, and bind_btn submits the number together with
		// the code.
		bind.findViewById(R.id.bind_btn).performClick();
		waitFor(bind::isFinishing);
		// After binding, both the app's user and the server's user record carry the new number.
		assertEquals("13700000009", MyApplication.user.phoneNumber);
		assertNotNull(user("13700000009"));
	}

	/** A code the server refuses leaves the bind screen open, with no loading dialog over it. */
	@Test
	public void aRefusedCodeLeavesTheBindScreenUsable() {
		login();
		SysSetUpGrxxActivity grxx = Robolectric.buildActivity(SysSetUpGrxxActivity.class).setup().get();
		grxx.findViewById(R.id.sjh_et).performClick();
		BindPhoneNumberActivity bind = Robolectric.buildActivity(BindPhoneNumberActivity.class, shadowOf(grxx).getNextStartedActivity()).setup().get();
		((EditText) bind.findViewById(R.id.phoneNumber_et)).setText("13700000009");
		((EditText) bind.findViewById(R.id.vcode_et)).setText("000000");
		bind.findViewById(R.id.bind_btn).performClick();
		// Wait.answered returns after the refusal has been handled, so the checks below see the
		// final state.
		Wait.answered();
		assertFalse(bind.isFinishing());
		// Every dialog ever shown must be closed, including the loading dialog shown while the
		// request was out.
		assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
	}

	@Test
	public void headPictureFromTheAlbumIsUploaded() throws Exception {
		login();
		SysSetUpGrxxActivity grxx = Robolectric.buildActivity(SysSetUpGrxxActivity.class).setup().get();
		grxx.findViewById(R.id.grxx_photo_civ).performClick();
		PopupWindow choose = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((ViewGroup) choose.getContentView()).getChildAt(1).performClick();
		File png = new File(grxx.getCacheDir(), "head.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// A 40×40 ARGB PNG written to the cache stands as the photo picked from the album.
			Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// receiveResult pairs the result with the picker intent the screen started, so the screen
		// handles it as the picker's answer.
		shadowOf(grxx).receiveResult(shadowOf(grxx).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("上传成功！", ShadowToast.getTextOfLatestToast());
		// After the upload, the user's image points to the uploaded file on the server, and the
		// server's user record holds the same path.
		assertTrue(MyApplication.user.image.contains("/files/"));
		assertEquals(MyApplication.user.image, user("13800000001").getString("image"));
	}

	/** A photo picked from the album as head picture is uploaded reduced, and stays in the album as it was. */
	@Test
	public void anAlbumPhotoPickedAsHeadPictureStaysAsItWas() throws Exception {
		login();
		SysSetUpGrxxActivity grxx = Robolectric.buildActivity(SysSetUpGrxxActivity.class).setup().get();
		File png = new File(grxx.getCacheDir(), "album.png");
		Intent album = albumPhoto(grxx, png);
		// The file's bytes are read before the result is delivered, so the comparison below shows
		// the picked file left unchanged.
		byte[] photo = java.nio.file.Files.readAllBytes(png.toPath());
		shadowOf(grxx).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("上传成功！", ShadowToast.getTextOfLatestToast());
		org.junit.Assert.assertArrayEquals(photo, java.nio.file.Files.readAllBytes(png.toPath()));
	}

	/** Personal data saved after a new head picture reaches the server, not the picture again. */
	@Test
	public void aNicknameSavedAfterANewHeadPictureIsStored() throws Exception {
		login();
		SysSetUpGrxxActivity grxx = Robolectric.buildActivity(SysSetUpGrxxActivity.class).setup().get();
		File png = new File(grxx.getCacheDir(), "head.png");
		shadowOf(grxx).receiveResult(albumPhoto(grxx, png), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		// The upload's toast is cleared, so the next wait sees only the save toast.
		ShadowToast.reset();
		((EditText) grxx.findViewById(R.id.nickname_et)).setText("新昵称");
		grxx.findViewById(R.id.title_left_tv).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("新昵称", user("13800000001").getString("nickName"));
	}

	/** Opens the album from the head picture and writes the photo png to be picked there. */
	static Intent albumPhoto(SysSetUpGrxxActivity grxx, File png) throws Exception {
		grxx.findViewById(R.id.grxx_photo_civ).performClick();
		((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1).performClick();
		try (FileOutputStream out = new FileOutputStream(png)) {
			Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Returns the picker intent, which receiveResult needs to deliver the photo.
		return shadowOf(grxx).getNextStartedActivity();
	}

	@Test
	public void changePasswordNeedsTheOldOne() {
		login();
		SysSetUpXgmmActivity xgmm = Robolectric.buildActivity(SysSetUpXgmmActivity.class).setup().get();
		((EditText) xgmm.findViewById(R.id.oldpwd_et)).setText("123456");
		((EditText) xgmm.findViewById(R.id.newpwd_et)).setText("654321");
		((EditText) xgmm.findViewById(R.id.checkpwd_et)).setText("654321");
		// ok_tv sends the old password together with the new one typed twice.
		xgmm.findViewById(R.id.ok_tv).performClick();
		waitFor(xgmm::isFinishing);
		assertTrue(xgmm.isFinishing());
		// The change reaches the server's record for the seed user.
		assertEquals("654321", user("13800000001").getString("password"));
	}

	@Test
	public void bindACarFromTheGarage() {
		login();
		ActivityController<SysSetUpWdclActivity> garage = garage();
		// The empty-state marker is shown while the garage has no car.
		assertEquals(View.VISIBLE, garage.get().findViewById(R.id.zanwu).getVisibility());
		// title_left_img opens the bind form, built from the captured intent.
		garage.get().findViewById(R.id.title_left_img).performClick();
		Intent add = shadowOf(garage.get()).getNextStartedActivity();
		SysSetUpCarbindActivity bind = Robolectric.buildActivity(SysSetUpCarbindActivity.class, add).setup().get();
		// cllx_tv is filled asynchronously with the default vehicle type.
		waitFor(() -> ((TextView) bind.findViewById(R.id.cllx_tv)).length() > 0);
		assertEquals("小型汽车", ((TextView) bind.findViewById(R.id.cllx_tv)).getText().toString());
		bind.findViewById(R.id.cpys_textview).performClick();
		// The colour dialog's content view holds a layout whose first child holds the colour
		// choices; the first choice is tapped.
		ViewGroup colors = (ViewGroup) ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		colors.getChildAt(0).performClick();
		bind.findViewById(R.id.cph_area_tv).performClick();
		// The province dialog's content is a grid, and its first item is tapped.
		GridView provinces = (GridView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		provinces.performItemClick(null, 0, 0);
		((EditText) bind.findViewById(R.id.cph_edittext)).setText("a12345");
		((EditText) bind.findViewById(R.id.cjh_edittext)).setText("654321");
		bind.findViewById(R.id.carbind_button).performClick();
		waitFor(bind::isFinishing);
		assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
		JSONObject car = StandInServer.records("vehicles").getJSONObject(0);
		// Colour 蓝, province 皖 and the typed "a12345" make the plate "蓝皖A12345", with the letter
		// stored upper-case.
		assertEquals("蓝皖A12345", car.getString("cardvehplate"));
		// The car is stored under the logged-in user's tokenServer.
		assertEquals("ts-demo-1", car.getString("tokenServer"));

		// Pausing and resuming the garage, as when coming back from the form, reloads its list
		// with the new car.
		garage.pause().resume();
		ListView cars = ((PullToRefreshListView) garage.get().findViewById(R.id.plistview)).getRefreshableView();
		waitFor(() -> cars.getAdapter().getCount() > cars.getHeaderViewsCount());
		assertEquals(View.GONE, garage.get().findViewById(R.id.zanwu).getVisibility());
		// two of the form's nine items filled: the type and the frame number
		assertEquals("车辆信息完整度:22%", ((TextView) cars.getAdapter().getView(cars.getHeaderViewsCount(), null, cars).findViewById(R.id.msgp_tv)).getText().toString());
		cars.performItemClick(null, cars.getHeaderViewsCount(), 0);
		Intent edit = shadowOf(garage.get()).getNextStartedActivity();
		assertEquals("蓝皖A12345", edit.getStringExtra("cardvehplate"));
		// Tapping a listed car opens the form in update mode, with its plate passed as an extra.
		assertTrue(edit.getBooleanExtra("isUpdate", false));
	}

	@Test
	public void aShortPlateIsNotBound() {
		login();
		// The form is built on its own, and the colour and province views are set directly,
		// without their dialogs.
		SysSetUpCarbindActivity bind = Robolectric.buildActivity(SysSetUpCarbindActivity.class).setup().get();
		((TextView) bind.findViewById(R.id.cpys_textview)).setText("蓝");
		((TextView) bind.findViewById(R.id.cph_area_tv)).setText("皖");
		((EditText) bind.findViewById(R.id.cph_edittext)).setText("A1234");
		((EditText) bind.findViewById(R.id.cjh_edittext)).setText("654321");
		bind.findViewById(R.id.carbind_button).performClick();
		// The plate "A1234" is refused at once, before anything is sent.
		assertEquals("请输入完整的车牌信息!", ShadowToast.getTextOfLatestToast());
		assertFalse(bind.isFinishing());
		assertTrue(StandInServer.records("vehicles").isEmpty());
	}

	@Test
	public void unbindACarAfterConfirming() {
		login();
		JSONObject car = new JSONObject();
		car.put("tokenServer", "ts-demo-1");
		car.put("cardvehplate", "黄皖B54321");
		StandInServer.records("vehicles").add(car);
		ActivityController<SysSetUpWdclActivity> garage = garage();
		ListView cars = ((PullToRefreshListView) garage.get().findViewById(R.id.plistview)).getRefreshableView();
		int row = cars.getHeaderViewsCount();
		// The long-click listener is called directly, with no row view, at the first real row.
		cars.getOnItemLongClickListener().onItemLongClick(cars, null, row, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
		// After the confirmation, the garage shows its empty state again.
		waitFor(() -> garage.get().findViewById(R.id.zanwu).getVisibility() == View.VISIBLE);
		// The very JSONObject seeded above must have been removed from the server's vehicles.
		assertFalse(StandInServer.records("vehicles").contains(car));
	}

	@Test
	public void anEtcCarIsValidatedWithTheReservedPhonesCode() {
		login();
		JSONObject car = new JSONObject();
		// The car is seeded as ETC and validated, with the seed user's phone, so its row shows
		// isetc_tv.
		car.fluentPut("tokenServer", "ts-demo-1").fluentPut("cardvehplate", "蓝皖A12345").fluentPut("phoneNumber", "13800000001").fluentPut("isValidate", 1).put("isEtc", 1);
		StandInServer.records("vehicles").add(car);
		ListView cars = ((PullToRefreshListView) garage().get().findViewById(R.id.plistview)).getRefreshableView();
		// The row's isetc_tv starts the validation screen, whose intent is read from the
		// application's shadow.
		cars.getAdapter().getView(cars.getHeaderViewsCount(), null, cars).findViewById(R.id.isetc_tv).performClick();
		CarValidateActivity validate = Robolectric.buildActivity(CarValidateActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
		((EditText) validate.findViewById(R.id.phoneNumber_et)).setText("13800000001");
		validate.findViewById(R.id.vcode_tv).performClick();
		Wait.waitFor("the sms code", () -> !StandInServer.records("sms").isEmpty());
		((EditText) validate.findViewById(R.id.vcode_et)).setText(StandInServer.records("sms").getJSONObject(0).getString("smscode"));
		validate.findViewById(R.id.v_btn).performClick();
		waitFor(validate::isFinishing);
		// A validated ETC car leads on to ShareFissionActivity once the validation screen
		// finishes.
		assertEquals(ShareFissionActivity.class.getName(), shadowOf(validate).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aPullOnTheMessageGroupsReloadsThemAndEnds() {
		login();
		PushMsgListActivity groups = Robolectric.buildActivity(PushMsgListActivity.class).setup().get();
		PullToRefreshListView pull = groups.findViewById(R.id.plistview);
		ListView rows = pull.getRefreshableView();
		waitFor(() -> rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount());
		// The row count is kept, to show afterwards that the reload replaces the groups rather
		// than appending them.
		int shown = rows.getAdapter().getCount();
		FactJobsTest.pull(pull, true);
		// Right after the pull, FactJobsTest.loading reports the list as refreshing; the wait
		// below ends when the answer has closed the refresh.
		assertTrue(FactJobsTest.loading(pull));
		waitFor(() -> !FactJobsTest.loading(pull));
		assertEquals(shown, rows.getAdapter().getCount());
	}

	@Test
	public void messagesByGroupThenTheGroupsMessagesThenOnesPage() throws Exception {
		login();
		// as the home menu's Message item opens them
		HomePageItem item = new HomePageItem();
		item.moduleCd = "Message";
		// homeJump with module code Message starts the message groups screen from the application
		// context.
		ModuleManager.homeJump(item, RuntimeEnvironment.getApplication());
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(PushMsgListActivity.class.getName(), opened.getComponent().getClassName());
		PushMsgListActivity groups = Robolectric.buildActivity(PushMsgListActivity.class, opened).setup().get();
		ListView rows = ((PullToRefreshListView) groups.findViewById(R.id.plistview)).getRefreshableView();
		waitFor(() -> rows.getAdapter().getCount() > rows.getHeaderViewsCount());
		rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
		Intent open = shadowOf(groups).getNextStartedActivity();
		// The first group carries messageType 1, which its messages screen is opened with.
		assertEquals("1", open.getStringExtra("messageType"));
		PushSubMsgListActivity messages = Robolectric.buildActivity(PushSubMsgListActivity.class, open).setup().get();
		ListView list = ((PullToRefreshListView) messages.findViewById(R.id.plistview)).getRefreshableView();
		waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());
		assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount());
		View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		assertEquals("欢迎使用安徽ETC", ((TextView) row.findViewById(R.id.content_tv)).getText().toString());
		// 查看详情 opens the page of that message, with its title and content
		row.findViewById(R.id.c_ly).performClick();
		waitFor(() -> shadowOf(messages).peekNextStartedActivity() != null);
		WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(messages).getNextStartedActivity()).setup().get();
		// The URL the WebView last loaded is fetched over HTTP from the server, so the page's HTML
		// can be checked for the message's title and content.
		try (java.io.InputStream in = new java.net.URL(shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl()).openStream()) {
			String shown = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
			assertTrue(shown, shown.contains("<h1>欢迎</h1>") && shown.contains("欢迎使用安徽ETC"));
		}
	}

	@Test
	public void couponsToUseAreListedAndAWrongCodeIsRefused() {
		login();
		JSONObject coupon = new JSONObject();
		coupon.put("id", "cp1");
		coupon.put("tokenServer", "ts-demo-1");
		coupon.put("name", "ETC 充值券");
		// money 500 is shown as "5" in price_tv, 500 / 100.
		coupon.put("money", 500);
		StandInServer.records("couponsToUse").add(coupon);
		// The clone shares tokenServer and money but has its own id and name, so the second row
		// can be told apart.
		StandInServer.records("couponsToUse").add(coupon.clone().fluentPut("id", "cp2").fluentPut("name", "洗车券"));
		MyCouponListActivity coupons = Robolectric.buildActivity(MyCouponListActivity.class).setup().get();
		ListView list = ((PullToRefreshListView) coupons.findViewById(R.id.plistview)).getRefreshableView();
		waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());
		View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		assertEquals("ETC 充值券", ((TextView) row.findViewById(R.id.name_tv)).getText().toString());
		assertEquals("5", ((TextView) row.findViewById(R.id.price_tv)).getText().toString());
		assertEquals(View.GONE, coupons.findViewById(R.id.ndata_tv).getVisibility());
		waitFor(() -> ((TextView) coupons.findViewById(R.id.tab1)).getText().length() > 0);
		// tab1 is filled with the count of coupons to use: two were seeded.
		assertEquals("待使用(2)", ((TextView) coupons.findViewById(R.id.tab1)).getText().toString());
		// the second coupon opens its own detail
		list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list).findViewById(R.id.item_ly).performClick();
		MyCouponDetailActivity detail = Robolectric.buildActivity(MyCouponDetailActivity.class, shadowOf(coupons).getNextStartedActivity()).setup().get();
		TextView name = detail.findViewById(R.id.name_tv);
		waitFor(() -> name.getText().length() > 0);
		assertEquals("洗车券", name.getText().toString());

		((EditText) coupons.findViewById(R.id.yhq_code_et)).setText("NOPE");
		// dh_tv submits the code typed in yhq_code_et.
		coupons.findViewById(R.id.dh_tv).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("没有找到相关记录", ShadowToast.getTextOfLatestToast());
		// A refused code stays in the field.
		assertEquals("NOPE", ((EditText) coupons.findViewById(R.id.yhq_code_et)).getText().toString());
	}

	/** 待使用 tapped twice while its list loads lists each coupon once. */
	@Test
	public void couponsToUseTappedTwiceAreListedOnce() {
		login();
		StandInServer.records("couponsToUse").add(JSON.parseObject("{\"id\":\"cp1\",\"tokenServer\":\"ts-demo-1\",\"name\":\"ETC 充值券\",\"money\":500}"));
		StandInServer.records("couponsToUse").add(JSON.parseObject("{\"id\":\"cp2\",\"tokenServer\":\"ts-demo-1\",\"name\":\"洗车券\",\"money\":500}"));
		MyCouponListActivity coupons = Robolectric.buildActivity(MyCouponListActivity.class).setup().get();
		coupons.findViewById(R.id.tab1).performClick();
		// Both taps come before any answer; Wait.answered then waits for all of them.
		coupons.findViewById(R.id.tab1).performClick();
		Wait.answered();
		ListView list = ((PullToRefreshListView) coupons.findViewById(R.id.plistview)).getRefreshableView();
		// Two seeded coupons give two rows; loads that each appended their page would give four.
		assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
	}

	@Test
	public void aUsedCouponOpensItsDetail() {
		login();
		StandInServer.records("couponsUsed").add(JSON.parseObject("{\"id\":\"cu1\",\"tokenServer\":\"ts-demo-1\",\"name\":\"洗车券\",\"money\":500,\"isValid\":0}"));
		MyCouponListActivity coupons = Robolectric.buildActivity(MyCouponListActivity.class).setup().get();
		// tab2 switches the list to used coupons.
		coupons.findViewById(R.id.tab2).performClick();
		ListView list = ((PullToRefreshListView) coupons.findViewById(R.id.plistview)).getRefreshableView();
		waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());
		list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.item_ly).performClick();
		MyCouponDetailActivity detail = Robolectric.buildActivity(MyCouponDetailActivity.class, shadowOf(coupons).getNextStartedActivity()).setup().get();
		TextView name = detail.findViewById(R.id.name_tv);
		waitFor(() -> name.getText().length() > 0);
		assertEquals("洗车券", name.getText().toString());
	}

	@Test
	public void returnRecordShowsTheCashBackWon() {
		login();
		// A prize of 500 is shown as a total of "5".
		StandInServer.records("couponShareLogs").add(JSON.parseObject("{\"tokenServer\":\"ts-demo-1\",\"isPrized\":1,\"prizeMoney\":500,\"couponName\":\"ETC 充值券\"}"));
		MyCouponListActivity coupons = Robolectric.buildActivity(MyCouponListActivity.class).setup().get();
		coupons.findViewById(R.id.title_left_tv).performClick();
		ReturnRecordActivity record = Robolectric.buildActivity(ReturnRecordActivity.class, shadowOf(coupons).getNextStartedActivity()).setup().get();
		TextView total = record.findViewById(R.id.fxje_tv);
		waitFor(() -> total.getText().length() > 0);
		assertEquals("5", total.getText().toString());
	}

	@Test
	public void roadSubscriptionsFromSettingsAreListedSwitchedOffAndRemoved() {
		login();
		SysSetUpActivity settings = Robolectric.buildActivity(SysSetUpActivity.class).setup().get();
		settings.findViewById(R.id.sys_dysz_layout).performClick();
		SysSetUpDyszActivity dysz = Robolectric.buildActivity(SysSetUpDyszActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
		dysz.findViewById(R.id.lkdy_set).performClick();
		Intent next = shadowOf(dysz).getNextStartedActivity();
		assertEquals(SysSetUpSubscribeActivity.class.getName(), next.getComponent().getClassName());
		SysSetUpSubscribeActivity subs = Robolectric.buildActivity(SysSetUpSubscribeActivity.class, next).setup().get();
		ListView rows = ((PullToRefreshListView) subs.findViewById(R.id.plistview)).getRefreshableView();
		// Headers and footers are counted once, so the waits can tell an empty list from one with
		// rows.
		int extra = rows.getHeaderViewsCount() + rows.getFooterViewsCount();
		waitFor(() -> rows.getAdapter().getCount() > extra);
		assertEquals(1, rows.getAdapter().getCount() - extra);
		View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
		((CheckBox) row.findViewById(R.id.switch_cb)).setChecked(false);
		// Unchecking the switch sends isdy 0 for the subscription, which the server's record
		// shows.
		waitFor(() -> "0".equals(StandInServer.records("subscriptions").getJSONObject(0).getString("isdy")));
		// A long press on the row offers deletion in a dialog.
		row.findViewById(R.id.item_lr).performLongClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.delete_tv).performClick();
		// Deletion empties both the list and the server's subscriptions.
		waitFor(() -> rows.getAdapter().getCount() == extra);
		assertTrue(StandInServer.records("subscriptions").isEmpty());
	}

	@Test
	public void aSubscribedRoadNamedWithoutADashOpensTheRouteMapFromSettings() {
		login();
		// The seeded subscription is renamed to a name without a dash before the screen loads it.
		StandInServer.records("subscriptions").getJSONObject(0).put("name", "合肥绕城高速");
		SysSetUpSubscribeActivity subs = Robolectric.buildActivity(SysSetUpSubscribeActivity.class).setup().get();
		ListView rows = ((PullToRefreshListView) subs.findViewById(R.id.plistview)).getRefreshableView();
		waitFor(() -> rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount());
		rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.item_lr).performClick();
		Intent route = shadowOf(subs).getNextStartedActivity();
		assertEquals(MapRouteSearchActivity.class.getName(), route.getComponent().getClassName());
		// A tap opens the route map with slng 117.3.
		assertEquals(117.3, route.getDoubleExtra("slng", 0), 0.0001);
	}

	@Test
	public void redBagFromTheMeTabDrawsAPrizeAndCountsTheDraw() {
		login();
		// The red bag record is inserted at index 0, ahead of any records already there, with 2
		// bags left to draw.
		StandInServer.records("redBags").add(0, JSON.parseObject("{\"tokenServer\": \"ts-demo-1\", \"totalNum\": 2, \"unDrawTotalNum\": 2, \"hasRedPacket\": true}"));
		SplashActivity main = Robolectric.buildActivity(SplashActivity.class).setup().get();
		main.findViewById(R.id.wd_rb).performClick();
		waitFor(() -> main.findViewById(R.id.menu_gv) != null);
		GridView menu = main.findViewById(R.id.menu_gv);
		// the badge is on 我的红包 (tile 2), not on 会员服务 (tile 4)
		waitFor(() -> ((HomePageItem) menu.getAdapter().getItem(2)).isShowRp || ((HomePageItem) menu.getAdapter().getItem(4)).isShowRp);
		assertEquals(View.VISIBLE, menu.getAdapter().getView(2, null, menu).findViewById(R.id.pc_rp_v).getVisibility());
		assertEquals(View.GONE, menu.getAdapter().getView(4, null, menu).findViewById(R.id.pc_rp_v).getVisibility());
		menu.getAdapter().getView(2, null, menu).findViewById(R.id.item_ly).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof RedBagDialog);
		Dialog bag = ShadowDialog.getLatestDialog();
		TextView tip = bag.findViewById(R.id.tip_tv), prize = bag.findViewById(R.id.integral_tv);
		// The dialog's tip shows that 2 bags are left before the draw.
		waitFor(() -> "您有2个红包未领取".contentEquals(tip.getText()));
		bag.findViewById(R.id.open_red_bag).performClick();
		waitFor(() -> prize.getText().length() > 0);
		// The prize shown must match the name of exactly one record in redPacketPrizes.
		assertEquals(1, StandInServer.records("redPacketPrizes").stream().filter(o -> ((JSONObject) o).getString("prizeName").contentEquals(prize.getText())).count());
		bag.findViewById(R.id.closed_red_bag).performClick();
		menu.getAdapter().getView(2, null, menu).findViewById(R.id.item_ly).performClick();
		// Opening the bag again shows a new dialog, whose tip shows the one bag left.
		waitFor(() -> ShadowDialog.getLatestDialog() != bag);
		TextView left = ShadowDialog.getLatestDialog().findViewById(R.id.tip_tv);
		waitFor(() -> left.getText().toString().startsWith("您有"));
		assertEquals("您有1个红包未领取", left.getText().toString());
		// a 车币 prize is in the points the Me tab shows at the next login, a coupon in 我的优惠券
		boolean points = prize.getText().toString().endsWith("车币");
		login();
		SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
		again.findViewById(R.id.wd_rb).performClick();
		waitFor(() -> again.findViewById(R.id.jfsc_tv) != null);
		assertEquals(points ? "110" : "100", ((TextView) again.findViewById(R.id.jfsc_tv)).getText().toString());
		MyCouponListActivity coupons = Robolectric.buildActivity(MyCouponListActivity.class).setup().get();
		TextView toUse = coupons.findViewById(R.id.tab1);
		waitFor(() -> toUse.getText().length() > 0);
		assertEquals(points ? "待使用(0)" : "待使用(1)", toUse.getText().toString());
	}

	/** 我的车库 as PcFragment opens it, with its first page loaded. */
	static ActivityController<SysSetUpWdclActivity> garage() {
		// The extras are those PcFragment opens the garage with.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SysSetUpWdclActivity.class).putExtra("isCar", false).putExtra("targetName", "我的车库");
		ActivityController<SysSetUpWdclActivity> garage = Robolectric.buildActivity(SysSetUpWdclActivity.class, intent).setup();
		// The wait ends once the empty-state marker is hidden or the list is hidden.
		waitFor(() -> garage.get().findViewById(R.id.zanwu).getVisibility() != View.VISIBLE || garage.get().findViewById(R.id.plistview).getVisibility() == View.GONE);
		return garage;
	}

	/** The seed user, logged in as LoginActivity keeps it. */
	static void login() {
		// The server record is copied through its JSON text into a new User, so later changes to
		// MyApplication.user do not alter the record.
		MyApplication.user = JSON.parseObject(user("13800000001").toJSONString(), User.class);
	}

	static JSONObject user(String phone) {
		// Linear scan of the server's users. It returns the first record with this phoneNumber, or
		// null if there is none.
		for (Object o : StandInServer.records("users")) {
			if (phone.equals(((JSONObject) o).getString("phoneNumber"))) return (JSONObject) o;
		}
		return null;
	}

	static void waitFor(BooleanSupplier done) {
		// Gives every wait in these tests the same label in Wait's messages.
		Wait.waitFor("the condition", done);
	}

	@Test
	public void aSecondTapOnTheOpeningRedBagOpensNoOtherBag() {
		login();
		StandInServer.records("redBags").add(0, JSON.parseObject("{\"tokenServer\": \"ts-demo-1\", \"totalNum\": 2, \"unDrawTotalNum\": 2, \"hasRedPacket\": true}"));
		// Building OpenRedBagActivity opens the red bag dialog with no Me tab in between.
		Robolectric.buildActivity(OpenRedBagActivity.class).setup();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof RedBagDialog);
		Dialog bag = ShadowDialog.getLatestDialog();
		TextView prize = bag.findViewById(R.id.integral_tv);
		// two taps on the bag while it opens, as a user's finger does
		for (int i = 0; i < 2; i++) {
			for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
				// Each tap is a down and then an up event at (1, 1) on the open button, so it goes
				// through the view's touch handling as a finger's tap would.
				bag.findViewById(R.id.open_red_bag).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
			}
			// Idling between taps runs the click posted by the first tap before the second one
			// lands.
			shadowOf(Looper.getMainLooper()).idle();
		}
		waitFor(() -> prize.getText().length() > 0);
		// Wait.answered waits until every request the taps sent has been answered, so the count
		// below is final.
		Wait.answered();
		// Two taps on the bag as it opens count one draw: unDrawTotalNum goes from 2 to 1.
		assertEquals(1, StandInServer.records("redBags").getJSONObject(0).getIntValue("unDrawTotalNum"));
	}
}
