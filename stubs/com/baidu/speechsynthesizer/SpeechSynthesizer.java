// Stand-in for com.baidu.speechsynthesizer.SpeechSynthesizer (Baidu speech SDK, a native engine
// that synthesizes on Baidu's servers): speaking reports to the listener, on the main thread, that
// the engine is not available; cancelling reports the cancel.
package com.baidu.speechsynthesizer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.speechsynthesizer.publicutility.SpeechError;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    private final SpeechSynthesizerListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> mParams = new HashMap<String, String>();
    private int mStreamType;

    public SpeechSynthesizer(Context context, String holder, SpeechSynthesizerListener listener) {
        mListener = listener;
    }

    public void setApiKey(String apiKey, String secretKey) {
    }

    public void setAudioStreamType(int streamType) {
        mStreamType = streamType;
    }

    public int setParam(String key, String value) {
        mParams.put(key, value);
        return 0;
    }

    public int speak(String text) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onError(SpeechSynthesizer.this, new SpeechError(-1, "speech engine not available"));
                }
            }
        });
        return 0;
    }

    public void cancel() {
        if (mListener != null) {
            mListener.onCancel(this);
        }
    }
}
