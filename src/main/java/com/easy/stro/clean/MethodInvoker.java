/*
 * Calls an optional public method by name, through reflection on whatever class the target object
 * has at run time. findMethod resolves the method and enforces the return type; invokeVoid
 * tolerates a missing method and unwraps exceptions it throws, while invoke requires the method to
 * exist and lets InvocationTargetException reach the caller.
 */
package com.easy.stro.clean;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class MethodInvoker<T> {

    public final Class<?> returnType;
    public final Class[] parameterTypes;
    public final String methodName;
    public MethodInvoker(Class<?> returnType, String methodName, Class... parameterTypes) {
        this.returnType = returnType;
        this.methodName = methodName;
        this.parameterTypes = parameterTypes;
    }
    public final Method findMethod(Class<?> thisClass) {
        Method method =null;
        // A null name counts as no method: invokeVoid then does nothing, and invoke throws
        // AssertionError.
        if (methodName == null) {
            return null;
        }

        try {
            // getMethod finds only public methods, inherited ones included; when there is none,
            // method stays null.
            method = thisClass.getMethod(methodName, parameterTypes);
            if ((method.getModifiers() & Modifier.PUBLIC) == 0) {
                method = null;
            }
        } catch (NoSuchMethodException e) {
            // Method not present.
        }

        // The declared return type must be assignable to returnType; e.g. returnType CharSequence
        // accepts a method returning String but rejects one returning Object.
        if (method != null && returnType != null
                && !returnType.isAssignableFrom(method.getReturnType())) {
            return null;
        }
        return method;
    }
    public final void invokeVoid(Object thisObject, Object... args) {
        try {
            Method method = findMethod(thisObject.getClass());
            if (method != null) {
                try {
                    method.invoke(thisObject, args);
                } catch (IllegalAccessException e) {
                }
            }
        } catch (InvocationTargetException e) {
            // Rethrow exceptions thrown by the target method
            Throwable target = e.getTargetException();
            // Unchecked exceptions from the target are rethrown unchanged; checked exceptions and
            // Errors come back wrapped in an AssertionError.
            if (target instanceof RuntimeException) {
                throw (RuntimeException) target;
            }
            AssertionError error = new AssertionError("Unexpected exception");
            error.initCause(target);
            throw error;
        }
    }
    public final Object invoke(T thisObject, Object... args)
            throws InvocationTargetException {
        Method method = findMethod(thisObject.getClass());
        if (method == null) {
            throw new AssertionError(
                    "Method " + methodName + " not supported for object " + thisObject);
        }
        try {
            return method.invoke(thisObject, args);
        } catch (IllegalAccessException e) {
            // Should not be thrown, b/c method is public.
            AssertionError error =new AssertionError("Unexpectedly could not call: " + method);
            error.initCause(e);
            throw error;
        }
    }

}
