/*
 * Carries one int position in a public field and has no behaviour.
 */
package com.ralravel.event;

public class ExpandTextViewEvent {
    public int position;//点击子项的位置
}
