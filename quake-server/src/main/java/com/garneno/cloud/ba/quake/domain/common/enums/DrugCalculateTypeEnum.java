/*
 * Distinguishes quantity-based rules (type 1) from amount-based rules (type 2) by Integer code.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

public enum DrugCalculateTypeEnum {

    /**
     * AMOUNT is declared first, so its ordinal is 0 while its type is 2. Persist or compare by
     * getType, not by ordinal.
     */
    AMOUNT(2, "金额管理规则"),
    QUANTITY(1, "审核用量管理规则");

    private Integer type;
    private String desc;

    DrugCalculateTypeEnum(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public Integer getType() {
        return type;
    }


    public String getDesc() {
        return desc;
    }

    /**
     * A non-null argument matches itself by Integer value, so the result is its type, for example
     * 1 for QUANTITY.
     */
    public static Integer getRuleType(DrugCalculateTypeEnum ruleType) {
        if (ruleType == null) {
            return null;
        }
        for (DrugCalculateTypeEnum rt : DrugCalculateTypeEnum.values()) {
            if (rt.getType().equals(ruleType.getType())) {
                return ruleType.getType();
            }
        }
        return null;
    }
}
