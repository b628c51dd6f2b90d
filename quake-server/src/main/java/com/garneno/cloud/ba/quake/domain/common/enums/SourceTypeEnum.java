/*
 * Pairs the source codes "1" and "2" with the matching Integer values 1 and 2.
 */
package com.garneno.cloud.ba.quake.domain.common.enums;

import org.springframework.util.StringUtils;

public enum SourceTypeEnum {
    ONE("1", 1),
    TWO("2", 2);

    private final String type;
    private final Integer value;

    public Integer getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    SourceTypeEnum(String type, Integer value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Null or empty gives null; the match is exact, so getByType("2").getValue() yields 2, while
     * "3" gives null.
     */
    public static SourceTypeEnum getByType(String type){
        if (StringUtils.isEmpty(type)){
            return null;
        }
        for (SourceTypeEnum typeEnum : SourceTypeEnum .values()){
            if (type.equals(typeEnum.getType())){
                return typeEnum;
            }
        }
        return null;
    }
}
