/*
 * Groups a drug's rules by kind, one list of Rule per field, and Lombok's @Data generates getters,
 * setters, equals, hashCode and toString.
 */
package com.garneno.cloud.ba.quake.model.response.rule.Item;

import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.Rule;
import lombok.Data;

import java.util.List;

@Data
public class DrugRulesDTO {

    private List<Rule> ageRuleDTOList;

    /**
     * Unlike its siblings, this field has no DTOList suffix, so its accessors are getGenderRule
     * and setGenderRule.
     */
    private List<Rule> genderRule;

    private List<Rule> diagnosisRuleDTOList;

    private List<Rule> contraindicationRuleDTOList;

    private List<Rule> routeRuleDTOList;

    private List<Rule> humanClassifyRuleDTOList;

    private List<Rule> allergyRuleDTOList;

    private List<Rule> dosageRuleList;

    private List<Rule> extremeDoseRuleList;

    private List<Rule> frequencyRuleList;

    private List<Rule> treatmentRuleList;
}
