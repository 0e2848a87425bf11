/*
 * Pairs an int position with a Sense object in public fields.
 */
package com.ralravel.event;

import com.ralravel.model.protobuf.composite.nano.Sense;

public class OperationEvent {
    public int position;
    public Sense sense;
}
