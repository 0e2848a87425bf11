// Replacement for com.yuyh.library.imgsel.ImageLoader (the ImageSelector library, not on Maven
// Central): how the picker shows an image file in a cell.
package com.yuyh.library.imgsel;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
