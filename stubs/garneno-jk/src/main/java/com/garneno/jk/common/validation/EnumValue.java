// Stand-in for the outside com.garneno.jk common library: bean-validation constraint that a value is one of the
// allowed strings (strValues) or integers (intValues); null is valid.
package com.garneno.jk.common.validation;

import javax.validation.Constraint;
import javax.validation.Payload;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.ANNOTATION_TYPE})
@Constraint(validatedBy = EnumValueValidator.class)
public @interface EnumValue {

    String message() default "value is not one of the allowed values";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};

    String[] strValues() default {};

    int[] intValues() default {};
}
