/*
 * Request data object for an incompatibility rule, pairing rule metadata with lists of source and
 * target drug entries; Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.garneno.cloud.ba.quake.model.request.rule.dto.item;

import com.garneno.cloud.ba.quake.model.request.rule.dto.BaseRule;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
* @description 不兼容规则
**/
@Data
public class IncompatibilityRuleItem extends BaseRule {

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

    private String name;

    /**
     * The state is a string code, so callers compare it against "0", "1" or "2" rather than
     * against numbers.
     */
    @ApiModelProperty("0 未启用 1 启用 2 删除")
    private String ruleState;

    /**
     * Links the rule to its group only by this string key; unlike the drip-speed and route items,
     * there is no numeric groupId here.
     */
    @ApiModelProperty("规则组ID 外键")
    private String ruleGroupId;


    /***
     * 规则源药品码+剂型
     */
    private List<IncompatibilitySourceItem> incompatibilitySourceItemList;

    /***
     * 规则目标码+剂型
     */
    private List<IncompatibilityTargetItem> incompatibilityTargetItemList;

}
