/*
 * Spring service for frequency rules. It adds a list query and an update to MyBatis-Plus CRUD over
 * FrequencyRuleMapper and forwards both directly to the mapper. The organ relation service is also
 * field-injected and must resolve for this bean to start.
 */
package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rule.dao.FrequencyRuleMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.FrequencyRule;
import com.garneno.cloud.ba.quake.domain.rule.service.IFrequencyRuleService;
import com.garneno.cloud.ba.quake.domain.rule.service.IOrganRelationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FrequencyRuleServiceImpl extends ServiceImpl<FrequencyRuleMapper,FrequencyRule> implements IFrequencyRuleService {

    @Autowired
    IOrganRelationService organRelationService;

    @Autowired
    FrequencyRuleMapper frequencyRuleMapper;

    @Override
    public List<FrequencyRule> getFrequencyRuleList() {
        // Returns the mapper's list as received, without filtering, sorting or caching.
        return frequencyRuleMapper.getFrequencyRuleList();
    }

    @Override
    public Boolean updateFrequencyRule(FrequencyRule frequencyRule) {
        return frequencyRuleMapper.updateFrequencyRule(frequencyRule);
    }
}
