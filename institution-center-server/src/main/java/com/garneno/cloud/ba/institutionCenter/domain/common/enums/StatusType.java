/*
 * Marks a record as enabled or disabled through the integer codes 1 and 2, which are looked up
 * through a map built once when the enum loads.
 */
package com.garneno.cloud.ba.institutionCenter.domain.common.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * @desc 状态枚举
 */
public enum StatusType {
    YES(1,"启用"),
    NO(2,"停用");


    private Integer type;

    private String desc;

    /**
     * Built from values() during class initialisation; Collectors.toMap throws on a repeated key,
     * so two constants sharing a code would stop the enum from loading.
     */
    private static final Map<Integer, StatusType> MAP = Arrays.stream(StatusType.values()).collect(Collectors.toMap(e -> e.getType(), e -> e));
    /**
     * Map lookup with autoboxed keys: getByType(2) gives NO, while null or 3 give null.
     */
    public static StatusType getByType(Integer type) {
        if(type == null){
            return null;
        }
        return MAP.get(type);
    }
    private StatusType(Integer type, String desc){
        this.type = type;
        this.desc = desc;
    }

    public static Integer getType(StatusType auditStatus) {
        if(auditStatus == null){
            return null;
        }
        for (StatusType itemType: StatusType.values()) {
            if (itemType.getType().equals(auditStatus.type))
                return auditStatus.type;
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
