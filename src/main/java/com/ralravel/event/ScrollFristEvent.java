/*
 * Holds a single public boolean flag named istop and has no behaviour.
 */
package com.ralravel.event;

public class ScrollFristEvent {
    public boolean istop;
}
