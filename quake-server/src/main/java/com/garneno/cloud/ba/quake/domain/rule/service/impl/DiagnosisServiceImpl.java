/*
 * Spring service for diagnosis rules that provides only the MyBatis-Plus generic CRUD methods over
 * DiagnosisMapper. The organ relation service and the diagnosis info service are field-injected as
 * required dependencies and must resolve for this bean to start.
 */
package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rule.dao.DiagnosisMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.DiagnosisRule;
import com.garneno.cloud.ba.quake.domain.rule.service.IDiagnosisInfoService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDiagnosisService;
import com.garneno.cloud.ba.quake.domain.rule.service.IOrganRelationService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DiagnosisServiceImpl extends ServiceImpl<DiagnosisMapper,DiagnosisRule> implements IDiagnosisService {

    @Autowired
    IOrganRelationService organRelationService;

    @Autowired
    IDiagnosisInfoService iDiagnosisInfoService;

}
