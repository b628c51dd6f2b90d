/*
 * Holds one row of the manual-rule management view, joining a rule configuration with its
 * category, warning, audit and condition data. Swagger annotations describe each field for the API
 * docs, and Lombok @Data generates the accessors. The one hand-written method works out whether
 * the row is a small category from configType, instead of storing that as a flag.
 */
package com.garneno.cloud.ba.quake.domain.tcm.dto;

import com.garneno.cloud.ba.quake.domain.tcm.enums.DictEnums;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * @Description 人工规则管理规则详情
 */
@Data
public class MangerRuleListDto {

	@ApiModelProperty(value = "规则配置id")
	private Long id;

	@ApiModelProperty(value = "规则条件组id")
	private Long groupRuleConditionId;

	@ApiModelProperty(value = "规则配置类型：")
	private Integer configType;

	@ApiModelProperty(value = "大类/小类名称")
	private String name;

	@ApiModelProperty(value = "大类/小类编码")
	private String code;

	@ApiModelProperty(value = "小类毒性")
	private String virulenceCode;

	@ApiModelProperty(value = "是否麻醉")
	private Integer isNarcosis;

	@ApiModelProperty(value = "规则类型")
	private Integer ruleType;

	@ApiModelProperty(value = "规则状态")
	private Integer ruleStatus;

	@ApiModelProperty(value = "规则来源")
	private Integer ruleFrom;

	@ApiModelProperty(value = "提示级别")
	private String warnLevel;

	@ApiModelProperty(value = "提示级别")
	private String warnMsg;

	@ApiModelProperty(value = "创建人")
	private String createBy;

	@ApiModelProperty(value = "创建人id")
	private String createById;

	@ApiModelProperty(value = "更新人-第一次创建时，创建人=更新人")
	private String updateBy;

	private Date updateTime;

	@ApiModelProperty(value = "更新人id")
	private String updateById;

	@ApiModelProperty(value = "规则来源")
	private Integer rulFrom;

	@ApiModelProperty(value = "结构化条件数据")
	private String conditionJsonValue;

	@ApiModelProperty(value = "通用规则数量")
	private Long commonRuleNum;

	@ApiModelProperty(value = "规则表达式")
	private String ruleExpression;

	private String ruleCode;


	/**
	 * Calls equals on the small-category constant rather than on configType, so a null configType
	 * gives false instead of throwing. No field has this name, so Lombok generates no accessor
	 * that clashes with it.
	 */
	public boolean isSmallCategory(){
		return DictEnums.RuleConfigTypeEnum.SMALL_CATEGORY.code.equals(configType);
	}

}
