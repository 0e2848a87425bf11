/*
 * Shows a string in this TextView with every occurrence of one word, such as a search keyword,
 * painted in a given color. The three constructors only pass through to TextView, and
 * setSpecifiedTextsColor builds the spanned text and sets it.
 */
package com.dranevo.env.custom;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 能把文字中指定的词（如搜索关键字）标成别的颜色的TextView
 */
public class MyTextView extends TextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 显示text，其中每一处specifiedTexts都用color显示
     */
    public void setSpecifiedTextsColor(String text, String specifiedTexts, int color) {
        SpannableString ss = new SpannableString(text);
        // The empty check matters: indexOf("") matches at every index and end would equal start,
        // so the loop would never end.
        if (specifiedTexts != null && specifiedTexts.length() > 0) {
            int start = text.indexOf(specifiedTexts);
            while (start >= 0) {
                int end = start + specifiedTexts.length();
                ss.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Searching again from end, not from start + 1, skips overlapping matches: in
                // "aaa" with "aa" only index 0 is colored.
                start = text.indexOf(specifiedTexts, end);
            }
        }
        setText(ss);
    }
}
