// Replacement for com.pocketdigi.utils.FLameUtils (a JNI wrapper of the native LAME MP3 encoder, not
// on Maven Central): it encodes through jump3r, a Java port of LAME. The raw file is read as
// 16-bit PCM in Java's byte order (big-endian), as DataOutputStream writes it.
package com.pocketdigi.utils;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.sound.sampled.AudioFormat;

public class FLameUtils {

    private final int numChannels;
    private final int sampleRate;
    private final int bitRate;

    public FLameUtils(int numChannels, int sampleRate, int bitRate) {
        this.numChannels = numChannels;
        this.sampleRate = sampleRate;
        this.bitRate = bitRate;
    }

    /** Encodes raw 16-bit PCM into an MP3 file; false when nothing was written. */
    public boolean raw2mp3(String rawPath, String mp3Path) {
        LameEncoder encoder = new LameEncoder(new AudioFormat(sampleRate, 16, numChannels, true, true),
                bitRate, LameEncoder.CHANNEL_MODE_AUTO, LameEncoder.QUALITY_MIDDLE, false);
        byte[] pcm = new byte[encoder.getPCMBufferSize()];
        byte[] mp3 = new byte[pcm.length + 7200];
        long written = 0;
        try (InputStream in = new FileInputStream(rawPath); OutputStream out = new FileOutputStream(mp3Path)) {
            int read;
            while ((read = in.readNBytes(pcm, 0, pcm.length)) > 0) {
                int n = encoder.encodeBuffer(pcm, 0, read - read % (2 * numChannels), mp3);
                out.write(mp3, 0, n);
                written += n;
            }
            int n = encoder.encodeFinish(mp3);
            out.write(mp3, 0, n);
            written += n;
        } catch (IOException e) {
            return false;
        } finally {
            encoder.close();
        }
        return written > 0;
    }
}
