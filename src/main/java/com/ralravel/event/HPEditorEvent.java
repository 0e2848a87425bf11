/*
 * Carries one file path string in a public field.
 */
package com.ralravel.event;

public class HPEditorEvent {
    public String filePath;
}
