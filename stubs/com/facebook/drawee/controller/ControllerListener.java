// Replacement for com.facebook.drawee.controller.ControllerListener (Fresco): told when a
// controller's image is shown or has failed.
package com.facebook.drawee.controller;

import android.graphics.drawable.Animatable;

public interface ControllerListener<INFO> {
    void onFinalImageSet(String id, INFO imageInfo, Animatable animatable);

    void onFailure(String id, Throwable throwable);
}
