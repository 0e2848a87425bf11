/*
 * Holds a trade number with its MAC value and an apply time, all as strings.
 */
package com.dranevo.env.bean;

import com.dranevo.env.base.BaseBean;

public class Mac2 extends BaseBean {
    public String tradeNo;
    /**
     * MAC : 4E4FB988
     * applyTime : 2016-06-15 11:11:11
     */
    public String MAC;
    public String applyTime;
}
