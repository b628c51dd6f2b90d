/*
 * Spring service for allergy info records that adds nothing to MyBatis-Plus ServiceImpl, so all of
 * its operations are the inherited generic CRUD methods, run through AllergyInfoMapper.
 */
package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rule.dao.AllergyInfoMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.AllergyInfoRule;
import com.garneno.cloud.ba.quake.domain.rule.service.IAllergyInfoService;

import org.springframework.stereotype.Service;

@Service
public class AllergyInfoServiceImpl extends ServiceImpl<AllergyInfoMapper,AllergyInfoRule> implements IAllergyInfoService {

}
