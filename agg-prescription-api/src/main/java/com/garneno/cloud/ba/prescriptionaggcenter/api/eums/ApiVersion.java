/*
 * Runtime-retained method annotation that tags a method with one or more version group names,
 * which reflection can read.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.api.eums;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接口版本分组（取值见 {@link ApiVersionConstant}），运行时可读
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ApiVersion {
    String[] group();
}
