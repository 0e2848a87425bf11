// Replacement for com.facebook.imageformat.DefaultImageFormats (Fresco): the image kinds told apart.
package com.facebook.imageformat;

public final class DefaultImageFormats {
    public static final ImageFormat GIF = new ImageFormat("GIF", "gif");
}
