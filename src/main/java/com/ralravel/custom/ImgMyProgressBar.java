/*
 * An ImageView that draws a circular progress ring over its image. Callers set a recording time
 * and, optionally, a playback time. onDraw draws the recording arc in one colour and, when
 * playClicked is true, draws the playback arc over it in another. Both arcs start at the top of
 * the circle and run clockwise.
 */
package com.ralravel.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 录音/播放进度圆环
 */
public class ImgMyProgressBar extends ImageView {
    private Context context;
    private Paint paint;

    boolean tapeClicked = false;
    boolean playClicked = false;
    float tapeTimer = 0;
    float playTimer = 0;
    /**
     * Stroke width in pixels. The oval is inset by half of it so the stroke stays inside the
     * view's bounds.
     */
    int strokeWidth = 6;
    /**
     * While true, the next draw shows a zero-length arc and then clears the flag.
     * setInitFlag(true) therefore blanks the ring for exactly one draw.
     */
    boolean initFlag = true;

    /**
     * This constructor uses the caller's Paint, and onDraw overwrites that Paint's colour, style
     * and stroke width.
     */
    public ImgMyProgressBar(Context context, Paint paint) {
        super(context);
        this.context = context;
        this.paint = paint;
    }

    public ImgMyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint = new Paint();
    }

    public void setPlayClicked(boolean playClicked) {
        this.playClicked = playClicked;
    }

    public void setInitFlag(boolean initFlag) {
        this.initFlag = initFlag;
    }

    public boolean getPlayClicked() {
        return playClicked;
    }

    public void setTapeTimer(float tapeTimer) {
        this.tapeTimer = tapeTimer;
    }

    public void setPlayTimer(float playTimer) {
        this.playTimer = playTimer;
    }

    public void setTapeClicked(boolean clicked) {
        tapeClicked = clicked;
    }

    public boolean getTapeClicked() {
        return tapeClicked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int i = getWidth() / 2;
        this.paint.setColor(Color.parseColor("#f44336"));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(strokeWidth);
        this.paint.setAntiAlias(true);
        // Time is scaled by 0.6 to give degrees of sweep. For example, 300 gives 180 degrees (half
        // a ring) and 600 gives a full 360.
        float tapetimer = tapeTimer * 0.6F;
        // strokeWidth / 2 is integer division and gives 3. For a 100 px view the oval runs from 3
        // to 97 on each axis.
        RectF oval = new RectF(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2, getHeight() - strokeWidth / 2);
        if (initFlag) {
            canvas.drawArc(oval, 0.0F, 0.0F, false, this.paint);
            initFlag = false;
        } else {
            // A start angle of -90 is the top of the circle, and a positive sweep goes clockwise.
            canvas.drawArc(oval, -90.0F, tapetimer, false, this.paint);
            if (playClicked) {
                // The playback arc is drawn after the recording arc with the same oval and start
                // angle, so it covers the recording arc wherever the two overlap.
                float playtimer = playTimer * 0.6F;
                this.paint.setColor(Color.parseColor("#ffc937"));
                canvas.drawArc(oval, -90.0F, playtimer, false, this.paint);
            }
        }
    }
}
