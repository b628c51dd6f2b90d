/*
 * Holds three operation kinds, each tied to a lowercase string, and a lookup that maps that string
 * back to its constant.
 */
package com.garneno.cloud.ba.idic.domain.common.enums;

/**
 * Operation carried by a dictionary-change event or a sync annotation.
 */
public enum OperateTypeEnum {
    INSERT("insert"),
    UPDATE("update"),
    DELETE("delete");

    private final String type;

    OperateTypeEnum(String type) {
        this.type = type;
    }

    /**
     * A case-sensitive linear scan. Unknown or null input returns null, so callers must check the
     * result before using it.
     */
    public static OperateTypeEnum getByType(String type) {
        for (OperateTypeEnum e : values()) {
            if (e.type.equals(type)) {
                return e;
            }
        }
        return null;
    }

    public String getType() {
        return type;
    }
}
