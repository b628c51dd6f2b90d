/*
 * Declares the service for union-check prescription logs over UnionCheckPrescriptionLog: saving
 * one from its VO and fetching by rule id and jztClaimNo, both answered as a Result.
 */
package com.garneno.cloud.ba.quake.domain.log.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.domain.log.entity.UnionCheckPrescriptionLog;
import com.garneno.cloud.ba.quake.model.request.log.UnionCheckPrescriptionLogVO;

public interface IUnionCheckPrescriptionLogService extends IService<UnionCheckPrescriptionLog> {

    Result saveUnionCheckPrescriptionLog(UnionCheckPrescriptionLogVO vo);

    Result getUnionCheckPrescriptionLogByRuleId(Long ruleId,String jztClaimNo);
}
