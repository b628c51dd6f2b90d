/*
 * Warning levels for rule results, each with a code, a message and an order number, plus a lookup
 * by code.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

import org.springframework.util.StringUtils;

/**
 * @description: 审方规则 类型警告等级
 **/
public enum RuleTipsType {

    /**
     * Order values are FAIL 6, D 5, R 4, I 2, OK 1 and SERVER_ERR -1, with no level at 3; nothing
     * in this enum compares them.
     */
    FAIL("FAIL","暂无结果", 6),
    D("D","禁用", 5),
    R("R","慎用", 4),
    I("I","提示", 2),
    OK("OK","通过", 1),
    SERVER_ERR("SERVER_ERR","服务调用失败",-1)
    ;

    private final String code;
    private final String msg;

    private final int order;

    /**
     * Exact, case-sensitive match on code: "R" gives R, while "r", null or an empty string returns
     * null.
     */
    public static RuleTipsType getInstance(String code){
        if (StringUtils.isEmpty(code)) {
            return null;
        }
        for (RuleTipsType itemType : RuleTipsType.values()) {
            if (itemType.getCode().equals(code)) {
                return itemType;
            }
        }
        return null;
    }

    RuleTipsType(String code, String msg,int order){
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
