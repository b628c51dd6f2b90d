/*
 * Maps audit call outcomes to stored codes: "1" for success and "0" for failure.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

/**
 * Outcome of an audit call.
 */
public enum InvokeResultEnum {

    SCUCCESS("1", "成功"),
    FAIL("0", "失败");

    private final String type;
    private final String desc;

    InvokeResultEnum(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns the entry whose type equals the argument. Unknown or null input gives null, so
     * callers must check.
     */
    public static InvokeResultEnum getInstance(String type) {
        for (InvokeResultEnum e : values()) {
            if (e.type.equals(type)) {
                return e;
            }
        }
        return null;
    }
}
