// Replacement for com.facebook.imagepipeline.image.ImageInfo (Fresco): the size of a loaded image.
package com.facebook.imagepipeline.image;

public interface ImageInfo {
    int getWidth();

    int getHeight();
}
