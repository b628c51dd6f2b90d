/*
 * Declares the service for a rule's drug taking-advance limit: the generic MyBatis-Plus CRUD plus
 * a modify step and a lookup by id.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugTakingAdvanceLimit;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDetailVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDrugTakingAdvanceLimitVO;

/**
 * @Description RuleDrugTakingAdvanceLimit
 */
public interface IManageRuleDrugTakingAdvanceLimitService extends IService<ManageRuleDrugTakingAdvanceLimit> {

    /**
     * Shares its name with the duration-limit service's method, but it takes a
     * ManageRuleDrugTakingAdvanceLimitVO together with the rule detail VO.
     */
    void modifyDurationLimit(ManageRuleDetailVO manageRuleDetailVO, ManageRuleDrugTakingAdvanceLimitVO drugTakingAdvanceLimitVO);

    /**
     * Returns one taking-advance-limit entity by a Long id.
     */
    ManageRuleDrugTakingAdvanceLimit getOneById(Long id);
    
}
