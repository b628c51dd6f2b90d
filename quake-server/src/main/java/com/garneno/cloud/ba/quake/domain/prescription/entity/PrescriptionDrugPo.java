/*
 * Maps one drug line of a prescription to a row of the t_prescription_drugs table for
 * MyBatis-Plus. The same class is the model described to Swagger and serialized by fastjson, which
 * writes beginDate and endDate as yyyy-MM-dd HH:mm:ss text. Each column is bound through an
 * explicit @TableField name, and Lombok @Data supplies the accessors, equals, hashCode and
 * toString, so the class only holds data and performs no calculation. Many columns come in pairs:
 * a prescription value and a counterpart whose column name ends in _HDY, such as DrugCode and
 * DrugCode_HDY. Values described as calculated, such as daily dose or days of supply, are only
 * stored here as plain strings, so whatever fills the object must compute them.
 */
package com.garneno.cloud.ba.quake.domain.prescription.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * createTime and lastmodifiedTime are set when the object is constructed, each by its own
 * SimpleDateFormat in the JVM default time zone, so a new instance carries the moment it was built
 * as a yyyy-MM-dd HH:mm:ss string rather than the moment it is saved. For example, two objects
 * built a minute apart hold times a minute apart even if they are inserted together. Primitive
 * fields, namely drugQuantity, drugQty, ingredId, antiLevel, psychotropic and each boolean flag,
 * start at 0 or false and can never be null. The Integer, Double, BigDecimal, Date and String
 * fields start as null.
 */
@TableName("t_prescription_drugs")
@Data
public class PrescriptionDrugPo {

    /**
     * Primary key of the id column. IdType.AUTO leaves the value to the database's auto-increment,
     * so the field stays null on a new object until MyBatis-Plus writes the generated key back
     * after insert. Even with the capitalised field name, Lombok generates getId() and setId().
     * The same rule turns jZTClaimNo into getJZTClaimNo() and tNAType into getTNAType(), and each
     * boolean flag such as antiBacter gets an is-prefixed getter like isAntiBacter().
     */
    @TableId(value="id",type= IdType.AUTO)
    private Integer Id;

    /**
     * Column names are given explicitly because many do not match their fields under camel-case to
     * underscore conversion. Without the annotation, this field would map to drug_code_hdy rather
     * than DrugCode_HDY. Likewise, medicationFrequencyName is bound to MedicationFrequency, and
     * drugDaySupplyHdy to DrugDaySupply_HDY, while its neighbour drugDaysSupply uses
     * DrugDaysSupply. Renaming a field leaves its mapping intact only while its annotation is
     * kept, and changing an annotation value points the field at a different column.
     */
    @ApiModelProperty(value = "平台药品编码")
    @TableField(value = "DrugCode_HDY")
    private String drugCodeHdy;

    /**
     * 患者身份证
     */
    @ApiModelProperty(value = "患者身份证")
    @TableField(value = "PatientIDNumber")
    private String patientIdNumber;

    /**
     * 平台的统一处方编号
     */
    @ApiModelProperty(value = "平台的统一处方编号")
    @TableField(value = "JZTClaimNo")
    private String jZTClaimNo;

    /**
     * 处方药品编码
     */
    @ApiModelProperty(value = "处方药品编码")
    @TableField(value = "DrugCode")
    private String drugCode;

    /**
     * 处方药品名称
     */
    @ApiModelProperty(value = "处方药品名称")
    @TableField(value = "DrugName")
    private String drugName;

    /**
     * 平台药品名称
     */
    @ApiModelProperty(value = "平台药品名称")
    @TableField(value = "DrugName_HDY")
    private String drugNameHdy;

    /**
     * 药品规格
     */
    @ApiModelProperty(value = "药品规格")
    @TableField(value = "DrugSpecifications")
    private String drugSpecifications;

    /**
     * 平台药品强度
     */
    @ApiModelProperty(value = "平台药品强度")
    @TableField(value = "DrugStrength_HDY")
    private String drugStrengthHdy;


    /**
     * 平台药品强度单位
     */
    @ApiModelProperty(value = "平台药品强度单位")
    @TableField(value = "DrugStrengthUnit_HDY")
    private String drugStrengthUnitHdy;

