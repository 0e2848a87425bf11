// Replacement for com.facebook.imageformat.ImageFormat (Fresco): a kind of image file.
package com.facebook.imageformat;

public class ImageFormat {

    public static final ImageFormat UNKNOWN = new ImageFormat("UNKNOWN", null);

    private final String mName;
    private final String mFileExtension;

    public ImageFormat(String name, String fileExtension) {
        mName = name;
        mFileExtension = fileExtension;
    }

    @Override
    public String toString() {
        return mName;
    }
}
