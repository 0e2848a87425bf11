// Replacement for com.facebook.drawee.drawable.ScalingUtils (Fresco): how the loaded image is fitted
// into the view.
package com.facebook.drawee.drawable;

import android.widget.ImageView;

public class ScalingUtils {

    public static final class ScaleType {
        public static final ScaleType FIT_CENTER = new ScaleType(ImageView.ScaleType.FIT_CENTER);
        public static final ScaleType CENTER_CROP = new ScaleType(ImageView.ScaleType.CENTER_CROP);

        public final ImageView.ScaleType imageViewScaleType;

        private ScaleType(ImageView.ScaleType type) {
            imageViewScaleType = type;
        }
    }
}
