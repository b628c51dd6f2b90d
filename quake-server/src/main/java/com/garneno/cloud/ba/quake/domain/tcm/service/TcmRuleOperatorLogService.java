package com.garneno.cloud.ba.quake.domain.tcm.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmManualRuleConfig;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmRuleOperatorLog;

/**
 * 规则操作记录表(中医)
 * <p>
 * code generator
 * </p>
 *
 */
public interface TcmRuleOperatorLogService extends IService<TcmRuleOperatorLog> {

    /**
     * 审核日志记录
     *
     * @param manualRuleConfig
     */
    void logAudit(TcmManualRuleConfig manualRuleConfig);
}
