/*
 * Runtime-kept method annotation that tags a client method with one or more version group strings,
 * which reflection can read.
 */
package com.garneno.cloud.ba.prescriptionCenter.api.eums;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ApiVersion {
    String[]  group();
}
