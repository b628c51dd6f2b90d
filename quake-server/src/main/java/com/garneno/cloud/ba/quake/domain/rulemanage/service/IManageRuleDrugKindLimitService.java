/*
 * Declares the service for a rule's drug kind limit: the generic MyBatis-Plus CRUD plus a modify
 * step and a lookup by id.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugKindLimit;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDetailVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDrugKindLimitVO;

/**
 * @Description RuleDrugKindLimit
 */
public interface IManageRuleDrugKindLimitService extends IService<ManageRuleDrugKindLimit> {

    /**
     * Takes the rule detail VO together with the kind-limit VO, following the same shape as the
     * other drug-limit services.
     */
    void modifyKindLimit(ManageRuleDetailVO manageRuleDetailVO, ManageRuleDrugKindLimitVO kindLimit);

    /**
     * Returns one kind-limit entity by a Long id.
     */
    ManageRuleDrugKindLimit getOneById(Long id);

}
