/*
 * Cycles through a page part's items in a notice bar, showing one item's title and optional image
 * at a time, and opens the shown item's target when its text is tapped. The constructor inflates
 * the layout, wraps the items and, if there is at least one, starts a runnable on the handler. The
 * runnable draws the item at index, moves index on and posts itself again. The attach and detach
 * callbacks remove that runnable and restart it, so only one chain of posts runs while the view is
 * on screen.
 */
package com.travel.widget;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dranevo.env.R;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.ralravel.model.protobuf.composite.nano.PagePart;
import com.ralravel.model.protobuf.plain.nano.PagePartItem;
import com.ralravel.utils.WebImageUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 首页通知类
 */
public class TravelHomeNotice extends RelativeLayout {
    AutoVerticalScrollTextView travel_home_notice_tv;
    ImageView travel_home_notice_iv;
    View root = null;
    Context context;
    List<PagePartItem> mList;
    /**
     * Number of items to cycle; it stays 0 when there are none, so no cycling is ever scheduled.
     */
    int count = 0;
    /**
     * Position of the next item to draw, always between 0 and count-1.
     */
    int index = 0;

    public TravelHomeNotice(Context context, final PagePart pagePart) {
        super(context);
        LayoutInflater factory = (LayoutInflater) context.getSystemService(
                context.LAYOUT_INFLATER_SERVICE);
        root = factory.inflate(R.layout.travel_view_home_notice, this, true);
        this.context = context;
        travel_home_notice_tv = (AutoVerticalScrollTextView) root.findViewById(R.id
                .travel_home_notice_tv);
        travel_home_notice_iv = (ImageView) root.findViewById(R.id.travel_home_notice_iv);
        mList = Arrays.asList(pagePart.items);
        if (mList != null) {
            count = mList.size();
            if (count > 0) {
                handler.postDelayed(runnable, 10);
            }
        }
    }

    /**
     * Field initializers run right after super(context), so handler and runnable already exist
     * when the constructor body posts.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            setTextData(mList.get(index));
            // Wraps after the last item; with count 3 the items shown are 0, 1, 2, 0, 1 and so on.
            if (index == count - 1) {
                index = 0;
            } else {
                index++;
            }
            // Re-posts itself, so each item stays on screen for 3000 ms and the cycle repeats
            // while the view is attached.
            handler.postDelayed(this, 3000);
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first means the constructor's post plus this post cannot leave two chains
        // running, which would double the switching rate.
        handler.removeCallbacks(runnable);
        if (count > 0) {
            handler.postDelayed(runnable, 10);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the cycle so no pending post is left on the handler while the view is off screen.
        handler.removeCallbacks(runnable);
        super.onDetachedFromWindow();
    }

    /**
     * Runs on every tick, so the text's click listener is replaced each time and a tap always
     * opens the item currently shown.
     */
    private void setTextData(final PagePartItem ppi) {
        travel_home_notice_tv.setText(StringUtil.removeNull(ppi.getTitle()));
        // The image view is shown only when the image string is non-empty after null removal.
        if (!StringUtil.removeNull(ppi.getImg()).equals("")) {
            travel_home_notice_iv.setVisibility(View.VISIBLE);
        } else {
            travel_home_notice_iv.setVisibility(View.GONE);
        }
        VlifeUtil.setDrawable(WebImageUtil.getWebImgutl(ppi.getImg(), 0), R.mipmap.zwt4_3,
                travel_home_notice_iv, context);
        travel_home_notice_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HomePageItem hpi = new HomePageItem();
                hpi.clickable = true;
                // Only link type 1 sets an h5 URL; other types jump using just the module code and
                // reference fields.
                if (ppi.getLinkType() == 1) {//1页面
                    hpi.h5Url = StringUtil.removeNull(ppi.getUrl());
                }
                hpi.moduleCd = StringUtil.removeNull(ppi.getModuleCd());
                hpi.refType = StringUtil.removeNull(ppi.getRefType());
                hpi.refId = StringUtil.removeNull(ppi.getRefId());
                ModuleManager.homeJump(hpi, context);
            }
        });
    }
}
