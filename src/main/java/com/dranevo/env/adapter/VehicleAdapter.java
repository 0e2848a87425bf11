/*
 * Lists a user's vehicles. Each row shows the plate colored by VlifeUtil, a completeness line, and
 * a verification button that starts CarValidateActivity with the vehicle's plate and phone number.
 * The button is visible only when Utils.isValidate accepts the vehicle's isValidate and isEtc
 * values and noShowVETC is false. The three-argument constructor sets noShowVETC, which hides the
 * button on every row, while the two-argument constructor leaves it false.
 */
package com.dranevo.env.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.activity.CarValidateActivity;
import com.dranevo.env.bean.Vehicle;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.Utils;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.utils.VlifeUtil;

import java.util.List;

public class VehicleAdapter extends BaseAdapter {
	// 上下文
	private Context mContext;
	// 车辆Bean集合
	private List<Vehicle> mList;
	/**
	 * Set only by the three-argument constructor; when true, the button is hidden even for
	 * vehicles that pass the check.
	 */
	private boolean noShowVETC = false;

	public VehicleAdapter(Context mContext, List<Vehicle> mList) {
		this.mContext = mContext;
		this.mList = mList;
	}
	public VehicleAdapter(Context mContext, List<Vehicle> mList,boolean hideVetc) {
		this.mContext = mContext;
		this.mList = mList;
		this.noShowVETC = hideVetc;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflator.inflate(R.layout.adapter_vehicle, parent, false);
		}
		TextView cph_tv = ViewHolder.get(convertView, R.id.cph_tv);
		TextView isetc_tv = ViewHolder.get(convertView, R.id.isetc_tv);
		TextView msgp_tv = ViewHolder.get(convertView, R.id.msgp_tv);
		// Declared final so the click listener below captures the vehicle of this bind.
		final Vehicle obj = mList.get(position);
		// 如果是已认证过
		if (Utils.isValidate(obj.isValidate, obj.isEtc)) {
			if(noShowVETC){
				isetc_tv.setVisibility(View.GONE);
			}else{
				isetc_tv.setVisibility(View.VISIBLE);
			}
		} else {
			isetc_tv.setVisibility(View.GONE);
		}
		// 根据车牌颜色设置车牌字体颜色
		String cph = StringUtil.removeNull(obj.cardvehplate);
		VlifeUtil.setVehicleColor(cph, cph_tv, mContext);
		//车辆信息完整度
		msgp_tv.setText("车辆信息完整度:" + StringUtil.removeNull(obj.completePrecent));
		// 点击认证监听
		isetc_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, CarValidateActivity.class);
				// Three string extras are passed under these keys: a fixed module value, the plate
				// and the phone number.
				intent.putExtra("module", "wdcl");
				intent.putExtra("plateCode", obj.cardvehplate);
				intent.putExtra("cPhoneNumber", obj.phoneNumber);
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}

}
