/*
 * A bottom-anchored dialog that lets the user pick one Pickers entry from a scrolling list and
 * reports it through OnSelectedListener. The constructor only stores the context and the list. The
 * views are built in onCreate, which Dialog runs on the first show, so the list passed to the
 * constructor is what appears. Confirming hands the scroll view's current selection to the
 * listener, if one is set, and both buttons then dismiss.
 */
package com.dranevo.env.inspection.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dranevo.env.R;

import java.util.List;

public class PickerDialog extends Dialog {
    TextView cancel_tv, ok_tv;
    Context context;
    PickerScrollView pickerscrlllview;
    List<Pickers> mList;

    public OnSelectedListener listener;

    /**
     * 点击回调
     *
     * @param listener
     */
    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    public PickerDialog(Context context, List<Pickers> list) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        mList = list;
    }

    @Override
    @SuppressLint("InflateParams")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_pickerscrollview, null);
        setContentView(view);
        cancel_tv = (TextView) view.findViewById(R.id.cancel_tv);
        ok_tv = (TextView) view.findViewById(R.id.ok_tv);
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        pickerscrlllview = (PickerScrollView) view
                .findViewById(R.id.pickerscrlllview);
        pickerscrlllview.setData(mList);
        // Starts on the first entry, so confirming without scrolling reports index 0 of the list.
        pickerscrlllview.setSelected(0);
        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the confirm button still closes the dialog but the choice
                // is dropped.
                if (listener != null) {
                    listener.onSelected(pickerscrlllview.getSelected());
                }
                dismiss();
            }
        });
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // Multiplier 1 gives the full display width, e.g. 1080 pixels, so the sheet spans the
        // screen edge to edge.
        lp.width = d.widthPixels * 1; // 宽度
        dialogWindow.setAttributes(lp);
    }

    public interface OnSelectedListener {
        void onSelected(Pickers obj);
    }

}
