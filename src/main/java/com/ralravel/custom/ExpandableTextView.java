/*
 * A TextView limited to MAX_COLLAPSED_LINES lines that expands and collapses when clicked. When it
 * collapses, it posts an ExpandTextViewEvent carrying the list position it was given.
 */
package com.ralravel.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ralravel.event.ExpandTextViewEvent;

import de.greenrobot.event.EventBus;

/**
 * 可展开的文字：超过 MAX_COLLAPSED_LINES 行时先收起，点击展开或收起；
 * 收起时发出 ExpandTextViewEvent，列表据此滚回该条目。
 */
public class ExpandableTextView extends TextView implements View.OnClickListener {

    private static final int MAX_COLLAPSED_LINES = 5;
    private boolean collapsed = true;
    private int position;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(MAX_COLLAPSED_LINES);
        setOnClickListener(this);
    }

    /**
     * 设置文字和它在列表中的位置，文字重新以收起状态显示
     */
    public void setText(CharSequence text, int position) {
        this.position = position;
        // Resets to collapsed, so a reused row does not keep the expanded state of the row it
        // showed before.
        collapsed = true;
        setMaxLines(MAX_COLLAPSED_LINES);
        setText(text);
    }

    @Override
    public void onClick(View v) {
        // Short text that is already collapsed ignores clicks. Expanded text always collapses on
        // click.
        if (getLineCount() <= MAX_COLLAPSED_LINES && collapsed) {
            return;
        }
        collapsed = !collapsed;
        // Integer.MAX_VALUE removes the line limit, showing the full text.
        setMaxLines(collapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        // The event is posted only on collapse, never on expand.
        if (collapsed) {
            ExpandTextViewEvent event = new ExpandTextViewEvent();
            event.position = position;
            EventBus.getDefault().post(event);
        }
    }
}
