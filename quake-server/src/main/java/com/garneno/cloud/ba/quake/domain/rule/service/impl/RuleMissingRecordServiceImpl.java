/*
 * Registers a Spring service for RuleMissingRecord entities; it adds no methods, so all of its
 * data operations come from the MyBatis-Plus ServiceImpl base bound to RuleMissingRecordMapper.
 */
package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rule.dao.RuleMissingRecordMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.RuleMissingRecord;
import com.garneno.cloud.ba.quake.domain.rule.service.IRuleMissingRecordService;

import org.springframework.stereotype.Service;

@Service
public class RuleMissingRecordServiceImpl extends ServiceImpl<RuleMissingRecordMapper, RuleMissingRecord> implements IRuleMissingRecordService {
}
