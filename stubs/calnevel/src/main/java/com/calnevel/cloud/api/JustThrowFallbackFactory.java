// Stand-in for the outside com.calnevel cloud framework: a Feign fallback factory that gives no fallback and
// throws the cause of the failed call on to the caller.
package com.calnevel.cloud.api;

import org.springframework.cloud.openfeign.FallbackFactory;

public class JustThrowFallbackFactory implements FallbackFactory<Object> {

    @Override
    public Object create(Throwable cause) {
        if (cause instanceof RuntimeException) {
            throw (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        throw new IllegalStateException(cause);
    }
}
