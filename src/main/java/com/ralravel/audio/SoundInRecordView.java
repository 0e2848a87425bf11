/*
 * Draws an audio waveform in a horizontally scrolling view from a growing list of sample values,
 * plays the audio back with a MediaPlayer, and lets the user pick a trim range. A single
 * currentState field switches between VIEW, ACCEPTING (samples are appended and the view follows
 * the newest one) and CLIPING (the whole recording is squeezed to the view width and two draggable
 * pointers mark the range). The scrollable extent comes from a zero-height placeholder TextView
 * whose width setContentWidth changes, while onDraw picks draw4Record or draw4Clip by state.
 * During playback a Handler runnable reposts itself every sample period, either scrolling with the
 * audio or looping the clip range. beginAcceptSample and beginClip only leave VIEW while nothing
 * plays, and touches are swallowed while recording or playing.
 */
package com.ralravel.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralravel.utils.DisplayUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Pixel positions map to time through widthPerSample pixels per sample and SECOND_PER_SAMPLE
 * seconds per sample, in both directions.
 */
public class SoundInRecordView extends HorizontalScrollView {

    /**
     * Carries the public result (beginSecond and endSecond, filled by getClipRange) together with
     * the private drawing state of clip mode; beginX and endX are view-relative pointer positions
     * that dragging keeps inside [clipPadingWidth, width - clipPadingWidth].
     */
    public static class ClipRange{
        public float beginSecond = 0f;
        public float endSecond = 0f;

        private float beginX = 0f;
        private float endX = 0f;
        /**
         * Horizontal factor that fits the whole sample width into the view minus both clip
         * paddings; beginClip sets it equal to defaultXScale.
         */
        private float xScale;
        /**
         * Scroll offset saved by beginClip and restored by endClip.
         */
        private int prevScrollX;
        /**
         * Playback position in seconds while clipping; playRunnable updates it, and it is reset to
         * the begin pointer when playback wraps.
         */
        private float playSecond = 0f;
        private float defaultXScale;
    }

    /**
     * Sizes are millimetres, turned into pixels with DisplayUtils.mm2px in initView.
     */
    public static class Constants{

        /*颜色与尺寸定义，尺寸单位为毫米*/
        public static final int BG_COLOR =  0xFFFBB03B;
        public static final int CLIP_BG_COLOR =  0xFFFBB84F;
        public static final int LATERAL_AXIS_COLOR =  0xFFFFFFFF;
        public static final int WAVE_COLOR =  0xFFFFFFFF;
        public static final int TIME_SCALE_COLOR =  0xFFFED23A;
        public static final int POINTER_LINE_COLOR =  0xFFFF0000;
        public static final float NARROW_LINE_SIZE =  0.22f;
        public static final float TIME_ZONE_HEIGHT = 4.5f;
        public static final float TIME_SCALE_HEIGHT = 2.5f;
        public static final float TIME_SCALE_LINE_WIDTH = 0.18f;
        public static final float TIME_FONT_SIZE = 1.6f;
        public static final float PADING_WIDTH = 0.5f;
        /**
         * The lower mirrored half of the waveform is drawn at 0.4 times the height of the upper
         * half.
         */
        public static final float DOWN_MULTIPLE = 0.4f;
        public static final float PONTER_RADIO = 0.4f;
        public static final float CLIP_PADING_WIDTH = 5.0f;



        /*采样属性*/
        public static final int BG_NOISE = 25000; /*背景噪音*/
        /**
         * getSampleHeight maps a value v to (v - BG_NOISE) / MAX_FB clamped to [0, 1], so 25000 or
         * less draws flat and 100000 or more draws full height.
         */
        public static final int MAX_FB = 75000; /*最大分贝*/
        /**
         * One sample covers 0.026 s and widthPerSample pixels; the same value, as 26 ms, is the
         * playRunnable refresh period.
         */
        public static final float SECOND_PER_SAMPLE = 0.026f;/*每个采样点的秒数*/
    }


