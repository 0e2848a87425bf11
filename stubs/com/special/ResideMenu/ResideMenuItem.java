// Replacement for com.special.ResideMenu.ResideMenuItem (ResideMenu library, not on Maven Central):
// one menu entry, an icon and a title.
package com.special.ResideMenu;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ResideMenuItem extends LinearLayout {

    public ResideMenuItem(Context context, int icon, String title) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        ImageView iv = new ImageView(context);
        iv.setImageResource(icon);
        addView(iv);
        TextView tv = new TextView(context);
        tv.setText(title);
        tv.setTextColor(Color.WHITE);
        tv.setPadding(pad, 0, 0, 0);
        addView(tv);
    }

    public void setBackground(int resId) {
        setBackgroundResource(resId);
    }
}
