/*
 * Drives the user's ETC card screens under Robolectric against StandInServer, with the login set
 * up by LoggedInJobs. Each test builds a screen, waits for the server's answer to show on it, acts
 * through its views, and then checks the screen, the next started intent or the server's records.
 * The static helpers chain screens. open settles the current activity until it starts another,
 * checks that activity's class and builds it from the started intent, so a flow of several screens
 * reads as nested open calls. smsCode counts the "sms" records before asking, so the code it types
 * comes from the new request. Tests that change shared records, such as reviewState or an added
 * second card, put them back afterwards so the other tests see the seed data.
 */
package com.dranevo.env.activity;

import static com.dranevo.env.activity.FactJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dranevo.env.LoggedInJobs;
import com.dranevo.env.R;
import com.dranevo.env.Wait;
import com.dranevo.env.fillcard.FillCardActivity;
import com.dranevo.env.fillcard.FillCardCheckActivity;
import com.dranevo.env.inspection.InspectionAgreementActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The user's ETC card from 我的ETC (安徽交通卡): its state, loss and reissue, micro-pay, account change, bills of several cards. */
@RunWith(RobolectricTestRunner.class)
public class EtcCardJobsTest extends LoggedInJobs {

    /**
     * Casts the view to TextView, so it also reads EditText and button ids, since those subclass
     * TextView; an id that names another kind of view fails with a ClassCastException.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly with no key events, so TextWatchers on the field still fire but no
     * input method is involved.
     */
    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Asks for the SMS code with the given button and types the code sent. */
    static void smsCode(Activity a, int button, int field) {
        // The count is taken before the click so that a code left over from an earlier request
        // cannot end the wait; for example, with 2 records before, the wait ends once a third
        // record appears.
        int sent = StandInServer.records("sms").size();
        a.findViewById(button).performClick();
        waitFor(() -> StandInServer.records("sms").size() > sent);
        // Takes the record at index 0 as the code just sent, the position these tests rely on for
        // the newest record.
        type(a, field, StandInServer.records("sms").getJSONObject(0).getString("smscode"));
    }

    static <T extends Activity> T open(Activity from, Class<T> screen) {
        // Wait.settle lets the pending server answers and timers of from run until it starts an
        // activity, and returns that intent; the assert then compares class names, so a wrong
        // screen fails here with both names.
        Intent next = Wait.settle(from, null);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building from the started intent hands the new screen the extras set by the screen that
        // opened it.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void cardStateShowsTheCardAndItsBalance() {
        MyetcNewActivity etc = Robolectric.buildActivity(MyetcNewActivity.class).setup().get();
        // The plate arrives with the server's answer, so the balance is checked only once the
        // plate text has changed from its initial value.
        waitFor(() -> text(etc, R.id.cph_tv).equals("蓝皖A12345"));
        assertEquals("100.0", text(etc, R.id.ye_tv));
        etc.findViewById(R.id.ccMsg_ly).performClick();
        // Two hops: the click opens CarStateListActivity, and settling that list is enough for it
        // to start BlackStateActivity, with no click on the list.
        BlackStateActivity state = open(open(etc, CarStateListActivity.class), BlackStateActivity.class);
        waitFor(() -> text(state, R.id.ye_tv).equals("100.0"));
        assertEquals("34011601220100001234", text(state, R.id.kh_tv));
    }

    @Test
    public void theInspectionEntryOfTheCardScreenOpensTheInspection() {
        MyetcNewActivity etc = Robolectric.buildActivity(MyetcNewActivity.class).setup().get();
        etc.findViewById(R.id.menu_clnj_tv).performClick();
        // Passes as soon as InspectionAgreementActivity is started; the built screen itself is not
        // examined.
        open(etc, InspectionAgreementActivity.class);
    }

