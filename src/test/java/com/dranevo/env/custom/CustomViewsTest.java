package com.dranevo.env.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ScrollView;

import com.dranevo.env.R;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.custom.homepage.HomeMall;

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
        scroll.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        View row = list.getAdapter().getView(0, null, list);
        row.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int dividers = list.getDividerHeight() * (rows.size() - 1);
        assertEquals(row.getMeasuredHeight() * rows.size() + dividers, list.getMeasuredHeight());
    }

    @Test
    public void everyOccurrenceOfTheKeywordIsColoured() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyTextView tv = new MyTextView(activity);
        tv.setSpecifiedTextsColor("合肥南站合肥", "合肥", Color.RED);
        Spanned text = (Spanned) tv.getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals("合肥南站合肥", text.toString());
        int a = text.getSpanStart(spans[0]), b = text.getSpanStart(spans[1]);
        assertEquals(0, Math.min(a, b));
        assertEquals(4, Math.max(a, b));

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
        mall.init(three, null);
        mall.init(three.subList(0, 1), null);
        assertFalse(mall.findViewById(R.id.m_img_2).performClick());
    }
}
