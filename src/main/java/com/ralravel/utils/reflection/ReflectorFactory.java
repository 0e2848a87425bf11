/*
 * Keeps one Reflector per class so that each class's cached property lookups are reused. DEFAULT
 * is the shared instance.
 */
package com.ralravel.utils.reflection;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 按类缓存 Reflector
 */
public class ReflectorFactory {

	public static final ReflectorFactory DEFAULT = new ReflectorFactory();

	private final ConcurrentMap<Class<?>, Reflector> reflectorMap = new ConcurrentHashMap<Class<?>, Reflector>();

	public Reflector findForClass(Class<?> type) {
		Reflector reflector = reflectorMap.get(type);
		// A missing entry is created and stored, and later calls for the same class return that
		// stored Reflector.
		if (reflector == null) {
			reflector = new Reflector(type);
			reflectorMap.put(type, reflector);
		}
		return reflector;
	}
}
