/*
 * Allergy rule response holding a list of RuleInfo entries, with Lombok-generated accessors.
 */
package com.garneno.cloud.ba.quake.model.response.rule.Item.detail;

import lombok.Data;

import java.util.List;

@Data
public class AllergyRuleDTO extends RuleDTO{

    private List<RuleInfo> ruleInfoList;
}
