/*
 * Spring service for allergy rules. It pairs MyBatis-Plus generic CRUD over AllergyMapper with a
 * list query and an update, both passed directly to custom AllergyMapper methods. The organ
 * relation service and the allergy info service are field-injected as required dependencies, so
 * Spring cannot create this bean unless both resolve.
 */
package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rule.dao.AllergyMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.AllergyRule;
import com.garneno.cloud.ba.quake.domain.rule.service.IAllergyInfoService;
import com.garneno.cloud.ba.quake.domain.rule.service.IAllergyService;
import com.garneno.cloud.ba.quake.domain.rule.service.IOrganRelationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AllergyServiceImpl extends ServiceImpl<AllergyMapper,AllergyRule> implements IAllergyService {

    @Autowired
    IOrganRelationService organRelationService;

    @Autowired
    IAllergyInfoService allergyInfoService;

    @Autowired
    AllergyMapper allergyMapper;

    @Override
    public List<AllergyRule> getAllergyRuleList() {
        return allergyMapper.getAllergyRuleList();
    }

    @Override
    public Boolean updateAllergyRule(AllergyRule allergyRule) {
        // The mapper's Boolean is returned unchanged, with no conversion or default applied.
        return allergyMapper.updateAllergyRule(allergyRule);
    }
}
