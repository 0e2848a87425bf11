/*
 * Precomputes, for one point set, a cluster layer per entry of levels. The constructor copies the
 * points and, if there are any, runs init; init clusters the raw points at levels[0], then
 * regroups each level's clusters at the next level, storing each result in clusterMap and a
 * ClusterOverlay in overlayMap keyed by level. The controller reads overlayMap to show or hide
 * layers.
 */
package com.dranevo.env.custom;

import android.annotation.SuppressLint;
import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.dranevo.env.bean.MapPoint;
import com.dranevo.env.utils.MapUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public class OverlayClusterManager {
	private BaiduMap mBaiduMap;
	private Map<Integer, ClusterOverlay> overlayMap = new HashMap<Integer, ClusterOverlay>();
	private Map<Integer, List<ClusterPoint>> clusterMap = new HashMap<Integer, List<ClusterPoint>>();

	private BitmapDescriptor icon;
	private int[] levels;
	private String type;
	private int level;
	private float mm;
	private List<MapPoint> mList = new ArrayList<MapPoint>();
	private int radius;
	private ClusterPoint stClusterPoint = new ClusterPoint();

	private int indexJ = 1;
	private int count = 1;

	private int bg;
	private Context context;
	public OverlayClusterManager(List<MapPoint> list, int[] levels, float mm, BaiduMap bm, String type,
			int bg,Context context) {
		this.icon = BitmapDescriptorFactory.fromResource(bg);
		for (int i = 0; i < list.size(); i++) {
			MapPoint carRecord = list.get(i);
			mList.add(carRecord);
		}
		this.levels = levels;
		this.mm = mm;
		this.mBaiduMap = bm;
		this.type = type;
		this.context = context;
		// With no points init is skipped, so overlayMap stays empty and its lookups return null.
		if (mList.size() > 0) {
			init();
		}
	}

	public void setIcon(BitmapDescriptor icon) {
		this.icon = icon;
	}

	public Map<Integer, ClusterOverlay> getOverlayMap() {
		return overlayMap;
	}

	public void setOverlayMap(Map<Integer, ClusterOverlay> overlayMap) {
		this.overlayMap = overlayMap;
	}

	public void init() {
		for (int i = 0; i < levels.length; i++) {
			this.level = levels[i];
			// Grouping radius for this level, derived from the level's map scale and mm.
			this.radius = (int) MapUtil.scale2M(MapUtil.getZoomMap().get(level), mm);
			List<ClusterPoint> temList = new ArrayList<ClusterPoint>();
			if (i == 0) {
				// Greedy pass: the first remaining point seeds a cluster and each later point
				// inside the circle around the current centre joins it; the centre moves with
				// every merge, so later points are tested against the moved centre. mList ends
				// empty, so a second init yields empty layers.
				while (mList.size() > 0) {
					stClusterPoint = new ClusterPoint();
					stClusterPoint.lat = Double.parseDouble(mList.get(0).lat);
					stClusterPoint.lng = Double.parseDouble(mList.get(0).lng);
					count = 1;
					mList.remove(0);
					indexJ = 0;
					while (indexJ < mList.size()) {
						if (SpatialRelationUtil.isCircleContainsPoint(new LatLng(stClusterPoint.lat, stClusterPoint.lng),
								radius, new LatLng(Double.parseDouble(mList.get(indexJ).lat),
										Double.parseDouble(mList.get(indexJ).lng)))) {
							stClusterPoint.lat = MapUtil.getMiddle(stClusterPoint.lat,
									Double.parseDouble(mList.get(indexJ).lat));
							stClusterPoint.lng = MapUtil.getMiddle(stClusterPoint.lng,
									Double.parseDouble(mList.get(indexJ).lng));
							count++;
							mList.remove(indexJ);
							// Stepping back after a removal keeps the element that shifted into
							// this index from being skipped.
							indexJ--;
						}
						indexJ++;
					}
					stClusterPoint.level = level;
					stClusterPoint.type = this.type;
					stClusterPoint.count = count;
					temList.add(stClusterPoint);
				}
			} else {
				// Higher levels regroup the previous level's clusters with this level's radius,
				// draining that level's list in clusterMap.
				while (clusterMap.get(levels[i - 1]).size() > 0) {
					List<ClusterPoint> temClusterPoints = new ArrayList<ClusterPoint>();
					for (int j = 0; j < clusterMap.get(levels[i - 1]).size(); j++) {
						temClusterPoints.add(clusterMap.get(levels[i - 1]).get(j));
					}
					// The seed is the previous level's object itself, changed in place rather than
					// copied.
					stClusterPoint = temClusterPoints.get(0);
					// count starts at 0 because the seed is still at index 0 of the copy and lies
					// inside its own circle, so the scan adds its count first; clusters of counts
					// 2 and 1 within the radius give 3.
					count = 0;

					clusterMap.get(levels[i - 1]).remove(0);
					indexJ = 0;
					while (indexJ < temClusterPoints.size()) {
						if (SpatialRelationUtil.isCircleContainsPoint(new LatLng(stClusterPoint.lat, stClusterPoint.lng),
								radius, new LatLng(temClusterPoints.get(indexJ).lat, temClusterPoints.get(indexJ).lng))) {
							stClusterPoint.lat = MapUtil.getMiddle(stClusterPoint.lat, temClusterPoints.get(indexJ).lat);
							stClusterPoint.lng = MapUtil.getMiddle(stClusterPoint.lng, temClusterPoints.get(indexJ).lng);
							count += temClusterPoints.get(indexJ).count;
							clusterMap.get(levels[i - 1]).remove(temClusterPoints.get(indexJ));
							temClusterPoints.remove(indexJ);
							indexJ--;
						}
						indexJ++;
					}
					stClusterPoint.level = level;
					stClusterPoint.type = this.type;
					stClusterPoint.count = count;
					temList.add(stClusterPoint);

				}
			}

			ClusterOverlay temOverlay = new ClusterOverlay(mBaiduMap);
			temOverlay.setDate(temList, icon,context);
			overlayMap.put(level, temOverlay);
			clusterMap.put(level, temList);
		}
	}
}
