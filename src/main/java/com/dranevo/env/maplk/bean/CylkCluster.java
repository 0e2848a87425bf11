/*
 * Adapts one MapPoint into an item for the Baidu map's cluster utility. The position is fixed when
 * the object is built, and the marker image is built on request. getBitmapDescriptor inflates a
 * small layout, fills its image from the point's bitmap or a default drawable, and turns the view
 * into a bitmap descriptor. The stored context must still be able to inflate layouts whenever that
 * method runs.
 */
package com.dranevo.env.maplk.bean;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.clusterutil.clustering.ClusterItem;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.dranevo.env.R;

@SuppressLint("InflateParams")
public class CylkCluster implements ClusterItem {
	private final LatLng mPosition;
	public MapPoint mapPoint;
	/**
	 * Used only to get a LayoutInflater in getBitmapDescriptor.
	 */
	Context context;



	public CylkCluster(MapPoint mapPoint, Context context) {
		// The coordinates are copied into a LatLng once, so later changes to mapPoint.lat or lng
		// do not move getPosition.
		this.mPosition = new LatLng(mapPoint.lat, mapPoint.lng);
		this.mapPoint = mapPoint;
		this.context = context;
	}

	@Override
	public LatLng getPosition() {
		return mPosition;
	}

	@Override
	public BitmapDescriptor getBitmapDescriptor() {

		// A fresh view is inflated with no parent on every call, so each call yields a new
		// descriptor.
		View v_temp = LayoutInflater.from(context).inflate(R.layout.map_cluster, null);

		ImageView travel_img = (ImageView) v_temp.findViewById(R.id.c_iv);
		TextView mapcluster_num = (TextView) v_temp.findViewById(R.id.pic_num);
		// The count label is hidden, so the marker shows only the point's image.
		mapcluster_num.setVisibility(View.GONE);

		// A missing bitmap, or any exception while setting the point's bitmap, falls back to the
		// zwt1_1 drawable.
		try {
			if (mapPoint.localBitmap != null) {
				travel_img.setImageBitmap(mapPoint.localBitmap);
			} else {
				travel_img.setImageResource(R.drawable.zwt1_1);
			}
		} catch (Exception e) {
			travel_img.setImageResource(R.drawable.zwt1_1);
		}
		return BitmapDescriptorFactory.fromView(v_temp);
	}

}
