/*
 * Holds one drug line of a prescription as a plain data carrier, tied to a claim by its claim
 * number; Lombok's @Data generates the getters, setters, equals, hashCode and toString from the
 * fields, and no field has a default or check.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription;

import com.imedcloud.common.base.ToString;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 处方明细表
 */
@Data
public class PrescriptionDrugsVO extends ToString {
    /**
     * With the capitalised name, Lombok still generates getId and setId.
     */
    private Integer Id;
    /**
     * 平台理赔号
     */
    private String jztClaimNo;
    /**
     * 项目编号
     */
    private String drugCode;
    /**
     * 药品名称
     */
    private String drugName;
    /**
     * 规格
     */
    private String drugSpecifications;
    /**
     * 药品剂型
     */
    private String drugDosageForm;
    /**
     * 开药数量
     */
    private BigDecimal drugQty;
    /**
     * 开药数量单位
     */
    private String drugQtyUnit;
    /**
     * 药品单位属性
     */
    private String drugUnitAttr;
    /**
     * 给药途径码
     */
    private String drugRouteCode;
    /**
     * 给药途径
     */
    private String drugRoute;
    /**
     * 单次剂量
     */
    private String onceDose;
    /**
     * 单次剂量单位
     */
    private String onceUnit;
    /**
     * 用药频次
     */
    private String medicationFrequency;
    /**
     * 用药频次码
     */
    private String medicationFrequencyCode;
    /**
     * 给药天数
     */
    private String drugDaysSupply;
    /**
     * 是否删除标识
     */
    private String isDelete;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 更新时间
     */
    private Date updateTime;
    private String drugGroup;
    /**
     * Kept as text, unlike the BigDecimal quantity, so any arithmetic on it must parse it first.
     */
    private String drugUnitPrice;
    /**
     * Code paired with the name below, as the route and frequency fields pair a code with its
     * text.
     */
    private String drugSpecialUseCode;
    private String drugSpecialUseName;


}
