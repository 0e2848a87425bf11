/*
 * A TextSwitcher that builds its own TextViews and scrolls text vertically. Each change moves the
 * old line up and out while the new one comes up from below, over 500 ms.
 */
package com.travel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * 竖直滚动的文字：每次 setText，旧文字向上移出，新文字从下方移入
 */
public class AutoVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factory must be set before any setText call, because TextSwitcher asks it for the
        // TextViews it swaps between.
        setFactory(this);
        // Offsets are fractions of the view's own height. New text starts one height below and
        // ends at 0, and old text goes from 0 to one height above.
        setInAnimation(slide(1.0f, 0f));
        setOutAnimation(slide(0f, -1.0f));
    }

    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setTextSize(14);
        textView.setTextColor(0xff333333);
        return textView;
    }
}
