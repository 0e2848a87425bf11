/*
 * Builds a vertical menu item in code: an icon above a centered label, set through the two
 * setters. After the children draw, dispatchDraw adds a red dot at the icon's top-right corner
 * while the public status flag is true.
 */
package com.dranevo.env.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 首页快捷菜单：上图标下文字；status为true时在右上角画一个红点
 */
public class CMenu extends LinearLayout {
    private ImageView imageView;
    private TextView textView;
    /**
     * Assigning it does not redraw by itself; the view must be invalidated for the dot to appear
     * or vanish.
     */
    public boolean status = false;//是否有新内容（显示红点）
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CMenu(Context context) {
        this(context, null);
    }

    public CMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Clears the no-draw flag that layouts carry by default, so this view takes part in
        // drawing.
        setWillNotDraw(false);
        imageView = new ImageView(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        pointPaint.setColor(Color.RED);
    }

    public void setButtonImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    public void setTextViewText(String text) {
        textView.setText(text);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after super puts the dot on top of the children.
        super.dispatchDraw(canvas);
        if (status) {
            // The radius is 4dp in pixels, so 8px at density 2. The center sits one radius in from
            // the icon's right and top edges, so the dot touches both.
            float r = 4 * getResources().getDisplayMetrics().density;
            canvas.drawCircle(imageView.getRight() - r, imageView.getTop() + r, r, pointPaint);
        }
    }
}
