/*
 * Contract for a rule record: exposes its id and drug code, and accepts rule type, source type,
 * info list, specification and drug code.
 */
package com.garneno.cloud.ba.quake.model.response.rule.Item.detail;

import java.util.List;

public interface Rule {
    void setRuleInfoList(List<RuleInfo> ruleInfoList);

    Long getId();

    void setRuleType(String ruleType);

    void setRuleFromType(String ruleFromType);

    void setDrugCscCode(String drugCscCode);
    String getDrugCscCode();

    void setRuleSpecificationDTO(RuleSpecificationDTO ruleSpecificationDTO);
}
