/*
 * Carries a single string of sense ids in a public field.
 */
package com.ralravel.event;

public class SenseIdsEvent {
    public String senseIds;
}
