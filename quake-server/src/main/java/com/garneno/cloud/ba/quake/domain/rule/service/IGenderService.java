package com.garneno.cloud.ba.quake.domain.rule.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rule.entity.GenderRule;

import java.util.List;

/**
 * <p>
 * 性别禁忌表 服务类
 * </p>
 *
 */
public interface IGenderService extends IService<GenderRule> {

    /**
     * 获取所有的性别禁忌
     * @return
     */
    List<GenderRule> getGenderRuleList();

    /**
     * 更新性别禁忌
     * @param genderRule
     * @return
     */
    Boolean updateGenderRule(GenderRule genderRule);

}
