/*
 * Checks one prescribed drug against a drug amount limit management rule. Every doctor condition
 * of the rule is paired with every drug condition, and each pair fills a CalDrugDataVO that
 * ManageLimitUtils.calDrugData turns into a total amount for the rule's time period. If the
 * prescription meets the doctor side and the drug meets the drug side, the drug's own price times
 * quantity is added, and the sum is compared with the rule amount. The first pair whose comparison
 * holds yields a single failing result; otherwise a single passing result is returned.
 * genManageRulesByRuleType builds the rule with the two condition lists that innerExecutor depends
 * on.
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
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugAmountLimit;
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
 * @Description 金额
 */
@Service
public class AmountLimitExecutor extends AbstractRuleExecutor implements ManageRuleGenProxy {
    private static final Logger log = LogManager.getLogger(AmountLimitExecutor.class);

    /**
     * Only the totals call goes through this injected instance; the matching and comparison
     * helpers are called statically on the class.
     */
    @Autowired
    private ManageLimitUtils manageLimitUtils;

    @Override
    protected List<RuleCheckResult> innerExecutor(Prescription px, Drug drug, Rule rule) {
        log.info("执行金额管理执行器,药品为：{}", drug);
        // The cast assumes this executor only receives ManageRuleDrugAmountLimit rules, such as
        // those built by genManageRulesByRuleType; any other Rule type fails with a
        // ClassCastException.
        ManageRuleDrugAmountLimit manageRuleDrugAmountLimit = (ManageRuleDrugAmountLimit) rule;
        //结果集
        List<RuleCheckResult> ruleCheckResults = new ArrayList<>();
        //展示结果对象
        RuleCheckResult ruleCheckResult = RuleCheckResult.ok();
        //医师信息与药品属性信息
        List<ManageDoctorInfo> manageDoctorInfos = manageRuleDrugAmountLimit.getManageDoctorInfos();
        // Both lists are attached by genManageRulesByRuleType; when either is null or empty there
        // is nothing to pair, so the check passes at once.
        List<ManageDrugInfo> manageDrugInfos = manageRuleDrugAmountLimit.getManageDrugInfos();

        //判断list空
        if (CollectionUtils.isEmpty(manageDoctorInfos) || CollectionUtils.isEmpty(manageDrugInfos)) {
            log.info("金额管理通过！");
            ruleCheckResults.add(ruleCheckResult);
            return ruleCheckResults;
        }
        loop1:
        for (ManageDoctorInfo manageDoctorInfo : manageDoctorInfos) {
            // Each combination of the current doctor condition with a drug condition gets a fresh
            // CalDrugDataVO, so criteria set for one pair never carry into the next.
            loop2:
            for (ManageDrugInfo manageDrugInfo : manageDrugInfos) {
                //用药总金额
                double total = 0;
                //传给计算总数量的参数对象
                CalDrugDataVO calDrugDataVO = new CalDrugDataVO();
                //医师
                if (DoctorTypeEnum.IDENTIFIER.getType().equals(manageDoctorInfo.getType())) {
                    //医师标识码
                    calDrugDataVO.setDoctorCode(manageDoctorInfo.getCode());
                } else if (DoctorTypeEnum.TITLE.getType().equals(manageDoctorInfo.getType())) {
                    //医师职称
                    calDrugDataVO.setDoctorTitle(manageDoctorInfo.getName());
                } else if (DoctorTypeEnum.DEPT.getType().equals(manageDoctorInfo.getType())) {
                    ///科室
                    calDrugDataVO.setDeptCode(manageDoctorInfo.getCode());
                } else if (DoctorTypeEnum.SOURCE.getType().equals(manageDoctorInfo.getType())) {
                    //来源
                    calDrugDataVO.setPrescriptionSource(manageDoctorInfo.getCode());
                }
                //类型 药品，标准码，药品属性
                if (DrugTypeEnum.DRUGNAME.getType().equals(manageDrugInfo.getType())
                        || StringUtils.isEmpty(manageDrugInfo.getType())) {
                    //当前药品有标准码就传标准码，没有就传当前的药品名称标识
                    if (StringUtils.isEmpty(manageDrugInfo.getStandardCode())) {
                        // With no standard code on the condition, its own code is sent in the
                        // standard-code field, so the lookup still has a drug key.
                        calDrugDataVO.setStandardCode(manageDrugInfo.getCode());
                    } else {
                        //具体药品,当前药品有标准码就传标准码
                        calDrugDataVO.setStandardCode(manageDrugInfo.getStandardCode());
                    }
                } else if (DrugTypeEnum.DRUGATTR.getType().equals(manageDrugInfo.getType())) {
                    //药品属性
                    calDrugDataVO.setDrugAttr(manageDrugInfo.getCode());
                }
                //计算类型：金额
                calDrugDataVO.setRuleType(DrugCalculateTypeEnum.AMOUNT.getType());
                //时间周期
                calDrugDataVO.setTimeUnit(manageRuleDrugAmountLimit.getTimePeriod());

                //求药品数据总金额
                total = manageLimitUtils.calDrugData(calDrugDataVO);
                //判断时候满足条件,客户端参数是否满足实体类条件之一，不满足不要往下走
                boolean flag = ManageLimitUtils.isAccordWithConditionOfDoctor(calDrugDataVO, px);
                //药品符合条件
                boolean flag1 = false;
                // When the prescription fails the doctor condition, the remaining drug conditions
                // for that doctor condition are skipped and the outer loop moves on; the total
                // computed above is then discarded.
                if (!flag) {
                    break loop2;
                }
                // Only a drug that meets this pair's drug criteria contributes its own cost;
                // otherwise flag1 stays false and the pair cannot trigger.
                flag1 = ManageLimitUtils.isAccordWithConditionOfDrug(calDrugDataVO, drug);
                //把当前药品金额算进去
                if (flag1) {
                    // For example, a calDrugData total of 80 plus a drug priced 10 with quantity 3
                    // gives 110, which is then compared with the rule amount using the rule's
                    // operator.
                    total += (drug.getDrugUnitPrice() * drug.getDrugQty());
                }
                //比较运算符
                String operator = manageRuleDrugAmountLimit.getOperator();
                // 判断药品金额
                // The stored float is read through its decimal text, so 100.1 stays 100.1.
                double amount = Double.parseDouble(manageRuleDrugAmountLimit.getAmount().toString());
                // flag is always true here because a false value already broke out above, so
                // whether this pair is compared rests on flag1.
                if (flag && flag1) {
                    // 判断药品金额
                    log.info("金额极值为{}", amount);
                    //满足比较条件时规则触发
                    if (ManageLimitUtils.compare(total, operator, amount)) {
                        log.info("金额管理不通过！");
                        // The result object created as ok is filled with the failure details for
                        // this drug and rule, and the method stops at the first triggering pair,
                        // so at most one result is returned.
                        CheckRuleUtils.setRuleCheckResultInfo(ruleCheckResult, drug, manageRuleDrugAmountLimit, this);
                        log.info("金额管理返参结束！");
                        ruleCheckResults.add(ruleCheckResult);
                        return ruleCheckResults;
                    }
                }
            }
        }


        // Reached when no pair triggered, including when the prescription met none of the doctor
        // conditions.
        log.info("金额管理通过！");
        ruleCheckResults.add(ruleCheckResult);
        return ruleCheckResults;
    }

