/*
 * Holds one nearby traffic broadcast and exposes its text through getContent.
 */
package com.dranevo.env.bean;

/**
 * 附近路况播报
 */
public class BroadCast {
    public String content;//播报内容

    public String getContent() {
        return content;
    }
}
