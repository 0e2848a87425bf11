/*
 * Checks two parts of HttpUtils: the form body built from a map of fields, and execute with a
 * BaseSubscriber that puts a loading layout in the place of a list view while an Observable
 * answers. The second test runs once for a success and once for an error, and waits for the answer
 * to come back from the io thread before checking that the list is back.
 */
package com.ralravel.utils.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.dranevo.env.Wait;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okio.Buffer;
import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class HttpTest {

    /** Form bodies are UTF-8 url-encoded, so Chinese text and separators in values survive. */
    @Test
    public void requestBodyIsAnEncodedForm() throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("content", "广告 & 骚扰=1");
        // A null value still yields its key, with an empty value.
        map.put("senseId", null);
        RequestBody body = HttpUtils.getRequestBody(map);
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        String form = buffer.readUtf8();

        assertEquals("application/x-www-form-urlencoded; charset=UTF-8", body.contentType().toString());
        assertTrue(form, form.contains("content=%E5%B9%BF%E5%91%8A+%26+%E9%AA%9A%E6%89%B0%3D1"));
        assertTrue(form, form.contains("senseId="));
        // Splitting on '&' gives one piece more than there are separators: one separator means
        // exactly two fields, so the '&' inside the content value was escaped and did not split
        // it.
        assertEquals(1, form.split("&").length - 1);
    }

    /** A list's load shows the loading layout in the list's place, and the list comes back when the load ends or fails. */
    @Test
    public void loadingLayoutStandsInForTheListUntilTheLoadEnds() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Fresco.initialize(activity); // as the app's start does
        // The same steps run first for an answer and then for an error.
        for (final boolean fail : new boolean[]{false, true}) {
            FrameLayout parent = new FrameLayout(activity);
            View list = new View(activity);
            parent.addView(list);
            // A one-element array lets the anonymous subscriber write the value it got back to the
            // test.
            final String[] got = {null};
            Observable<String> answer = fail ? Observable.<String>error(new RuntimeException("down")) : Observable.just("ok");

            HttpUtils.execute(answer, new BaseSubscriber<String>(activity, true, list) {
                @Override
                public void onNext(String s) {
                    got[0] = s;
                }
            });
            // Right after execute the list's place already holds another view, the loading layout.
            assertNotSame(list, parent.getChildAt(0));

            Wait.waitFor("the answer from the io thread", 20, () -> parent.getChildAt(0) == list);
            assertSame(list, parent.getChildAt(0));
            assertEquals(1, parent.getChildCount());
            // On an error onNext never runs, so got stays null.
            assertEquals(fail ? null : "ok", got[0]);
        }
    }
}
