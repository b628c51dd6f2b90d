/*
 * Spring bean that gets its record save, query and update methods from the inherited MyBatis-Plus
 * ServiceImpl, which is bound to the record mapper and entity types.
 */
package com.garneno.cloud.ba.quake.domain.rule.data.check.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rule.data.check.dao.EngineRuleRecheckRecordMapper;
import com.garneno.cloud.ba.quake.domain.rule.data.check.entity.EngineRuleRecheckRecord;
import com.garneno.cloud.ba.quake.domain.rule.data.check.service.EngineRuleRecheckRecordService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * (EngineRuleRecheckRecord)表服务实现类
 *
 */
@Service("engineRuleRecheckRecordService")
public class EngineRuleRecheckRecordServiceImpl extends ServiceImpl<EngineRuleRecheckRecordMapper, EngineRuleRecheckRecord> implements EngineRuleRecheckRecordService {

    @Resource
    private EngineRuleRecheckRecordMapper engineRuleRecheckRecordDao;

}
