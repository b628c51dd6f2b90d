/*
 * Maps storage-condition codes "1" to "3" onto constants labelled room temperature, refrigerated
 * and cool, and converts from code to constant and back.
 */
package com.garneno.cloud.ba.institutionCenter.domain.common.enums;

import org.springframework.util.StringUtils;

public enum StorageConditionsType {
    NORMAL("1", "常温"),
    COLD("2","冷藏"),
    SHADE("3","阴凉");


    private String type;

    private String desc;

    /**
     * Compares with String.equals, so " 2" with a space or "02" finds no constant and returns
     * null, as do null and empty input.
     */
    public static StorageConditionsType getByType(String type) {
        if(StringUtils.isEmpty(type)){
            return null;
        }
        for (StorageConditionsType itemType: StorageConditionsType.values()) {
            if (itemType.getType().equals(type))
                return itemType;
        }
        return null;
    }
    private StorageConditionsType(String type, String desc){
        this.type = type;
        this.desc = desc;
    }

    /**
     * Gives the constant's code, or null when passed null.
     */
    public static String getType(StorageConditionsType auditStatus) {
        if(auditStatus == null){
            return null;
        }
        for (StorageConditionsType itemType: StorageConditionsType.values()) {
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
