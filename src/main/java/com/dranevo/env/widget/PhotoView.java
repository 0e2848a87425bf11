package com.dranevo.env.widget;

/**
 * Declares no fields or methods, so instances carry no state or behaviour.
 */
public class PhotoView {
}
