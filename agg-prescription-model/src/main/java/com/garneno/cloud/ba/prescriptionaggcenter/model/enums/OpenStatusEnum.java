/*
 * Maps drug enable/disable status codes to labels. Here 0 means disabled, unlike IsApartEnum,
 * where the "no" code is 2.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.enums;

/**
 * 机构药品启用状态：1 启用
 */
public enum OpenStatusEnum {
    OPEN(1, "启用"),
    CLOSE(0, "停用");

    private final Integer code;
    private final String desc;

    OpenStatusEnum(Integer code, String desc) {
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
