package com.garneno.cloud.ba.quake.domain.rule.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rule.entity.FrequencyRule;

import java.util.List;

/**
 * <p>
 * 频次 服务类
 * </p>
 *
 */
public interface IFrequencyRuleService extends IService<FrequencyRule> {

    /**
     * 获取所有频次禁忌
     * @return
     */
    List<FrequencyRule> getFrequencyRuleList();

    /**
     * 更新频次
     * @param frequencyRule
     * @return
     */
    Boolean updateFrequencyRule(FrequencyRule frequencyRule);

}
