/*
 * Carries one hospital drug blacklist record as plain strings, including when the drug was added
 * and which department's rule was rejected.
 */
package com.garneno.cloud.ba.quake.model.response.rule;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString; createTime is a String, so no date
 * parsing happens here.
 */
@Data
public class OrganDrugRuleDTO {

    /**
     * 医院平台编码
     */
    private String drugCscCode;

    /**
     * 药品名称
     */
    private String drugName;

    /**
     * 医院名称
     */
    private String organName;

    /**
     * 药品商品编码
     */
    private String drugCoding;

    /**
     * skuId
     */
    private String skuId;

    /**
     * 添加进入黑名单的时间
     */
    private String createTime;

    /**
     * 被驳回规则的科室
     */
    private String departmentName;
}
