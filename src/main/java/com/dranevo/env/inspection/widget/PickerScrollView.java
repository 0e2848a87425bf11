/*
 * Draws a vertical wheel of picker names centered on the selected item and changes the selection
 * as the user drags. Touch events add the drag to mMoveLen and shift the selected index each time
 * the drag passes half a row. onDraw places each item by its distance from the selected index plus
 * that offset, and shrinks and fades it with distance from the center. Text sizes come from the
 * measured height, so drawing depends on onMeasure having run.
 */
package com.dranevo.env.inspection.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动列表，停在中间的一项为选中项，离中间越远的字越小越淡
 */
public class PickerScrollView extends View {
    private static final float SPACE_RATE = 2.8f;//行高与字号之比

    private List<Pickers> mDataList = new ArrayList<Pickers>();
    private int mCurrentSelected;//选中项下标
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mMaxTextSize;
    private float mMinTextSize;
    private float mLastDownY;
    private float mMoveLen = 0;//拖动偏移，正为下移

    public PickerScrollView(Context context) {
        this(context, null);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.parseColor("#333333"));
    }

    public void setData(List<Pickers> datas) {
        // Resets the selection to the first item. The list is kept by reference.
        mDataList = datas == null ? new ArrayList<Pickers>() : datas;
        mCurrentSelected = 0;
        invalidate();
    }

    public void setSelected(int selected) {
        if (selected >= 0 && selected < mDataList.size()) {
            mCurrentSelected = selected;
            // Clears any partial drag so the chosen item draws exactly centered.
            mMoveLen = 0;
            invalidate();
        }
    }

    /**
     * @return 选中项，没有数据时为null
     */
    public Pickers getSelected() {
        if (mCurrentSelected < 0 || mCurrentSelected >= mDataList.size()) {
            return null;
        }
        return mDataList.get(mCurrentSelected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The largest text is one eighth of the view height and the smallest is half of that: a
        // 400 px view gives 50 and 25, and rows sit 25 * 2.8 = 70 px apart.
        mMaxTextSize = getMeasuredHeight() / 8f;
        mMinTextSize = mMaxTextSize / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDataList.isEmpty()) {
            return;
        }
        float rowHeight = mMinTextSize * SPACE_RATE;
        for (int i = 0; i < mDataList.size(); i++) {
            float offset = (i - mCurrentSelected) * rowHeight + mMoveLen;
            // Items more than half the view height from the center are not drawn.
            if (Math.abs(offset) > getHeight() / 2f) {
                continue;
            }
            // scale is 1 at the center and 0 at the edge, so size runs from max down to min and
            // alpha from 255 down to 76 (255 * 0.3).
            float scale = Math.max(0, 1 - Math.abs(offset) / (getHeight() / 2f));
            mPaint.setTextSize((mMaxTextSize - mMinTextSize) * scale + mMinTextSize);
            mPaint.setAlpha((int) (255 * (0.3f + 0.7f * scale)));
            Paint.FontMetricsInt fm = mPaint.getFontMetricsInt();
            // Subtracting the midpoint of top and bottom centers the glyphs vertically on the row
            // position instead of sitting them on the baseline.
            float baseline = getHeight() / 2f + offset - (fm.bottom + fm.top) / 2f;
            canvas.drawText(mDataList.get(i).name, getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float rowHeight = mMinTextSize * SPACE_RATE;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                // 拖过半行就换选中项
                while (mMoveLen > rowHeight / 2 && mCurrentSelected > 0) {
                    // Dragging down moves to earlier items, and each step removes one row from
                    // mMoveLen so the offset stays within half a row. Example: rowHeight 70 and
                    // mMoveLen 50 give index - 1 and mMoveLen -20.
                    mCurrentSelected--;
                    mMoveLen -= rowHeight;
                }
                // At either end the index stops changing, so the offset can keep growing past half
                // a row until release.
                while (mMoveLen < -rowHeight / 2 && mCurrentSelected < mDataList.size() - 1) {
                    mCurrentSelected++;
                    mMoveLen += rowHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the offset snaps to zero, leaving the current selection centered.
                mMoveLen = 0;
                invalidate();
                break;
        }
        // Always consumes the event so that MOVE and UP keep arriving after DOWN.
        return true;
    }
}