    @Test
    public void aLostCardIsReportedThenReissuedByMail() {
        FillCardActivity fill = Robolectric.buildActivity(FillCardActivity.class).setup().get();
        // The submit button's text tells which step the form is on: the loss report first, then
        // the reissue request once the check screen has returned.
        waitFor(() -> text(fill, R.id.submitTv).equals("申请挂失"));
        smsCode(fill, R.id.getVcodeTv, R.id.yzm_et);
        type(fill, R.id.gsyy_et, "丢失");
        type(fill, R.id.sfz_et, "340104199001011234");
        ((CheckBox) fill.findViewById(R.id.checkCb)).setChecked(true);
        fill.findViewById(R.id.submitTv).performClick();
        // Confirms the dialog the submit shows; after its yes button the form goes on to
        // FillCardCheckActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.but_yes).performClick();
        FillCardCheckActivity check = open(fill, FillCardCheckActivity.class);
        assertEquals("丢失", text(check, R.id.gsyy_tv));
        check.findViewById(R.id.submitTv).performClick();
        // The check screen is built apart from the form, so its result is handed to the form by
        // hand, as RESULT_OK with the check's own intent as the request.
        shadowOf(fill).receiveResult(check.getIntent(), Activity.RESULT_OK, shadowOf(check).getResultIntent());

        // The form moving on to the reissue step shows it took the returned result and the server
        // accepted the loss report.
        waitFor(() -> text(fill, R.id.submitTv).equals("补卡申请"));
        type(fill, R.id.sjr_et, "张三");
        type(fill, R.id.lxdh_et, "13912345678");
        ((TextView) fill.findViewById(R.id.szdq_tv)).setText("合肥市");
        type(fill, R.id.yjdz_et, "长江西路 1 号");
        smsCode(fill, R.id.getVcodeTv, R.id.yzm_et);
        fill.findViewById(R.id.submitTv).performClick();
        // The reissue submit ends in WebViewActivity rather than on the form, so the started
        // intent is settled out and checked.
        Intent order = Wait.settle(fill, null);
        assertEquals(WebViewActivity.class.getName(), order.getComponent().getClassName());
        // the payment page is on the service fee's order; the check shows the phone typed as contact phone, the card keeps its own
        assertEquals(StandInServer.records("orders").getJSONObject(0).getString("orderId"), order.getStringExtra("refId"));
        // A newly built form loads the stored request from the server; the address shown is the
        // area and the street joined, 合肥市 + 长江西路 1 号.
        FillCardActivity again = Robolectric.buildActivity(FillCardActivity.class).setup().get();
        waitFor(() -> text(again, R.id.submitTv).equals("支付服务费：20.0元"));
        assertEquals("合肥市长江西路 1 号", text(again, R.id.sjdz_tv));
        assertEquals("13912345678", text(again, R.id.lxdh_tv));
        assertEquals("13800000001", text(again, R.id.sjh_tv));
    }

    /** A lost card's reissue by mail is not asked for while the agreement shown is not agreed to. */
    @Test
    public void aReissueNeedsTheAgreement() {
        // The seeded reissue record is changed in place so the form opens at the reissue step; the
        // old reviewState is kept and written back in finally.
        JSONObject reissue = StandInServer.records("cardReissues").getJSONObject(0);
        int state = reissue.getIntValue("reviewState");
        reissue.put("reviewState", 1);
        try {
            FillCardActivity fill = Robolectric.buildActivity(FillCardActivity.class).setup().get();
            waitFor(() -> text(fill, R.id.submitTv).equals("补卡申请"));
            type(fill, R.id.sjr_et, "张三");
            type(fill, R.id.lxdh_et, "13912345678");
            ((TextView) fill.findViewById(R.id.szdq_tv)).setText("合肥市");
            type(fill, R.id.yjdz_et, "长江西路 1 号");
            smsCode(fill, R.id.getVcodeTv, R.id.yzm_et);
            // The agreement box is left unticked here, unlike in the loss report, so this submit
            // is the one to be refused.
            fill.findViewById(R.id.submitTv).performClick();
            Wait.answered();
            assertEquals("同意协议才可使用本功能！请认真阅读本服务协议内容！", ShadowToast.getTextOfLatestToast());
            // reviewState still at 1 shows the refused submit did not update the server record.
            assertEquals(1, reissue.getIntValue("reviewState"));
        } finally {
            reissue.put("reviewState", state);
        }
    }

