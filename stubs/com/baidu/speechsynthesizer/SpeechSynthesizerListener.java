// Stand-in for com.baidu.speechsynthesizer.SpeechSynthesizerListener (Baidu speech SDK).
package com.baidu.speechsynthesizer;

import com.baidu.speechsynthesizer.publicutility.SpeechError;

public interface SpeechSynthesizerListener {
    void onStartWorking(SpeechSynthesizer synthesizer);

    void onSpeechStart(SpeechSynthesizer synthesizer);

    void onSpeechResume(SpeechSynthesizer synthesizer);

    void onSpeechProgressChanged(SpeechSynthesizer synthesizer, int progress);

    void onSpeechPause(SpeechSynthesizer synthesizer);

    void onSpeechFinish(SpeechSynthesizer synthesizer);

    void onNewDataArrive(SpeechSynthesizer synthesizer, byte[] audioData, boolean isLastData);

    void onError(SpeechSynthesizer synthesizer, SpeechError error);

    void onCancel(SpeechSynthesizer synthesizer);

    void onBufferProgressChanged(SpeechSynthesizer synthesizer, int progress);

    void onSynthesizeFinish(SpeechSynthesizer synthesizer);
}
