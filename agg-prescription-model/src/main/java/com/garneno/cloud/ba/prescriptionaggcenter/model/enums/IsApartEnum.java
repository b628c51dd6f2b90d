/*
 * Maps the split-sale flag codes to labels. The codes are 1 and 2 rather than a 0/1 boolean, so 0
 * matches no constant.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.enums;

/**
 * 是否可拆零：1 可拆，2 不可拆（CountDrugDataRequest.isApart）
 */
public enum IsApartEnum {
    YES(1, "可拆零"),
    NO(2, "不可拆零");

    private final Integer code;
    private final String desc;

    IsApartEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