    /**
     * Together with getRuleType, this marks the executor as the amount-limit item among manager
     * checks.
     */
    @Override
    public RuleItemType getItemType() {
        return RuleItemType.AMOUNT_LIMIT;
    }

    @Override
    public RuleType getRuleType() {
        return RuleType.MANAGER_CHECK;
    }

    /*
     * 根据规则关联查询生成金额管理的实体类
     */
    @Override
    public Rule genManageRulesByRuleType(ManageRuleRelation manageRuleRelation, BaseEngine re) {
        // The rule row is looked up by the id held in the relation; the condition lists are
        // attached only when a rule is found, and the lookup result is returned as is.
        ManageRuleDrugAmountLimit rule = ServiceUtils.getIManageRuleDrugAmountLimitService().getOneById(manageRuleRelation.getRuleId());
        if (!ObjectUtils.isEmpty(rule)) {
            // One wrapper serves both list queries because doctor and drug conditions are each
            // keyed by the parent rule id and the amount-limit business type.
            QueryWrapper queryWrapper = new QueryWrapper();
            queryWrapper.eq("parent_id", rule.getId());
            queryWrapper.eq("biz_type", ManageRuleType.DRUGAMOUNTLIMIT.getType());
            List<ManageDoctorInfo> manageDoctorInfos = ServiceUtils.getIManageDoctorInfoService().list(queryWrapper);
            List<ManageDrugInfo> manageDrugInfos = ServiceUtils.getIManageDrugInfoService().list(queryWrapper);
            rule.setManageDoctorInfos(manageDoctorInfos);
            rule.setManageDrugInfos(manageDrugInfos);

        }
        return rule;
    }

}
