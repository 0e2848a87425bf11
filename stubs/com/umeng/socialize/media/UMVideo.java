// Stand-in for com.umeng.socialize.media.UMVideo (Umeng social SDK): a video link to share.
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {

    private final String mUrl;

    public UMVideo(String url) {
        mUrl = url;
    }
}
