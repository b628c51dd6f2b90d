/*
 * Maps the integer classification codes 1, 2 and 3 to constants with a display description, and
 * looks constants up by code.
 */
package com.garneno.cloud.ba.institutionCenter.common;

import java.util.Objects;

/**
 * 机构分类，分类(1:普通企业2:医疗机构)
 */
public enum InsClassify {
    /**
     *	普通企业
     */
    HEAD_INS(1,"普通企业"),
    /**
     *  医疗机构
     */
    SUB_INS(2, "医疗机构"),

    /**
     * 普通企业&医疗机构
     */
    AND_INS(3, "普通企业&医疗机构");
    private final Integer type;
    private final String desc;
    InsClassify(Integer type, String desc){
        this.type = type;
        this.desc = desc;
    }
    /**
     * Scans values() in order and returns null for a null code or an unknown one. For example,
     * getByType(2) gives SUB_INS, while getByType(4) gives null.
     */
    public static InsClassify getByType(Integer type){
        if(Objects.isNull(type)){
            return null;
        }
        for(InsClassify itemType : InsClassify.values()){
            // equals compares the boxed codes by value, not by reference.
            if(itemType.getType().equals(type)){
                return itemType;
            }
        }
        return null;
    }

    public Integer getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
