/*
 * Spring service for duplicate-therapy rules that exposes only MyBatis-Plus generic CRUD over
 * DuplicatetherapyMapper. It field-injects the organ relation service and the duplicate-contrary
 * list service, and Spring must resolve both before this bean can be created.
 */
package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rule.dao.DuplicatetherapyMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.DuplicatetherapyRule;
import com.garneno.cloud.ba.quake.domain.rule.service.IDupContraryListService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDuplicatetherapyService;
import com.garneno.cloud.ba.quake.domain.rule.service.IOrganRelationService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DuplicatetherapyServiceImpl extends ServiceImpl<DuplicatetherapyMapper, DuplicatetherapyRule> implements IDuplicatetherapyService {

    @Autowired
    IOrganRelationService organRelationService;

    @Autowired
    IDupContraryListService dupContraryListService;
}
