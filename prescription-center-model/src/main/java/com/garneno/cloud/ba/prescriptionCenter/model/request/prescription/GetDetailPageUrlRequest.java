/*
 * Carries the platform claim number and caller identity for a detail-page URL request; Bean
 * Validation rejects blank values in its three @NotBlank fields, and equality generated by @Data
 * ignores inherited fields.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * 获取处方详情页面入参
 */
@Data
@ApiModel
public class GetDetailPageUrlRequest extends BasicRequest{

	@ApiModelProperty(value = "处方中心唯一编码", required = true)
	@NotBlank(message = "处方中心唯一编码不能为空")
	private String jztClaimNo;
	
	@ApiModelProperty(value = "调用来源名称", required = true)
    @NotBlank(message="调用来源名称不能为空")
    private String bussinessChannel;

    @ApiModelProperty(value = "调用来源", required = true)
    @NotBlank(message="调用来源不能为空")
    private String bussinessChannelId;

    /**
     * The caller metadata from here on is optional, with no constraint, so null passes validation.
     */
    @ApiModelProperty(value = "调用应用名称  （ 接入方请和产品、架构确认，请勿自定义）")
    private String application;
    
    @ApiModelProperty(value = "调用应用编码 （ 接入方请和产品、架构确认，请勿自定义）")
    private String applicationId;
    
    @ApiModelProperty(value = "调用渠道名称 （ 接入方请和产品、架构确认，请勿自定义）")
    private String channel;
    
    @ApiModelProperty(value = "调用渠道编码 （ 接入方请和产品、架构确认，请勿自定义）")
    private String channelId;
	
}
