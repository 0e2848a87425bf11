// Replacement for com.special.ResideMenu.ResideMenu (ResideMenu library, in the form this app
// extended it with a user head and name; not on Maven Central): a menu behind the activity's
// content. Attached to an activity it takes the content into itself; a swipe to the right opens the
// menu on the left, shrinking the content to the scale value and moving it aside, and a tap on the
// moved content closes it again.
package com.special.ResideMenu;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ResideMenu extends FrameLayout {

    private static final int DIRECTION_LEFT = 0;

    private final LinearLayout mMenu;
    private final LinearLayout mItems;
    private final ImageView mHead;
    private final TextView mName;
    private final int mTouchSlop;
    private View mContent;
    private float mScale = 0.5f;
    private boolean mLeftSwipeDisabled;
    private boolean mOpen;
    private float mDownX, mDownY;

    public ResideMenu(Activity activity) {
        super(activity);
        mTouchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        mMenu = new LinearLayout(activity);
        mMenu.setOrientation(LinearLayout.VERTICAL);
        mMenu.setGravity(Gravity.CENTER_VERTICAL);
        int pad = Math.round(24 * activity.getResources().getDisplayMetrics().density);
        mMenu.setPadding(pad, pad, pad, pad);
        mHead = new ImageView(activity);
        mMenu.addView(mHead, new LinearLayout.LayoutParams(pad * 3, pad * 3));
        mName = new TextView(activity);
        mName.setTextColor(Color.WHITE);
        mMenu.addView(mName);
        mItems = new LinearLayout(activity);
        mItems.setOrientation(LinearLayout.VERTICAL);
        mMenu.addView(mItems);
        mMenu.setVisibility(GONE);
        addView(mMenu, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setBackground(int resId) {
        setBackgroundResource(resId);
    }

    public void attachToActivity(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mContent = decor.getChildAt(0);
        decor.removeViewAt(0);
        addView(mContent);
        decor.addView(this, 0);
    }

    public void setScaleValue(float scale) {
        mScale = scale;
    }

    public void setSwipeDirectionDisable(int direction) {
        // Only the left direction is recorded here; the library also lets the right swipe be
        // disabled.
        if (direction == DIRECTION_LEFT) {
            mLeftSwipeDisabled = true;
        }
    }

    public void addMenuItem(ResideMenuItem item, int direction) {
        // direction is ignored: every item joins one list on the left, while the library keeps
        // separate left and right menus.
        mItems.addView(item);
    }

    public ImageView getMenu_user_head_img() {
        return mHead;
    }

    public TextView getMenu_user_name_text() {
        return mName;
    }

    /**
     * direction is ignored and the menu always opens on the left; scale and offset are set at
     * once, where the library animates them.
     */
    public void openMenu(int direction) {
        if (mContent == null) {
            return;
        }
        mOpen = true;
        mMenu.setVisibility(VISIBLE);
        mContent.setPivotX(0);
        mContent.setPivotY(mContent.getHeight() / 2f);
        mContent.setScaleX(mScale);
        mContent.setScaleY(mScale);
        mContent.setTranslationX(getWidth() * 0.6f);
    }

    public void closeMenu() {
        if (mContent == null) {
            return;
        }
        mOpen = false;
        mMenu.setVisibility(GONE);
        mContent.setScaleX(1f);
        mContent.setScaleY(1f);
        mContent.setTranslationX(0);
    }

    public boolean isOpened() {
        return mOpen;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                if (mOpen && mContent != null && ev.getX() >= mContent.getTranslationX()) {
                    closeMenu();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (!mOpen && !mLeftSwipeDisabled && dx > mTouchSlop * 3
                        && Math.abs(dx) > Math.abs(ev.getY() - mDownY) * 2) {
                    openMenu(DIRECTION_LEFT);
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