    /**
     * 平台药品强度
     */
    @ApiModelProperty(value = "平台药品强度单位")
    @TableField(value = "DrugStrengthVolume_HDY")
    private String drugStrengthVolumeHdy;

    /**
     * 平台药品强度
     */
    @ApiModelProperty(value = "平台药品强度单位")
    @TableField(value = "DrugStrengthVolumeUnit_HDY")
    private String drugStrengthVolumeUnitHdy;

    /**
     * 药品频次
     */
    @ApiModelProperty(value = "药品频次  一天两次")
    @TableField(value = "MedicationFrequency")
    private String medicationFrequencyName;

    /**
     * 平台药品频次
     */
    @ApiModelProperty(value = "平台药品频次  一天两次")
    @TableField(value = "MedicationFrequency_HDY")
    private String medicationFrequencyNameHdy;

    /**
     * 药品频次
     */
    @ApiModelProperty(value = "药品频次Code  001/002")
    @TableField(value = "MedicationFrequencyCode")
    private String medicationFrequencyCode;

    /**
     * 平台药品频次
     */
    @ApiModelProperty(value = "平台药品频次Code  py001")
    @TableField(value = "MedicationFrequencyCode_HDY")
    private String medicationFrequencyCodeHdy;

    /**
     * 平台药品频次数字coefficient 系数
     */
    @ApiModelProperty(value = "平台药品频次数字")
    @TableField(value = "MedicationFrequencyCoefficient_HDY")
    private String medicationFrequencyCoefficientHdy;

    /**
     * 处方给药途径Code
     */
    @ApiModelProperty(value = "处方给药途径Code")
    @TableField(value = "DrugRouteCode")
    private String drugRouteCode;

    /**
     * 平台给药途径Code
     */
    @ApiModelProperty(value = "平台给药途径Code")
    @TableField(value = "DrugRouteCode_HDY")
    private String drugRouteCodeHdy;

    /**
     * 处方给药途径
     */
    @ApiModelProperty(value = "处方给药途径")
    @TableField(value = "DrugRoute")
    private String drugRoute;

    /**
     * 平台给药途径
     */
    @ApiModelProperty(value = "平台给药途径")
    @TableField(value = "DrugRoute_HDY")
    private String drugRouteHdy;

    /**
     *  一次用量 （10）
     */
    @ApiModelProperty(value = "一次用量 （10）")
    @TableField(value = "OnceDose")
    private String onceDose;

    /**
     *  一次用量单位 （mg）
     */
    @ApiModelProperty(value = "一次用量单位 （mg）")
    @TableField(value = "OnceUnit")
    private String onceUnit;

    /**
     * 药品总量:按最小包装数量来计算
     */
    @ApiModelProperty(value = "药品总量:按最小包装数量来计算")
    @TableField(value = "DrugQuantity")
    private int drugQuantity;

    /**
     *  医生开药的数量
     */
    @ApiModelProperty(value = "医生开药的数量")
    @TableField(value = "DrugQty")
    private double drugQty;

    /**
     * 处方上开药的数量单位
     */
    @ApiModelProperty(value = "处方上开药的数量单位  片/盒")
    @TableField(value = "DrugQtyUnit")
    private String drugQtyUnit;

    /**
     * 药品剂量总量 按剂量单位来计算
     */
    @ApiModelProperty(value = "药品剂量总量 按剂量单位来计算")
    @TableField(value = "DrugDoseQuantity")
    private String drugDoseQuantity;

    /**
     * 剂量单位每日用量 = 一次用量 * 频次 ， 通过计算得来
     */
    @ApiModelProperty(value = "剂量单位每日用量 = 一次用量 * 频次 ， 通过计算得来")
    @TableField(value = "DrugDoseQuantityPerDay")
    private String drugDoseQuantityPerDay;

    /**
     * 剂量单位每日用量 = 一次用量 * 频次 ， 通过计算得来
     */
    @ApiModelProperty(value = "剂量单位每日用量 = 一次用量 * 频次 ， 通过计算得来")
    @TableField(value = "DrugDoseQuantityPerDayUnit")
    private String drugDoseQuantityPerDayUnit;

