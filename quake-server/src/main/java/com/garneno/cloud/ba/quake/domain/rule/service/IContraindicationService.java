package com.garneno.cloud.ba.quake.domain.rule.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rule.entity.ContraindicationRule;

import java.util.List;

/**
 * <p>
 * 妊娠期禁忌表 服务类
 * </p>
 *
 */
public interface IContraindicationService extends IService<ContraindicationRule> {

    /**
     * 获取所有的妊娠期禁忌信息
     * @return
     */
    List<ContraindicationRule> getContraindicationRuleList();

    /**
     * 更新妊娠期禁忌信息
     * @param contraindicationRule
     * @return
     */
    Boolean updateContraindicationRule(ContraindicationRule contraindicationRule);

}
