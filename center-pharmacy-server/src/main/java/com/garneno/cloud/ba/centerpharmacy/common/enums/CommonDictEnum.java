/*
 * In-memory dictionary in which each constant holds an id, a stored value, a description, a type
 * key grouping related items, a remark naming the group and a display label. getByType scans every
 * constant in declaration order and collects those whose type matches, so adding a constant with
 * an existing type adds it to that group.
 */
package com.garneno.cloud.ba.centerpharmacy.common.enums;

import java.util.ArrayList;
import java.util.List;

/**
 * 基本字典（内存字典），按 type 分组
 */
public enum CommonDictEnum {

    /**
     * The type key must match exactly, case included, for getByType to find these constants; "sex"
     * groups these three.
     */
    SEX_UNKNOWN(1, "0", "未知", "sex", "性别", "未知"),
    SEX_MALE(2, "1", "男", "sex", "性别", "男"),
    SEX_FEMALE(3, "2", "女", "sex", "性别", "女"),
    YES(4, "yes", "是", "yesOrNo", "是否", "是"),
    NO(5, "no", "否", "yesOrNo", "是否", "否");

    private final Integer id;
    private final String value;
    private final String description;
    private final String type;
    private final String remarks;
    private final String label;

    CommonDictEnum(Integer id, String value, String description, String type, String remarks, String label) {
        this.id = id;
        this.value = value;
        this.description = description;
        this.type = type;
        this.remarks = remarks;
        this.label = label;
    }

    /**
     * 按类型取字典项，无匹配时返回空列表
     */
    public static List<CommonDictEnum> getByType(String type) {
        // A new list is built on each call, so callers may change it freely; getByType("yesOrNo")
        // yields [YES, NO], and a null or unknown type yields an empty list because
        // String.equals(null) is false.
        List<CommonDictEnum> list = new ArrayList<>();
        for (CommonDictEnum value : values()) {
            if (value.type.equals(type)) {
                list.add(value);
            }
        }
        return list;
    }

    public Integer getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getLabel() {
        return label;
    }
}
