/*
 * Marks methods whose calls the logging aspect times and logs; value is the label placed at the
 * start of each log line.
 */
package com.garneno.cloud.ba.centerpharmacy.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface PrintLog {

    /**
     * 要记录的日志要素
     */
    String value() default "";
}
