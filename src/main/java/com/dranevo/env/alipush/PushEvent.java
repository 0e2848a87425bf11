/*
 * Event object with a single boolean flag that defaults to false.
 */
package com.dranevo.env.alipush;

public class PushEvent {
    public boolean isPassthrough = false;
}
