/*
 * Defines one converter per rule type: ruleType is its key, and the other methods move rule
 * conditions between objects, stored JSON and rule expression text.
 */
package com.garneno.cloud.ba.quake.application.tcm.convertor.RuleConditionConverter;

import com.garneno.cloud.ba.quake.domain.tcm.dto.RuleConditionRule;
import com.garneno.cloud.ba.quake.model.vo.tcm.RuleConditionJsonVo;

import java.util.List;

public interface IRuleConditionConvertor {

    String convertToJson(RuleConditionRule ruleConditionRule);

    List<RuleConditionJsonVo> jsonToObj(String json);

    Integer ruleType();

    String convertToRuleExpression(RuleConditionRule ruleConditionRule);
}
