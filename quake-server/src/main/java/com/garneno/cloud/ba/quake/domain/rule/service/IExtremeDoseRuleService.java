/*
 * Service for ExtremeDoseRule records. Besides MyBatis-Plus's generic CRUD it declares a method
 * returning a list of these rules and one that updates a single rule, giving a Boolean.
 */
package com.garneno.cloud.ba.quake.domain.rule.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rule.entity.ExtremeDoseRule;

import java.util.List;

/**
 * <p>
 * 极量禁忌表 服务类
 * </p>
 *
 */
public interface IExtremeDoseRuleService extends IService<ExtremeDoseRule> {
    List<ExtremeDoseRule> getExtremeDoseRuleList();

    /**
     * 更新极量禁忌信息
     * @param extremeDoseRule
     * @return
     */
    Boolean updateExtremeDoseRule(ExtremeDoseRule extremeDoseRule);

}
