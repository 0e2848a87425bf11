// Replacement for com.facebook.imagepipeline.request.ImageRequestBuilder (Fresco).
package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.imagepipeline.common.ResizeOptions;

public class ImageRequestBuilder {

    private final Uri mSourceUri;
    private ResizeOptions mResizeOptions;
    private boolean mProgressiveRenderingEnabled;

    private ImageRequestBuilder(Uri uri) {
        mSourceUri = uri;
    }

    public static ImageRequestBuilder newBuilderWithSource(Uri uri) {
        return new ImageRequestBuilder(uri);
    }

    public ImageRequestBuilder setResizeOptions(ResizeOptions resizeOptions) {
        mResizeOptions = resizeOptions;
        return this;
    }

    public ImageRequestBuilder setProgressiveRenderingEnabled(boolean enabled) {
        mProgressiveRenderingEnabled = enabled;
        return this;
    }

    public ImageRequest build() {
        return new ImageRequest(mSourceUri, mResizeOptions, mProgressiveRenderingEnabled);
    }
}
