/*
 * Pairs each product category code, the strings "0" through "8", with a Chinese display label, and
 * converts between a code and its constant.
 */
package com.garneno.cloud.ba.institutionCenter.domain.common.enums;

import org.springframework.util.StringUtils;

public enum ProductTypeValue {
    ZXCY("0","中西成药"),
    ZY("1","中药"),
    QX("2","器械"),
    BJSP("3","保健食品"),
    RYBH("4","食品百货"),
    HZP("5","化妆品"),
    XDYP("6","消毒用品"),
    JKQT("7","进口其他"),
    YCL("8","原料药");


    private String type;

    private String desc;

    /**
     * Scans values() in declaration order; a null or empty code, or one that no constant holds
     * such as "9", yields null rather than an exception.
     */
    public static ProductTypeValue getByType(String type) {
        if(StringUtils.isEmpty(type)){
            return null;
        }
        for (ProductTypeValue itemType: ProductTypeValue.values()) {
            if (itemType.getType().equals(type))
                return itemType;
        }
        return null;
    }
    private ProductTypeValue(String type, String desc){
        this.type = type;
        this.desc = desc;
    }

    /**
     * Reads a constant's code without risking a NullPointerException: null gives null, otherwise
     * the argument's own code comes back.
     */
    public static String getType(ProductTypeValue auditStatus) {
        if(auditStatus == null){
            return null;
        }
        for (ProductTypeValue itemType: ProductTypeValue.values()) {
            if (itemType.getType().equals(auditStatus.type))
                return auditStatus.type;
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
