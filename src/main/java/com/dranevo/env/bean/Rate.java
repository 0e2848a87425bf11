package com.dranevo.env.bean;

/**
 * Description :交易倒推
 */

public class Rate {

    /**
     * discountMnyDesc : 优惠:<font color="#f93eaa">15.0元</font>
     * distanceDesc : 里数:<font color="#999999">696KM</font>
     * totalMnyDesc :
     */
    public String discountMnyDesc;
    public String distanceDesc;
    public String totalMnyDesc;
}
