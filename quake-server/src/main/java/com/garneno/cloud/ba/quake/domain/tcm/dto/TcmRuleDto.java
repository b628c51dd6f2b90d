/*
 * Carries one rule configuration record: its ids, category or system code, type, status and
 * source, warning texts, and the condition JSON or expression with a useExpression flag. The only
 * logic is isSmallCategory, which checks configType against DictEnums.
 */
package com.garneno.cloud.ba.quake.domain.tcm.dto;

import com.garneno.cloud.ba.quake.domain.tcm.enums.DictEnums;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description: 规则
 */
@Data
public class TcmRuleDto {
    @ApiModelProperty("规则配置id")
    private Long id;
    @ApiModelProperty("规则条件组id")
    private Long groupRuleConditionId;
    private Long ruleConditionId;
    @ApiModelProperty("规则配置类型：")
    private Integer configType;
    @ApiModelProperty("1=人工规则配置表 2=系统规则配置表")
    private Integer ruleConfigType;
    @ApiModelProperty("大类/小类名称")
    private String name;
    @ApiModelProperty("大类/小类编码/系统编码")
    private String code;
    @ApiModelProperty("规则类型")
    private Integer ruleType;
    @ApiModelProperty("规则状态")
    private Integer ruleStatus;
    @ApiModelProperty("规则来源")
    private Integer ruleFrom;
    @ApiModelProperty("提示级别")
    private String warnLevel;
    @ApiModelProperty("提示级别")
    private String warnMsg;
    @ApiModelProperty("提示级别")
    private String systemWarnMsg;
    /**
     * rulFrom is a separate field from ruleFrom, with its own getRulFrom and setRulFrom, so
     * setting one leaves the other unchanged.
     */
    @ApiModelProperty("规则来源")
    private Integer rulFrom;

    /**
     * 结构化条件数据
     */
    @ApiModelProperty("结构化条件数据")
    private String conditionJsonValue;
    /**
     * 规则表达式
     */
    @ApiModelProperty("规则表达式")
    private String ruleExpression;

    /**
     * 是否使用规则表达式
     */
    @ApiModelProperty("是否使用表达式")
    private Integer useExpression;

    /**
     * Calls equals on the enum code, so a null configType returns false instead of throwing.
     */
    public boolean isSmallCategory(){
        return DictEnums.RuleConfigTypeEnum.SMALL_CATEGORY.code.equals(this.configType);
    }
}
