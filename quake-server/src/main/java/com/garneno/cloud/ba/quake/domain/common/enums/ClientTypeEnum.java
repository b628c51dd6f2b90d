/*
 * Keys two client kinds by Integer codes 10 and 20. The lookup accepts the code as a string, and
 * getRuleType hands back the Integer code.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

import org.springframework.util.StringUtils;

public enum ClientTypeEnum {
    PRESCRIPTION_TEAM(10,"审方团队"),
    PHARMACY_CIRCULATION(20,"药店流转");

    private Integer type;
    private String desc;


    /**
     **类型转枚举类
     */
    public static ClientTypeEnum clientTypeEnum(String type) {
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (ClientTypeEnum itemType : ClientTypeEnum.values()) {
            // The Integer is turned to its decimal string before comparing, so "10" finds
            // PRESCRIPTION_TEAM while "010" or " 10" returns null.
            if (String.valueOf(itemType.getType()).equals(type)) {
                return itemType;
            }
        }
        return null;
    }

    ClientTypeEnum(Integer type,String desc){
        this.type=type;
        this.desc=desc;
    }

    public static Integer getRuleType(ClientTypeEnum ceType) {
        if (ceType == null) {
            return null;
        }
        for (ClientTypeEnum itemType : ClientTypeEnum.values()) {
            // Integer.equals compares values, not boxed identity, so the match holds for codes
            // outside the small-integer cache too.
            if (itemType.getType().equals(ceType.type)) {
                return ceType.getType();
            }
        }
        return null;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
