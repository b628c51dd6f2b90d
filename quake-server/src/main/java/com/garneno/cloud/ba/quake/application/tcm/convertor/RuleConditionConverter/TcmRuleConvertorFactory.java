/*
 * Picks the IRuleConditionConvertor bean whose ruleType matches a code, through a static lookup
 * over all converter beans that Spring injects.
 */
package com.garneno.cloud.ba.quake.application.tcm.convertor.RuleConditionConverter;

import java.util.List;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TcmRuleConvertorFactory {

    @Autowired
    private List<IRuleConditionConvertor> ruleConditionConvertors;

    private static TcmRuleConvertorFactory tcmRuleConvertorFactory;

    @PostConstruct
    public void init() {
        // Static lookup works only after Spring has run this init; before that, the static field
        // is null.
        tcmRuleConvertorFactory = this; // 将当前实例赋值给静态变量，以便通过类名访问
    }
    public static IRuleConditionConvertor getRuleConditionConvertor(Integer ruleType){
        // The first match in list order wins, and an unmatched type throws a RuntimeException that
        // names it.
        for (IRuleConditionConvertor ruleConditionConvertor : tcmRuleConvertorFactory.ruleConditionConvertors) {
            if (ruleConditionConvertor.ruleType().equals(ruleType)){
                return ruleConditionConvertor;
            }
        }
        throw new RuntimeException("中药规则转换器未找到："+ruleType);
    }

}
