/*
 * Holds one dosage rule as a data object: per-dose, daily and extreme dose limits, age and
 * frequency ranges, and state and group links. Lombok generates accessors, equals, hashCode and
 * toString for the fields declared here, on top of BaseRule.
 */
package com.garneno.cloud.ba.quake.model.request.rule.dto.item;

import com.baomidou.mybatisplus.annotation.TableField;
import com.garneno.cloud.ba.quake.model.request.rule.dto.BaseRule;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class DosageRuleItem extends BaseRule {
    private static final long serialVersionUID = 1L;


    @ApiModelProperty("编码")
    private String code;
    @ApiModelProperty(" 每天最大剂量")
    private float dailyMaxDose;
    @ApiModelProperty(" 每天最小剂量")
    private float dailyMinDose;
    @ApiModelProperty("剂量单位（mg）")
    private String doseUnit;
    @ApiModelProperty("本位码")
    private String drugCscCode;
    @ApiModelProperty("单位类型")
    private Integer unitType;
    @ApiModelProperty("每次最大剂量")
    private float eachMaxDose;
    @ApiModelProperty("每次最小剂量")
    private float eachMinDose;
    @ApiModelProperty("每日极限剂量")
    private Integer extremeDailyDose;
    @ApiModelProperty("每次极限剂量")
    private Integer extremeEachDose;
    @ApiModelProperty("规则信息来源")
    private String infoSource;
    @ApiModelProperty(" 最小年龄")
    private Integer minAge;
    @ApiModelProperty(" 最大年龄")
    private Integer maxAge;
    @ApiModelProperty(" 最大给药频次")
    private Integer maxFrequency;
    @ApiModelProperty(" 最小给药频次")
    private Integer minFrequency;
    @ApiModelProperty("警告级别")
    private String warningLevel;
    @ApiModelProperty("所属机构")
    private String organCode;
    @ApiModelProperty("规则说明")
    private String description;
    @ApiModelProperty("剂量类型  0 每次剂量  1  每日剂量")
    @TableField("dosageType")
    private String dosagetype;
    @ApiModelProperty("最小剂量")
    @TableField("minDose")
    private Float mindose;
    @ApiModelProperty("最大剂量")
    @TableField("maxDose")
    private Float maxdose;
    @ApiModelProperty("0 未启用 1 启用 2 删除")
    private String ruleState;
    @ApiModelProperty("规则分组标识")
    private Integer groupId;
    @ApiModelProperty("规则组ID 外键")
    private String ruleGroupId;

}
