/*
 * Electronic signature statuses of a prescription, each pairing a string code with a Chinese
 * description; the constructor sets both once and getters read them.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.enums;

/**
 * 处方电子签名状态枚举
 */
public enum PrescriptionSignStatusEnum {

    ALREADY_SIGN("2", "已签名"),
    REFUSE_SIGN("6", "拒绝签名"),
    SIGN_ORDER_DELETE("7", "签名订单已过期删除"),
    SIGN_ORDER_INVALID("9", "已签名订单作废");

    private String code;
    private String desc;

    PrescriptionSignStatusEnum(String code, String desc){
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
