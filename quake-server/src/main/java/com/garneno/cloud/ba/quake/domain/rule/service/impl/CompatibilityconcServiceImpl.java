/*
 * Spring service for compatibility rules. It combines MyBatis-Plus generic CRUD over
 * CompatibilityconcMapper with a custom list query and a custom update, each a single delegating
 * call. The organ relation service is injected alongside the mapper.
 */
package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rule.dao.CompatibilityconcMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.CompatibilityconcRule;
import com.garneno.cloud.ba.quake.domain.rule.service.ICompatibilityconcService;
import com.garneno.cloud.ba.quake.domain.rule.service.IOrganRelationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CompatibilityconcServiceImpl extends ServiceImpl<CompatibilityconcMapper,CompatibilityconcRule> implements ICompatibilityconcService {

    @Autowired
    IOrganRelationService organRelationService;

    @Autowired
    CompatibilityconcMapper compatibilityconcMapper;

    @Override
    public List<CompatibilityconcRule> getCompatibilityconcRuleList() {
        return compatibilityconcMapper.getCompatibilityconcRuleList();
    }

    @Override
    public Boolean updateCompatibilityconcRule(CompatibilityconcRule compatibilityconcRule) {
        // The rule is passed on exactly as given. This class has no field checks and no
        // @Transactional boundary, so the mapper call alone decides what is written and what
        // Boolean comes back.
        return compatibilityconcMapper.updateCompatibilityconcRule(compatibilityconcRule);
    }
}
