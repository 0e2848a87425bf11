/*
 * A layout that plays one audio file through the application's reply MediaPlayer and shows an
 * animated image while it plays. playSound works as a toggle. On the first call it fetches the
 * player, prepares the source asynchronously and marks the view as playing; the sound and the
 * animation start only once preparation finishes. A completion listener then restores the still
 * image and clears the flag. A second call during playback stops and releases the player instead.
 * stopSound, setPlayerReset and setNormalView let callers stop playback, reset the player or stop
 * the animation from outside.
 */
package com.ralravel.custom;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.ralravel.utils.FrescoUtil;

import java.io.IOException;

/**
 * Filename:     AudioPlayAnimalView.java
 * Description:  泽聊 音频 闪动
 */
public class AudioPlayAnimalView extends RelativeLayout {


    /**
     * Set to true as soon as preparation is requested, not when sound actually starts. So a second
     * playSound call before onPrepared already takes the stop branch.
     */
    private boolean isPlaying = false;
    private SimpleDraweeView img_anim;
    private RelativeLayout play_ry;
    private MediaPlayer mediaPlayer = null;
    /**
     * Filled in only inside onPrepared, and it may still be null there. Every use therefore checks
     * it for null first.
     */
    private Animatable animationDrawable = null;

    private boolean isNormal = false;
    /**
     * 秒/样本数解析
     */
    public static final float SECOND_PER_SAMPLE = 0.026F;


    public AudioPlayAnimalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public AudioPlayAnimalView(Context context) {
        super(context);
        initView(context);
    }

    public AudioPlayAnimalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Every constructor calls this. It inflates the layout into this view and shows the still
     * frame, so img_anim is set before any other method runs.
     */
    private void initView(Context context) {
        View.inflate(context, R.layout.zing_layout_audio_playanim, this);
        img_anim = (SimpleDraweeView) findViewById(R.id.img_anim);
        play_ry = (RelativeLayout) findViewById(R.id.play_ry);
        img_anim.setImageResource(R.mipmap.zing_play5);

    }


    /**
     * 播放状态
     *
     * @return 是否正在播放
     */
    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * 语音文件播放，正在播放时调用则停止播放
     *
     * @param audioFullPath 音频文件路径
     */
    public void playSound(String audioFullPath, int userType) {
        // Any running animation is stopped first, so a toggle-off call also leaves the still image
        // showing.
        img_anim.setImageResource(R.mipmap.zing_play5);
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            animationDrawable = null;
            img_anim.setImageResource(R.mipmap.zing_play5);
            invalidate();
        }

        try {
            // Acts as a toggle. A call during playback stops and releases the player, clears
            // MyApplication.replymediaPlayer and returns without starting anything.
            if (isPlaying() && mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                MyApplication.replymediaPlayer = null;
                isPlaying = false;
                return;// 如果当前正在播放则停止并返回
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (!isPlaying) {

            // The player comes from MyApplication rather than being created here. That is why the
            // toggle branch clears MyApplication.replymediaPlayer after releasing it.
            mediaPlayer = MyApplication.getReplyMediaPlayer();
            try {
                mediaPlayer.setDataSource(audioFullPath);
                mediaPlayer.prepareAsync();

                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(final MediaPlayer mediaPlayer) {
                        // Seeks to 0 ms before start so playback begins at the beginning. It then
                        // loads the animated image through FrescoUtil and starts its Animatable if
                        // the controller already provides one.
                        mediaPlayer.seekTo(0);
                        mediaPlayer.start();

                        FrescoUtil.loadLocalUrl(img_anim,R.mipmap.zing_img_gary_gif);
                        animationDrawable = img_anim.getController().getAnimatable();
                        if(animationDrawable!=null){
                            animationDrawable.start();
                        }
                    }
                });



            } catch (IOException e) {
                // Use logcat to post error messages.
                Log.e(" SoundInRecord",String.valueOf(e.getMessage()));
                // An unreadable source lands here. reset returns the player to its idle state so
                // it can accept a new source, and isPlaying stays false, so the next call tries
                // again.
                mediaPlayer.reset();
                return;
            }

            // Runs when playback ends on its own. It restores the still frame and clears
            // isPlaying, but neither resets nor releases the player.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        animationDrawable.stop();
                        animationDrawable = null;
                        img_anim.setImageResource(R.mipmap.zing_play5);
                    }
                    img_anim.setImageResource(R.mipmap.zing_play5);
                    isPlaying = false;
                    AudioPlayAnimalView.this.invalidate();
                }
            });
            isPlaying = true;
        }
    }

    /**
     * 强制停止播放
     */
    public void stopSound() {
        // Acts only while isPlaying is true. It releases the player and drops this view's
        // reference to it, but leaves the animation, the image and MyApplication's reference
        // untouched.
        if (isPlaying) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            isPlaying = false;
            AudioPlayAnimalView.this.invalidate();
        }
    }

    /**
     * 重置播放器
     */
    public void setPlayerReset() {
        // Unlike stopSound, this keeps the player reference. The flag is cleared only when a
        // player exists.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            isPlaying = false;
        }
    }

    /**
     * 取当前播放的毫秒数
     *
     * @return 当前播放位置（毫秒）
     */
    public int getClipRangePlaySecond() {
        // Both getters return 0 when no player is held, for example after stopSound or after the
        // toggle-off branch.
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * 获取音频的总毫秒数
     *
     * @return 音频总时长（毫秒）
     */
    public int getSoundSecond() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }


    /**
     * The value is stored in isNormal. false restarts the held Animatable if there is one; true
     * stops it, drops it and shows the still frame. Playback is unaffected either way.
     */
    public void setNormalView(boolean Normal) {
        this.isNormal = Normal;
        if (Normal == false) {
            if (animationDrawable != null) {
                animationDrawable.start();
            }
        } else {
            if (animationDrawable != null && animationDrawable.isRunning()) {
                animationDrawable.stop();
                animationDrawable = null;
                img_anim.setImageResource(R.mipmap.zing_play5);
            }
            img_anim.setImageResource(R.mipmap.zing_play5);
        }
    }

}
