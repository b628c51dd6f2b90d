/*
 * Gathers every injected RuleExecutor and, once injection finishes, indexes them in a static map
 * keyed by the type string of each one's item type. getRuleExecutor checks a type string against
 * RuleItemType before looking it up there.
 */
package com.garneno.cloud.ba.quake.domain.rule.executor.drugexecutor;

import com.imedcloud.common.exception.BusinessException;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.exception.ErrorCode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * 规则执行器工厂
 *
 */
@Component
public class RuleExecutorFactory {
    @Resource
    private List<RuleExecutor> executors;
    /**
     * Static, so getExecutorMap works without an instance. The constructor also assigns it, and
     * init replaces it only when executors is non-empty.
     */
    private static Map<String, RuleExecutor> executorMap;

    public static Map<String, RuleExecutor> getExecutorMap() {
        return executorMap;
    }

    @PostConstruct
    public void init(){
        if(CollectionUtils.isEmpty(executors)){
            return;
        }
        executorMap = new HashMap<>();
        for (RuleExecutor e : executors) {
            // If two executors share a type string, the later one in the list replaces the
            // earlier.
            executorMap.put(e.getItemType().getType(),e);
        }
    }

    /**
     * 根据具体规则类别获取执行器
     * @param type
     * @return
     */
    public RuleExecutor getRuleExecutor(String type){
        RuleItemType ruleItemType = RuleItemType.getByType(type);
        if(null == ruleItemType ){
            // Unknown type strings fail here. A known type with no registered executor returns
            // null instead.
            throw new BusinessException(ErrorCode.UNSUPPORTED_RULE_ITEM);
        }
        return executorMap.get(type);
    }

    public RuleExecutorFactory(Map<String, RuleExecutor> executorMap) {
        RuleExecutorFactory.executorMap = executorMap;
    }
}
