/*
 * A TextView that always reports itself as focused, so behaviour that needs focus, such as marquee
 * scrolling of ellipsized text, runs without real focus.
 */
package com.dranevo.env.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FocusedTureTextView extends TextView {
    public FocusedTureTextView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    public FocusedTureTextView(Context ctx) {
        super(ctx);
    }

    @Override
    public boolean isFocused() {
        return true;
    }

    }
