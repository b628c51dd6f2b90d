/*
 * Lists the doctor attributes a rule can filter on (identifier, title, department, source), coded
 * "1" to "4", with lookup both ways.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

import org.springframework.util.StringUtils;

public enum DoctorTypeEnum {
    IDENTIFIER("1", "医生编号"),
    TITLE("2", "医生职称"),
    DEPT("3", "科室"),
    SOURCE("4", "来源");

    private String type;
    private String desc;


    /**
     **类型转枚举类
     */
    public static DoctorTypeEnum doctorTypeEnum(String type) {
        // Null or empty input returns null, and so does any code outside "1" to "4".
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        for (DoctorTypeEnum itemType : DoctorTypeEnum.values()) {
            if (itemType.getType().equals(type)) {
                return itemType;
            }
        }
        return null;
    }

    DoctorTypeEnum(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * Returns the argument's own code, because the scan finds the argument itself. For example
     * DEPT gives "3", and null gives null.
     */
    public static String getRuleType(DoctorTypeEnum ceType) {
        if (ceType == null) {
            return null;
        }
        for (DoctorTypeEnum itemType : DoctorTypeEnum.values()) {
            if (itemType.getType().equals(ceType.type)) {
                return ceType.getType();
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
