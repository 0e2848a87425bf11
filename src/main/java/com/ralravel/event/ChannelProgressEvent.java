/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package com.ralravel.event;

public class ChannelProgressEvent {
}
