/*
 * Carries one drug line of a prescription request, pairing the hospital's own drug, route and
 * frequency codes with the matching center ("Hdy") codes. Lombok @Data generates the accessors,
 * equals, hashCode and toString, and the Swagger annotations describe each field for the API docs.
 * The validation annotations take effect only when a caller runs Bean Validation on the object.
 */
package com.garneno.cloud.ba.quake.model.request.prescription;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

import org.hibernate.validator.constraints.Range;

@ApiModel(value = "PrescriptionDrugVO对象", description = "处方药品对象")
@Data
public class PrescriptionDrugVO {

    @ApiModelProperty("三方医院药品编码")
    private String drugCode;

    @ApiModelProperty("医院药品名称")
    private String drugName;

    @ApiModelProperty("中心药品编码（同skuId一个意思）")
    @NotBlank(message = "drugCodeHdy:中心药品编码不能为空")
    private String drugCodeHdy;

    @ApiModelProperty("中心药品名称")
    private String drugNameHdy;

    @ApiModelProperty("给药途径（用药途径）编码")
    private String drugRouteCode;

    @ApiModelProperty("给药途径（用药途径）")
    private String drugRoute;

    @ApiModelProperty("中心给药途径编码")
    private String drugRouteCodeHdy;

    @ApiModelProperty("中心给药途径名称")
    private String drugRouteHdy;

    @ApiModelProperty("一次用量 （10 ）")
    @NotBlank(message = "onceDose:一次用量 （10 ） 不能为空")
    private String onceDose;

    @ApiModelProperty("一次用量单位 （mg ）")
    @NotBlank(message = "onceUnit:一次用量单位 不能为空")
    private String onceUnit;

    @ApiModelProperty("三方用药频次编码")
    private String medicationFrequencyCode;

    @ApiModelProperty("用药频次")
    private String medicationFrequencyName;

    @ApiModelProperty("中心用药频次编码：用于中心做用药频次、用药疗程审查")
    private String medicationFrequencyCodeHdy;

    @ApiModelProperty("中心用药频次名称")
    private String medicationFrequencyNameHdy;

    @ApiModelProperty("药品总量（医生开药的数）")
    @NotNull(message = "drugQty:药品总量 不能为空")
    private Float drugQty;

    @ApiModelProperty("药品总量单位（医生开药单位，如 盒）")
    @NotBlank(message = "drugQtyUnit:药品总量单位 不能为空")
    private String drugQtyUnit;

    @ApiModelProperty("药品单价")
    @NotBlank(message = "drugUnitPrice:药品单价 不能为空")
    private String drugUnitPrice;

    @ApiModelProperty("溶媒溶剂编组id")
    private Integer groupId;

    @ApiModelProperty("疗程超量原因")
    private String overdoseCause;

    @ApiModelProperty("滴管要求")
    private String dropperRequirements;

    @ApiModelProperty("冲管要求")
    private String washpipeRequirements;

    @ApiModelProperty("医嘱备注")
    private String doctorAdvice;

    @ApiModelProperty("用药目的：治疗、预防")
    private String purpose;

    @ApiModelProperty("是否为皮试药品(0否、1是)")
    @Range(min = 0, max = 1, message = "skinTest:是否为皮试药品必须 0,1")
    private Integer skinTest;

    @ApiModelProperty("皮试结果 1、阴性 2、阳性")
    @Range(min = 1, max = 2, message = "skinTestResult:皮试结果 1,2")
    private Integer skinTestResult;

    @ApiModelProperty("规格 ")
    private String drugSpecifications;

    @ApiModelProperty("用药天数")
    private String medicalDays;

    @ApiModelProperty("中心本位码 ")
    private String drugStandCode;

    /**
     * This field and those after it carry no Swagger description and no validation constraint.
     */
    private String skuId;

    private String spuId;

    private Date beginDate; // 开始时间

    private Date endDate; // 结束时间

    private Float dailyDose;

}
