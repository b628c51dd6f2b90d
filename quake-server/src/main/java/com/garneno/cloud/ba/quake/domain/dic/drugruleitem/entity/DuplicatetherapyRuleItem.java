/*
 * Extends a duplicate-therapy rule with an attached object, which starts as a new empty instance.
 */
package com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity;

import com.garneno.cloud.ba.quake.domain.rule.entity.DuplicatetherapyRule;
import lombok.Data;

@Data
public class DuplicatetherapyRuleItem extends DuplicatetherapyRule {

    private DuplicatetherapyRuleObj duplicatetherapyRuleObj = new DuplicatetherapyRuleObj();
}
