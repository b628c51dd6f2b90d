/*
 * Spring service for contraindication rules. It adds a list query and an update on top of
 * MyBatis-Plus generic CRUD over ContraindicationMapper, and both calls go straight to the mapper.
 * The organ relation and contraindication info services are field-injected as required
 * dependencies, so both must be available when the bean is created.
 */
package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rule.dao.ContraindicationMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.ContraindicationRule;
import com.garneno.cloud.ba.quake.domain.rule.service.IContraindicationInfoService;
import com.garneno.cloud.ba.quake.domain.rule.service.IContraindicationService;
import com.garneno.cloud.ba.quake.domain.rule.service.IOrganRelationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ContraindicationServiceImpl extends ServiceImpl<ContraindicationMapper,ContraindicationRule> implements IContraindicationService {

    @Autowired
    IOrganRelationService organRelationService;

    @Autowired
    IContraindicationInfoService contraindicationInfoService;

    @Autowired
    ContraindicationMapper contraindicationMapper;

    @Override
    public List<ContraindicationRule> getContraindicationRuleList() {
        return contraindicationMapper.getContraindicationRuleList();
    }

    @Override
    public Boolean updateContraindicationRule(ContraindicationRule contraindicationRule) {
        // The mapper method is spelled with a capital U. Renaming it means changing this call and
        // the mapper declaration together.
        return contraindicationMapper.UpdateContraindicationRule(contraindicationRule);
    }
}
