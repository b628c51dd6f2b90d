/*
 * Declares two unit-conversion checks that take a rule, a drug and a prescription and answer with
 * a boxed Boolean.
 */
package com.garneno.cloud.ba.quake.domain.dic.unitconvert.service;

import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;

public interface IUnitConversionFormulaService {

    /**
     * Also takes the target unit as a string.
     */
    Boolean convertBasicUnit(Rule rule, Drug drug, Prescription px, String convertUnit);

    /**
     * The argument order differs from convertBasicUnit: the prescription comes first.
     */
    Boolean convertCombinationUnit(Prescription px, Rule rule, Drug drug);
}
