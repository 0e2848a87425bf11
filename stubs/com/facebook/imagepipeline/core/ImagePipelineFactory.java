// Replacement for com.facebook.imagepipeline.core.ImagePipelineFactory (Fresco, whose pipeline needs
// native code): holds the pipeline and its disk cache once Fresco.initialize has run.
package com.facebook.imagepipeline.core;

import android.content.Context;

import com.facebook.cache.disk.FileCache;

import java.io.File;

public class ImagePipelineFactory {

    private static ImagePipelineFactory sInstance;

    private final FileCache mMainFileCache;
    private final ImagePipeline mPipeline;

    private ImagePipelineFactory(Context context) {
        mMainFileCache = new FileCache(new File(context.getCacheDir(), "image_cache"));
        mPipeline = new ImagePipeline(context, mMainFileCache);
    }

    public static synchronized void initialize(Context context) {
        if (sInstance == null) {
            sInstance = new ImagePipelineFactory(context.getApplicationContext());
        }
    }

    public static ImagePipelineFactory getInstance() {
        if (sInstance == null) {
            throw new NullPointerException("ImagePipelineFactory was not initialized!");
        }
        return sInstance;
    }

    public FileCache getMainFileCache() {
        return mMainFileCache;
    }

    public ImagePipeline getImagePipeline() {
        return mPipeline;
    }
}
