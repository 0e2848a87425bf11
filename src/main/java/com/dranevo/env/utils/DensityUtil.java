/*
 * Converts dp to pixels and reads the screen size from the display metrics of the given context.
 */
package com.dranevo.env.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 尺寸工具类
 */
public class DensityUtil {

	/**
	 * dp 转 px
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5, so
		// 5 px.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 屏幕宽高（px）：[0]宽，[1]高
	 */
	public static int[] getDimension(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return new int[]{dm.widthPixels, dm.heightPixels};
	}
}
