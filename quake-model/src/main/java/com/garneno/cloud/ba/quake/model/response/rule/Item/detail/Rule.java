/*
 * Declares accessors for a rule's RuleInfo list, id, rule type, source type, drug code and
 * RuleSpecificationDTO, letting callers handle rule objects alike.
 */
package com.garneno.cloud.ba.quake.model.response.rule.Item.detail;

import java.util.List;

public interface Rule {

    void setRuleInfoList(List<RuleInfo> ruleInfoList);

    List<RuleInfo> getRuleInfoList();

    Long getId();

    void setRuleType(String ruleType);

    void setRuleFromType(String ruleFromType);

    String getRuleFromType();


    void setDrugCscCode(String drugCscCode);

    String getDrugCscCode();

    void setRuleSpecificationDTO(RuleSpecificationDTO ruleSpecificationDTO);
}
