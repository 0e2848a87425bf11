package com.dranevo.env.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dranevo.env.R;
import com.dranevo.env.Wait;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.bean.MyBizCommodity;
import com.dranevo.env.bean.User;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.volley.service.RepositoryService;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Vehicle inspection: booking a normal inspection at a station (the station's work days and hours
 * come from the server) applies and orders the booking; the payment stand-ins leave it unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class InspectionJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("vlife.server", "127.0.0.1:" + StandInServer.start(0));
        StandInServer.records("inspectConfigs").add(JSON.parseObject("{\"inspectPrice\":15000,\"discountPrice\":2000,"
                + "\"workDays\":[{\"date\":\"2024-06-03\",\"wookHours\":[{\"id\":\"wh1\",\"timeDesc\":\"08:00-10:00\"},{\"id\":\"wh2\",\"timeDesc\":\"10:00-12:00\"}]}]}"));
    }

    @AfterClass
    public static void down() {
        StandInServer.stop();
    }

    @Before
    public void loggedIn() {
        HttpClientConfig.setRelease();
        HttpClientConfig.SERVER_URL = "http://" + HttpClientConfig.SERVER_IP + "/vlife-api/services/";
        RepositoryService.init();
        MyApplication.user = JSON.parseObject(StandInServer.records("users").getJSONObject(0).toJSONString(), User.class);
    }

    @Test
    public void bookingAppliesAtTheStationAndOrdersItButStaysUnpaid() {
        AppointmentActivity book = appointment();
        ((EditText) book.findViewById(R.id.lxr_et)).setText("张三");
        ((EditText) book.findViewById(R.id.sjhm_et)).setText("13800000001");
        book.findViewById(R.id.submit_tv).performClick();
        waitFor(() -> !StandInServer.records("orders").isEmpty());

        JSONObject apply = StandInServer.records("inspectApplies").getJSONObject(0);
        assertEquals("S1", apply.getString("stationId"));
        assertEquals("皖A12345", apply.getString("cardvehplate"));
        assertEquals("2024-06-03", apply.getString("bookDateStr"));
        assertEquals("wh1", apply.getString("bookId"));
        JSONObject order = StandInServer.records("orders").getJSONObject(0);
        assertEquals("VEHICLE_BOOK", order.getString("bizType"));
        assertEquals(apply.getString("applyId"), order.getString("bizRefId"));
        // the Alipay stand-in answers cancelled: no payment result screen, the form stays open
        waitFor(() -> book.findViewById(R.id.submit_tv).isEnabled());
        assertFalse(book.isFinishing());
        assertNull(shadowOf(book).getNextStartedActivity());
    }

    @Test
    public void bookingNeedsAContactName() {
        AppointmentActivity book = appointment();
        ((EditText) book.findViewById(R.id.lxr_et)).setText("");
        book.findViewById(R.id.submit_tv).performClick();
        assertEquals("请填写联系人姓名", ShadowToast.getTextOfLatestToast());
        assertTrue(book.findViewById(R.id.submit_tv).isEnabled());
    }

    /** The booking screen as the station list starts it, once the station's first day and hour are shown. */
    private static AppointmentActivity appointment() {
        MyBizCommodity station = new MyBizCommodity();
        station.stationId = "S1";
        station.price = 15000;
        AppointmentActivity book = Robolectric.buildActivity(AppointmentActivity.class,
                new Intent().putExtra("cph", "皖A12345").putExtra("MyBizCommodity", station)).setup().get();
        TextView hour = book.findViewById(R.id.yysjd_tv);
        waitFor(() -> "08:00-10:00".equals(hour.getText().toString()));
        assertEquals("2024-06-03", ((TextView) book.findViewById(R.id.yysj_tv)).getText().toString());
        return book;
    }

    static void waitFor(BooleanSupplier done) {
        Wait.waitFor("the condition", done);
    }
}
