/*
 * Spring service for dosage rules. It adds a list query and an update to MyBatis-Plus CRUD over
 * DosageMapper, each delegating in one call to the mapper. Unlike most services in this package,
 * it injects no other service.
 */
package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rule.dao.DosageMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.DosageRule;
import com.garneno.cloud.ba.quake.domain.rule.service.IDosageService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DosageServiceImpl extends ServiceImpl<DosageMapper,DosageRule> implements IDosageService{

    @Autowired
    private DosageMapper dosageMapper;

    @Override
    public List<DosageRule> getDosageRuleList() {
        return dosageMapper.getDosageRuleList();
    }

    @Override
    public Boolean updateDosageRule(DosageRule dosageRule) {
        // Delegates to the mapper method with a capital U, so this call and the mapper declaration
        // have to be renamed together.
        return dosageMapper.UpdateDosageRule(dosageRule);
    }
}
