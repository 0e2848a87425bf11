// Replacement for com.facebook.imageformat.ImageFormatChecker (Fresco): tells an image's kind from
// its first bytes ("GIF87a" / "GIF89a" for GIF).
package com.facebook.imageformat;

import java.io.IOException;
import java.io.InputStream;

public final class ImageFormatChecker {

    public static ImageFormat getImageFormat(InputStream is) throws IOException {
        byte[] header = new byte[6];
        int n = 0;
        try {
            while (n < header.length) {
                int r = is.read(header, n, header.length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
        } finally {
            is.close();
        }
        if (n == 6 && header[0] == 'G' && header[1] == 'I' && header[2] == 'F' && header[3] == '8'
                && (header[4] == '7' || header[4] == '9') && header[5] == 'a') {
            return DefaultImageFormats.GIF;
        }
        return ImageFormat.UNKNOWN;
    }
}
