/*
 * Shows toll stations in an expandable list. Each group row gives a station's name, the open state
 * of its exit and entrance, and an expand arrow. Its single child row shows that station's
 * address, next and last place, and a camera photo. Station data is read from each group map under
 * the key "key", and the child row reads the same group's station rather than childData. Counts,
 * lookups and both row views are overridden here instead of coming from the superclass mapping.
 * Tapping the photo opens ImageCheckActivity with the station's camera image URLs.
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

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.activity.ImageCheckActivity;
import com.dranevo.env.bean.Cream;
import com.dranevo.env.bean.Station;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StationBAdapter extends SimpleExpandableListAdapter{
	
	public Context context;
	/**
	 * Group maps from the constructor. Each must hold a Station under "key", or binding throws.
	 */
	public List<Map<String, Station>> list;
	public List<List<Map<String, Station>>> child_list;
    private Intent intent;
	
	public StationBAdapter(Context context, List<Map<String, Station>> groupData,int groupLayout,
								String[] groupFrom, int[] groupTo,
								List<List<Map<String, Station>>> childData,int childLayout,
								String[] childFrom, int[] childTo) {
		
		super(context, groupData, groupLayout, groupFrom, groupTo, childData, childLayout,childFrom, childTo);
		
		list = groupData;
		child_list = childData;
		this.context=context;
	}

	@Override
	public int getGroupCount() {
		return list.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Each station has exactly one detail row, whatever childData holds.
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
		// Ids are positions, which change when the lists change, so they are not declared stable.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		
		if (convertView==null) {
			// A row is inflated only when no recycled view is offered. Every field below is set on
			// each call, so a reused row shows only this station.
			LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflator.inflate(R.layout.item_group_station, parent, false);
		}
		Station station = list.get(groupPosition).get("key");
		
		ImageView icon_image=(ImageView) ViewHolder.get(convertView, R.id.item_service_area_icon);
        TextView name_text=(TextView) ViewHolder.get(convertView, R.id.item_service_area_name);
        ImageView updown_image=(ImageView) ViewHolder.get(convertView, R.id.item_service_area_updown);
        ImageView open_image=(ImageView) ViewHolder.get(convertView, R.id.item_service_area_exiticon);
        ImageView close_image=(ImageView) ViewHolder.get(convertView, R.id.item_service_area_entranceicon);
        TextView updatetime_text=(TextView) ViewHolder.get(convertView, R.id.update_Time);
        
        // The update-time field is always hidden in this list.
        updatetime_text.setVisibility(View.GONE);

        String name = StringUtil.removeNull(station.getName());
        int ckstatus=station.getCkstatus();
        int rkstatus=station.getRkstatus();

        // An exit status of 1 shows the open drawable; any other value, for example 0, shows the
        // closed one. The entrance icon below follows the same rule with rkstatus.
        if (ckstatus ==1) {
        	open_image.setBackgroundResource(R.drawable.station_open);
        }else {
        	open_image.setBackgroundResource(R.drawable.station_close);
        }
        
        if (rkstatus ==1) {
        	close_image.setBackgroundResource(R.drawable.station_open);
        }else {
        	close_image.setBackgroundResource(R.drawable.station_close);
        }

        name_text.setText(name);
        icon_image.setImageResource(R.drawable.toll_station);
      
        // The arrow reflects whether this group is currently expanded.
        if(isExpanded){
          updown_image.setImageResource(R.drawable.facilities_info_up);
        }else{
          updown_image.setImageResource(R.drawable.facilities_info_down);
        }
		
		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, int childPosition,boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView==null) {
			LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflator.inflate(R.layout.item_child_station, parent, false);
		}
		
		ImageView photo_icon = (ImageView) ViewHolder.get(convertView, R.id.photo_icon);
		TextView address_tv = (TextView) ViewHolder.get(convertView, R.id.address_tv);
		TextView export_tv = (TextView) ViewHolder.get(convertView, R.id.export_tv);
		TextView entrance_tv = (TextView) ViewHolder.get(convertView, R.id.entrance_tv);

		// The group's station supplies all of the child's content; childPosition is not used.
		final List<Cream> cList=list.get(groupPosition).get("key").getCameras();

		String address = StringUtil.removeNull(list.get(groupPosition).get("key").getAddress());
		String export = StringUtil.removeNull(list.get(groupPosition).get("key").getNext_place());
		String entrance = StringUtil.removeNull(list.get(groupPosition).get("key").getLast_place());
		
		address_tv.setText(address);
		export_tv.setText(export);
		entrance_tv.setText(entrance);
		
		// A null camera list hides the icon, as an empty one does.
		try {
			// The first camera's image is used as the thumbnail.
			if (cList != null && cList.size()>0) {
				photo_icon.setVisibility(View.VISIBLE);

				try{
					// Appending the current time makes each bind's URL different, so Picasso
					// fetches a fresh picture instead of reusing a cached one. A failure to start
					// the load is ignored, and the click listener below is still set.
					Picasso.with(context).load(cList.get(0).imageurl+"?"+System.currentTimeMillis()).into(photo_icon);
				}catch(Exception e){

				}
		        photo_icon.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Collects every non-empty URL with "?q=hdpi" appended. index ends as the
						// last position whose URL equals the first camera's: for URLs A, B, A it
						// is 2, and with distinct URLs it stays 0.
						int index=0;
						List<String> urls=new ArrayList<String>();
						for (int i = 0; i < cList.size(); i++) {
							if(!StringUtil.removeNull(cList.get(i).imageurl).equals("")){
								urls.add(cList.get(i).imageurl+"?q=hdpi");
								if(cList.get(i).imageurl.equals(cList.get(0).imageurl)){
									index=i;
								}
							}
						}
                        // startActivity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                        // which is not set here, so context should be an Activity. The URL list is
                        // passed as a JSON string.
                        Intent intent = new Intent(StationBAdapter.this.context, ImageCheckActivity.class);
                        intent.putExtra("urls", JSON.toJSONString(urls));
                        intent.putExtra("position",index);
                        StationBAdapter.this.context.startActivity(intent);
					}
				});
			}else{
				photo_icon.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			// Any exception while binding the photo is logged, and the row is still returned.
			e.printStackTrace();
		}
		
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child rows take no list selection or clicks, but the photo's own listener still handles
		// taps.
		return false;
	}
}
