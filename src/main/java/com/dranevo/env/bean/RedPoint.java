/*
 * Pairs a module code with its unread message count.
 */
package com.dranevo.env.bean;

public class RedPoint {

    /**
     * moduleCd : 5011
     * unReadCnt : 7
     */

    public String moduleCd;
    public int unReadCnt;
}
