/*
 * Spring service for DDI rules that exposes only the inherited MyBatis-Plus CRUD methods over
 * DdiMapper. It still field-injects the organ relation service and both DDI list services as
 * required dependencies, so all three beans must exist before this one can be created.
 */
package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rule.dao.DdiMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.DdiRule;
import com.garneno.cloud.ba.quake.domain.rule.service.IDdiContraryListService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDdiListService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDdiService;
import com.garneno.cloud.ba.quake.domain.rule.service.IOrganRelationService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DdiServiceImpl extends ServiceImpl<DdiMapper,DdiRule> implements IDdiService {

    @Autowired
    IOrganRelationService organRelationService;

    @Autowired
    IDdiContraryListService iDdiContraryListService;

    @Autowired
    IDdiListService ddiListService;
}
