/*
 * Spring service for extreme-dose rules. It extends MyBatis-Plus generic CRUD over
 * ExtremeDoseRuleMapper with a custom list query and a custom update, each a single call into the
 * mapper. The organ relation service is injected as a required dependency.
 */
package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rule.dao.ExtremeDoseRuleMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.ExtremeDoseRule;
import com.garneno.cloud.ba.quake.domain.rule.service.IExtremeDoseRuleService;
import com.garneno.cloud.ba.quake.domain.rule.service.IOrganRelationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ExtremeDoseRuleServiceImpl extends ServiceImpl<ExtremeDoseRuleMapper,ExtremeDoseRule> implements IExtremeDoseRuleService {

    @Autowired
    IOrganRelationService organRelationService;

    @Autowired
    ExtremeDoseRuleMapper extremeDoseRuleMapper;

    @Override
    public List<ExtremeDoseRule> getExtremeDoseRuleList() {
        return extremeDoseRuleMapper.getExtremeDoseRuleList();
    }

    @Override
    public Boolean updateExtremeDoseRule(ExtremeDoseRule extremeDoseRule) {
        // Neither the rule nor the mapper's Boolean result is checked or converted here, and no
        // @Transactional boundary is declared, so the mapper's behaviour is the whole effect.
        return extremeDoseRuleMapper.updateExtremeDoseRule(extremeDoseRule);
    }
}
