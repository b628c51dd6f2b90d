/*
 * Yes/no flag for whether a prescription is an image, stored as "1" for yes and "2" for no rather
 * than as a boolean. getByType and the static getType convert between a code and its constant.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.enums;

import org.springframework.util.StringUtils;

public enum IsPrescriptionImage {
    //是否处方图片，1是,2否
    YES("1","是"),
    NO("2","否");

    private String type;
    private String desc;

    /**
     * 通过关键字获取枚举
     *
     * @param type
     * @return
     */
    public static IsPrescriptionImage getByType(String type) {
        if(StringUtils.isEmpty(type)){
            return null;
        }
        for (IsPrescriptionImage itemType : IsPrescriptionImage.values()) {
            // Example: getByType("2") returns NO, while "0" is not a code here and returns null.
            if(itemType.getType().equals(type)){
                return itemType;
            }
        }
        return null;
    }

    private IsPrescriptionImage(String type,String desc) {
        this.type=type;
        this.desc=desc;
    }

    /**
     *  通过枚举获取编码
     * @param operationType
     * @return
     */
    public static String getType(IsPrescriptionImage operationType){
        if(operationType==null){
            return null;
        }
        for (IsPrescriptionImage itemType : IsPrescriptionImage.values()) {
            if(itemType.getType().equals(operationType.type)){
                return operationType.type;
            }
        }
        return null;
    }

    public String getType() {
        return type;
    }

    /**
     * The setter rewrites the code on the shared constant itself, so any later getByType call
     * compares against the new value.
     */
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
