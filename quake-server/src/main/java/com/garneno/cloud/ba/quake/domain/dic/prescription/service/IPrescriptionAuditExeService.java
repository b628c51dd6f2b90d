/*
 * Declares the prescription drug audit contract: per-drug rule checks, rule lookup keyed by drug
 * code for an organ and department, dictionary version lookup, and loading history onto a
 * prescription.
 */
package com.garneno.cloud.ba.quake.domain.dic.prescription.service;

import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.result.model.CheckResult;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;

import java.util.List;
import java.util.Map;

public interface IPrescriptionAuditExeService {
    /**
     * 药品校验
     */
    List<CheckResult> exeDrugCheckTask(Prescription px, List<Prescription> hisPx);

    Map<String, List<Rule>> listRule(List<String> drugCscCode, String organCode, String departmentCode);

    String getIdicVersion(String organCode);

    /**
     * 历史处方查询
     */
    void getHisPrescription(Prescription prescription);
}
