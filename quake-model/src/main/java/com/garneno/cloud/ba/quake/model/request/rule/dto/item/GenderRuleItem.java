/*
 * Holds one gender rule as a Lombok data object, with a getter and setter per field, for carrying
 * rule code, warning level, source, drug code, organ, gender, description, state and grouping
 * through requests.
 */
package com.garneno.cloud.ba.quake.model.request.rule.dto.item;

import com.baomidou.mybatisplus.annotation.TableField;
import com.garneno.cloud.ba.quake.model.request.rule.dto.BaseRule;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper false, the generated equals and hashCode skip BaseRule's fields, so two items
 * that differ only in inherited values compare equal.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class GenderRuleItem  extends BaseRule {

    public GenderRuleItem genderRuleItem;
    private static final long serialVersionUID = 1L;
    @ApiModelProperty(value = "编码")
    private String code;
    @ApiModelProperty(value = "警告级别")
    private String warningLevel;
    @ApiModelProperty(value = "规则信息来源")
    private String infoSource;
    @ApiModelProperty(value = "本位码")
    @TableField(value = "drug_CSC_code")
    private String drugCscCode;
    @ApiModelProperty(value = "所属机构")
    private String organCode;
    @ApiModelProperty(value = "性别")
    private String gender;
    @ApiModelProperty(value = "规则说明")
    private String description;
    @ApiModelProperty(value = "0 未启用 1 启用 2 删除")
    private String ruleState;
    @ApiModelProperty(value = "规则分组标识")
    private Integer groupId;
    @ApiModelProperty(value = "规则组ID 外键")
    private String ruleGroupId;
}
