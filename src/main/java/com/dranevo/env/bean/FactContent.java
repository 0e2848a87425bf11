/*
 * Holds one media attachment as an int type code plus the address it is fetched from, with plain
 * getters and setters.
 */
package com.dranevo.env.bean;

/**
 * 爆料内容：1图片，2语音
 */
public class FactContent {
    public int type;
    public String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
