/*
 * Holds an encrypted claim number and caller identity for a detail lookup; equals and hashCode
 * generated by @Data compare only the fields declared here, not inherited ones.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * 获取处方的详细信息参数
 */
@ApiModel
@Data
public class GetDetailInfoByEncodeKeyRequest extends BasicRequest {

	/**
	 * Validation rejects null, empty or whitespace-only values with the given message.
	 */
	@ApiModelProperty(value = "加密后的平台的统一处方编号")
	@NotBlank(message = "处方号不能为空")
	private String jztClaimNo;

	@ApiModelProperty(value = "调用来源名称", required = true)
	@NotBlank(message = "调用来源名称不能为空")
	private String bussinessChannel;

	@ApiModelProperty(value = "调用来源", required = true)
	@NotBlank(message = "调用来源不能为空")
	private String bussinessChannelId;

	/**
	 * These four fields carry no constraint, so null or blank values pass validation.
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
