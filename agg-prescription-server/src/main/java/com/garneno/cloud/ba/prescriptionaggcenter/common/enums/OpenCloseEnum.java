/*
 * Pairs each store business state with an Integer code and a Chinese label. Only OPEN (1) and
 * CLOSE (0) exist, and there is no lookup from a code.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.enums;

/**
 * 门店营业状态（商家中心 storeStatus）：1 营业
 */
public enum OpenCloseEnum {
    OPEN(1, "营业"),
    CLOSE(0, "停业");

    private final Integer code;
    private final String desc;

    OpenCloseEnum(Integer code, String desc) {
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
