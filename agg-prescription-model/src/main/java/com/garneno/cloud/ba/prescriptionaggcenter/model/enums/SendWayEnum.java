/*
 * Defines the message send-way codes, 1 for in-site message and 2 for SMS, as used in request
 * sendWays lists.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.enums;

/**
 * 消息发送方式，1-站内信,2-短信
 * */
public enum SendWayEnum {

    SMS(2, "短信"),
    INNER_MSG(1, "站内信");


    public final Integer code;
    public final String desc;

    SendWayEnum(Integer code, String desc){
        this.code = code;
        this.desc = desc;
    }


}
