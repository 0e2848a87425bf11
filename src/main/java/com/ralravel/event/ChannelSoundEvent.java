/*
 * Holds a single public boolean flag named isplay and has no behaviour.
 */
package com.ralravel.event;

public class ChannelSoundEvent {
    public boolean isplay;
}
