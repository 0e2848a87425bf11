/*
 * Pairs a string with an int position in public fields.
 */
package com.ralravel.event;

public class SearchEvent {
    public String str;
    public int position;
}
