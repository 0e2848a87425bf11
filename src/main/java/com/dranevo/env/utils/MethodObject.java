/*
 * Wraps a target object and an optional method name so that a method can be called later by
 * reflection through invoke. Only methods declared by the target's own runtime class are searched;
 * inherited methods are not. The target can be replaced at any time with rebund or setTarget,
 * while the name stays the same.
 */
package com.dranevo.env.utils;

import java.lang.reflect.Method;

public class MethodObject {

    private Object target;

    private String methodName;

    public MethodObject() {
    }

    public MethodObject(Object target) {
        this.target = target;
    }

    public MethodObject(Object target, String methodName) {
        this.target = target;
        this.methodName = methodName;
    }

    /**
     * The extra arguments are ignored and are not kept for invoke.
     */
    public static MethodObject function(Object target, Object... objects) {
        return new MethodObject(target);
    }

    public static MethodObject function(Object target, String methodName, Object... objects) {
        return new MethodObject(target, methodName);
    }

    public Object invoke(Object... objects) {
        try {
            Class<?> clazz = this.target.getClass();
            Method[] ms = clazz.getDeclaredMethods();
            Method targetMethod = null;

            // Without a name, the class must declare exactly one method. Every other combination
            // returns null without calling anything.
            if (null == this.methodName && ms.length == 1) {
                targetMethod = ms[0];
            } else if (null != this.methodName && ms.length >= 1) {
                for (Method m : ms) {
                    // The first match wins, so with overloaded names the chosen method depends on
                    // the order getDeclaredMethods returns, which is not fixed.
                    if (this.methodName.equals(m.getName())) {
                        targetMethod = m;
                        break;
                    }
                }
            } else {
                return null;
            }

            // Lets private methods be called too.
            targetMethod.setAccessible(true);

            return targetMethod.invoke(this.target, objects);

        } catch (Exception e) {

            // Any failure, including an exception thrown by the target method itself, is wrapped
            // in an unchecked RuntimeException.
            throw new RuntimeException(e);

        }
    }

    public void rebund(Object anothertarget) {
        this.target = anothertarget;
    }

    public Object getTarget() {
        return target;
    }

    public void setTarget(Object target) {
        this.target = target;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

}
