/*
 * Prescription record pairing the platform-wide number with the submitter's own number, plus its
 * routing and source fields.
 */
package com.garneno.cloud.ba.pharmacycenter.model.response;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel
@Data
public class PrescriptionDTO extends ToString {

    /**
     * Distinct from prescriptionNo below: this number is issued by the platform.
     */
    @ApiModelProperty(value = "平台的统一处方编号")
    private String jztClaimNo;

    @ApiModelProperty(value = "原始处方编号 （用于处方唯一性校验）")
    private String prescriptionNo;

    @ApiModelProperty("应用  （ 接入方请和产品、架构确认，请勿自定义）")
    private String application;

    @ApiModelProperty("渠道 （ 接入方请和产品、架构确认，请勿自定义）")
    private String channel;

    /**
     * Lombok derives the accessors and property name from this spelling, so renaming it changes
     * the exposed field name.
     */
    @ApiModelProperty("存储产品线")
    private String bussinessChannel ;

    @ApiModelProperty("开方机构")
    private String hosName;

    @ApiModelProperty("原始处方图片地址")
    private String prescriptionImageUrl;

    }
