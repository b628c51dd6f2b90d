/*
 * Maps one drug line of a prescription to a row of prescription_center_prescription_drugs for
 * MyBatis-Plus, and Swagger annotations describe each field in the API docs. Rows tie to their
 * prescription through the platform claim number. Lombok generates the accessors, equals, hashCode
 * and toString.
 */
package com.garneno.cloud.ba.prescriptionCenter.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Chained accessors make each setter return this, so new
 * PrescriptionDrugs().setDrugCode(code).setDrugName(name) builds an entity in one expression.
 */
@ApiModel(value = "PrescriptionDrugs对象", description = "")
@Data
@Accessors(chain = true)
@TableName("prescription_center_prescription_drugs")
public class PrescriptionDrugs implements Serializable {

    /**
     * Keep this fixed; changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Leave Id null on insert; the database assigns it, and MyBatis-Plus writes it back into the
     * object afterwards.
     */
    @TableId(value = "Id", type = IdType.AUTO)
    private Long Id;

    /**
     * The column is named explicitly; the other fields use MyBatis-Plus's default
     * camel-case-to-underscore mapping.
     */
    @ApiModelProperty(value = "平台的统一处方编号")
    @TableField(value = "jzt_claim_no")
    private String jztClaimNo;

    @ApiModelProperty(value = "处方药品编码")
    private String drugCode;

    @ApiModelProperty(value = "处方药品名称")
    private String drugName;

    @ApiModelProperty(value = "药品规格")
    private String drugSpecifications;

    @ApiModelProperty(value = "药品剂型")
    private String drugDosageForm;

    /**
     * Quantities, doses and days are held as text, so any arithmetic must parse the string first
     * and handle blank or non-numeric values.
     */
    @ApiModelProperty(value = "医生开药的数量")
    private String drugQty;

    @ApiModelProperty(value = "处方上开药的数量单位  片/盒")
    private String drugQtyUnit;

    @ApiModelProperty(value = "药品单位属性")
    private String drugUnitAttr;

    @ApiModelProperty(value = "处方给药途径Code")
    private String drugRouteCode;

    @ApiModelProperty(value = "处方给药途径")
    private String drugRoute;

    @ApiModelProperty(value = "一次用量 （10）")
    private String onceDose;

    @ApiModelProperty(value = "一次用量单位 （mg）")
    private String onceUnit;

    @ApiModelProperty(value = "药品频次  一天两次")
    private String medicationFrequency;

    @ApiModelProperty(value = "给药频次编码")
    private String medicationFrequencyCode;

    @ApiModelProperty(value = "用药天数 ，计算得来 ")
    private String drugDaysSupply;

    /**
     * MyBatis-Plus turns deletes into updates of this flag and adds a condition on it to generated
     * queries, so flagged rows drop out of reads.
     */
    @ApiModelProperty(value = "逻辑删除")
    @TableLogic
    private String isDelete;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "修改时间")
    private Date updateTime;

    /**
     * Price is also text rather than a decimal type, so parse it before computing totals.
     */
    @ApiModelProperty(value = "药品单价")
    private String drugUnitPrice;

    @ApiModelProperty(value = "药品特殊用法编码")
    private String drugSpecialUseCode;

    @ApiModelProperty(value = "药品特殊用法名称")
    private String drugSpecialUseName;
}
