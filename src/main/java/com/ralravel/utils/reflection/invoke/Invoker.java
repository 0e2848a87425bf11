/*
 * Uniform handle for invoking a member on a target and reporting its type.
 */
package com.ralravel.utils.reflection.invoke;

import java.lang.reflect.InvocationTargetException;

public interface Invoker {
	Class<?> getType();
	Object invoke(Object target, Object[] args) throws IllegalAccessException, InvocationTargetException;
}
