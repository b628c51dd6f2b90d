/*
 * Service for InspectionRule records, which adds nothing to MyBatis-Plus's generic CRUD
 * operations.
 */
package com.garneno.cloud.ba.quake.domain.rule.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rule.entity.InspectionRule;

public interface IInspectionRuleService extends IService<InspectionRule> {

}
