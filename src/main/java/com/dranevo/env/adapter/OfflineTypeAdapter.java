/*
 * Drives an expandable list of offline map regions in which each group is either a province (type
 * 1) or a standalone city row that may open a section heading. A province's child cities come from
 * its search record's childCities. Every city row, child or group, looks up its download status in
 * statusMap by city name to choose a label and an icon and to decide which status code its tap
 * reports through onCityClick. Province taps only report the group position through
 * onProvinceClick, so expanding and collapsing is left to the listener. Both the status map and
 * the listener can be swapped at run time through their setters, and rows read them again on their
 * next bind.
 */
package com.dranevo.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.offline.MKOLSearchRecord;
import com.baidu.mapapi.map.offline.MKOLUpdateElement;
import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.custom.CustomOfflineType;
import com.dranevo.env.utils.ConvertForWtUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description：离线地图  type adapter
 * @fileName：OfflineTypeAdapter
 */
public class OfflineTypeAdapter extends BaseExpandableListAdapter {
    /**
     * Group list; the empty list is replaced by the constructor argument, which is kept by
     * reference rather than copied.
     */
    private List<CustomOfflineType> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Download state per city, keyed by city name rather than city ID, so every lookup below uses
     * cityName. A city with no entry is shown with a blank label and the default icon.
     */
    private Map<String, MKOLUpdateElement> statusMap = new HashMap<>();


    //回调接口
    private OfflineTypeAdapterListener offlineTypeAdapterListener;

    /**
     * Implemented by the caller; the adapter only reports taps and never changes download state or
     * group expansion itself.
     */
    public interface OfflineTypeAdapterListener {
        /**
         * 当个城市点击回调
         *
         * @param cityid
         * @param statu  0 未定义 1正在下载 2等待下载 3已暂停 4完成
         */
        void onCityClick(int cityid, int statu);

        /**
         * 省点击回调  展开不展开
         */
        void onProvinceClick(int groupPosition);

    }


