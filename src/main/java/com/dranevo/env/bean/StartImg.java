package com.dranevo.env.bean;

import com.dranevo.env.base.BaseBean;

/**
 * Description :开屏图片
 */

public class StartImg extends BaseBean {
    /**
     * id : 1
     * redirectContent :
     * redirectType : 2
     * moduleCd : S002
     * refType : hy
     * refId : 1
     */
    public String id;
    /**
     * redirectContent may be empty, as in the sample. redirectType selects how a click is handled.
     */
    public String imageUrl;//图片背景
    public String redirectContent;//点击时跳转的地址
    public int redirectType;//点击时跳转的类型
    public String moduleCd;
    public String refType;
    public String refId;

}
