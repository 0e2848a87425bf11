/*
 * Adapts a list of Station objects to an expandable list. Each group row shows a station's route
 * code, name, entrance and exit open state, and an arrow that follows expansion. The constructor
 * creates child_list empty, and every group reports and returns children from that one list.
 * getChildView returns the offered convertView as it is, so child rows get no content from this
 * class. Group rows are inflated afresh on every call.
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
 * 地图页面ListView适配器
 */
public class MapStationAdapter extends BaseExpandableListAdapter {

    public Context context;
    /**
     * These fields are public, so outside code can replace or fill them; counts always read
     * whatever they hold at call time.
     */
    public List<Station> list;
    /**
     * One list serves all groups; groupPosition plays no part in child counts or lookups.
     */
    public List<Station> child_list;
    private LayoutInflater inflater;
    private Intent intent;

    public MapStationAdapter(Context context, List<Station> list) {
        this.context = context;
        this.list = list;
        this.child_list = new ArrayList<Station>();
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        intent = new Intent();
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group reports the children held in child_list.
        return child_list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // groupPosition is ignored, so index 0 returns the same Station for every group.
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
        // The row is inflated against the parent with attachToRoot false, so it gets the parent's
        // layout params without being added; convertView is not reused.
        convertView = inflater.inflate(R.layout.item_mapstation, parent, false);
        Station station = list.get(groupPosition);
        TextView roadMark_text = ViewHolder.get(convertView, R.id.item_expressway_traffic_roadmark);
        TextView name_text = ViewHolder.get(convertView, R.id.item_service_area_name);
        ImageView updown_image = ViewHolder.get(convertView, R.id.item_service_area_updown);//上下
        ImageView open_image = ViewHolder.get(convertView, R.id.item_service_area_exiticon);//出口
        ImageView close_image = ViewHolder.get(convertView, R.id.item_service_area_entranceicon);//入口
        TextView update_Time = ViewHolder.get(convertView, R.id.update_Time);//更新时间
        // The update-time line stays hidden, although its text is still filled in below.
        update_Time.setVisibility(View.GONE);

        String lxbmname = StringUtil.removeNull(station.getLxbmname());//路线名称
        String roadMark = StringUtil.removeNull(station.getLxbm());//路线编码
        String name = StringUtil.removeNull(station.getName());//站点名称
        String updateTime = "最后更新时间：" + StringUtil.removeNull(station.getUpdatetime());//最后更新时间
        // A status of 1 shows station_open and any other value shows station_close. rkstatus
        // drives the entrance icon and ckstatus drives the exit icon.
        int rkstatus = station.getRkstatus();//入口状态
        int ckstatus = station.getCkstatus();//出口状态

        //设置出入口开闭状态
        if (rkstatus == 1) {
            close_image.setBackgroundResource(R.drawable.station_open);
        } else {
            close_image.setBackgroundResource(R.drawable.station_close);
        }
        if (ckstatus == 1) {
            open_image.setBackgroundResource(R.drawable.station_open);
        } else {
            open_image.setBackgroundResource(R.drawable.station_close);
        }

        name_text.setText(name);
        update_Time.setText(updateTime);

        // The sizes match the road badge table: lengths 2 to 5 map to 34, 28, 22 and 18, and other
        // lengths keep the layout's size.
        switch (roadMark.length()) {
            case 2:
                roadMark_text.setTextSize(34);
                break;
            case 3:
                roadMark_text.setTextSize(28);
                break;
            case 4:
                roadMark_text.setTextSize(22);
                break;
            case 5:
                roadMark_text.setTextSize(18);
                break;
            default:
                break;
        }
        roadMark_text.setText(roadMark);// 路线编码

        // Expanded groups show facilities_info_down and collapsed groups show facilities_info_up,
        // the reverse of the pairing in RealTimeBillAdapter.
        if (isExpanded) {
            updown_image.setImageResource(R.drawable.facilities_info_down);
        } else {
            updown_image.setImageResource(R.drawable.facilities_info_up);
        }
        return convertView;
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
