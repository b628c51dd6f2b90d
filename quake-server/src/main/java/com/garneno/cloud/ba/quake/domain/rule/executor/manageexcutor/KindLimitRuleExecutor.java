/*
 * Checks whether a prescribed drug is allowed for the prescribing side under a drug kind
 * management rule. Each doctor condition is paired with each drug condition, and ManageLimitUtils
 * tests the prescription against the doctor side and the drug against the drug side. The rule's
 * whether-type decides which outcome fails: YES fails when both sides match, NO fails when the
 * drug matches but the doctor side does not. Under NO, a pair where both sides match ends the
 * check as passed. genManageRulesByRuleType loads the rule with the two condition lists that
 * innerExecutor needs.
 */
package com.garneno.cloud.ba.quake.domain.rule.executor.manageexcutor;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.garneno.cloud.ba.quake.domain.common.enums.BooleanEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.DoctorTypeEnum;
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
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugKindLimit;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleRelation;
import com.garneno.cloud.ba.quake.model.request.rule.CalDrugDataVO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * @Description 用药种类
 */
@Service
public class KindLimitRuleExecutor extends AbstractRuleExecutor implements ManageRuleGenProxy {
    private static final Logger log = LogManager.getLogger(KindLimitRuleExecutor.class);


    @Override
    protected List<RuleCheckResult> innerExecutor(Prescription px, Drug drug, Rule rule) {
        log.info("执行用药管理审方器,药品为：{}", drug);
        // The cast assumes only ManageRuleDrugKindLimit rules reach this executor; any other Rule
        // type throws ClassCastException.
        ManageRuleDrugKindLimit manageRuleDrugKindLimitRule = (ManageRuleDrugKindLimit) rule;
        //结果集
        List<RuleCheckResult> ruleCheckResults = new ArrayList<>();
        //展示结果对象
        RuleCheckResult ruleCheckResult = RuleCheckResult.ok();
        List<ManageDoctorInfo> manageDoctorInfos = manageRuleDrugKindLimitRule.getManageDoctorInfos();
        // Commons Collections isEmpty treats null as empty, so a rule loaded without conditions
        // passes below.
        List<ManageDrugInfo> manageDrugInfos = manageRuleDrugKindLimitRule.getManageDrugInfos();

        //判断list空
        if (CollectionUtils.isEmpty(manageDoctorInfos) || CollectionUtils.isEmpty(manageDrugInfos)) {
            ruleCheckResults.add(ruleCheckResult);
            return ruleCheckResults;
        }
        //判断属性集合
        loop1:
        for (ManageDoctorInfo manageDoctorInfo : manageDoctorInfos) {
            // Each combination gets a fresh CalDrugDataVO, so doctor or drug criteria set for one
            // pair never leak into the next.
            loop2:
            for (ManageDrugInfo manageDrugInfo : manageDrugInfos) {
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
                        // With no standard code on the condition, its own code goes into the
                        // standard-code field so the drug match still has a key.
                        calDrugDataVO.setStandardCode(manageDrugInfo.getCode());
                    } else {
                        //具体药品,当前药品有标准码就传标准码
                        calDrugDataVO.setStandardCode(manageDrugInfo.getStandardCode());
                    }
                } else if (DrugTypeEnum.DRUGATTR.getType().equals(manageDrugInfo.getType())) {
                    //药品属性
                    calDrugDataVO.setDrugAttr(manageDrugInfo.getCode());
                }

                //客户端参数是否满足下列条件之一
                boolean flag = ManageLimitUtils.isAccordWithConditionOfDoctor(calDrugDataVO, px);
                //判断药品是否满足条件
                boolean flag1 = ManageLimitUtils.isAccordWithConditionOfDrug(calDrugDataVO, drug);
                //判断是否满足规则
                if (flag && flag1) {
                    //是
                    if (BooleanEnum.YES.getLetterType().equals(manageRuleDrugKindLimitRule.getWhetherType())) {
                        // Under YES, the first pair that matches on both sides fails the check and
                        // ends the loop.
                        CheckRuleUtils.setRuleCheckResultInfo(ruleCheckResult, drug, manageRuleDrugKindLimitRule, this);
                        ruleCheckResults.add(ruleCheckResult);
                        return ruleCheckResults;
                    }

                    //否
                    ruleCheckResults.add(RuleCheckResult.ok());
                    // Under any other whether-type, the first pair matching on both sides passes
                    // the check, so later pairs are never examined. Example: under NO, a drug that
                    // meets the drug condition passes here when the prescription also meets the
                    // doctor condition.
                    return ruleCheckResults;
                }
                //否：医师不符合而药品符合时触发
                if (!flag && flag1 && BooleanEnum.NO.getLetterType().equals(manageRuleDrugKindLimitRule.getWhetherType())) {
                    // Continuing that example, the same drug from a prescription that does not
                    // meet the doctor condition fails under NO.
                    CheckRuleUtils.setRuleCheckResultInfo(ruleCheckResult, drug, manageRuleDrugKindLimitRule, this);
                    ruleCheckResults.add(ruleCheckResult);
                    return ruleCheckResults;
                }
            }
        }
        // Reached when no pair decided the outcome, for instance when the drug met none of the
        // drug conditions.
        ruleCheckResults.add(ruleCheckResult);
        return ruleCheckResults;
    }

    /**
     * 重写条件判断方法
     */
    @Override
    public boolean condition(Prescription px, Drug drug, Rule drugRule) {
        // Delegates unchanged to the base condition check.
        return super.condition(px, drug, drugRule);
    }

    /**
     * Together with getRuleType, this marks the executor as the kind-limit item among manager
     * checks.
     */
    @Override
    public RuleItemType getItemType() {
        return RuleItemType.KIND_LIMIT;
    }

    @Override
    public RuleType getRuleType() {
        return RuleType.MANAGER_CHECK;
    }

    /**
     * 根据规则关联查询生成用药种类的实体类
     */
    @Override
    public Rule genManageRulesByRuleType(ManageRuleRelation manageRuleRelation, BaseEngine re) {
        // The rule is looked up by the relation's rule id; the condition lists are attached only
        // when a rule is found, and the lookup result is returned as is.
        ManageRuleDrugKindLimit rule = ServiceUtils.getIManageRuleDrugKindLimitService().getOneById(manageRuleRelation.getRuleId());
        if (!ObjectUtils.isEmpty(rule)) {
            // One wrapper serves both list queries because doctor and drug conditions are each
            // keyed by the parent rule id and the kind-limit business type.
            QueryWrapper queryWrapper = new QueryWrapper();
            queryWrapper.eq("parent_id", rule.getId());
            queryWrapper.eq("biz_type", ManageRuleType.DRUGKINDLIMIT.getType());
            List<ManageDoctorInfo> manageDoctorInfos = ServiceUtils.getIManageDoctorInfoService().list(queryWrapper);
            List<ManageDrugInfo> manageDrugInfos = ServiceUtils.getIManageDrugInfoService().list(queryWrapper);
            rule.setManageDoctorInfos(manageDoctorInfos);
            rule.setManageDrugInfos(manageDrugInfos);
        }
        return rule;
    }
}
