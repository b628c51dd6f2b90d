/*
 * Routes each method call made on a CGLIB proxy to one fixed target object by reflection and
 * returns the target's result to the caller.
 */
package com.garneno.cloud.ba.quake.domain.rule.proxy;

import java.lang.reflect.Method;

import org.springframework.cglib.proxy.InvocationHandler;

/**
 * Forwards every call on a rule-generation proxy to the executor it wraps.
 */
public class ProxyHandler implements InvocationHandler {

    private final Object target;

    public ProxyHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            // Unwraps the reflection wrapper so that callers see the exception the target itself
            // threw.
            throw e.getTargetException();
        }
    }
}
