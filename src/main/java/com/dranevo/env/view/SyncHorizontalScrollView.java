/*
 * Horizontal scroll view that shows a left arrow when content is scrolled past its start and a
 * right arrow when more content lies beyond its end. setSomeParam supplies the content view, the
 * arrows and the activity; until then every update is skipped. Scrolling and layout both rerun the
 * arrow check with the current offset.
 */
package com.dranevo.env.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

/**
 * 分类导航条的HorizontalScrollView：内容超出时按滚动位置显示左右箭头
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {
    private View view;//滚动的内容
    private ImageView leftImage;
    private ImageView rightImage;
    private Activity mContext;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param view       滚动的内容
     * @param leftImage  左箭头
     * @param rightImage 右箭头
     */
    public void setSomeParam(View view, ImageView leftImage, ImageView rightImage, Activity context) {
        this.mContext = context;
        this.view = view;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        showAndHideArrow(getScrollX());
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        showAndHideArrow(l);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Widths are only known after layout, so the arrows are recomputed here as well as on
        // scroll.
        showAndHideArrow(getScrollX());
    }

    private void showAndHideArrow(int scrollX) {
        if (mContext == null || mContext.isFinishing() || view == null || leftImage == null || rightImage == null) {
            return;
        }
        // Max scroll offset: content 800 px in a 480 px view gives 320; at 0 only the right arrow
        // shows, at 320 only the left.
        int max = view.getWidth() - getWidth();
        if (max <= 0) {
            leftImage.setVisibility(View.GONE);
            rightImage.setVisibility(View.GONE);
        } else {
            leftImage.setVisibility(scrollX > 0 ? View.VISIBLE : View.GONE);
            rightImage.setVisibility(scrollX < max ? View.VISIBLE : View.GONE);
        }
    }
}
