/*
 * Four fixed dictionary types, each with a Long id from 1 to 4 and a display name; the ids have to
 * stay equal to the stored dict_id values.
 */
package com.garneno.cloud.ba.centerpharmacy.common.enums;

/**
 * 平台字典类型，id 即 plat_dict_detail.dict_id
 */
public enum MainDictTypeEnum {

    ALLERGY(1L, "过敏信息"),
    CROWD_CLASSIFICATION(2L, "人群分类"),
    PRODUCT_TYPE(3L, "产品类型"),
    UNIT(4L, "单位");

    private final Long id;
    private final String name;

    MainDictTypeEnum(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
