package com.garneno.cloud.ba.quake.domain.rulemanage.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleRelation;

/**
 * @Description manageRuleRelation
 */
public interface IManageRuleRelationService extends IService<ManageRuleRelation> {

}
