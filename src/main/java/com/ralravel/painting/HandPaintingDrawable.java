/*
 * Draws a HandPainting scaled and placed inside the Drawable's bounds. Scale and top-left offset
 * are computed lazily on the first draw after construction or setBounds, then reused. Each draw
 * clips to the part of the scaled image inside the bounds, translates and scales the canvas, and
 * lets the painting draw itself. It then restores the save count so the caller's canvas state is
 * left as it was.
 */
package com.ralravel.painting;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * HandPainting Drawable
 * 
 */
public class HandPaintingDrawable extends Drawable {
	private HandPainting handPainting;

	private boolean zoom_based_horizontal = true;

	/**
	 * Set on construction and on every setBounds; calc4NewPainting clears it after recomputing
	 * currScale and offsetInView.
	 */
	private boolean neededCalc = true;
	// 当前缩放系数
	private float currScale;

	// currScale下的图像偏移（在View中的位置，左上角）
	private PointF offsetInView = new PointF();

	/**
	 * Passes false, so this constructor gives the fit-within-bounds mode, not the width-fit mode
	 * the field starts with.
	 */
	public HandPaintingDrawable(HandPainting handPainting) {
		this(handPainting, false);
	}

	/**
	 * 
	 * @param zoom_based_horizontal
	 *            true: scale to fit the width; false: scale to fit within the bounds
	 */
	public HandPaintingDrawable(HandPainting handPainting,
			boolean zoom_based_horizontal) {
		this.handPainting = handPainting;
		this.zoom_based_horizontal = zoom_based_horizontal;
		this.neededCalc = true;
	}

	public HandPainting getHandPainting() {
		return handPainting;
	}

	public boolean isZoomBasedHorizontal() {
		return zoom_based_horizontal;
	}
	
	@Override
	public void setBounds(int l,int t,int r,int b){
		super.setBounds(l, t, r, b);
		neededCalc = true;
	}

	@Override
	public int getIntrinsicWidth() {
		return (int) handPainting.pixelWidth;
	}

	@Override
	public int getIntrinsicHeight() {
		return (int) handPainting.pixelHeight;
	}

	@Override
	public void draw(Canvas canvas) {
		calc4NewPainting();
		Rect clipRect = caclClipRect(offsetInView.x, offsetInView.y, currScale);
		int last = canvas.getSaveCount();
		canvas.save();
		canvas.clipRect(clipRect);
		canvas.translate(offsetInView.x, offsetInView.y);
		canvas.scale(currScale, currScale);
		handPainting.draw(canvas);
		canvas.restoreToCount(last);
	}

	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
	
	private void calc4NewPainting(){
		if (neededCalc) {
			neededCalc = false;
			// 计算Drawable的边界
			Rect bounds = getBounds();
			currScale = getRecommendScale();
			// Centres the scaled image on each axis, but an axis where it overflows gets offset 0.
			// Bounds 400x100 with a 100x100 painting at width-fit scale 4 give x 0 and y max(0,
			// (100-400)/2) = 0, so only the top 100 pixels show.
			float x = Math.max(0, (bounds.width() - currScale
					* handPainting.pixelWidth) / 2);
			float y = Math.max(0, (bounds.height() - currScale
					* handPainting.pixelHeight) / 2);
			offsetInView.set(bounds.left+x,  bounds.top+y);
		}
	}
	
	//根据缩放基准返回合适的缩放倍数
	private float getRecommendScale(){
		// 计算Drawable的边界
		Rect bounds = getBounds();
		float xminScale = (float) bounds.width() / handPainting.pixelWidth;
		float yminScale = (float) bounds.height() / handPainting.pixelHeight;
		// Fit mode takes the smaller ratio so the whole image fits: for bounds 400x100 and a
		// 100x100 painting that is min(4, 1) = 1.
		if(!zoom_based_horizontal){
			xminScale = Math.min(xminScale, yminScale);
		}
		return xminScale;
	}
	
	private Rect caclClipRect(float x, float y, float currScale) {
		Rect bounds = getBounds();
		int left = (int) Math.max(bounds.left, x);
		int top = (int) Math.max(bounds.top, y);
		int right = (int) Math.min(bounds.right, x + handPainting.pixelWidth
				* currScale);
		int bottom = (int) Math.min(bounds.bottom, y + handPainting.pixelHeight
				* currScale);

		return new Rect(left, top, right, bottom);
	}
}
