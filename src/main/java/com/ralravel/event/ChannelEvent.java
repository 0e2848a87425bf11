/*
 * Holds a single public boolean flag and has no behaviour.
 */
package com.ralravel.event;

public class ChannelEvent {
    public boolean channge;
}
