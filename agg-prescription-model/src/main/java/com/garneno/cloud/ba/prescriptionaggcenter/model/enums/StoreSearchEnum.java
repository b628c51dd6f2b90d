/*
 * Lists the three inventory query types (by channel service code, by store ID group, by
 * organisation config), each with a fixed integer code.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.enums;

import com.imedcloud.common.exception.BusinessException;

/**
 * 库存查询类型，1-按渠道服务编码，2-指定店铺id组，3-按机构配置
 */
public enum StoreSearchEnum {

    BY_CHANNEL_SERVICE_CODE(1, "按渠道服务编码查询"),
    BY_STORE_ID_GROUP(2, "按指定店铺ID组查询"),
    BY_ORG_CONFIG(3, "按机构配置查询"),;

    public final Integer code;
    public final String desc;

    StoreSearchEnum(Integer code, String desc){
        this.code = code;
        this.desc = desc;
    }

    /**
     * An unknown or null code throws BusinessException instead of returning null, so callers never
     * receive null.
     */
    public static StoreSearchEnum getByCode(Integer code){
        for (StoreSearchEnum storeSearchEnum : StoreSearchEnum.values()){
            if (storeSearchEnum.code.equals(code)){
                return storeSearchEnum;
            }
        }
        throw new BusinessException("库存查询类型不在范围内:【1,2,3】");
    }

}
