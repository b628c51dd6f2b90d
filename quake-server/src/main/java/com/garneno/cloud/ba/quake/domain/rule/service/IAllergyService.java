package com.garneno.cloud.ba.quake.domain.rule.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rule.entity.AllergyRule;

import java.util.List;

/**
 * <p>
 * 过敏反应结构化列表 服务类
 * </p>
 *
 */
public interface IAllergyService extends IService<AllergyRule> {

    /**
     * 获取所有的过敏信息
     * @return
     */
    List<AllergyRule> getAllergyRuleList();

    /**
     * 更新过敏信息
     * @param allergyRule
     * @return
     */
    Boolean updateAllergyRule(AllergyRule allergyRule);

}
