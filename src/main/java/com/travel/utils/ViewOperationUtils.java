/*
 * Static helpers for an EditText: tidying spaces as the text changes, and hiding or showing the
 * soft keyboard.
 */
package com.travel.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 输入框的常用操作：去掉多余空格、收起和弹出软键盘
 */
public class ViewOperationUtils {

    /**
     * 去掉开头的空白和连续的空格（连续空格只留一个）；内容有变化时改写输入框并把光标放到末尾
     */
    public static void deleteExtraSpace(CharSequence s, EditText editText) {
        String str = s.toString();
        // For example, "  a   b " becomes "a b ". Leading whitespace of any kind is removed and
        // runs of two or more plain spaces shrink to one, while tabs and a single trailing space
        // stay.
        String result = str.replaceAll("^\\s+", "").replaceAll(" {2,}", " ");
        // Writing back only when the text changed keeps a TextWatcher caller from looping, since
        // setText fires the watcher again.
        if (!result.equals(str)) {
            editText.setText(result);
            editText.setSelection(result.length());
        }
    }

    /**
     * 收起软键盘
     */
    public static void hindSoftInputFromWindow(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 输入框获取焦点并弹出软键盘
     */
    public static void editTexShowSoftInputFromWindow(Context context, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }
}
