package com.dranevo.env.activity;

import static com.dranevo.env.activity.FactJobsTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dranevo.env.LoggedInJobs;
import com.dranevo.env.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.StandInServer;

/** ETC 账单: a month's totals come from its bills, each tab lists its kind of bills, a month without bills is all 0. */
@RunWith(RobolectricTestRunner.class)
public class BillJobsTest extends LoggedInJobs {

    @Test
    public void monthTotalsAndTabsFollowTheMonthsBills() {
        String month = new SimpleDateFormat("yyyy-MM").format(new Date()), bill = "{\"account_id\":\"1\",\"plateCode\":\"皖A12345\",\"month\":\"" + month + "\",";
        StandInServer.records("monthBills").add(JSON.parseObject(bill + "\"type\":3,\"money\":\"100.00\"}"));
        StandInServer.records("monthBills").add(JSON.parseObject(bill + "\"type\":1,\"money\":\"35.50\",\"instationname\":\"合肥南\",\"stationname\":\"黄山\"}"));
        BillingActivity bills = Robolectric.buildActivity(BillingActivity.class, new Intent().putExtra("plateCode", "皖A12345")).setup().get();
        TextView recharge = bills.findViewById(R.id.rechargeMoney_tv), consume = bills.findViewById(R.id.consumeMoney_tv);
        waitFor(() -> "100.00元".contentEquals(recharge.getText()));
        assertEquals("35.50元", consume.getText().toString());

        ((ViewGroup) bills.findViewById(R.id.rg_nav_content)).getChildAt(1).performClick();
        ListView rows = ((PullToRefreshListView) bills.getVisibleFragment().getView().findViewById(R.id.plistview)).getRefreshableView();
        waitFor(() -> rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 1);
        assertEquals("充值记录", ((TextView) rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.type_tv)).getText().toString());

        bills.findViewById(R.id.pre_iv).performClick();
        waitFor(() -> "0元".contentEquals(recharge.getText()));
        assertEquals("0元", consume.getText().toString());
    }
}
