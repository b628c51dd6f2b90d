// Stand-in for the outside com.imedcloud common library: bean copy helpers (handed on to Spring's BeanUtils;
// a Map source is converted through JSON).
package com.imedcloud.common.util;

import com.alibaba.fastjson.JSON;

import java.util.Map;

public final class BeanUtils {

    private BeanUtils() {
    }

    public static void copyProperties(Object source, Object target) {
        if (source == null || target == null) {
            return;
        }
        org.springframework.beans.BeanUtils.copyProperties(source, target);
    }

    public static void copy(Object source, Object target) {
        copyProperties(source, target);
    }

    public static <T> T copy(Object source, Class<T> type) {
        return of(source, type);
    }

    public static <T> T of(Object source, Class<T> type) {
        if (source == null) {
            return null;
        }
        if (source instanceof Map) {
            return JSON.parseObject(JSON.toJSONString(source), type);
        }
        T target = org.springframework.beans.BeanUtils.instantiateClass(type);
        org.springframework.beans.BeanUtils.copyProperties(source, target);
        return target;
    }
}
