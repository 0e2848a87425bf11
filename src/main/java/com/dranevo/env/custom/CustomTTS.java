/*
 * Reads text aloud with the Baidu SpeechSynthesizer on the music stream and reports the end of
 * reading through an optional OnSpeekListeneer. The constructor builds and configures the
 * synthesizer with this object as its listener, so all synthesizer callbacks arrive here. Only
 * onSpeechFinish reaches outside code; the other callbacks pass messages to logging methods whose
 * bodies are empty. speek passes the text through StringUtil.removeNull before giving it to the
 * synthesizer, and cancel stops it.
 */
package com.dranevo.env.custom;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import com.baidu.speechsynthesizer.SpeechSynthesizer;
import com.baidu.speechsynthesizer.SpeechSynthesizerListener;
import com.baidu.speechsynthesizer.publicutility.SpeechError;
import com.dranevo.env.utils.StringUtil;

public class CustomTTS implements SpeechSynthesizerListener {
    private Context mContext;
    private SpeechSynthesizer speechSynthesizer;
    private OnSpeekListeneer onSpeekListener;

    public CustomTTS(Context context) {
        mContext = context;
        speechSynthesizer = new SpeechSynthesizer(mContext,
                "holder", this);
        speechSynthesizer.setApiKey(
                "YOUR_API_KEY",
                "YOUR_SECRET_KEY");
        // The context must be an Activity, because the next statement casts it to send volume-key
        // changes to the music stream; any other Context throws ClassCastException.
        speechSynthesizer.setAudioStreamType(AudioManager.STREAM_MUSIC);//设置播放的音频流类型
        ((Activity) mContext).setVolumeControlStream(
                AudioManager.STREAM_MUSIC);
        // 初始化语音参数
        speechSynthesizer.setParam(
                "per",
                "0");
        // 设置合成的音量
        speechSynthesizer.setParam(
                "vol", "5");
        // 设置合成的语速
        speechSynthesizer.setParam(
                "spd", "5");
        // 设置合成的语调
        speechSynthesizer.setParam(
                "pit", "5");
        // 设置合成音频的编码格式
        speechSynthesizer.setParam(
                "aue",
                "1");
        // 设置合成音频的编码比特率
        String mSampleRate = "4";
        speechSynthesizer.setParam(
                "rate",
                mSampleRate);
    }

    @Override
    public void onStartWorking(SpeechSynthesizer synthesizer) {
        logDebug("开始工作，请等待数据...");
    }

    @Override
    public void onSpeechStart(SpeechSynthesizer synthesizer) {
        logDebug("朗读开始");
    }

    @Override
    public void onSpeechResume(SpeechSynthesizer synthesizer) {
        logDebug("朗读继续");

    }

    @Override
    public void onSpeechProgressChanged(SpeechSynthesizer synthesizer,
                                        int progress) {
    }

    @Override
    public void onSpeechPause(SpeechSynthesizer synthesizer) {
        logDebug("朗读已暂停");
    }

    @Override
    public void onSpeechFinish(SpeechSynthesizer synthesizer) {
        logDebug("朗读已停止");
        // With no listener set, the end of reading only reaches the empty logDebug.
        if (onSpeekListener != null) {
            onSpeekListener.speekFinash();
        }
    }

    @Override
    public void onNewDataArrive(SpeechSynthesizer synthesizer,
                                byte[] audioData, boolean isLastData) {
        logDebug("新的音频数据："
                + audioData.length
                + (isLastData ? "end" : ""));
    }

    @Override
    public void onError(SpeechSynthesizer synthesizer, SpeechError error) {
        logError("发生错误：" + error);
    }

    @Override
    public void onCancel(SpeechSynthesizer synthesizer) {
        logDebug("已取消");
    }

    @Override
    public void onBufferProgressChanged(SpeechSynthesizer synthesizer,
                                        int progress) {
    }

    @Override
    public void onSynthesizeFinish(SpeechSynthesizer synthesizer) {
        logDebug("合成已完成");
    }

    /**
     * Empty, as is logError below, so every status and error message built by the callbacks is
     * dropped.
     */
    private void logDebug(String logMessage) {
    }

    private void logError(String logMessage) {
    }

    public OnSpeekListeneer getOnSpeekListener() {
        return onSpeekListener;
    }

    public void setOnSpeekListener(
            OnSpeekListeneer onSpeekListener) {
        this.onSpeekListener = onSpeekListener;
    }

    // 朗读字符串内容
    public void speek(String text) {
        text = StringUtil.removeNull(text);

        // The end of reading is reported later through onSpeechFinish, which notifies the listener
        // set by setOnSpeekListener.
        speechSynthesizer.speak(text);
    }

    public void cancel() {
        speechSynthesizer.cancel();
    }

    public interface OnSpeekListeneer {
        public void speekFinash();
    }
}
