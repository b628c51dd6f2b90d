/*
 * Checks a drug on a prescription against a quantity-limit management rule, and builds that rule
 * from stored records. genManageRulesByRuleType loads the limit row by the relation's rule id and
 * attaches its doctor-condition and drug-condition lists. innerExecutor pairs every doctor
 * condition with every drug condition and fills a CalDrugDataVO with the matching filter plus the
 * rule's time period and unit. It asks ManageLimitUtils for a starting total, adds this drug's
 * quantity when the drug matches, and compares the total to the limit. The first pair that trips
 * the comparison ends the check with a failing result; otherwise the ok result is returned.
 */
package com.garneno.cloud.ba.quake.domain.rule.executor.manageexcutor;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garneno.cloud.ba.quake.domain.common.enums.DoctorTypeEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.DrugCalculateTypeEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.DrugTypeEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.ManageRuleType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleType;
import com.garneno.cloud.ba.quake.domain.common.util.CheckRuleUtils;
import com.garneno.cloud.ba.quake.domain.common.util.ManageLimitUtils;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.engine.BaseEngine;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.AbstractRuleExecutor;
import com.garneno.cloud.ba.quake.domain.rule.proxy.ManageRuleGenProxy;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageDoctorInfo;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageDrugInfo;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugQuantityLimit;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleRelation;
import com.garneno.cloud.ba.quake.model.request.rule.CalDrugDataVO;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * 用量管理
 */
@Service
public class QuantityLimitExecutor extends AbstractRuleExecutor implements ManageRuleGenProxy {

    private static final Logger log = LogManager.getLogger(QuantityLimitExecutor.class);

    /**
     * Supplies calDrugData, the only instance call here; the doctor and drug condition checks and
     * compare are static methods of the same class.
     */
    @Autowired
    private ManageLimitUtils manageLimitUtils;

