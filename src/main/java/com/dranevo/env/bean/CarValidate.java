package com.dranevo.env.bean;

/**
 * Description :签约成功返回信息
 */

public class CarValidate {

    /**
     * activityFlag : 1=活动未结束, 0=活动结束或者没有活动
     * activityTipDesc :
     * integralNum : 10
     */

    public int activityFlag;
    /**
     * activityFlag defaults to 0, which the note above reads as no running activity.
     */
    public String activityTipDesc;
    public int integralNum;

}
