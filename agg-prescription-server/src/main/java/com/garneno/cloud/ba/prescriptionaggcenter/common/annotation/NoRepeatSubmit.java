/*
 * Declares a member-less marker annotation for methods, kept at run time so reflection or aspects
 * can read it.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface NoRepeatSubmit {
}
