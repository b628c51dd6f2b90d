package com.garneno.cloud.ba.idic.util;

import com.garneno.cloud.ba.idic.exception.ErrorCode;
import com.imedcloud.common.exception.BusinessException;

import java.util.Collection;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

/**
 * Argument checks of the idic controllers; each throws BusinessException when the check fails.
 * Names and codes may be at most 50 characters long.
 */
public class AssertUtil {

    static final int NAME_LENGTH = 50;

    public static void notNull(Object object) {
        if (object == null) {
            throw new BusinessException(ErrorCode.ARGS_VALIDATE_FAILED);
        }
    }

    public static void notEmpty(String str) {
        if (StringUtils.isEmpty(str)) {
            throw new BusinessException(ErrorCode.ARGS_VALIDATE_FAILED);
        }
    }

    /** The value must not be null, empty or whitespace only. */
    public static void isBlank(Object value) {
        if (value == null || StringUtils.isBlank(value.toString())) {
            throw new BusinessException(ErrorCode.ARGS_VALIDATE_FAILED);
        }
    }

    public static void isBlankObject(Object value) {
        if (ObjectUtils.isEmpty(value)) {
            throw new BusinessException(ErrorCode.ARGS_VALIDATE_FAILED);
        }
    }

    /** The collection must be empty: found rows mean the content exists already. */
    public static void isBlankCollection(Collection collection) {
        if (!CollectionUtils.isEmpty(collection)) {
            throw new BusinessException(ErrorCode.DUPLICATE_CONTENT);
        }
    }

    /** Same check as isBlankCollection: any element means a duplicate. */
    public static void isNotBlankCollection(Collection collection) {
        if (!CollectionUtils.isEmpty(collection)) {
            throw new BusinessException(ErrorCode.DUPLICATE_CONTENT);
        }
    }

    /** The collection must hold at least one element. */
    public static void isBlankList(Collection collection) {
        if (CollectionUtils.isEmpty(collection)) {
            throw new BusinessException(ErrorCode.ARGS_VALIDATE_FAILED);
        }
    }

    public static void isTooLong(String str) {
        if (str.length() > NAME_LENGTH) {
            throw new BusinessException(ErrorCode.LONG_LENGTH);
        }
    }
}
