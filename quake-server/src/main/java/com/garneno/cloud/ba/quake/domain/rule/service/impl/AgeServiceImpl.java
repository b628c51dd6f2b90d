/*
 * Spring service for age rules. It inherits the MyBatis-Plus generic CRUD methods over AgeMapper
 * and adds a list query and an update, each handed straight to a custom AgeMapper method with no
 * logic in between.
 */
package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rule.dao.AgeMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.AgeRule;
import com.garneno.cloud.ba.quake.domain.rule.service.IAgeService;
import com.garneno.cloud.ba.quake.domain.rule.service.IOrganRelationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AgeServiceImpl extends ServiceImpl<AgeMapper,AgeRule> implements IAgeService {

    @Autowired
    IOrganRelationService organRelationService;

    @Autowired
    AgeMapper ageMapper;

    @Override
    public List<AgeRule> getAgeRuleList() {
        // Returns the mapper's list exactly as received; nothing is filtered, sorted or cached
        // here.
        return ageMapper.getAgeRuleList();
    }

    @Override
    public Boolean updateAgeRule(AgeRule ageRule) {
        return ageMapper.updateAgeRule(ageRule);
    }
}
