/*
 * Holds one rule's warning level and message, its source, the list of structured conditions and an
 * optional manual rule configuration. Lombok's @Data generates its getters, setters, equals,
 * hashCode and toString.
 */
package com.garneno.cloud.ba.quake.domain.tcm.dto;

import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmManualRuleConfig;
import com.garneno.cloud.ba.quake.model.vo.tcm.RuleConditionJsonVo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * @Description:规则条件信息
 */
@Data
public class RuleConditionRule {
    @ApiModelProperty(value = "警告级别", required = true)
    private String warnLevel;

    @ApiModelProperty("警告信息")
    private String warnMsg;
    @ApiModelProperty(value = "规则来源", required = true)
    private String ruleFrom;
    /**
     * 规则条件模型
     */
    @ApiModelProperty("规则条件模型")
    private List<RuleConditionJsonVo> ruleConditionJsonVos;

    /**
     * No API description is given here, unlike the other fields.
     */
    private TcmManualRuleConfig manualRule;
}
