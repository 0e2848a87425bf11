/*
 * Carries one Sense protobuf object in a public field.
 */
package com.ralravel.event;

import com.ralravel.model.protobuf.composite.nano.Sense;

public class FindEvent {
    public Sense sense;
}
