/*
 * Request for counting a drug quantity from a dosing plan at one institution: it identifies the
 * drug, the dosing frequency, the single dose, and either days taken or a drug count. Only the
 * institution code and the single-dose value and unit are checked by bean validation. The
 * either-or pairs are marked required only in the API docs and have no check in this class.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.drug;

import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.BaseRequestVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

@Data
@ApiModel
public class CountDrugDataRequest extends BaseRequestVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Required through NotEmpty, although the API doc does not flag it as required.
     */
    @ApiModelProperty("机构code")
    @NotEmpty(message = "机构编码信息不能为空")
    private String institutionCode;

    /**
     * Together with skuId, one of the two is expected, but neither field has a validation
     * constraint here.
     */
    @ApiModelProperty(value = "机构药品id SKUID 二选一必填",required = true)
    private String drugCode;

    @ApiModelProperty(value = "机构药品id SKUID 二选一必填",required = true)
    private String skuId;

    @ApiModelProperty(value = "SPUID")
    private String spuId;

    @ApiModelProperty(value = "药品名称")
    private String drugName;

    @ApiModelProperty(value = "三方给药频次编码 和平台给药频次编码二选一必填",required = true)
    private String frequencyCode;

    @ApiModelProperty(value = "平台给药频次编码 和三方给药频次编码二选一必填",required = true)
    private String plaFrequencyCode;

    @ApiModelProperty(value = "三方给药频次名称")
    private String frequency;

    @ApiModelProperty(value = "平台给药频次名称")
    private String plaFrequency;

    /**
     * Kept as a String, so NotEmpty checks only that it is present, not that it is numeric.
     */
    @ApiModelProperty(value = "单次服用数值")
    @NotEmpty(message = "单次服用数值不能为空")
    private String singleDoseValue;

    @ApiModelProperty(value = "单次服用单位")
    @NotEmpty(message = "单次服用单位不能为空")
    private String singleDoseUnit;

    /**
     * Defaults to 2 (not splittable) when the request does not set it; an explicit null still
     * overrides it.
     */
    @ApiModelProperty(value = "是否拆零售卖 1 可拆卸 2不可拆卸")
    private Integer isApart = 2;

    /**
     * Either-or with drugNumber, and no check here ensures that one of them is set.
     */
    @ApiModelProperty(value = "服用天数和药品数量二选一",required = true)
    private Integer daysTaken;

    @ApiModelProperty(value = "服用天数和药品数量二选一",required = true)
    private Integer drugNumber;
}
