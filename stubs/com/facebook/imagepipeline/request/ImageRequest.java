// Replacement for com.facebook.imagepipeline.request.ImageRequest (Fresco): which image to load and
// at what size.
package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.imagepipeline.common.ResizeOptions;

public class ImageRequest {

    private final Uri mSourceUri;
    private final ResizeOptions mResizeOptions;
    private final boolean mProgressiveRenderingEnabled;

    ImageRequest(Uri sourceUri, ResizeOptions resizeOptions, boolean progressive) {
        mSourceUri = sourceUri;
        mResizeOptions = resizeOptions;
        mProgressiveRenderingEnabled = progressive;
    }

    public Uri getSourceUri() {
        return mSourceUri;
    }

    public ResizeOptions getResizeOptions() {
        return mResizeOptions;
    }
}
