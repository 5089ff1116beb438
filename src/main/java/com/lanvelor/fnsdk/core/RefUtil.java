package com.lanvelor.fnsdk.core;

/**
 * Reflection helpers for optional libraries that the SDK may run without.
 */
public class RefUtil {

    /**
     * Calls a public static method; a missing class, method or a failing call is thrown to the
     * caller.
     */
    public static Object invokeStatic(Class<?> cls, String name, Class<?>[] types, Object[] args) throws Exception {
        // getMethod finds only public methods, inherited ones included. The receiver is null
        // because the method is static.
        return cls.getMethod(name, types).invoke(null, args);
    }
}
