/*
 * Carries one prescription's status change: platform and local prescription numbers, source
 * channel, system review result, pharmacist review result and purchase validity; Lombok @Data
 * generates accessors, equals, hashCode and toString.
 */
package com.garneno.cloud.ba.quake.model.enums;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PresciptionStatusChange {


	@ApiModelProperty(value = "平台的统一处方编号")
	private String jztClaimNo;

	@ApiModelProperty(value = "处方编号")
	private String prescriptionNo;
	@ApiModelProperty(value = "存入处方渠道")
	private String bussinessChannel;
	@ApiModelProperty(value = "存入处方渠道id")
	private String bussinessChannelId;

	@ApiModelProperty(value = "系统审方结果编码")
	private String actionCode;

	@ApiModelProperty(value = "审方结果',（通过，禁用，慎用，提示，暂无结果，服务调用失败")
	private String actionMsg;

	/**
	 * Held as a String, so callers compare these codes as text rather than numbers.
	 */
	@ApiModelProperty(value = "药师审方结果 药师审方结果 0:未审1质疑2通过3拒绝'")
	private String pharmacistCheckResult;

	@ApiModelProperty(value = "购药有效状态（有效1，失效0 2作废）")
	private String validState;
}
