/*
 * Holds a position, an int isFrom value and a delete flag.
 */
package com.ralravel.event;

public class ReplyEvent {
    public int position;
    public int isFrom;
    public boolean isDelete;
}
