// Stand-in for the outside com.garneno.jk common library: the validator of @EnumValue.
package com.garneno.jk.common.validation;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;
import java.util.Arrays;

public class EnumValueValidator implements ConstraintValidator<EnumValue, Object> {

    private String[] strValues;
    private int[] intValues;

    @Override
    public void initialize(EnumValue constraint) {
        this.strValues = constraint.strValues();
        this.intValues = constraint.intValues();
    }

    @Override
    public boolean isValid(Object value, ConstraintValidatorContext context) {
        if (value == null) {
            return true;
        }
        if (value instanceof Integer) {
            int v = (Integer) value;
            return Arrays.stream(intValues).anyMatch(allowed -> allowed == v);
        }
        return Arrays.asList(strValues).contains(value.toString());
    }
}
