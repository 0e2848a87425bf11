package com.ralravel.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 控件状态的常用设置
 */
public class ViewUtils {

    public static void setWidgetVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    public static void setViewEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void setViewTextColor(TextView textView, int color) {
        textView.setTextColor(color);
    }

    /**
     * 设置文字颜色，并决定能否点击
     */
    public static void setTextViewColorAndAllowClick(TextView textView, int color, boolean allowClick) {
        textView.setTextColor(color);
        textView.setEnabled(allowClick);
        textView.setClickable(allowClick);
    }

    /**
     * 设置背景颜色，并决定能否点击
     */
    public static void setViewBackgroundAndAllowClick(View view, int color, boolean allowClick) {
        view.setBackgroundColor(color);
        view.setEnabled(allowClick);
        view.setClickable(allowClick);
    }

    public static void setViewMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.setLayoutParams(params);
        }
    }

    /**
     * 设置 TextView 某一边的图片：0 左、1 上、2 右、3 下
     */
    public static void setTextViewCompoundDrawables(Context context, TextView textView, int resId, int position) {
        Drawable drawable = context.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        Drawable[] drawables = new Drawable[4];
        drawables[position] = drawable;
        textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    /**
     * 设置 TextView 上方的图片
     */
    public static void setViewDrawTop(Context context, TextView textView, int resId) {
        setTextViewCompoundDrawables(context, textView, resId, 1);
    }

    /**
     * 设置 TextView 左边的图片和文字颜色
     */
    public static void setViewDrawableAndTextColor(Context context, TextView textView, int resId, int colorId) {
        setTextViewCompoundDrawables(context, textView, resId, 0);
        textView.setTextColor(context.getResources().getColor(colorId));
    }

    /**
     * 输入框获取焦点并弹出软键盘
     */
    public static void setEditViewOnfoucusAndPopSoftKeyboard(Context context, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 对话框中的输入框获取焦点，并在对话框显示时弹出软键盘
     */
    public static void showSoftInputFromWindow(Dialog dialog, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
