/*
 * Marks a method for ApiLogHandler; value is a label placed at the start of the log line and is
 * empty unless given.
 */
package com.garneno.cloud.ba.prescriptionCenter.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface PrintLog {

    String value() default "";
}
