/*
 * Builds each custom view on a bare Robolectric activity and checks what it does on screen.
 * MyListView must report the height of all its rows inside a ScrollView. LoadHelpView's empty
 * layout must show its button and run its action on a tap, and its loading layout must show its
 * picture. MyTextView must colour every match of a keyword, and HomeMall must drop stale image
 * clicks when shown again with fewer items. The shown helper finds a TextView by its text anywhere
 * under a view, for the empty-layout test.
 */
package com.dranevo.env.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.Wait;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.custom.homepage.HomeMall;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.ralravel.custom.loadhelp.LoadHelpView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义控件：列表在ScrollView里展开全部行，关键字标色
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CustomViewsTest {

    @Test
    public void listInsideScrollViewIsMeasuredWithAllRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            rows.add("row " + i);
        }
        MyListView list = new MyListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        // The ScrollView measures its child with an unbounded height, so the list's own measuring
        // decides how tall it is.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // Measuring one row on its own at the same width gives the expected height per row, on the
        // assumption that every simple_list_item_1 row measures the same.
        View row = list.getAdapter().getView(0, null, list);
        row.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // With n rows there are n-1 dividers; for example, rows of 48 px with 1 px dividers give
        // 48*30+29 = 1469, well above the 800 px the ScrollView itself has.
        int dividers = list.getDividerHeight() * (rows.size() - 1);
        assertEquals(row.getMeasuredHeight() * rows.size() + dividers, list.getMeasuredHeight());
    }

    @Test
    public void anEmptyListShowsItsButtonTextAndATapOnItRunsTheAction() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout page = new FrameLayout(activity);
        View list = new View(activity);
        page.addView(list);
        activity.setContentView(page);
        // A one-element array, so the lambda can count taps.
        int[] taps = {0};
        new LoadHelpView(list).showEmpty("还没有内容", "去发布", R.drawable.res_ph_image, v -> taps[0]++);
        // Runs the main-thread work that was posted, so the empty layout is attached and laid out
        // before it is searched and touched.
        shadowOf(Looper.getMainLooper()).idle();
        TextView button = shown(page, "去发布");
        assertNotNull("the empty layout shows no 去发布", button);
        int[] at = new int[2];
        // Window coordinates are used because the touch enters at the root view, so the tap
        // reaches the button only if it really sits at that spot.
        button.getLocationInWindow(at);
        float x = at[0] + button.getWidth() / 2f, y = at[1] + button.getHeight() / 2f;
        page.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        page.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // One down/up pair must run the action exactly once.
        assertEquals(1, taps[0]);
    }

    @Test
    public void theLoadingLayoutShowsItsPicture() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The loading picture is loaded through Fresco, which must be initialized first.
        Fresco.initialize(activity); // as the app's start does
        FrameLayout page = new FrameLayout(activity);
        page.addView(new View(activity));
        activity.setContentView(page);
        new LoadHelpView(page.getChildAt(0)).showLoading("加载中");
        ImageView anim = page.findViewById(R.id.mIvAnim);
        // The picture arrives asynchronously, so the test waits until the ImageView holds a
        // bitmap.
        Wait.waitFor("the loading picture", () -> anim.getDrawable() instanceof BitmapDrawable);
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string, or
     * null if none does; contentEquals lets styled text match a plain String.
     */
    private static TextView shown(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = shown(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void everyOccurrenceOfTheKeywordIsColoured() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyTextView tv = new MyTextView(activity);
        tv.setSpecifiedTextsColor("合肥南站合肥", "合肥", Color.RED);
        Spanned text = (Spanned) tv.getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        // "合肥南站合肥" holds 合肥 at index 0 and index 4, so there are two spans, and since their order
        // in the array is not fixed the test compares min and max.
        assertEquals(2, spans.length);
        assertEquals("合肥南站合肥", text.toString());
        int a = text.getSpanStart(spans[0]), b = text.getSpanStart(spans[1]);
        assertEquals(0, Math.min(a, b));
        assertEquals(4, Math.max(a, b));

        // An empty keyword colours nothing, yet the text is still Spanned, as the cast below
        // requires.
        tv.setSpecifiedTextsColor("南站", "", Color.RED);
        Spanned plain = (Spanned) tv.getText();
        assertEquals(0, plain.getSpans(0, plain.length(), ForegroundColorSpan.class).length);
    }

    @Test
    public void aMallShownAgainWithOneItemOpensNothingFromItsSecondImage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeMall mall = new HomeMall(activity);
        List<HomePageItem> three = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            three.add(new HomePageItem());
        }
        // The second init, with a single item, must undo the click the first init gave image 2.
        mall.init(three, null);
        mall.init(three.subList(0, 1), null);
        // performClick returns false when no click listener is set, so image 2 has no listener
        // after the second init.
        assertFalse(mall.findViewById(R.id.m_img_2).performClick());
    }
}
