/*
 * A bottom popup for choosing a picture, with three stacked text buttons: take photo, pick from
 * album and cancel. The constructor builds the layout and shows the popup at once at the bottom of
 * parent's window. Listeners set after construction still work because each click reads its
 * listener field at the moment it happens. Every button dismisses the popup first and then calls
 * its listener if one is set.
 */
package com.dranevo.env.custom.selectimage;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 选图片的底部弹窗：拍照、从相册中选择、取消；建好即在parent所在窗口底部弹出
 */
public class SelectImagePopWindows extends PopupWindow {
    private onBt1ClickListener onBt1ClickListener;
    private onBt2ClickListener onBt2ClickListener;
    private onBt3ClickListener onBt3ClickListener;

    public SelectImagePopWindows(Activity context, View parent) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.parseColor("#F6F6F6"));
        addButton(layout, "拍照", 1);
        addButton(layout, "从相册中选择", 2);
        addButton(layout, "取消", 3);
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable, with a transparent background drawable set, lets
        // a touch outside the popup or the back key close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Shown from inside the constructor, so creating an instance is enough to display it.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private void addButton(LinearLayout layout, String text, final int which) {
        float density = layout.getResources().getDisplayMetrics().density;
        TextView tv = new TextView(layout.getContext());
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (48 * density));
        // Sets the gap above each button: none above the first, 1 dp between photo and album, and
        // 6 dp before cancel. At density 2 these are 0, 2 and 12 px.
        lp.topMargin = which == 1 ? 0 : (int) ((which == 3 ? 6 : 1) * density);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the listener check means the popup closes even when no
                // listener is set.
                dismiss();
                if (which == 1 && onBt1ClickListener != null) {
                    onBt1ClickListener.onBt1Click();
                } else if (which == 2 && onBt2ClickListener != null) {
                    onBt2ClickListener.onBt2Click();
                } else if (which == 3 && onBt3ClickListener != null) {
                    onBt3ClickListener.onBt3Click();
                }
            }
        });
        layout.addView(tv, lp);
    }

    public void setOnBt1ClickListener(onBt1ClickListener listener) {
        this.onBt1ClickListener = listener;
    }

    public void setOnBt2ClickListener(onBt2ClickListener listener) {
        this.onBt2ClickListener = listener;
    }

    public void setOnBt3ClickListener(onBt3ClickListener listener) {
        this.onBt3ClickListener = listener;
    }

    public interface onBt1ClickListener {
        void onBt1Click();
    }

    public interface onBt2ClickListener {
        void onBt2Click();
    }

    public interface onBt3ClickListener {
        void onBt3Click();
    }
}
