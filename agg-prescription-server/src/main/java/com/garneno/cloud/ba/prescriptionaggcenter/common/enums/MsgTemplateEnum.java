/*
 * Names the placeholders a message template may use, and builds or completes a map keyed by each
 * propertyName so every placeholder has a non-null value.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.enums;

import java.util.Map;

import org.apache.curator.shaded.com.google.common.collect.Maps;

/**
 * 消息模板参数枚举
 */
public enum MsgTemplateEnum {
    /**
     *  消息模板属性枚举
     */

    DOCTOR_NAME("医生姓名","DOCTOR_NAME"),
    PATIENT_NAME("患者姓名","PATIENT_NAME"),
    PATIENT_GENDER("患者性别","PATIENT_GENDER"),
    PATIENT_AGE("患者年龄","PATIENT_AGE"),
    FILE_IMAGE("附件图片","FILE_IMAGE"),
    DISEASE_DESC("病情描述","DISEASE_DESC"),
    EMPLOYING_ID("医生从业人员ID","EMPLOYING_ID"),
    PRESCRIPTION_NO("处方编号","PRESCRIPTION_NO"),
    ORIGIN_PRESCRIPTION_NO("原始处方编号","ORIGIN_PRESCRIPTION_NO"),
    INQUIRY_NO("问诊单号","INQUIRY_NO"),
    GROUP_CHAT_ID("群聊id","GROUP_CHAT_ID"),
    ORDER_NO("订单编号","ORDER_NO"),
    MOBILE("手机号","MOBILE"),
    USER_ID("账户中心id","USER_ID"),
    INSTITUTION_CODE("机构编码","INSTITUTION_CODE");


    public final String propertyDesc;

    /**
     * Key used in the maps built by both helpers below; propertyDesc is only a readable label.
     */
    public final String propertyName;

    MsgTemplateEnum(String propertyDesc, String propertyName) {
        this.propertyDesc = propertyDesc;
        this.propertyName = propertyName;
    }

    /**
     * Returns a new mutable HashMap holding all fifteen keys, each mapped to the empty string.
     */
    public static Map<String, String> genAllProMap(){
        Map<String, String> map = Maps.newHashMap();
        for(MsgTemplateEnum value:MsgTemplateEnum.values()){
            map.put(value.propertyName,"");
        }
        return map;
    }

    /**
     * Changes the given map in place: keys that are absent or null become "", while existing
     * values and extra keys stay as they are. msgMap must be non-null and writable.
     */
    public static void fillNullToEmptyStrProMap(Map<String, String> msgMap){
        for(MsgTemplateEnum value: MsgTemplateEnum.values()){
            if(msgMap.get(value.propertyName)==null){
                msgMap.put(value.propertyName,"");
            }
        }
    }
}
