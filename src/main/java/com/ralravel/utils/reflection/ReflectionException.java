/*
 * Unchecked exception thrown when a named property has no public getter and no public field to
 * read it from.
 */
package com.ralravel.utils.reflection;

/**
 * 反射取值失败
 */
public class ReflectionException extends RuntimeException {

	public ReflectionException(String message) {
		super(message);
	}

	public ReflectionException(String message, Throwable cause) {
		super(message, cause);
	}
}
