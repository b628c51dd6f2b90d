/*
 * Holds extra prescription details for a rule request; Lombok generates the accessors, equality
 * and toString, and every field, including times and day counts, is unchecked text.
 */
package com.garneno.cloud.ba.quake.model.request.rule;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PrescriptionExtendInfo {

	@ApiModelProperty("身份证")
	private String idCard;
	@ApiModelProperty("类型 UNION24RANGE联合审方审查24小时范围项  UNIONUNFINISHRANGE联合审方审查历史范围项")
	private String type;
	@ApiModelProperty("处方时间")
	private String prescriptioTime;
	/**
	 * Kept as text, so arithmetic on days needs parsing first.
	 */
	@ApiModelProperty("用药天数")
	private String medicaDays;
	@ApiModelProperty("机构编码")
	private String hosCode;
	@ApiModelProperty("药品本位码")
	private String drugCscCode;
	@ApiModelProperty("区分是否是用药疗程审方信息 1是 2否")
	private String medicaType;

}
