/*
 * Collects every TcmCoreRuleExecutor bean after injection and indexes each one by its rule type
 * code in a static map. After the component initializes, code anywhere can look up an executor by
 * rule type through the static methods.
 */
package com.garneno.cloud.ba.quake.domain.tcm.core.executors;

import com.garneno.cloud.ba.quake.domain.tcm.core.model.TcmCheckErrorException;
import com.garneno.cloud.ba.quake.domain.tcm.enums.DictEnums;
import com.garneno.cloud.ba.quake.exception.ErrorCode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/* @describe:  规则执行器初始化
 */
@Component
public class TcmRleExecutorInit {
    @Resource
    private List<TcmCoreRuleExecutor> executors;

    /**
     * 规则执行器
     */
    private static Map<Integer, TcmCoreRuleExecutor> executorMap;

    public static Map<Integer, TcmCoreRuleExecutor> getExecutorMap() {
        return executorMap;
    }

    @PostConstruct
    public void init() {
        if (CollectionUtils.isEmpty(executors)) {
            return;
        }
        executorMap = new HashMap<>();
        for (TcmCoreRuleExecutor executor : executors) {
            // If two beans report the same rule type, the later one in the injected list replaces
            // the earlier one.
            executorMap.put(executor.getRuleType().code, executor);
        }
    }

    public static TcmCoreRuleExecutor getRuleExecutor(Integer ruleType) {
        DictEnums.RuleTypeEnum ruleTypeEnum = DictEnums.RuleTypeEnum.getByCode(ruleType);
        if (null == ruleTypeEnum) {
            throw new TcmCheckErrorException(ErrorCode.UNSUPPORTED_RULE_ITEM.getMessage());
        }
        // An unknown rule type code fails with the unsupported-rule error. A known code that has
        // no registered executor fails with a message naming that rule type.
        return Optional.ofNullable(executorMap.get(ruleType)).orElseThrow(() -> new TcmCheckErrorException("未获取到对应规则执行器:" + DictEnums.RuleTypeEnum.getByCode(ruleType).desc));
    }
}
