// Replacement for com.facebook.drawee.interfaces.DraweeController (Fresco): loads an image into the
// hierarchy of the view it is set on.
package com.facebook.drawee.interfaces;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.generic.GenericDraweeHierarchy;

public interface DraweeController {
    void setHierarchy(GenericDraweeHierarchy hierarchy);

    void onAttach();

    void onDetach();

    /** The running animation of the image shown, or null for a still image. */
    Animatable getAnimatable();
}
