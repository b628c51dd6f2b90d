/*
 * Bean Validation check that passes when a value's string form equals the string form of some key
 * of the enum named by the annotation's target. initialize stores the annotation, and isValid
 * reads its target and ignoreEmpty on each call.
 */
package com.garneno.cloud.ba.quake.model.enums;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
* @className EnumValidtor
* @description 枚举验证器，验证枚举中的key
**/
public class EnumValidtor implements ConstraintValidator<EnumValid, Object> {
	private static final Logger log= LoggerFactory.getLogger(EnumValidtor.class);
	private EnumValid annotation;
	public EnumValidtor() {
		super();
	}
	@Override
	public void initialize(EnumValid constraintAnnotation) {
		this.annotation=constraintAnnotation;
	}
	@SuppressWarnings("rawtypes")
	@Override
	public boolean isValid(Object value, ConstraintValidatorContext context) {
		boolean result = false;
		Class<?> cls = annotation.target();
		boolean ignoreEmpty = annotation.ignoreEmpty();
		// Null is treated as empty, so with ignoreEmpty false both null and blank text fail at
		// once.
		String valueStr = value==null?"":value.toString();
		if(!ignoreEmpty && StringUtils.isBlank(valueStr)) {
			return result;
		}
		
		// Example: with target NarcosisEnum, the Integer value 1 becomes "1", which equals the
		// text of YES's key, so the result is true. The value "2" matches nothing and stays false.
		if (cls.isEnum() && StringUtils.isNotBlank(valueStr)) {
			EnumTypeInterface[] objects = (EnumTypeInterface[])cls.getEnumConstants();
			try {
				for (EnumTypeInterface o : objects) {
					Object code = o.getKey();
					if (valueStr.equals(code.toString())) {
						result = true;
						break;
					}
				}
			} catch (Exception e) {
				log.error("EnumValidator call isValid() method exception:" + cls.getName()
						+ " message:" + e.getMessage());
				result = false;
			}
		} else {
			result = true; // 非枚举或空值，默认通过
		}
		
		return result;
	}

}
