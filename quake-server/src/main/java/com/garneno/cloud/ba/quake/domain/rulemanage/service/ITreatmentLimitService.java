/*
 * Declares the service for TreatmentLimit rules: the generic MyBatis-Plus CRUD plus a list by
 * ingredient, a lookup by id and an update.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.TreatmentLimit;
import com.garneno.cloud.ba.quake.model.request.rule.TreatmentLimitVO;

import java.util.List;

/**
 * <p>
 * 就诊限制规则表 服务类
 * </p>
 *
 */
public interface ITreatmentLimitService extends IService<TreatmentLimit> {

    /**
     * Returns the whole unpaged list of VOs for one active ingredient code.
     */
    List<TreatmentLimitVO> getTreatmentLimitList(String activeIngredientCode);

    /**
     * Takes a String id and returns the entity rather than a VO.
     */
    TreatmentLimit getTreatmentLimitRuleById(String id);

    /**
     * Takes the VO form and reports the outcome as a Boolean.
     */
    Boolean updateTreatmentLimitRule(TreatmentLimitVO treatmentLimitVO);
}
