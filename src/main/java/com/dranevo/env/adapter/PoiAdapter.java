/*
 * Shows PoiInfo results as rows with a name, an address and a radio button marking one selected
 * row. A row tap stores the position in the instance field mposition, which decides the checked
 * and visible radio button, and in the static isSelected, which other code reads through
 * getIsSelected. notifyDataSetChanged then redraws every row.
 */
package com.dranevo.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.dranevo.env.R;
import com.dranevo.env.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PoiAdapter extends BaseAdapter {

	private List<PoiInfo> data = new ArrayList<>();
	/**
	 * Static, so every PoiAdapter instance shares it and each new adapter resets it to 0.
	 */
	private static int isSelected;// 点击的item位置
	private Context mContext;
	/**
	 * Starts at 0, so the first row shows as selected before any tap.
	 */
	private int mposition;

	public PoiAdapter(Context c, List<PoiInfo> list) {
		data = list;
		mContext = c;
		isSelected = 0;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflator = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflator.inflate(R.layout.item_poi, null);
		}
		TextView name = ViewHolder.get(convertView, R.id.tv_name);
		TextView address = ViewHolder.get(convertView, R.id.tv_address);
		final RadioButton check = ViewHolder.get(convertView, R.id.check);
		final RelativeLayout sp_item = ViewHolder.get(convertView, R.id.sp_item);

		// Because the button is unclickable and disabled, the selection changes only through the
		// sp_item listener below.
		check.setFocusable(false);// 取消touch event
		check.setClickable(false);
        check.setEnabled(false);

		name.setText(data.get(position).name);
		address.setText(data.get(position).address);

		sp_item.setOnClickListener(new View.OnClickListener() {
			@Override
			 public void onClick(View v) {
				check.setChecked(true);
				mposition = position;
				setIsSelected(position);
				notifyDataSetChanged();
			}
		});

		// Both branches run on every call because convertView may come from another position.
		// Unselected rows use INVISIBLE, which keeps the button's space so row layout does not
		// shift.
		if (position == mposition) {
			check.setChecked(true);
		} else {
			check.setChecked(false);
		}

		if (position == mposition) {
			check.setVisibility(View.VISIBLE);
		} else {
			check.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

	public static int getIsSelected() {
		return isSelected;
	}

	public static void setIsSelected(int isSelected) {
		PoiAdapter.isSelected = isSelected;
	}
}
