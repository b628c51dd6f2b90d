/*
 * Maps string codes to the steps whose failure leads to an error callback: saving the
 * prescription, saving medical advice, saving the patient prescription and sending an MQ message.
 * Callers use getByType to turn a stored code back into a constant, and the static getType to turn
 * a constant into its code.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.enums;

import org.springframework.util.StringUtils;

public enum ErrorCallBackFromEnum {
    //1保存处方，2保存医嘱，4发送mq，3保存患者处方
    FROM_SAVEPRESINFO("1","保存处方"),
    FROM_SAVECASEINFO("2","保存医嘱"),
    /**
     * Codes are not in declaration order, because "4" is listed before "3". Match by code, never
     * by ordinal.
     */
    FROM_SENDMQ("4","发送mq"),
    FROM_SAVERECIPE("3","保存患者处方");

    private String type;
    private String desc;

    /**
     * 通过关键字获取枚举
     *
     * @param type
     * @return
     */
    public static ErrorCallBackFromEnum getByType(String type) {
        // A null or empty code returns null without scanning the constants.
        if(StringUtils.isEmpty(type)){
            return null;
        }
        for (ErrorCallBackFromEnum itemType : ErrorCallBackFromEnum.values()) {
            if(itemType.getType().equals(type)){
                return itemType;
            }
        }
        return null;
    }

    private ErrorCallBackFromEnum(String type, String desc) {
        this.type=type;
        this.desc=desc;
    }

    /**
     *  通过枚举获取编码
     * @param operationType
     * @return
     */
    public static String getType(ErrorCallBackFromEnum operationType){
        if(operationType==null){
            return null;
        }
        for (ErrorCallBackFromEnum itemType : ErrorCallBackFromEnum.values()) {
            if(itemType.getType().equals(operationType.type)){
                return operationType.type;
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