    @Test
    public void microPayIsOpenedWithAPasswordThenClosed() {
        EtcXezfActivity pay = Robolectric.buildActivity(EtcXezfActivity.class).setup().get();
        // The toggle is clicked only after the server's state is shown, so the flow starts from
        // the state the server holds.
        waitFor(() -> text(pay, R.id.state_tv).equals("未开通"));
        pay.findViewById(R.id.stateIv).performClick();
        // Opening goes through the agreement and then the password screen; closing, below, goes
        // straight to the password screen for an SMS code.
        EtcAgreementActivity agreement = open(pay, EtcAgreementActivity.class);
        agreement.findViewById(R.id.submitTv).performClick();
        EtcXezfPwdActivity password = open(agreement, EtcXezfPwdActivity.class);
        type(password, R.id.newPwdEt, "123456");
        smsCode(password, R.id.getVcodeTv, R.id.vCodeEt);
        password.findViewById(R.id.submitTv).performClick();
        // The state is read on pay, the first screen, so that screen must show the server's new
        // state without being rebuilt.
        waitFor(() -> text(pay, R.id.state_tv).equals("已开通"));

        pay.findViewById(R.id.stateIv).performClick();
        EtcXezfPwdActivity close = open(pay, EtcXezfPwdActivity.class);
        smsCode(close, R.id.getVcodeTv, R.id.vCodeEt);
        close.findViewById(R.id.submitTv).performClick();
        waitFor(() -> text(pay, R.id.state_tv).equals("未开通"));
    }

    @Test
    public void accountChangeIsSubmitted() {
        EtcCardMsgUpdateActivity change = Robolectric.buildActivity(EtcCardMsgUpdateActivity.class).setup().get();
        // endsWith accepts whatever text is shown before the holder's name.
        waitFor(() -> text(change, R.id.nameTv).endsWith("张三"));
        type(change, R.id.emaiEt, "zhangsan@example.com");
        ((CheckBox) change.findViewById(R.id.bkxyCb)).setChecked(true);
        change.findViewById(R.id.submitTv).performClick();
        // The screen closing marks the answered submit; the toast and the stored email are checked
        // only after that.
        waitFor(change::isFinishing);
        assertEquals("修改申请已提交！", ShadowToast.getTextOfLatestToast());
        // Reads the email from the first etcCars record, the seed card the form edits.
        assertEquals("zhangsan@example.com", StandInServer.records("etcCars").getJSONObject(0).getString("emailAddr"));
    }

    @Test
    public void billsOfOneOfSeveralCards() {
        // a second card of the user, taken away again for the other tests
        JSONObject card = JSON.parseObject("{\"tokenServer\":\"ts-demo-1\",\"cardvehplate\":\"蓝皖B54321\",\"ecarno\":\"34011601220100005678\"}");
        // The cars entry pairs the same plate and card number as the etcCars entry, so both lists
        // know the second card.
        JSONObject car = JSON.parseObject("{\"tokenServer\":\"ts-demo-1\",\"plateCode\":\"蓝皖B54321\",\"cardno\":\"34011601220100005678\"}");
        StandInServer.records("etcCars").add(card);
        StandInServer.records("cars").add(car);
        MyetcNewActivity etc = Robolectric.buildActivity(MyetcNewActivity.class).setup().get();
        etc.findViewById(R.id.menu_zdcx_tv).performClick();
        CarBillListActivity cars = open(etc, CarBillListActivity.class);
        ListView rows = ((PullToRefreshListView) cars.findViewById(R.id.plistview)).getRefreshableView();
        // Waits for two data rows beyond the headers and footers: the seed card and the added one.
        waitFor(() -> rows.getAdapter().getCount() == rows.getHeaderViewsCount() + 2 + rows.getFooterViewsCount());
        // The position is the second data row, the added card; settling the list then yields the
        // bill screen's intent carrying that card's plate.
        rows.performItemClick(null, rows.getHeaderViewsCount() + 1, 0);
        assertEquals("蓝皖B54321", Wait.settle(cars, null).getStringExtra("plateCode"));
        // Removes the very JSONObjects added above, matched by equality, so the seed lists are as
        // before.
        StandInServer.records("etcCars").remove(card);
        StandInServer.records("cars").remove(car);
    }
}
