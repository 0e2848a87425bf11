/*
 * Holds a cover picture string and a list of photo strings in public fields.
 */
package com.ralravel.event;

import java.util.List;

public class ChannelBusinessPhotosEvent {
    public String coverPic;
    public List<String> photoList;
}
