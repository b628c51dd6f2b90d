/*
 * Writes audit entries to the operation log. logAudit builds one log row from a manual rule config
 * after review, taking the reviewer from the config's updater fields. The operator type comes from
 * the config's rule status through LogOperatorTypeEnum.
 */
package com.garneno.cloud.ba.quake.domain.tcm.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.tcm.dao.TcmRuleOperatorLogDao;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmManualRuleConfig;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmRuleOperatorLog;
import com.garneno.cloud.ba.quake.domain.tcm.enums.LogOperatorTypeEnum;
import com.garneno.cloud.ba.quake.domain.tcm.service.TcmRuleOperatorLogService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 操作日志表 服务实现类
 * </p>
 *
 */
@Service("tcmRuleOperatorLogService")
public class TcmRuleOperatorLogServiceImpl extends ServiceImpl<TcmRuleOperatorLogDao, TcmRuleOperatorLog> implements TcmRuleOperatorLogService {

    @Override
    public void logAudit(TcmManualRuleConfig entity) {
        TcmRuleOperatorLog logg = new TcmRuleOperatorLog();
        //审核操作人
        logg.setOperatorId(entity.getUpdateById());
        logg.setOperatorName(entity.getUpdateBy());
        // The reject reason becomes the log message, and the config type and code identify what
        // the log is about.
        logg.setLogOperatorMsg(entity.getRejectReason());
        logg.setLogType(entity.getConfigType());
        logg.setLogTargetCode(entity.getCode());
        logg.setLogOperatorType(genOperatorType(entity));
        save(logg);
    }

    private Integer genOperatorType(TcmManualRuleConfig entity) {
        // The mapping from rule status to operator type lives entirely in
        // LogOperatorTypeEnum.getByRuleStatus.
        return LogOperatorTypeEnum.getByRuleStatus(entity.getRuleStatus());
    }
}
