/*
 * Wraps one disease-match lookup as a Callable so it can run on an executor. call() reads the
 * DiseaseMatchReq held by its CdssRequest, sends it to the disease-match open API obtained from
 * ServiceUtils, logs the request and the result, and returns the data list from the response.
 */
package com.garneno.cloud.ba.quake.domain.rule.task;

import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.rule.task.rulerequset.CdssRequest;
import com.garneno.jk.common.api.BaseResponse;
import com.garneno.jk.intelligence.range.response.DiseaseMatchResp;

import java.util.List;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CdssTask implements Callable<List<DiseaseMatchResp>> {

    private static final Logger log = LoggerFactory.getLogger(CdssTask.class);

    private CdssRequest cdssRequest;

    public CdssTask(CdssRequest cdssRequest) {
        this.cdssRequest = cdssRequest;
    }

    @Override
    public List<DiseaseMatchResp> call() throws Exception {

        log.info("传入疾病集为：{}", cdssRequest.getDiseaseMatchReq());
        // Only the response's data list is returned; the rest of the response wrapper is used only
        // in the log line below.
        BaseResponse<List<DiseaseMatchResp>> response = ServiceUtils.getDiseaseMatchOpenApi().matchByIcdAndName(cdssRequest.getDiseaseMatchReq());
        log.info("根据疾病编码获取匹配的CDSS数据入参：{}，结果：{}", JsonUtil.toJSON(cdssRequest.getDiseaseMatchReq()), response.getData());

        return response.getData();
    }
}
