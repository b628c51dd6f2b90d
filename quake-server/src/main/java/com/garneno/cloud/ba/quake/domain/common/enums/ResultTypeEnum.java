/*
 * Numbers the six rule dimensions a check result can come from, 1 to 6, and resolves them from a
 * value of any type.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

/**
 * Rule dimension a check result comes from.
 */
public enum ResultTypeEnum {

    TYGZ(1, "通用规则"),
    ZDYGZ(2, "自定义规则"),
    KSGZ(3, "科室规则"),
    GLGZ(4, "管理规则"),
    LHSF(5, "联合审方"),
    PTGZ(6, "平台规则");

    private final int index;
    private final String name;

    ResultTypeEnum(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    /**
     * Compares text forms, so Integer 3, Long 3 and the string "3" all find KSGZ. A null argument
     * becomes "null" and returns null.
     */
    public static ResultTypeEnum getResultTypeEnum(Object index) {
        for (ResultTypeEnum e : values()) {
            if (String.valueOf(e.index).equals(String.valueOf(index))) {
                return e;
            }
        }
        return null;
    }
}
