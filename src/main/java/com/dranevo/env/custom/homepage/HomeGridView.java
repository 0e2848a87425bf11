/*
 * Draws a grid of home-menu entries, each an icon with a label, with two modes. In normal mode a
 * tap opens the item, or the all-menu screen, and clears its red dot. In edit mode a badge shows
 * whether the item is already added, and tapping the plus posts an "add" VlifeEvent on the default
 * EventBus. init binds the list. setEdit and updateEditState change fields on the items of that
 * same list in place, then call notifyDataSetChanged so the adapter redraws. The grid never
 * changes isTopAd itself, so after an add the badge changes only once updateEditState is called.
 * onMeasure lets the grid take the full height of its rows.
 */
package com.dranevo.env.custom.homepage;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.activity.AllMenuActivity;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.utils.VlifeEvent;
import com.dranevo.env.utils.VlifeUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 首页所有项目的自定义 GridView
 *
 */
public class HomeGridView extends GridView {
    Context context;
    ItemAdapter mAdapter;
    /**
     * Shared by reference with the adapter, so field changes made by setEdit and updateEditState
     * show on the next redraw.
     */
    List<HomePageItem> mList;

    public HomeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HomeGridView(Context context) {
        super(context);
        this.context = context;
    }

    public HomeGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Must run before setEdit or updateEditState, because until then both return without doing
     * anything.
     */
    public void init(List<HomePageItem> list) {
        this.mList = list;
        this.mAdapter = new ItemAdapter(this.context, this.mList);
        setAdapter(this.mAdapter);
    }

    /**
     * 改变数据是否可以编辑
     *
     * @param isEdit 是否编辑
     */
    public void setEdit(boolean isEdit) {
        // Before init, both fields are null and the call does nothing.
        if ((this.mList == null) || (this.mAdapter == null)) {
            return;
        }
        // The flag is written on every item. getView then reads it to choose between edit and
        // normal rendering.
        for (int i = 0; i < this.mList.size(); i++) {
            HomePageItem o = this.mList.get(i);
            o.isEdit = isEdit;
        }
        this.mAdapter.notifyDataSetChanged();
    }

    /**
     * 更新与 hpi 标题相同的项目的 isTopAd 状态，并刷新界面
     */
    public void updateEditState(HomePageItem hpi, int isTopAd) {
        // hpi is dereferenced below for its title, so it must not be null once the list is bound.
        if ((this.mList == null) || (this.mAdapter == null)) {
            return;
        }

        for (int i = 0; i < this.mList.size(); i++) {
            // Matching is by title, not identity, so every item sharing hpi's title gets the new
            // isTopAd, not only the first one.
            if (StringUtil.removeNull((this.mList.get(i)).title).equals(StringUtil.removeNull(hpi.title))) {
                (this.mList.get(i)).isTopAd = isTopAd;
            }
        }
        this.mAdapter.notifyDataSetChanged();
    }

    // 展开全部高度，便于嵌套在滚动容器中
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The top two bits of a MeasureSpec hold the mode, so Integer.MAX_VALUE >> 2 is the
        // largest size it can carry. Under AT_MOST with that bound, the grid measures all its rows
        // rather than scrolling inside a parent scroll view.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    class ItemAdapter extends BaseAdapter {
        private Context mContext;
        private List<HomePageItem> mList;

        public ItemAdapter(Context context, List<HomePageItem> list) {
            this.mContext = context;
            this.mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflating against the parent without attaching lets the grid's layout params
                // apply to the cell root.
                convertView = ((LayoutInflater) parent.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adapter_home_item, parent, false);
            }
            final ImageView icon_iv = ViewHolder.get(convertView, R.id.icon_iv);
            TextView label_tv = ViewHolder.get(convertView, R.id.label_tv);
            final ImageView edit_iv = ViewHolder.get(convertView, R.id.edit_iv);
            final View h_rp_v = ViewHolder.get(convertView, R.id.h_rp_v);
            RelativeLayout item_ly = ViewHolder.get(convertView, R.id.item_ly);
            final HomePageItem hpi = mList.get(position);
            // An empty image URL falls back to a local icon chosen by moduleCd. The catch falls
            // back the same way only when starting the Picasso request throws; a download that
            // fails later is not caught here.
            if (StringUtil.removeNull(hpi.imgUrl).equals("")) {
                VlifeUtil.setIcon(StringUtil.removeNull(hpi.moduleCd), icon_iv);
            } else {
                try {
                    Picasso.with(this.mContext).load(hpi.imgUrl).into(icon_iv);
                } catch (Exception e) {
                    VlifeUtil.setIcon(StringUtil.removeNull(hpi.moduleCd), icon_iv);
                }

            }
            label_tv.setText(StringUtil.removeNull(hpi.title));
            // Edit mode always hides the red dot and shows the badge, whatever isShowRp holds.
            if (hpi.isEdit) {
                h_rp_v.setVisibility(View.GONE);
                edit_iv.setVisibility(View.VISIBLE);
                ((TextView) ViewHolder.get(convertView, R.id.edit_iv_word)).setText(hpi.isTopAd == 1 ? "已添加" : "添加");
                // An item with isTopAd 1 counts as added. It gets the check icon and "已添加", and an
                // empty listener replaces any a recycled cell carried, so tapping the badge does
                // nothing.
                if (hpi.isTopAd == 1) {
                    edit_iv.setImageResource(R.drawable.m_selected);
                    edit_iv.setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                        }
                    });
                } else {
                    edit_iv.setImageResource(R.drawable.m_plus);
                    edit_iv.setOnClickListener(new OnClickListener() {
                        // The event carries the item itself; whoever subscribes on the default
                        // EventBus decides what "add" does.
                        public void onClick(View v) {
                            VlifeEvent event = new VlifeEvent();
                            event.menuOperation = "add";
                            event.eHpi = hpi;
                            EventBus.getDefault().post(event);
                        }
                    });
                }
                // The cell body is given an empty listener in edit mode, so a tap cannot trigger
                // the normal-mode jump a recycled cell may still hold.
                item_ly.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                    }
                });
            } else {
                // Both branches set the visibility, because a recycled cell may still show the dot
                // of the item it held before.
                if (hpi.isShowRp) {
                    h_rp_v.setVisibility(View.VISIBLE);
                } else {
                    h_rp_v.setVisibility(View.GONE);
                }
                edit_iv.setVisibility(View.GONE);
                item_ly.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        // For an item with clickable false, the tap is ignored and its red dot
                        // stays.
                        if (!hpi.clickable) return;
                        // The dot is cleared through VlifeUtil, on the item and on the view
                        // itself, so it disappears at once without notifyDataSetChanged.
                        VlifeUtil.hideRedPoint(hpi.moduleCd);
                        hpi.isShowRp = false;
                        h_rp_v.setVisibility(View.GONE);
                        // A moduleCd of "ALL" opens AllMenuActivity; any other value goes through
                        // ModuleManager.homeJump.
                        if (StringUtil.removeNull(hpi.moduleCd).equals("ALL")) {
                            Intent localIntent = new Intent(HomeGridView.this.context, AllMenuActivity.class);
                            context.startActivity(localIntent);
                        } else {
                            ModuleManager.homeJump(hpi, context);
                        }
                    }
                });

            }

            return convertView;
        }

    }

}
