/*
 * Describes one drug incompatibility rule, stored as a row of engine_rule_incompatibility through
 * MyBatis-Plus, with Lombok generating its accessors. It gives its own description and warning
 * level to the Rule base type through the gtDescription and gtWarningLevel overrides.
 */
package com.garneno.cloud.ba.quake.domain.rule.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@TableName("engine_rule_incompatibility")
@Data
@ApiModel(value = "Incompatibility对象", description = "配合禁忌规则表")
public class IncompatibilityRule extends Rule {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("编码")
    private String code;

    @ApiModelProperty("所属机构")
    private String organCode;

    @ApiModelProperty("本位码")
    @TableField("drug_CSC_code")
    private String drugCscCode;

    @ApiModelProperty("警告级别")
    private String warningLevel;

    @ApiModelProperty("规则信息来源")
    private String infoSource;

    @ApiModelProperty("规则说明")
    private String description;

    private String name;

    @ApiModelProperty("0 未启用 1 启用 2 删除")
    private String ruleState;

    @ApiModelProperty("规则组ID 外键")
    private String ruleGroupId;

    @ApiModelProperty("添加时间")
    private Date createTime;

    @ApiModelProperty("修改时间")
    private Date updateTime;

    /* logical delete flag */
    @TableLogic
    private String isDelete;

    /**
     * Returns the description field unchanged, so a rule with no description yields null.
     */
    @Override
    public String gtDescription() {
        return description;
    }

    @Override
    public String gtWarningLevel() {
        return warningLevel;
    }

}
