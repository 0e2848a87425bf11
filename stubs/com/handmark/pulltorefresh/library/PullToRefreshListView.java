// Replacement for com.handmark.pulltorefresh.library.PullToRefreshListView (Android-PullToRefresh):
// a ListView with pull to refresh.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // Plain ListView here, not the library's own subclass; the header frame stays empty.
        ListView lv = new ListView(context, attrs);
        lv.setId(android.R.id.list);
        // 同原库：列表头上有一行（放下拉提示），所以条目的 position 从 1 起
        lv.addHeaderView(new FrameLayout(context), null, false);
        return lv;
    }
}
