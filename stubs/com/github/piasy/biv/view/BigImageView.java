// Replacement for com.github.piasy.biv.view.BigImageView (BigImageViewer; its published versions
// need AndroidX and an image loader set up first): shows the image at a URI, loaded through the
// image pipeline so that it lands in the main disk cache, in a view that can be pinch-zoomed up to
// its maximum scale.
package com.github.piasy.biv.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class BigImageView extends FrameLayout {

    /** The zoomable image view inside a BigImageView. */
    public static class ScaleImageView extends ImageView {
        private final ScaleGestureDetector mDetector;
        private float mMaxScale = 2f;
        private float mScale = 1f;

        ScaleImageView(Context context) {
            super(context);
            setScaleType(ScaleType.FIT_CENTER);
            mDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    mScale = Math.max(1f, Math.min(mMaxScale, mScale * detector.getScaleFactor()));
                    setScaleX(mScale);
                    setScaleY(mScale);
                    return true;
                }
            });
        }

        public void setMaxScale(float maxScale) {
            mMaxScale = maxScale;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            mDetector.onTouchEvent(event);
            return true;
        }
    }

    private final ScaleImageView mImage;
    private Uri mUri;

    public BigImageView(Context context) {
        this(context, null);
    }

    public BigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImage = new ScaleImageView(context);
        addView(mImage, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ScaleImageView getSSIV() {
        return mImage;
    }

    public void showImage(final Uri uri) {
        mUri = uri;
        ImagePipelineFactory.initialize(getContext());
        ImagePipelineFactory.getInstance().getImagePipeline().fetch(
                ImageRequestBuilder.newBuilderWithSource(uri).build(), new ImagePipeline.Callback() {
                    @Override
                    public void onResult(Bitmap bitmap) {
                        if (uri.equals(mUri)) {
                            mImage.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }
}
