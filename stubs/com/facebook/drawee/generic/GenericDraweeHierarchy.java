// Replacement for com.facebook.drawee.generic.GenericDraweeHierarchy (Fresco): what a drawee view
// shows: the placeholder (with the progress bar over it) while loading, then the loaded image
// scaled as set, faded in over the fade duration.
package com.facebook.drawee.generic;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;

public class GenericDraweeHierarchy {

    private final Resources mResources;
    private final Drawable mPlaceholder;
    private final Drawable mProgressBar;
    private final int mFadeDuration;
    private final ScalingUtils.ScaleType mScaleType;
    private ImageView mView;

    GenericDraweeHierarchy(GenericDraweeHierarchyBuilder b) {
        mResources = b.resources;
        mPlaceholder = b.placeholder;
        mProgressBar = b.progressBar;
        mFadeDuration = b.fadeDuration;
        mScaleType = b.actualImageScaleType;
    }

    /** Makes this the hierarchy shown by the view. */
    public void attach(ImageView view) {
        mView = view;
    }

    /** Shows the placeholder, as while an image loads. */
    public void reset() {
        if (mView == null) {
            return;
        }
        if (mPlaceholder != null && mProgressBar != null) {
            mView.setImageDrawable(new LayerDrawable(new Drawable[]{mPlaceholder, mProgressBar}));
        } else if (mPlaceholder != null) {
            mView.setImageDrawable(mPlaceholder);
        } else if (mProgressBar != null) {
            mView.setImageDrawable(mProgressBar);
        }
    }

    public void setImage(Bitmap bitmap) {
        if (mView == null) {
            return;
        }
        mView.setScaleType(mScaleType.imageViewScaleType);
        Drawable image = new BitmapDrawable(mResources, bitmap);
        if (mPlaceholder != null && mFadeDuration > 0) {
            TransitionDrawable fade = new TransitionDrawable(new Drawable[]{mPlaceholder, image});
            fade.setCrossFadeEnabled(true);
            mView.setImageDrawable(fade);
            fade.startTransition(mFadeDuration);
        } else {
            mView.setImageDrawable(image);
        }
    }

    /** A failed load keeps the placeholder, without the progress bar. */
    public void setFailure(Throwable throwable) {
        if (mView != null && mPlaceholder != null) {
            mView.setImageDrawable(mPlaceholder);
        }
    }
}
