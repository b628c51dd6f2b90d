/*
 * Bean Validation constraint for fields, methods and parameters, with the standard message, groups
 * and payload members plus a target class and an empty-value flag.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.enums;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 枚举值校验：取值须等于 target 枚举某个常量的 getKey()，由 {@link EnumValidtor} 校验
 */
@Documented
@Constraint(validatedBy = EnumValidtor.class)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface EnumValid {

    String message() default "枚举值不正确";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};

    // Required member with no default, so every use must name the enum class whose keys are
    // checked.
    Class<?> target();

    // Defaults to false; how empty values are handled is decided by EnumValidtor.
    boolean ignoreEmpty() default false;
}
