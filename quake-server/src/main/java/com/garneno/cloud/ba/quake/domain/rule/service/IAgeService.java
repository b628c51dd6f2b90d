package com.garneno.cloud.ba.quake.domain.rule.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rule.entity.AgeRule;

import java.util.List;

/**
 * <p>
 * 年龄禁忌 服务类
 * </p>
 *
 */
public interface IAgeService extends IService<AgeRule> {

    /**
     * 获取所有的年龄禁忌
     * @return
     */
    List<AgeRule> getAgeRuleList();

    /**
     * 更新年龄禁忌
     * @param ageRule
     * @return
     */
    Boolean updateAgeRule(AgeRule ageRule);

}
