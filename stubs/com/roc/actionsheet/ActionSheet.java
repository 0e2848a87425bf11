// Replacement for com.roc.actionsheet.ActionSheet (an iOS-style action sheet library, not on Maven
// Central): a dialog at the bottom of the screen listing the items, with a cancel button under
// them. Tapping an item closes the sheet and reports the item's position.
package com.roc.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActionSheet extends Dialog {

    public interface MenuItemClickListener {
        void onItemClick(int itemPosition);
    }

    private final List<String> mItems = new ArrayList<String>();
    private String mCancelTitle = "取消";
    private MenuItemClickListener mListener;

    public ActionSheet(Context context, boolean isPad) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void addItems(String... items) {
        mItems.addAll(Arrays.asList(items));
    }

    public void addItems(List<String> items) {
        mItems.addAll(items);
    }

    public List<String> getItems() {
        return mItems;
    }

    public void setCancelButtonTitle(String title) {
        mCancelTitle = title;
    }

    public void setCancelableOnTouchMenuOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    public void setItemClickListener(MenuItemClickListener listener) {
        mListener = listener;
    }

    public void showMenu() {
        Context context = getContext();
        int pad = dp(10);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        LinearLayout group = new LinearLayout(context);
        group.setOrientation(LinearLayout.VERTICAL);
        group.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < mItems.size(); i++) {
            final int position = i;
            TextView item = button(mItems.get(i));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                }
            });
            group.addView(item);
        }
        root.addView(group);
        TextView cancel = button(mCancelTitle);
        cancel.setBackgroundColor(Color.WHITE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad;
        root.addView(cancel, lp);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        show();
    }

    private TextView button(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#007aff"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setPadding(0, dp(12), 0, dp(12));
        return tv;
    }

    private int dp(int value) {
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }
}
