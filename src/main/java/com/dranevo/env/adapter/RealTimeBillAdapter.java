/*
 * Shows billing records grouped by month in an expandable list. Each group is labelled with a year
 * and month, and each child row shows a description, amount, time and type icon. The constructor
 * hands the data to SimpleExpandableListAdapter but also keeps its own references. Every count,
 * lookup and view method is overridden to read those references without calling super, so the
 * from/to mappings passed to the superclass take no part in binding. Group i's children are
 * child_list.get(i).
 */
package com.dranevo.env.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.utils.DateUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 我的实时账单适配器
 */
public class RealTimeBillAdapter extends SimpleExpandableListAdapter {
    private Intent intent;

    public List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
    public List<List<Map<String, Object>>> child_list = new ArrayList<List<Map<String, Object>>>();
    /**
     * Scratch field, overwritten by getChildrenCount and getChildView with the children of
     * whichever group they last read.
     */
    public List<Map<String, Object>> childlist = new ArrayList<Map<String, Object>>();
    public Context context;


    public RealTimeBillAdapter(Context context,
                               List<Map<String, Object>> groupData, int groupLayout,
                               String[] groupFrom, int[] groupTo,
                               List<List<Map<String, Object>>> childData,
                               int childLayout, String[] childFrom, int[] childTo) {
        super(context, groupData, groupLayout, groupFrom, groupTo, childData,
                childLayout, childFrom, childTo);

        // The caller's lists are kept by reference, not copied, so later changes to them show
        // after a notify.
        list = groupData;
        child_list = childData;

        this.context = context;
    }


    @Override
    public int getGroupCount() {
        return list.size();
    }


    @Override
    public int getChildrenCount(int groupPosition) {

        // child_list needs an entry for every group position; a shorter list throws
        // IndexOutOfBoundsException here.
        childlist = child_list.get(groupPosition);
        return childlist.size();
    }


    @Override
    public Object getGroup(int groupPosition) {

        return list.get(groupPosition);
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return child_list.get(groupPosition).get(childPosition);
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

        // A recycled group view is reused, and both the label and the arrow are set again on every
        // call.
        if (convertView == null) {
            convertView = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                    inflate(R.layout.item_group_sszd, parent, false);
        }


        ImageView updown_image = ViewHolder.get(convertView, R.id.item_service_area_updown);
        TextView tv_group_Time = ViewHolder.get(convertView, R.id.tv_group_Time);


        //装换时间
        Calendar cal = Calendar.getInstance();
        // The group map's "opton" value is parsed by DateUtil, and only its year and month are
        // shown. Calendar.MONTH counts from zero, hence the +1; for example, a March date gives
        // MONTH 2, shown as 3月.
        cal.setTime(DateUtil.convertStrToDate(StringUtil.removeNull(list.get(groupPosition).get("opton"))));
        int year = cal.get(Calendar.YEAR);    //获取年
        int month = cal.get(Calendar.MONTH) + 1;    //获取月

        String updateTime = year + "年" + month + "月";
        tv_group_Time.setText(updateTime);  //设置月份

        // Expanded groups show facilities_info_up and collapsed groups show facilities_info_down.
        if (isExpanded) {
            updown_image.setImageResource(R.drawable.facilities_info_up);
        } else {
            updown_image.setImageResource(R.drawable.facilities_info_down);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflator.inflate(R.layout.item_child_sszd, parent, false);
        }

        ImageView item_img = ViewHolder.get(convertView, R.id.item_img);
        TextView tv_child_title = ViewHolder.get(convertView, R.id.tv_child_title);
        TextView tv_child_money = ViewHolder.get(convertView, R.id.tv_child_money);
        TextView tv_child_time = ViewHolder.get(convertView, R.id.tv_child_time);

        // The child map must hold "optdesc", "money", "opttime" and "type", because toString is
        // called on each value before removeNull sees it.
        childlist = child_list.get(groupPosition);

        //获取子条目内容
        String title = StringUtil.removeNull(childlist.get(childPosition).get("optdesc").toString());
        String money = StringUtil.removeNull(childlist.get(childPosition).get("money").toString());
        String time = StringUtil.removeNull(childlist.get(childPosition).get("opttime").toString());
        // Only the strings "1.0" and "2.0" match, so a type whose toString is "1" matches neither.
        // Any other type leaves the image as it was, which on a reused row is the previous child's
        // icon.
        String type = childlist.get(childPosition).get("type").toString();

        if (type.equals("1.0")) {
            item_img.setImageResource(R.drawable.sszd_xiaofei);
        } else if (type.equals("2.0")) {
            item_img.setImageResource(R.drawable.sszd_chongzhi);
        }

        tv_child_money.setText(money);
        tv_child_title.setText(title);
        tv_child_time.setText(time);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
