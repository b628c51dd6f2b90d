/*
 * Marks a method for EncryptHandler. encryptField names argument fields to encrypt before the
 * call, and decryptField names return-value fields to decrypt after it. Neither has a default, so
 * both must be given.
 */
package com.garneno.cloud.ba.prescriptionCenter.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface Encrypt {

    /**
     * 方法入参中需要加密的字段
     * @return
     */
    String[] encryptField();

    /**
     * 方法返回值中需要解密的字段
     * @return
     */
    String[] decryptField();
}
