/*
 * Binds a list of XybkBean records to card rows for a list view: each row shows an image fetched
 * by Picasso, a title, a view count and a shortened publish date. The adapter reads straight from
 * the list passed to its constructor, so count, items and rows all follow that list. Taps on the
 * image and on the share area are forwarded with the row position to two optional callbacks set
 * through the setters; while a callback is unset the tap does nothing.
 */
package com.dranevo.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.bean.XybkBean;
import com.dranevo.env.utils.DateUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.List;

public class XybkAdapter extends BaseAdapter {

    private Context mContext;
    private List<XybkBean> mList;
    /**
     * Both callbacks start null and stay so until the matching setter is called; the click
     * handlers check for null before calling them.
     */
    private onPageUrlClickListener mListener = null;
    private onShareClickListener shareListener = null;

    public interface onPageUrlClickListener {
        public void onPageUrlClick(View v, int pos);
    }

    public interface onShareClickListener {
        public void onShareClick(View v, int pos);
    }


    public XybkAdapter(Context mContext, List<XybkBean> mList) {
        super();
        this.mContext = mContext;
        this.mList = mList;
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
        // The row position doubles as the id, so after the list is reordered the same record
        // reports a different id.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A recycled row arrives in convertView already holding the card layout, so inflation
        // happens only for new rows; every view below is then overwritten, so nothing from the
        // earlier row survives.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the layout params of the card's root from the XML are
            // not applied; the lint warning for this is suppressed above.
            convertView = inflater.inflate(R.layout.adapter_xybk_card,
                    null);
        }
        // 日期tv
        String date = StringUtil.removeNull(mList.get(position).getPublishtime());
        TextView date_tv = ViewHolder.get(convertView, R.id.date_tv);
        // An empty date skips formatting and the field is simply set to empty text.
        if (!date.equals("")) {
            date = DateUtil.getPDateString(date);
            // A formatted date longer than 12 characters is cut to its first 10, e.g. a
            // 16-character result keeps characters 0 to 9; one of 12 or fewer is shown whole.
            if (date.length() > 12) {
                date = date.substring(0, 10);
            }
        }
        date_tv.setText(date);
        // 图片
        ImageView News_Pic = ViewHolder.get(convertView, R.id.News_Pic);
        // 标题
        TextView News_Title = ViewHolder.get(convertView, R.id.News_Title);
        // 浏览人数
        TextView b_count = ViewHolder.get(convertView, R.id.b_count);

        LinearLayout share_ly = ViewHolder.get(convertView, R.id.share_ly);

        Picasso.with(mContext).load(mList.get(position).getImageurl()).into(News_Pic);
        News_Title.setText(mList.get(position).getTitle());
        int vc = mList.get(position).getViews_count();
        b_count.setText("浏览" + vc + "次");

        // Listeners are replaced on every bind, so a recycled row reports its current position
        // rather than the one it was first built for.
        News_Pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onPageUrlClick(v, position);
                }
            }
        });

        share_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null) {
                    shareListener.onShareClick(v, position);
                }
            }
        });

        return convertView;
    }

    public void setOnPageUrlClickListener(onPageUrlClickListener listener) {
        this.mListener = listener;
    }

    public void setOnShareClickListener(onShareClickListener listener) {
        this.shareListener = listener;
    }
}
