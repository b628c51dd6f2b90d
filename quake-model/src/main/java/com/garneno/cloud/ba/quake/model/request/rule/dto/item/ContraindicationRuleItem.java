/*
 * Holds one contraindication rule as a Lombok data object, adding its own fields and a list of
 * info items to the fields inherited from BaseRule.
 */
package com.garneno.cloud.ba.quake.model.request.rule.dto.item;

import com.garneno.cloud.ba.quake.model.request.rule.dto.BaseRule;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * Equality and hash codes use only the fields declared here, so two items differing only in
 * BaseRule fields compare equal.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class ContraindicationRuleItem extends BaseRule {

    private static final long serialVersionUID = 1L;

    private List<ContraindicationRuleInfoItem> contraindicationRuleInfoItemList;

    @ApiModelProperty("编码")
    private String code;

    @ApiModelProperty("本位码")
    private String drugCscCode;

    @ApiModelProperty("规则信息来源")
    private String infoSource;

    private String name;

    @ApiModelProperty("警告级别")
    private String warningLevel;

    @ApiModelProperty("所属机构")
    private String organCode;

    @ApiModelProperty("规则说明")
    private String description;

    /**
     * The state is kept as a text code, not a number.
     */
    @ApiModelProperty("0 未启用 1 启用 2 删除")
    private String ruleState;

    @ApiModelProperty("规则分组标识")
    private Long groupId;

    /**
     * Held as a String, unlike the numeric groupId above.
     */
    @ApiModelProperty("规则组ID 外键")
    private String ruleGroupId;

}
