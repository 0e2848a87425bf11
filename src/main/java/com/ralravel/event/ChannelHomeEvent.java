/*
 * Carries one Channel protobuf object in a public field.
 */
package com.ralravel.event;

import com.ralravel.model.protobuf.composite.nano.Channel;

public class ChannelHomeEvent {
    public Channel channel;
}
