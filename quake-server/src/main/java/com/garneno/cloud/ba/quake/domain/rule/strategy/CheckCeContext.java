/*
 * Holds one precondition strategy and forwards each check to it, so callers choose the check type
 * by setting the field through the Lombok-generated setter before calling executor.
 */
package com.garneno.cloud.ba.quake.domain.rule.strategy;

import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.CEItem;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import lombok.Data;

@Data
public class CheckCeContext {
    private PreConditionStrategy preConditionStrategy;

    /**
     * Passes all four arguments through unchanged and boxes the strategy's primitive result into a
     * Boolean.
     */
    public Boolean executor(CEItem ceItem, Prescription px, Drug drug, Rule rule) {
        return preConditionStrategy.checkPreConditionByCeType(ceItem, px, drug, rule);
    }
}
