/*
 * Carries a ContraindicationRule together with its ContraindicationRuleInfo entries; Lombok's
 * @Data generates accessors, equals and toString.
 */
package com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity;

import com.garneno.cloud.ba.quake.domain.rule.entity.ContraindicationRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.ContraindicationRuleInfo;
import lombok.Data;

import java.util.List;

@Data
public class ContraindicationRuleItem extends ContraindicationRule {

    /**
     * It has no initializer, so it is null until a setter fills it.
     */
    private List <ContraindicationRuleInfo> contraindicationItemList;

}
