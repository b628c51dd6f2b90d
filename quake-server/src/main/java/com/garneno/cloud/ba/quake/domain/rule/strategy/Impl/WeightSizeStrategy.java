/*
 * Checks the prescription's body weight against a condition item's two values through the shared
 * float-comparison utility.
 */
package com.garneno.cloud.ba.quake.domain.rule.strategy.Impl;

import com.garneno.cloud.ba.quake.domain.common.util.CEItemCheckUtil;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.CEItem;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.strategy.PreConditionStrategy;

public class WeightSizeStrategy implements PreConditionStrategy {
    @Override
    public boolean checkPreConditionByCeType(CEItem ceItem, Prescription px, Drug drug, Rule rule) {
        // Uses the three-argument doFloat overload with value1 and value2 only; WeightStategy
        // calls the four-argument overload that also passes the item's operator.
        return CEItemCheckUtil.doFloat(px.getBodyWeight(), ceItem.getValue1(), ceItem.getValue2());
    }
}
