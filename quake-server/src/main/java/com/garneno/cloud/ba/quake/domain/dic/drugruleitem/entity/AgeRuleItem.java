/*
 * Extends AgeRule with one nested AgeRule object; Lombok's @Data generates the accessors.
 */
package com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity;

import com.garneno.cloud.ba.quake.domain.rule.entity.AgeRule;
import lombok.Data;

@Data
public class AgeRuleItem extends AgeRule {


    /**
     * Despite its name, it holds a single AgeRule.
     */
    public AgeRule ageRuleList;

}
