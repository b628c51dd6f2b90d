/*
 * Names the operations on prescriptions by lowercase string codes: save, update, query, statistics
 * and fetching the detail-page address. getByType resolves a code received as text, and the static
 * getType returns a constant's code.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.enums;

import org.springframework.util.StringUtils;

/**
 * 操作类型
 */
public enum OperationType {
    SAVE("save","存入处方"),
    UPDATE("update","更新处方"),
    SELECT("select","查询处方"),
    STAT("stat","统计"),
    /**
     * This code keeps its underscores, so only the exact string "select_detail_url" resolves to
     * SELECT_DETAIL_URL.
     */
    SELECT_DETAIL_URL("select_detail_url","获取处方详情页");

    private String type;
    private String desc;

    /**
     * 通过关键字获取枚举
     *
     * @param type
     * @return
     */
    public static OperationType getByType(String type) {
        // Null or empty input returns null before the loop runs. A non-empty code with no match
        // also returns null, so callers must handle null in both cases.
        if(StringUtils.isEmpty(type)){
            return null;
        }
        for (OperationType itemType : OperationType.values()) {
            if(itemType.getType().equals(type)){
                return itemType;
            }
        }
        return null;
    }

    private OperationType(String type,String desc) {
        this.type=type;
        this.desc=desc;
    }

    /**
     *  通过枚举获取编码
     * @param operationType
     * @return
     */
    public static String getType(OperationType operationType){
        if(operationType==null){
            return null;
        }
        for (OperationType itemType : OperationType.values()) {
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
