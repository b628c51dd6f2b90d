/*
 * Ranks check outcomes: each level carries a code, a message returned by get(), and an order value
 * used to compare severity.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

public enum WarningLevel {

    /**
     * order runs from 6 for FAIL down to 1 for OK with no level at 3, so a higher getOrder() means
     * a more severe result.
     */
    FAIL("FAIL", "暂无结果",6),
    D("D", "禁用",5),
    R("R", "慎用",4),
    I("I", "提示",2) ,
    OK("OK", "通过",1);

    final private String code;
    final private String msg;
    final private int order;

    WarningLevel(String code, String msg, int order) {
        this.code = code;
        this.msg = msg;
        this.order = order;
    }

    public String get() {
        return msg;
    }

    public String getcode() {
        return code;
    }

    public int getOrder() {
        return order;
    }

    /**
     * Returns null for a null code or one that no level uses.
     */
    public static WarningLevel getWarningLevelByCode(String code) {
        for (WarningLevel warningLevel : values()) {
            if (warningLevel.getcode().equals(code)) {
                return warningLevel;
            }
        }
        return null;
    }

}
