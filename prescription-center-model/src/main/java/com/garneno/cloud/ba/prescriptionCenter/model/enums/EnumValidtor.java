/*
 * Bean Validation check for fields marked with EnumValid. initialize keeps the annotation, then
 * isValid accepts a value only when its string form equals the string form of getKey() on some
 * constant of the annotation's target enum.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.enums;

import java.lang.reflect.Method;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 内部包装类校验参数枚举
 */
public class EnumValidtor implements ConstraintValidator<EnumValid, Object> {

    private static final Logger log = LoggerFactory.getLogger(EnumValidtor.class);

    private EnumValid annotation;

    /**
     * initialize方法保存该注解的信息，校验时从该注解中取需要的属性
     */
    @Override
    public void initialize(EnumValid constraintAnnotation) {
        this.annotation = constraintAnnotation;
    }

    /**
     * 校验逻辑方法
     */
    @Override
    public boolean isValid(Object value, ConstraintValidatorContext context) {
        boolean result = false;

        //获取注解中的目标类
        Class<?> cls = this.annotation.target();
        //是否忽略空值
        boolean ignoreEmpty = this.annotation.ignoreEmpty();
        // Null is treated as an empty string, so null and blank follow the same path.
        String valueStr = value == null ? "" : value.toString();

        // Blank input is rejected only when ignoreEmpty is false; otherwise it falls through to
        // the else branch and passes.
        if (!ignoreEmpty && StringUtils.isBlank(valueStr)) {
            return result;
        }

        //如果目标类是个枚举就执行下面的方式
        if (cls.isEnum() && StringUtils.isNotBlank(valueStr)) {
            //获取枚举中所有的常量
            Object[] objects = cls.getEnumConstants();
            // getKey is found by reflection, so a target without a public no-argument getKey, such
            // as the top-level PrescriptionSystemTypeEnum, throws NoSuchMethodException and lands
            // in the catch, rejecting the value.
            try {
                //反射调用getKey()方法
                Method method = cls.getMethod("getKey");
                for (Object o : objects) {
                    Object code = method.invoke(o);
                    // Both sides are compared as strings, so Integer 3 and "3" both match LONG in
                    // PrescriptionTypeEnum, while "3 " does not.
                    if (valueStr.equals(code.toString())) {
                        result = true;
                        break;
                    }
                }
            } catch (Exception e) {
                log.error("EnumValidator call isValid() method exception:" + cls.getName() + " message:" + e.getMessage());
                result = false;
            }
        } else {
            //非枚举或值为空时直接返回true
            result = true;
        }

        // Also true when the target is not an enum at all.
        return result;
    }
}
