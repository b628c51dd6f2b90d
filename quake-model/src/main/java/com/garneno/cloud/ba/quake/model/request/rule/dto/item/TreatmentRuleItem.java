/*
 * Request DTO for one treatment-course rule: the drug standard code it targets, course length in
 * days, operator, warning level, source, description, state and group links. MyBatis-Plus maps
 * drugCscCode to the drug_CSC_code column.
 */
package com.garneno.cloud.ba.quake.model.request.rule.dto.item;

import com.baomidou.mybatisplus.annotation.TableField;
import com.garneno.cloud.ba.quake.model.request.rule.dto.BaseRule;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper false, the generated equals and hashCode compare only fields declared here, so
 * items differing only in inherited BaseRule fields count as equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class TreatmentRuleItem extends BaseRule {
    /**
     * Fixed serialization version id; changing it makes earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 编码
     */
    @ApiModelProperty("编码")
    private String code;

    /**
     * 所属机构
     */
    @ApiModelProperty("所属机构")
    private String organCode;

    /**
     * 药品编码
     */
    @ApiModelProperty("本位码")
    @TableField("drug_CSC_code")
    private String drugCscCode;

    /**
     * 疗程天数
     */
    @ApiModelProperty("疗程天数")
    private Integer daysOfTreatment;

    /**
     * 警告级别
     */
    @ApiModelProperty("警告级别")
    private String warningLevel;

    /**
     * 规则信息来源
     */
    @ApiModelProperty("规则信息来源")
    private String infoSource;

    /**
     * 规则说明
     */
    @ApiModelProperty("规则说明")
    private String description;

    /**
     * 0 未启用 1 启用 2 删除
     */
    @ApiModelProperty("0 未启用 1 启用 2 删除")
    private String ruleState;

    /**
     * 操作符
     */
    @ApiModelProperty("操作符")
    private String operator;
    /**
     * 规则分组标识
     */
    @ApiModelProperty("规则分组标识")
    private Long groupId;

    /**
     * 规则组ID 外键
     */
    @ApiModelProperty("规则组ID 外键")
    private String ruleGroupId;
}
