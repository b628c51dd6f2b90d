/*
 * Checks the virulence rules, only for prescriptions flagged as virulent. Each rule is matched by
 * its code, and hits are recorded against an empty TcmSku because they concern the whole
 * prescription. dx-01 evaluates the rule expression with the prescription's fuAmount, dx-02 counts
 * drugs directly, and dx-03 or any other code produces nothing.
 */
package com.garneno.cloud.ba.quake.domain.tcm.core.executors;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Maps;
import com.garneno.cloud.ba.quake.domain.tcm.core.model.TcmPrescription;
import com.garneno.cloud.ba.quake.domain.tcm.core.model.TcmRuleExecuteTask;
import com.garneno.cloud.ba.quake.domain.tcm.dto.TcmRuleDto;
import com.garneno.cloud.ba.quake.domain.tcm.enums.DictEnums;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 中药规则校验核心执行器-毒性
 *
 */
@Component
public class TcmRuleExecutorOfVirulence extends TcmCoreRuleExecutor {

    private static final Logger log = LoggerFactory.getLogger(TcmRuleExecutorOfVirulence.class);

    @Override
    public void doCheck(TcmRuleExecuteTask task) {
        boolean virulence = task.getTcmCheckPrescriptionInfo().getTcmPrescription().isVirulence();
        // A non-virulent prescription yields no results, regardless of the rules in the task.
        if (!virulence) {
            log.info("非毒性处方");
            return;
        }
        log.info("规则:{}", JSON.toJSONString(task.getTcmRuleDtos()));
        // 循环其他，特殊判断
        for (TcmRuleDto tcmRuleDto : task.getTcmRuleDtos()) {
            switch (tcmRuleDto.getCode()) {
                // 1.检查规则1是否命中：按处方发药量执行规则表达式
                case "dx-01":
                    Map<String, Object> env = Maps.newHashMap();
                    env.put("fuAmount", task.getTcmCheckPrescriptionInfo().getTcmPrescription().getFuAmount());
                    if (checkByExpression(tcmRuleDto.getRuleExpression(), env)) {
                        this.fillResult(task, new TcmPrescription.TcmSku(), tcmRuleDto);
                    }
                    break;

                //规则2：不存在无毒性且无麻性的中药时命中
                case "dx-02":
                    // This is the same count as the narcosis mz-02 check with the filters in the
                    // other order: drugs that are non-virulent and have isNarcosis equal to 0. A
                    // hit needs none of those, for example when every drug is virulent or
                    // narcotic.
                    long noVirCount = task.getTcmCheckPrescriptionInfo().getTcmPrescription().getTcmSkus().stream()
                            .filter(tcmSku -> DictEnums.VirulenceEnum.notVirulence(tcmSku.getVirulenceCode()))
                            .filter(tcmSku -> Integer.valueOf(0).equals(tcmSku.getIsNarcosis()))
                            .count();
                    if (noVirCount == 0L) {
                        this.fillResult(task, new TcmPrescription.TcmSku(), tcmRuleDto);
                    }
                    break;
                //规则3：暂未实现
                case "dx-03":
                default:
                    break;
            }
        }
    }

    @Override
    public DictEnums.RuleTypeEnum getRuleType() {
        return DictEnums.RuleTypeEnum.VIRULENCE;
    }
}
