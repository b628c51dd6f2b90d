// Stand-in for the outside com.calnevel cloud framework: per-method Feign read timeout
// (applied by DayuFeginOptionsCapability).
package com.calnevel.cloud.fegin.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DayuFeginOptions {

    int readTimeoutMillis() default 60000;
}
