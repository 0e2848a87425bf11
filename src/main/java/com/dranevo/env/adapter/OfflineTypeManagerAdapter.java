/*
 * Backs a list of offline map cities, each CustomOfflineManager row wrapping the map SDK's update
 * element for one city. getView binds the city name, a status label and icon chosen by the
 * element's status code, the downloaded and server sizes, and a 0–100 progress bar. A row whose
 * item reports isFirst also shows a section title above it. Taps on the row's top area go to the
 * optional listener as the city id plus a status code, and the list owner decides what to do with
 * them.
 */
package com.dranevo.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.offline.MKOLUpdateElement;
import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.custom.CustomOfflineManager;
import com.dranevo.env.utils.ConvertForWtUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint's InflateParams warning is suppressed because getView inflates rows with a null root.
 */
@SuppressLint("InflateParams")
public class OfflineTypeManagerAdapter extends BaseAdapter {
    /**
     * The constructor replaces this empty list with the caller's list without copying it. Changes
     * the caller makes show up only after the list view asks the adapter again.
     */
    private List<CustomOfflineManager> mList = new ArrayList<CustomOfflineManager>();
    private Context mContext;

    public OfflineTypeManagerAdapter(Context mContext,
                                     List<CustomOfflineManager> mList) {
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
        // The position is used as the id, so ids do not stay with a city when the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // cityId is copied into a final local so the click listeners created below can capture it
        // for this row.
        CustomOfflineManager temBean = mList.get(position);
        final MKOLUpdateElement temBeanElement = temBean.getBean();
        final int cityId = temBeanElement.cityID;
        // A row is inflated only when the list view offers no recycled row. Every field below is
        // therefore set on every call, so no value left from another city can show through.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(
                    R.layout.adapter_offline_type_manager, null);
        }


        final TextView offline_city_textview = ViewHolder.get(convertView,
                R.id.offline_city_textview_manager);
        final TextView offline_state_textview = ViewHolder.get(convertView,
                R.id.offline_state_textview_manager);
        final TextView offline_size_textview = ViewHolder.get(convertView,
                R.id.offline_size_textview_manager);
        final ImageView offline_state_img = ViewHolder.get(convertView,
                R.id.offline_state_img_manager);

        final ProgressBar offline_progressbar__manager = ViewHolder.get(convertView,
                R.id.offline_progressbar__manager);

        final RelativeLayout offline_top_layout = ViewHolder.get(convertView,
                R.id.offline_top_layout_manager);

        final TextView offline_top_textview_manager = ViewHolder.get(convertView,
                R.id.offline_top_textview_manager);

        // Both branches set visibility. A recycled row that once showed a section title must have
        // it hidden again when its new item is not the first of its group.
        if (temBean.isFirst()) {
            offline_top_textview_manager.setText(temBean.getTitleString());
            offline_top_textview_manager.setVisibility(View.VISIBLE);
        } else {
            offline_top_textview_manager.setVisibility(View.GONE);
        }
        offline_top_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (offlineTypeAdapterListener != null)
                    offlineTypeAdapterListener.onCityClick(cityId, 0);
            }
        });

        offline_city_textview.setText(temBeanElement.cityName);


        // Each known status code from 0 to 4 gets its own label string. Each branch replaces the
        // top area's click listener with one that reports that same code. For example, a city with
        // status 3 reports onCityClick(cityId, 3). All branches load the same icon.
        switch (temBeanElement.status) {
            case 0:
                offline_state_textview.setText("未定义");
                Picasso.with(mContext).load(R.drawable.offline_state_img_has)
                        .into(offline_state_img);

                offline_top_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (offlineTypeAdapterListener != null)
                            offlineTypeAdapterListener.onCityClick(cityId, 0);
                    }
                });

                break;
            case 1:
                offline_state_textview.setText("正在下载");
                Picasso.with(mContext).load(R.drawable.offline_state_img_has)
                        .into(offline_state_img);
                offline_top_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (offlineTypeAdapterListener != null)
                            offlineTypeAdapterListener.onCityClick(cityId, 1);
                    }
                });
                break;
            case 2:
                offline_state_textview.setText("等待下载");
                Picasso.with(mContext).load(R.drawable.offline_state_img_has)
                        .into(offline_state_img);
                offline_top_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (offlineTypeAdapterListener != null)
                            offlineTypeAdapterListener.onCityClick(cityId, 2);
                    }
                });
                break;
            case 3:
                offline_state_textview.setText("已暂停");
                Picasso.with(mContext).load(R.drawable.offline_state_img_has)
                        .into(offline_state_img);
                offline_top_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (offlineTypeAdapterListener != null)
                            offlineTypeAdapterListener.onCityClick(cityId, 3);
                    }
                });
                break;
            case 4:
                offline_state_textview.setText("完成");
                Picasso.with(mContext).load(R.drawable.offline_state_img_has)
                        .into(offline_state_img);
                offline_top_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (offlineTypeAdapterListener != null)
                            offlineTypeAdapterListener.onCityClick(cityId, 4);
                    }
                });
                break;
            // Any status outside 0–4 shows an empty label and is reported as status 0.
            default:
                offline_state_textview.setText("");
                Picasso.with(mContext).load(R.drawable.offline_state_img_has)
                        .into(offline_state_img);
                offline_top_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (offlineTypeAdapterListener != null)
                            offlineTypeAdapterListener.onCityClick(cityId, 0);
                    }
                });
                break;
        }
        // Shows the element's size and serversize, each formatted by ConvertForWtUtil and joined
        // by "/".
        offline_size_textview.setText(ConvertForWtUtil
                .bytes2NormalString(temBeanElement.size)
                + "/"
                + ConvertForWtUtil
                .bytes2NormalString(temBeanElement.serversize));
        offline_progressbar__manager.setMax(100);
        // The bar is hidden only when both conditions hold. A paused city at ratio 100 (status 3)
        // still shows a full bar, and a status-4 city at ratio 99 still shows one.
        if (temBeanElement.ratio == 100 && temBeanElement.status == 4)
            offline_progressbar__manager.setVisibility(View.GONE);
        else
            offline_progressbar__manager.setVisibility(View.VISIBLE);
        offline_progressbar__manager.setProgress(temBeanElement.ratio);



        return convertView;
    }

    /**
     * Clients receive the SDK city id along with the status code chosen in getView's switch.
     */
    public interface OfflineTypeAdapterListener {
        void onCityClick(int cityId, int status);

        void onFinashLoad(int cityId);
    }

    /**
     * May be null. Every click handler checks it, so taps before setOfflineTypeAdapterListener is
     * called do nothing.
     */
    private OfflineTypeAdapterListener offlineTypeAdapterListener;

    public OfflineTypeAdapterListener getOfflineTypeAdapterListener() {
        return offlineTypeAdapterListener;
    }

    public void setOfflineTypeAdapterListener(
            OfflineTypeAdapterListener offlineTypeAdapterListener) {
        this.offlineTypeAdapterListener = offlineTypeAdapterListener;
    }

}
