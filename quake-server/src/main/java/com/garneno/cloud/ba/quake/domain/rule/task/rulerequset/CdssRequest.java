/*
 * Lombok @Data holder for the inputs of one CdssTask: a countdown latch, the disease entries, a
 * response slot, the DiseaseMatchReq that is sent, and a list for match results. Of these,
 * CdssTask reads only diseaseMatchReq.
 */
package com.garneno.cloud.ba.quake.domain.rule.task.rulerequset;

import com.garneno.jk.common.api.BaseResponse;
import com.garneno.jk.intelligence.range.request.DiseaseMatchReq;
import com.garneno.jk.intelligence.range.response.DiseaseMatchResp;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import lombok.Data;

@Data
public class CdssRequest {
    private CountDownLatch countDownLatch;
    private List<DiseaseMatchReq.DiseaseReq> diseaseReqs;
    private BaseResponse<List<DiseaseMatchResp>> response;
    private DiseaseMatchReq diseaseMatchReq;
    private List<DiseaseMatchResp> diseaseMatchResps;

    /**
     * The last parameter, dms, fills diseaseMatchResps.
     */
    public CdssRequest(CountDownLatch countDownLatch, List<DiseaseMatchReq.DiseaseReq> diseaseReqs,
                       BaseResponse<List<DiseaseMatchResp>> response, DiseaseMatchReq diseaseMatchReq,
                       List<DiseaseMatchResp> dms) {
        this.countDownLatch = countDownLatch;
        this.diseaseReqs = diseaseReqs;
        this.response = response;
        this.diseaseMatchReq = diseaseMatchReq;
        this.diseaseMatchResps = dms;
    }
}
