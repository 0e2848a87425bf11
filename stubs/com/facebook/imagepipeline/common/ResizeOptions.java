// Replacement for com.facebook.imagepipeline.common.ResizeOptions (Fresco): the size to decode an
// image down to.
package com.facebook.imagepipeline.common;

public class ResizeOptions {

    public final int width;
    public final int height;

    public ResizeOptions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
