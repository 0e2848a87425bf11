/*
 * Lays out a mall section from one list of items, splitting them by isTopAd. Items with isTopAd 1
 * go to a horizontal tab strip, and items with 0 go to up to five image tiles sized from dim[0].
 * Items with any other value, and tiles beyond the fifth, are not shown. init can be called again:
 * it refills both lists in place and removes earlier views before inflating afresh. Every tile's
 * click listener reads subList at tap time and passes the item to ModuleManager.homeJump.
 */
package com.dranevo.env.custom.homepage;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.adapter.HomeMallAdapter;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.common.FullyLinearLayoutManager;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页商城
 *
 */
public class HomeMall extends LinearLayout {
    Context context;
    /**
     * Cleared and refilled on each init rather than replaced, so the objects captured by listeners
     * and adapters stay the same.
     */
    List<HomePageItem> topList = new ArrayList<>();// 线性tab部分
    List<HomePageItem> subList = new ArrayList<>();// 3层tab部分

    public HomeMall(Context context) {
        super(context);
        this.context = context;
    }

    public HomeMall(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    /**
     * 初始化控件
     *
     * @param list  数据
     * @param title 如果没有标题不传或null
     */
    public void init(List<HomePageItem> list, String title) {
        // The split must come first, because every visibility and tile choice below depends on the
        // two list sizes.
        setTopLOrSubList(list);
        // A later init drops the views of the one before, and with them their listeners.
        removeAllViews();
        LayoutInflater.from(context).inflate(R.layout.home_mall, this, true);
        LinearLayout m_title_ly = (LinearLayout) findViewById(R.id.m_title_ly);
        TextView m_label_tv = (TextView) findViewById(R.id.m_label_tv);
        if (!StringUtil.removeNull(title).equals("")) {
            m_label_tv.setText(title);
            m_title_ly.setVisibility(View.VISIBLE);
        } else {
            m_title_ly.setVisibility(View.GONE);
        }
        RecyclerView m_tag_rv = (RecyclerView) findViewById(R.id.m_tag_rv);
        LinearLayout m_ly_1 = (LinearLayout) findViewById(R.id.m_ly_1);
        ImageView m_img_1 = (ImageView) findViewById(R.id.m_img_1);
        ImageView m_img_2 = (ImageView) findViewById(R.id.m_img_2);
        ImageView m_img_3 = (ImageView) findViewById(R.id.m_img_3);
        LinearLayout m_ly_2 = (LinearLayout) findViewById(R.id.m_ly_2);
        ImageView m_img_4 = (ImageView) findViewById(R.id.m_img_4);
        ImageView m_img_5 = (ImageView) findViewById(R.id.m_img_5);

        if (topList != null && topList.size() > 0) {
            // A horizontal FullyLinearLayoutManager drives the strip, and HomeMallAdapter receives
            // topList by reference.
            FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            m_tag_rv.setLayoutManager(layoutManager);
            m_tag_rv.setVisibility(View.VISIBLE);
            HomeMallAdapter mAdapter = new HomeMallAdapter(topList, context);
            m_tag_rv.setAdapter(mAdapter);
        } else {
            m_tag_rv.setVisibility(View.GONE);
        }

        // dim[0] sets every tile's size. For example, with dim[0] = 1080, m_img_1 becomes 540×540
        // and the others 540×270, so two short tiles stacked match the square one.
        if (subList != null) {
            int[] dim = DensityUtil.getDimension(context);
            // With one or two items, the first row still shows, and the tiles without data are
            // sized but get no image or listener from this call.
            if (subList.size() > 0) {
                m_ly_1.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams para = m_img_1.getLayoutParams();
                para.width = dim[0] / 2;
                para.height = dim[0] / 2;
                m_img_1.setLayoutParams(para);
                // This holds whenever the size > 0 branch is taken; the checks for the 2nd and 3rd
                // tiles below are the ones that can fail.
                if (subList.size() >= 1) {
                    VlifeUtil.setDrawable(subList.get(0).imgUrl, R.drawable.zwt1_1, m_img_1, context);
                    m_img_1.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The index is read from subList when the tap happens.
                            ModuleManager.homeJump(subList.get(0), context);
                        }
                    });
                }
                ViewGroup.LayoutParams para2 = m_img_2.getLayoutParams();
                para2.width = dim[0] / 2;
                para2.height = dim[0] / 4;
                m_img_2.setLayoutParams(para2);

                if (subList.size() >= 2) {
                    VlifeUtil.setDrawable(subList.get(1).imgUrl, R.drawable.zwt1_1, m_img_2, context);
                    m_img_2.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With a later init, removeAllViews drops this listener, so the index
                            // is only read against the list it was built for.
                            ModuleManager.homeJump(subList.get(1), context);
                        }
                    });
                }

                ViewGroup.LayoutParams para3 = m_img_3.getLayoutParams();
                para3.width = dim[0] / 2;
                para3.height = dim[0] / 4;
                m_img_3.setLayoutParams(para3);

                if (subList.size() >= 3) {
                    VlifeUtil.setDrawable(subList.get(2).imgUrl, R.drawable.zwt1_1, m_img_3, context);
                    m_img_3.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ModuleManager.homeJump(subList.get(2), context);
                        }
                    });
                }
            } else {
                m_ly_1.setVisibility(View.GONE);
            }

            // The second row needs at least four items. With exactly four, m_img_5 keeps the size
            // and image from the layout and gets no listener.
            if (subList.size() >= 4) {
                m_ly_2.setVisibility(View.VISIBLE);
                if (subList.size() >= 4) {
                    ViewGroup.LayoutParams para4 = m_img_4.getLayoutParams();
                    para4.width = dim[0] / 2;
                    para4.height = dim[0] / 4;
                    m_img_4.setLayoutParams(para4);
                    VlifeUtil.setDrawable(subList.get(3).imgUrl, R.drawable.zwt1_1, m_img_4, context);
                    m_img_4.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ModuleManager.homeJump(subList.get(3), context);
                        }
                    });
                }

                if (subList.size() >= 5) {
                    ViewGroup.LayoutParams para5 = m_img_5.getLayoutParams();
                    para5.width = dim[0] / 2;
                    para5.height = dim[0] / 4;
                    m_img_5.setLayoutParams(para5);
                    VlifeUtil.setDrawable(subList.get(4).imgUrl, R.drawable.zwt1_1, m_img_5, context);
                    m_img_5.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ModuleManager.homeJump(subList.get(4), context);
                        }
                    });
                }
            } else {
                m_ly_2.setVisibility(View.GONE);
            }
        }


    }

    /**
     * 设置线性列表数据（isTopAd == 1）和三层列表数据（isTopAd == 0）
     */
    private void setTopLOrSubList(List<HomePageItem> list) {
        // The lists are emptied first so that items from an earlier init do not carry over.
        if (topList != null) {
            topList.clear();
        }
        if (subList != null) {
            subList.clear();
        }
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                HomePageItem item = list.get(i);
                // Items are sorted in list order, and a value other than 0 or 1 matches neither
                // branch, so the item is dropped.
                if (item.isTopAd == 1) {
                    topList.add(item);
                }
                if (item.isTopAd == 0) {
                    subList.add(item);
                }
            }
        }
    }

}
