/*
 * Encrypts named String fields in a method's arguments before it runs and decrypts named String
 * fields in its return value afterwards, driven by the Encrypt annotation. around passes each
 * argument through changValue, which picks the map, list or plain-object path. All three paths end
 * in cryptto, which calls EncryptUtils. Changes are made in place on the argument objects, which
 * is why the same args array is handed to proceed. Failures while changing values are logged and
 * swallowed, so the target method still runs with whatever was changed.
 */
package com.garneno.cloud.ba.prescriptionCenter.common.annotation;

import com.garneno.cloud.ba.prescriptionCenter.util.EncryptUtils;
import com.garneno.cloud.ba.prescriptionCenter.util.StringUtils;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class EncryptHandler {

    private static final Logger log = LoggerFactory.getLogger(EncryptHandler.class);
    /**
     * These flags are passed down to cryptto to choose between encrypting and decrypting.
     */
    private static final String ENCRYPT_FLAG = "encrypt";
    private static final String DECRYPT_FLAG = "decrypt";

    @Pointcut("@annotation(com.garneno.cloud.ba.prescriptionCenter.common.annotation.Encrypt)")
    public void EncryptCut() {

    }

    @Around("EncryptCut() && @annotation(encrypt)")
    public Object around(ProceedingJoinPoint point, Encrypt encrypt) throws Throwable {

        // 需要加密的字段
        String[] encryptField = encrypt.encryptField();
        // 需要解密的字段
        String[] decryptField = encrypt.decryptField();

        // 获取目标对象
        Object target = point.getTarget();

        // 获取参数
        Object[] args = point.getArgs();
        // A null argument reaches changObjectValue, whose getClass call throws. The exception
        // lands in this catch, so that argument is skipped with an error log.
        for (Object obj : args) {
            try {
                // 修改参数中名为 encryptField的字段值，如果为String 则进行加密操作。
                changValue(obj,encryptField,ENCRYPT_FLAG);
            } catch (Exception e) {
                log.error("修改目标方法参数字段值异常。目标类："+target.getClass()+"方法："
                        +point.getSignature().getName() + "修改的值："+obj,e);
            }
        }

        // 执行目标方法。
        Object proceed = point.proceed(args);

        // A null return value is passed back as is, with no decrypt step.
        if (proceed!=null){
            try {
                // 修改返回值中名为 decryptField的字段值，如果为String 则进行解密操作。
                proceed = changValue(proceed,decryptField,DECRYPT_FLAG);
            } catch (Exception e) {
                log.error("修改目标方法返回值异常。目标类："+target.getClass()+"方法："
                        +point.getSignature().getName() + "修改的值："+proceed,e);
            }
        }

        return proceed;
    }

    /**
     * Only one level of List is walked. Each element that is a Map takes the map path and anything
     * else takes the object path. A null element throws out of forEach, which leaves the remaining
     * elements unchanged.
     */
    private Object changValue(Object obj,String[] encryptField,String flag) {
        if (obj instanceof Map) {
            return changMapValue(obj,encryptField,flag);
        } else if (obj instanceof List) {
            List<Object> list = (List<Object>) obj;
            list.forEach(e->{
                if (e instanceof Map) {
                    changMapValue(e,encryptField,flag);
                } else {
                    changObjectValue(e,encryptField,flag);
                }
            });
            return list;
        } else {
            return changObjectValue(obj,encryptField,flag);
        }
    }

    private Object changMapValue(Object obj,String[] encryptField,String flag) {
        Map<String,Object> map = (Map) obj;
        for (String field : encryptField) {
            Object value = map.get(field);
            // Only String values are touched; missing keys and other types are left as they are.
            // For an empty string cryptto returns null, so {"name": ""} becomes {"name": null}.
            if (value instanceof String) {
                // 将 String类型的字段值进行加密/解密。
                String encrypt = cryptto((String) value, flag);
                // 将 加密/解密后的值存入map对象
                map.put(field,encrypt);
            }
        }
        return obj;
    }


    private Object changObjectValue(Object obj,String[] encryptField,String flag) {
        Class<?> claz = obj.getClass();
        for (String field : encryptField) {
            try {
                // getDeclaredField sees only fields declared on the object's own class, not
                // inherited ones. A name it cannot find throws, is logged at info level, and the
                // loop moves on to the next name.
                Field declaredField = claz.getDeclaredField(field);
                declaredField.setAccessible(true);

                Object value = declaredField.get(obj);

                if (value instanceof String) {
                    String encrypt = cryptto((String) value, flag);

                    // Unlike the map path, an empty or null crypt result leaves the field
                    // unchanged, so "" stays "".
                    if (StringUtils.isNotEmpty(encrypt)) {
                        declaredField.set(obj, encrypt);
                    }
                }
            } catch (Exception e) {
                log.info("encrypt注解参数错误，获取不到参数列：{}",field);
            }
        }
        return obj;
    }

    /**
     * Returns null for an empty value or for a flag that is neither encrypt nor decrypt. Otherwise
     * it returns whatever EncryptUtils gives back.
     */
    private String cryptto(String value,String flag) {
        if (StringUtils.isEmpty(value)) {
            return null;
        }
        if (ENCRYPT_FLAG.equals(flag)) {
            return EncryptUtils.encrypt(value);
        } else if (DECRYPT_FLAG.equals(flag)) {
            return EncryptUtils.decrypt(value);
        }
        return null;
    }

}
