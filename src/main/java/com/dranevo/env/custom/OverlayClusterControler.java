/*
 * Swaps precomputed cluster layers on a Baidu map as the zoom changes, for three point sets A, B
 * and C. init gives each set an OverlayClusterManager holding a ClusterOverlay per entry of
 * levels; zoom takes the shown layer off the map and adds the one for the new zoom. init must run
 * before setIcons and zoom, which both use what it creates.
 */
package com.dranevo.env.custom;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.dranevo.env.R;
import com.dranevo.env.bean.MapPoint;

import java.util.List;

public class OverlayClusterControler {

	private BaiduMap mBaiduMap;
	private BitmapDescriptor aIcon;
	private BitmapDescriptor bIcon;
	private BitmapDescriptor cIcon;
	private int[] levels;
	private Context mContext;
	private OverlayClusterManager aManager = null;
	private OverlayClusterManager bManager = null;
	private OverlayClusterManager cManager = null;


	private int level = 0;
	/**
	 * Cluster level whose overlays are currently on the map; 0 means none is shown.
	 */
	private int stlevel = 0;
	private int midlevel = 0;

	public OverlayClusterControler(BaiduMap bm) {
		this.mBaiduMap = bm;
	}

	public void init(List<MapPoint> aList, List<MapPoint> bList, List<MapPoint> cList,
			int[] levels, int mm,Context context) {
		this.levels = levels;
		aManager = new OverlayClusterManager(aList, levels, mm, mBaiduMap, "A", R.drawable.m0,context);
		bManager = new OverlayClusterManager(bList, levels, mm, mBaiduMap, "B", R.drawable.m0,context);
		cManager = new OverlayClusterManager(cList, levels, mm, mBaiduMap, "C", R.drawable.m0,context);
	}

	// 初始图标
	public void setIcons(BitmapDescriptor aIcon, BitmapDescriptor bIcon, BitmapDescriptor cIcon) {
		// Only the managers' icon fields change; overlays built during init were already given the
		// m0 icon.
		aManager.setIcon(aIcon);
		bManager.setIcon(bIcon);
		cManager.setIcon(cIcon);
	}

	public boolean zoom(int level) {
		boolean temB = false;
		if (this.level != level && levels.length != 0) {
			this.level = level;

			// A zoom beyond levels[0] shows no clusters: the shown layer is removed and false is
			// returned.
			if (level > levels[0]) {

				// get gives null when no overlay exists for that level, as for 0 or for a manager
				// built from an empty list.
				if (aManager.getOverlayMap().get(stlevel) != null) {
					aManager.getOverlayMap().get(stlevel).removeFromMap();
				}
				if (bManager.getOverlayMap().get(stlevel) != null) {
					bManager.getOverlayMap().get(stlevel).removeFromMap();
				}
				if (cManager.getOverlayMap().get(stlevel) != null) {
					cManager.getOverlayMap().get(stlevel).removeFromMap();
				}
				stlevel = 0;
			} else {
				// The loop keeps the last entry not below the zoom, so with descending levels {15,
				// 13, 11}, zoom 12 picks 13 and zoom 10 picks 11.
				for (int i = 0; i < levels.length; i++) {
					if (level <= levels[i]) {
						midlevel = levels[i];
					}
				}

				if (stlevel != midlevel) {

					if (aManager.getOverlayMap().get(stlevel) != null) {
						aManager.getOverlayMap().get(stlevel).removeFromMap();
					}
					if (bManager.getOverlayMap().get(stlevel) != null) {
						bManager.getOverlayMap().get(stlevel).removeFromMap();
					}
					if (cManager.getOverlayMap().get(stlevel) != null) {
						cManager.getOverlayMap().get(stlevel).removeFromMap();
					}

					if (aManager.getOverlayMap().get(midlevel) != null) {
						aManager.getOverlayMap().get(midlevel).addToMap();
					}
					if (bManager.getOverlayMap().get(midlevel) != null) {
						bManager.getOverlayMap().get(midlevel).addToMap();
					}
					if (cManager.getOverlayMap().get(midlevel) != null) {
						cManager.getOverlayMap().get(midlevel).addToMap();
					}

					stlevel = midlevel;
				}
				// true means a clustered layer applies, even when it was already shown.
				temB = true;
			}
			
		}
		
		return temB;
	}

}
