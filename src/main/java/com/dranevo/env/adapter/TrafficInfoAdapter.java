/*
 * Lists road traffic notices, turning each Traffic record into a row with a type title and icon, a
 * description, the publish time, a source label, an optional location and a distance. Codes in the
 * record are mapped to display text here: lk_type picks the title and icon, and lk_origin picks
 * the source name. Each bind writes every text and visibility, so a recycled row carries nothing
 * over.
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
import com.dranevo.env.bean.Traffic;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.List;

public class TrafficInfoAdapter extends BaseAdapter{

	private Context mContext;
	private List<Traffic> list;
    /**
     * Obtained once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;

	public TrafficInfoAdapter(Context context, List<Traffic> list) {
		this.mContext = context;
		this.list = list;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "InflateParams", "ViewHolder" })
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_traffic_info, parent, false);
		}

		Traffic obj = list.get(position);

		ImageView type_img = (ImageView) ViewHolder.get(convertView, R.id.type_img);
		TextView message_title_text = (TextView) ViewHolder.get(convertView, R.id.message_title_text);
		TextView message_content_text = (TextView) ViewHolder.get(convertView, R.id.message_content_text);
		TextView message_time_text = (TextView) ViewHolder.get(convertView, R.id.message_time_text);
		TextView origin_text = (TextView) ViewHolder.get(convertView, R.id.origin_text);
		ImageView location_icon = (ImageView) ViewHolder.get(convertView,R.id.location_icon);
		TextView location_text = (TextView) ViewHolder.get(convertView, R.id.location_text);
		TextView distance_tv = (TextView) ViewHolder.get(convertView, R.id.distance_tv);

		// Null fields become empty strings through StringUtil.removeNull before use.
		String content = StringUtil.removeNull(obj.lk_desc);
		String time = StringUtil.removeNull(obj.publish_time);
		// keep only "yyyy-MM-dd HH:mm:ss"
		if (time.length() > 19) {
			time = time.substring(0, 19);
		}

		String origin = StringUtil.removeNull(obj.lk_origin);
		
		// Source codes 0, 1, 2 and 9 become names. The names that replace them never equal any of
		// those codes, so the later checks cannot match a second time. Any other code, for example
		// 5, is shown as it is: 信息来源:5.
		if(origin.equals("0")){
			origin = "路警中心";
		}else if(origin.equals("1")){
			origin = "行云天下";
		}

		if(origin.equals("2")){
			origin = "用户分享";
		}

		if(origin.equals("9")){
			origin = "其他";
		}
		
		String location = StringUtil.removeNull(obj.location);
		// An empty location hides both its icon and its text; the text itself is set near the end.
		if(location.equals("")){
			location_icon.setVisibility(View.GONE);
			location_text.setVisibility(View.GONE);
		}else{
			location_icon.setVisibility(View.VISIBLE);
			location_text.setVisibility(View.VISIBLE);
		}

		// Types 5 and 6 share one icon. A type outside 1 to 6 clears the title and icon, so the
		// row does not keep those of the view it recycles.
		switch (obj.lk_type) {
		case 1:
			message_title_text.setText("道路施工");
			Picasso.with(mContext).load(R.drawable.gslk_icon_sgxx).into(type_img);
			break;
		case 2:
			message_title_text.setText("交通管制");
			Picasso.with(mContext).load(R.drawable.gslk_icon_jtgz).into(type_img);
			break;
		case 3:
			message_title_text.setText("交通事故");
			Picasso.with(mContext).load(R.drawable.gslk_icon_jtsg).into(type_img);
			break;
		case 4:
			message_title_text.setText("交通阻断");
			Picasso.with(mContext).load(R.drawable.gslk_icon_jtzd).into(type_img);
			break;
		case 5:
			message_title_text.setText("出口封闭");
			Picasso.with(mContext).load(R.drawable.gslk_icon_rkgb).into(type_img);
			break;
		case 6:
			message_title_text.setText("入口封闭");
			Picasso.with(mContext).load(R.drawable.gslk_icon_rkgb).into(type_img);
			break;
		default:
			message_title_text.setText("");
			// Cancelling stops a load started by an earlier bind of this view from filling the
			// icon after it has been cleared.
			Picasso.with(mContext).cancelRequest(type_img);
			type_img.setImageDrawable(null);
			break;
		}
		
		String distance = StringUtil.removeNull(obj.distance);
		// A non-empty distance is shown, in kilometres, as the whole number that
		// StringUtil.getIntByObj returns. An empty one clears the text.
		if (!distance.equals("")) {
			int d = StringUtil.getIntByObj(distance);
			distance_tv.setText("距我约" + d + "公里");
		} else {
			distance_tv.setText("");
		}

		message_content_text.setText(content);
		message_time_text.setText(time);
		origin_text.setText("信息来源:" + origin);
		location_text.setText(location);

		return convertView;
	}
}
