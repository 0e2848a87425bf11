// Replacement for com.youth.banner.loader.ImageLoader (the youth5201314 banner library 1.4, not on
// Maven Central): how a banner page shows its image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
