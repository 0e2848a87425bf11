/*
 * Plain View that draws a HandPainting scaled to its size and can replay the painting's frames on
 * the UI thread. startPlay takes the frame list and schedules playRunnable every TIME
 * milliseconds. Each run picks the next frame into playing_frame and invalidates, and onDraw draws
 * that frame instead of the whole painting. stopPlay clears all playback fields, so onDraw returns
 * to the full painting. Scale and offset come from reset4NewPainting, which runs on size changes,
 * a new painting or a new zoom mode.
 */
package com.ralravel.painting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

//常规手写绘图控件
public class HandPaintingView extends View {
	public interface Callback {
		// playing
		void onPlaying(HandPaintingView sender, int frame_count, int progress);
		
		// started
		void onStarted(HandPaintingView sender, int frame_count);

		// stoped
		void onStoped(HandPaintingView sender);
	}
	
	/**
	 * Delay in milliseconds between frames, passed to postDelayed.
	 */
	private static final int TIME = 5;

	private HandPainting handPainting;

	private boolean zoom_based_horizontal = true;

	
	// 当前缩放系数
	private float currScale;

	// currScale下的图像偏移（在View中的位置，左上角）
	private PointF offsetInView = new PointF();

	private Callback callback = null;
	
	private Handler handler = new Handler();
	private List<AbstractHandPainting.Frame> playing_frames = null;
	private AbstractHandPainting.Frame playing_frame = null;
	/**
	 * Index of the next frame to show; -1 when stopped.
	 */
	private int playing_frame_index = -1;
	private Runnable playRunnable = new Runnable() {
		@Override
		public void run() {
			if (playing_frame_index < 0
					|| playing_frame_index >= playing_frames.size()) {
				stopPlay();
			} else {
				playing_frame = playing_frames.get(playing_frame_index);
				invalidate();
				++playing_frame_index;
				handler.postDelayed(this, TIME);
				if (callback != null)
					callback.onPlaying(HandPaintingView.this, playing_frames.size(), playing_frame_index * 100 / playing_frames.size());
			}
		}
	};

	public HandPaintingView(Context context) {
		this(context, null);
	}

	public HandPaintingView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HandPaintingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if(handPainting != null)
			reset4NewPainting();
	}

	@Override
	protected void onDraw(Canvas c) {
		if (handPainting == null)
			return;
		Rect clipRect = caclClipRect(offsetInView.x, offsetInView.y, currScale);
		// An empty clip, for example before layout when the width is 0, skips drawing.
		if (clipRect.height() == 0 || clipRect.width() == 0) {
			return;
		}
		if (playing_frame != null) {
			int last = c.getSaveCount();
			c.save();
			c.clipRect(clipRect);
			c.translate(offsetInView.x, offsetInView.y);
			c.scale(currScale, currScale);
			handPainting.drawFrame(c, playing_frame);
			c.restoreToCount(last);
		} else {
			drawHP(c, clipRect, handPainting);
		}
	}
	
	private void drawHP(Canvas c, Rect clipRect, HandPainting hp) {
		int last = c.getSaveCount();
		c.save();
		c.clipRect(clipRect);
		c.translate(offsetInView.x, offsetInView.y);
		c.scale(currScale, currScale);
		hp.draw(c);
		c.restoreToCount(last);
	}
	
	private Rect caclClipRect(float x, float y, float currScale) {
		int left = (int) Math.max(0, x);
		int top = (int) Math.max(0, y);
		int right = (int) Math.min(getWidth(), x + handPainting.pixelWidth
				* currScale);
		int bottom = (int) Math.min(getHeight(), y + handPainting.pixelHeight
				* currScale);

		return new Rect(left, top, right, bottom);
	}

	public void setHandPainting(HandPainting handPainting) {
		if(handPainting == null)
			return;
		if(this.handPainting != handPainting){
			this.handPainting = handPainting;
			if(getWidth() != 0){
				reset4NewPainting();
				Log.i(getClass().getName(), "setHandPainting");
				invalidate();
			}
		}
	}
	
	private void reset4NewPainting(){
		currScale = getRecommendScale();
		// Centres the scaled image in the view, with offset 0 on an axis where it overflows.
		float x = Math.max(0, (getWidth() - currScale * handPainting.pixelWidth) / 2);
		float y = Math.max(0, (getHeight() - currScale * handPainting.pixelHeight) / 2);
		offsetInView.set(x, y);
	}
	
	private float getRecommendScale(){
		float xminScale = (float) getWidth() / handPainting.pixelWidth;
		float yminScale = (float) getHeight() / handPainting.pixelHeight;
		if(!zoom_based_horizontal){
			// Fit mode takes the smaller ratio: a 300x600 view and a 100x100 painting give min(3,
			// 6) = 3.
			xminScale = Math.min(xminScale, yminScale);
		}
		return xminScale;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopPlay();
	}

	public void startPlay() {
		// Both list and frame are checked because for the first TIME milliseconds playing_frames
		// is set while playing_frame is still null.
		if (handPainting == null || playing_frame != null || playing_frames != null)
			return;
		playing_frames = handPainting.getFrames();
		// An empty frame list leaves nothing scheduled and fires no callback.
		if (playing_frames.size() == 0)
			playing_frames = null;
		else {
			playing_frame_index = 0;
			handler.postDelayed(playRunnable, TIME);
			if(callback != null)
				callback.onStarted(this, playing_frames.size());
		}
	}

	public void stopPlay() {
		// An already posted runnable is removed from the queue, so it does not run again.
		if (handPainting == null)
			return;
		handler.removeCallbacks(playRunnable);
		playing_frame = null;
		playing_frames = null;
		playing_frame_index = -1;
		// onStoped fires whenever a painting is set, even if nothing was playing, as on detach.
		invalidate();
		if(callback != null)
			callback.onStoped(this);
	}

	public boolean isPlaying() {
		// False during the first TIME milliseconds after startPlay, until the first run picks a
		// frame.
		return playing_frame != null;
	}
	
	public int getProgress(){
		return handPainting == null || playing_frame == null ? 0
				: playing_frame_index * 100 / playing_frames.size();
	}
	
	public boolean setProgress(int progress){
		boolean result = false;
		
		if(handPainting != null && playing_frame != null && progress >= 0 && progress <= 100){
			// The next run shows this frame. A value of 100 sets the index to the frame count, so
			// that run stops playback.
			playing_frame_index = playing_frames.size() * progress / 100;
			invalidate();
			result = true;
		}
		
		return result;
	}
	
	public Callback getCallback() {
		return callback;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}
	
	public boolean isZoomBasedHorizontal(){
		return zoom_based_horizontal;
	}
	public void setZoomBasedHorizontal(boolean zoom_based_horizontal){
		if(this.zoom_based_horizontal != zoom_based_horizontal){
			this.zoom_based_horizontal = zoom_based_horizontal;
			// Before layout the width is 0, and onSizeChanged recomputes later.
			if(getWidth() != 0){
				reset4NewPainting();
				invalidate();
			}
		}
	}
}
