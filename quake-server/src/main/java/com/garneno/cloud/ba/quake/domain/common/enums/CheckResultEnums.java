/*
 * Audit result codes, each a string index paired with its display name, with a lookup from index
 * to name.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

/**
 * 审核结果枚举
 */
public enum CheckResultEnums {

    /**
     * 质疑
     */
    FORCHECK("1", "质疑"),
    /**
     * 通过
     */
    QUESTION("2", "通过"),
    /**
     * 未通过
     */
    REJECTED("3", "未通过");

    private final String index;
    private final String name;

    CheckResultEnums(String index, String name) {
        this.index = index;
        this.name = name;
    }

    /**
     * Exact, case-sensitive match on the index: "3" gives "未通过", while an unknown or null index
     * returns null.
     */
    public static String getNameByIndex(String index) {
        for (CheckResultEnums c : CheckResultEnums.values()) {
            if (c.getIndex().equals(index)) {
                return c.name;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public String getIndex() {
        return index;
    }
}
