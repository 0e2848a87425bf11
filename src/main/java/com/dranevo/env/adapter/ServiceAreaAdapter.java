/*
 * Drives an expandable list of service areas. Each group row shows the area name, facility
 * checkboxes and an expand arrow, and its single child row shows the address, the phone and the
 * first photo. Group and child views both read the ServiceArea stored under "key" in the group's
 * map; child_list is only read by getChild. The superclass receives the same data and layouts, but
 * the counts, items, ids and views are all overridden here, so rows come from the layouts inflated
 * in getGroupView and getChildView.
 */
package com.dranevo.env.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.bean.Cream;
import com.dranevo.env.bean.ServiceArea;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.List;
import java.util.Map;

public class ServiceAreaAdapter extends SimpleExpandableListAdapter {

    /**
     * Group data; each map must hold its ServiceArea under the key "key".
     */
    public List<Map<String, ServiceArea>> list;
    public List<List<Map<String, ServiceArea>>> child_list;
    public Context context;

    public ServiceAreaAdapter(Context context,
                              List<Map<String, ServiceArea>> groupData, int groupLayout,
                              String[] groupFrom, int[] groupTo,
                              List<List<Map<String, ServiceArea>>> childData, int childLayout,
                              String[] childFrom, int[] childTo) {

        super(context, groupData, groupLayout, groupFrom, groupTo, childData,
                childLayout, childFrom, childTo);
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
        // Each group has exactly one child whatever child_list holds, because the child row shows
        // details of the group's own ServiceArea.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the child data belonging to the requested group.
        return child_list.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {

        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions and hasStableIds reports false, so the list does not use them to
        // track items across data changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflator.inflate(R.layout.item_group_sarea_v2, parent,
                    false);

        }


        // A group map without a "key" entry makes the getName call below throw
        // NullPointerException.
        ServiceArea serviceArea = list.get(groupPosition).get("key");

        CheckBox tcc_cb = ViewHolder.get(convertView, R.id.tcc_cb);
        CheckBox jy_cb = ViewHolder.get(convertView, R.id.jy_cb);
        CheckBox cs_cb = ViewHolder.get(convertView, R.id.cs_cb);
        CheckBox kc_cb = ViewHolder.get(convertView, R.id.kc_cb);
        CheckBox bld_cb = ViewHolder.get(convertView, R.id.bld_cb);
        CheckBox wx_cb = ViewHolder.get(convertView, R.id.wx_cb);
        CheckBox kf_cb = ViewHolder.get(convertView, R.id.kf_cb);

        TextView area_name_tv = ViewHolder.get(convertView, R.id.area_name_tv);
        TextView area_distance_tv = ViewHolder.get(convertView,
                R.id.area_distance_tv);
        ImageView updown_iv = ViewHolder.get(convertView, R.id.updown_iv);

        area_name_tv.setText(StringUtil.removeNull(serviceArea.getName()));
        // This adapter always hides the distance field.
        area_distance_tv.setVisibility(View.GONE);

        // each character of service_flag ('1' = available) maps to one facility checkbox
        CheckBox[] cbArr = new CheckBox[]{bld_cb, cs_cb, jy_cb, tcc_cb, wx_cb, kc_cb, kf_cb};
        String service_flag = StringUtil.removeNull(serviceArea.getService_flag());
        // Example: "1010000" checks bld_cb and jy_cb and clears the rest. A shorter flag such as
        // "11" clears every checkbox past its end, and characters beyond the seventh are ignored.
        if (!service_flag.equals("")) {
            char[] flagArr = service_flag.toCharArray();
            for(int i=0;i<cbArr.length;i++){
                if(i<flagArr.length && flagArr[i]=='1'){
                    cbArr[i].setChecked(true);
                }else{
                    // Every checkbox is set explicitly, checked or cleared, because a recycled row
                    // would otherwise keep another area's checks.
                    cbArr[i].setChecked(false);
                }
            }
        } else {
            for (CheckBox cb : cbArr) {
                cb.setChecked(false);
            }
        }

        // The arrow follows the isExpanded state the list passes in, so it flips on each expand or
        // collapse.
        if (isExpanded) {
            updown_iv.setImageResource(R.drawable.facilities_info_up);

        } else {
            updown_iv.setImageResource(R.drawable.facilities_info_down);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {

            LayoutInflater inflator = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflator.inflate(R.layout.item_child_service_area,
                    parent, false);

        }

        // The child row ignores childPosition and reads the group's ServiceArea, which matches the
        // fixed single child.
        ServiceArea serviceArea = list.get(groupPosition).get("key");

        TextView area_phoneNumber_tv = ViewHolder.get(convertView,
                R.id.area_phoneNumber_tv);
        TextView area_address_tv = ViewHolder.get(convertView,
                R.id.area_address_tv);
        ImageView area_photo_icon = ViewHolder.get(convertView,
                R.id.area_photo_icon);


        area_address_tv.setText("地址:"
                + StringUtil.removeNull(serviceArea.getAddress()));
        area_phoneNumber_tv.setText("电话:"
                + StringUtil.removeNull(serviceArea.getLxdh()));
        List<Cream> cream = serviceArea.getCream();
        // Only the first Cream image is shown. A null or empty list, or a load that throws, falls
        // back to sys_default, and the throw case also cancels the pending Picasso request for the
        // view.
        try {
            if (cream != null && cream.size() > 0) {
                Picasso.with(context).load(cream.get(0).imageurl)
                        .into(area_photo_icon);
            } else {
                area_photo_icon.setImageResource(R.drawable.sys_default);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            Picasso.with(context).cancelRequest(area_photo_icon);
            area_photo_icon.setImageResource(R.drawable.sys_default);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // The ExpandableListView does not treat the detail rows as clickable children.
        return false;
    }
}
