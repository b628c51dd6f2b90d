package com.garneno.cloud.ba.prescriptionaggcenter.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 自动加解密注解, 配置于方法上
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface Encrypt {
	/**
	 * 需加密的字段
	 */
	public String[] encryptField();
	/**
	 * 需解密的字段
	 */
	public String[] decryptField();
}
