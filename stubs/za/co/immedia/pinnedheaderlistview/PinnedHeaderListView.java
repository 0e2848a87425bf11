// Replacement for za.co.immedia.pinnedheaderlistview.PinnedHeaderListView (PinnedHeaderListView
// library, not on Maven Central): a ListView over a SectionedBaseAdapter that keeps the header of
// the topmost section drawn at its top, pushed up by the next section's header as it arrives, and
// reports taps as section and position within the section.
package za.co.immedia.pinnedheaderlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Draws the pinned header after the rows. It rebuilds and measures the header only when the top
 * section changes. It then shifts the header up by however far the next visible header's row has
 * moved into it. The listener strips list headers and wrapper adapters before turning a flat
 * position into a section and an item.
 */
public class PinnedHeaderListView extends ListView {

    public static abstract class OnItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int rawPosition, long id) {
            ListView list = (ListView) adapterView;
            int position = rawPosition - list.getHeaderViewsCount();
            ListAdapter adapter = list.getAdapter();
            while (adapter instanceof android.widget.WrapperListAdapter) {
                adapter = ((android.widget.WrapperListAdapter) adapter).getWrappedAdapter();
            }
            if (!(adapter instanceof SectionedBaseAdapter) || position < 0
                    || position >= adapter.getCount()) {
                return;
            }
            SectionedBaseAdapter sectioned = (SectionedBaseAdapter) adapter;
            int section = sectioned.getSectionForPosition(position);
            if (sectioned.isSectionHeader(position)) {
                onSectionClick(adapterView, view, section, id);
            } else {
                onItemClick(adapterView, view, section, sectioned.getPositionInSectionForPosition(position), id);
            }
        }

        public abstract void onItemClick(AdapterView<?> adapterView, View view, int section, int position, long id);

        public abstract void onSectionClick(AdapterView<?> adapterView, View view, int section, long id);
    }

    private SectionedBaseAdapter mAdapter;
    private View mHeader;
    private int mHeaderSection = -1;
    private float mHeaderOffset;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mAdapter = adapter instanceof SectionedBaseAdapter ? (SectionedBaseAdapter) adapter : null;
        mHeader = null;
        mHeaderSection = -1;
        super.setAdapter(adapter);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        if (mAdapter == null || first < 0 || first >= mAdapter.getCount() || getChildCount() == 0) {
            return;
        }
        int section = mAdapter.getSectionForPosition(first);
        if (section != mHeaderSection || mHeader == null) {
            mHeader = mAdapter.getSectionHeaderView(section, mHeader, this);
            mHeaderSection = section;
            int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(),
                    MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            mHeader.measure(widthSpec, heightSpec);
            mHeader.layout(0, 0, mHeader.getMeasuredWidth(), mHeader.getMeasuredHeight());
        }
        mHeaderOffset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            int pos = first + i;
            if (pos > first && pos < mAdapter.getCount() && mAdapter.isSectionHeader(pos)) {
                float top = getChildAt(i).getTop();
                if (top < mHeader.getMeasuredHeight()) {
                    mHeaderOffset = top - mHeader.getMeasuredHeight();
                }
                break;
            }
        }
        int save = canvas.save();
        canvas.translate(getPaddingLeft(), mHeaderOffset);
        mHeader.draw(canvas);
        canvas.restoreToCount(save);
    }
}
