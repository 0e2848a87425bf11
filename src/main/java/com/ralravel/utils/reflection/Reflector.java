/*
 * Resolves and caches, per property name, an Invoker that reads that property from instances of
 * one class. getGetInvoker checks the cache, and on a miss it calls findGetInvoker. findGetInvoker
 * tries the getter names before a public field and throws ReflectionException when none exists.
 */
package com.ralravel.utils.reflection;

import com.ralravel.utils.reflection.invoke.Invoker;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 一个类的属性取值方式：属性 name 依次找公开的 getName()、isName() 方法和公开字段 name
 */
public class Reflector {

	private final Class<?> type;
	/**
	 * Keyed by the exact property name passed in. Only successful lookups are stored, because
	 * findGetInvoker throws instead of returning null.
	 */
	private final ConcurrentMap<String, Invoker> getInvokers = new ConcurrentHashMap<String, Invoker>();

	public Reflector(Class<?> type) {
		this.type = type;
	}

	public Invoker getGetInvoker(String propertyName) {
		Invoker invoker = getInvokers.get(propertyName);
		if (invoker == null) {
			invoker = findGetInvoker(propertyName);
			getInvokers.put(propertyName, invoker);
		}
		return invoker;
	}

	private Invoker findGetInvoker(String propertyName) {
		// For "name" this gives "Name", so getName() and then isName() are tried. An empty name
		// stays empty, and the lookups become "get", "is" and the field "".
		String capitalized = propertyName.isEmpty() ? propertyName
				: Character.toUpperCase(propertyName.charAt(0)) + propertyName.substring(1);
		for (String methodName : new String[]{"get" + capitalized, "is" + capitalized}) {
			try {
				// getMethod finds only public methods with no parameters, inherited ones included.
				final Method method = type.getMethod(methodName);
				return new Invoker() {
					@Override
					public Class<?> getType() {
						return method.getReturnType();
					}

					@Override
					public Object invoke(Object target, Object[] args) throws IllegalAccessException, InvocationTargetException {
						return method.invoke(target, args);
					}
				};
			} catch (NoSuchMethodException e) {
				// 再找下一种
			}
		}
		try {
			final Field field = type.getField(propertyName);
			return new Invoker() {
				@Override
				public Class<?> getType() {
					return field.getType();
				}

				@Override
				public Object invoke(Object target, Object[] args) throws IllegalAccessException {
					// A field takes no arguments, so args is ignored.
					return field.get(target);
				}
			};
		} catch (NoSuchFieldException e) {
			throw new ReflectionException("类 '" + type + "' 没有名称为 '" + propertyName + "' 的可读属性");
		}
	}
}
