// Stand-in for com.baidu.speechsynthesizer.publicutility.SpeechError (Baidu speech SDK): why a
// synthesis failed.
package com.baidu.speechsynthesizer.publicutility;

public class SpeechError {

    public int errorCode;
    public String errorDescription;

    public SpeechError(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    @Override
    public String toString() {
        return "(" + errorCode + ")" + errorDescription;
    }
}
