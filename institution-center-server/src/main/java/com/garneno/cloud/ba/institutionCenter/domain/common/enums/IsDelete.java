/*
 * Maps the deletion flags "yes" and "no" to constants, resolving codes through a map built once
 * when the enum loads.
 */
package com.garneno.cloud.ba.institutionCenter.domain.common.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.util.StringUtils;

public enum IsDelete {

    /**
     * 是
     */
    YES("yes", "已删除"),

    /**
     * 否
     */
    NO("no", "未删除"),
    ;

    /**
     * Built after the constants exist; Collectors.toMap would throw at load time if two constants
     * shared a code.
     */
    private static final Map<String, IsDelete> MAP = Arrays.stream(IsDelete.values()).collect(Collectors.toMap(IsDelete::getType, e -> e));

    /**
     * 编码
     */
    private final String type;

    /**
     * 描述
     */
    private final String desc;

    /**
     * Exact map lookup, so "no" gives NO, while "NO", an empty string or null gives null.
     */
    public static IsDelete getByType(String type) {
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        return MAP.get(type);
    }

    IsDelete(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
