/*
 * Base class for the herbal-medicine rule checks. execute runs preCheck, the subclass's doCheck
 * and afterCheck in that order, and times the whole run. Subclasses evaluate Aviator expressions
 * through checkByExpression and record each hit through fillResult. fillResult appends to the
 * task's result list, so every executor run on the same task writes into one shared list.
 */
package com.garneno.cloud.ba.quake.domain.tcm.core.executors;

import com.googlecode.aviator.AviatorEvaluator;
import com.imedcloud.common.exception.BusinessException;
import com.garneno.cloud.ba.quake.domain.tcm.core.TcmRuleCheckResult;
import com.garneno.cloud.ba.quake.domain.tcm.core.model.TcmPrescription;
import com.garneno.cloud.ba.quake.domain.tcm.core.model.TcmRuleExecuteTask;
import com.garneno.cloud.ba.quake.domain.tcm.dto.TcmRuleDto;
import com.garneno.cloud.ba.quake.domain.tcm.enums.DictEnums;
import com.garneno.cloud.ba.quake.domain.tcm.enums.DictOfRuleShowType;

import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 中药规则校验核心执行器-顶级类
 *
 */
public abstract class TcmCoreRuleExecutor {

    private static final Logger log = LoggerFactory.getLogger(TcmCoreRuleExecutor.class);

    /**
     * 执行器
     *
     * @param prescriptionInfo
     */
    public void execute(TcmRuleExecuteTask prescriptionInfo) {
        long start = System.currentTimeMillis();
        try {
            // preCheck and afterCheck have empty bodies, so doCheck does all the work; afterCheck
            // is skipped when doCheck throws.
            preCheck(prescriptionInfo);
            doCheck(prescriptionInfo);
            afterCheck(prescriptionInfo);
        } catch (BusinessException e) {
            // do nothing
        } catch (Exception e) {
            // A BusinessException from any step is swallowed with no log entry. Any other
            // exception is logged with its stack trace and not rethrown, so callers never see an
            // executor failure.
            errorCheck(prescriptionInfo, e);
        } finally {
            // This runs in the finally block, so the elapsed time is logged on success, on a
            // business error and on any other failure.
            log.info(logPrefix() + "执行结束耗时:{} 毫秒", (System.currentTimeMillis() - start));
        }
    }

    public String logPrefix() {
        return String.format("执行器【%s】", this.getClass().getSimpleName());
    }

    private void errorCheck(TcmRuleExecuteTask prescriptionInfo, Exception e) {
        log.error(logPrefix() + "执行器异常", e);
    }

    private void afterCheck(TcmRuleExecuteTask prescriptionInfo) {
    }

    private void preCheck(TcmRuleExecuteTask prescriptionInfo) {
    }

    /**
     * 默认开启表达式缓存
     */
    public TcmCoreRuleExecutor() {
        // The setting is on the shared Aviator instance, so each executor's constructor sets it
        // again. With it on, repeated runs of the same expression text reuse the compiled form.
        AviatorEvaluator.getInstance().setCachedExpressionByDefault(true);
    }

    public abstract void doCheck(TcmRuleExecuteTask prescriptionInfo);

    /**
     * 表达式执行
     *
     * @param expression
     * @param env
     * @return
     */
    public boolean checkByExpression(String expression, Map<String, Object> env) {
        log.info(logPrefix() + "执行表达式-开始{},注入变量={}", expression, env);
        // The cast requires the expression to yield a boolean. Any other result type throws
        // ClassCastException, and a null result fails on unboxing; both reach errorCheck through
        // execute.
        boolean execute = (boolean) AviatorEvaluator.execute(expression, env);
        log.info(logPrefix() + "执行表达式-结果：{},注入变量={},result={}", expression, env, execute);
        return execute;
    }

    /**
     * 填充结果
     *
     * @param task
     */
    public void fillResult(TcmRuleExecuteTask task, TcmPrescription.TcmSku containSku, TcmRuleDto tcmRuleDto) {
        TcmRuleCheckResult checkResult = new TcmRuleCheckResult();
        checkResult.setSkuCode(containSku.getSkuCode());
        checkResult.setSkuName(containSku.getSkuName());
        checkResult.setSkuWeight(containSku.getSkuWeight());
        checkResult.setSkuWeightUnit(containSku.getSkuWeightUnit());
        checkResult.setWarnLevel(tcmRuleDto.getWarnLevel());
        checkResult.setRuleType(tcmRuleDto.getRuleType());
        checkResult.setErrorMsg("");
        checkResult.setWarnMsg(tcmRuleDto.getWarnMsg());
        checkResult.setSystemMsg(tcmRuleDto.getSystemWarnMsg());
        checkResult.setRuleFrom(DictEnums.RuleFromEnum.getByCode(tcmRuleDto.getRuleFrom()).desc);
        checkResult.setRuleConditionId(tcmRuleDto.getRuleConditionId());
        // 规则展示类型
        if (Objects.equals(tcmRuleDto.getRuleConfigType(), 2)) {
            // Config type 2 is checked before the rule type, so even a FAN_18 rule with config
            // type 2 shows as P_RULE.
            checkResult.setRuleShowType(DictOfRuleShowType.P_RULE.label);
        } else if (tcmRuleDto.getRuleType().equals(DictEnums.RuleTypeEnum.FAN_18.code) || tcmRuleDto.getRuleType().equals(DictEnums.RuleTypeEnum.WEI_19.code)) {
            checkResult.setRuleShowType(DictOfRuleShowType.BIG_CATEGORY_RULE.label);
        } else {
            // Every other rule type, MAX_DOSE for example, shows as small-category.
            checkResult.setRuleShowType(DictOfRuleShowType.SMALL_CATEGORY_RULE.label);
        }
        task.getTcmRuleExecutorResults().add(checkResult);
    }

    public abstract DictEnums.RuleTypeEnum getRuleType();
}
