/*
 * Checks the narcosis rules, only for prescriptions flagged as narcosis. Each rule is matched by
 * its code. mz-01, mz-03 and mz-04 evaluate the rule expression against one prescription-level
 * value, while mz-02 counts drugs directly. Every hit is recorded against an empty TcmSku because
 * these rules concern the whole prescription, and any other code is ignored.
 */
package com.garneno.cloud.ba.quake.domain.tcm.core.executors;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Maps;
import com.garneno.cloud.ba.quake.domain.tcm.core.model.TcmPrescription;
import com.garneno.cloud.ba.quake.domain.tcm.core.model.TcmRuleExecuteTask;
import com.garneno.cloud.ba.quake.domain.tcm.dto.TcmRuleDto;
import com.garneno.cloud.ba.quake.domain.tcm.enums.DictEnums;
import com.garneno.cloud.ba.quake.domain.tcm.enums.DictOfPrescriptionSource;

import java.math.BigDecimal;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 中药规则校验核心执行器-麻醉
 *
 */
@Component
public class TcmRuleExecutorOfNarcosis extends TcmCoreRuleExecutor {

    private static final Logger log = LoggerFactory.getLogger(TcmRuleExecutorOfNarcosis.class);

    @Override
    public void doCheck(TcmRuleExecuteTask task) {
        // A non-narcosis prescription produces no results at all, whatever rules the task carries.
        if(!task.getTcmCheckPrescriptionInfo().getTcmPrescription().isNarcosis()){
            log.info("非麻醉处方");
            return;
        }
        log.info("规则:{}", JSON.toJSONString(task.getTcmRuleDtos()));
        // 循环其他，特殊判断
        for (TcmRuleDto tcmRuleDto : task.getTcmRuleDtos()) {
            switch (tcmRuleDto.getCode()) {
                // 1.检查规则1是否命中
                case "mz-01":
                    // 仅住院处方校验
                    Integer prescriptionSource = task.getTcmCheckPrescriptionInfo().getTcmPrescription().getPrescriptionSource();
                    // mz-01 is evaluated only for hospitalized prescriptions; for any other source
                    // it records nothing.
                    if (DictOfPrescriptionSource.HOSPITALIZED.code.equals(prescriptionSource)) {
                        Map<String, Object> env = Maps.newHashMap();
                        // The expression sees the prescription's fuAmount under the name fuAmount.
                        env.put("fuAmount", task.getTcmCheckPrescriptionInfo().getTcmPrescription().getFuAmount());
                        if (checkByExpression(tcmRuleDto.getRuleExpression(), env)) {
                            fillResult(task, new TcmPrescription.TcmSku(), tcmRuleDto);
                        }
                    }
                    break;
                // 规则2：不存在无麻性且无毒性的中药时命中
                case "mz-02":
                    // Counts drugs with isNarcosis equal to 0 that are also non-virulent; a null
                    // isNarcosis is not counted. A hit requires a count of zero, for example when
                    // every drug is narcotic or virulent.
                    long noNarcosisCount = task.getTcmCheckPrescriptionInfo().getTcmPrescription().getTcmSkus().stream()
                            .filter(tcmSku -> Integer.valueOf(0).equals(tcmSku.getIsNarcosis()))
                            .filter(tcmSku -> DictEnums.VirulenceEnum.notVirulence(tcmSku.getVirulenceCode()))
                            .count();
                    if (noNarcosisCount == 0L) {
                        this.fillResult(task, new TcmPrescription.TcmSku(), tcmRuleDto);
                    }
                    break;
                // 规则3表达式比较
                case "mz-03":
                    // Uses the same variable as mz-01 but without the hospitalized-source
                    // restriction.
                    Map<String, Object> env = Maps.newHashMap();
                    env.put("fuAmount", task.getTcmCheckPrescriptionInfo().getTcmPrescription().getFuAmount());
                    if (checkByExpression(tcmRuleDto.getRuleExpression(), env)) {
                        this.fillResult(task, new TcmPrescription.TcmSku(), tcmRuleDto);
                    }
                    break;
                case "mz-04":
                    BigDecimal useDays = task.getTcmCheckPrescriptionInfo().getTcmPrescription().getUseDays();
                    // Reuses the env variable declared in the mz-03 case but assigns a fresh map,
                    // so this expression sees only useDays.
                    env = Maps.newHashMap();
                    env.put("useDays", useDays);
                    if (checkByExpression(tcmRuleDto.getRuleExpression(), env)) {
                        this.fillResult(task, new TcmPrescription.TcmSku(), tcmRuleDto);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public DictEnums.RuleTypeEnum getRuleType() {
        return DictEnums.RuleTypeEnum.NARCOSIS;
    }
}
