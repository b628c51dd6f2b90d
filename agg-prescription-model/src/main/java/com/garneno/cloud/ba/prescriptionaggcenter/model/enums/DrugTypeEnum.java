/*
 * Maps integer codes to drug data sources, third-party (1) or master data (2); getByCode scans
 * every constant and returns null for an unknown or null code.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.enums;

/**
 * 获取三方商品信息 --- 枚举
 * */
public enum DrugTypeEnum {
    THIRD_DATA(1, "三方药品"),
    MAIN_DATA(2, "主数据");

    public Integer code;
    public String desc;

    DrugTypeEnum(Integer code, String desc){
        this.code = code;
        this.desc = desc;
    }

    public static DrugTypeEnum getByCode(Integer code){
        for (DrugTypeEnum value : values()) {
            if (value.code.equals(code)){
                return value;
            }
        }
        return null;
    }
}
