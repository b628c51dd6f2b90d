/*
 * Declares the service for a rule's drug quantity limit: the generic MyBatis-Plus CRUD plus a
 * modify step and a lookup by id.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugQuantityLimit;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDetailVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDrugQuantityLimitVO;

/**
 * @Description ManageRuleDrugQuantityLimit
 */
public interface IManageRuleDrugQuantityLimitService extends IService<ManageRuleDrugQuantityLimit> {

    /**
     * Takes the enclosing rule detail VO alongside the quantity-limit VO, so the limit is changed
     * in the context of its rule.
     */
    void modifyQuantityLimit(ManageRuleDetailVO manageRuleDetailVO, ManageRuleDrugQuantityLimitVO quantityLimit);

    /**
     * Returns one quantity-limit entity by a Long id.
     */
    ManageRuleDrugQuantityLimit getOneById(Long id);

}