    /**
     * 药品剂量总量单位 mg/g/ml/cl.......
     */
    @ApiModelProperty(value = "药品剂量总量单位 ")
    @TableField(value = "DrugDoseQuantityUnit")
    private String drugDoseQuantityUnit;

    /**
     * 用药天数 ，计算得来
     */
    @ApiModelProperty(value = "用药天数 ，计算得来 ")
    @TableField(value = "DrugDaysSupply")
    private String drugDaysSupply;

    /**
     * 用药天数 ，计算得来
     */
    @ApiModelProperty(value = "用药天数 ，计算得来 ")
    @TableField(value = "DrugDaySupply_HDY")
    private String drugDaySupplyHdy;

    /**
     * 生产厂家
     */
    @ApiModelProperty(value = "生产厂家")

    @TableField(value = "Manufacturer")
    private String manufacturer;

    /**
     * 生产厂家
     */
    @ApiModelProperty(value = "生产厂家")
    @TableField(value = "Manufacturereng")
    private String manufacturereng;

    /**
     * 通用名
     */
    @ApiModelProperty(value = "通用名")
    @TableField(value = "ProductName")
    private String productName;


    /**
     * 是否抗菌剂
     */
    @ApiModelProperty(value = "是否抗菌剂")
    @TableField(value = "IsAntiBacter")
    private boolean antiBacter;

    /**
     * 是否基本药物
     */
    @ApiModelProperty(value = "是否基本药物")
    @TableField(value = "IsBasic")
    private boolean basic;

    /**
     * 是否注射剂
     */
    @ApiModelProperty(value = "是否注射剂")
    @TableField(value = "IsInjection")
    private boolean injection;

    /**
     * 成份ID
     */
    @ApiModelProperty(value = "成份ID")

    @TableField(value = "IngredId")
    private int ingredId;

    /**
     * 药品单价
     */
    @ApiModelProperty(value = "药品单价")

    @TableField(value = "drugUnitPrice")
    private BigDecimal drugUnitPrice;

    /**
     * 抗菌药物级别
     */
    @ApiModelProperty(value = "抗菌药物级别(1非限制使用，2限制使用，3特殊使用")

    @TableField(value = "antiLevel")
    private int antiLevel;

    /**
     * 药理学大类
     */
    @ApiModelProperty(value = "药理学大类")
    @TableField(value = "pharmacologyClass")
    private String pharmacologyClass;


    /**
     * 药理学子类
     */
    @ApiModelProperty(value = "药理学子类")
    @TableField(value = "pharmacologySubClass")
    private String pharmacologySubClass;



    /**
     * 药理学小类
     */
    @ApiModelProperty(value = "药理学小类")
    @TableField(value = "pharmacologyMinorClass")
    private String pharmacologyMinorClass;

    /**
     * 是否麻醉药
     */
    @ApiModelProperty(value = "是否麻醉药(0不是1是）")
    @TableField(value = "IsAnesthetic")
    private boolean anesthetic;

    /**
     * 精神药物
     */
    @ApiModelProperty(value = "精神药物（1一级精神药2二级精神药)")
    @TableField(value = "IsPsychotropic")
    private int psychotropic;

    /**
     * 贵重药品
     */
    @ApiModelProperty(value = "贵重药品")
    @TableField(value = "IsCostly")
    private boolean costly;

    /**
     * 毒性药品
     */
    @ApiModelProperty(value = "毒性药品")
    @TableField(value = "IsToxic")
    private boolean toxic;

    /**
     * 生物制剂
     */
    @ApiModelProperty(value = "生物制剂")
    @TableField(value = "IsBiological")
    private boolean biological;

    /**
     * 易制毒药品
     */
    @ApiModelProperty(value = " 易制毒药品")
    @TableField(value = "IsPrecursor")
    private boolean precursor;

    /**
     * 医保特药
     */
    @ApiModelProperty(value = "医保特药")
    @TableField(value = "IsMedicareSpecial")
    private boolean medicareSpecial;

    /**
     * 监控药物
     */
    @ApiModelProperty(value = "监控药物")
    @TableField(value = "IsMonitor")
    private boolean monitor;

