/*
 * Runs the ETC apply screens as a user would, against a local HTTP server that StandInServer
 * starts once for the class and whose records the tests read back. Before each test, setUp
 * prepares the HTTP configuration and RepositoryService and puts a logged-in user into
 * MyApplication. await waits for asynchronous answers, and next waits for and takes the next
 * started activity. The tests go from the product list to the buy screen, submit an apply whose
 * payment comes back cancelled, pay an unpaid apply again from the apply list, and check that fen
 * amounts in an order show as yuan.
 */
package com.dranevo.env.etcapply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.Wait;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.bean.User;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.utils.VlifePayUtil;
import com.dranevo.env.volley.service.RepositoryService;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.StandInServer;

/**
 * The ETC application from its screens (product list, buy: apply, order and payment) against the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EtcApplyJobsTest {

	@BeforeClass
	public static void server() throws Exception {
		// Port 0 lets the server pick a free port, and the app reads that address from
		// vlife.server.
		System.setProperty("vlife.server", "127.0.0.1:" + StandInServer.start(0));
	}

	@AfterClass
	public static void down() {
		StandInServer.stop();
	}

	@Before
	public void setUp() {
		// as HomeActivity does with the address server's answer, and LoginActivity with the user
		HttpClientConfig.setRelease();
		// Called after setRelease, so the repository is built for the configuration just set.
		RepositoryService.init();
		MyApplication.user = new User();
		MyApplication.user.account_id = "1";
		// Requests carry this token, and the server records store it with each apply.
		MyApplication.user.tokenServer = "ts-demo-1";
		MyApplication.user.phoneNumber = "13800000001";
	}

	static void await(String what, Callable<Boolean> done) throws Exception {
		Wait.await(what, done);
	}

	static Intent next(Activity a) throws Exception {
		// peek only looks, which leaves the started activity queued for getNextStartedActivity to
		// take.
		await("next screen from " + a.getClass().getSimpleName(), () -> shadowOf(a).peekNextStartedActivity() != null);
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void productListShowsTheProductsAndOpensTheBuyScreen() throws Exception {
		ETCProductListActvity screen = Robolectric.buildActivity(ETCProductListActvity.class).setup().get();
		ListView list = ((PullToRefreshListView) screen.findViewById(R.id.plistview)).getRefreshableView();
		// The adapter of a PullToRefreshListView also counts its header and footer views, so the
		// products have arrived only once the count goes past those.
		await("products", () -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
		android.view.View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		assertEquals("ETC 卡 + OBU", ((TextView) row.findViewById(R.id.name_tv)).getText().toString());
		// Clicking the row's container, not the list item, starts the buy screen with the
		// product's kind and tenant.
		row.findViewById(R.id.item_ly).performClick();
		Intent buy = next(screen);
		assertEquals(ETCProductBuyActivity.class.getName(), buy.getComponent().getClassName());
		assertEquals("ETC_OBU", buy.getStringExtra("commodityKind"));
		assertEquals("vlife", buy.getStringExtra("tenantId"));
	}

	@Test
	public void buyingStoresTheApplyAndItsUnpaidOrder() throws Exception {
		Intent intent = new Intent().putExtra("bizType", "ETC_APPLY").putExtra("bizRef", "")
				.putExtra("commodityKind", "ETC_OBU").putExtra("tenantId", "vlife");
		ETCProductBuyActivity buy = Robolectric.buildActivity(ETCProductBuyActivity.class, intent).setup().get();
		// the coupons are asked for after the product and the default address have come
		await("coupons", () -> ((TextView) buy.findViewById(R.id.yhq_tv)).getText().toString().equals("暂无可用"));
		assertEquals("ETC 卡 + OBU", ((TextView) buy.findViewById(R.id.name_tv)).getText().toString());
		((EditText) buy.findViewById(R.id.sjr_et)).setText("张三");
		((EditText) buy.findViewById(R.id.sjh_et)).setText("13800000001");
		((TextView) buy.findViewById(R.id.q_szdq_tv)).setText("合肥市蜀山区");
		((EditText) buy.findViewById(R.id.q_xxdz_et)).setText("长江西路 1 号");
		// Counted before submitting, so the wait below sees this test's order and not orders left
		// by earlier tests.
		int orders = StandInServer.records("orders").size();
		buy.findViewById(R.id.submit_tv).performClick();
		await("order", () -> StandInServer.records("orders").size() > orders);
		// the payment service answers unpaid: the screen stays and the order can be paid again
		await("payment answer", () -> "支付取消".equals(ShadowToast.getTextOfLatestToast()) && !ShadowDialog.getLatestDialog().isShowing());
		// isCancel is static and tells the outcome of the latest payment attempt.
		assertTrue(VlifePayUtil.isCancel);
		assertFalse(buy.isFinishing());
		// The apply stores the name typed into sjr_et, and the order points back to the apply
		// through bizRefId.
		assertEquals("张三", StandInServer.records("etcApplies").getJSONObject(0).getString("recipients"));
		assertEquals(StandInServer.records("etcApplies").getJSONObject(0).getString("id"),
				StandInServer.records("orders").getJSONObject(0).getString("bizRefId"));
	}

	@Test
	public void aCancelledPaymentLeavesTheBuyButtonForPayingAgain() throws Exception {
		ETCProductBuyActivity buy = Robolectric.buildActivity(ETCProductBuyActivity.class, new Intent().putExtra("bizType", "ETC_APPLY")
				.putExtra("bizRef", "").putExtra("commodityKind", "ETC_OBU").putExtra("tenantId", "vlife")).setup().get();
		await("coupons", () -> ((TextView) buy.findViewById(R.id.yhq_tv)).getText().toString().equals("暂无可用"));
		((EditText) buy.findViewById(R.id.sjr_et)).setText("王五");
		((EditText) buy.findViewById(R.id.sjh_et)).setText("13800000003");
		((TextView) buy.findViewById(R.id.q_szdq_tv)).setText("合肥市蜀山区");
		((EditText) buy.findViewById(R.id.q_xxdz_et)).setText("长江西路 3 号");
		buy.findViewById(R.id.submit_tv).performClick();
		// Waits for both the toast and the closed dialog, so the button is read only after the
		// payment flow has ended.
		await("payment answer", () -> "支付取消".equals(ShadowToast.getTextOfLatestToast()) && !ShadowDialog.getLatestDialog().isShowing());
		assertTrue(VlifePayUtil.isCancel);
		// The submit button stays enabled, so the same purchase can be paid again.
		assertTrue(buy.findViewById(R.id.submit_tv).isEnabled());
	}

	@Test
	public void anUnpaidApplyIsListedAndPaidAgainFromItsOrder() throws Exception {
		ETCProductBuyActivity buy = Robolectric.buildActivity(ETCProductBuyActivity.class, new Intent().putExtra("bizType", "ETC_APPLY")
				.putExtra("bizRef", "").putExtra("commodityKind", "ETC_OBU").putExtra("tenantId", "vlife")).setup().get();
		await("coupons", () -> ((TextView) buy.findViewById(R.id.yhq_tv)).getText().toString().equals("暂无可用"));
		((EditText) buy.findViewById(R.id.sjr_et)).setText("李四");
		((EditText) buy.findViewById(R.id.sjh_et)).setText("13800000002");
		((TextView) buy.findViewById(R.id.q_szdq_tv)).setText("合肥市蜀山区");
		((EditText) buy.findViewById(R.id.q_xxdz_et)).setText("长江西路 2 号");
		buy.findViewById(R.id.submit_tv).performClick();
		await("payment answer", () -> "支付取消".equals(ShadowToast.getTextOfLatestToast()) && !ShadowDialog.getLatestDialog().isShowing());
		// Index 0 holds the newest record, which the wait for a new order below also relies on.
		String applyId = StandInServer.records("etcApplies").getJSONObject(0).getString("id"), orderId = StandInServer.records("orders").getJSONObject(0).getString("orderId");

		// ETC办理 -> 办理记录: the unpaid apply offers cancel and pay, with its product and price
		ETCIntroduceActivity intro = Robolectric.buildActivity(ETCIntroduceActivity.class).setup().get();
		// On ETCIntroduceActivity the left title button opens the apply list.
		intro.findViewById(R.id.title_left_tv).performClick();
		ETCApplyListActivity list = Robolectric.buildActivity(ETCApplyListActivity.class, next(intro)).setup().get();
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.plistview)).getRefreshableView();
		await("applies", () -> rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount());
		android.view.View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
		// This row writes a space before 元, unlike the payment screen's 实付：200元 below.
		assertEquals("实付：200 元", ((TextView) row.findViewById(R.id.je_tv)).getText().toString());
		// The apply was made during this test, so its time starts with today's ISO date.
		assertTrue(((TextView) row.findViewById(R.id.tiem_tv)).getText().toString().startsWith(java.time.LocalDate.now().toString()));
		// An unpaid apply shows both qxdd_tv and zf_tv, its cancel and pay buttons.
		assertTrue(row.findViewById(R.id.qxdd_tv).getVisibility() == android.view.View.VISIBLE && row.findViewById(R.id.zf_tv).getVisibility() == android.view.View.VISIBLE);
		row.findViewById(R.id.zf_tv).performClick();
		ETCApplyOrderPaymentActivity pay = Robolectric.buildActivity(ETCApplyOrderPaymentActivity.class, next(list)).setup().get();
		await("order", () -> ((TextView) pay.findViewById(R.id.spmc_tv)).getText().toString().equals("ETC 卡 + OBU"));
		assertEquals("实付：200元", ((TextView) pay.findViewById(R.id.sfje_tv)).getText().toString());
		pay.findViewById(R.id.submit_tv).performClick();
		// Paying again places a new order at index 0 instead of reusing the old one, so the test
		// waits until index 0 carries a different orderId.
		await("new order", () -> !orderId.equals(StandInServer.records("orders").getJSONObject(0).getString("orderId")));
		await("payment answer", () -> "支付取消".equals(ShadowToast.getTextOfLatestToast()) && !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(applyId, StandInServer.records("orders").getJSONObject(0).getString("bizRefId"));
		// The new order names the unpaid one in oldOrderId and still points at the same apply
		// through bizRefId.
		assertEquals(orderId, StandInServer.records("orders").getJSONObject(0).getString("oldOrderId"));
		assertEquals("ETC-OBU", StandInServer.records("orders").getJSONObject(0).getString("commoditySpecNo"));
	}

	/** Paying an apply's order of 120.50 元 (125.50 元 less a coupon of 5 元): each amount keeps its fen. */
	@Test
	public void anApplysOrderShowsItsAmountsWithTheirFen() throws Exception {
		// Amounts are in fen: 12550 - 500 + 0 freight = 12050, which should show as 125.5, 5 and
		// 120.5 元; the record is found by its id and carries the test user's token.
		com.alibaba.fastjson.JSONObject fen = com.alibaba.fastjson.JSON.parseObject("{\"tokenServer\":\"ts-demo-1\",\"id\":\"EA-fen\",\"applyno\":\"EA-fen\","
				+ "\"payOrderInfo\":{\"specName\":\"ETC 卡\",\"price\":12550,\"couponDiscountPrice\":500,\"freightPrice\":0,\"duePay\":12050}}");
		// Added to the shared records and removed in finally, so other tests never list it.
		StandInServer.records("etcApplies").add(fen);
		try {
			ETCApplyOrderPaymentActivity pay = Robolectric.buildActivity(ETCApplyOrderPaymentActivity.class, new Intent().putExtra("id", "EA-fen")).setup().get();
			await("order", () -> ((TextView) pay.findViewById(R.id.spmc_tv)).getText().toString().equals("ETC 卡"));
			// 12050 / 100 = 120.5, shown without a trailing zero.
			assertEquals("实付：120.5元", ((TextView) pay.findViewById(R.id.sfje_tv)).getText().toString());
			assertEquals("优惠价：125.5元", ((TextView) pay.findViewById(R.id.yhj_tv)).getText().toString());
			// The same amount again, on the pay button's label, without the 实付 prefix.
			assertEquals("120.5", ((TextView) pay.findViewById(R.id.pay_price_tv)).getText().toString());
		} finally {
			StandInServer.records("etcApplies").remove(fen);
		}
	}
}
