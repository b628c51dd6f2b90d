/*
 * Request data object for a drip-speed rule, carrying the same code, organ, drug, warning and
 * state fields as the other rule items; Lombok @Data supplies its accessors, equals, hashCode and
 * toString.
 */
package com.garneno.cloud.ba.quake.model.request.rule.dto.item;

import com.garneno.cloud.ba.quake.model.request.rule.dto.BaseRule;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
* @description 滴速规则
**/
@Data
public class InstillationspeedRuleItem extends BaseRule {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("编码")
    private String code;

    @ApiModelProperty("所属机构")
    private String organCode;

    @ApiModelProperty("本位码")
    private String drugCscCode;

    @ApiModelProperty("警告级别")
    private String warningLevel;

    @ApiModelProperty("规则信息来源")
    private String infoSource;

    @ApiModelProperty("规则说明")
    private String description;

    @ApiModelProperty("0 未启用 1 启用 2 删除")
    private String ruleState;

    /**
     * A numeric group marker kept beside the string ruleGroupId key; these are separate fields,
     * and nothing here keeps them in step.
     */
    @ApiModelProperty("规则分组标识")
    private Long groupId;

    @ApiModelProperty("规则组ID 外键")
    private String ruleGroupId;



}
