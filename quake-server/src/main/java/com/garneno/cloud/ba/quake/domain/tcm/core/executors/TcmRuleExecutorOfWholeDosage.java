/*
 * Checks prescription-wide rules: each rule code in the task picks one prescription total, which
 * goes into a variable map and is evaluated by that rule's expression. A true result passes the
 * task and rule to fillResult, and unlisted codes are skipped.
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
 * @Description 单方规则执行器
 */
@Component
public class TcmRuleExecutorOfWholeDosage extends TcmCoreRuleExecutor {

    private static final Logger log = LoggerFactory.getLogger(TcmRuleExecutorOfWholeDosage.class);

    @Override
    public void doCheck(TcmRuleExecuteTask task) {
        // Logs all of the task's rules as JSON once, before any of them is checked.
        log.info(logPrefix() + "规则:{}",JSON.toJSONString(task.getTcmRuleDtos()));

        for (TcmRuleDto tcmRuleDto : task.getTcmRuleDtos()) {

            // A null rule code throws NullPointerException in this String switch, while unknown
            // codes reach default and do nothing.
            switch (tcmRuleDto.getCode()) {

                case "ds-18":
                    // 获取具体的数据来进行判断
                    Integer totalSkus = task.getTcmCheckPrescriptionInfo().getTcmPrescription().getTotalSkus();
                    // The key is the variable name the expression reads, so renaming it breaks
                    // expressions that use totalSkus.
                    Map<String, Object> env = Maps.newHashMap();
                    env.put("totalSkus", totalSkus);
                    // A false result leaves the task untouched for this rule.
                    if (checkByExpression(tcmRuleDto.getRuleExpression(), env)) {
                        fillResult(task, new TcmPrescription.TcmSku(), tcmRuleDto);
                    }
                    break;
                case "ds-300g":
                    float totalSkuWeight = task.getTcmCheckPrescriptionInfo().getTcmPrescription().getTotalSkuWeight();
                    Map<String, Object> t = Maps.newHashMap();
                    // Same steps as ds-18, with the weight under totalSkuWeight.
                    t.put("totalSkuWeight", totalSkuWeight);
                    if (checkByExpression(tcmRuleDto.getRuleExpression(), t)) {
                        fillResult(task, new TcmPrescription.TcmSku(), tcmRuleDto);
                    }
                    break;
                default:
                    break;
            }

        }

    }

    @Override
    public DictEnums.RuleTypeEnum getRuleType() {
        return DictEnums.RuleTypeEnum.WHOLE_DOSAGE;
    }


}
