/*
 * Checks a prescription against the rules. It logs the request as JSON, maps it with a MapStruct
 * convertor into a TcmCheckPrescriptionInfo, and passes that to TcmRuleExecutorStart, which
 * returns a list of rule results. RuleResultAssembler then folds those results into one response,
 * which is wrapped in a success Result.
 */
package com.garneno.cloud.ba.quake.application.tcm.controller;

import com.alibaba.fastjson.JSON;
import com.calnevel.cloud.annotation.RestApi;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.api.tcm.TcmCheckClient;
import com.garneno.cloud.ba.quake.application.tcm.assembler.MapStructFactory;
import com.garneno.cloud.ba.quake.application.tcm.assembler.RuleResultAssembler;
import com.garneno.cloud.ba.quake.domain.tcm.core.TcmRuleCheckResult;
import com.garneno.cloud.ba.quake.domain.tcm.core.TcmRuleExecutorStart;
import com.garneno.cloud.ba.quake.domain.tcm.core.model.TcmCheckPrescriptionInfo;
import com.garneno.cloud.ba.quake.model.request.tcm.check.TcmCheckPrescriptionRequest;
import com.garneno.cloud.ba.quake.model.response.tcm.check.TcmCheckPrescriptionResponse;

import io.swagger.annotations.Api;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestApi
@RestController
@Api(tags = "中药审方")
public class TcmCheckController implements TcmCheckClient {

    /**
     * Used only to log each incoming request.
     */
    private static final Logger log = LoggerFactory.getLogger(TcmCheckController.class);
    @Autowired
    private TcmRuleExecutorStart tcmRuleExecutorStart;


    @Override
    public Result<TcmCheckPrescriptionResponse> tcmCheck(TcmCheckPrescriptionRequest request) {
        // The whole request is serialized on every call, so large prescriptions produce equally
        // large info log lines.
        log.info("中药审方入参：{}", JSON.toJSONString(request));
        //入参转换
        TcmCheckPrescriptionInfo target = MapStructFactory.checkConvertor().prescriptionReqToCheckInfo(request);
        //执行规则
        List<TcmRuleCheckResult> ruleExecutorResults = tcmRuleExecutorStart.start(target);
        // Every rule result is merged into a single response. Because this method builds no
        // failure Result itself, a rule violation is reported inside a success Result, and only
        // thrown exceptions end the call differently.
        TcmCheckPrescriptionResponse result = RuleResultAssembler.toResultResponse(ruleExecutorResults);
        return Result.success(result);
    }
}