    /**
     * Always returns a one-element list holding the same RuleCheckResult, either left as ok or
     * filled in as a violation. The rule must be a ManageRuleDrugQuantityLimit or the cast throws
     * ClassCastException.
     */
    @Override
    protected List<RuleCheckResult> innerExecutor(Prescription px, Drug drug, Rule rule) {
        log.info("执行用量管理执行器,药品为：{}", drug);
        ManageRuleDrugQuantityLimit manageRuleDrugQuantityLimit = (ManageRuleDrugQuantityLimit) rule;
        List<RuleCheckResult> ruleCheckResults = new ArrayList<>();
        RuleCheckResult ruleCheckResult = RuleCheckResult.ok();
        List<ManageDoctorInfo> manageDoctorInfos = manageRuleDrugQuantityLimit.getManageDoctorInfos();
        List<ManageDrugInfo> manageDrugInfos = manageRuleDrugQuantityLimit.getManageDrugInfos();
        // If either condition list is null or empty, no pair is checked and the rule passes.
        if (!CollectionUtils.isEmpty(manageDoctorInfos) && !CollectionUtils.isEmpty(manageDrugInfos)) {
            for (ManageDoctorInfo manageDoctorInfo : manageDoctorInfos) {
                for (ManageDrugInfo manageDrugInfo : manageDrugInfos) {
                    // Each pair starts with a fresh VO, so filters set for an earlier pair never
                    // carry over.
                    double total = 0D;
                    CalDrugDataVO calDrugDataVO = new CalDrugDataVO();
                    //1.设置信息
                    if (DoctorTypeEnum.IDENTIFIER.getType().equals(manageDoctorInfo.getType())) {
                        calDrugDataVO.setDoctorCode(manageDoctorInfo.getCode());
                    } else if (DoctorTypeEnum.TITLE.getType().equals(manageDoctorInfo.getType())) {
                        calDrugDataVO.setDoctorTitle(manageDoctorInfo.getName());
                    } else if (DoctorTypeEnum.DEPT.getType().equals(manageDoctorInfo.getType())) {
                        calDrugDataVO.setDeptCode(manageDoctorInfo.getCode());
                    } else if (DoctorTypeEnum.SOURCE.getType().equals(manageDoctorInfo.getType())) {
                        calDrugDataVO.setPrescriptionSource(manageDoctorInfo.getCode());
                    }
                    // A missing drug type is treated like a drug-name condition: the standard code
                    // is preferred and the plain code is the fallback, so an empty standard code
                    // with code "X" gives standard code "X".
                    if (DrugTypeEnum.DRUGNAME.getType().equals(manageDrugInfo.getType()) || StringUtils.isEmpty(manageDrugInfo.getType())) {
                        if (StringUtils.isEmpty(manageDrugInfo.getStandardCode())) {
                            calDrugDataVO.setStandardCode(manageDrugInfo.getCode());
                        } else {
                            calDrugDataVO.setStandardCode(manageDrugInfo.getStandardCode());
                        }
                    } else if (DrugTypeEnum.DRUGATTR.getType().equals(manageDrugInfo.getType())) {
                        calDrugDataVO.setDrugAttr(manageDrugInfo.getCode());
                    }
                    // These fields tell calDrugData which rule type, time period and unit to
                    // total; its result is the starting total before this drug is added.
                    calDrugDataVO.setRuleType(DrugCalculateTypeEnum.QUANTITY.getType());
                    calDrugDataVO.setTimeUnit(manageRuleDrugQuantityLimit.getTimePeriod());
                    calDrugDataVO.setDrugQtyUnit(manageRuleDrugQuantityLimit.getUnit());

                    //2.计算
                    total = manageLimitUtils.calDrugData(calDrugDataVO);
                    //2.1 判断当前处方是否符合医生条件
                    boolean flag = ManageLimitUtils.isAccordWithConditionOfDoctor(calDrugDataVO, px);
                    boolean flag1 = false;
                    //2.2 医生条件不符或单位不一致时结束当前药品循环
                    if (!flag || (calDrugDataVO.getDrugQtyUnit() != null && !calDrugDataVO.getDrugQtyUnit().isEmpty())
                            && !calDrugDataVO.getDrugQtyUnit().equals(drug.getDrugQtyUnit())) {
                        // Because && binds tighter than ||, this stops when the doctor condition
                        // fails, or when the rule has a non-empty unit that differs from the
                        // drug's unit; a blank rule unit skips the unit test. break leaves only
                        // the drug loop, so the next doctor condition is still tried.
                        break;
                    }
                    flag1 = ManageLimitUtils.isAccordWithConditionOfDrug(calDrugDataVO, drug);
                    if (flag1) {
                        // The drug under check counts toward the total only if it matches the drug
                        // condition; a starting total of 10 plus a drug quantity of 5 gives 15.
                        total += drug.getDrugQty();
                    }
                    String operator = manageRuleDrugQuantityLimit.getOperator();
                    // The stored float limit is read through its decimal text, so 2.1 stays 2.1
                    // rather than widening to 2.0999999.
                    double quantity = Double.parseDouble(manageRuleDrugQuantityLimit.getQuantity().toString());
                    // flag is always true by this point, since a false flag breaks out earlier, so
                    // only the drug match decides; a non-matching drug moves on to the next pair.
                    if (flag && flag1) {
                        log.info("用量极值为{}", quantity);
                        // A true comparison of total against the limit with the rule's operator is
                        // a violation: the shared result is filled in and returned at once, and
                        // the remaining pairs are skipped.
                        if (ManageLimitUtils.compare(total, operator, quantity)) {
                            CheckRuleUtils.setRuleCheckResultInfo(ruleCheckResult, drug, manageRuleDrugQuantityLimit,this);
                            ruleCheckResults.add(ruleCheckResult);
                            return ruleCheckResults;
                        }
                    }
                }
            }
        }
        // Reached when no pair tripped the limit, so the result is still the untouched ok one.
        log.info("用量管理通过！");
        ruleCheckResults.add(ruleCheckResult);
        return ruleCheckResults;
    }

    @Override
    public RuleItemType getItemType() {
        return RuleItemType.QUANTITY_LIMIT;
    }

    @Override
    public RuleType getRuleType() {
        return RuleType.MANAGER_CHECK;
    }

    /**
     * Loads the limit row by the relation's rule id. When it exists, one wrapper (parent_id equal
     * to the rule id, biz_type for drug quantity limits) selects both the doctor and the drug
     * condition lists. When the lookup yields nothing, that value is returned unchanged with no
     * lists attached.
     */
    @Override
    public Rule genManageRulesByRuleType(ManageRuleRelation manageRuleRelation, BaseEngine re) {
        ManageRuleDrugQuantityLimit rule = ServiceUtils.getIManageRuleDrugQuantityLimitService()
                .getOneById(manageRuleRelation.getRuleId());
        if (!ObjectUtils.isEmpty(rule)) {
            QueryWrapper queryWrapper = new QueryWrapper();
            queryWrapper.eq("parent_id", rule.getId());
            queryWrapper.eq("biz_type", ManageRuleType.DRUGQUANTITYLIMIT.getType());
            List<ManageDoctorInfo> manageDoctorInfos = ServiceUtils.getIManageDoctorInfoService().list(queryWrapper);
            List<ManageDrugInfo> manageDrugInfos = ServiceUtils.getIManageDrugInfoService().list(queryWrapper);
            rule.setManageDoctorInfos(manageDoctorInfos);
            rule.setManageDrugInfos(manageDrugInfos);
        }
        return rule;
    }
}
