/*
 * Binds TrcfficForecast items to list rows that show a title, creator, publish date, a shortened
 * summary and an image loaded through Picasso. Rows are recycled through convertView, so every
 * field is set again on each call. This includes clearing the image when an item has no URL.
 */
package com.dranevo.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.bean.TrcfficForecast;
import com.dranevo.env.utils.DateUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.List;

/**
 * 交通预报适配器
 */
public class TracfficForecastAdapter extends BaseAdapter {
    private Context mContext;
    private List<TrcfficForecast> mList;

    public TracfficForecastAdapter(Context context, List<TrcfficForecast> list) {
        mContext = context;
        mList = list;
    }

    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so layout params declared on the XML root are not
            // applied.
            convertView = inflator.inflate(R.layout.adapter_trcfficforecast, null);
        }

        TextView title_tv = ViewHolder.get(convertView, R.id.title_tv);
        title_tv.setText(StringUtil.removeNull(mList.get(position).title));

        TextView creator_tv = ViewHolder.get(convertView, R.id.creator_tv);
        creator_tv.setText(StringUtil.removeNull(mList.get(position).creator));

        TextView time_tv = ViewHolder.get(convertView, R.id.time_tv);
        String time = StringUtil.removeNull(mList.get(position).publishtime);
        // An empty time is shown as is. Otherwise it is formatted by DateUtil.getPDateString, and
        // a result longer than 12 characters is cut to its first 10; a 16-character result keeps
        // characters 0 to 9, while 11 or 12 characters stay whole.
        if (!time.equals("")) {
            time = DateUtil.getPDateString(time);
            if (time.length() > 12) time = time.substring(0, 10);
        }
        time_tv.setText(time);

        TextView content_tv = ViewHolder.get(convertView, R.id.content_tv);
        String content = StringUtil.removeNull(mList.get(position).summary);
        // A summary over 55 characters is cut to 55 and "..." is appended, so 60 characters show
        // as 58; exactly 55 are left unchanged.
        if (content.length() > 55) content = content.substring(0, 55) + "...";
        content_tv.setText(content);

        ImageView img_iv = ViewHolder.get(convertView, R.id.img_iv);
        String imgUrl = StringUtil.removeNull(mList.get(position).imageurl);
        // With an empty URL, any pending load into img_iv is cancelled and its image is cleared.
        if (!imgUrl.equals("")) Picasso.with(mContext).load(imgUrl).into(img_iv);
        else {
            Picasso.with(mContext).cancelRequest(img_iv);
            img_iv.setImageDrawable(null);
        }

        return convertView;
    }


}
