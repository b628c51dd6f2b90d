/*
 * Inquiry message scene codes 1 to 3, with a lookup that turns a numeric scene into its constant.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.enums;

import com.imedcloud.common.exception.BusinessException;

import java.util.Objects;

public enum MsgSceneNodeEnum {
    /**
     * 问诊消息场景枚举
     */
    WAITING_INQUIRY(1,"待接诊提醒"),
    DOING_INQUIRY(2,"问诊中提醒"),
    OUT_INQUIRY(3,"退诊提醒"),


    ;
    public final int code;
    private final String desc;

    MsgSceneNodeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Compares the boxed scene with each code by Objects.equals, so a null scene matches nothing;
     * any unmatched value, e.g. 4, throws BusinessException rather than returning null.
     */
    public static MsgSceneNodeEnum getByCode(Integer scene) {
        for(MsgSceneNodeEnum value:MsgSceneNodeEnum.values()){
            if(Objects.equals(scene,value.code)){
                return value;
            }
        }
        throw new BusinessException("不支持的场景类型");
    }
}
