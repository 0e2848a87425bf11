/*
 * A dialog that sits at the bottom of the screen and shows a list of strings in an 8-column grid.
 * Tapping a cell passes that cell's string to the optional listener and then dismisses the dialog.
 * The list is fixed at construction and the grid is built in onCreate. The listener can be set at
 * any time before the tap.
 */
package com.dranevo.env.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dranevo.env.adapter.BtGridAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 车牌省份简称选择框：网格列出简称，点一个即回传并关闭
 */
public class SjcDialog extends Dialog {
    Context context;
    List<String> gvList;
    VlifeOnClickListener vlifeOnClickListener;

    public SjcDialog(Context context, int theme, List<String> list) {
        super(context, theme);
        this.context = context;
        // A null list becomes an empty one, so the grid shows no cells and gvList.get never runs
        // on null.
        this.gvList = list == null ? new ArrayList<String>() : list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 10 dp in pixels, used for the padding and the vertical spacing. Half of it is used for
        // the horizontal spacing. At density 3.0 this gives 30 px padding and 15 px between
        // columns.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        GridView gridView = new GridView(context);
        gridView.setNumColumns(8);
        gridView.setPadding(pad, pad, pad, pad);
        gridView.setVerticalSpacing(pad);
        gridView.setBackgroundColor(Color.WHITE);
        gridView.setHorizontalSpacing(pad / 2);
        gridView.setAdapter(new BtGridAdapter(context, gvList));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener set, a tap still closes the dialog; the choice is just lost.
                if (vlifeOnClickListener != null) {
                    vlifeOnClickListener.getSelectValue(gvList.get(position));
                }
                dismiss();
            }
        });
        setContentView(gridView);
        // Closing by a touch outside does not call the listener.
        setCanceledOnTouchOutside(true);
        // 贴底全宽显示
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is the full screen width in pixels. With BOTTOM gravity, the grid spans the
        // bottom edge.
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
    }

    public void setVlifeOnClickListener(VlifeOnClickListener vlifeOnClickListener) {
        this.vlifeOnClickListener = vlifeOnClickListener;
    }

    /**
     * Receives the string of the tapped cell, taken from the same list the grid was built from.
     */
    public interface VlifeOnClickListener {
        void getSelectValue(String value);
    }
}
