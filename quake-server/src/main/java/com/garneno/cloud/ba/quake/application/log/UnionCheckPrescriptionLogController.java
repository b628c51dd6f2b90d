/*
 * Exposes the engine prescription-review log endpoints declared by the client interface. Each call
 * hands its arguments straight to the injected log service and returns that service's Result
 * unchanged, and the controller keeps no state of its own.
 */
package com.garneno.cloud.ba.quake.application.log;

import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.api.log.UnionCheckPrescriptionLogClient;
import com.garneno.cloud.ba.quake.domain.log.service.IUnionCheckPrescriptionLogService;
import com.garneno.cloud.ba.quake.model.request.log.UnionCheckPrescriptionLogVO;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 引擎审方处方日志表 前端控制器
 * </p>
 */
@RestController
public class UnionCheckPrescriptionLogController implements UnionCheckPrescriptionLogClient{

    private static final Logger log = Logger.getLogger(UnionCheckPrescriptionLogController.class);

    /**
     * Spring-injected service that does the actual saving and lookup; both endpoints depend on it.
     */
    @Autowired
    private IUnionCheckPrescriptionLogService iUnionCheckPrescriptionLogService;

    @Override
    public Result saveUnionCheckPrescriptionLog(UnionCheckPrescriptionLogVO log) {
        return iUnionCheckPrescriptionLogService.saveUnionCheckPrescriptionLog(log);
    }

    @Override
    public Result getUnionCheckPrescriptionLogByRuleId(Long ruleId, String ruleType) {
        // Rule id and rule type are passed on together, and the service decides how they filter
        // the logs.
        return iUnionCheckPrescriptionLogService.getUnionCheckPrescriptionLogByRuleId(ruleId, ruleType);
    }
}
