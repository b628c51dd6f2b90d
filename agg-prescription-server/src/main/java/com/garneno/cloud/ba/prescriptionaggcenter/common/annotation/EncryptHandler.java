/*
 * Intercepts methods annotated with Encrypt: each argument goes through changValue with the
 * encrypt flag and encryptField names, the target runs with the same argument array, and a
 * non-null result goes through changValue with the decrypt flag and decryptField names. changValue
 * routes Maps, Lists and other objects to separate handlers.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.annotation;

import java.util.List;
import java.util.Map;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 自动加解密AOP, 配合@Encrypt注解使用
 *
 */
@Aspect
@Component
public class EncryptHandler {
	private static final Logger log = LoggerFactory.getLogger(EncryptHandler.class);
	// 标志--加密
	private final static String ENCRYPT_FLAG = "encrypt";
	// 标志--解密
	private final static String DECRYPT_FLAG = "decrypt";

	//切面
    @Pointcut(value = "@annotation(com.garneno.cloud.ba.prescriptionaggcenter.common.annotation.Encrypt)")
    public void EncryptCut() {

    }

    //环绕
    @Around(value = "EncryptCut()&&@annotation(encrypt)")
    public Object around(ProceedingJoinPoint point, Encrypt encrypt) throws Throwable {
    	// 参数属性匹配
    	String[] encryptField = encrypt.encryptField();
		String[] decryptField = encrypt.decryptField();
		// 获取入参
		Object target = point.getTarget();
		Object[] args = point.getArgs();
		// The value changValue returns is discarded here, so a change to an argument only counts
		// if made in place; an exception for one argument is logged and the loop moves on.
		for(Object obj : args) {
			// 加密入参
			try {
				changValue(obj, encryptField, ENCRYPT_FLAG);
			} catch (Exception e) {
				log.error("修改目标方法参数字段值异常。目标类："+ target.getClass() + "方法：" + point.getSignature().getName() + "修改的值：" + obj, e);
			}
		}
		// Proceeds with the array just walked, so in-place changes reach the target.
		Object proceed = point.proceed(args);
		// 解密返回值
		if(proceed != null) {
			try {
				// The result is replaced by what changValue returns; if it throws, the original
				// result is kept.
				proceed = changValue(proceed, decryptField, DECRYPT_FLAG);
			} catch (Exception e) {
				log.error("修改目标方法返回值异常。目标类："+ target.getClass() + "方法：" + point.getSignature().getName() + "修改的值：" + proceed, e);
			}
		}
		return proceed;
    }

    /**
	 * 改变值，按Map、List或普通对象分别处理
	 */
	@SuppressWarnings("unchecked")
	private Object changValue(Object obj, String[] encryptField, String flag) {
		// 判断是否为Map或List
		if (obj instanceof Map) {
			return changMapValue(obj, encryptField, flag);
		} else if (obj instanceof List) {
			List<Object> list = (List<Object>) obj;
			// Each Map element goes to the map handler and anything else to the object handler;
			// the same list instance is returned.
			list.forEach(e -> {
				// 遍历判断是否为Map
				if (e instanceof Map) {
					changMapValue(e, encryptField, flag);
				} else {
					changObjectValue(e, encryptField, flag);
				}
			});
			return list;
		}
		return changObjectValue(obj, encryptField, flag);
	}

	/**
	 * Map类型的值处理，当前原样返回
	 */
	@SuppressWarnings("unchecked")
	private Object changMapValue(Object obj, String[] encryptField, String flag) {
		Map<String, Object> map = (Map<String, Object>)obj;
		return obj;
	}

	/**
	 * 普通对象的值处理，当前原样返回
	 */
	private Object changObjectValue(Object obj, String[] encryptField, String flag) {
		obj.getClass();
		return obj;
	}
}
