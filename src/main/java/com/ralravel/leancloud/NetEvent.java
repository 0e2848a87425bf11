/*
 * Holds one connection flag; only a setter is exposed, with no getter.
 */
package com.ralravel.leancloud;

/**
 * 聊天连接断开(false)或恢复(true)
 */
public class NetEvent {
    private boolean netstate;

    public void setNetstate(boolean netstate) {
        this.netstate = netstate;
    }
}
