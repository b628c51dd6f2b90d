/*
 * Service for InspectionRuleItemRule records that has only MyBatis-Plus's inherited CRUD
 * operations.
 */
package com.garneno.cloud.ba.quake.domain.rule.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rule.entity.InspectionRuleItemRule;

public interface IInspectionRuleItemService extends IService<InspectionRuleItemRule> {

}
