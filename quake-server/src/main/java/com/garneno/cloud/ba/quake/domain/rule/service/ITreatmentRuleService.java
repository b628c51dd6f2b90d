package com.garneno.cloud.ba.quake.domain.rule.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rule.entity.TreatmentRule;

import java.util.List;

/**
 * <p>
 * 疗程禁忌 服务类
 * </p>
 *
 */
public interface ITreatmentRuleService extends IService<TreatmentRule> {

    /**
     * 获取所有疗程禁忌规则
     * @return
     */
    List<TreatmentRule> getTreatmentRuleList();

    /**
     * 更新规则信息
     * @param treatmentRule
     * @return
     */
    Boolean updateTreatmentRule(TreatmentRule treatmentRule);

}
