package com.garneno.cloud.ba.quake.domain.rule.data.check.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rule.data.check.entity.EngineRuleRecheckRecord;

/**
 * (EngineRuleRecheckRecord)表服务接口
 *
 */
public interface EngineRuleRecheckRecordService extends IService<EngineRuleRecheckRecord> {

}
