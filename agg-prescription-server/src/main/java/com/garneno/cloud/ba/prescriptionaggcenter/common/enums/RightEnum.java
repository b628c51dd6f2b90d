/*
 * Has-permission flag coded as the string "1" for entitled and "0" for forbidden. getByType turns
 * a stored code into a constant, and the static getType turns a constant back into its code.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.enums;

import org.springframework.util.StringUtils;

/**
 * 是否有权枚举
 */
public enum RightEnum {
    ENTITILE("1","有权"),
    FORBID("0","无权");

    private String type;
    private String desc;

    /**
     * 通过关键字获取枚举
     *
     * @param type
     * @return
     */
    public static RightEnum getByType(String type) {
        if(StringUtils.isEmpty(type)){
            return null;
        }
        for (RightEnum itemType : RightEnum.values()) {
            // Example: getByType("0") returns FORBID, while a code such as "01" matches nothing
            // and returns null.
            if(itemType.getType().equals(type)){
                return itemType;
            }
        }
        return null;
    }

    private RightEnum(String type,String desc) {
        this.type=type;
        this.desc=desc;
    }

    /**
     *  通过枚举获取编码
     * @param operationType
     * @return
     */
    public static String getType(RightEnum operationType){
        // A null constant gives a null code instead of an exception.
        if(operationType==null){
            return null;
        }
        for (RightEnum itemType : RightEnum.values()) {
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
