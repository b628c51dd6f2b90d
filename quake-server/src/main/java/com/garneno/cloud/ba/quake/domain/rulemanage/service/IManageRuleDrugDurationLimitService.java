/*
 * Declares the service for a rule's drug duration limit: the generic MyBatis-Plus CRUD plus a
 * modify step and a lookup by id.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugDurationLimit;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDetailVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDrugDurationLimitVO;

/**
 * @Description ManageRuleDrugDurationLimit
 */
public interface IManageRuleDrugDurationLimitService extends IService<ManageRuleDrugDurationLimit> {

    /**
     * Takes the enclosing ManageRuleDetailVO together with the duration-limit VO, so the change is
     * tied to its rule.
     */
    void modifyDurationLimit(ManageRuleDetailVO manageRuleDetailVO, ManageRuleDrugDurationLimitVO manageRuleDrugDurationLimitVO);

    /**
     * Returns one duration-limit entity by a Long id.
     */
    ManageRuleDrugDurationLimit getOneById(Long id);

}
