/*
 * Two-valued outcome of an invocation, keyed by the lowercase codes "fail" and "success".
 * getByType and the static getType convert between a code and its constant.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.enums;

import org.springframework.util.StringUtils;

public enum InvokeResultType {

    INVOKE_FAIL("fail","失败"),
    INVOKE_SUCCESS("success","成功");

    private String type;
    private String desc;

    /**
     * 通过关键字获取枚举
     *
     * @param type
     * @return
     */
    public static InvokeResultType getByType(String type) {
        if(StringUtils.isEmpty(type)){
            return null;
        }
        for (InvokeResultType itemType : InvokeResultType.values()) {
            // Matching is exact and case-sensitive: "success" yields INVOKE_SUCCESS, while
            // "SUCCESS" or an unknown code falls through to null.
            if(itemType.getType().equals(type)){
                return itemType;
            }
        }
        return null;
    }

    private InvokeResultType(String type,String desc) {
        this.type=type;
        this.desc=desc;
    }

    /**
     *  通过枚举获取编码
     * @param operationType
     * @return
     */
    public static String getType(InvokeResultType operationType){
        // Returns the given constant's own code once the loop reaches that constant, since it
        // matches itself. Null input yields null.
        if(operationType==null){
            return null;
        }
        for (InvokeResultType itemType : InvokeResultType.values()) {
            if(itemType.getType().equals(operationType.type)){
                return operationType.type;
            }
        }
        return null;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
