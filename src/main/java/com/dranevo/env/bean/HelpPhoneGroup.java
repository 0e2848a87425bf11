/*
 * Pairs a group title with its list of help phone entries.
 */
package com.dranevo.env.bean;

import java.util.List;

/**
 * 救援电话分组
 */
public class HelpPhoneGroup {
    public String title;
    public List<HelpPhone> list;
}
