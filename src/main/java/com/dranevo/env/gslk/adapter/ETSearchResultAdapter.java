/*
 * Binds search results to an expandable list, where each result is a map with an integer "type"
 * and a "value" payload and every group has exactly one child row. getGroupView picks a header
 * panel by type, hides the other panels and hands the payload to a setter for that type.
 * getChildView does the same for the two types that have a detail panel (2 and 3) and hides both
 * panels for any other type. Because rows are recycled, each branch sets the visibility of every
 * panel it knows about, so a reused row does not keep another type's panel. Taps on a camera photo
 * or a road-code cell start other activities through the stored context.
 */
package com.dranevo.env.gslk.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.activity.FacilitiesInfoActivity;
import com.dranevo.env.activity.ImageCheckActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.bean.HighWay;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ETSearchResultAdapter extends BaseExpandableListAdapter {
	/**
	 * The caller's list is stored as is; each entry is read for its "type" and "value" keys.
	 */
	public List<Map> pList;
	public List<String> sList;
	private Context mContext;
	public ETSearchResultAdapter(Context context,List<Map> list,MyApplication myApp) {
		pList = list;
		mContext = context;
	}
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return sList.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Every group has one child, and getChildView decides whether that child shows a panel,
		// based on the group's type.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return pList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return pList.size();
	} 

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are plain positions in getGroupId and getChildId, so they are not declared stable.
		return false;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// A layout is inflated only when there is no recycled view; all panel contents are set
		// again below on every call.
		if (convertView == null) {  
			LayoutInflater inflator = (LayoutInflater) parent.getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflator.inflate(
						R.layout.adapter_search_result, parent, false);
		}
		final Map<String, Object> map = pList.get(groupPosition);
		LinearLayout gslx_ly = ViewHolder.get(convertView, R.id.gslx_ly);
		RelativeLayout sfz_ly = ViewHolder.get(convertView, R.id.sfz_ly);
		RelativeLayout fwq_ly = ViewHolder.get(convertView, R.id.fwq_ly);
		LinearLayout lk_ly = ViewHolder.get(convertView, R.id.lk_ly);
		// json is used only by type 1, which parses it with fastjson into a HighWay; smap is the
		// same payload cast to a map, used by the other types.
		String json = StringUtil.removeNull(map.get("value"));
		Map<String,Object> smap = (Map<String, Object>) map.get("value");
		int type = StringUtil.getIntByObj(map.get("type")); 
		// Type 6 hides all four panels, and a type not listed here leaves the panel visibility of
		// the recycled view as it was.
		switch(type){
		case 1://高速路况
			gslx_ly.setVisibility(View.VISIBLE);
			sfz_ly.setVisibility(View.GONE);
			fwq_ly.setVisibility(View.GONE);
			lk_ly.setVisibility(View.GONE);
			setGslxData(gslx_ly, json);
			break;
		case 2://收费站 
			sfz_ly.setVisibility(View.VISIBLE);
			gslx_ly.setVisibility(View.GONE);
			fwq_ly.setVisibility(View.GONE);
			lk_ly.setVisibility(View.GONE);
			// isExpanded is passed on so the arrow icon matches the group's current expand state.
			setSfz(sfz_ly, smap, isExpanded);
			break;
		case 3://服务区
			fwq_ly.setVisibility(View.VISIBLE);
			gslx_ly.setVisibility(View.GONE);
			sfz_ly.setVisibility(View.GONE);
			lk_ly.setVisibility(View.GONE);
			setFwq(fwq_ly, smap, isExpanded,convertView);
			break;
		case 4://路况
			lk_ly.setVisibility(View.VISIBLE);
			gslx_ly.setVisibility(View.GONE);
			sfz_ly.setVisibility(View.GONE);
			fwq_ly.setVisibility(View.GONE);
			setLk(lk_ly, smap);
			break;
		case 6:
			lk_ly.setVisibility(View.GONE);
			gslx_ly.setVisibility(View.GONE);
			sfz_ly.setVisibility(View.GONE);
			fwq_ly.setVisibility(View.GONE); 
			break;
		}
		
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflator = (LayoutInflater) parent.getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflator.inflate(
						R.layout.adapter_search_result_sub, parent, false);
		}
		// The child row reads the same group entry as the header, so the header and detail always
		// come from one result.
		Map<String, Object> map = pList.get(groupPosition);
		LinearLayout sfz_sly = ViewHolder.get(convertView, R.id.sfz_sly);
		LinearLayout fwq_sly = ViewHolder.get(convertView, R.id.fwq_sly);
		Map<String,Object> smap = (Map<String, Object>) map.get("value");
		int type = StringUtil.getIntByObj(map.get("type"));
		switch (type) {
		case 2://收费站 
			sfz_sly.setVisibility(View.VISIBLE);
			fwq_sly.setVisibility(View.GONE);
			setSfzSub(sfz_sly,smap,convertView);
			break; 
		case 3://服务区
			fwq_sly.setVisibility(View.VISIBLE);
			sfz_sly.setVisibility(View.GONE);
			setFwqSub(convertView, smap);
			break;
		// Types without a detail panel get an empty child row, with both panels hidden.
		default:
			sfz_sly.setVisibility(View.GONE);
			fwq_sly.setVisibility(View.GONE);
			break;
		}
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
	/**
	 * Looks up its views in the whole row view rather than in layout. service_flag is read as a
	 * string of flag characters matched by position to the seven checkboxes: '1' checks a box and
	 * any other character clears it. For example, "1010000" checks only the first and third boxes.
	 */
	private void setFwq(RelativeLayout layout,Map<String, Object> map,boolean isExpanded,View convertView){
		TextView area_distance_tv = ViewHolder.get(convertView, R.id.area_distance_tv); 
		TextView area_name_tv = ViewHolder.get(convertView,R.id.area_name_tv);
		ImageView updown_iv = ViewHolder.get(convertView,R.id.updown_iv);
		CheckBox bld_cb = ViewHolder.get(convertView,R.id.bld_cb);
		CheckBox cs_cb = ViewHolder.get(convertView,R.id.cs_cb);
		CheckBox jy_cb = ViewHolder.get(convertView,R.id.jy_cb);
		CheckBox tcc_cb = ViewHolder.get(convertView,R.id.tcc_cb);
		CheckBox wx_cb = ViewHolder.get(convertView,R.id.wx_cb);
		CheckBox kc_cb = ViewHolder.get(convertView,R.id.kc_cb);
		CheckBox kf_cb = ViewHolder.get(convertView,R.id.kf_cb);
		// The order of this array sets which flag position drives which checkbox.
		CheckBox[] cbArr = {bld_cb,cs_cb,jy_cb,tcc_cb,wx_cb,kc_cb,kf_cb};
		if (map != null) {
			// The distance text is always hidden for this row type.
			area_distance_tv.setVisibility(View.GONE);
			area_name_tv.setText(StringUtil.removeNull(map.get("name")));
			String service_flag = StringUtil.removeNull(map.get("service_flag"));
			if(!service_flag.equals("")){
				char[] flagArr = service_flag.toCharArray();
				for (int i = 0; i < flagArr.length; i++) {
					if (flagArr[i] == '1') {
						cbArr[i].setChecked(true);
					}
					else {
						cbArr[i].setChecked(false);
					}
				}
			}
		}
		// The arrow icon is set even when map is null, so it still follows the expand state.
		if (isExpanded) {
			updown_iv.setImageResource(R.drawable.facilities_info_up);
		} else {
			updown_iv.setImageResource(R.drawable.facilities_info_down);
		}
	}
	/**
	 * Fills the detail row with the address, the phone number and the first camera's image; when
	 * there are no cameras, the default drawable is shown instead.
	 */
	private void setFwqSub(View convertView,Map<String, Object> map) {
		ImageView area_photo_icon = ViewHolder.get(convertView, R.id.area_photo_icon);
		TextView area_phoneNumber_tv = ViewHolder.get(convertView, R.id.area_phoneNumber_tv); 
		TextView area_address_tv = ViewHolder.get(convertView,R.id.area_address_tv);
		if (map != null) {
			area_address_tv.setText("地址:"+StringUtil.removeNull(map.get("address")));
			area_phoneNumber_tv.setText("电话:"+StringUtil.removeNull(map.get("lxdh")));
			final List<Map<String, Object>> cList = (List<Map<String, Object>>) map.get("cameras");
			// An exception while loading the image is printed, and the image view keeps whatever
			// it showed before.
			try {
				if (cList!=null&&cList.size() > 0) {
					// Appending the current time as a query string gives each load a distinct URL,
					// so Picasso fetches the image again instead of serving its cached copy.
					String url = StringUtil.removeNull(cList.get(0).get("imageurl"))+"?"+System.currentTimeMillis();
					Picasso.with(mContext).load(url).into(area_photo_icon);
				} else {
					area_photo_icon.setImageResource(R.drawable.sys_default);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
 
	/**
	 * 设置收费站(子)信息
	 * @param layout
	 * @param map
	 */
	private void setSfzSub(LinearLayout layout,final Map<String, Object> map,View convertView) {
		// photo_icon is looked up in the whole row view, and the three text views inside layout.
		ImageView photo_icon = (ImageView) ViewHolder.get(convertView, R.id.photo_icon);
		TextView address_tv = (TextView) layout.findViewById(R.id.address_tv);
		TextView export_tv = (TextView) layout.findViewById(R.id.export_tv);
		TextView entrance_tv = (TextView) layout.findViewById(R.id.entrance_tv);
		if (map != null) {
			String address = StringUtil.removeNull(map.get("address"));
			String export = StringUtil.removeNull(map.get("next_place"));
			String entrance = StringUtil.removeNull(map.get("last_place"));
			address_tv.setText(address);
			export_tv.setText(export);
			entrance_tv.setText(entrance);
			try {
				// The cast and size check sit inside this try, so any exception here, including a
				// missing camera list, makes the photo show the default drawable.
				final List<Map<String, Object>> cList = (List<Map<String, Object>>) map.get("cameras");
				if (cList.size() > 0) {
					photo_icon.setVisibility(View.VISIBLE);
					try {
						// The inner try ignores errors from the image load, so the click listener
						// is still attached.
						Picasso.with(mContext).load(cList.get(0).get("imageurl")+"?"+System.currentTimeMillis()).
								into(photo_icon);
					} catch (Exception e) { }
					photo_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Collects every non-empty camera URL with "?q=hdpi" appended. index
                            // ends at the last cList position whose URL equals the first camera's
                            // URL; for URLs a, b, a it becomes 2.
                            int index = 0;
                            List<String> urls = new ArrayList<String>();
                            for (int i = 0; i < cList.size(); i++) {
                                if(!StringUtil.removeNull(cList.get(i).get("imageurl")).equals("")) {
                                    urls.add(cList.get(i).get("imageurl") + "?q=hdpi");
                                    if(cList.get(i).get("imageurl").equals(cList.get(0).get("imageurl")))
                                        index = i;
                                }
                            }
                            // The URL list is passed as a JSON string extra together with the
                            // start position.
                            String jsonString = JSON.toJSONString(urls);
                            Intent intent = new Intent(mContext, ImageCheckActivity.class);
                            intent.putExtra("urls",jsonString);
                            intent.putExtra("position",index);
                            mContext.startActivity(intent);
                        }
                    });
				} else
					photo_icon.setVisibility(View.GONE);
					
			} catch (Exception e) {
				photo_icon.setImageResource(R.drawable.sys_default);
				e.printStackTrace();
			} 
		}
	}
	/**
	 * 设置路况
	 * @param layout
	 * @param map
	 */
	private void setLk(LinearLayout layout,Map<String, Object> map) {
		CheckBox type_cb = (CheckBox) layout.findViewById(R.id.type_cb);
		TextView distance_tv = (TextView) layout.findViewById(R.id.distance_tv);
		TextView content_tv = (TextView) layout.findViewById(R.id.content_tv);
		GridView roadcode_grid = (GridView) layout.findViewById(R.id.roadcode_grid);
		if (map != null) {
			String content = StringUtil.removeNull(map.get("lk_desc"));
			switch (StringUtil.getIntByObj(map.get("lk_type"))) {
			case 1:
				type_cb.setText("道路施工");
				type_cb.setButtonDrawable(R.drawable.gslk_icon_sgxx);
				break;
			case 2:
				type_cb.setText("交通管制");
				type_cb.setButtonDrawable(R.drawable.gslk_icon_jtgz);
				content = StringUtil.removeNull(map.get("lk_reason"));
				break;
			case 3:
				type_cb.setText("交通事故");
				type_cb.setButtonDrawable(R.drawable.gslk_icon_jtsg);
				break;
			case 4:
				type_cb.setText("交通阻断");
				type_cb.setButtonDrawable(R.drawable.gslk_icon_jtzd);
				break;
			case 5:
				type_cb.setText("出口封闭");
				type_cb.setButtonDrawable(R.drawable.gslk_icon_rkgb);
				break;
			case 6:
				type_cb.setText("入口封闭");
				type_cb.setButtonDrawable(R.drawable.gslk_icon_rkgb);
				break;
			}
			// A non-empty distance is turned into a whole number for the label (for example "12"
			// gives 12); an empty one clears the text.
			String distance = StringUtil.removeNull(map.get("distance"));
			if (!distance.equals("")) {
				int d = StringUtil.getIntByObj(distance);
				distance_tv.setText("距我约"+d+"公里");
			} else {
				distance_tv.setText("");
			}
			content_tv.setText(content); 
			// A new grid adapter is built on each bind from the comma-separated road_code string,
			// so "G1,S2" gives two cells.
			final RCGridAdapter rcAdapter = new RCGridAdapter(mContext,getRcList(StringUtil.removeNull(map.get("road_code"))));
			roadcode_grid.setAdapter(rcAdapter);
			roadcode_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					// Tapping a cell opens FacilitiesInfoActivity with that cell's road code as
					// roadId and fixed values for the other two extras.
					Intent intent = new Intent(mContext, FacilitiesInfoActivity.class);
					intent.putExtra("gslk", "gslk");
					intent.putExtra("roadName", "高速路况");
					intent.putExtra("roadId", StringUtil.removeNull(rcAdapter.getItem(arg2)));
					mContext.startActivity(intent);
				}
				
			});
		} 
	}
	/**
	 * 设置收费站信息
	 * @param layout
	 * @param map
	 */
	private void setSfz(RelativeLayout layout,Map<String, Object> map,boolean isExpanded) {
		TextView name_iv = (TextView) layout.findViewById(R.id.name_iv);
		ImageView exit_iv = (ImageView) layout.findViewById(R.id.exit_iv);
		ImageView entrance_iv = (ImageView) layout.findViewById(R.id.entrance_iv);
		ImageView ud_iv = (ImageView) layout.findViewById(R.id.ud_iv);
		if (map != null) {
			String name = StringUtil.removeNull(map.get("name"));
			int ckstatus = StringUtil.getIntByObj(map.get("ckstatus"));
			int rkstatus = StringUtil.getIntByObj(map.get("rkstatus"));
			if (ckstatus == 1) {
				exit_iv.setBackgroundResource(R.drawable.station_open);
			} else {
				exit_iv.setBackgroundResource(R.drawable.station_close);
			}
			if (rkstatus == 1) {
				entrance_iv.setBackgroundResource(R.drawable.station_open);
			} else {
				entrance_iv.setBackgroundResource(R.drawable.station_close);
			}
			name_iv.setText(name);
			if (isExpanded) {
				ud_iv.setImageResource(R.drawable.facilities_info_up);
			} else {
				ud_iv.setImageResource(R.drawable.facilities_info_down);
			}
		}
	}
	/**
	 * 设置高速路网信息
	 * @param layout
	 * @param json
	 */
	private void setGslxData(LinearLayout layout,String json) {
		RelativeLayout relativeLayout_icon = (RelativeLayout)layout.findViewById(R.id.item_expressway_traffic_rl1);
		TextView roadType_text = (TextView) layout.findViewById(R.id.item_expressway_traffic_type);
		TextView roadMark_text = (TextView) layout.findViewById(R.id.item_expressway_traffic_roadmark);
		TextView roadName_text = (TextView) layout.findViewById(R.id.item_expressway_traffic_roadname);
		TextView content_text = (TextView) layout.findViewById(R.id.item_expressway_traffic_content);
		TextView trafficinfo_text = (TextView) layout.findViewById(R.id.item_expressway_traffic_info);
		HighWay highWay = JSON.parseObject(json, HighWay.class);
		if (highWay != null) {
			String type = StringUtil.removeNull(highWay.type);
			String roadName = StringUtil.removeNull(highWay.name);
			String roadMark = StringUtil.removeNull(highWay.lxbm);
			String content = StringUtil.removeNull(highWay.desc);
			int jtsg = highWay.jtsg;// 交通事故
			int sgxx = highWay.sgxx;// 施工信息
			int jtgz = highWay.jtgz;
			int jtzs = highWay.jtzd;
			int ckCount = highWay.ckCount;
			int rkCount = highWay.rkCount;
			StringBuffer trafficInfo = new StringBuffer();
			if (jtsg > 0) {
				trafficInfo.append("交通事故:<font color='#ff0000'>" + jtsg
						+ "</font>起;");
			}
			if (sgxx > 0) {
				trafficInfo.append("施工:<font color='#ff0000'>" + sgxx
						+ "</font>处;");
			}
			if (jtgz > 0) {
				trafficInfo.append("交通管制:<font color='#ff0000'>" + jtgz
						+ "</font>处;");
			}
			if (jtzs > 0) {
				trafficInfo.append("交通阻塞:<font color='#ff0000'>" + jtzs
						+ "</font>处;");
			}
			if (ckCount > 0) {
				trafficInfo.append("出口封闭:<font color='#ff0000'>" + ckCount
						+ "</font>处;");
			}
			if (rkCount > 0) {
				trafficInfo.append("入口封闭:<font color='#ff0000'>" + rkCount
						+ "</font>处;");
			}
			content_text.setVisibility(View.VISIBLE);
			roadType_text.setVisibility(View.VISIBLE);
			// The first character of the road mark picks the icon: "G" gives one drawable and
			// anything else the other.
			String roadType = roadMark.substring(0, 1);
			if (roadType.equals("G")) {
				relativeLayout_icon
						.setBackgroundResource(R.drawable.gslk_icon_gjgs);
			} else {
				relativeLayout_icon
						.setBackgroundResource(R.drawable.gslk_icon_sjgs);
			}
			// Longer marks get smaller text, so "G15" (3 characters) is set to size 28; a length
			// outside 2 to 5 keeps the size of the recycled view.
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
			}
			roadType_text.setText("(" + type + ")");
			roadMark_text.setText(roadMark);
			roadName_text.setText(roadName);
			content_text.setText(content);
			trafficinfo_text.setText(Html.fromHtml(trafficInfo.toString()));
		}	
	}
	/**
	 * Splits road codes on commas; an empty string gives an empty list and so no grid cells.
	 */
	private List<String> getRcList(String road_codes) {
		List<String> list = new ArrayList<String>();
		if (road_codes.length() > 0)  {
			String[] arr = road_codes.split(",");
			Collections.addAll(list, arr);
		}  
		
		return list;
	}
}
