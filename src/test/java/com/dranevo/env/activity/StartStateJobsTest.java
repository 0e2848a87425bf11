/*
 * Checks forms whose result rests on what their screen loaded at start. Each test builds a screen
 * on the logged-in setup of LoggedInJobs and waits through FactJobsTest.waitFor for the start
 * loads to land. Only then does it act, so the action works on loaded state. pick hands a station
 * back as an activity result and waits until the field shows it.
 */
package com.dranevo.env.activity;

import static com.dranevo.env.activity.FactJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dranevo.env.LoggedInJobs;
import com.dranevo.env.R;
import com.dranevo.env.bean.User;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.invoiceprint.IPrintMainActivity;
import com.dranevo.env.volley.service.RepositoryService;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.ralravel.activity.ChanneDetailsActivity;
import com.ralravel.config.ZingHttpClientConfig;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.StandInServer;

/**
 * Forms that rest on the state their screen starts in: the monthly invoice print, swapping the
 * stations of the rate calculation, and a channel's 发送 after the typed text is cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class StartStateJobsTest extends LoggedInJobs {

    @Test
    public void monthlyInvoicePrintQueriesTheMonth() {
        // Inserted at index 0, ahead of any etcCars records already held, with a printableInvoices
        // record for the same token and plate added next.
        StandInServer.records("etcCars").add(0, JSON.parseObject("{\"tokenServer\":\"ts-demo-1\",\"cardvehplate\":\"皖A12345\",\"invoiceType\":1,\"invoiceTypeDesc\":\"按月打印\"}"));
        StandInServer.records("printableInvoices").add(JSON.parseObject("{\"tokenServer\":\"ts-demo-1\",\"cardvehplate\":\"皖A12345\",\"printMode\":1}"));
        IPrintMainActivity print = Robolectric.buildActivity(IPrintMainActivity.class).setup().get();
        // Submitting before the card's type is shown would act on the screen's initial type, so
        // this wait keeps the order load, then submit.
        waitFor(() -> "按月打印".contentEquals(((TextView) print.findViewById(R.id.printTypeTv)).getText()));
        print.findViewById(R.id.submitTv).performClick();
        // isShown also needs every parent to be visible, so the section must really be on screen.
        waitFor(() -> print.findViewById(R.id.dyxxLy).isShown());
        assertEquals("请选择打印月份", ((TextView) print.findViewById(R.id.dyDateLabel)).getText().toString());
    }

    @Test
    public void swapExchangesTheStationsOfTheRateCalculation() {
        RateCalculationActivity rate = Robolectric.buildActivity(RateCalculationActivity.class).setup().get();
        TextView start = rate.findViewById(R.id.spTv), end = rate.findViewById(R.id.epTv);
        // both tabs (客车, 货车) start from the station nearest the user, whose answer would overwrite a start picked before it
        waitFor(() -> rate.fList.stream().allMatch(f -> f.getView() != null && ((TextView) f.getView().findViewById(R.id.spTv)).length() > 0));
        pick(rate, start, "{\"stationid\":11,\"name\":\"合肥西\"}");
        pick(rate, end, "{\"stationid\":12,\"name\":\"六安东\"}");
        // Both stations are picked before the swap, so each field holds a known name to trade.
        rate.findViewById(R.id.exchangeCb).performClick();
        assertEquals("六安东", start.getText().toString());
        assertEquals("合肥西", end.getText().toString());
    }

    @Test
    public void clearingTheTextLeavesNothingToSendInAChannel() {
        // as the app's start sets the community server and the image pipeline
        ZingHttpClientConfig.SERVER_URL = "http://" + HttpClientConfig.SERVER_IP + "/vlife-zing/services/";
        // Fresco is initialized before setup() because the channel screen is built straight after
        // it.
        Fresco.initialize(RuntimeEnvironment.getApplication());
        ChanneDetailsActivity details = Robolectric.buildActivity(ChanneDetailsActivity.class,
                new Intent().putExtra("channelid", "c1")).setup().get();
        EditText text = details.findViewById(R.id.post_et);
        TextView send = details.findViewById(R.id.tv_send);
        text.setText("前方施工");
        // There is no wait between setText and the checks, so the send button's state must follow
        // the text as it changes.
        assertTrue(send.isEnabled());
        text.setText("");
        assertFalse(send.isEnabled());
    }

    /** Picks a station as SearchFacilitiesActivity hands it back. */
    private static void pick(Activity a, TextView field, String facilities) {
        field.performClick();
        // The click must have started an activity for result. receiveResult routes the answer
        // back, by the intent that activity was started with, to its request.
        ShadowActivity.IntentForResult search = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra("facilities", facilities));
        // The wait ends once the field shows the name from the facilities JSON, for example 合肥西
        // for stationid 11.
        waitFor(() -> field.getText().toString().equals(JSON.parseObject(facilities).getString("name")));
    }
}
