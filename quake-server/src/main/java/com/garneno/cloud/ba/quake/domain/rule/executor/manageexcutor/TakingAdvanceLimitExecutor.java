/*
 * Flags a drug when the patient still holds an earlier supply of it that ends after the new
 * prescription's begin date, by a day gap that the rule's operator and quantity match.
 * genManageRulesByRuleType only loads the limit row by the relation's rule id. innerExecutor
 * requires the prescription type to be present and equal to the rule's prescription code. It then
 * fetches the patient's earlier prescription records twice through PrescriptionFeign with two tips
 * types, merges them, and scans for a record of the same type and drug code whose end date lies
 * after the begin date. compareTime decides whether that gap is a violation.
 */
package com.garneno.cloud.ba.quake.domain.rule.executor.manageexcutor;

import com.garneno.cloud.ba.quake.api.prescription.PrescriptionFeign;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleCheckTipsTypeEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleType;
import com.garneno.cloud.ba.quake.domain.common.util.CheckRuleUtils;
import com.garneno.cloud.ba.quake.domain.common.util.DateUtil;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.engine.BaseEngine;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.AbstractRuleExecutor;
import com.garneno.cloud.ba.quake.domain.rule.proxy.ManageRuleGenProxy;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugTakingAdvanceLimit;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleRelation;
import com.garneno.cloud.ba.quake.model.request.rule.PrescriptionExtendInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 提前拿药管理
 */
@Service
public class TakingAdvanceLimitExecutor extends AbstractRuleExecutor implements ManageRuleGenProxy {

    private static final Logger log = LogManager.getLogger(TakingAdvanceLimitExecutor.class);

    /**
     * Remote source of a patient's earlier prescription records, queried by prescription time, ID
     * number and a range type.
     */
    @Autowired
    private PrescriptionFeign prescriptionFeign;

    @Override
    protected List<RuleCheckResult> innerExecutor(Prescription px, Drug drug, Rule rule) {
        log.info("执行提前拿药执行器,药品为：{}", drug);
        ManageRuleDrugTakingAdvanceLimit manageRuleDrugTakingAdvanceLimit = (ManageRuleDrugTakingAdvanceLimit) rule;
        List<RuleCheckResult> ruleCheckResults = new ArrayList<>();
        RuleCheckResult ruleCheckResult = RuleCheckResult.ok();
        // A blank prescription type, or one that differs from the rule's prescription code, passes
        // at once with the ok result.
        if (StringUtils.isEmpty(px.getPrescriptionType())) {
            ruleCheckResults.add(ruleCheckResult);
            return ruleCheckResults;
        }
        //同一处方类别才判断
        if (!px.getPrescriptionType().equals(manageRuleDrugTakingAdvanceLimit.getPrescriptionCode())) {
            ruleCheckResults.add(ruleCheckResult);
            return ruleCheckResults;
        }
        List<Map> prescriptionList = new ArrayList<>();
        // One request object serves both calls and only its type changes between them, so the
        // order matters: the 24-range list is fetched first, then the unfinished-range list.
        PrescriptionExtendInfo prescriptionExtendInfo = new PrescriptionExtendInfo();
        prescriptionExtendInfo.setPrescriptioTime(px.getPrescriptionTime());
        prescriptionExtendInfo.setIdCard(px.getPatientIDNumber());
        prescriptionExtendInfo.setType(RuleCheckTipsTypeEnum.UNION24RANGE.getType());
        List<Map> prescriptionListTemp = prescriptionFeign.prescriptionUseInfo(prescriptionExtendInfo);
        prescriptionExtendInfo.setType(RuleCheckTipsTypeEnum.UNIONUNFINISHRANGE.getType());
        prescriptionList = prescriptionFeign.prescriptionUseInfo(prescriptionExtendInfo);
        // addAll writes into the list returned by the second call, so the merged list keeps
        // unfinished-range records first.
        prescriptionList.addAll(prescriptionListTemp);
        // The gap is measured from the prescription's begin date, not from the prescription time
        // used in the query.
        Date nowDate = px.getBeginDate();
        if (!CollectionUtils.isEmpty(prescriptionList)) {
            for (Map<String, Object> pmap : prescriptionList) {
                String drugCscCode = (String) pmap.get("DrugCode_HDY");
                Object tempEndDate = pmap.get("endDate");
                // Records with a null or empty end date cannot be compared and are skipped, as are
                // records of another prescription type.
                if (tempEndDate == null || "".equals(tempEndDate)) {
                    continue;
                }
                String hisPreType = (String) pmap.get("prescriptionType");
                if (!px.getPrescriptionType().equals(hisPreType)) {
                    continue;
                }
                Date hisEndDate = DateUtil.strToDate((String) tempEndDate);
                // Only records for the same drug CSC code whose end date is strictly after the
                // begin date are checked; an end date three days after the begin date goes to
                // compareTime, while an end on or before the begin date is ignored.
                if (drug.getDrugCscCode().equals(drugCscCode) && hisEndDate.after(nowDate)) {
                    boolean flat = false;
                    flat = compareTime(nowDate, hisEndDate, manageRuleDrugTakingAdvanceLimit);
                    // The first record that trips the rule ends the scan with the filled-in
                    // violation result.
                    if (flat) {
                        CheckRuleUtils.setRuleCheckResultInfo(ruleCheckResult, drug,
                                manageRuleDrugTakingAdvanceLimit, this);
                        ruleCheckResults.add(ruleCheckResult);
                        return ruleCheckResults;
                    }
                }
            }
        }
        return ruleCheckResults;
    }

    @Override
    public RuleItemType getItemType() {
        return RuleItemType.DRUGTAKINGADVANCE_LIMIT;
    }

    @Override
    public RuleType getRuleType() {
        return RuleType.MANAGER_CHECK;
    }

    @Override
    public Rule genManageRulesByRuleType(ManageRuleRelation manageRuleRelation, BaseEngine re) {
        ManageRuleDrugTakingAdvanceLimit rule = ServiceUtils.getIManageRuleDrugTakingAdvanceLimitService()
                .getOneById(manageRuleRelation.getRuleId());
        return rule;
    }

    /**
     * Compares the day offset from DateUtil between the begin date and the end date with the rule
     * quantity, using the rule's operator. For example, an offset of 3 with ">=" and quantity 2
     * gives true, which marks a violation. The "=" case compares the two values as floats.
     */
    private boolean compareTime(Date nowDate, Date endDate, ManageRuleDrugTakingAdvanceLimit manageRuleDrugTakingAdvanceLimit) {
        Boolean flag = true;
        Integer days = DateUtil.dayOffse(nowDate, endDate);

        switch (manageRuleDrugTakingAdvanceLimit.getOperator()) {
            case ">":
                flag = days > manageRuleDrugTakingAdvanceLimit.getQuantity();
                break;
            case ">=":
                flag = days >= manageRuleDrugTakingAdvanceLimit.getQuantity();
                break;
            case "=":
                flag = days.floatValue() == manageRuleDrugTakingAdvanceLimit.getQuantity().floatValue();
                break;
            case "<":
                flag = days < manageRuleDrugTakingAdvanceLimit.getQuantity();
                break;
            case "<=":
                flag = days <= manageRuleDrugTakingAdvanceLimit.getQuantity();
                break;
        }
        return flag;
    }
}
