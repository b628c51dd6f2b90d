package com.garneno.cloud.ba.quake.domain.rule.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rule.entity.RuleMissingRecord;

/**
 * <p>
 *  规则缺漏处理历史记录 服务类
 * </p>
 *
 */
public interface IRuleMissingRecordService extends IService<RuleMissingRecord> {

}
