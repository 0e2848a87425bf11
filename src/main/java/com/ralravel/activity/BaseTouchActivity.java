/*
 * An activity base that checks each touch-down. If an EditText has focus and the touch lands
 * outside that field's on-screen area, the soft keyboard is hidden.
 */
package com.ralravel.activity;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 有输入框的界面的基类：点在当前输入框以外的地方时收起软键盘
 */
public class BaseTouchActivity extends BaseAppCompatActivity {

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect rect = new Rect();
                // The field's visible rectangle in screen coordinates, which matches the raw
                // screen coordinates of the touch.
                v.getGlobalVisibleRect(rect);
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // Focus is left on the field, and the touch is still dispatched as usual.
        return super.dispatchTouchEvent(ev);
    }
}
