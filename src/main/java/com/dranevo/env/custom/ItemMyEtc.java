/*
 * A list row that inflates item_myetc into itself and offers setters for its icon, title and
 * description. Only the AttributeSet constructor inflates the layout, so the row works when
 * declared in XML. After the one-argument constructor, the three view fields stay null and every
 * setter throws NullPointerException.
 */
package com.dranevo.env.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranevo.env.R;

/**
 * 我的etc列表项
 */
public class ItemMyEtc extends RelativeLayout {

    private ImageView icon;
    private TextView title;
    private TextView desc;

    public ItemMyEtc(Context context) {
        super(context);
    }

    public ItemMyEtc(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root adds the layout's views as children, so the findViewById
        // calls below can find them.
        inflater.inflate(R.layout.item_myetc, this);
        icon = (ImageView) findViewById(R.id.icon);
        title = (TextView) findViewById(R.id.title);
        desc = (TextView) findViewById(R.id.desc);
    }

    public void setIconResource(int resourceId) {
        icon.setImageResource(resourceId);
    }

    public void setTitle(String titleStr) {
        title.setText(titleStr);
    }

    public void setDesc(String descStr) {
        desc.setText(descStr);
    }

    public void setDescColor(int color) {
        desc.setTextColor(color);
    }
}
