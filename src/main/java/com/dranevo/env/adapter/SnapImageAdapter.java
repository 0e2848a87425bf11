/*
 * Shows a pager of Snapshot images, one page per position, each loading its imageurl with Picasso.
 * Pages are cached in mViews by position and attached again on later instantiation. A tap on an
 * image passes its URL through showSnap to the SnapImageListener, if one is set. getLatLng always
 * returns null for this adapter.
 */
package com.dranevo.env.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.bean.Snapshot;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SnapImageAdapter extends OverlayTypeBaseAdapter {

	private List<Snapshot> mList = new ArrayList<>();

	private List<View> mViews = new ArrayList<>();

	private Context mContext;

	public SnapImageAdapter(Context mContext, List<Snapshot> list, String typeString) {
		super();
		this.mContext = mContext;
		this.mList = list;

		// One null slot per snapshot, because instantiateItem reads and sets mViews by position.
		for (int i = 0; i < this.mList.size(); i++) {
			mViews.add(null);
		}
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(mViews.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		View contentView = mViews.get(position);
		if (contentView == null) {
			LayoutInflater mInflater = LayoutInflater.from(mContext);
			contentView = mInflater.inflate(R.layout.adapter_snap_image,
					container, false);
		}
		// Captured per position for the click listener and passed through removeNull before it
		// reaches showSnap.
		final String snapImgUrl =  mList.get(position).imageurl;
		TextView snap_item_text = ViewHolder.get(contentView,
				R.id.snap_item_text);
		
		ImageView snap_item_img = ViewHolder.get(contentView,
				R.id.snap_item_img);
		
		// Reloaded on every instantiation, even when the page comes from the cache.
		Picasso.with(mContext).load(mList.get(position).imageurl)
				.into(snap_item_img);
		
		snap_item_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showSnap(StringUtil.removeNull(snapImgUrl));
			}
		});

		mViews.set(position, contentView);
		// A cached page may still be attached elsewhere, and addView rejects a view that already
		// has a parent.
		ViewGroup mViewGroup = (ViewGroup) contentView.getParent();
		if (mViewGroup != null) {
			mViewGroup.removeView(contentView);
		}
		container.addView(mViews.get(position));

		return mViews.get(position);
	}

	
	public void showSnap(String url){
		// If no listener is set, taps on the image do nothing.
		if(snapImageListener!=null){
			snapImageListener.onImageClick(url);
		}
	}
	
	
	@Override
	public LatLng getLatLng(int poistion) {
		return null;
	}
	
	private SnapImageListener snapImageListener;
	
	
	public SnapImageListener getSnapImageListener() {
		return snapImageListener;
	}

	public void setSnapImageListener(SnapImageListener snapImageListener) {
		this.snapImageListener = snapImageListener;
	}



	public interface SnapImageListener{
		/**
		 * The return type is boxed Void, so implementations must return null.
		 */
		Void onImageClick(String imgUrl);
	}

}
