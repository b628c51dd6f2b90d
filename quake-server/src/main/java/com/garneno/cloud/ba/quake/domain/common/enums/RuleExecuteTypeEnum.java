/*
 * Classifies rule execution by scope, from whole prescription through single drug and drug pair to
 * solute–solvent, each with a one-letter code and a Chinese label.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

public enum RuleExecuteTypeEnum {


    G("G", "处方级", 1),
    S("S", "单药品", 2),
    D("D", "药品对药品", 3),
    R("R", "溶质溶媒", 4);


    private final String code;
    private final String msg;
    /**
     * Order runs from 1 to 4 in declaration order, one above the built-in ordinal (0 to 3), so
     * code that sorts by it must use getOrder.
     */
    private final int order;

    RuleExecuteTypeEnum(String code, String msg, int order) {
        this.code = code;
        this.msg = msg;
        this.order = order;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getOrder() {
        return order;
    }
}
