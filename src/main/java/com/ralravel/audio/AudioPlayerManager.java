/*
 * Plays one audio URL at a time through a MediaPlayer from MyApplication and reports progress to a
 * Callback and a list adapter. play() builds a new Player record, resets and prepares the media
 * player asynchronously, and starts it at the given offset. pause and the resume overloads then
 * toggle it. Playback state lives on the Player reached through MyApplication.playerManager, and
 * playRunnable polls it every 26 ms while isplay is true. State changes update the clicked icon
 * and the TextView at child index 1 of its parent, and most of them post a ChannelSoundEvent on
 * the default EventBus.
 */
package com.ralravel.audio;

import android.graphics.drawable.Animatable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.ralravel.adapter.ReplyAdapter;
import com.ralravel.event.ChannelSoundEvent;

import de.greenrobot.event.EventBus;

public class AudioPlayerManager {
    /**
     * Taken from MyApplication.getMediaPlayer() at construction. play() replaces it when reset()
     * throws.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Static, so all instances share it. play() assigns the same new Player here and to
     * MyApplication.playerManager.player.
     */
    public static Player player = new Player();
    private ImageView imageView;
    /**
     * Called on each polling tick that sees a position above 0. When it is null, playRunnable
     * installs a no-op, so later ticks call that instead.
     */
    private Callback callback;
    /**
     * Set only by play(). The completion listener attached in resume(ImageView, Callback) notifies
     * it, so play() must have run first.
     */
    private RecyclerView.Adapter adapter;

    public final static int STATE_UNINITIALIZED = 0;
    public final static int STATE_PREPARED = 1;
    public final static int STATE_STARTED = 2;
    public final static int STATE_PAUSED = 3;
    public final static int STATE_COMPLETED = 4;

    private int state = STATE_UNINITIALIZED;
    private Animatable animatable;

    public AudioPlayerManager() {
        mediaPlayer = MyApplication.getMediaPlayer();

    }


    public interface Callback {
        void doCallBack(Player player);
    }


    /**
     * Returns false when MyApplication.playerManager or the static player is null. Otherwise it
     * reads isplay from the Player held by playerManager.
     */
    private boolean isPlaying() {

        if (MyApplication.playerManager != null && player != null)
            return MyApplication.playerManager.player.isplay();
        else
            return false;


    }

    /**
     * Has no null check, so MyApplication.playerManager must be set before any play, pause or
     * resume.
     */
    private void setisPlaying(boolean isplay) {
        MyApplication.playerManager.player.setIsplay(isplay);
    }


    /**
     * Built with the no-argument constructor, so polling runs on the looper of the thread that
     * creates this manager.
     */
    private Handler handler = new Handler();


