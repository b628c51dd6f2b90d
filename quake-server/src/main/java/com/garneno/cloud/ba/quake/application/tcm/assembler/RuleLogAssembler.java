/*
 * Maps a stored rule operator log to a response item. It copies the message, creation time and
 * operator name, and replaces the numeric operation type with the desc of the matching
 * LogOperatorTypeEnum. The methods are static, and the class is not a Spring bean.
 */
package com.garneno.cloud.ba.quake.application.tcm.assembler;

import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmRuleOperatorLog;
import com.garneno.cloud.ba.quake.domain.tcm.enums.LogOperatorTypeEnum;
import com.garneno.cloud.ba.quake.model.response.tcm.TcmRuleOperatorLogQueryResponse;

public class RuleLogAssembler {

    public static TcmRuleOperatorLogQueryResponse.OperatorLog ruleLog2Response(TcmRuleOperatorLog tcmRuleOperatorLog) {
        TcmRuleOperatorLogQueryResponse.OperatorLog operatorLog = new TcmRuleOperatorLogQueryResponse.OperatorLog();
        operatorLog.setLogOperatorMsg(tcmRuleOperatorLog.getLogOperatorMsg());
        operatorLog.setCreateTime(tcmRuleOperatorLog.getCreateTime());
        operatorLog.setLogOperatorType(genOperatorName(tcmRuleOperatorLog.getLogOperatorType()));
        operatorLog.setOperatorName(tcmRuleOperatorLog.getOperatorName());
        return operatorLog;
    }


    /**
     * Resolves the type code through LogOperatorTypeEnum and returns that entry's desc.
     */
    private static String genOperatorName(Integer logOperatorType) {
        LogOperatorTypeEnum byOperatorType = LogOperatorTypeEnum.getByOperatorType(logOperatorType);
        return byOperatorType.desc;
    }

}
