/*
 * SurfaceView that shows a HandPainting and can replay its frames on a background thread. Playback
 * state lives in atomic counters shared by the UI thread and the play thread. The frame index
 * means stopped whenever it is negative. The play thread draws each frame straight to the surface
 * and reports start, progress and stop through a Handler, so Callback methods run on the thread
 * that built the view. Scale and offset are recomputed when a painting is set on a laid-out view
 * or the surface changes.
 */
package com.ralravel.painting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class HandPaintingPlayer extends SurfaceView implements
		SurfaceHolder.Callback {
	public interface Callback {
		// playing
		void onPlaying(HandPaintingPlayer sender, int frame_count,
				int progress);

		// started
		void onStarted(HandPaintingPlayer sender, int frame_count);

		// stoped
		void onStoped(HandPaintingPlayer sender);
	}

	private static final int MSG_PLAY_START = 0;
	private static final int MSG_PLAY_STOP = 1;
	private static final int MSG_PLAY_RUNING = 2;

	private HandPainting handPainting;

	private boolean zoom_based_horizontal = true;

	// 当前缩放系数
	private float currScale;

	// currScale下的图像偏移（在View中的位置，左上角）
	private PointF offsetInView = new PointF();

	private Callback callback = null;

	private boolean holderReady = false;
	private AtomicInteger playing_frame_count = new AtomicInteger(-1);
	/**
	 * Index of the next frame to draw: startPlay writes 0, stopPlay writes -1000 and the handled
	 * stop message writes -1. setProgress may move it while the play thread reads it.
	 */
	private AtomicInteger playing_frame_index = new AtomicInteger(-1);
	// The thread of the current playback; older play threads end and their stop message is ignored.
	private volatile Thread playThread = null;

	/**
	 * Built without a Looper, so it posts to the looper of the thread constructing the view; every
	 * Callback method is invoked from here.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_PLAY_START:
				if (callback != null)
					callback.onStarted(HandPaintingPlayer.this,
							(Integer) msg.obj);
				break;
			case MSG_PLAY_STOP:
				if (msg.obj != playThread)
					break;
				playing_frame_index.set(-1);
				if (callback != null) {
					stopPlay();
					callback.onStoped(HandPaintingPlayer.this);
				}
				break;
			case MSG_PLAY_RUNING:
				if (callback != null)
					callback.onPlaying(HandPaintingPlayer.this,
							msg.arg1, msg.arg2);
				break;
			}
		}
	};
	/**
	 * Draws frames back to back with no delay, re-reading the shared index on each pass so
	 * setProgress and stopPlay take effect on the next pass.
	 */
	private Runnable playRunnable = new Runnable() {
		@Override
		public void run() {
			int last_percent = 0;
			List<AbstractHandPainting.Frame> playing_frames = handPainting.getFrames();
			if (playing_frames.size() != 0) {
				playing_frame_count.set(playing_frames.size());
				handler.obtainMessage(MSG_PLAY_START,
						Integer.valueOf(playing_frames.size())).sendToTarget();
				while (true) {
					int index = playing_frame_index.get();
					if (index < 0 || index >= playing_frames.size()
							|| Thread.currentThread() != playThread) {
						handler.obtainMessage(MSG_PLAY_STOP,
								Thread.currentThread()).sendToTarget();
						break;
					}
					// Progress after drawing this frame, sent only when the integer percent
					// changes: with 3 frames, index 0 gives 33, 1 gives 66 and 2 gives 100.
					int percent = (index + 1) * 100 / playing_frames.size();
					if (percent != last_percent) {
						last_percent = percent;
						handler.obtainMessage(MSG_PLAY_RUNING,
								playing_frames.size(), last_percent)
								.sendToTarget();
					}
					SurfaceHolder holder = getHolder();
					if (holder == null) {
						handler.obtainMessage(MSG_PLAY_STOP,
								Thread.currentThread()).sendToTarget();
						break;
					}
					AbstractHandPainting.Frame playing_frame = playing_frames.get(index);
					Rect clipRect = caclClipRect(offsetInView.x, offsetInView.y,
							currScale);
					Canvas c = holder.lockCanvas();
					try {
						int last = c.getSaveCount();
						c.save();
						c.clipRect(clipRect);
						c.translate(offsetInView.x, offsetInView.y);
						c.scale(currScale, currScale);
						handPainting.drawFrame(c, playing_frame);
						c.restore();
						c.restoreToCount(last);
					} catch (Exception e) {
						Log.i(getClass().getName(), e.getMessage());
					} finally {
						if (c != null)
							holder.unlockCanvasAndPost(c);
					}
					playing_frame_index.incrementAndGet();
				}
			} else {
				// nothing to play
				playing_frame_index.set(-1);
			}
		}
	};

	public HandPaintingPlayer(Context context) {
		this(context, null);
	}

	public HandPaintingPlayer(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HandPaintingPlayer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		getHolder().addCallback(this);
	}

	public HandPainting getHandPainting() {
		return handPainting;
	}

	public void setHandPainting(HandPainting handPainting) {
		if (handPainting != null && this.handPainting != handPainting) {
			stopPlay();
			this.handPainting = handPainting;
			if (getWidth() != 0) {
				reset4NewPainting();
				internalDraw();
			}
		}
	}

	public Callback getCallback() {
		return callback;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public int getProgress() {
		// Percent of frames already passed: index 10 of 50 frames gives 20. It is 0 whenever the
		// index is negative.
		return handPainting == null || playing_frame_index.get() < 0 ? 0
				: playing_frame_index.get() * 100 / playing_frame_count.get();
	}

	public boolean setProgress(int progress) {
		boolean result = false;

		if (handPainting != null && progress >= 0 && progress <= 100
				&& playing_frame_index.get() >= 0) {
			// Maps percent to frame index, for example 40 of 50 frames gives 20. A value of 100
			// gives the frame count, so the loop stops on its next pass.
			playing_frame_index.set(playing_frame_count.get() * progress / 100);
			result = true;
		}

		return result;
	}

	public boolean isPlaying() {
		return playing_frame_index.get() >= 0;
	}

	public void startPlay() {
		// Any negative index counts as stopped, so this can start a new thread right after
		// stopPlay without waiting for the old one to exit.
		if (handPainting == null || isPlaying())
			return;
		playing_frame_index.set(0);
		Thread thread = new Thread(playRunnable);
		playThread = thread;
		thread.start();
	}

	public void stopPlay() {
		// Any negative value ends the play loop on its next pass. The redraw below then shows the
		// whole painting instead of one frame.
		playing_frame_index.set(-1000);
		if (holderReady)
			internalDraw();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		holderReady = true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		if (handPainting != null) {
			reset4NewPainting();
			internalDraw();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		holderReady = false;
		stopPlay();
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

	/**
	 * Does nothing until surfaceCreated has run. Otherwise it locks the surface and draws the full
	 * painting at currScale and offsetInView. A locked canvas is posted back in the finally block
	 * even if drawing throws.
	 */
	private void internalDraw() {
		if (holderReady) {
			SurfaceHolder holder = getHolder();
			Canvas c = holder.lockCanvas();
			try {
				Rect clipRect = caclClipRect(offsetInView.x, offsetInView.y,
						currScale);
				int last = c.getSaveCount();
				c.save();
				c.clipRect(clipRect);
				c.translate(offsetInView.x, offsetInView.y);
				c.scale(currScale, currScale);
				handPainting.draw(c);
				c.restoreToCount(last);
			} catch (Exception e) {
				Log.i(getClass().getName(), e.getMessage());
			} finally {
				if (c != null)
					holder.unlockCanvasAndPost(c);
			}
		}
	}

	private void reset4NewPainting() {
		currScale = getRecommendScale();
		// Centres the scaled image relative to the view origin, with offset 0 on an axis where it
		// overflows. A 300x600 view and a 100x100 painting at scale 3 give x 0 and y 150.
		float x = Math.max(0,
				(getWidth() - currScale * handPainting.pixelWidth) / 2);
		float y = Math.max(0,
				(getHeight() - currScale * handPainting.pixelHeight) / 2);
		offsetInView.set(x, y);
	}

	private float getRecommendScale() {
		float xminScale = (float) getWidth() / handPainting.pixelWidth;
		float yminScale = (float) getHeight()
				/ handPainting.pixelHeight;
		if (!zoom_based_horizontal) {
			// Outside width-fit mode the height ratio is used alone. A 300x600 view with a 100x100
			// painting gives 6, so the image is 600 wide and clipped to 300.
			xminScale = yminScale;
		}
		return xminScale;
	}
}