    /**
     * 获取总时长(毫秒)
     *
     * @return 返回录音时间长度，毫秒为单位
     */
    public int getSoundSecond() {
        // Returns the duration in milliseconds. Any exception is printed and gives 0.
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
     * 当前播放位置
     *
     * @return 返回毫秒为单位的时间值
     */
    public int getClipRangePlaySecond() {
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


    private Runnable playRunnable = new Runnable() {

        @Override
        public void run() {
            // Runs while isplay is true and a player exists. It reposts every 26 ms even before a
            // position appears, and stops once pause, completion or a failed start clears isplay.
            // For example, 45000 ms into a 90000 ms clip stores progress 50 and seek 45000.
            if (!(!isPlaying() || mediaPlayer == null)) {
                    if (getClipRangePlaySecond() > 0) {
                        int second_some = getSoundSecond();
                        int start_some = getClipRangePlaySecond();
                        double bfb = start_some * 1.0 / second_some;
                        int pro = (int) (100 * bfb);
                        MyApplication.playerManager.player.setProgress(pro);
                        MyApplication.playerManager.player.setSeek(start_some);
                        if (callback != null) {
                            callback.doCallBack(MyApplication.playerManager.player);
                        } else {
                            callback = new Callback() {
                                @Override
                                public void doCallBack(Player player) {
                                    // 未设置回调时不做处理
                                }
                            };
                        }
                    }
                    handler.postDelayed(this, 26);
                }

        }
    };


    /**
     * If start() throws, the player is released and marked as not playing. It returns
     * before any completion listener is attached.
     */
    public void resume(final ImageView clickImg, Callback callBack) {
        // This overload posts no ChannelSoundEvent when it starts. It is the only resume overload
        // that attaches a completion listener.
        callback = callBack;
        this.imageView = clickImg;
        if (clickImg != null) {
            clickImg.setImageResource(R.mipmap.shequ_shouye_bofangzhong);
            ((TextView) ((ViewGroup) clickImg.getParent()).getChildAt(1)).setText("暂停");
        }
        try {
            mediaPlayer.start();
            setisPlaying(true);
            handler.postDelayed(playRunnable, 26);
        } catch (Exception e) {
            mediaPlayer.release();
            if (isPlaying())
                setisPlaying(false);
            e.printStackTrace();
            return;
        }
        //设置播放监听
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {

                // Stops the player and zeroes the stored seek and progress. The animation from the
                // last play() is stopped only when the adapter is a ReplyAdapter, and the adapter
                // then rebinds its rows.
                mediaPlayer.stop();
                MyApplication.playerManager.player.setSeek(0);
                MyApplication.playerManager.player.setProgress(0);
                setisPlaying(false);
                if (clickImg != null) {
                    clickImg.setImageResource(R.mipmap.shequ_shouye_bofang);
                    ((TextView) ((ViewGroup) clickImg.getParent()).getChildAt(1)).setText("播放");
                    ChannelSoundEvent csevent = new ChannelSoundEvent();
                    csevent.isplay = false;
                    EventBus.getDefault().post(csevent);
                }
                if (adapter instanceof ReplyAdapter) {
                    if (animatable != null) {
                        playGif(animatable, false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * seek is a start offset in milliseconds, applied after start() once preparation finishes.
     * adapter must be non-null because the completion listener notifies it.
     */
    public void play(final String ID, final String uri, final int seek, final RecyclerView.Adapter adapter, final Animatable ani, final ImageView clickImg, Callback callBack) {
        // The animation starts right away, before the file is prepared.
        if (ani != null) {
            playGif(ani, true);
        }
        this.animatable = ani;
        this.imageView = clickImg;
        callback = callBack;
        this.adapter = adapter;
        try {
            // Each call makes a fresh Player, dropping the previous item's progress and seek.
            // isplay stays false until preparation completes.
            player = MyApplication.playerManager.player = new Player();
            player.setIsplay(false);
            player.setId(ID);
            player.setUrl(uri);
            //重置，使该对象回到空闲状态
            try {
                // setDataSource needs an idle player. If reset() throws, a new MediaPlayer is
                // stored in MyApplication and fetched again through getMediaPlayer().
                mediaPlayer.reset();
            } catch (Exception e) {
                MyApplication.mediaPlayer = new MediaPlayer();
                mediaPlayer = MyApplication.getMediaPlayer();
                mediaPlayer.reset();
                e.printStackTrace();
            }
            //设置需要播放的音频
            mediaPlayer.setDataSource(player.getUrl());
            //异步的prepare,自动播放
            mediaPlayer.prepareAsync();
            // Polling starts only here, after isplay is set. The stored duration is read from the
            // prepared player.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                    mediaPlayer.seekTo(seek);
                    MyApplication.playerManager.player.duration = mediaPlayer.getDuration();
                    MyApplication.playerManager.player.setSeek(seek);
                    if (clickImg != null) {
                        clickImg.setImageResource(R.mipmap.shequ_shouye_bofangzhong);
                        ((TextView) ((ViewGroup) clickImg.getParent()).getChildAt(1)).setText("暂停");
                        ChannelSoundEvent csevent = new ChannelSoundEvent();
                        csevent.isplay = true;
                        EventBus.getDefault().post(csevent);
                    }
                    setisPlaying(true);
                    handler.postDelayed(playRunnable, 26);
                }
            });
            //设置播放监听
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {

                    // The same teardown as in resume(ImageView, Callback), using this call's
                    // clickImg, adapter and animation.
                    mediaPlayer.stop();
                    MyApplication.playerManager.player.setSeek(0);
                    MyApplication.playerManager.player.setProgress(0);
                    setisPlaying(false);
                    if (clickImg != null) {
                        clickImg.setImageResource(R.mipmap.shequ_shouye_bofang);
                        ((TextView) ((ViewGroup) clickImg.getParent()).getChildAt(1)).setText("播放");
                        ChannelSoundEvent csevent = new ChannelSoundEvent();
                        csevent.isplay = false;
                        EventBus.getDefault().post(csevent);
                    }
                    if (adapter instanceof ReplyAdapter) {
                        if (ani != null) {
                            playGif(ani, false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            // Failures from setDataSource or prepareAsync arrive here and are only logged, leaving
            // the new Player marked not playing.
            Log.i(getClass().getName(), e.toString());
        }
    }

    /**
     * Starts or stops the animation only when its running state differs. A null animatable is
     * ignored.
     */
    private void playGif(Animatable animatable, boolean ispaly) {

        if (animatable != null) {
            if (ispaly) {
                if (!animatable.isRunning()) {
                    animatable.start();
                }
            } else {
                if (animatable.isRunning()) {
                    animatable.stop();
                }
            }
        }
    }

    /**
     * Uses the ImageView stored by the last play, pause or resume. With none stored, the player
     * still pauses, but the animation and icon are unchanged and no event is posted.
     */
    public void pause() {
        try {
            // Clearing isplay lets playRunnable stop on its next tick.
            mediaPlayer.pause();
            setisPlaying(false);
            if (imageView != null) {
                if (animatable != null) {
                    playGif(animatable, false);
                }
                imageView.setImageResource(R.mipmap.shequ_shouye_bofang);
                ((TextView) ((ViewGroup) imageView.getParent()).getChildAt(1)).setText("播放");
                ChannelSoundEvent csevent = new ChannelSoundEvent();
                csevent.isplay = false;
                EventBus.getDefault().post(csevent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores clickImg first, so a later resume() with no arguments updates the same button.
     */
    public void pause(final ImageView clickImg) {
        this.imageView = clickImg;
        try {
            mediaPlayer.pause();
            setisPlaying(false);
            if (clickImg != null) {
                if (animatable != null) {
                    playGif(animatable, false);
                }
                clickImg.setImageResource(R.mipmap.shequ_shouye_bofang);
                ((TextView) ((ViewGroup) clickImg.getParent()).getChildAt(1)).setText("播放");
                ChannelSoundEvent csevent = new ChannelSoundEvent();
                csevent.isplay = false;
                EventBus.getDefault().post(csevent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The icon and event go out before start(). If start() throws, the player is released
     * and later isPlaying() calls return false.
     */
    public void resume(final ImageView clickImg) {
        // Stores clickImg for later pause() and resume() calls. This overload attaches no
        // completion listener of its own.
        this.imageView = clickImg;
        if (clickImg != null) {
            clickImg.setImageResource(R.mipmap.shequ_shouye_bofangzhong);
            ((TextView) ((ViewGroup) clickImg.getParent()).getChildAt(1)).setText("暂停");
            ChannelSoundEvent csevent = new ChannelSoundEvent();
            csevent.isplay = true;
            EventBus.getDefault().post(csevent);
        }
        try {
            mediaPlayer.start();
            setisPlaying(true);
            handler.postDelayed(playRunnable, 26);
        } catch (Exception e) {
            mediaPlayer.release();
            if (isPlaying())
                setisPlaying(false);
            e.printStackTrace();
        }
    }

    /**
     * Restarts using the last stored ImageView. When none was stored, only the player restarts and
     * no event is posted.
     */
    public void resume() {
        if (imageView != null) {
            imageView.setImageResource(R.mipmap.shequ_shouye_bofangzhong);
            ((TextView) ((ViewGroup) imageView.getParent()).getChildAt(1)).setText("暂停");
            ChannelSoundEvent csevent = new ChannelSoundEvent();
            csevent.isplay = true;
            EventBus.getDefault().post(csevent);
        }
        try {
            mediaPlayer.start();
            setisPlaying(true);
            handler.postDelayed(playRunnable, 26);
        } catch (Exception e) {
            mediaPlayer.release();
            if (isPlaying())
                setisPlaying(false);
            e.printStackTrace();
        }
    }

}
