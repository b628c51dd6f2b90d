/*
 * Extends CompatibilityconcRule with one nested CompatibilityconcRule in a public field.
 */
package com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity;

import com.garneno.cloud.ba.quake.domain.rule.entity.CompatibilityconcRule;
import lombok.Data;

@Data
public class CompatibilityconcRuleItem  extends CompatibilityconcRule {

    /**
     * It starts null; Lombok still adds a getter and setter.
     */
    public CompatibilityconcRule compatibilityconcRuleList;


}
