/*
 * Shows a row of five tappable star images, where tapping a star fills it and every star before
 * it. The constructor loads the filled and empty drawables and builds the row once. setRating
 * rebuilds every star view each time it runs, so size and space changes made through the setters
 * only show after the next setRating. When taps are allowed, a tap records the zero-based star
 * index, redraws the row through setRating, and then passes that same index to the registered
 * ImgOnclick listener.
 */
package com.travel.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dranevo.env.R;
import com.ralravel.utils.DisplayUtils;

public class MyRatingBar extends LinearLayout {
    private Drawable starFillDrawable;
    private Drawable starEmptyDrawable;
    private int starCount = 5;
    /**
     * size and space are in dp and are converted to pixels for each star in getStarImageView.
     */
    private int size = 30;
    private int space = 30;
    private boolean allowClick = true;
    ImgOnclick imgOnclick;
    /**
     * Zero-based index of the last tapped star; it stays 0 until the first tap.
     */
    int clickPostion;

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(LinearLayout.HORIZONTAL);
        starEmptyDrawable = getResources().getDrawable(R.mipmap.qy_stargray);
        starFillDrawable = getResources().getDrawable(R.mipmap.qy_star);
        addImgView();
    }

    public void setAllowClick(boolean allow) {
        this.allowClick = allow;
    }

    public void setSpace(int space) {
        this.space = space;
    }

    public void setSize(int size) {
        this.size = size;
    }


    /**
     * Turns the stored zero-based index into a star count: tapping the third star stores 2 and
     * this returns 3, and before any tap it returns 1.
     */
    public int getClickPostion() {
        return clickPostion+1;
    }

    public void setOnListener(ImgOnclick imgOnclick) {
        this.imgOnclick = imgOnclick;
    }

    private void addImgView() {
        for (int i = 0; i < starCount; i++) {
            ImageView imageView = getStarImageView();
            imageView.setImageDrawable(starEmptyDrawable);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (allowClick) {
                        // The index must be read before setRating, because setRating removes this
                        // view from the row.
                        clickPostion = MyRatingBar.this.indexOfChild(v);
                        setRating(clickPostion);
                            if(imgOnclick!=null){
                                imgOnclick.clickItem(clickPostion);
                        }
                    }
                }
            });
            addView(imageView);
        }
    }

    /**
     * fullStar is the zero-based index of the last filled star, inclusive: setRating(2) fills the
     * first three stars, -1 leaves all five empty, and 4 or more fills all five.
     */
    public void setRating(int fullStar) {
        this.removeAllViews();
        addImgView();
        for (int i = 0; i < this.getChildCount(); i++) {
            if (i <= fullStar) {
                ((ImageView) this.getChildAt(i)).setImageDrawable(starFillDrawable);
            } else {
                ((ImageView) this.getChildAt(i)).setImageDrawable(starEmptyDrawable);
            }
        }
    }

    private ImageView getStarImageView() {
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(DisplayUtils.dip2px(getContext(), size), DisplayUtils.dip2px(getContext(), size));
        layout.setMargins(0, 0, Math.round(DisplayUtils.dip2px(getContext(), space)), 0);
        imageView.setLayoutParams(layout);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageDrawable(starEmptyDrawable);
        imageView.setMinimumWidth(10);
        imageView.setMaxHeight(10);
        return imageView;
    }

    public interface ImgOnclick {
        void clickItem(int postion);
    }
}
