package com.garneno.cloud.ba.quake.domain.rule.data.load.service;

import com.garneno.cloud.ba.quake.domain.rule.data.check.dto.RuleDataRootDto;
import com.garneno.cloud.ba.quake.domain.rule.data.load.dto.RuleDataQueryDto;

/**
 * 规则加载接口
 *
 */

public interface IRuleLoadService {

    /**
     * 根据drugcode 获取药品关联规则
     *
     * @param ruleDataQueryDto
     * @return
     */
    RuleDataRootDto loadRuleData(RuleDataQueryDto ruleDataQueryDto);
}
