// Stand-in for com.pocketdigi.utils.FLameUtils (a JNI wrapper of the native LAME MP3 encoder, not
// on Maven Central): the native encoder can't be loaded here, so no MP3 is written and the
// conversion reports failure.
package com.pocketdigi.utils;

public class FLameUtils {

    public FLameUtils(int numChannels, int sampleRate, int bitRate) {
    }

    /** Encodes raw 16-bit PCM into an MP3 file; false when nothing was written. */
    public boolean raw2mp3(String rawPath, String mp3Path) {
        return false;
    }
}
