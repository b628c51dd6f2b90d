/*
 * Argument guards that throw BusinessException with an ErrorCode when their condition holds and
 * return normally otherwise. Which condition throws is set by each body, not its name:
 * isBlankCollection and isNotBlankCollection both throw on non-empty input, while isBlank and
 * isBlankList throw on blank or empty input.
 */
package com.garneno.cloud.ba.quake.domain.common.util;

import com.imedcloud.common.exception.BusinessException;
import com.garneno.cloud.ba.idic.exception.ErrorCode;

import java.util.Collection;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.springframework.util.CollectionUtils;

/**
 * 通用断言工具类
 *   封装断言方法,解决不统一的风格
 *   规范：
 *   1，name、code长度不能超过50
 */
public class AssertUtil {

    /** 名称的长度 */
    final static int NAME_LENGTH = 50;

    public static void notNull(Object object) {
        if (object == null) {
            throw new BusinessException(ErrorCode.ARGS_VALIDATE_FAILED);
        }
    }

    public static void notEmpty(String object) {
        // StringUtils.isEmpty rejects null and zero-length strings only; a whitespace-only string
        // passes here, while isBlank rejects it.
        if (StringUtils.isEmpty(object)) {
            throw new BusinessException(ErrorCode.ARGS_VALIDATE_FAILED);
        }
    }

    public static void notEmpty(String object,String errorMsg) {
        if (StringUtils.isEmpty(object)) {
            // Same check, passing errorMsg to the exception along with the code.
            throw new BusinessException(ErrorCode.ARGS_VALIDATE_FAILED,errorMsg);
        }
    }
    /** 两者其一不能为空 */
    public static void or(String a,String b) {
        // Throws only when both strings are null or empty; one non-empty argument is enough to
        // pass.
        if (StringUtils.isEmpty(a)&&StringUtils.isEmpty(b)) {
            throw new BusinessException(ErrorCode.ARGS_VALIDATE_FAILED);
        }
    }
    /**
     * Throws ARGS_VALIDATE_FAILED if either side is empty by ObjectUtils.isEmpty, then
     * DUPLICATE_CONTENT if they are equal, so it passes only for two non-empty, unequal values.
     */
    public static void equals(Object a,Object b) {
        if (ObjectUtils.isEmpty(a)) {
            throw new BusinessException(ErrorCode.ARGS_VALIDATE_FAILED);
        }

        if (ObjectUtils.isEmpty(b)) {
            throw new BusinessException(ErrorCode.ARGS_VALIDATE_FAILED);
        }

        if (a.equals(b)) {
            throw new BusinessException(ErrorCode.DUPLICATE_CONTENT);
        }
    }

    public static void isBlankCollection(Collection collection) {
        // Throws DUPLICATE_CONTENT when the collection has any element; null or empty passes.
        if (!CollectionUtils.isEmpty(collection)) {
            throw new BusinessException(ErrorCode.DUPLICATE_CONTENT);
        }
    }
    public static void isBlank(String str) {
        // Throws for null, empty or whitespace-only strings.
        if (StringUtils.isBlank(str)) {
            throw new BusinessException(ErrorCode.ARGS_VALIDATE_FAILED);
        }
    }

    public static void isTooLong(String str) {
        // Throws LONG_LENGTH above 50 characters, so 50 passes and 51 fails; str must not be null,
        // since length() is called on it directly.
        if (str.length()>NAME_LENGTH) {
            throw new BusinessException(ErrorCode.LONG_LENGTH);
        }
    }

    public static void isBlankObject(Object value) {
        // ObjectUtils.isEmpty treats null and an empty string, array, collection or map as empty.
        if (ObjectUtils.isEmpty(value)) {
            throw new BusinessException(ErrorCode.ARGS_VALIDATE_FAILED);
        }
    }


    public static void isNotBlankCollection(Collection collection) {
        // Same test as isBlankCollection: a non-empty collection throws DUPLICATE_CONTENT.
        if (!CollectionUtils.isEmpty(collection)) {
            throw new BusinessException(ErrorCode.DUPLICATE_CONTENT);
        }
    }

    public static void isBlankList(Collection collection) {
        // Throws ARGS_VALIDATE_FAILED for a null or empty collection, the reverse of
        // isBlankCollection.
        if (CollectionUtils.isEmpty(collection)) {
            throw new BusinessException(ErrorCode.ARGS_VALIDATE_FAILED);
        }

    }

}
