/*
 * Shows an advertising section made of an optional title bar above a list of images, where tapping
 * an image opens its item through ModuleManager.homeJump. The constructors only store the context,
 * so nothing appears until init is called. init inflates the section and hands the caller's list
 * to an inner adapter. The adapter reads that list directly and draws one image per item, using a
 * placeholder drawable.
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
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.custom.MyListView;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.utils.VlifeUtil;

import java.util.List;

/**
 * 首页广告
 *
 */
public class HomeAdvertise extends LinearLayout {
    /**
     * Set by both constructors. It is used for inflating in init and for the jump in the adapter's
     * click listener.
     */
    Context context;

    public HomeAdvertise(Context context) {
        super(context);
        this.context = context;
    }

    public HomeAdvertise(Context context, AttributeSet attrs) {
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
        // Attaching to this view makes the inflated children part of it, so the findViewById calls
        // below can reach them.
        LayoutInflater.from(context).inflate(R.layout.home_advertise, this, true);
        LinearLayout a_title_ly = (LinearLayout) findViewById(R.id.a_title_ly);
        TextView a_label_tv = (TextView) findViewById(R.id.a_label_tv);
        // A title that removeNull reduces to an empty string hides the whole title row; any other
        // title is shown.
        if (!StringUtil.removeNull(title).equals("")) {
            a_label_tv.setText(title);
            a_title_ly.setVisibility(View.VISIBLE);
        } else {
            a_title_ly.setVisibility(View.GONE);
        }
        MyListView r_listview = (MyListView) findViewById(R.id.a_listview);
        // The adapter holds this same list reference, and getCount calls size() on it, so list
        // must not be null.
        AdvertiseAdapter mAdapter = new AdvertiseAdapter(context, list);
        r_listview.setAdapter(mAdapter);
    }

    class AdvertiseAdapter extends BaseAdapter {
        private Context mContext;
        private List<HomePageItem> mList;

        public AdvertiseAdapter(Context context, List<HomePageItem> list) {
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
            // The position doubles as the id; items carry no stable id of their own.
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is. A new one is inflated with no parent, so the list
            // supplies default layout params.
            if (convertView == null) {
                convertView = ((LayoutInflater) parent.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adapter_home_advertise, null);
            }
            ImageView a_img = ViewHolder.get(convertView, R.id.a_img);
            final HomePageItem hpi = mList.get(position);
            // zwt1_1 is the placeholder handed to setDrawable along with the URL.
            VlifeUtil.setDrawable(hpi.imgUrl, R.drawable.zwt1_1, a_img, mContext);
            // A new listener is set on every bind, replacing the one a recycled row carried, so a
            // tap always opens the item now shown.
            a_img.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This uses the outer view's context, the same object that init passed in as
                    // mContext.
                    ModuleManager.homeJump(hpi, context);
                }
            });
            return convertView;
        }
    }
}
