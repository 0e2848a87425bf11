// Replacement for com.facebook.drawee.backends.pipeline.Fresco (Fresco 1.x, whose image pipeline
// needs native libraries that don't load on a JVM): sets up the image pipeline and makes
// controller builders.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineFactory;

public class Fresco {

    public static void initialize(Context context) {
        ImagePipelineFactory.initialize(context);
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }
}
