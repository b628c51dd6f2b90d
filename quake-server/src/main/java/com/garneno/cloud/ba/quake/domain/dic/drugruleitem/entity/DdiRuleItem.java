/*
 * Extends DdiRule with a nested DdiRuleObj.
 */
package com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity;

import com.garneno.cloud.ba.quake.domain.rule.entity.DdiRule;
import lombok.Data;

@Data
public class DdiRuleItem extends DdiRule {

    /**
     * It is created eagerly, so it stays non-null unless a setter replaces it.
     */
    private DdiRuleObj ddiRuleObj =new DdiRuleObj();
}
