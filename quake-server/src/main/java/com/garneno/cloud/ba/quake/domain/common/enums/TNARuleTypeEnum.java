/*
 * Lists TNA rule kinds by the string codes "1" to "6", each with a display name.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

public enum TNARuleTypeEnum {
    COMPATIBILITY_CONC("1", "TNA配伍浓度"),

    DOSAGE("2", "TNA剂量范围"),

    GLYCOLIPID_RATIO("3", "TNA糖脂比"),

    THERMAL_NITROGEN_RATIO("4", "TNA热氮比"),

    INCOMPATIBILITY("5", "TNA配伍禁忌"),

    ROUTE("6", "TNA给药途径");


    private final String code;
    private final String name;

    TNARuleTypeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * There is no empty check here: code.equals is called directly, so code must be non-null. An
     * empty or unknown code gives null, and "3" gives GLYCOLIPID_RATIO.
     */
    public static TNARuleTypeEnum getTNARuleTypeEnumByCode(String code) {
        for (TNARuleTypeEnum tnaRuleTypeEnum : TNARuleTypeEnum.values()) {
            if (code.equals(tnaRuleTypeEnum.getCode())) {
                return tnaRuleTypeEnum;
            }
        }
        return null;
    }
}
