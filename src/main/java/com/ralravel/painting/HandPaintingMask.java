/*
 * A painting whose constructors only pass colours to AbstractHandPainting: black background and
 * white strokes by default, or the given background and stroke colours.
 */
package com.ralravel.painting;

import android.content.Context;
import android.graphics.Color;

/**
 * 不可重写 背景为黑色 笔画颜色为白色
 * 
 */
public final class HandPaintingMask extends AbstractHandPainting {
	public HandPaintingMask(Context context) {
		super(context, Color.BLACK, Color.WHITE);
	}

	/**
	 * 
	 * @param backgroundColor
	 *            背景颜色
	 * @param strokeColor
	 *            笔画颜色
	 */
	public HandPaintingMask(Context context, int backgroundColor, int strokeColor) {
		super(context, backgroundColor, strokeColor);
	};
}
