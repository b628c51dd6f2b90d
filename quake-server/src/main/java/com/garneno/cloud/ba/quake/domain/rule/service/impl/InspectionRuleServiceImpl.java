/*
 * Serves the inspection query table by inheriting MyBatis-Plus generic CRUD over InspectionRule
 * through InspectionRuleMapper. It declares no methods, and the organ relation and inspection item
 * services are only held as fields.
 */
package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rule.dao.InspectionRuleMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.InspectionRule;
import com.garneno.cloud.ba.quake.domain.rule.service.IInspectionRuleItemService;
import com.garneno.cloud.ba.quake.domain.rule.service.IInspectionRuleService;
import com.garneno.cloud.ba.quake.domain.rule.service.IOrganRelationService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Classname InspectionRuleServiceImpl
 * @Description 功能描述：检查解析-查询表
 **/
@Service
public class InspectionRuleServiceImpl extends ServiceImpl<InspectionRuleMapper, InspectionRule> implements IInspectionRuleService  {

	@Autowired
	IOrganRelationService organRelationService;

	/**
	 * Spring fills this by type after construction, so it is still null inside any constructor.
	 */
	@Autowired
	IInspectionRuleItemService inspectionRuleItemService;

}
