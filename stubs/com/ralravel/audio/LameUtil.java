package com.ralravel.audio;

import de.sciss.jump3r.lowlevel.LameEncoder;

import javax.sound.sampled.AudioFormat;

/**
 * Replacement for the native LAME MP3 encoder binding (liblame through JNI), which cannot be had
 * here: it encodes through jump3r, a Java port of LAME. One encoder at a time, as in the binding.
 */
public class LameUtil {

    private static LameEncoder encoder;
    private static int channels;

    public static void init(int inSampleRate, int inChannel, int outSampleRate, int outBitrate, int quality) {
        AudioFormat pcm = new AudioFormat(inSampleRate, 16, inChannel, true, false);
        encoder = new LameEncoder(pcm, outBitrate, LameEncoder.CHANNEL_MODE_AUTO, quality, false);
        if (outSampleRate != inSampleRate) {
            encoder.setFormat(pcm, new AudioFormat(outSampleRate, 16, inChannel, true, false));
        }
        channels = inChannel;
    }

    /** Encodes samples of 16-bit PCM (left only for one channel); returns the MP3 bytes written. */
    public static int encode(short[] bufferLeft, short[] bufferRight, int samples, byte[] mp3buf) {
        byte[] pcm = new byte[samples * channels * 2];
        for (int i = 0, j = 0; i < samples; i++) {
            for (int c = 0; c < channels; c++) {
                short s = c == 0 ? bufferLeft[i] : bufferRight[i];
                pcm[j++] = (byte) s;
                pcm[j++] = (byte) (s >> 8);
            }
        }
        return encoder.encodeBuffer(pcm, 0, pcm.length, mp3buf);
    }

    public static int flush(byte[] mp3buf) {
        return encoder.encodeFinish(mp3buf);
    }

    public static void close() {
        if (encoder != null) {
            encoder.close();
            encoder = null;
        }
    }
}
