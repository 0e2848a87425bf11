/*
 * Builds a news section: an optional title bar that opens the full news list, and a list of the
 * given items. The first item is drawn as a large headline card; the rest are compact rows with
 * title, time text and thumbnail. Tapping any entry passes that item to ModuleManager.homeJump,
 * and the last entry hides its bottom divider. Nothing appears until init is called.
 */
package com.dranevo.env.custom.homepage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.custom.MyListView;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.List;

/**
 * 首页资讯
 */
public class HomeRecommend extends LinearLayout {
    Context context;

    public HomeRecommend(Context context) {
        super(context);
        this.context = context;
    }

    public HomeRecommend(Context context, AttributeSet attrs) {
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
        // Attaching to this view lets the following findViewById calls find the inflated children.
        LayoutInflater.from(context).inflate(R.layout.home_recommend, this,
                true);
        LinearLayout title_ly = (LinearLayout) findViewById(R.id.title_ly);
        TextView r_label_tv = (TextView) findViewById(R.id.r_label_tv);
        if (!StringUtil.removeNull(title).equals("")) {
            r_label_tv.setText(title);
            title_ly.setVisibility(View.VISIBLE);
            // A tap on the title builds a separate HomePageItem instead of using any list item. It
            // has moduleCd "Information", refType "List" and an empty refId, and goes to homeJump.
            title_ly.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomePageItem hpi = new HomePageItem();
                    hpi.moduleCd = "Information";
                    hpi.refType = "List";
                    hpi.refId = "";
                    ModuleManager.homeJump(hpi, context);
                }
            });
        } else {
            title_ly.setVisibility(View.GONE);
        }
        MyListView r_listview = (MyListView) findViewById(R.id.r_listview);
        // The adapter keeps this list by reference and calls size() on it, so the list must not be
        // null.
        RecommendAdapter mAdapter = new RecommendAdapter(context, list);
        r_listview.setAdapter(mAdapter);
    }

    class RecommendAdapter extends BaseAdapter {
        private Context mContext;
        private List<HomePageItem> mList;

        public RecommendAdapter(Context context, List<HomePageItem> list) {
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
            // The position serves as the id.
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflated with no parent, hence the lint suppression; the row gets default layout
                // params from the list.
                convertView = ((LayoutInflater) parent.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.adapter_home_recommend, null);
            }

            // One row layout holds both the headline card and the compact row. Both branches below
            // set both visibilities because a recycled row may hold either shape.
            RelativeLayout r_top_rl = ViewHolder.get(convertView, R.id.r_top_rl);
            ImageView r_tip_img = ViewHolder.get(convertView, R.id.r_tip_img);
            TextView r_top_title = ViewHolder.get(convertView, R.id.r_top_title);
            LinearLayout r_item_ly = ViewHolder.get(convertView, R.id.r_item_ly);
            TextView r_item_title = ViewHolder.get(convertView, R.id.r_item_title);
            TextView r_item_time = ViewHolder.get(convertView, R.id.r_item_time);
            ImageView r_item_img = ViewHolder.get(convertView, R.id.r_item_img);
            View bottom_line = ViewHolder.get(convertView, R.id.bottom_line);// 列表最底部的line
            final HomePageItem hpi = mList.get(position);

            // Only position 0 becomes the headline, which shows title and image but no time text.
            if (position == 0) {
                r_top_rl.setVisibility(View.VISIBLE);
                r_item_ly.setVisibility(View.GONE);
                r_top_title
                        .setText(StringUtil.removeNull(hpi.title));
                // The placeholder load runs only when starting the request for imgUrl throws; a
                // download that fails later is not caught here.
                try {
                    Picasso.with(this.mContext).load(hpi.imgUrl)
                            .into(r_tip_img);
                } catch (Exception e) {
                    Picasso.with(this.mContext).load(R.drawable.zwt1_1)
                            .into(r_tip_img);
                }
                r_top_rl.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ModuleManager.homeJump(hpi, context);
                    }
                });

            } else {
                r_top_rl.setVisibility(View.GONE);
                r_item_ly.setVisibility(View.VISIBLE);
                r_item_title
                        .setText(StringUtil.removeNull(hpi.title));
                r_item_time
                        .setText(StringUtil.removeNull(hpi.createTimeDesc));
                try {
                    Picasso.with(this.mContext).load(hpi.imgUrl)
                            .into(r_item_img);
                } catch (Exception e) {
                    Picasso.with(this.mContext).load(R.drawable.zwt1_1)
                            .into(r_item_img);
                }
                // Each bind sets a new listener, replacing the one a recycled row carried, so a
                // tap opens the item now shown.
                r_item_ly.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ModuleManager.homeJump(hpi, context);
                    }
                });
            }
            // For three items, positions 0 and 1 show the divider and position 2 hides it. With a
            // single item, the headline is also the last row and has none.
            if (position == mList.size() - 1) {
                bottom_line.setVisibility(View.GONE);
            } else {
                bottom_line.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

    }


}