    /**
     * 是不是TNA药品
     */
    @ApiModelProperty(value = "是否是TNA药品")
    @TableField(value = "IsTNA")
    private boolean tna;

    /**
     * TNA类型
     */
    @ApiModelProperty(value = "TNA类型")
    @TableField(value = "TNAType")
    private String tNAType;

    /**
     * 分子量
     */
    @ApiModelProperty(value = "分子量")
    @TableField(value = "MolecularWeight")
    private Double molecularWeight;
    /**
     * 钾离子含量
     */
    @ApiModelProperty(value = "钾离子含量")
    @TableField(value = "Potassium")
    private Double potassium;

    /**
     * 钙离子含量
     */
    @ApiModelProperty(value = "钙离子含量")
    @TableField(value = "Calcium")
    private Double calcium;
    /**
     * 钠离子含量
     */
    @ApiModelProperty(value = " 钠离子含量")
    @TableField(value = "Sodium")
    private Double sodium;

    /**
     * 镁离子含量
     */
    @ApiModelProperty(value = "镁离子含量")
    @TableField(value = "Magnesium")
    private Double magnesium;

    /**
     * 葡萄糖含量
     */
    @ApiModelProperty(value = "葡萄糖含量")
    @TableField(value = "Glucose")
    private Double glucose;
    /**
     * 氨基酸含量
     */
    @ApiModelProperty(value = "氨基酸含量")
    @TableField(value = "AminoAcid")
    private Double aminoAcid;

    /**
     * 脂肪乳含量
     */
    @ApiModelProperty(value = "脂肪乳含量")
    @TableField(value = "FatEmulsion")
    private Double fatEmulsion;
    /**
     * 疗程超量原因
     */
    @ApiModelProperty(value = "疗程超量原因")
    @TableField(value = "overdoseCause")
    private String overdoseCause;
    /**
     * 用药开始时间
     */
    @ApiModelProperty(value = "用药开始时间")
    @TableField(value = "beginDate")
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date beginDate;
    /**
     * 用药结束时间
     */
    @ApiModelProperty(value = "用药结束时间")
    @TableField(value = "endDate")
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date endDate;
    /**
     * 滴管要求
     */
    @ApiModelProperty(value = "滴管要求")
    @TableField(value = "dropperRequirements")
    private String dropperRequirements;
    /**
     * 冲管要求
     */
    @ApiModelProperty(value = "冲管要求")
    @TableField(value = "washpipeRequirements")
    private String washpipeRequirements;
    /**
     * 医嘱备注
     */
    @ApiModelProperty(value = "医嘱备注")
    @TableField(value = "doctorAdvice")
    private String doctorAdvice;
    /**
     * 用药目的
     */
    @ApiModelProperty(value = "用药目的")
    @TableField(value = "purpose")
    private String purpose;
    /**
     * 用药天数
     */
    @ApiModelProperty(value = "用药天数")
    @TableField(value = "medicaDays")
    private String medicaDays;
    /**
     * 创建时间
     */
    @TableField(value = "CreateTime")
    @ApiModelProperty(value = "创建时间")
    private String createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

    /**
     * 最后修改时间
     */
    @TableField(value = "LastmodifiedTime")
    @ApiModelProperty(value = "最后修改时间")
    private String lastmodifiedTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

    /**
     * 溶媒溶剂编组id
     */
    @TableField(value = "group_id")
    @ApiModelProperty(value = "溶媒溶剂编组id")
    private Integer groupId;

    /**
     * 是否为皮试药品: 0否, 1是
     */
    @TableField(value = "skin_test")
    @ApiModelProperty(value = "是否为皮试药品(0否、1是)")
    private Integer skinTest;

    /**
     * 皮试结果 1、阴性  2、阳性
     */
    @TableField(value = "skin_test_result")
    @ApiModelProperty(value = "皮试结果 1、阴性 2、阳性")
    private Integer skinTestResult;

    /**
     * 药品skuId
     */
    @TableField(value = "sku_id")
    @ApiModelProperty(value = "skuId")
    private String skuId;

    /**
     * 药品spuId
     */
    @TableField(value = "spu_id")
    @ApiModelProperty(value = "spuId")
    private String spuId;
}
