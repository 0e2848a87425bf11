/*
 * Shows the user's posters twice, as a horizontal strip of thumbnails and as a paged, zooming view
 * of full images, both backed by one shared list. listMyPosters fills that list from the server
 * and refreshes both adapters. After that, tapping a thumbnail moves the pager, and swiping the
 * pager marks the matching thumbnail and scrolls to it, with each poster's isSelect flag keeping
 * the two in step. Tapping a full image either shows a tip or opens the poster viewer, depending
 * on isTarget.
 */
package com.dranevo.env.fissionshare;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.common.FullyLinearLayoutManager;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ClickableViewAccessibility")
public class MyPosterActivity extends BaseActivity {
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView textView;
    Context context;
    @Bind(R.id.thumbnailRv)
    RecyclerView thumbnailRv;
    FullyLinearLayoutManager layoutManager;
    PosterAdapter mAdapter;
    @Bind(R.id.viewPagerContainer)
    RelativeLayout mViewPagerContainer;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    MyPagerAdapter vAdapter;
    @Bind(R.id.nodata)
    ImageView nodata;

    /**
     * Shared by PosterAdapter, MyPagerAdapter and both selection listeners. It is filled in place
     * so the adapters keep seeing the same list object.
     */
    List<Poster> list;
    /**
     * Page width and height in pixels, set in onCreate and reused by MyPagerAdapter for each image
     * it creates.
     */
    int w = 0;
    int h = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_poster);
        context = this;
        ButterKnife.bind(this);
        textView.setText("我的海报");
        list = new ArrayList<>();
        // The callback uses mAdapter and vAdapter, which are assigned further down, so it relies
        // on the response arriving after onCreate finishes.
        listMyPosters();
        layoutManager = new FullyLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        thumbnailRv.setLayoutManager(layoutManager);
        mAdapter = new PosterAdapter(list, context);
        thumbnailRv.setAdapter(mAdapter);
        mAdapter.setOnClickListener(new PosterAdapter.onClickListener() {
            @Override
            public void onClick(View v, Object data) {
                Poster p = (Poster) data;
                // Selection is matched by identity, so exactly the tapped poster gets isSelect
                // true and the pager jumps to its index.
                for (int i = 0; i < list.size(); i++) {
                    Poster tp = list.get(i);
                    tp.isSelect = tp == p;
                    if (tp == p) {
                        mViewPager.setCurrentItem(i);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        int[] dim = DensityUtil.getDimension(context);
        // The integer math multiplies before it divides. A first entry of 1080 gives w = 5400 / 10
        // = 540, and a second entry of 1920 gives h = 11520 / 10 = 1152.
        w = dim[0] * 5 / 10;
        h = dim[1] * 6 / 10;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);

        // With clipping turned off in both the pager and its container, neighbouring pages and the
        // scaled-up current page can draw outside the w by h pager bounds.
        mViewPager.setClipChildren(false);
        mViewPagerContainer.setClipChildren(false);
        mViewPager.setLayoutParams(params);
        vAdapter = new MyPagerAdapter();
        mViewPager.setAdapter(vAdapter);
        mViewPager.setPageTransformer(true,new ZoomOutPageTransformer());
        // Keeps two pages alive on each side, so the neighbours drawn beside the current page are
        // not torn down.
        mViewPager.setOffscreenPageLimit(2);
        //设置页面之间的间距
        mViewPager.setPageMargin(100);
        // Touches that land on the container outside the pager's bounds are forwarded, so they
        // still move the pager.
        mViewPagerContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //将触摸事件传递给ViewPager
                return mViewPager.dispatchTouchEvent(event);
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                for (int i = 0; i < list.size(); i++) {
                    Poster tp = list.get(i);
                    if (i == index) {
                        tp.isSelect = true;
                        // Puts the selected thumbnail at the leading edge of the strip with no
                        // offset.
                        layoutManager.scrollToPositionWithOffset(i, 0);
                    } else {
                        tp.isSelect = false;
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrolled(int index, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int index) {

            }
        });
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 我的海报
     */
    private void listMyPosters() {
        RepositoryService.sysService.listMyPosters(new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    List<Poster> tl = JSON.parseArray(rb.result, Poster.class);
                    // The list is cleared and refilled instead of replaced, so both adapters keep
                    // their reference. The first poster starts selected to match the pager's first
                    // page.
                    list.clear();
                    list.addAll(tl);
                    if (list.size() > 0) {
                        list.get(0).isSelect = true;
                    }

                    mAdapter.notifyDataSetChanged();
                    vAdapter.notifyDataSetChanged();
                }
                // The empty-state image also shows when the result fails the check, as long as
                // nothing was loaded before.
                if (list == null || list.size() <= 0) {
                    nodata.setVisibility(View.VISIBLE);
                } else {
                    nodata.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Scales the page in focus up to MAX_SCALE and shrinks its neighbours toward MIN_SCALE as they
     * slide away.
     */
    class ZoomOutPageTransformer implements ViewPager.PageTransformer{

        private static final float MIN_SCALE = 1.0F;
        private static final float MAX_SCALE = 1.2F;

        @Override
        public void transformPage(View view, float position) {
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                // 当前页在极左时则为默认大小
                view.setScaleX(MIN_SCALE);
                view.setScaleY(MIN_SCALE);
            } else if (position <= 1) { // [-1,1]
                // Scale falls linearly with distance from the centre: position 0 gives 1.2,
                // position 0.5 gives 1.0 + 0.5 × 0.2 = 1.1, and position ±1 gives 1.0.
                float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
                view.setScaleX(scaleFactor);
                // Side pages shift a couple of pixels toward the centre, for example -2.2 px at
                // position 0.5. A page at exactly position 0 keeps its previous translation.
                if (position > 0) {
                    view.setTranslationX(-scaleFactor * 2);
                } else if (position < 0) {
                    view.setTranslationX(scaleFactor * 2);
                }
                view.setScaleY(scaleFactor);
            } else { // (1,+Infinity)
                // This page is way off-screen to the right.
                // 当前页在极右时则为默认大小
                view.setScaleX(MIN_SCALE);
                view.setScaleY(MIN_SCALE);
            }

        }
    }

    /**
     * Invalidates the container on every scroll step, so pages drawn outside the pager's bounds
     * are redrawn as they move.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (mViewPagerContainer != null) {
                //绘制子View
                mViewPagerContainer.invalidate();
            }
        }

        @Override
        public void onPageSelected(int position) {

        }

    }

    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The count follows the shared list, so notifyDataSetChanged after the load is enough
            // to show the new pages.
            return list == null ? 0 : list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so matching is by identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final Poster poster = list.get(position);
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            try {
                // Any exception from starting the load is swallowed, which leaves a blank image
                // for that page.
                Picasso.with(context).load(StringUtil.removeNull(poster.posterUrl)).into(imageView);
            } catch (Exception e) {
            }
            container.addView(imageView);
            // Layout params exist only after addView, so the size is set after adding. Every page
            // gets the same w by h.
            ViewGroup.LayoutParams param = imageView.getLayoutParams();
            param.width = w;
            param.height = h;
            imageView.setLayoutParams(param);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An isTarget of 0 shows the poster's noTargetTips, 1 opens
                    // MyPosterViweActivity with the poster as JSON, and any other value does
                    // nothing.
                    if (poster.isTarget == 0) {
                        ToastUtil.showToast(context, StringUtil.removeNull(poster.noTargetTips));
                    } else if (poster.isTarget == 1) {
                        Intent intent = new Intent(context, MyPosterViweActivity.class);
                        intent.putExtra("json", JSON.toJSONString(poster));
                        startActivity(intent);
                    }
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the ImageView created for this position; the cast matches what
            // instantiateItem returned.
            container.removeView((ImageView) object);
        }

    }

}
