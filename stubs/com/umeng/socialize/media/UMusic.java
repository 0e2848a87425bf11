// Stand-in for com.umeng.socialize.media.UMusic (Umeng social SDK): a sound link to share.
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {

    private final String mUrl;
    private String mH5Url;

    public UMusic(String url) {
        mUrl = url;
    }

    public void setH5Url(String h5Url) {
        mH5Url = h5Url;
    }
}
