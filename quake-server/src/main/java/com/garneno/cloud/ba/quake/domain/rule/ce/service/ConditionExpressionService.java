/*
 * Declares the single check that decides whether one condition-expression item holds for a given
 * prescription, drug and rule, answered as a boolean.
 */
package com.garneno.cloud.ba.quake.domain.rule.ce.service;

import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.CEItem;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;

public interface ConditionExpressionService {
    /**
     * 条件表达式校验入口
     * @param ceItem
     * @param prescription
     */
    boolean check(CEItem ceItem, Prescription prescription, Drug drug, Rule rule);


}
