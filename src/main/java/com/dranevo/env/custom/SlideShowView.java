/*
 * A banner carousel: a ViewPager fills the frame and a row of dots sits at its bottom. initData
 * resets the items, builds one dot per item when there are two or more, installs a fresh adapter,
 * and starts slideTask on the view's Handler, which moves forward one page per interval and wraps
 * back to the first. The page-change listener keeps the highlighted dot in step with both
 * automatic and swiped changes. Each page is an ImageView loaded from the item's imgUrl, and a
 * click on an item marked clickable goes through ModuleManager.homeJump. Detaching from the window
 * removes the pending task.
 */
package com.dranevo.env.custom;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dranevo.env.R;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.VlifeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：逐张翻页显示广告图片，底部圆点指示当前页，点可点击的图片按广告跳转
 */
public class SlideShowView extends FrameLayout {
    private static final int DEFAULT_INTERVAL = 5;//默认切换间隔(秒)

    private Context context;
    private ViewPager viewPager;
    private LinearLayout dotLayout;
    /**
     * Read by both slideTask and SlideAdapter. initData replaces the whole list and never leaves
     * it null.
     */
    private List<HomePageItem> items = new ArrayList<HomePageItem>();
    private List<ImageView> dots = new ArrayList<ImageView>();
    private int interval = DEFAULT_INTERVAL;
    private boolean fitXY = false;
    private final Handler handler = new Handler();

    /**
     * Moves forward one page and reposts itself, so it runs every interval seconds. With one item
     * or none it returns without reposting and the loop stops. Example: with 3 items on page 2,
     * (2+1)%3 = 0 goes back to the first page.
     */
    private final Runnable slideTask = new Runnable() {
        @Override
        public void run() {
            if (items.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % items.size());
                handler.postDelayed(this, interval * 1000L);
            }
        }
    };

    public SlideShowView(Context context) {
        this(context, null);
    }

    public SlideShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dotLayout = new LinearLayout(context);
        dotLayout.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        lp.bottomMargin = dp(6);
        addView(dotLayout, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    /**
     * 轮播图，默认间隔
     */
    public void initData(List<? extends HomePageItem> list) {
        // Copies the list into an ArrayList<HomePageItem> so that a list of a subtype such as
        // Carousel fits. Passing interval 0 selects the default.
        initData(new ArrayList<HomePageItem>(list), 0);
    }

    /**
     * @param list     广告
     * @param interval 切换间隔(秒)，小于等于0时用默认值
     */
    public void initData(List<HomePageItem> list, int interval) {
        initData(list, interval, false);
    }

    /**
     * @param fitXY true时图片拉伸铺满整个轮播区，否则按中心裁剪
     */
    public void initData(List<HomePageItem> list, int interval, boolean fitXY) {
        // Cancels any earlier loop first; otherwise repeated calls would stack several tasks and
        // the slides would change faster.
        handler.removeCallbacks(slideTask);
        this.items = list == null ? new ArrayList<HomePageItem>() : list;
        this.interval = interval > 0 ? interval : DEFAULT_INTERVAL;
        this.fitXY = fitXY;
        dotLayout.removeAllViews();
        dots.clear();
        // Dots are built only for two or more items, so a single banner shows no indicator.
        for (int i = 0; i < items.size() && items.size() > 1; i++) {
            ImageView dot = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            dotLayout.addView(dot, lp);
            dots.add(dot);
        }
        // A new adapter on each call makes the pager rebuild every page from the new items,
        // starting at page 0.
        viewPager.setAdapter(new SlideAdapter());
        // Highlights the dot for page 0 here because the pager starts at page 0 after the new
        // adapter is set.
        selectDot(0);
        // Posted even for a single item; slideTask then just returns without reposting.
        handler.postDelayed(slideTask, this.interval * 1000L);
    }

    private void selectDot(int position) {
        for (int i = 0; i < dots.size(); i++) {
            // With no dots, as when there are fewer than two items, the loop changes nothing.
            dots.get(i).setBackgroundResource(i == position ? R.drawable.sy_banner_icon_point1 : R.drawable.sy_banner_icon_point2);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels, rounding to the nearest: 3 dp at density 1.5 gives (int)(4.5 +
        // 0.5) = 5.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending slide so the Handler stops running it once the view has left the
        // window.
        handler.removeCallbacks(slideTask);
        super.onDetachedFromWindow();
    }

    class SlideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page key is the ImageView itself, as instantiateItem returns it.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final HomePageItem item = items.get(position);
            ImageView imageView = new ImageView(context);
            // Uses the fitXY value from the most recent initData call.
            imageView.setScaleType(fitXY ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER_CROP);
            VlifeUtil.setDrawable(item.imgUrl, R.drawable.zwt1_1, imageView, context);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An item that is not clickable still receives the click but does nothing with
                    // it.
                    if (item.clickable) {
                        ModuleManager.homeJump(item, context);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
