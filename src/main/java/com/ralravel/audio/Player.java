/*
 * Holds the state of the current track: id, url, play flag, progress, seek and duration. Nothing
 * here validates or links these values. duration is a public field with no accessors, unlike the
 * others.
 */
package com.ralravel.audio;

/**
 * 当前播放的音频：id、地址、是否在播放、进度(百分比)、播放位置和总时长(毫秒)
 */
public class Player {
    private String id;
    private String url;
    private boolean isplay;
    private int progress;
    private int seek;
    public int duration;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isplay() {
        return isplay;
    }

    public void setIsplay(boolean isplay) {
        this.isplay = isplay;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getSeek() {
        return seek;
    }

    public void setSeek(int seek) {
        this.seek = seek;
    }
}
