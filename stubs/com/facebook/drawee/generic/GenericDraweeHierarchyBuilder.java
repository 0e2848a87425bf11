// Replacement for com.facebook.drawee.generic.GenericDraweeHierarchyBuilder (Fresco).
package com.facebook.drawee.generic;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.ScalingUtils;

public class GenericDraweeHierarchyBuilder {

    final Resources resources;
    Drawable placeholder;
    Drawable progressBar;
    int fadeDuration = 300;
    ScalingUtils.ScaleType actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP;

    public GenericDraweeHierarchyBuilder(Resources resources) {
        this.resources = resources;
    }

    public GenericDraweeHierarchyBuilder setPlaceholderImage(int resourceId) {
        placeholder = resources.getDrawable(resourceId);
        return this;
    }

    public GenericDraweeHierarchyBuilder setPlaceholderImage(Drawable drawable) {
        placeholder = drawable;
        return this;
    }

    public GenericDraweeHierarchyBuilder setProgressBarImage(Drawable drawable) {
        progressBar = drawable;
        return this;
    }

    public GenericDraweeHierarchyBuilder setFadeDuration(int fadeDuration) {
        this.fadeDuration = fadeDuration;
        return this;
    }

    public GenericDraweeHierarchyBuilder setActualImageScaleType(ScalingUtils.ScaleType scaleType) {
        actualImageScaleType = scaleType;
        return this;
    }

    public GenericDraweeHierarchy build() {
        return new GenericDraweeHierarchy(this);
    }
}
