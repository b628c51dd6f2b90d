/*
 * Generic MyBatis-Plus service over ManageRuleRelation rows. It adds no methods, and the two rule
 * services in this document use its inherited save to store each rule's link to its detail record.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rulemanage.dao.ManageRuleRelationMapper;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleRelation;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageRuleRelationService;

import org.springframework.stereotype.Service;

@Service
public class ManageRuleRelationServiceImpl extends ServiceImpl<ManageRuleRelationMapper, ManageRuleRelation> implements IManageRuleRelationService {
}
