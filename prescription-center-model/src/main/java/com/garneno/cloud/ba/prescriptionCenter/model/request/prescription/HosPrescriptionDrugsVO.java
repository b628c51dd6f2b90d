/*
 * Carries one drug line of a prescription request, with Lombok @Data generating accessors, equals
 * and hashCode. The Bean Validation annotations make name, quantity, units, route, dose, frequency
 * and days supply required, but they only take effect when a validator runs, for example on a
 * @Valid parameter.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * @Description：处方药品实体类
 */
@Data
public class HosPrescriptionDrugsVO extends ToString {

    @ApiModelProperty("药品编码")
    private String drugCode;

    @ApiModelProperty(value = "处方药品名称", required = true)
    @NotBlank(message = "药品名称不能为空")
    private String drugName;

    @ApiModelProperty("药品规格")
    private String drugSpecifications;

    @ApiModelProperty("药品剂型")
    private String drugDosageForm;

    @ApiModelProperty(value = "医生开药的数量", required = true)
    @NotNull(message = "医生开药的数量不能为空")
    @DecimalMin(value = "0")
    private BigDecimal drugQty;

    @ApiModelProperty(value = "处方上开药的数量单位  片/盒", required = true)
    @NotBlank(message = "处方上开药的数量单位不能为空")
    private String drugQtyUnit;

    /**
     * Only non-blankness is checked, so values other than 1 or 2 still pass validation.
     */
    @ApiModelProperty(value = "药品单位属性（最小单位传1  包装单位传2）", required = true)
    @NotBlank(message = "药品单位属性不能为空")
    private String drugUnitAttr;

    @ApiModelProperty("处方给药途径Code")
    private String drugRouteCode;

    @ApiModelProperty(value = "处方给药途径", required = true)
    @NotBlank(message = "处方给药途径不能为空")
    private String drugRoute;

    @ApiModelProperty(value = "一次用量 （10）", required = true)
    @NotBlank(message = "一次用量不能为空")
    private String onceDose;

    @ApiModelProperty(value = "一次用量单位 （mg）", required = true)
    @NotBlank(message = "一次用量单位不能为空")
    private String onceUnit;

    @ApiModelProperty(value = "药品频次  一天两次", required = true)
    @NotBlank(message = "药品频次不能为空")
    private String medicationFrequency;

    @ApiModelProperty("给药频次编码")
    private String medicationFrequencyCode;

    /**
     * This is kept as a string and checked only for non-blankness, so no numeric format is
     * enforced.
     */
    @ApiModelProperty(value = "用药天数 ，计算得来 ", required = true)
    @NotBlank(message = "用药天数不能为空")
    private String drugDaysSupply;

    @ApiModelProperty("处方药品组号")
    private String drugGroup;

    /**
     * The price is an unvalidated string and may be null or non-numeric.
     */
    @ApiModelProperty("药品单价（默认单位：元）")
    private String drugUnitPrice;

    @ApiModelProperty("药品用法备注")
    private String useRemark;
}
