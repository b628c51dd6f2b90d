/*
 * Spring service for gender rules. It combines MyBatis-Plus generic CRUD over GenderMapper with a
 * custom list query and a custom update, each forwarded to GenderMapper in one call, and also
 * injects the organ relation service.
 */
package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rule.dao.GenderMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.GenderRule;
import com.garneno.cloud.ba.quake.domain.rule.service.IGenderService;
import com.garneno.cloud.ba.quake.domain.rule.service.IOrganRelationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GenderServiceImpl extends ServiceImpl<GenderMapper,GenderRule> implements IGenderService {

    @Autowired
    IOrganRelationService organRelationService;

    @Autowired
    GenderMapper genderMapper;

    @Override
    public List<GenderRule> getGenderRuleList() {
        return genderMapper.getGenderRuleList();
    }

    @Override
    public Boolean updateGenderRule(GenderRule genderRule) {
        // The mapper's Boolean is returned unchanged.
        return genderMapper.updateGenderRule(genderRule);
    }
}
