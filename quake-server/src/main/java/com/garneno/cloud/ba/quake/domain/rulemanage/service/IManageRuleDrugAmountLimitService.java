/*
 * Declares the service for a rule's drug amount limit: the generic MyBatis-Plus CRUD plus a modify
 * step and a lookup by id.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugAmountLimit;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDetailVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDrugAmountLimitVO;

/**
 * @Description RuleDrugAmountLimit
 */
public interface IManageRuleDrugAmountLimitService extends IService<ManageRuleDrugAmountLimit> {

    /**
     * Takes both the enclosing rule detail and the amount-limit VO, so the limit is changed in the
     * context of its rule.
     */
    void modifyAmountLimit(ManageRuleDetailVO manageRuleDetailVO, ManageRuleDrugAmountLimitVO manageRuleDrugAmountLimitVO);

    /**
     * Returns one entity by a Long id, alongside the getById inherited from IService.
     */
    ManageRuleDrugAmountLimit getOneById(Long id);

}
