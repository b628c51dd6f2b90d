/*
 * Declares a field-only Bean Validation constraint kept at runtime. The validator named in
 * @Constraint performs the check, and message supplies the default error text.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.valid;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * The value must have the platform claim-number form (checked by IsJztClaimNoValidator).
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = IsJztClaimNoValidator.class)
public @interface IsJztClaimNo {

    boolean required() default true;

    String message() default "处方编号格式不正确";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
