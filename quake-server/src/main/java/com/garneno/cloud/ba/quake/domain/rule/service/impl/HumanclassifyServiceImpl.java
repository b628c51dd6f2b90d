/*
 * Spring service for human classification rules. It adds a list query and an update to
 * MyBatis-Plus generic CRUD over HumanclassifyMapper, and each is a single delegating call. The
 * organ relation service and the human classification info service are field-injected as required
 * dependencies, so both must be available when Spring creates this bean.
 */
package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rule.dao.HumanclassifyMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.HumanclassifyRule;
import com.garneno.cloud.ba.quake.domain.rule.service.IHumanclassifyInfoService;
import com.garneno.cloud.ba.quake.domain.rule.service.IHumanclassifyService;
import com.garneno.cloud.ba.quake.domain.rule.service.IOrganRelationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class HumanclassifyServiceImpl extends ServiceImpl<HumanclassifyMapper,HumanclassifyRule> implements IHumanclassifyService {

    @Autowired
    IOrganRelationService organRelationService;

    @Autowired
    IHumanclassifyInfoService humanclassifyInfoService;

    @Autowired
    HumanclassifyMapper humanclassifyMapper;

    @Override
    public List<HumanclassifyRule> getHumanclassifyRuleList() {
        return humanclassifyMapper.getHumanclassifyRuleList();
    }

    @Override
    public Boolean updateHumanclassifyRule(HumanclassifyRule humanclassifyRule) {
        // The rule goes to the mapper exactly as given, with no validation or @Transactional
        // boundary in this class, so the mapper alone decides what is written and what Boolean is
        // returned.
        return humanclassifyMapper.updateHumanclassifyRule(humanclassifyRule);
    }
}
