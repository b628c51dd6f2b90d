/*
 * Validates a field against the keys of the enum named by its EnumValid annotation: initialize
 * keeps the annotation, and isValid compares the value's text with each constant's getKey()
 * result, which it finds by reflection.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.enums;

import java.lang.reflect.Method;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EnumValidtor implements ConstraintValidator<EnumValid, Object> {
    private static final Logger log = LoggerFactory.getLogger(EnumValidtor.class);
    private EnumValid annotation;

    @Override
    public void initialize(EnumValid constraintAnnotation) {
        annotation = constraintAnnotation;
    }

    @Override
    public boolean isValid(Object value, ConstraintValidatorContext context) {
        boolean result = false;
        Class<?> cls = annotation.target();
        boolean ignoreEmpty = annotation.ignoreEmpty();
        // Null counts as blank, so a null value fails unless ignoreEmpty is set.
        String valueStr = value == null ? "" : value.toString();
        if (!ignoreEmpty && StringUtils.isBlank(valueStr)) {
            return result;
        }
        // Blank values allowed by ignoreEmpty, and targets that are not enums, pass via the else
        // branch.
        if (cls.isEnum() && StringUtils.isNotBlank(valueStr)) {
            Object[] objects = cls.getEnumConstants();
            try {
                Method method = cls.getMethod("getKey");
                for (Object o : objects) {
                    Object code = method.invoke(o);
                    // The comparison is by text, so Integer 1 matches a key of "1"; there is no
                    // trimming or case folding.
                    if (valueStr.equals(code.toString())) {
                        result = true;
                        break;
                    }
                }
            } catch (Exception e) {
                // A target with no public getKey, or a constant whose key is null, ends up here
                // and the value is rejected.
                log.error("EnumValidator call isValid() method exception:" + cls.getName() + " message:" + e.getMessage());
                result = false;
            }
        } else {
            result = true;
        }
        return result;
    }
}
