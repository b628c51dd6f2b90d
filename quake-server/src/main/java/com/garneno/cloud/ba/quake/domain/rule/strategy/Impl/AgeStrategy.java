/*
 * Decides whether the patient's age falls inside a condition item's inclusive bounds, deriving the
 * age from the prescription's birthday string.
 */
package com.garneno.cloud.ba.quake.domain.rule.strategy.Impl;

import com.garneno.cloud.ba.quake.domain.common.util.CEItemCheckUtil;
import com.garneno.cloud.ba.quake.domain.common.util.DateUtil;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.CEItem;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.strategy.PreConditionStrategy;

public class AgeStrategy implements PreConditionStrategy {
    @Override
    public boolean checkPreConditionByCeType(CEItem ceItem, Prescription px, Drug drug, Rule rule) {
        // value3 is passed along with the parsed birthday and decides how getAgeValue measures the
        // age.
        Integer age = CEItemCheckUtil.getAgeValue(ceItem.getValue3(), DateUtil.strToDate(px.getBirthday()));
        // Both bounds are inclusive and parsed from strings on every call: with bounds "18" and
        // "65", an age of 65 passes and 66 fails.
        return age >= Integer.parseInt(ceItem.getValue1()) && age <= Integer.parseInt(ceItem.getValue2());
    }
}
