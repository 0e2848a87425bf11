/*
 * Applies the colour strings of a ChannelViewStyle to Android views. Each method returns without
 * changing anything when the style or a colour string it needs is null. It parses the strings with
 * Color.parseColor and swallows any exception from a malformed string, so the view simply keeps
 * its current colours.
 */
package com.ralravel.config;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ralravel.model.protobuf.plain.nano.ChannelViewStyle;

/**
 * Filename:     ColorStyleUtils.java
 * Description:  按频道样式设置视图颜色
 */
public final class ColorStyleUtils {

    /**
     * Only the background is set, from getBgColor; the foreground and text colours are left alone.
     */
    public static void applyBackgroundColor(View view, ChannelViewStyle channelViewStyle) {
        if(channelViewStyle == null) return;
        if(channelViewStyle.getBgColor() == null) return;

        try {
            int bkcolor = Color.parseColor(channelViewStyle.getBgColor());
            view.setBackgroundColor(bkcolor);
        }
        //如果字符不正确，则会抛出异常，捕捉到异常并略过
        catch (Exception ex) {
        }
    }

    public static void applyMajorTextColor(TextView view, ChannelViewStyle channelViewStyle) {
        if(channelViewStyle == null) return;
        if(channelViewStyle.getMajorColor() == null) return;

        try {
            int txtcolor = Color.parseColor(channelViewStyle.getMajorColor());
            view.setTextColor(txtcolor);
        }
        //如果字符不正确，则会抛出异常，捕捉到异常并略过
        catch (Exception ex) {
        }
    }

    public static void applySubTextColor(TextView view, ChannelViewStyle channelViewStyle) {
        if(channelViewStyle == null) return;
        if(channelViewStyle.getSubColor() == null) return;

        try {
            int txtcolor = Color.parseColor(channelViewStyle.getSubColor());
            view.setTextColor(txtcolor);
        }
        //如果字符不正确，则会抛出异常，捕捉到异常并略过
        catch (Exception ex) {
        }
    }

    /**
     * Swaps the two colours: the major colour becomes the background and the background colour
     * becomes the text. For example, bg "#FFFFFF" and major "#000000" give white text on black.
     * Both strings are parsed before either setter runs, so one bad string leaves both colours
     * unchanged.
     */
    public static void applyReverseTextColor(TextView view, ChannelViewStyle channelViewStyle) {
        if(channelViewStyle == null) return;
        if(channelViewStyle.getBgColor() == null) return;
        if(channelViewStyle.getMajorColor() == null) return;
        try {
            int bkcolor = Color.parseColor(channelViewStyle.getMajorColor());
            int txtcolor = Color.parseColor(channelViewStyle.getBgColor());

            view.setTextColor(txtcolor);
            view.setBackgroundColor(bkcolor);
        }
        //如果字符不正确，则会抛出异常，捕捉到异常并略过
        catch (Exception ex) {
        }
    }
}
