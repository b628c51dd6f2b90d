package com.garneno.cloud.ba.quake.domain.rule.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rule.entity.IncompatibilityRule;

import java.util.List;

/**
 * <p>
 * 药品配伍禁忌表 服务类
 * </p>
 *
 */
public interface IIncompatibilityService extends IService<IncompatibilityRule> {

    /**
     * 获取配伍禁忌
     * @return
     */
    List<IncompatibilityRule> getIncompatibilityRuleList();

    /**
     * 更新配伍禁忌
     * @param incompatibilityRule
     * @return
     */
    Boolean updateIncompatibilityRule(IncompatibilityRule incompatibilityRule);
}
