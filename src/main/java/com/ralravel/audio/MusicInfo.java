package com.ralravel.audio;

/**
 * 播放列表中的一首音频，uri 为 MediaPlayer 的数据源
 */
public class MusicInfo {
    public String uri;
}
