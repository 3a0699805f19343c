package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;

/** Reflection for scripts: makes instances and finds methods whose parameters take the given arguments. */
final class ReflectionUtils {
    private ReflectionUtils() {
    }

    /** A new instance through the public constructor whose parameters take the arguments. */
    static Object newInstance(Class<?> type, List<Object> args) throws Exception {
        for (Constructor<?> constructor : type.getConstructors()) {
            if (accepts(constructor.getParameterTypes(), args)) {
                return constructor.newInstance(args.toArray());
            }
        }
        throw new NoSuchMethodException(type.getName());
    }

    /** A new instance through the constructor with exactly these parameter types. */
    static Object newInstanceWithTypes(Class<?> type, List<Object> args, Class<?>[] types) throws Exception {
        return type.getConstructor(types).newInstance(args.toArray());
    }

    /** The public method of that name whose parameters take the arguments, or null. */
    static Method findMethod(Object target, String name, List<Object> args) {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                return method;
            }
        }
        return null;
    }

    private static boolean accepts(Class<?>[] types, List<Object> args) {
        if (types.length != args.size()) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Object arg = args.get(i);
            Class<?> type = types[i].isPrimitive() ? boxed(types[i]) : types[i];
            if (arg == null ? types[i].isPrimitive() : !type.isInstance(arg)) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> boxed(Class<?> primitive) {
        return java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(primitive, 1), 0).getClass();
    }
}
