// Replacement for com.facebook.drawee.backends.pipeline.PipelineDraweeController (Fresco): when set
// on a view it shows the placeholder, loads its request through the image pipeline, then shows the
// image (or keeps the placeholder on failure) and tells its listener. A result that arrives after
// the controller was replaced is dropped. Animated images are decoded as still images (their first
// frame), so there is no animation to hand out.
package com.facebook.drawee.backends.pipeline;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

class PipelineDraweeController implements DraweeController {

    private static int sNextId;

    private final String mId = "controller_" + (sNextId++);
    private final ImageRequest mRequest;
    private final ControllerListener<? super ImageInfo> mListener;
    private GenericDraweeHierarchy mHierarchy;
    private Bitmap mImage;
    private boolean mAttached;
    private boolean mSubmitted;

    PipelineDraweeController(ImageRequest request, ControllerListener<? super ImageInfo> listener) {
        mRequest = request;
        mListener = listener;
    }

    @Override
    public void setHierarchy(GenericDraweeHierarchy hierarchy) {
        mHierarchy = hierarchy;
        if (mImage != null) {
            hierarchy.setImage(mImage);
        } else {
            hierarchy.reset();
        }
    }

    @Override
    public void onAttach() {
        mAttached = true;
        if (mSubmitted || mRequest == null) {
            return;
        }
        mSubmitted = true;
        ImagePipelineFactory.getInstance().getImagePipeline().fetch(mRequest, new ImagePipeline.Callback() {
            @Override
            public void onResult(final Bitmap bitmap) {
                if (!mAttached) {
                    return;
                }
                mImage = bitmap;
                if (mHierarchy != null) {
                    mHierarchy.setImage(bitmap);
                }
                if (mListener != null) {
                    mListener.onFinalImageSet(mId, new ImageInfo() {
                        @Override
                        public int getWidth() {
                            return bitmap.getWidth();
                        }

                        @Override
                        public int getHeight() {
                            return bitmap.getHeight();
                        }
                    }, null);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (!mAttached) {
                    return;
                }
                if (mHierarchy != null) {
                    mHierarchy.setFailure(t);
                }
                if (mListener != null) {
                    mListener.onFailure(mId, t);
                }
            }
        });
    }

    @Override
    public void onDetach() {
        mAttached = false;
    }

    @Override
    public Animatable getAnimatable() {
        return null;
    }
}
