package com.garneno.cloud.ba.quake.api.log.annotate;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a rule-execution method whose prescription argument is format-checked first
 * (see PrespFormatVerificationInterceptor).
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PrescriptionParamVerification {
}
