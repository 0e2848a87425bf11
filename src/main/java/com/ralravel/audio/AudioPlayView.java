/*
 * Shows a play button, elapsed-time text and seek bar for one audio clip, and drives a MediaPlayer
 * taken from MyApplication. playSound either loads a file with prepareAsync or resumes from the
 * current position. It then posts playRunnable every 26 ms, which turns position over duration
 * into a 0–100 bar value and a time string. The loop ends once playback is paused or finished, or
 * the player is gone. The listeners and the loop share isPlaying, isFinish and isNormal. isNormal
 * starts true, so setNormal(false) must be called before dragging the bar has any effect.
 */
package com.ralravel.audio;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.ralravel.adapter.ChannelSenseAdapter;
import com.ralravel.utils.DisplayUtils;

import java.io.IOException;

public class AudioPlayView extends RelativeLayout {
    public static final float SECOND_PER_SAMPLE = 0.026f;

    private ImageView img_play_state;
    private TextView tv_time_play;
    private SeekBar seekbar;

    /**
     * Starts as whatever MyApplication.mediaPlayer holds when the view is built. The load branch
     * of each playSound and setNormal(false) swap in the application's player again. stopSound
     * sets it to null, which ends polling and makes both getters return 0.
     */
    private MediaPlayer mediaPlayer = MyApplication.mediaPlayer;

    /**
     * Set true by the completion listeners and cleared when playback starts again. While it is
     * true, playRunnable stops reposting itself, dragging the bar does not restart playback, and
     * setNormal zeroes the bar.
     */
    private boolean isFinish = false;

    /**
     * While true, the seek-bar listener does nothing. The adapter overload of playSound never
     * takes its pause branch, so a tap while playing loads the file again.
     */
    private boolean isNormal = true;
    public AudioPlayView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public AudioPlayView(Context context, AttributeSet attrs){
        super(context, attrs);
        initView(context);
    }

    public AudioPlayView(Context context){
        super(context);
        initView(context);
    }

    /**
     * Field initializers, including handler and playRunnable, have already run when a constructor
     * calls this, so the listener can use them. The layout must supply all three ids looked up
     * here.
     */
    private void initView(Context context){
        // 加载布局
        View.inflate(context, R.layout.zing_layout_audio_play, this);
        img_play_state = (ImageView) findViewById(R.id.img_play_state);
        tv_time_play = (TextView) findViewById(R.id.tv_time_play);
        seekbar = (SeekBar) findViewById(R.id.seekbar);

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Applies the value captured by onProgressChanged. seek holds progress times
                // duration, so dividing by 100 gives milliseconds. For example, progress 25 of a
                // 60000 ms clip stores 1500000, which becomes seekTo(15000).
                if (!isNormal) {
                    seekbar.setProgress(seek_bar);
                    mediaPlayer.seekTo((int) (seek / 100.0));
                    tv_time_play.setText("" + DisplayUtils.stringForTime(getClipRangePlaySecond()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // fromUser is not checked, so progress set by playRunnable and setNormal also
                // lands in seek_bar and seek. With no player the duration is 0, which makes seek
                // 0.
                if (!isNormal) {
                    int Duration = getSoundSecond();
                    seek_bar = progress;
                    seek = progress * Duration;
                    // Dragging the bar resumes playback if it was paused.
                    if (!isPlaying() && !isFinish) {
                        isPlaying = true;
                        mediaPlayer.start();
                        handler.postDelayed(playRunnable, 26L);
                    }
                }

            }
        });
    }


    /**
     * Set true as soon as a load starts, before preparation finishes. playRunnable stops reposting
     * once it is false.
     */
    private boolean isPlaying = false;

    public boolean isPlaying(){
        return isPlaying;
    }

