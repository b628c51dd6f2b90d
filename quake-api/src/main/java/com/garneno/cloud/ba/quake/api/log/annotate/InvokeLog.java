package com.garneno.cloud.ba.quake.api.log.annotate;

import com.garneno.cloud.ba.quake.api.log.enums.LogType;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method whose call is published as an invoke log (see InvokeLogAspect); its first
 * argument is the InvokeLogVO to log.
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface InvokeLog {

    LogType logType();

    String content() default "";
}
