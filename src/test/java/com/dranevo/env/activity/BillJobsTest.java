package com.dranevo.env.activity;

import static com.dranevo.env.activity.FactJobsTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dranevo.env.LoggedInJobs;
import com.dranevo.env.Wait;
import com.dranevo.env.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ETC 账单 from 我的ETC: a month's totals come from the seed card's bills, each tab lists its kind of bills, a month without bills is all 0. */
@RunWith(RobolectricTestRunner.class)
public class BillJobsTest extends LoggedInJobs {

    @Test
    public void monthTotalsAndTabsFollowTheSeedCardsBills() {
        MyetcNewActivity etc = Robolectric.buildActivity(MyetcNewActivity.class).setup().get();
        etc.findViewById(R.id.menu_zdcx_tv).performClick();
        BillingActivity bills = EtcCardJobsTest.open(etc, BillingActivity.class);
        assertEquals("蓝皖A12345", bills.getIntent().getStringExtra("plateCode"));
        TextView recharge = bills.findViewById(R.id.rechargeMoney_tv), consume = bills.findViewById(R.id.consumeMoney_tv);
        waitFor(() -> "200.00元".contentEquals(recharge.getText()));
        assertEquals("120.00元", consume.getText().toString());
        assertEquals("共有4条记录", ((TextView) bills.findViewById(R.id.unread_tv)).getText().toString());
        Wait.answered();

        ((ViewGroup) bills.findViewById(R.id.rg_nav_content)).getChildAt(1).performClick();
        ListView rows = ((PullToRefreshListView) bills.getVisibleFragment().getView().findViewById(R.id.plistview)).getRefreshableView();
        waitFor(() -> rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 1);
        View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        assertEquals("充值记录", ((TextView) row.findViewById(R.id.type_tv)).getText().toString());
        assertEquals("+200.00", ((TextView) row.findViewById(R.id.money_tv)).getText().toString());

        // each change asks for its month's totals and list again; the answers of one are handled before the next, as they may come back out of order
        Wait.answered();
        bills.findViewById(R.id.pre_iv).performClick();
        Wait.answered();
        assertEquals("100.00元", recharge.getText().toString());
        assertEquals("40.00元", consume.getText().toString());
        bills.findViewById(R.id.pre_iv).performClick();
        Wait.answered();
        assertEquals("0元", recharge.getText().toString());
        assertEquals("0元", consume.getText().toString());
        assertEquals(0, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
    }

    /** A tab of the screen rebuilt by the system (as after a rotation) still lists its kind of bills. */
    @Test
    public void aTabOfTheRecreatedScreenListsItsKindOfBills() {
        org.robolectric.android.controller.ActivityController<BillingActivity> screen = Robolectric.buildActivity(BillingActivity.class,
                new android.content.Intent().putExtra("plateCode", "蓝皖A12345")).setup();
        Wait.answered();
        screen.recreate();
        BillingActivity bills = screen.get();
        Wait.answered();
        ((ViewGroup) bills.findViewById(R.id.rg_nav_content)).getChildAt(1).performClick();
        ListView rows = ((PullToRefreshListView) bills.getVisibleFragment().getView().findViewById(R.id.plistview)).getRefreshableView();
        waitFor(() -> rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 1);
        View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        assertEquals("充值记录", ((TextView) row.findViewById(R.id.type_tv)).getText().toString());
        Wait.answered();
    }
}
