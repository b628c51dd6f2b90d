/*
 * Maps the string codes "1" and "2" to the YES and NO constants and back; each constant also holds
 * a description text.
 */
package com.garneno.cloud.ba.prescriptionCenter.common.enums;

import org.springframework.util.StringUtils;

public enum IsPrescriptionImage {

    YES("1", "是"),

    NO("2", "否");

    private String type;
    private String desc;

    /**
     * Compares codes as strings, so getByType("2") gives NO, while "0", " 1", null or an empty
     * string give null.
     */
    public static IsPrescriptionImage getByType(String type) {
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (IsPrescriptionImage itemType : IsPrescriptionImage.values()) {
            if (itemType.getType().equals(type)) {
                return itemType;
            }
        }
        return null;
    }
    private IsPrescriptionImage (String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Yields the argument's own code, for example "1" for YES, because the argument itself is
     * found in values(); null gives null.
     */
    public static String getType(IsPrescriptionImage operationType) {
        if (null == operationType) {
            return null;
        }
        for(IsPrescriptionImage itemType: IsPrescriptionImage.values()) {
            if (itemType.getType().equals(operationType.type)) {
                return operationType.type;
            }
        }
        return null;
    }

    public String getType() {
        return type;
    }

    /**
     * Mutates the shared constant, so after setType the old code no longer resolves through
     * getByType.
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
