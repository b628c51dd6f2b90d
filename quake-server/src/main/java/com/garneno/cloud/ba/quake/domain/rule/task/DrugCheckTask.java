/*
 * Runs the prescription pre-check for one drug as a Callable. call() passes the current
 * prescription, the history prescriptions and the drug from its DrugRequest to the
 * PrescriptionBizService reached through ServiceUtils. It then copies drug and hospital details
 * onto each resulting rule check before returning the CheckResult.
 */
package com.garneno.cloud.ba.quake.domain.rule.task;

import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.dic.prescription.service.PrescriptionBizService;
import com.garneno.cloud.ba.quake.domain.result.model.CheckResult;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.task.rulerequset.DrugRequest;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

public class DrugCheckTask implements Callable<CheckResult> {

    @Autowired
    private PrescriptionBizService prescriptionBizService;

    private DrugRequest drugRequest;

    public DrugCheckTask(DrugRequest request) {
        this.drugRequest = request;
    }

    @Override
    public CheckResult call() throws Exception {

        CheckResult checkResult = ServiceUtils.getPrescriptionBizService().preCheck(drugRequest.getPx(), drugRequest.getHisPx(), drugRequest.getDrug());
        // ObjectUtils.isEmpty is true for a plain object only when it is null, so a null
        // CheckResult is returned as is without enrichment.
        if (!ObjectUtils.isEmpty(checkResult)) {
            setPrescriptionInfoForCheckResult(checkResult, drugRequest.getPx(), drugRequest.getHisPx(), drugRequest.getDrug());
        }

        return checkResult;
    }


    /**
     * Copies the drug spec, drug CSC code and drug code, plus the prescription's hospital code,
     * onto each RuleCheckResult in the list; hisPx is accepted but not read here.
     */
    private void setPrescriptionInfoForCheckResult(CheckResult result, Prescription px, List<Prescription> hisPx, Drug drug) {
        List<RuleCheckResult> ruleCheckResults = result.getCheckResultList();
        if (!CollectionUtils.isEmpty(ruleCheckResults)) {
            // Null entries are removed first so that each element the loop reaches can take the
            // setter calls.
            ruleCheckResults.removeAll(Collections.singleton(null));
            for (RuleCheckResult checkResult : result.getCheckResultList()) {
                checkResult.setDrugSpec(drug.getDrugSpec());
                checkResult.setDrugCscCode(drug.getDrugCscCode());
                checkResult.setRuleOrganCode(px.getHospitalCode());
                checkResult.setDrugCoding(drug.getDrugCode());
            }
        }
    }
}
