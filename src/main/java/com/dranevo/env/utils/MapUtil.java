/*
 * Map arithmetic: the midpoint of two coordinates, a zoom-level-to-scale table, scale-to-distance
 * conversion and great-circle distance in kilometres.
 */
package com.dranevo.env.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 地图计算工具类
 */
public class MapUtil {

	private static final double EARTH_RADIUS = 6378.137;//地球半径，公里

	private static Map<Integer, Integer> zoomMap;

	/**
	 * 两点的中点坐标
	 */
	public static double getMiddle(double a, double b) {
		return (a + b) / 2;
	}

	/**
	 * 各缩放级别比例尺上1厘米代表的米数
	 */
	public static Map<Integer, Integer> getZoomMap() {
		if (zoomMap == null) {
			int[] scales = {2000000, 1000000, 500000, 200000, 100000, 50000, 25000, 20000, 10000,
					5000, 2000, 1000, 500, 200, 100, 50, 20};
			zoomMap = new HashMap<Integer, Integer>();
			for (int i = 0; i < scales.length; i++) {
				// Zoom levels 3 to 19 map in order, so level 3 gives 2000000 and level 19 gives 20
				// metres per centimetre.
				zoomMap.put(i + 3, scales[i]);
			}
		}
		return zoomMap;
	}

	/**
	 * 比例尺换算成实际距离（米）
	 * @param scale 1厘米代表的米数
	 * @param mm 屏幕上的毫米数
	 */
	public static double scale2M(int scale, float mm) {
		// Millimetres divided by 10 give centimetres: scale 500 and 20 mm give 1000 metres.
		return scale * mm / 10;
	}

	/**
	 * 两点间的距离（公里）
	 */
	public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
		double radLat1 = Math.toRadians(lat1);
		double radLat2 = Math.toRadians(lat2);
		double a = radLat1 - radLat2;
		double b = Math.toRadians(lng1) - Math.toRadians(lng2);
		// Haversine formula on a sphere of EARTH_RADIUS kilometres, so the result is in
		// kilometres.
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
				+ Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
		return s * EARTH_RADIUS;
	}
}