    public OfflineTypeAdapter(List<CustomOfflineType> mList, Context mContext, Map<String, MKOLUpdateElement> statusMap) {
        super();
        this.mList = mList;
        this.mContext = mContext;
        this.statusMap = statusMap;
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Children exist only under province groups; the child is the MKOLSearchRecord at
        // childPosition in the group's childCities.
        return mList.get(groupPosition).getmKOLSearchRecord().childCities.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child IDs are plain positions, which is why hasStableIds returns false.
        return childPosition;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // Read into a final local so the anonymous click listeners below can capture it.
        final int cityId = mList.get(groupPosition).getmKOLSearchRecord().childCities.get(childPosition).cityID;

        // Reuses the recycled child view when the list supplies one, so every field below must be
        // set again on each bind.
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) parent
                    .getContext().getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
            // Every child row uses the city layout, so any recycled child view already contains
            // the IDs looked up below.
            convertView = inflator.inflate(
                    R.layout.adapter_offline_type_city, null);
        }
        TextView offline_city_textview = (TextView) ViewHolder.get(convertView, R.id.offline_city_textview);
        TextView offline_state_textview = (TextView) ViewHolder.get(convertView, R.id.offline_state_textview);
        TextView offline_size_textview = (TextView) ViewHolder.get(convertView, R.id.offline_size_textview);
        ImageView offline_state_img = (ImageView) ViewHolder.get(convertView, R.id.offline_state_img);

        RelativeLayout offline_top_layout = (RelativeLayout) ViewHolder.get(convertView, R.id.offline_top_layout);

        // Child rows always get the #EDEDED background, while group rows keep whatever their
        // layouts define.
        convertView.setBackgroundColor(Color.parseColor("#EDEDED"));


        // Default tap handler reporting status 0. It stays in place only when statusMap has no
        // entry for the city, because each switch case below replaces it. Setting it on every bind
        // also overwrites the handler left by the row that last used this view.
        offline_top_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (offlineTypeAdapterListener != null) {
                    offlineTypeAdapterListener.onCityClick(cityId, 0);
                }

            }
        });


        MKOLSearchRecord temBean = mList.get(groupPosition).getmKOLSearchRecord().childCities.get(childPosition);
        offline_city_textview.setText(temBean.cityName);

        // Every tracked status shows offline_state_img_has; only an untracked city gets
        // offline_state_img_default. For example, an entry with status 3 shows "已暂停" and a tap
        // calls onCityClick(cityId, 3).
        if (statusMap.get(temBean.cityName) != null) {//0 未定义  1正在下载 2等待下载 3已暂停 4完成
            switch (statusMap.get(temBean.cityName).status) {
                case 0:
                    offline_state_textview.setText("未定义");
                    Picasso.with(mContext).load(R.drawable.offline_state_img_has).into(offline_state_img);
                    offline_top_layout.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            if (offlineTypeAdapterListener != null) {
                                offlineTypeAdapterListener.onCityClick(cityId, 0);
                            }

                        }
                    });
                    break;
                case 1:
                    offline_state_textview.setText("正在下载");
                    Picasso.with(mContext).load(R.drawable.offline_state_img_has).into(offline_state_img);
                    offline_top_layout.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            if (offlineTypeAdapterListener != null) {
                                offlineTypeAdapterListener.onCityClick(cityId, 1);
                            }

                        }
                    });
                    break;
                case 2:
                    offline_state_textview.setText("等待下载");
                    Picasso.with(mContext).load(R.drawable.offline_state_img_has).into(offline_state_img);
                    offline_top_layout.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            if (offlineTypeAdapterListener != null) {
                                offlineTypeAdapterListener.onCityClick(cityId, 2);
                            }

                        }
                    });
                    break;
                case 3:
                    offline_state_textview.setText("已暂停");
                    Picasso.with(mContext).load(R.drawable.offline_state_img_has).into(offline_state_img);
                    offline_top_layout.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            if (offlineTypeAdapterListener != null) {
                                offlineTypeAdapterListener.onCityClick(cityId, 3);
                            }

                        }
                    });
                    break;
                case 4:
                    offline_state_textview.setText("完成");
                    Picasso.with(mContext).load(R.drawable.offline_state_img_has).into(offline_state_img);
                    offline_top_layout.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            if (offlineTypeAdapterListener != null) {
                                offlineTypeAdapterListener.onCityClick(cityId, 4);
                            }

                        }
                    });
                    break;
                // Status values outside 0 to 4 show an empty label and are reported as 0, the same
                // code as an untracked city.
                default:
                    offline_state_textview.setText("");
                    Picasso.with(mContext).load(R.drawable.offline_state_img_has).into(offline_state_img);
                    offline_top_layout.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            if (offlineTypeAdapterListener != null) {
                                offlineTypeAdapterListener.onCityClick(cityId, 0);
                            }

                        }
                    });
                    break;
            }
        } else {
            // No listener is set here, so the default handler above, which reports status 0,
            // remains.
            offline_state_textview.setText("");
            Picasso.with(mContext).load(R.drawable.offline_state_img_default).into(offline_state_img);

        }


        // The size comes from the child's own search record and is turned into text by
        // ConvertForWtUtil.bytes2NormalString.
        offline_size_textview.setText(ConvertForWtUtil.bytes2NormalString(temBean.size));


        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Must agree with getChild: the list shows exactly as many children as the group's
        // childCities holds.
        return mList.get(groupPosition).getmKOLSearchRecord().childCities.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the CustomOfflineType wrapper itself rather than its search record.
        return mList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }


    @Override
    public int getGroupType(int groupPosition) {
        // The framework recycles group views only between groups of the same type, which lets
        // getGroupView inflate a layout only when convertView is null. Type 1 maps to the province
        // layout and every other type to the city layout.
        switch (mList.get(groupPosition).getType()) {
            case 1://省
                return 1;

            default://城市
                return 0;
        }

    }

    @Override
    public int getGroupTypeCount() {

        // Has to stay equal to the number of distinct values getGroupType returns (0 and 1), since
        // every returned type must be below this count.
        return 2;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        CustomOfflineType temBean = mList.get(groupPosition);
        // Copied into a final so the province click listener can capture the group position.
        final int finalPosition = groupPosition;
        // For a city group this is the city's own ID; for a province group it is read, but the
        // province branch never uses it.
        final int cityId = temBean.getmKOLSearchRecord().cityID;

        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) parent
                    .getContext().getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
            // Chosen by the same type test as getGroupType, so a recycled convertView always
            // matches the branch below that looks up its child views.
            switch (temBean.getType()) {
                case 1://省
                    convertView = inflator.inflate(
                            R.layout.adapter_offline_type_province, null);
                    break;

                default://城市
                    convertView = inflator.inflate(
                            R.layout.adapter_offline_type_city, null);
                    break;
            }

        }

        switch (temBean.getType()) {
            case 1://省
                TextView offline_province_textview = (TextView) ViewHolder.get(convertView, R.id.offline_province_textview);
                ImageView offline_province_img = (ImageView) ViewHolder.get(convertView, R.id.offline_province_img);

                RelativeLayout offline_province_layout = (RelativeLayout) ViewHolder.get(convertView, R.id.offline_province_layout);
                offline_province_textview.setText(temBean.getmKOLSearchRecord().cityName);

                // The icon follows the expanded state the list passes in, so it changes when the
                // listener expands or collapses the group and the list redraws.
                if (isExpanded) {
                    Picasso.with(mContext).load(R.drawable.offline_province_hover).into(offline_province_img);
                } else {
                    Picasso.with(mContext).load(R.drawable.offline_province_default).into(offline_province_img);
                }

                // Only reports the position; the listener decides whether to expand or collapse
                // the group.
                offline_province_layout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (offlineTypeAdapterListener != null) {
                            offlineTypeAdapterListener.onProvinceClick(finalPosition);
                        }

                    }
                });


                break;

            default://城市
                TextView offline_top_textview = (TextView) ViewHolder.get(convertView, R.id.offline_top_textview);
                RelativeLayout offline_top_layout = (RelativeLayout) ViewHolder.get(convertView, R.id.offline_top_layout);


                TextView offline_city_textview = (TextView) ViewHolder.get(convertView, R.id.offline_city_textview);
                TextView offline_state_textview = (TextView) ViewHolder.get(convertView, R.id.offline_state_textview);
                TextView offline_size_textview = (TextView) ViewHolder.get(convertView, R.id.offline_size_textview);
                ImageView offline_state_img = (ImageView) ViewHolder.get(convertView, R.id.offline_state_img);


                // Only a city flagged as first shows the heading text from getTitleString; the
                // rest hide it with GONE so no gap remains.
                if (temBean.isFirst()) {
                    offline_top_textview.setVisibility(View.VISIBLE);
                    offline_top_textview.setText(temBean.getTitleString());
                } else {
                    offline_top_textview.setVisibility(View.GONE);
                }
                offline_city_textview.setText(temBean.getmKOLSearchRecord().cityName);


                // Same pattern as the child rows: a default handler reporting status 0, which the
                // status switch below replaces when the city is tracked.
                offline_top_layout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (offlineTypeAdapterListener != null) {
                            offlineTypeAdapterListener.onCityClick(cityId, 0);
                        }

                    }
                });

                // Looked up by the group record's cityName, so a standalone city and a child city
                // with the same name share one status entry.
                if (statusMap.get(temBean
                        .getmKOLSearchRecord().cityName) != null) {
                    //0 未定义  1正在下载 2等待下载 3已暂停 4完成
                    switch (statusMap.get(temBean
                            .getmKOLSearchRecord().cityName).status) {
                        case 0:
                            offline_state_textview.setText("未定义");
                            Picasso.with(mContext).load(R.drawable.offline_state_img_has).into(offline_state_img);
                            offline_top_layout.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    if (offlineTypeAdapterListener != null) {
                                        offlineTypeAdapterListener.onCityClick(cityId, 0);
                                    }

                                }
                            });
                            break;
                        // Status 1 shows "正在下载" and reports 1 on tap; the other cases follow the
                        // same label-and-code pairing.
                        case 1:
                            offline_state_textview.setText("正在下载");
                            Picasso.with(mContext).load(R.drawable.offline_state_img_has).into(offline_state_img);

                            offline_top_layout.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    if (offlineTypeAdapterListener != null) {
                                        offlineTypeAdapterListener.onCityClick(cityId, 1);
                                    }

                                }
                            });


                            break;
                        case 2:
                            offline_state_textview.setText("等待下载");
                            Picasso.with(mContext).load(R.drawable.offline_state_img_has).into(offline_state_img);
                            offline_top_layout.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    if (offlineTypeAdapterListener != null) {
                                        offlineTypeAdapterListener.onCityClick(cityId, 2);
                                    }

                                }
                            });
                            break;
                        case 3:
                            offline_state_textview.setText("已暂停");
                            Picasso.with(mContext).load(R.drawable.offline_state_img_has).into(offline_state_img);
                            offline_top_layout.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    if (offlineTypeAdapterListener != null) {
                                        offlineTypeAdapterListener.onCityClick(cityId, 3);
                                    }

                                }
                            });
                            break;
                        case 4:
                            offline_state_textview.setText("完成");
                            Picasso.with(mContext).load(R.drawable.offline_state_img_has).into(offline_state_img);
                            offline_top_layout.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    if (offlineTypeAdapterListener != null) {
                                        offlineTypeAdapterListener.onCityClick(cityId, 4);
                                    }

                                }
                            });
                            break;
                        // Unknown status codes show no label and fall back to reporting 0.
                        default:
                            offline_state_textview.setText("");
                            Picasso.with(mContext).load(R.drawable.offline_state_img_has).into(offline_state_img);
                            offline_top_layout.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    if (offlineTypeAdapterListener != null) {
                                        offlineTypeAdapterListener.onCityClick(cityId, 0);
                                    }

                                }
                            });
                            break;
                    }
                } else {
                    // Untracked group cities keep the default status-0 handler and show the
                    // default icon.
                    offline_state_textview.setText("");
                    Picasso.with(mContext).load(R.drawable.offline_state_img_default).into(offline_state_img);

                }


                // The size is that of the group city's own record.
                offline_size_textview.setText(ConvertForWtUtil.bytes2NormalString(temBean.getmKOLSearchRecord().size));


                break;
        }


        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Positions serve as IDs, so they change whenever the list contents change.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows never become selected; taps reach the listener only through the
        // offline_top_layout handlers.
        return false;
    }


    /**
     * Returns the live map rather than a copy, so changes made through it show on the next bind.
     */
    public Map<String, MKOLUpdateElement> getStatusMap() {
        return statusMap;
    }

    /**
     * Replaces the map that rows read from; visible rows keep their old labels until they are
     * bound again.
     */
    public void setStatusMap(Map<String, MKOLUpdateElement> statusMap) {
        this.statusMap = statusMap;
    }

    public OfflineTypeAdapterListener getOfflineTypeAdapterListener() {
        return offlineTypeAdapterListener;
    }

    /**
     * May be set at any time, because every handler checks the listener for null when tapped
     * rather than when it is created.
     */
    public void setOfflineTypeAdapterListener(OfflineTypeAdapterListener offlineTypeAdapterListener) {
        this.offlineTypeAdapterListener = offlineTypeAdapterListener;
    }

}
