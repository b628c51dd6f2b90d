package com.garneno.cloud.ba.quake.domain.rule.data.check.handler;

import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.Rule;

import java.util.List;

/**
 * Returns nothing, so the outcome of the checks can only be kept as a side effect.
 */
public interface IRuleDataCheckHandler {

    /**
     * 校验规则
     * 1、校验对象是否存在
     * 2、完整性校验
     * 3、非空校验
     * 4、重复性校验
     *
     * @param rules
     * @param ruleFromType 规则来源
     */
    void checkRule(List<Rule> rules, String ruleFromType);

}
