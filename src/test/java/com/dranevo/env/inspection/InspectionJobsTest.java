/*
 * Drives the vehicle inspection screens under Robolectric and checks what reaches the server
 * records and the screen. Each test builds an activity, taps or fills its views, then polls with
 * waitFor until the asynchronous answers land in StandInServer's named record lists or in the
 * views, and only then asserts. The record lists are static and shared by every test in the class,
 * so the newest application or order is read at index 0, and several tests take their own records
 * out again in a finally block. appointment() hands the booking tests a form that already shows
 * its first day, hour and coupons.
 */
package com.dranevo.env.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dranevo.env.LoggedInJobs;
import com.dranevo.env.R;
import com.dranevo.env.Wait;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.bean.ApplyCard;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.bean.MyBizCommodity;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Vehicle inspection: a car older than six years is sent to book at a station; booking a normal
 * inspection at a station on a day the user picks (the station's work days and hours come from the server) applies and
 * orders the booking, which 年检记录 lists; the payment stand-ins leave it unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class InspectionJobsTest extends LoggedInJobs {

    /** The station's hours, first among the server's configs (the stand-in offers them on the days from today). */
    @BeforeClass
    public static void workDays() {
        // Prices are in fen, so the records test later expects (15000 − 2000) / 100 = 130元. The
        // single work day offers two hours, and its first one, wh1, is the hour the booking form
        // selects by default.
        StandInServer.records("inspectConfigs").add(0, JSON.parseObject("{\"inspectPrice\":15000,\"discountPrice\":2000,"
                + "\"workDays\":[{\"wookHours\":[{\"id\":\"wh1\",\"timeDesc\":\"08:00-10:00\"},{\"id\":\"wh2\",\"timeDesc\":\"10:00-12:00\"}]}]}"));
    }

    @Test
    public void bookingAppliesAtTheStationAndOrdersItButStaysUnpaid() {
        // The form returned already shows today and the 08:00-10:00 hour.
        AppointmentActivity book = appointment();
        // the user picks tomorrow: drags the day wheel up by a row (2.8 times its smallest text, a 16th of its height), then 确定
        book.findViewById(R.id.yysj_tv).performClick();
        Dialog days = ShadowDialog.getLatestDialog();
        View wheel = days.findViewById(R.id.pickerscrlllview);
        // Before layout the wheel's height is 0, which would make the drag distance 0 and leave
        // the wheel on today.
        waitFor(() -> wheel.getHeight() > 0);
        // Worked example: a 480-pixel wheel gives step = 480 / 16 × 2.8 = 84 pixels, with the drag
        // starting at y = 240, the middle of the wheel.
        float step = wheel.getHeight() / 16f * 2.8f, y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // All three events share t as their down time, so the wheel reads them as a single
        // gesture: a press at the middle, a move 84 pixels up after 50 ms, and a release there
        // after 100 ms.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, y - step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, y - step, 0));
        days.findViewById(R.id.ok_tv).performClick();
        // LocalDate.toString gives the ISO yyyy-MM-dd form, which is the form the date field and
        // the server's bookDateStr are compared against.
        String tomorrow = java.time.LocalDate.now().plusDays(1).toString();
        assertEquals(tomorrow, ((TextView) book.findViewById(R.id.yysj_tv)).getText().toString());
        // Changing the day leaves the hour on the first one the station offers.
        assertEquals("08:00-10:00", ((TextView) book.findViewById(R.id.yysjd_tv)).getText().toString());
        ((EditText) book.findViewById(R.id.lxr_et)).setText("张三");
        ((EditText) book.findViewById(R.id.sjhm_et)).setText("13800000001");
        // The orders list may already hold records from earlier tests, so the wait below looks for
        // growth beyond this count, not for a list that is merely non-empty.
        int orders = StandInServer.records("orders").size();
        book.findViewById(R.id.submit_tv).performClick();
        waitFor(() -> StandInServer.records("orders").size() > orders);

        // Each field is checked against what the form showed: the station passed in by
        // appointment(), the plate, the chosen day, and the id of the chosen hour.
        JSONObject apply = StandInServer.records("inspectApplies").getJSONObject(0);
        assertEquals("is1", apply.getString("stationId"));
        assertEquals("皖A12345", apply.getString("cardvehplate"));
        assertEquals(tomorrow, apply.getString("bookDateStr"));
        assertEquals("wh1", apply.getString("bookId"));
        JSONObject order = StandInServer.records("orders").getJSONObject(0);
        assertEquals("VEHICLE_BOOK", order.getString("bizType"));
        // The order points back to the application through its bizRefId.
        assertEquals(apply.getString("applyId"), order.getString("bizRefId"));
        // the Alipay stand-in answers cancelled: no payment result screen, the form stays open
        waitFor(() -> book.findViewById(R.id.submit_tv).isEnabled() && "支付取消".equals(ShadowToast.getTextOfLatestToast()) && !ShadowDialog.getLatestDialog().isShowing());
        // The screen does not finish and starts nothing.
        assertFalse(book.isFinishing());
        assertNull(shadowOf(book).getNextStartedActivity());

        // 年检记录 lists the booking with its station and day
        InspectionAppListActivity records = Robolectric.buildActivity(InspectionAppListActivity.class).setup().get();
        ListView rows = ((PullToRefreshListView) records.findViewById(R.id.plistview)).getRefreshableView();
        // The pull-to-refresh list counts its header and footer views in the adapter, so a data
        // row exists only once the count is greater than those extras.
        waitFor(() -> rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        // A null convertView makes the adapter inflate a fresh row for the first data position.
        View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        assertEquals("合肥市机动车检测站", ((TextView) row.findViewById(R.id.name_tv)).getText().toString());
        // The day and the hour are joined by two spaces.
        assertEquals(tomorrow + "  08:00-10:00", ((TextView) row.findViewById(R.id.time_tv)).getText().toString());
        // at the price the booking screen quoted: the station's price less its discount
        assertEquals("130元", ((TextView) row.findViewById(R.id.price_tv)).getText().toString());
    }

    @Test
    public void aCarOlderThanSixYearsIsSentToBookAtAStation() {
        // Copies the first applyCardConfigs record into the static MyApplication.applyCard by
        // serializing it and parsing it back as an ApplyCard.
        MyApplication.applyCard = JSON.parseObject(StandInServer.records("applyCardConfigs").getJSONObject(0).toJSONString(), ApplyCard.class);
        // The car's registration is well over six years old, which is why the confirm screen below
        // refuses the six-year exemption.
        StandInServer.records("vehicles").add(JSON.parseObject("{\"tokenServer\":\"ts-demo-1\",\"cardvehplate\":\"蓝皖A12345\",\"vin\":\"123456\",\"registerDate\":\"2012-05-01\",\"smallCar\":true}"));
        InspectionMianActivity check = Robolectric.buildActivity(InspectionMianActivity.class).setup().get();
        TextView registered = check.findViewById(R.id.zcrq_tv);
        // The registration date is filled in only after the vehicle request answers.
        waitFor(() -> registered.getText().length() > 0);
        // the car has no application yet: no last one is shown
        waitFor(() -> check.findViewById(R.id.ycfdd_rl).getVisibility() == View.GONE);
        check.findViewById(R.id.submitTv).performClick();
        // Wait.settle returns the Intent the main screen started once its work has settled, and
        // the confirm screen is built from it.
        InspectionConfirmActivity confirm = Robolectric.buildActivity(InspectionConfirmActivity.class, Wait.settle(check, null)).setup().get();
        assertEquals("注册日期2012-05-01不符合六年免检", ((TextView) confirm.findViewById(R.id.zcrq_tv)).getText().toString());
        // its yearly inspection is due on the next anniversary of its registration, applied for within three months before
        java.time.LocalDate due = java.time.LocalDate.now().withMonth(5).withDayOfMonth(1);
        if (!due.isAfter(java.time.LocalDate.now())) due = due.plusYears(1);
        assertEquals(due.minusMonths(3) + " 至 " + due, ((TextView) confirm.findViewById(R.id.njrq_tv)).getText().toString());
        confirm.findViewById(R.id.next_tv).performClick();
        // Only the class of the started screen is checked, not its extras.
        assertEquals(IinspectionStationListActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSixYearExemptionStaysUnpaidAndIsPaidAgainFromTheRecords() {
        // The plate comes in through the cph extra, just as the booking screen receives it.
        SixExemptionMianActivity six = Robolectric.buildActivity(SixExemptionMianActivity.class, new Intent().putExtra("cph", "蓝皖B12345")).setup().get();
        // The price is filled in only after the screen's own request answers.
        waitFor(() -> "50元".equals(((TextView) six.findViewById(R.id.price_tv)).getText().toString()));
        ((EditText) six.findViewById(R.id.lxr_et)).setText("张三");
        ((EditText) six.findViewById(R.id.sjhm_et)).setText("13800000001");
        ((TextView) six.findViewById(R.id.q_szdq_tv)).setText("合肥市蜀山区");
        ((EditText) six.findViewById(R.id.q_xxdz_et)).setText("长江西路 1 号");
        ((android.widget.CheckBox) six.findViewById(R.id.switch_cb)).setChecked(true);
        six.findViewById(R.id.submit_tv).performClick();
        // Waits until the newest order is the exemption's, so an older order left at index 0 by
        // another test can't satisfy the wait.
        waitFor(() -> !StandInServer.records("orders").isEmpty() && "VEHICLE_EXEMPTION".equals(StandInServer.records("orders").getJSONObject(0).getString("bizType")));
        waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()) && !ShadowDialog.getLatestDialog().isShowing());
        // Both ids are kept so that the order made when paying again can be matched against them.
        String applyId = StandInServer.records("inspectApplies").getJSONObject(0).getString("applyId"), orderId = StandInServer.records("orders").getJSONObject(0).getString("orderId");

        // 年检记录: the unpaid application, its detail, and 支付 goes on with its order
        InspectionAppListActivity records = Robolectric.buildActivity(InspectionAppListActivity.class).setup().get();
        ListView rows = ((PullToRefreshListView) records.findViewById(R.id.plistview)).getRefreshableView();
        waitFor(() -> rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        assertEquals("未支付", ((TextView) row.findViewById(R.id.zfzt_tv)).getText().toString());
        // The row's time starts with today's date, the day the application was just made.
        assertTrue(((TextView) row.findViewById(R.id.time_tv)).getText().toString().startsWith(java.time.LocalDate.now().toString()));
        row.findViewById(R.id.item_ly).performClick();
        // Tapping the row starts the detail screen, which is built from the Intent the records
        // screen recorded.
        InspectionAppDetailActivity detail = Robolectric.buildActivity(InspectionAppDetailActivity.class, shadowOf(records).getNextStartedActivity()).setup().get();
        waitFor(() -> "六年免检".equals(((TextView) detail.findViewById(R.id.njlx_tv)).getText().toString()));
        // The pay button on the same row starts the continue-payment screen, again recorded on the
        // records screen.
        row.findViewById(R.id.zf_tv).performClick();
        ContinuePaymentActivity pay = Robolectric.buildActivity(ContinuePaymentActivity.class, shadowOf(records).getNextStartedActivity()).setup().get();
        assertEquals("50元", ((TextView) pay.findViewById(R.id.s_price_tv)).getText().toString());
        pay.findViewById(R.id.submit_tv).performClick();
        // Paying again puts a new order at index 0, so the wait ends once the order id there
        // differs from the first one.
        waitFor(() -> !orderId.equals(StandInServer.records("orders").getJSONObject(0).getString("orderId")));
        waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()) && !ShadowDialog.getLatestDialog().isShowing());
        JSONObject again = StandInServer.records("orders").getJSONObject(0);
        assertEquals("VEHICLE_EXEMPTION", again.getString("bizType"));
        assertEquals(applyId, again.getString("bizRefId"));
        // The new order carries the replaced order's id as oldOrderId, while keeping the same
        // application as its bizRefId.
        assertEquals(orderId, again.getString("oldOrderId"));
    }

    @Test
    public void theRecordsShowEachApplicationOnceAfterAReturnFromTheSecondPage() throws Exception {
        // There are eleven records: the first page shows ten (asserted below), so the eleventh can
        // only arrive through the second page.
        java.util.List<Object> added = new java.util.ArrayList<>();
        for (int i = 0; i < 11; i++) {
            added.add(JSON.parseObject("{\"tokenServer\":\"ts-demo-1\",\"applyId\":\"IA" + i + "\",\"applyNo\":\"NJ" + i + "\",\"vehInspectType\":0,\"payResult\":0,\"cardvehplate\":\"皖A12345\",\"bookDate\":\"2026-05-01\",\"bookTimeDesc\":\"08:00-10:00\"}"));
        }
        // Removed again in the finally block, so the other tests in the class read the record list
        // without these eleven.
        StandInServer.records("inspectApplies").addAll(added);
        try {
            org.robolectric.android.controller.ActivityController<InspectionAppListActivity> screen = Robolectric.buildActivity(InspectionAppListActivity.class).setup();
            PullToRefreshListView pull = screen.get().findViewById(R.id.plistview);
            ListView rows = pull.getRefreshableView();
            // Data rows are the adapter count less the header and footer views.
            waitFor(() -> rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 10);
            // the user pulls up for the second page
            java.lang.reflect.Field listener = com.handmark.pulltorefresh.library.PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
            listener.setAccessible(true);
            ((com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2) listener.get(pull)).onPullUpToRefresh(pull);
            waitFor(() -> rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() > 10);
            // opens another screen and comes back
            screen.pause().stop().restart().start().resume();
            // Waits for the queued requests to be answered and then idles 500 ms, so any reload
            // that the return starts has been applied before the rows are counted.
            Wait.answered();
            Wait.idleFor(null, 500);
            java.util.Set<String> shown = new java.util.HashSet<>();
            // HashSet.add returns false for an applyId it already holds, so a row shown twice
            // fails the assertion.
            for (int i = rows.getHeaderViewsCount(); i < rows.getAdapter().getCount() - rows.getFooterViewsCount(); i++) {
                assertTrue(shown.add(((com.dranevo.env.inspection.bean.Apply) rows.getAdapter().getItem(i)).applyId));
            }
        } finally {
            StandInServer.records("inspectApplies").removeAll(added);
        }
    }

    @Test
    public void aYoungCarIsShownItsExemptionPeriod() {
        // registered two years ago less a month: its inspection mark is due in a month, applied for within three months before
        java.time.LocalDate registered = java.time.LocalDate.now().minusYears(2).plusMonths(1), due = registered.plusYears(2);
        JSONObject car = JSON.parseObject("{\"tokenServer\":\"ts-demo-1\",\"cardvehplate\":\"蓝皖C12345\",\"vin\":\"123456\",\"registerDate\":\"" + registered + "\",\"smallCar\":true}");
        // Inserted at index 0 so that it comes before the seeded cars in the vehicle list; the
        // last line of the test takes it out again.
        StandInServer.records("vehicles").add(0, car);
        InspectionMianActivity check = Robolectric.buildActivity(InspectionMianActivity.class).setup().get();
        // Waiting for this exact date confirms that the screen is showing this car and not another
        // one.
        waitFor(() -> registered.toString().equals(((TextView) check.findViewById(R.id.zcrq_tv)).getText().toString()));
        check.findViewById(R.id.submitTv).performClick();
        InspectionConfirmActivity confirm = Robolectric.buildActivity(InspectionConfirmActivity.class, Wait.settle(check, null)).setup().get();
        assertEquals(due.minusMonths(3) + " 至 " + due, ((TextView) confirm.findViewById(R.id.njrq_tv)).getText().toString());
        StandInServer.records("vehicles").remove(car);
    }

    @Test
    public void bookingNeedsAContactName() {
        AppointmentActivity book = appointment();
        ((EditText) book.findViewById(R.id.lxr_et)).setText("");
        // With an empty contact name the submit only shows the toast, and the button stays enabled
        // for another try.
        book.findViewById(R.id.submit_tv).performClick();
        assertEquals("请填写联系人姓名", ShadowToast.getTextOfLatestToast());
        assertTrue(book.findViewById(R.id.submit_tv).isEnabled());
    }

    /** The booking screen as the station list starts it, once the station's first day and hour and its coupons (asked for after the default address) are shown. */
    private static AppointmentActivity appointment() {
        // The station id and its 15000-fen price are what the list screen would pass on in the
        // MyBizCommodity extra.
        MyBizCommodity station = new MyBizCommodity();
        station.stationId = "is1";
        station.price = 15000;
        AppointmentActivity book = Robolectric.buildActivity(AppointmentActivity.class,
                new Intent().putExtra("cph", "皖A12345").putExtra("MyBizCommodity", station)).setup().get();
        TextView hour = book.findViewById(R.id.yysjd_tv);
        // The hour and the coupon text come from separate answers, and both are awaited so that no
        // request is left open when the test goes on.
        waitFor(() -> "08:00-10:00".equals(hour.getText().toString()) && "暂无可用".equals(((TextView) book.findViewById(R.id.yhq_tv)).getText().toString()));
        // Before the user picks a day, the form shows today.
        assertEquals(java.time.LocalDate.now().toString(), ((TextView) book.findViewById(R.id.yysj_tv)).getText().toString());
        return book;
    }

    @Test
    public void theHomeTileLeadsThroughTheAgreementToTheInspectionForm() {
        // A VehInspect tile with an empty refType takes homeJump to the agreement screen.
        HomePageItem item = new HomePageItem();
        item.moduleCd = "VehInspect";
        item.refType = "";
        ModuleManager.homeJump(item, RuntimeEnvironment.getApplication());
        // peekNextStartedActivity leaves the Intent in place, so getNextStartedActivity below can
        // still take it from the application.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        InspectionAgreementActivity agreement = Robolectric.buildActivity(InspectionAgreementActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        agreement.findViewById(R.id.submitTv).performClick();
        InspectionIntroduceActivity intro = Robolectric.buildActivity(InspectionIntroduceActivity.class,
                shadowOf(agreement).getNextStartedActivity()).setup().get();
        ((CheckBox) intro.findViewById(R.id.isAgreeCb)).setChecked(true);
        intro.findViewById(R.id.ljbl_tv).performClick();
        assertEquals(InspectionMianActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    /** The user leaves a paid booking's result by its back arrow before its answers come, the coupon the payment earned among them: no coupon opens over the closed screen. */
    @Test
    public void aCouponAnsweredAfterLeavingThePaymentResultOpensNothing() {
        // payResult 2 marks the application as paid, and the coupon is bound to its order through
        // the orderId O-paid.
        JSONObject paid = JSON.parseObject("{\"tokenServer\":\"ts-demo-1\",\"applyId\":\"IA-paid\",\"applyNo\":\"NJ-paid\",\"vehInspectType\":1,\"payResult\":2,\"payOrderInfo\":{\"orderId\":\"O-paid\"}}"),
                coupon = JSON.parseObject("{\"orderId\":\"O-paid\",\"id\":\"cp-paid\",\"name\":\"年检代金券\",\"money\":500}");
        StandInServer.records("inspectApplies").add(paid);
        StandInServer.records("popupCoupons").add(coupon);
        try {
            // a slow network: the requests are answered only after the user has left
            MyApplication.mQueue.stop();
            PaymentCompletedActivity result = Robolectric.buildActivity(PaymentCompletedActivity.class, new Intent().putExtra("applyId", "IA-paid")).setup().get();
            // The back arrow finishes the screen while its requests are still held.
            result.findViewById(R.id.title_back_img).performClick();
            assertTrue(result.isFinishing());
            // Starting the queue again releases the held requests, and Wait.answered lets their
            // answers arrive at the finished screen.
            MyApplication.mQueue.start();
            Wait.answered();
            // The title set on the screen is still shown, and of all the dialogs shown none is a
            // CouponDialog.
            assertEquals("支付成功", ((TextView) result.findViewById(R.id.title_text)).getText().toString());
            for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof com.dranevo.env.widget.CouponDialog);
        } finally {
            // The queue is restarted and the records removed even if an assertion fails, since the
            // queue and the record lists are shared with the tests that follow.
            MyApplication.mQueue.start();
            StandInServer.records("inspectApplies").remove(paid);
            StandInServer.records("popupCoupons").remove(coupon);
        }
    }

    /** Paying on for an order of 126 元 less a coupon of 5.50 元: the amount due keeps its fen. */
    @Test
    public void payingOnShowsTheAmountDueWithItsFen() {
        // Amounts are in fen: duePay 12050 is 120.50元, which is shown without the trailing zero.
        String json = "{\"applyId\":\"IA-fen\",\"vehInspectType\":1,\"payOrderInfo\":{\"price\":12600,\"originalPrice\":20000,\"couponDiscountPrice\":550,\"duePay\":12050}}";
        ContinuePaymentActivity pay = Robolectric.buildActivity(ContinuePaymentActivity.class, new Intent().putExtra("json", json)).setup().get();
        // The view is read through the activity's s_price_tv field, not found by id.
        assertEquals("120.5元", pay.s_price_tv.getText().toString());
    }

    /** An application's detail from 年检记录 for 125.50 元 (200.50 元 before its discount) less a coupon of 5 元: each amount keeps its fen. */
    @Test
    public void anApplicationsDetailShowsItsAmountsWithTheirFen() {
        // Worked numbers in fen: duePay 12050 → 120.5元, originalPrice 20050 → 200.5元, price 12550
        // → 125.5元, couponDiscountPrice 500 → 5元, each shown without trailing zeros.
        JSONObject fen = JSON.parseObject("{\"tokenServer\":\"ts-demo-1\",\"applyId\":\"IA-fen\",\"applyNo\":\"NJ-fen\",\"vehInspectType\":1,\"payResult\":0,"
                + "\"payOrderInfo\":{\"price\":12550,\"originalPrice\":20050,\"couponDiscountPrice\":500,\"duePay\":12050}}");
        StandInServer.records("inspectApplies").add(fen);
        try {
            InspectionAppDetailActivity detail = Robolectric.buildActivity(InspectionAppDetailActivity.class, new Intent().putExtra("applyId", "IA-fen")).setup().get();
            // vehInspectType 1 is shown as 六年免检, and this text appearing means the detail has
            // loaded.
            waitFor(() -> "六年免检".equals(((TextView) detail.findViewById(R.id.njlx_tv)).getText().toString()));
            // The amounts are found inside the activity's apply_detail_view field.
            View shown = detail.apply_detail_view;
            assertEquals("120.5元", ((TextView) shown.findViewById(R.id.price_tv)).getText().toString());
            assertEquals("原价：200.5元", ((TextView) shown.findViewById(R.id.yj_tv)).getText().toString());
            assertEquals("优惠价：125.5元", ((TextView) shown.findViewById(R.id.yhj_tv)).getText().toString());
            assertEquals("优惠券：5元", ((TextView) shown.findViewById(R.id.yhq_tv)).getText().toString());
        } finally {
            StandInServer.records("inspectApplies").remove(fen);
        }
    }

    /**
     * Every wait in this class shares the same description, so a timeout says only that the
     * condition was not met.
     */
    static void waitFor(BooleanSupplier done) {
        Wait.waitFor("the condition", done);
    }
}
