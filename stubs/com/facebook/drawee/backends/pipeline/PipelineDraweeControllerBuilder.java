// Replacement for com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder (Fresco):
// describes the image a controller loads and who hears about it.
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class PipelineDraweeControllerBuilder {

    private ImageRequest mImageRequest;
    private boolean mAutoPlayAnimations;
    private boolean mTapToRetryEnabled;
    private ControllerListener<? super ImageInfo> mControllerListener;

    PipelineDraweeControllerBuilder() {
    }

    public PipelineDraweeControllerBuilder setUri(Uri uri) {
        mImageRequest = uri == null ? null : ImageRequestBuilder.newBuilderWithSource(uri).build();
        return this;
    }

    public PipelineDraweeControllerBuilder setUri(String uri) {
        return setUri(uri == null || uri.length() == 0 ? null : Uri.parse(uri));
    }

    public PipelineDraweeControllerBuilder setImageRequest(ImageRequest request) {
        mImageRequest = request;
        return this;
    }

    /**
     * Stored but unused by build, so nothing plays; Fresco starts animated images once loaded.
     */
    public PipelineDraweeControllerBuilder setAutoPlayAnimations(boolean autoPlay) {
        mAutoPlayAnimations = autoPlay;
        return this;
    }

    /**
     * Stored but unused by build; Fresco retries a failed load on tap.
     */
    public PipelineDraweeControllerBuilder setTapToRetryEnabled(boolean enabled) {
        mTapToRetryEnabled = enabled;
        return this;
    }

    /** The controller the view had; a new one is built all the same. */
    public PipelineDraweeControllerBuilder setOldController(DraweeController oldController) {
        return this;
    }

    public PipelineDraweeControllerBuilder setControllerListener(ControllerListener<? super ImageInfo> listener) {
        mControllerListener = listener;
        return this;
    }

    public DraweeController build() {
        return new PipelineDraweeController(mImageRequest, mControllerListener);
    }
}
