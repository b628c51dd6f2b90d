package com.garneno.cloud.ba.quake.domain.rule.ce.entity;

import com.imedcloud.common.base.ToString;

import lombok.Data;

/**
 * <p>
 * 适应症匹配数据
 * </p>
 *
 */
@Data
public class CdssMatchingDatum extends ToString{
    /**
     * 实例化报告单号
     */
    private String requestNo;

    /**
     * 诊断
     */
    private String icdCode;

    /**
     * 适应症
     */
    private String rangeCode;

    /**
     * 适应症名称
     */
    private String rangeName;

    /**
     * 0适用症 1禁忌症
     */
    private Integer type;

    /**
     * 版本 1：9ICD-9;2：10ICD-10
     */
    private String icdVersion;

    /**
     * 诊断名称
     */
    private String diseaseName;
}
