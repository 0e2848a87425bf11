// Replacement for com.facebook.drawee.view.SimpleDraweeView (Fresco, whose pipeline needs native
// code): an ImageView whose image comes from a DraweeController, shown through its hierarchy.
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;

public class SimpleDraweeView extends ImageView {

    private GenericDraweeHierarchy mHierarchy;
    private DraweeController mController;

    public SimpleDraweeView(Context context) {
        super(context);
        init();
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mHierarchy = new GenericDraweeHierarchyBuilder(getResources()).build();
        mHierarchy.attach(this);
    }

    public void setHierarchy(GenericDraweeHierarchy hierarchy) {
        mHierarchy.attach(null);
        mHierarchy = hierarchy;
        hierarchy.attach(this);
        if (mController != null) {
            mController.setHierarchy(hierarchy);
        }
    }

    public void setController(DraweeController controller) {
        if (mController != null && mController != controller) {
            mController.onDetach();
        }
        mController = controller;
        if (controller != null) {
            controller.setHierarchy(mHierarchy);
            controller.onAttach();
        }
    }

    public DraweeController getController() {
        return mController;
    }
}
