/*
 * Checks the prescription's body weight against a condition item's values and operator, delegating
 * the comparison to the shared float-comparison utility.
 */
package com.garneno.cloud.ba.quake.domain.rule.strategy.Impl;

import com.garneno.cloud.ba.quake.domain.common.util.CEItemCheckUtil;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.CEItem;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.strategy.PreConditionStrategy;

public class WeightStategy implements PreConditionStrategy {
    @Override
    public boolean checkPreConditionByCeType(CEItem ceItem, Prescription px, Drug drug, Rule rule) {
        // The item's operator is passed with both values, so how value1 and value2 are compared is
        // decided inside doFloat.
        Boolean flag = CEItemCheckUtil.doFloat(px.getBodyWeight(), ceItem.getValue1(),
                ceItem.getValue2(), ceItem.getOperator());
        return flag;
    }
}
