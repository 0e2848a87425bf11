/*
 * Shares one static Context, Vibrator and MediaPlayer among static methods that vibrate, play a
 * notification sound and release both. Only the constructor fills those fields, so it must run
 * before any static call, and each new instance replaces them for every caller.
 */
package com.ralravel.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;

/**
 * 媒体提示辅助类
 *
 *
 */
public class TipHelper {
    private static Context myContext      = null;
    private static MediaPlayer             mediaPlayer    = null;
    private static Vibrator                vibrator       = null;

    public TipHelper(Context context) {  //消息提示设备的初始化
        myContext = context;
        vibrator = (Vibrator) myContext.getSystemService(Context.VIBRATOR_SERVICE);
        mediaPlayer = new MediaPlayer();
    }
    /**
     * 振动
     *
     * @param milliseconds
     *            振动时长
     */
    public static void Vibrate(long milliseconds) {
        // The fixed pattern is requested with no repeat, and then a one-shot vibration of the
        // given length is requested.
        long[] pattern = { 100, 400, 100, 400 };
        vibrator.vibrate(pattern, -1);
        vibrator.vibrate(milliseconds);
    }
    /**
     * 振动
     *
     * @param pattern
     *            振动模式
     * @param isRepeat
     *            是否重复
     */
    public static void Vibrate(long[] pattern, boolean isRepeat) {
        // Repeat index 1 loops the pattern from its second element, while -1 plays it once.
        vibrator.vibrate(pattern, isRepeat ? 1 : -1);
    }
    /**
     * 销毁媒体提醒对象
     */
    public static void destroy() {
        vibrator.cancel();
        mediaPlayer.stop();
        // After release, this player cannot be used again until a new TipHelper is constructed.
        mediaPlayer.release();
    }
    /**
     * 播放提示音
     */
    public static void playvoice() {//播放音乐的方法
        try {
            // reset returns the player to its idle state, so a new data source can be set on every
            // call.
            mediaPlayer.reset();
            mediaPlayer.setLooping(false);
            // 提示音的raw资源id
            Uri uri =  Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + myContext.getPackageName() + "/2131230720");
            mediaPlayer.setDataSource(myContext, uri);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
            //此方法可以异步加载多媒体资源
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    //资源加载完毕之后就开始播放音乐
                    mediaPlayer.start();
                }
            });
        } catch (Exception e) {
        }
    }
}
