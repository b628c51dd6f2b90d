/*
 * Checks a prescribed drug's number of medication days against a drug duration limit management
 * rule. innerExecutor passes any prescription whose type is empty, differs from the rule's
 * prescription code, or is not the outpatient type. For a matching outpatient prescription,
 * missing or zero days fail outright, and otherwise compareTime decides whether the rule triggers.
 * genManageRulesByRuleType loads the rule by the relation's rule id.
 */
package com.garneno.cloud.ba.quake.domain.rule.executor.manageexcutor;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garneno.cloud.ba.quake.domain.common.enums.ManageRuleType;
import com.garneno.cloud.ba.quake.domain.common.enums.PrescriptionType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleType;
import com.garneno.cloud.ba.quake.domain.common.util.CheckRuleUtils;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.engine.BaseEngine;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;
import com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor.AbstractRuleExecutor;
import com.garneno.cloud.ba.quake.domain.rule.proxy.ManageRuleGenProxy;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugDurationLimit;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleRelation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * @Description 用药时长
 */
@Service
public class DurationLimitExecutor extends AbstractRuleExecutor implements ManageRuleGenProxy {
    private static final Logger log = LogManager.getLogger(DurationLimitExecutor.class);

    @Override
    protected List<RuleCheckResult> innerExecutor(Prescription px, Drug drug, Rule rule) {
        log.info("执行金额管理执行器,药品为： {}", drug);
        // The cast assumes only ManageRuleDrugDurationLimit rules reach this executor; any other
        // Rule type throws ClassCastException.
        ManageRuleDrugDurationLimit manageRuleDrugDurationLimit = (ManageRuleDrugDurationLimit) rule;
        //结果集
        List<RuleCheckResult> ruleCheckResults = new ArrayList<>();
        //展示结果对象
        RuleCheckResult ruleCheckResult = RuleCheckResult.ok();

        //如果处方类型为空,默认提示用药时长规则审方通过
        if (StringUtils.isEmpty(px.getPrescriptionType())) {
            // A prescription without a type cannot be matched to the rule's prescription code, so
            // it passes.
            ruleCheckResults.add(ruleCheckResult);
            return ruleCheckResults;
        } else if (!px.getPrescriptionType().equals(manageRuleDrugDurationLimit.getPrescriptionCode())) {
            //当处方类型具备,但不符合规则内容的处方类型,默认提示用药时长规则审方通过
            ruleCheckResults.add(ruleCheckResult);
            return ruleCheckResults;
        } else {
            //处方类型正确
            if (!StringUtils.isEmpty(px.getPrescriptionType()) && PrescriptionType.OUTPATIENT.getValue() == Integer.parseInt(px.getPrescriptionType())) {
                //判空
                if (StringUtils.isEmpty(drug.getMedicalDays()) || new BigDecimal(drug.getMedicalDays()).intValue() == 0) {
                    //为空时候,默认提示用药时长规则审方失败
                    return CheckRuleUtils.setRuleCheckResultInfoForFail(this, manageRuleDrugDurationLimit, ruleCheckResult, drug, ruleCheckResults, "用药时长为空，用药时长规则审方失败");
                } else {
                    //调用比较方法,是否触发用药时长规则
                    boolean flat = false;
                    // compareTime truncates the days to an integer before comparing, so a value
                    // such as 7.9 counts as 7.
                    flat = this.compareTime(drug, manageRuleDrugDurationLimit);
                    if (flat) {
                        // Only a triggered limit adds a result; when compareTime returns false
                        // nothing is added and the list comes back empty.
                        CheckRuleUtils.setRuleCheckResultInfo(ruleCheckResult, drug, manageRuleDrugDurationLimit, this);
                        ruleCheckResults.add(ruleCheckResult);
                    }
                }
            } else {
                //默认提示审方通过
                ruleCheckResults.add(ruleCheckResult);
            }
            // A matching prescription type that is not outpatient reaches here with one passing
            // result.
            return ruleCheckResults;
        }
    }

    /**
     * 用药时长比较大小
     * @param drug 药品
     * @param manageRuleDrugDurationLimit 用药时长实体类
     * @return true 触发用药时长规则, false 不触发用药时长规则
     */
    private boolean compareTime(Drug drug, ManageRuleDrugDurationLimit manageRuleDrugDurationLimit) {
        // flag starts true and the default branch leaves it unchanged, so an operator outside the
        // five listed makes the rule trigger.
        Boolean flag = true;
        //用药天数
        Integer days = new BigDecimal(drug.getMedicalDays()).intValue();
        // Switching on a null String throws NullPointerException, so the operator must be set.
        // Example: days 10, operator ">", quantity 7 gives true, so the limit triggers.
        switch (manageRuleDrugDurationLimit.getOperator()) {
            case ">":
                flag = days > manageRuleDrugDurationLimit.getQuantity();
                break;
            case ">=":
                flag = days >= manageRuleDrugDurationLimit.getQuantity();
                break;
            case "=":
                // Equality compares the float values of both sides, while the other branches
                // compare the numbers directly.
                flag = days.floatValue() == manageRuleDrugDurationLimit.getQuantity().floatValue();
                break;
            case "<":
                flag = days < manageRuleDrugDurationLimit.getQuantity();
                break;
            case "<=":
                flag = days <= manageRuleDrugDurationLimit.getQuantity();
                break;
            default:
                break;
        }
        return flag;
    }

    /**
     * Together with getRuleType, this marks the executor as the drug-duration item among manager
     * checks.
     */
    @Override
    public RuleItemType getItemType() {
        return RuleItemType.DRUGDURATION_LIMIT;
    }

    @Override
    public RuleType getRuleType() {
        return RuleType.MANAGER_CHECK;
    }

    /**
     * @param manageRuleRelation 规则
     * @return 管理规则内容
     */
    @Override
    public Rule genManageRulesByRuleType(ManageRuleRelation manageRuleRelation, BaseEngine re) {
        // 查询规则
        ManageRuleDrugDurationLimit rule = ServiceUtils.getIManageRuleDrugDurationLimitService().getOneById(manageRuleRelation.getRuleId());

        if (!ObjectUtils.isEmpty(rule)) {
            QueryWrapper queryWrapper = new QueryWrapper();
            queryWrapper.eq("parent_id", rule.getId());
            queryWrapper.eq("biz_type", ManageRuleType.DRUGDURATIONLIMIT.getType());
        }
        // innerExecutor reads only the prescription code, operator and quantity from this rule, so
        // no condition lists are needed.
        return rule;
    }
}