    private Paint clipBGPaint;
    private Paint bgPaint;
    private Paint axisPaint;/*坐标轴*/
    private Paint wavePaint;
    private Paint shadowWavePaint;/*阴影*/
    private Paint scalePaint;
    private Paint textPaint;
    private Paint pointerPaint;/*指针*/
    private Paint clipPlayPointerPaint;/*裁剪播放指针的画笔*/

    /**
     * Reads the live player position in seconds, or 0 without a player, rather than
     * clipRange.playSecond, which only changes on each runnable tick.
     */
    public float getClipRangePlaySecond() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() / 1000f : 0;
    }

    private float pointR;/*圆点半径*/
    private float timeFontSize;
    private float timeScaleHeight;
    private float timeScaleLineWidth;
    private float widthPerSample;
    /**
     * 0.25 / 0.026 is about 9.615 samples, so quarter-second ticks sit 9.615 × widthPerSample
     * pixels apart.
     */
    private float widthPer25PSecond;/*0.25秒的像素*/
    private float narrawLineSize;
    private float timeZoneHeight;/*波形的时间轴区域*/
    /**
     * addSample and endClip reset this to min(samples × widthPerSample, width / 2); it is the x
     * where time zero and the waveform start in record mode.
     */
    private float padingWidth;/*左右边距*/
    private float clipPadingWidth;/*左右边距*/
    /**
     * Half-width, in raw pixels rather than millimetres, of each clip pointer's touch target.
     */
    private static int hitTestWidth = 30;/*点按测试宽度*/
    /**
     * Its width is the scroll view's content width, so it sets how far the view can scroll.
     */
    private TextView placeholderView;

    private boolean isPlaying = false;
    private MediaPlayer mediaPlayer = null;

    public SoundInRecordView(Context context) {
        super(context);
        initView(context);
    }

    public SoundInRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SoundInRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private Handler handler = new Handler();
    /**
     * Stops rescheduling as soon as isPlaying is false or the player is gone, so stopSound ends
     * the loop without removing callbacks.
     */
    private Runnable playRunnable = new Runnable() {
        @Override
        public void run() {
            if(isPlaying() && mediaPlayer != null){
                if(currentState == State.CLIPING){
                    // Once playback reaches the end pointer it seeks back to the begin pointer, so
                    // the chosen range loops; invalidate redraws the play pointer.
                    clipRange.playSecond = mediaPlayer.getCurrentPosition() / 1000f;
                    if(clipRange.playSecond >= getSecond4ClipX(clipRange.endX)){
                        clipRange.playSecond = getSecond4ClipX(clipRange.beginX);
                        mediaPlayer.seekTo((int)(clipRange.playSecond * 1000));
                    }
                    invalidate();
                }else {
                    // Converts milliseconds to scroll pixels: e.g. 2600 ms / 26 = 100 samples, ×
                    // widthPerSample 2 px = scroll 200, so the view follows playback.
                    float scrollx = widthPerSample * mediaPlayer.getCurrentPosition() / (Constants.SECOND_PER_SAMPLE * 1000);
                    scrollTo((int)scrollx, 0);
                }
                // Reposts every 26 ms while playing.
                handler.postDelayed(this,(long) (Constants.SECOND_PER_SAMPLE * 1000));
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        // Releasing the player and clearing isPlaying here lets the pending playRunnable tick exit
        // without rescheduling.
        if(mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPlaying = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Resets the scrollable width to the view width; addSample and endClip widen it again from
        // the sample count.
        setContentWidth(w);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if(currentState == State.CLIPING){
            draw4Clip(canvas);
        }else {
            draw4Record(canvas);
        }
    }



    //----------------clip---------------------------

    /**
     * 绘制裁剪模式的波形
     * @param canvas
     */
    private void draw4Clip(Canvas canvas){
        // Coordinates are in content space, so the visible window runs from the scroll offset to
        // offset plus view width.
        float startX = this.getScrollX();//实际开始的坐标
        float endX = this.getScrollX() + getWidth();//实际的结束坐标
        drawWaveNormalBG(canvas, startX, endX);

        // Clip mode scrolls to 0 and sets content width to the view width, so view-relative
        // pointer x values can be drawn directly.
        drawClipBG(canvas,clipRange.beginX,clipRange.endX);

        canvas.save();
        // Bounds and padding are divided by xScale so that, after scaling, the waveform starts at
        // clipPadingWidth: e.g. 500 samples × 2 px = 1000 px in an 800 px view with 50 px padding
        // gives xScale 0.7, and the last sample at 50/0.7 + 1000 ≈ 1071.4 lands at 750.
        canvas.scale(clipRange.xScale, 1f);
        drawWave(canvas, startX / clipRange.xScale, endX / clipRange.xScale ,clipPadingWidth / clipRange.xScale);
        canvas.restore();

        drawPoint4Clip(canvas, clipRange.beginX, textPaint,pointerPaint); // left
        drawPoint4Clip(canvas, clipRange.endX, textPaint, pointerPaint); // right
        //draw play pointer
        if(isPlaying()){
            // The play pointer uses the yellow paint and is drawn only while playing.
            drawPoint4Clip(canvas,getX4ClipSecond(clipRange.playSecond),textPaint,clipPlayPointerPaint);
        }
    }

    private void drawPoint4Clip(Canvas canvas, float x, Paint textPaint, Paint pointerPaint) {

        // Works in hundredths of a second: 75.25 s gives 7525 and the label "01:15.25"; 12.5 s
        // gives 1250 and "12.50", with no minutes part under 60 s.
        int second = (int) (getSecond4ClipX(x) * 100);
        String timeString = (second >= (60 * 100) ? String.format("%02d:", second / (60 * 100)) : "")
                + String.format("%02d.%02d", (second % (60 * 100)) / 100,
                second % 100);

        float textWidth = textPaint.measureText(timeString);
        // Centres the label on the pointer and places it in the time zone above the pointer's top
        // circle.
        float textPositionX = x - textWidth / 2;

        canvas.drawText(timeString, textPositionX,
                timeZoneHeight - timeScaleHeight + timeFontSize / 2, textPaint);

        drawPointLine(canvas, x, pointerPaint);
    }

    private float getX4ClipSecond(float second) {
        // Seconds become samples, then unscaled pixels, then scaled pixels plus padding: 2.6 s
        // with widthPerSample 2, xScale 0.7 and padding 50 gives 100 × 2 × 0.7 + 50 = 190.
        return second / Constants.SECOND_PER_SAMPLE * widthPerSample * clipRange.xScale + clipPadingWidth;
    }

    private float getSecond4ClipX(float x) {
        // Inverse of getX4ClipSecond: x 190 gives (190 - 50) × 0.026 / 1.4 = 2.6 s.
        return (x - clipPadingWidth) * Constants.SECOND_PER_SAMPLE/ (widthPerSample * clipRange.xScale);
    }

    private void drawClipBG(Canvas canvas,float beginX, float endX){
        // The clip band starts below the time zone and stops four radii above the bottom, like the
        // normal background.
        RectF bgrectf = new RectF(beginX, timeZoneHeight, endX, getHeight() - pointR * 4);
        canvas.drawRect(bgrectf, clipBGPaint);
    }

    //---------------record--------------------------

    /**
     * 绘制录制模式的波形
     *
     */
    private void draw4Record(Canvas canvas){
        float startX = this.getScrollX();//实际开始的坐标
        float endX = this.getScrollX() + getWidth();//实际的结束坐标
        drawWaveNormalBG(canvas, startX, endX);

        drawScale(canvas, startX, endX);

        drawWave(canvas, startX, endX, padingWidth);

        // After addSample or endClip padingWidth already equals the min term, so the pointer sits
        // at scroll offset plus padingWidth, just past the newest sample.
        float positionX = startX + Math.max(Math.min((float)samples.size() * widthPerSample, (float)getWidth() / 2f),padingWidth);
        drawPointLine(canvas, positionX, pointerPaint);
    }
    /**
     * 绘制波形平面
     * @param canvas
     */
    private void drawWaveNormalBG(Canvas canvas, float startX, float endX){
        // Stops four pointer radii above the bottom, leaving room for the pointer's bottom circle
        // drawn at height - 3R.
        RectF bgrectf = new RectF(startX, 0, endX, getHeight() - pointR * 4);
        canvas.drawRect(bgrectf, bgPaint);
    }

    /**
     * 绘制波形的时间尺
     */
    private void drawScale(Canvas canvas, float startX, float endX) {
        canvas.drawLine(startX, timeZoneHeight, endX, timeZoneHeight, scalePaint); // 时间尺横线

        int count = 0;
        // The first loop draws ticks from time zero leftwards to the visible start, unlabelled;
        // the second draws them rightwards. Ticks are a quarter second apart, and every fourth,
        // one per whole second, is full height while the rest are 2/5 height.
        for (float x = padingWidth; x > startX; x -= widthPer25PSecond
                , ++count) {
            if ((count % 4) == 0) {
                canvas.drawLine(x, timeZoneHeight, x, timeZoneHeight
                        - timeScaleHeight, scalePaint);
            } else {
                canvas.drawLine(x, timeZoneHeight, x, timeZoneHeight
                        - 2* timeScaleHeight / 5, scalePaint);
            }
        }

        count = 0;
        for (float x = padingWidth; x < endX; x += widthPer25PSecond
                ,++count) {
            if ((count % 4) == 0) {
                canvas.drawLine(x, timeZoneHeight, x, timeZoneHeight
                        - timeScaleHeight, scalePaint);
                //时间
                String timeString = String.format("%02d:%02d", (count / 4) / 60,
                        (count / 4) % 60);
                canvas.drawText(timeString, x + 10, timeZoneHeight
                        - timeScaleHeight + timeFontSize / 2, textPaint);

            } else {
                canvas.drawLine(x, timeZoneHeight, x, timeZoneHeight
                        -2* timeScaleHeight / 5, scalePaint);
            }
        }
    }

    /**
     * 绘制波形的统一函数
     */
    private void drawWave(Canvas canvas, float startX, float endX, float padingWidthStart){

        // The wave area lies between the time zone line and four radii above the bottom, with the
        // axis at its middle.
        float endY = getHeight() - pointR * 4;
        float interval = (endY - timeZoneHeight) / 2;
        float midleY = interval + timeZoneHeight;

        float x = padingWidthStart  ;

        // The axis ends at the last sample or the visible end, whichever comes first.
        canvas.drawLine(x, midleY,  Math.min(endX , (x + samples.size() * widthPerSample)), midleY, axisPaint);

        // Four floats (x0, y0, x1, y1) per sample are reserved for all samples, but only visible
        // ones are filled; drawSampleIndex counts them so drawLines reads just that prefix.
        float[] waveLinePointArrayUpAll = new float[4 * samples.size()];
        float[] waveLinePointArrayDownAll = new float[4 * samples.size()];

        int drawSampleIndex = 0;
        for(int i = 0;i < samples.size();++i ){

            float curWaveHeight = getSampleHeight(samples.get(i).decibel);

            // x advances before the visibility test, so the first sample sits one sample width
            // right of the start padding.
            x += widthPerSample ;
            if( (x < startX) || (x > endX) )
                continue;

            waveLinePointArrayUpAll[drawSampleIndex * 4] = x;
            waveLinePointArrayUpAll[drawSampleIndex * 4 + 1] = midleY;
            waveLinePointArrayUpAll[drawSampleIndex * 4 + 2] = x;
            waveLinePointArrayUpAll[drawSampleIndex * 4 + 3] = midleY - curWaveHeight;

            waveLinePointArrayDownAll[drawSampleIndex * 4] = x;
            waveLinePointArrayDownAll[drawSampleIndex * 4 + 1] = midleY;
            waveLinePointArrayDownAll[drawSampleIndex * 4 + 2] = x;
            // The downward bar is shortened by DOWN_MULTIPLE and drawn with the half-transparent
            // shadow paint.
            waveLinePointArrayDownAll[drawSampleIndex * 4 + 3] = midleY + curWaveHeight * Constants.DOWN_MULTIPLE;

            drawSampleIndex ++;

        }
        canvas.drawLines(waveLinePointArrayUpAll,0, 4 * drawSampleIndex, wavePaint);
        canvas.drawLines(waveLinePointArrayDownAll, 0, 4 * drawSampleIndex, shadowWavePaint);
    }


    private float getSampleHeight(int sampleValue){


        // E.g. 62500 gives (62500 - 25000) / 75000 = 0.5, which is half of (interval - 20); the 20
        // px keeps peaks off the area's edge.
        float pecent = (sampleValue - Constants.BG_NOISE) * 1.0f / Constants.MAX_FB;
        if(pecent < 0)
            pecent = 0;
        if(pecent > 1)
            pecent = 1;

        float endY = getHeight() - pointR * 4;
        float interval = (endY - timeZoneHeight) / 2;

        return  (interval - 20) * pecent;
    }

    private void drawPointLine(Canvas canvas, float x, Paint paint) {
        // Top circle just above the time zone line, a line down to height - 3R, and a bottom
        // circle there.
        canvas.drawCircle(x, timeZoneHeight -pointR, pointR, paint);
        canvas.drawLine(x, timeZoneHeight -pointR, x, getHeight() - pointR * 3, paint);
        canvas.drawCircle(x, getHeight() - pointR * 3, pointR, paint);
    }

    public enum State{VIEW, ACCEPTING, CLIPING};

    /**
     * Recording can only start from VIEW while nothing plays.
     */
    public void beginAcceptSample(){
        if(currentState == State.VIEW && !isPlaying())
            currentState = State.ACCEPTING;
    }
    private State currentState = State.VIEW;
    public boolean isAcceptingSample(){
        return currentState == State.ACCEPTING;
    }

    /**
     * The same list feeds both drawing modes; its size sets the clip scale and an empty list
     * blocks playSound.
     */
    private List<Mp3Record.Mp3AudioSample> samples = new ArrayList<>();
    /**
     * Ignored unless ACCEPTING. Each sample widens the content and scrolls to it: with
     * widthPerSample and narrawLineSize both 2 px, 100 samples give padingWidth 200, scroll 202
     * and content width view + 202; padingWidth stops growing at half the view width.
     */
    public void addSample(Mp3Record.Mp3AudioSample sample){
        if(isAcceptingSample()){
            samples.add(sample);
            padingWidth = Math.min((float)samples.size() * widthPerSample, (float)getWidth() / 2f);
            float scrollx = (float)samples.size() * widthPerSample + narrawLineSize;
            setContentWidth(getWidth() + (int) scrollx);
            scrollTo((int) scrollx, 0);
        }
    }

    /**
     * Returns to VIEW only if currently recording.
     */
    public void endAcceptSample(){
        if(isAcceptingSample()){
            currentState = State.VIEW;
        }
    }

    public boolean isCliping(){
        return currentState == State.CLIPING;
    }

    public boolean isPlaying(){
        return isPlaying;
    }

    /**
     * Does nothing while recording, while already playing or with no samples. prepare runs
     * synchronously; on IOException the new player is released and state is left unchanged.
     */
    public void playSound(final String path){
        if (isAcceptingSample() || isPlaying() || samples.size() == 0|| isPlaying)
            return;

        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            if(isCliping()){
                // In clip mode playback resumes at playSecond, but never before the begin pointer.
                if(clipRange.playSecond < getSecond4ClipX(clipRange.beginX)){
                    clipRange.playSecond = getSecond4ClipX(clipRange.beginX);
                }
                mediaPlayer.seekTo((int)(clipRange.playSecond * 1000));
            }else {
                // Start position comes from the scroll offset: (198 + 2) / 2 = 100 samples × 26 ms
                // = 2600 ms; within 200 ms of the end or past it, playback restarts from 0.
                int startPlayPosition = (int) ((getScrollX() + narrawLineSize) / widthPerSample * Constants.SECOND_PER_SAMPLE * 1000);
                if ((startPlayPosition + 200) > mediaPlayer.getDuration())
                    startPlayPosition = 0;
                mediaPlayer.seekTo(startPlayPosition);
            }
            mediaPlayer.start();
        } catch (IOException e) {
            Log.e(" SoundInRecord", String.valueOf(e.getMessage()), e);
            mediaPlayer.release();
            mediaPlayer = null;
            return;
        }
        // Playback never stops on its own: at the end it restarts from the begin pointer when
        // clipping, otherwise from 0.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
            @Override
            public void onCompletion(MediaPlayer player) {

                if(isCliping()){

                    mediaPlayer.seekTo((int) (getSecond4ClipX(clipRange.beginX) * 1000));
                    clipRange.playSecond = getSecond4ClipX(clipRange.beginX);

                }else {
                    mediaPlayer.seekTo(0);
                }
                mediaPlayer.start();
            }

        });

        // Set only after start succeeds, so the first playRunnable tick sees playback as active.
        isPlaying = true;
        handler.postDelayed(playRunnable,(long) (Constants.SECOND_PER_SAMPLE * 1000));
    }

    /**
     * Releases the player rather than pausing; the next playSound builds a new one, and in clip
     * mode playSecond is kept so playback resumes there.
     */
    public void stopSound(){

        if(isPlaying){
            if(mediaPlayer != null){
                mediaPlayer.release();
                mediaPlayer = null;
            }
            isPlaying = false;
            invalidate();
        }
    }

    /*----------------------trim-------------------------*/
    private ClipRange clipRange;
    public boolean hasClipRange(){
        // True once either pointer has left its default padded edge.
        return isCliping() && (clipRange.beginX != clipPadingWidth || clipRange.endX != getWidth() - clipPadingWidth);
    }
    /**
     * Returns the live instance with seconds derived from the pointer positions; outside clip mode
     * a new all-zero range is returned.
     */
    public ClipRange getClipRange(){
        if(isCliping()){

            clipRange.beginSecond = getSecond4ClipX(clipRange.beginX);
            clipRange.endSecond = getSecond4ClipX(clipRange.endX);

            return clipRange;
        }else {

            return new ClipRange();
        }
    }

    /**
     * Enters clip mode only from VIEW while not playing. It scales the recording to fit the view
     * minus both paddings, saves the scroll offset, shrinks content to the view width and scrolls
     * to 0 so the clip x values are view-relative.
     */
    public void beginClip(){
        if(currentState == State.VIEW && !isPlaying()){

            currentState = State.CLIPING;
            clipRange = new ClipRange();
            clipRange.playSecond = 0;
            clipRange.prevScrollX = this.getScrollX();
            float width = (float)samples.size() * widthPerSample;
            clipRange.defaultXScale = (this.getWidth() - clipPadingWidth * 2) / width;
            clipRange.xScale = clipRange.defaultXScale;
            clipRange.beginX = clipPadingWidth;
            clipRange.endX = getWidth() - clipPadingWidth;
            setContentWidth(this.getWidth()); //改变content宽度
            scrollTo(0, 0);
            invalidate();
        }
    }


    /**
     * Leaves clip mode only while not playing and rebuilds the record-mode padding and content
     * width as addSample does. The scroll is posted because HorizontalScrollView clamps scrollTo
     * to the child's current width, which grows only after the next layout pass.
     */
    public void endClip(){
        if(isCliping() && !isPlaying()){
            currentState = State.VIEW;
            padingWidth = Math.min((float)samples.size() * widthPerSample, (float)getWidth() / 2f);
            float scrollx = (float)samples.size() * widthPerSample + narrawLineSize;
            setContentWidth(getWidth() + (int) scrollx);

            post(new Runnable() {
                @Override
                public void run() {
                    scrollTo(clipRange.prevScrollX, 0);
                    invalidate();
                }
            });
        }
    }

    /**
     * Copies the given samples into the existing list, then ends clipping; nothing changes unless
     * clipping and not playing.
     */
    public void endClip(List<Mp3Record.Mp3AudioSample> samples){//用裁剪后的samples替换当前显示的samples
        if(isCliping() && !isPlaying()) {
            this.samples.clear();
            this.samples.addAll(samples);
            endClip();
        }
    }


    /**
     * Sizes must be computed before initPaints, which reads timeScaleLineWidth, timeFontSize and
     * narrawLineSize.
     */
    private void initView(Context context) {

        initPlaceholderView(context);

        narrawLineSize = DisplayUtils.mm2px(context, Constants.NARROW_LINE_SIZE);
        pointR = DisplayUtils.mm2px(context, Constants.PONTER_RADIO);
        // One sample is exactly one narrow line wide.
        widthPerSample = narrawLineSize;
        timeZoneHeight = DisplayUtils.mm2px(context, Constants.TIME_ZONE_HEIGHT);
        timeFontSize = DisplayUtils.mm2px(context, Constants.TIME_FONT_SIZE);
        timeScaleHeight = DisplayUtils.mm2px(context, Constants.TIME_SCALE_HEIGHT);
        timeScaleLineWidth = DisplayUtils.mm2px(context, Constants.TIME_SCALE_LINE_WIDTH);
        widthPer25PSecond = 0.25f / Constants.SECOND_PER_SAMPLE * widthPerSample;
        padingWidth = DisplayUtils.mm2px(context, Constants.PADING_WIDTH);
        clipPadingWidth = DisplayUtils.mm2px(context, Constants.CLIP_PADING_WIDTH);

        initPaints(context);
        this.setOnTouchListener(new TouchListener());
    }

    /**
     * Builds a zero-height vertical layout holding the placeholder; only the placeholder's width
     * matters, as the scroll extent.
     */
    private void initPlaceholderView(Context context) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                0);

        LinearLayout lineLayout = new LinearLayout(context);
        lineLayout.setOrientation(LinearLayout.VERTICAL);
        lineLayout.setLayoutParams(params);
        lineLayout.setGravity(Gravity.TOP);

        placeholderView = new TextView(context);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                0, LayoutParams.MATCH_PARENT);
        linearParams.setMargins(0, 0, 0, 0);
        placeholderView.setLayoutParams(linearParams);
        placeholderView.setTextColor(Color.GREEN);
        placeholderView.setTextSize(30.0f);
        placeholderView.setText("");
        placeholderView.setBackgroundColor(Color.TRANSPARENT);
        lineLayout.addView(placeholderView);
        this.addView(lineLayout);
    }

    private void initPaints(Context context) {

        bgPaint = new Paint();
        bgPaint.setColor(Constants.BG_COLOR);
        bgPaint.setStyle(Paint.Style.FILL);

        clipBGPaint = new Paint();
        clipBGPaint.setColor(Constants.CLIP_BG_COLOR);
        clipBGPaint.setStyle(Paint.Style.FILL);


        axisPaint = new Paint();
        axisPaint.setColor(Constants.LATERAL_AXIS_COLOR);
        axisPaint.setStrokeWidth(timeScaleLineWidth);
        axisPaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Constants.LATERAL_AXIS_COLOR);
        textPaint.setTextSize(timeFontSize);

        pointerPaint = new Paint();
        pointerPaint.setColor(Constants.POINTER_LINE_COLOR);
        pointerPaint.setStyle(Paint.Style.FILL);
        pointerPaint.setStrokeWidth(timeScaleLineWidth);
        pointerPaint.setAntiAlias(true);
        pointerPaint.setDither(true);

        clipPlayPointerPaint = new Paint();
        clipPlayPointerPaint.setColor(Constants.TIME_SCALE_COLOR);
        clipPlayPointerPaint.setStyle(Paint.Style.FILL);
        clipPlayPointerPaint.setStrokeWidth(timeScaleLineWidth);
        clipPlayPointerPaint.setAntiAlias(true);
        clipPlayPointerPaint.setDither(true);


        wavePaint = new Paint();
        wavePaint.setColor(Constants.WAVE_COLOR);
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeWidth(narrawLineSize);

        // Copies the wave paint's style and stroke width, then switches to half-transparent white.
        shadowWavePaint = new Paint(wavePaint);
        shadowWavePaint.setColor(Color.argb(128, 255, 255, 255));


        scalePaint = new Paint();
        scalePaint.setColor(Constants.TIME_SCALE_COLOR);
        scalePaint.setStrokeWidth(timeScaleLineWidth);
        scalePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Setting new layout params requests layout, which updates the scroll range.
     */
    private void setContentWidth(int contentWidth) {
        ViewGroup.LayoutParams params = placeholderView.getLayoutParams();
        params.width = contentWidth;
        placeholderView.setLayoutParams(params);
    }


    /**
     * Acts only in clip mode, dragging whichever pointer ACTION_DOWN hit.
     */
    private class TouchListener implements OnTouchListener{
        private boolean mIsBeingDragged = false;
        private int mPointerIndex = -1;
        private float mLastMotionX;


        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 录制或播放时吞掉触摸事件
            if (isAcceptingSample() || isPlaying())
                return true;

            if(isCliping()){

                final float x = event.getX();
                final float y = event.getY();
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: {
                        // -1 means no pointer was hit, so the gesture is not a drag.
                        mPointerIndex = hittestPointLine(x, y);
                        if (mPointerIndex != -1) {
                            mIsBeingDragged = true;
                            mLastMotionX = x;
                        }
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {

                        if (mIsBeingDragged) {
                            // 拖动裁剪指针
                            final float deltaX = x - mLastMotionX;
                            // Each move shifts the pointer by the finger delta; when clamped,
                            // mLastMotionX becomes the clamped pointer position, so the next delta
                            // is measured from there.
                            mLastMotionX = x;

                            // Index 0 is the begin pointer, 1 the end pointer; each is clamped
                            // only to the padded view edges.
                            if(mPointerIndex == 0){
                                clipRange.beginX += deltaX;
                                if(clipRange.beginX < clipPadingWidth){
                                    clipRange.beginX = clipPadingWidth;
                                    mLastMotionX = clipRange.beginX;
                                }
                                if(clipRange.beginX > getWidth() - clipPadingWidth){
                                    clipRange.beginX = getWidth() - clipPadingWidth;
                                    mLastMotionX = clipRange.beginX;
                                }
                            }else{
                                clipRange.endX += deltaX;
                                if(clipRange.endX < clipPadingWidth){
                                    clipRange.endX = clipPadingWidth;
                                    mLastMotionX = clipRange.endX;
                                }
                                if(clipRange.endX > getWidth() - clipPadingWidth){
                                    clipRange.endX = getWidth() - clipPadingWidth;
                                    mLastMotionX = clipRange.endX;
                                }
                            }

                            invalidate();

                        }
                        break;
                    }

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:

                        if (mIsBeingDragged) {
                            mIsBeingDragged = false;
                        }
                        break;

                    default:

                        break;

                }
            }
            // Consumes the event only during a drag; otherwise the scroll view's own handling
            // runs.
            return mIsBeingDragged;
        }

        private int hittestPointLine(float x, float y) {
            // Each target spans ±hitTestWidth px around a pointer, from the time zone line to the
            // bottom circle; begin is tested first, so it wins where the two overlap.
            if(new RectF(clipRange.beginX - hitTestWidth,timeZoneHeight,clipRange.beginX + hitTestWidth,getHeight() - pointR * 3).contains(x,y)){
                return 0;
            }else if(new RectF(clipRange.endX - hitTestWidth,timeZoneHeight,clipRange.endX + hitTestWidth,getHeight() - pointR * 3).contains(x,y)){
                return 1;
            }else{
                return -1;
            }
        }
    }
}
