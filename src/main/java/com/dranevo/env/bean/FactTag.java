package com.dranevo.env.bean;

import java.util.List;

/**
 * Description :黄页分组
 */

public class FactTag {
    /**
     * One group name with its tag names. tagNames is null until set.
     */
    public String tagGroupName;//分组名字
    public List<String> tagNames;//分组标签名字
}
