/*
 * Request body for fetching a single prescription, identified by platform or original number plus
 * the channel it came from, with Bean Validation rules on the channel fields and the data-scope
 * selector.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import org.hibernate.validator.constraints.Range;

@ApiModel
@Data
public class GetOnePrescriptionInfoRequest extends BasicRequest {


    /**
     * No validation annotation is on this field or on prescriptionNo, so nothing in this class
     * enforces that one of them is present.
     */
    @ApiModelProperty(value = "平台的统一处方编号,和原始处方号两者必选其一,建议使用此字段", required = true)
    private String jztClaimNo;
    @ApiModelProperty(value = "原始处方编号")
    private String prescriptionNo;

    @ApiModelProperty(value = "存入处方渠道", required = true, notes = "参考：https://docs.example/pages/viewpage.action?pageId=82191671")
    @NotBlank(message = "处方渠道不能为空")
    private String bussinessChannel;

    @ApiModelProperty(value = "存入处方渠道id", required = true)
    @NotBlank(message = "存入处方渠道id不能为空")
    private String bussinessChannelId;

    @ApiModelProperty(value = "1=返回处方基本信息 2=返回 处方信息+药品信息 3=返回处方信息+诊断信息  不传既(=null)则返回 处方信息+药品信息+诊断信息", example = "1")
    @Range(min = 1, max = 3, message = "入参字段【fillDataType】值不在【1,2,3】范围内")
    private Integer fillDataType;

}
