/*
 * Common contract that every precondition check implements, each taking the same four inputs and
 * returning a pass or fail.
 */
package com.garneno.cloud.ba.quake.domain.rule.strategy;

import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.CEItem;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;

public interface PreConditionStrategy {
    /**
     * Each implementation uses only the inputs it needs from the four passed in.
     */
    boolean checkPreConditionByCeType(CEItem ceItem, Prescription px, Drug drug, Rule rule);
}
