/*
 * Checks the max-dose rules. For each merged drug item, every rule whose code equals the item's
 * small category code is evaluated with a computed dose bound to MAX_DOSE. Each rule whose
 * expression returns true is recorded as a hit for that item. getMaxDoseVar derives the dose from
 * the prescription's daily dosage and the item's weight, as either a daily amount or a
 * single-intake amount, depending on the rule's first condition.
 */
package com.garneno.cloud.ba.quake.domain.tcm.core.executors;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Maps;
import com.garneno.cloud.ba.quake.application.tcm.convertor.RuleConditionConverter.TcmRuleConvertorFactory;
import com.garneno.cloud.ba.quake.domain.tcm.core.model.TcmPrescription;
import com.garneno.cloud.ba.quake.domain.tcm.core.model.TcmRuleExecuteTask;
import com.garneno.cloud.ba.quake.domain.tcm.dto.TcmRuleDto;
import com.garneno.cloud.ba.quake.domain.tcm.enums.DictEnums;
import com.garneno.cloud.ba.quake.domain.tcm.enums.DictOfFrequencyCodeEnum;
import com.garneno.cloud.ba.quake.model.vo.tcm.RuleConditionJsonVo;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 中药规则校验核心执行器-极量
 */
@Component
public class TcmRuleExecutorOfMaxDose extends TcmCoreRuleExecutor {

    private static final Logger log = LoggerFactory.getLogger(TcmRuleExecutorOfMaxDose.class);

    /**
     * 极量不递归计算
     *
     * @param task
     */
    @Override
    public void doCheck(TcmRuleExecuteTask task) {
        log.info(logPrefix() + "极量规则触发");
        // 1.统计原始数据里面相关信息，组装表达式变量（发药量不需要用，跳过）
        TcmPrescription tcmPrescription = task.getTcmCheckPrescriptionInfo().getTcmPrescription();

        // 1.小分类规则都需要取出来
        Map<String, List<TcmRuleDto>> codeRulesMap = task.getTcmRuleDtos().stream().collect(Collectors.groupingBy(TcmRuleDto::getCode));
        // 2.遍历判断是否命中规则
        List<TcmPrescription.TcmSku> mergedTcmSkus = task.getTcmCheckPrescriptionInfo().getTcmPrescription().getMergedTcmSkus();
        for (TcmPrescription.TcmSku tcmSkus : mergedTcmSkus) {
            // Rules are grouped by code, so one lookup finds every rule for a small category, and
            // items with no matching rule are skipped.
            if (codeRulesMap.containsKey(tcmSkus.getSmallCategoryCode())) {
                List<TcmRuleDto> tcmRuleDtos = codeRulesMap.get(tcmSkus.getSmallCategoryCode());
                // 2.1 遍历规则命中
                for (TcmRuleDto tcmRuleDto : tcmRuleDtos) {
                    // 2.1.1 规则条件变量组成
                    Float maxDose = getMaxDoseVar(tcmPrescription, tcmSkus, tcmRuleDto);
                    // 2.1.2 注入表达式执行
                    HashMap<String, Object> env = Maps.newHashMap();
                    // The variable name is the enum constant's name, so rule expressions must
                    // refer to MAX_DOSE by exactly that name.
                    env.put(DictEnums.RuleTypeEnum.MAX_DOSE.name(), maxDose);
                    // 2.1.3 填充结果
                    if (checkByExpression(tcmRuleDto.getRuleExpression(), env)) {
                        log.info("log-time:{}", JSON.toJSONString(tcmRuleDto));
                        this.fillResult(task, tcmSkus, tcmRuleDto);
                    }
                }
            }
        }
    }

    /**
     * 极量计算 ：
     * 频次：单次极限，每日极限
     *
     * @param tcmPrescription
     * @param tcmSkus
     * @param tcmRuleDto
     * @return
     */
    private Float getMaxDoseVar(TcmPrescription tcmPrescription, TcmPrescription.TcmSku tcmSkus, TcmRuleDto tcmRuleDto) {
        // 1、中药发药量(单次/每日，单味中药发药量/频次)
        // 2、中药极量（单次/每日）
        // 规则：要求除以频次就是一次极量，否则跟每日极量进行比较
        // 1.无毒性->跳过
        if (DictEnums.VirulenceEnum.notVirulence(tcmSkus.getVirulenceCode())) {
            // Items whose virulence code counts as non-virulent get null, and that null is still
            // bound into the expression env.
            return null;
        }
        //2.获取规则值
        String conditionJsonValue = tcmRuleDto.getConditionJsonValue();
        List<RuleConditionJsonVo> ruleConditionRules = TcmRuleConvertorFactory.getRuleConditionConvertor(tcmRuleDto.getRuleType())
                .jsonToObj(conditionJsonValue);
        // Only the first parsed condition decides between the daily dose and the single dose.
        RuleConditionJsonVo jsonVo = ruleConditionRules.get(0);
        // 3.是否每日 -
        if (jsonVo.getLeftCode().equals(DictEnums.MaxDoseEnum.EVERY_DAY_ONE_DOSE.code.toString())) {
            // 3.1 每日极量：每日剂数*数量
            BigDecimal v = tcmPrescription.getDosage().getJiEveryDay().multiply(BigDecimal.valueOf(tcmSkus.getSkuWeight().floatValue()));
            // Daily dose is jiEveryDay times the item weight, rounded half-up to one decimal. For
            // example, 2 × 3.25 gives 6.5.
            return v.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        } else {
            // 3.2 一次极量：每日数量*数量/频次
            Integer x = DictOfFrequencyCodeEnum.getFrequencyByCode(tcmPrescription.getFrequencyCode()).timesADay;
            BigDecimal v = tcmPrescription.getDosage().getJiEveryDay().multiply(BigDecimal.valueOf(tcmSkus.getSkuWeight().floatValue()))
                    .divide(BigDecimal.valueOf(x), 2, BigDecimal.ROUND_HALF_UP);
            return v.floatValue();
        }
    }

    @Override
    public DictEnums.RuleTypeEnum getRuleType() {
        return DictEnums.RuleTypeEnum.MAX_DOSE;
    }
}
