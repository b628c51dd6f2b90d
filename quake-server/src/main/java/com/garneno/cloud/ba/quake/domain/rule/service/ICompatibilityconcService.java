package com.garneno.cloud.ba.quake.domain.rule.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rule.entity.CompatibilityconcRule;

import java.util.List;

/**
 * <p>
 * 产地禁忌 服务类
 * </p>
 *
 */
public interface ICompatibilityconcService extends IService<CompatibilityconcRule> {

    /**
     * 获取所有的相互作用禁忌
     * @return
     */
    List<CompatibilityconcRule> getCompatibilityconcRuleList();

    /**
     * 更新相互作用
     * @param compatibilityconcRule
     * @return
     */
    Boolean updateCompatibilityconcRule(CompatibilityconcRule compatibilityconcRule);

}
