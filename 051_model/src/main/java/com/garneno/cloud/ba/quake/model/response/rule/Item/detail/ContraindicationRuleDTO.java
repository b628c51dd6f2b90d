/*
 * Contraindication rule response that extends RuleDTO with a list of RuleInfo entries and Lombok
 * accessors.
 */
package com.garneno.cloud.ba.quake.model.response.rule.Item.detail;

import lombok.Data;

import java.util.List;

/**
 * @Description 禁忌规则
 **/
@Data
public class ContraindicationRuleDTO  extends RuleDTO {


    private List<RuleInfo> ruleInfoList;
}
