/*
 * Drives the invoice printing screens under Robolectric: querying a card on the main screen,
 * applying on the edit screen, listing under 我的申请, viewing, editing and deleting. Each test taps
 * the views and then polls with waitFor until the requests' effects show up in StandInServer's
 * invoiceApplies and orders lists or on screen. The newest application and order are read at index
 * 0. Records are tied to the logged-in user through its token server, and some tests clear
 * invoiceApplies first so that the list holds exactly what they put in.
 */
package com.dranevo.env.invoiceprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dranevo.env.LoggedInJobs;
import com.dranevo.env.R;
import com.dranevo.env.Wait;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.bean.User;
import com.dranevo.env.configs.HttpClientConfig;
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

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Invoice printing (module InvoicePrint): a batch print of the seed user's car (what it can print is
 * in the seed) is applied for, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoicePrintJobsTest extends LoggedInJobs {

    @Test
    public void aBatchPrintIsAppliedForInBatchMode() {
        // The seeded application is stamped with the logged-in user's token server so that the
        // server counts it as this user's.
        String ts = MyApplication.getTokenServer();
        // the user's details from an earlier application, with its uploaded ID photos
        StandInServer.records("invoiceApplies").add(JSON.parseObject("{\"tokenServer\":\"" + ts + "\",\"recipients\":\"张三\",\"mobile\":\"13800000001\",\"area\":\"安徽省合肥市\",\"idcardpic1Path\":\"id/1.jpg\",\"idcardpic2Path\":\"id/2.jpg\"}"));
        // Counted after the seed, so the wait below ends only when the submitted application adds
        // a record.
        int before = StandInServer.records("invoiceApplies").size();

        IPrintMainActivity main = Robolectric.buildActivity(IPrintMainActivity.class).setup().get();
        TextView plate = main.findViewById(R.id.cphTv);
        // the seed card and what it can print
        waitFor(() -> plate.getText().toString().equals("蓝皖A12345"));
        // fppRb selects the batch query, and dyxxLy becomes visible once the query's results have
        // come back.
        main.findViewById(R.id.fppRb).performClick();
        main.findViewById(R.id.submitTv).performClick();
        waitFor(() -> main.findViewById(R.id.dyxxLy).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.printTv).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(IPrintEditActivity.class.getName(), next.getComponent().getClassName());

        IPrintEditActivity edit = Robolectric.buildActivity(IPrintEditActivity.class, next).setup().get();
        EditText recipient = edit.findViewById(R.id.sjrEt);
        // The recipient is prefilled from the earlier application, and the wait ensures it has
        // loaded before the address is typed.
        waitFor(() -> recipient.getText().length() > 0);
        assertEquals("安徽省高速公路联网收费中心", ((TextView) edit.findViewById(R.id.skfmcTv)).getText().toString());
        assertEquals("张三", ((TextView) edit.findViewById(R.id.yhmcTv)).getText().toString());
        ((EditText) edit.findViewById(R.id.yjdzEt)).setText("合肥市蜀山区长江西路 1 号");
        edit.findViewById(R.id.submitTv).performClick();
        waitFor(() -> StandInServer.records("invoiceApplies").size() > before);
        JSONObject apply = StandInServer.records("invoiceApplies").getJSONObject(0);
        assertEquals("蓝皖A12345", apply.getString("cardvehplate"));
        // The server record stores the batch print mode as 2.
        assertEquals("2", apply.getString("printMode"));
        // the payment page is on the application's order
        assertEquals(StandInServer.records("orders").getJSONObject(0).getString("orderId"), Wait.settle(edit, null).getStringExtra("refId"));

        // 我的申请 lists it as a consumption invoice; from its detail it is edited and saved again
        IPrintMyApplyActivity mine = Robolectric.buildActivity(IPrintMyApplyActivity.class).setup().get();
        ListView rows = ((PullToRefreshListView) mine.findViewById(R.id.plistview)).getRefreshableView();
        waitFor(() -> rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        assertEquals("类型：消费发票", ((TextView) row.findViewById(R.id.lxTv)).getText().toString());
        // The total is shown as ¥ with two decimals.
        assertEquals("开票总金额：¥120.00", ((TextView) row.findViewById(R.id.kpzjeTv)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.sqsjTv)).getText().toString().startsWith("申请时间：" + java.time.LocalDate.now()));
        // the new application waits for its fee: the row offers to pay
        assertEquals(View.VISIBLE, row.findViewById(R.id.zfztIv).getVisibility());
        assertEquals("业务内容：ETC 通行费", ((TextView) row.findViewById(R.id.ywnrTv)).getText().toString());
        row.findViewById(R.id.item).performClick();
        IPrintViewActivity view = Robolectric.buildActivity(IPrintViewActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        waitFor(() -> ((TextView) view.findViewById(R.id.lxTv)).getText().toString().equals("消费发票"));
        // The label and the application number are separated by three spaces.
        assertEquals("受理件编号   " + apply.getString("applyNo"), ((TextView) view.findViewById(R.id.sljbhTv)).getText().toString());
        assertEquals("支付服务费：¥10.00", ((TextView) view.findViewById(R.id.submitTv)).getText().toString());
        assertEquals("本月", ((TextView) view.findViewById(R.id.czrqTv)).getText().toString());
        // The title's left button opens the edit screen again for this application.
        view.findViewById(R.id.title_left_tv).performClick();
        IPrintEditActivity again = Robolectric.buildActivity(IPrintEditActivity.class, shadowOf(view).getNextStartedActivity()).setup().get();
        EditText address = again.findViewById(R.id.yjdzEt);
        waitFor(() -> address.getText().length() > 0);
        address.setText("合肥市包河区 2 号");
        again.findViewById(R.id.submitTv).performClick();
        // The saved address appears on the same record at index 0, so the edit updates that
        // application instead of adding a new one.
        waitFor(() -> "合肥市包河区 2 号".equals(StandInServer.records("invoiceApplies").getJSONObject(0).getString("mailingaddress")));
        // saved, it opens the application's payment page again
        Wait.settle(again, null);
        // the edit sends the dates blank: the application keeps the ones it was made with
        assertEquals(java.time.LocalDate.now().toString(), StandInServer.records("invoiceApplies").getJSONObject(0).getString("printStartDate"));
    }

    @Test
    public void twoApplicationsDeletedOneAfterTheOtherBothLeaveTheList() {
        String ts = MyApplication.getTokenServer();
        // Cleared so that the list holds exactly these two records, both stamped with the user's
        // token server.
        StandInServer.records("invoiceApplies").clear();
        for (String id : new String[]{"a1", "a2"})
            StandInServer.records("invoiceApplies").add(JSON.parseObject("{\"tokenServer\":\"" + ts + "\",\"applyId\":\"" + id + "\",\"reviewState\":0}"));
        IPrintMyApplyActivity mine = Robolectric.buildActivity(IPrintMyApplyActivity.class).setup().get();
        ListView rows = ((PullToRefreshListView) mine.findViewById(R.id.plistview)).getRefreshableView();
        // Header and footer views are counted by the adapter, so an empty list still has this many
        // entries.
        int extra = rows.getHeaderViewsCount() + rows.getFooterViewsCount();
        waitFor(() -> rows.getAdapter().getCount() == extra + 2);
        // Both rows are inflated before any delete, so the second tap acts on a row taken from the
        // list as it was before.
        View first = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows), second = rows.getAdapter().getView(rows.getHeaderViewsCount() + 1, null, rows);
        // the first delete is confirmed; before its answer the user taps beside the dialog and deletes the second
        first.findViewById(R.id.item).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
        // Cancelling the latest dialog stands for the tap beside it while the first delete is
        // still unanswered.
        ShadowDialog.getLatestDialog().cancel();
        second.findViewById(R.id.item).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
        // The server list empties only if both deletes have reached it.
        waitFor(() -> StandInServer.records("invoiceApplies").isEmpty());
        Wait.answered();
        // After every answer has arrived, the list is back to its header and footer views alone.
        assertEquals(extra, rows.getAdapter().getCount());
    }

    @Test
    public void aFirstApplicationShowsItsKindAndFee() {
        StandInServer.records("invoiceApplies").clear();
        // ownerType 1, printMode 0 and operation add open a first application, with the card's
        // summary passed in as json.
        Intent add = new Intent().putExtra("ownerType", 1).putExtra("printMode", 0).putExtra("operation", "add")
                .putExtra("json", "{\"cardvehplate\":\"皖A12345\",\"invoicePriceDesc\":\"¥50.00\",\"totalInvoicePrice\":5000,\"totalInvoiceCnt\":1}");
        IPrintEditActivity edit = Robolectric.buildActivity(IPrintEditActivity.class, add).setup().get();
        TextView pay = edit.findViewById(R.id.submitTv);
        // The fee text is filled in asynchronously, so the wait on it also marks the screen as
        // loaded.
        waitFor(() -> pay.getText().toString().equals("支付服务费：¥10.00"));
        // These ownerType and printMode values turn the screen into a recharge invoice, with a
        // recharge-date label.
        assertEquals("充值发票", ((TextView) edit.findViewById(R.id.title_text)).getText().toString());
        assertEquals("充值日期", ((TextView) edit.findViewById(R.id.xfrqLabelTv)).getText().toString());
    }

    @Test
    public void aMonthlyPrintAfterABatchQueryIsAppliedForByMonth() {
        IPrintMainActivity main = Robolectric.buildActivity(IPrintMainActivity.class).setup().get();
        TextView plate = main.findViewById(R.id.cphTv);
        waitFor(() -> plate.getText().toString().equals("蓝皖A12345"));
        main.findViewById(R.id.fppRb).performClick();
        main.findViewById(R.id.submitTv).performClick();
        waitFor(() -> main.findViewById(R.id.dyxxLy).getVisibility() == View.VISIBLE);
        // The batch query's answers are let in before the mode is switched, so a late batch answer
        // can't overwrite the monthly query.
        Wait.answered();
        // the user turns back to monthly printing and asks again
        main.findViewById(R.id.aypRb).performClick();
        main.findViewById(R.id.submitTv).performClick();
        Wait.answered();
        main.findViewById(R.id.printTv).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // getIntExtra falls back to 0 when the extra is absent, so a missing printMode fails this
        // check.
        assertEquals(1, next.getIntExtra("printMode", 0));
        // A monthly print starts on the first day of the current month.
        assertEquals(java.time.LocalDate.now().withDayOfMonth(1).toString(), next.getStringExtra("printStartDate"));
    }

    static void waitFor(BooleanSupplier done) {
        Wait.waitFor("the condition", done);
    }
}
