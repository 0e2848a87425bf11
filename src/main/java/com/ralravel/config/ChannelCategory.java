/*
 * Integer codes for channel categories, kept as public static final int constants so a channel's
 * category can be compared against named values. The class has no behaviour. The codes are not
 * contiguous, but every value is distinct, so each code matches at most one name.
 */
package com.ralravel.config;

/**
 * Filename:     ChannelCategory.java
 * Description:  频道类型
 */
public final class ChannelCategory {

    /**
     * 未指定，公开频道
     */
    public static final int Emty = 0;
    /**
     * 图文频道
     */
    public static final int ImageText = 2;
    /**
     * 语音频道
     */
    public static final int Sound = 11;
    /**
     * 视频频道
     */
    public static final int Video = 13;
    /*
     * 训练班
     */
    public static final int ORDINARY = 12;

    /**
     * 文字频道
     *
     */
    public static final int Text = 1;
    /**
     * 音乐频道
     *
     */
    public static final int Music = 3;
    /*
     * 商家频道
     */
    public static final int Business = 17;

    /**
     * 电影频道
     *
     */
    public static final int Movie = 4;
    /*
     * 新人频道
     */
    public static final int Newer = 5;
    /**
     * 投票频道
     *
     */
    public static final int Vote = 6;
    /**
     * 打卡频道
     *
     */
    public static final int Punch = 7;
    /**
     * 约会交友频道
     *
     */
    public static final int FindFriend = 9;
    /*
    产品
     */
    public static final int PRODUCT=10;

    /*
    风景频道
     */
    public static final int Scenic=16;

    /**
     * LOVE_MUSIC has no description. Its value 51 lies well outside the 0 to 17 range of the other
     * codes, so it cannot clash with any of them.
     */
    public static final int LOVE_MUSIC = 51;



}
