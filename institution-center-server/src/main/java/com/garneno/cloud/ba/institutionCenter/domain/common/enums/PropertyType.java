/*
 * Maps the online and offline codes "1" and "2" to enum constants that carry a Chinese label, with
 * lookups in both directions.
 */
package com.garneno.cloud.ba.institutionCenter.domain.common.enums;

import org.springframework.util.StringUtils;

public enum PropertyType {
    ON_LINE("1", "线上"),
    OFF_LINE("2","线下");


    private String type;

    private String desc;

    /**
     * Linear search by code; returns null for null, empty or unmatched input such as "3", so
     * callers must check the result.
     */
    public static PropertyType getByType(String type) {
        if(StringUtils.isEmpty(type)){
            return null;
        }
        for (PropertyType itemType: PropertyType.values()) {
            if (itemType.getType().equals(type))
                return itemType;
        }
        return null;
    }
    private PropertyType(String type, String desc){
        this.type = type;
        this.desc = desc;
    }

    /**
     * Returns the code of the given constant, or null when the argument is null, instead of
     * throwing as a direct getType() call would.
     */
    public static String getType(PropertyType auditStatus) {
        if(auditStatus == null){
            return null;
        }
        for (PropertyType itemType: PropertyType.values()) {
            if (itemType.getType().equals(auditStatus.type))
                return auditStatus.type;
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
