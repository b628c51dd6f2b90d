/*
 * Gives the five states a rule passes through, from to-be-edited "1" to temporary storage "5", and
 * resolves a state code back to its constant.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

import org.springframework.util.StringUtils;

public enum CommonRuleStateEnum {
    TOEDITED( "1", "待编辑"),
    PENDINGREVIEW( "2", "待审核"),
    AUDITED( "3", "已审核"),
    REJECTED( "4","已驳回" ),
    TEMPORARYSTORAGE("5", "暂存");

    private final String type;
    private final String value;


    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    CommonRuleStateEnum( String type, String value) {
        this.type = type;
        this.value = value;
    }

    /**
     * 根据类型的名称，返回类型的枚举实例。
     *
     * @param type 类型名称
     */
    public static CommonRuleStateEnum getByType(String type) {
        // Null, empty or unknown codes such as "6" return null rather than throwing, so callers
        // must check the result.
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (CommonRuleStateEnum typeEnum : CommonRuleStateEnum.values()) {
            if (type.equals(typeEnum.getType())) {
                return typeEnum;
            }
        }
        return null;
    }


}
