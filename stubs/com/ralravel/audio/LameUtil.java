package com.ralravel.audio;

/**
 * Stand-in for the native LAME MP3 encoder binding (liblame through JNI), which cannot be had
 * here. It accepts the same calls and encodes nothing: encode and flush report 0 bytes, so a
 * recording yields only its timing samples and no MP3 data.
 */
public class LameUtil {

    public static void init(int inSampleRate, int inChannel, int outSampleRate, int outBitrate, int quality) {
    }

    public static int encode(short[] bufferLeft, short[] bufferRight, int samples, byte[] mp3buf) {
        return 0;
    }

    public static int flush(byte[] mp3buf) {
        return 0;
    }

    public static void close() {
    }
}
