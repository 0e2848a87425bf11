// Stand-in for com.umeng.socialize.media.UMImage (Umeng social SDK): an image to share, by URL or
// file.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage extends BaseMediaObject {

    private final String mUrl;
    private final File mFile;

    public UMImage(Context context, String url) {
        mUrl = url;
        mFile = null;
    }

    public UMImage(Context context, File file) {
        mUrl = null;
        mFile = file;
    }
}
