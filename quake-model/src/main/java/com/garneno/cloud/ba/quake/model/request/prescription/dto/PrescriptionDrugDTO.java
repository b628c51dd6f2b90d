/*
 * Holds one drug line of a prescription as a plain Lombok bean with no logic of its own. It pairs
 * the prescription's own codes and names with the platform's equivalents (the fields ending in
 * Hdy), and carries dosage, quantity, classification flags, nutrient contents and free-text order
 * notes. The Swagger annotations describe each field for API documentation, and fastjson reads and
 * writes the two dates as year-month-day hour:minute:second strings. Values described as
 * calculated, such as daily dose or days of supply, are only stored here, so whoever fills the
 * bean must supply them.
 */
package com.garneno.cloud.ba.quake.model.request.prescription.dto;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class PrescriptionDrugDTO {

    @ApiModelProperty(value = "平台药品编码")
    private String drugCodeHdy;

    @ApiModelProperty(value = "患者身份证")
    private String patientIdNumber;

    /**
     * With its lowercase first letter, Lombok still capitalises the name, which gives
     * getJZTClaimNo and setJZTClaimNo.
     */
    @ApiModelProperty(value = "平台的统一处方编号")
    private String jZTClaimNo;

    @ApiModelProperty(value = "处方药品编码")
    private String drugCode;

    @ApiModelProperty(value = "处方药品名称")
    private String drugName;

    @ApiModelProperty(value = "平台药品名称")
    private String drugNameHdy;

    @ApiModelProperty(value = "药品规格")
    private String drugSpecifications;

    @ApiModelProperty(value = "平台药品强度")
    private String drugStrengthHdy;

    @ApiModelProperty(value = "平台药品强度单位")
    private String drugStrengthUnitHdy;

    @ApiModelProperty(value = "平台药品强度单位")
    private String drugStrengthVolumeHdy;

    @ApiModelProperty(value = "平台药品强度单位")
    private String drugStrengthVolumeUnitHdy;

    @ApiModelProperty(value = "药品频次  一天两次")
    private String medicationFrequency;

    @ApiModelProperty(value = "平台药品频次  一天两次")
    private String medicationFrequencyHdy;

    @ApiModelProperty(value = "药品频次Code  001/002")
    private String medicationFrequencyCode;

    @ApiModelProperty(value = "平台药品频次Code  py001")
    private String medicationFrequencyCodeHdy;

    /**
     * The frequency number is kept as a String, so any arithmetic with it needs parsing first, and
     * a non-numeric value fails at that point rather than here.
     */
    @ApiModelProperty(value = "平台药品频次数字")
    private String medicationFrequencyCoefficientHdy;

    @ApiModelProperty(value = "处方给药途径Code")
    private String drugRouteCode;

    @ApiModelProperty(value = "平台给药途径Code")
    private String drugRouteCodeHdy;

    @ApiModelProperty(value = "处方给药途径")
    private String drugRoute;

    @ApiModelProperty(value = "平台给药途径")
    private String drugRouteHdy;

    /**
     * The dose and its unit are separate strings, for example onceDose "10" with onceUnit "mg" for
     * ten milligrams per intake.
     */
    @ApiModelProperty(value = "一次用量 （10）")
    private String onceDose;

    @ApiModelProperty(value = "一次用量单位 （mg）")
    private String onceUnit;

    /**
     * As a primitive int it defaults to 0, so an unset total cannot be told apart from a real
     * zero.
     */
    @ApiModelProperty(value = "药品总量:按最小包装数量来计算")
    private int drugQuantity;

    /**
     * Unlike drugQuantity, this is a double, so a prescribed amount such as 1.5 can be held.
     */
    @ApiModelProperty(value = "医生开药的数量")
    private double drugQty;

    @ApiModelProperty(value = "处方上开药的数量单位  片/盒")
    private String drugQtyUnit;

    @ApiModelProperty(value = "药品剂量总量 按剂量单位来计算")
    private String drugDoseQuantity;

    /**
     * Following its description, ten milligrams taken twice a day gives 20, stored here as a
     * String together with the unit in the next field.
     */
    @ApiModelProperty(value = "剂量单位每日用量 = 一次用量 * 频次 ， 通过计算得来")
    private String drugDoseQuantityPerDay;

    @ApiModelProperty(value = "剂量单位每日用量 = 一次用量 * 频次 ， 通过计算得来")
    private String drugDoseQuantityPerDayUnit;

    @ApiModelProperty(value = "药品剂量总量单位 ")
    private String drugDoseQuantityUnit;

    @ApiModelProperty(value = "用药天数 ，计算得来 ")
    private String drugDaysSupply;

    @ApiModelProperty(value = "用药天数 ，计算得来 ")
    private String drugDaySupplyHdy;

    @ApiModelProperty(value = "生产厂家")
    private String manufacturer;

    @ApiModelProperty(value = "生产厂家")
    private String manufacturereng;

    @ApiModelProperty(value = "通用名")
    private String productName;

    /**
     * These primitive boolean flags default to false when absent, and Lombok names their getters
     * with "is", for example isAntiBacter.
     */
    @ApiModelProperty(value = "是否抗菌剂")
    private boolean antiBacter;

    @ApiModelProperty(value = "是否基本药物")
    private boolean basic;

    @ApiModelProperty(value = "是否注射剂")
    private boolean injection;

    @ApiModelProperty(value = "成份ID")
    private int ingredId;

    @ApiModelProperty(value = "药品单价")
    private BigDecimal drugUnitPrice;

    /**
     * Valid levels are 1 to 3; a bean that never had this set holds 0.
     */
    @ApiModelProperty(value = "抗菌药物级别(1非限制使用，2限制使用，3特殊使用")
    private int antiLevel;

    @ApiModelProperty(value = "药理学大类")
    private String pharmacologyClass;

    @ApiModelProperty(value = "药理学子类")
    private String pharmacologySubClass;

    @ApiModelProperty(value = "药理学小类")
    private String pharmacologyMinorClass;

    @ApiModelProperty(value = "是否麻醉药(0不是1是）")
    private boolean anesthetic;

    /**
     * Holds 1 or 2 for the two psychotropic grades, and 0 when unset.
     */
    @ApiModelProperty(value = "精神药物（1一级精神药2二级精神药)")
    private int psychotropic;

    @ApiModelProperty(value = "贵重药品")
    private boolean costly;

    @ApiModelProperty(value = "毒性药品")
    private boolean toxic;

    @ApiModelProperty(value = "生物制剂")
    private boolean biological;

    @ApiModelProperty(value = " 易制毒药品")
    private boolean precursor;

    @ApiModelProperty(value = "医保特药")
    private boolean medicareSpecial;

    @ApiModelProperty(value = "监控药物")
    private boolean monitor;

    @ApiModelProperty(value = "是否是TNA药品")
    private boolean tna;

    /**
     * Lombok produces getTNAType and setTNAType for this name.
     */
    @ApiModelProperty(value = "TNA类型")
    private String tNAType;

    /**
     * The content values are Double wrappers, so a missing amount stays null instead of becoming
     * 0.0, and callers must check for null before unboxing.
     */
    @ApiModelProperty(value = "分子量")
    private Double molecularWeight;

    @ApiModelProperty(value = "钾离子含量")
    private Double potassium;

    @ApiModelProperty(value = "钙离子含量")
    private Double calcium;

    @ApiModelProperty(value = " 钠离子含量")
    private Double sodium;

    @ApiModelProperty(value = "镁离子含量")
    private Double magnesium;

    @ApiModelProperty(value = "葡萄糖含量")
    private Double glucose;

    @ApiModelProperty(value = "氨基酸含量")
    private Double aminoAcid;

    @ApiModelProperty(value = "脂肪乳含量")
    private Double fatEmulsion;

    @ApiModelProperty(value = "疗程超量原因")
    private String overdoseCause;

    /**
     * 用药开始
     */
    @ApiModelProperty(value = "用药开始时间")
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date beginDate;

    /**
     * 用药结束
     */
    @ApiModelProperty(value = "用药结束时间")
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date endDate;

    /**
     * 滴管要求
     */
    @ApiModelProperty(value = "滴管要求")
    private String dropperRequirements;

    /**
     * 冲管要求
     */
    @ApiModelProperty(value = "冲管要求")
    private String washpipeRequirements;

    /**
     * 医嘱备注
     */
    @ApiModelProperty(value = "医嘱备注")
    private String doctorAdvice;

    /**
     * 用药目的
     */
    @ApiModelProperty(value = "用药目的")
    private String purpose;

    /**
     * 用药天数
     */
    @ApiModelProperty(value = "用药天数")
    private String medicaDays ;

    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    private String createTime;

    /**
     * 最后修改时间
     */
    @ApiModelProperty("最后修改时间")
    private String lastmodifiedTime;
}
