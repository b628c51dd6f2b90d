/*
 * Marks a method for ApiLogHandler's timing and argument log; value is the label printed first,
 * empty by default.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.annotation;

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