    /**
     * img's parent must hold a TextView at child index 1, whose text switches between the play and
     * pause labels. A running clip is paused. A clip stopped part-way, with a position above 0 and
     * below the duration, resumes. Anything else loads fileName anew.
     */
    public void playSound(final String fileName, final ImageView img_play_state) {

        if (isPlaying()) {
            mediaPlayer.pause();
            img_play_state.setImageResource(R.mipmap.zing_show_playbutton);
            ((TextView) ((ViewGroup) img_play_state.getParent()).getChildAt(1)).setText("播放");
            isPlaying = false;
        } else if (!isPlaying && mediaPlayer != null && (getClipRangePlaySecond() > 0) && (getClipRangePlaySecond() < getSoundSecond())) {
            getSoundSecond();
            getClipRangePlaySecond();

            // Seeking to the current position is used to get a seek-complete callback, where
            // playback restarts and the polling loop is posted.
            mediaPlayer.seekTo(getClipRangePlaySecond());
            mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mp) {
                    mp.start();
                    img_play_state.setImageResource(R.mipmap.zing_show_playsuspend);
                    ((TextView) ((ViewGroup) img_play_state.getParent()).getChildAt(1)).setText("暂停");
                    isFinish = false;
                    isPlaying = true;
                    handler.postDelayed(playRunnable, 26L);

                }
            });
        } else if (!isPlaying) {
            // Prepares asynchronously. Once prepared, the clip starts from 0 and the button shows
            // the pause state.
            mediaPlayer = MyApplication.getMediaPlayer();
            try {
                mediaPlayer.setDataSource(fileName);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        isFinish = false;
                        mp.seekTo(0);
                        img_play_state.setImageResource(R.mipmap.zing_show_playsuspend);
                        ((TextView) ((ViewGroup) img_play_state.getParent()).getChildAt(1)).setText("暂停");
                        mp.start();
                    }
                });
            } catch (IOException e) {
                Log.e(" SoundInRecord", String.valueOf(e.getMessage()));
                return;
            }
            // Set before preparation completes. Until then the position is 0, so playRunnable only
            // reposts without touching the bar.
            isPlaying = true;
            handler.postDelayed(playRunnable, 26L);
            // Acts only when the position is above 0. It rewinds, stops and resets the player to
            // idle, zeroes the bar and time, and sets isFinish, which ends the polling loop.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (getClipRangePlaySecond() > 0) {
                        seekbar.setProgress(0);
                        mediaPlayer.seekTo(0);
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                        tv_time_play.setText("00:00");
                        img_play_state.setImageResource(R.mipmap.zing_show_playbutton);
                        ((TextView) ((ViewGroup) img_play_state.getParent()).getChildAt(1)).setText("播放");
                        isPlaying = false;
                        isFinish = true;
                    }
                }
            });
        }
    }

    /**
     * MyApplication.mposition records the row whose file last finished preparing, and only that
     * row can resume from its paused position. Pausing stops the row's animation. The load branch
     * starts the animation once the file is prepared.
     */
    public void playSound(final ChannelSenseAdapter adapter, final String fileName, final int position, final Animatable animatable) {

        if (isPlaying() && !isNormal) {
            mediaPlayer.pause();
            isPlaying = false;
            playGif(animatable, false);
        } else if (MyApplication.mposition == position && !isPlaying && mediaPlayer != null && (getClipRangePlaySecond() > 0) && (getClipRangePlaySecond() < getSoundSecond())) {
            getSoundSecond();
            getClipRangePlaySecond();
            mediaPlayer.seekTo(getClipRangePlaySecond());
            mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mp) {
                    mp.start();
                    isFinish = false;
                    isPlaying = true;
                    handler.postDelayed(playRunnable, 26L);

                }
            });
        } else if (!isPlaying || isNormal) {
            mediaPlayer = MyApplication.getMediaPlayer();
            try {
                mediaPlayer.setDataSource(fileName);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        isFinish = false;
                        MyApplication.mposition = position;

                        mp.seekTo(0);
                        mp.start();
                        playGif(animatable, true);
                    }
                });
            } catch (IOException e) {
                Log.e(" SoundInRecord", String.valueOf(e.getMessage()));
                return;
            }
            isPlaying = true;
            handler.postDelayed(playRunnable, 26L);
            // After the player is reset, notifyDataSetChanged makes the adapter rebind its rows.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (getClipRangePlaySecond() > 0) {
                        seekbar.setProgress(0);
                        mediaPlayer.seekTo(0);
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                        tv_time_play.setText("00:00");
                        isPlaying = false;
                        isFinish = true;
                        getSoundSecond();
                        getClipRangePlaySecond();
                        adapter.notifyDataSetChanged();

                    }

                }
            });
        }
    }

    /**
     * Starts or stops the animation only when its running state differs. A null animatable is
     * ignored.
     */
    private void playGif(Animatable animatable, boolean isplay) {
        if (animatable != null) {
            if (isplay) {
                if (!animatable.isRunning()) {
                    animatable.start();
                }
            } else if (animatable.isRunning()) {
                animatable.stop();
            }
        }
    }

    /**
     * 播放声音事件的处理
     */
    private Runnable playRunnable = new Runnable() {

        @Override
        public void run() {
            // Reposts every 26 ms only while playing, with a player and with isFinish false, so
            // clearing any of these ends the loop on its next run. For example, 30000 ms into a
            // 120000 ms clip gives 0.25, which is progress 25.
            if (!(!isPlaying() || mediaPlayer == null)) {
                getSoundSecond();
                getClipRangePlaySecond();
                if (!isFinish) {
                    if (getClipRangePlaySecond() > 0) {
                        int second_some = getSoundSecond();
                        int start_some = getClipRangePlaySecond();
                        double bfb = start_some * 1.0 / second_some;
                        int pro = (int) (100 * bfb);
                        seekbar.setProgress(pro);
                        tv_time_play.setText("" + DisplayUtils.stringForTime(getClipRangePlaySecond()));
                    }

                    handler.postDelayed(this, 26L);
                }
            }
        }
    };

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the view.
     */
    private Handler handler = new Handler();
    /**
     * 停止播放
     */
    public void stopSound() {
		// Acts only while playing. It releases the player and drops the reference, after which the
		// getters return 0 and playRunnable stops.
		if (isPlaying) {// 立即停止播放,如果需要
			// 如果对象不为空
			if (mediaPlayer != null) {
				mediaPlayer.release();
				mediaPlayer = null;
			}

			isPlaying = false;
			invalidate();// 刷新界面
		}
    }

    /**
     * Returns the player to idle without releasing it. Clearing isPlaying ends the polling loop on
     * its next run.
     */
    public void setPlayerReset() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            isPlaying = false;
        }
    }
    /**
     * 当前播放位置
     *
     * @return 返回毫秒为单位的时间值
     */
    public int getClipRangePlaySecond() {
        // Returns milliseconds despite the name. A null player or any exception gives 0, which
        // callers treat as not started.
        try {
            if (mediaPlayer != null) {
                return mediaPlayer.getCurrentPosition();
            } else
                return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取总时长(毫秒)
     *
     * @return 返回录音时间长度，毫秒为单位
     */
    public int getSoundSecond() {
        // Any exception is printed and gives 0, the same result as having no player.
        try {
            if (mediaPlayer != null) {
                return mediaPlayer.getDuration();
            } else
                return 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 播放声音的进度条
     */
    private int seek;
    /**
     * seek_bar keeps the raw 0–100 progress and seek keeps progress times duration.
     * onProgressChanged writes both, and onStopTrackingTouch reads them when the drag ends.
     */
    private int seek_bar;

    /**
     * Passing true, or having a finished clip, zeroes the bar and time. Passing false rebinds to
     * MyApplication.mediaPlayer. If this view is playing and the player has a position, it also
     * redraws the bar and restarts polling.
     */
    public void setNormal(boolean b) {
        isNormal = b;
        if(b||isFinish){
            seekbar.setProgress(0);
            tv_time_play.setText("00:00");
        }else{
            mediaPlayer = MyApplication.mediaPlayer;
            if (getClipRangePlaySecond() > 0) {
                if(isPlaying()){
                    int second_some = getSoundSecond();
                    int start_some = getClipRangePlaySecond();
                    double bfb = start_some * 1.0 / second_some;
                    int pro = (int) (100 * bfb);
                    seekbar.setProgress(pro);
                    tv_time_play.setText("" + DisplayUtils.stringForTime(getClipRangePlaySecond()));
                    handler.postDelayed(playRunnable, 26L);
                }
            }
        }
    }
}
