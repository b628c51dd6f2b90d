/*
 * Describes one drug line of a prescription for Bean Validation. Most fields are required text
 * checked with NotBlank, the two numeric amounts are checked only with NotNull, and the two
 * skin-test flags with Range. Lombok's Data generates accessors, equals, hashCode and toString.
 * Most constraint messages start with the field name, so a joined list of violations shows which
 * fields failed.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.request.quake;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;
import org.hibernate.validator.constraints.Range;

@Data
@ApiModel
public class PrescriptionDrugVO {

    @ApiModelProperty(value = "药品编码", required = true)
    @NotBlank(message = "drugCode 不能为空")
    private String drugCode;

    @ApiModelProperty(value = "药品名称", required = true)
    @NotBlank(message = "drugName 不能为空")
    private String drugName;

    /**
     * Route code and route name are validated separately, so each must be non-blank on its own.
     */
    @ApiModelProperty(value = "给药途径（用药途径）编码", required = true)
    @NotBlank(message = "drugRouteCode 不能为空")
    private String drugRouteCode;

    @ApiModelProperty(value = "给药途径（用药途径)名称", required = true)
    @NotBlank(message = "drugRoute 不能为空")
    private String drugRoute;

    /**
     * Kept as text; a non-numeric dose is not rejected here.
     */
    @ApiModelProperty(value = "一次用量", required = true)
    @NotBlank(message = "onceDose:一次用量不能为空")
    private String onceDose;

    @ApiModelProperty(value = "一次用量单位 （mg ）", required = true)
    @NotBlank(message = "onceUnit:一次用量单位 不能为空")
    private String onceUnit;

    /**
     * Unlike most fields here, both frequency messages leave out the field name, so a joined error
     * list shows only the Chinese text for them.
     */
    @ApiModelProperty(value = "用药频次编码", required = true)
    @NotBlank(message = "用药频次编码不能为空")
    private String medicationFrequencyCode;

    @ApiModelProperty(value = "用药频次名称", required = true)
    @NotBlank(message = "用药频次名称不能为空")
    private String medicationFrequencyName;

    /**
     * Only presence is checked; zero or negative quantities pass.
     */
    @ApiModelProperty(value = "药品总量（医生开药的数）", required = true)
    @NotNull(message = "drugQty:药品总量 不能为空")
    private Float drugQty;

    @ApiModelProperty(value = "药品总量单位（医生开药单位，如 盒）", required = true)
    @NotBlank(message = "drugQtyUnit:药品总量单位 不能为空")
    private String drugQtyUnit;

    /**
     * Only presence is checked, with no lower bound, so a zero or negative unit price passes.
     */
    @ApiModelProperty(value = "药品单价", required = true)
    @NotNull(message = "drugUnitPrice:药品单价 不能为空")
    private Double drugUnitPrice;

    /**
     * Optional and unconstrained, so null passes validation.
     */
    @ApiModelProperty(value = "溶媒溶剂编组id")
    private Integer groupId;

    /**
     * Optional free text with no constraint; null and empty both pass.
     */
    @ApiModelProperty(value = "疗程超量原因")
    private String overdoseCause;

    @ApiModelProperty(value = "滴管要求")
    private String dropperRequirements;

    /**
     * hidden = true only removes the field from the generated Swagger docs. It is still bound from
     * and written to the request body.
     */
    @ApiModelProperty(value = "冲管要求", hidden = true)
    private String washpipeRequirements;

    @ApiModelProperty(value = "医嘱备注，若无，则传空")
    private String doctorAdvice;
    /**
     * Hidden from the docs like washpipeRequirements; it has no constraint, so any text or null is
     * accepted.
     */
    @ApiModelProperty(value = "用药目的：治疗、预防", hidden = true)
    private String purpose;

    /**
     * Null passes the range check, so this stays optional; when given it must be 0 or 1.
     */
    @ApiModelProperty(value = "是否为皮试药品(0否、1是)", hidden = true)
    @Range(min = 0, max = 1, message = "skinTest:是否为皮试药品必须 0,1")
    private Integer skinTest;

    /**
     * Null allowed as well; when given only 1 or 2 pass.
     */
    @ApiModelProperty(value = "皮试结果 1、阴性 2、阳性", hidden = true)
    @Range(min = 1, max = 2, message = "skinTestResult:皮试结果 1,2")
    private Integer skinTestResult;

    @ApiModelProperty(value = "药品规格 ", required = true)
    @NotBlank(message = "drugSpecifications:药品规格 不能为空")
    private String drugSpecifications;

    /**
     * Days travel as text, e.g. "14"; only blank is rejected, so non-numeric text passes.
     */
    @ApiModelProperty(value = "用药天数",required = true)
    @NotBlank(message = "medicalDays:用药天数必填写，例如14天传14")
    private String medicalDays;




}
