/*
 * Carries a Contacts message; the no-argument constructor leaves it null.
 */
package com.ralravel.push;

import com.ralravel.model.protobuf.composite.nano.Contacts;

public class ContactsEvent {
    public Contacts contacts;
    public ContactsEvent() {

    }
}
