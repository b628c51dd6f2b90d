/*
 * Lists the built-in prescription rules, each with a code, a description, a condition expression
 * template and a warning template whose %s takes the limit.
 */
package com.garneno.cloud.ba.quake.domain.tcm.enums;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public enum TcmSystemRuleTypeEnum {


    NULL("", "", "", ""),
    DS18("ds-18",
            "处方用药数量",
            "totalSkus>%s",
            "单张处方中药饮片不得超过%s味"),

    DS300G("ds-300g",
            "处方单剂总量",
            "totalSkuWeight>%s",
            "单张处方总量不得超过%sg");

    public final String type;

    public final String desc;

    public final String expression;

    public final String warnMsg;


    /**
     * 根据类型获取规则枚举实例
     *
     * @param type 类型code
     * @return 匹配的枚举，找不到时返回 NULL
     */
    public static TcmSystemRuleTypeEnum getByType(String type) {
        for (TcmSystemRuleTypeEnum value : values()) {
            // equals is called on the constant's code, so a null or unknown code falls through to
            // NULL.
            if (value.type.equals(type)) {
                return value;
            }
        }
        return NULL;
    }
}
