/*
 * Binds a list of Station objects to an expandable list, where each group row shows the station
 * name, its last update time, a toll-station icon, exit and entrance open/closed icons and an
 * expand arrow. Groups are read from list by position. Each group reports one child, and children
 * are read from child_list, which the constructor creates empty. Group and child ids are their
 * positions and hasStableIds returns false, so the list view cannot match rows by id across data
 * changes.
 */
package com.dranevo.env.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.bean.Station;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Station适配器
 */
public class StationAdapter extends BaseExpandableListAdapter {
    /**
     * Group data indexed by groupPosition; it is public and read on every call, so changes show
     * after the adapter is notified.
     */
    public List<Station> list;
    /**
     * Indexed only by childPosition in getChild, whatever the group; it starts empty.
     */
    public List<Station> child_list;
    public Context context;
    private LayoutInflater inflater;
    private Intent intent;

    /**
     * Station适配器.
     */
    public StationAdapter(Context context, List<Station> list) {
        this.context = context;
        this.list = list;
        this.child_list = new ArrayList<Station>();
        // Fetched once from the context and reused by getGroupView for every group row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        intent = new Intent();
    }


    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group reports exactly one child, whatever station it holds.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return child_list.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so all ViewHolder
        // lookups below run against this fresh view.
        View root = inflater.inflate(R.layout.item_group_station, parent, false);
        Station bean = list.get(groupPosition);
        ImageView icon_image = ViewHolder.get(root, R.id.item_service_area_icon);
        TextView name_text = ViewHolder.get(root, R.id.item_service_area_name);
        ImageView updown_image = ViewHolder.get(root, R.id.item_service_area_updown);

        ImageView ckIcon = ViewHolder.get(root, R.id.item_service_area_exiticon);
        ImageView rkIcon = ViewHolder.get(root, R.id.item_service_area_entranceicon);
        TextView utTv =ViewHolder.get(root, R.id.update_Time);

        String name = StringUtil.removeNull(bean.getName());
        String utTime = StringUtil.removeNull(bean.getUpdatetime());
        int ckcount = bean.getCkcount();
        int eckcount = bean.getEckcount();
        int rkcount = bean.getRkcount();
        int erkcount = bean.getErkcount();
        // The exit icon shows open when the two exit counts sum above zero; for example ckcount 0
        // and eckcount 2 give 2 and station_open, while both at 0 give station_close.
        if (ckcount + eckcount > 0) {
            ckIcon.setBackgroundResource(R.drawable.station_open);
        } else {
            ckIcon.setBackgroundResource(R.drawable.station_close);
        }
        // Same rule for the entrance icon, using rkcount plus erkcount.
        if (rkcount + erkcount > 0) {
            rkIcon.setBackgroundResource(R.drawable.station_open);
        } else {
            rkIcon.setBackgroundResource(R.drawable.station_close);
        }
        utTv.setText("最后更新时间："+utTime);
        name_text.setText(name);
        icon_image.setImageResource(R.drawable.toll_station);
        // The arrow follows the expand state passed in: expanded shows facilities_info_down,
        // collapsed shows facilities_info_up.
        if (isExpanded) {
            updown_image.setImageResource(R.drawable.facilities_info_down);
        } else {
            updown_image.setImageResource(R.drawable.facilities_info_up);
        }
        return root;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // No child row can be selected.
        return false;
    }

}
