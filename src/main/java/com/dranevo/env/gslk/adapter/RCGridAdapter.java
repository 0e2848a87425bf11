/*
 * Shows a list of strings as grid cells, one text view per item. The three-argument constructor
 * with isbl true switches to a second cell layout and wraps each text in 【】 brackets.
 */
package com.dranevo.env.gslk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.List;

public class RCGridAdapter extends BaseAdapter {

	private Context mContext;
	private List<String> mItems;
	/**
	 * Fixed at construction, it selects both the inflated layout and the bracket wrapping, so
	 * recycled cells within one adapter always match.
	 */
	private boolean isbl = false;

	public RCGridAdapter(Context context, List<String> list) {
		this.mContext = context;
		this.mItems = list;
	}
	public RCGridAdapter(Context context, List<String> list,boolean isbl) {
		this.mContext = context;
		this.mItems = list;
		this.isbl = isbl;
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the raw string without brackets; the road-code grid's click handler sends this
		// as the roadId extra.
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A view is inflated here only when none is recycled; the text is set on every call.
		if (convertView == null) {

			LayoutInflater inflator = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if(isbl){
				convertView = inflator.inflate(R.layout.item_rc1, parent, false);
			}else{
				convertView = inflator.inflate(R.layout.item_rc, parent, false);
			}  
		}
		// The text is set on every call, since a recycled cell still holds the text of an earlier
		// item.
		String name = StringUtil.removeNull(mItems.get(position));
		if(isbl){
			name = "【"+name+"】";
		}
		TextView keyName_tv = ViewHolder.get(convertView, R.id.keyName_tv);
		keyName_tv.setText(name);
		return convertView;
	}

}
