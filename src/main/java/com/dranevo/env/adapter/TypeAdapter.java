/*
 * RecyclerView adapter that shows each string of a list as a hashtag label. For example, "rain" is
 * shown as "#rain#". The ViewHolders type looks up the label's TextView once when the row is
 * created, and onBindViewHolder only sets its text.
 */
package com.dranevo.env.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.ViewHolders> {
	
	/**
	 * The constructor replaces this empty list with the caller's list, so the adapter reads that
	 * same list.
	 */
	private List<String> mList = new ArrayList<String>();

	public TypeAdapter(List<String> list) {
		this.mList  = list;
	}

	@Override
	public ViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = View.inflate(parent.getContext(), R.layout.adapter_factlist_type, null);
		return new ViewHolders(view);
	}

	@Override
	public void onBindViewHolder(ViewHolders viewHolder, int position) {
		String tag = StringUtil.removeNull(mList.get(position));
		viewHolder.mTextView.setText("#" + tag + "#");
	}
	
	@Override
	public int getItemCount() {
		return mList.size();
	}
	
	/**
	 * Finding the TextView once per created row spares a findViewById on every bind.
	 */
	public class ViewHolders extends RecyclerView.ViewHolder {
        public TextView mTextView;

        public ViewHolders(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.tag_tv);
        }
    }

}
