/*
 * Carries an AllergyRule together with its AllergyInfoRule entries; Lombok's @Data generates
 * accessors, equals and toString.
 */
package com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity;

import com.garneno.cloud.ba.quake.domain.rule.entity.AllergyInfoRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.AllergyRule;
import lombok.Data;

import java.util.List;

@Data
public class AllergyRuleItem  extends AllergyRule {

    /**
     * It has no initializer, so it stays null until set.
     */
    private List<AllergyInfoRule> allergyItemList;
}
