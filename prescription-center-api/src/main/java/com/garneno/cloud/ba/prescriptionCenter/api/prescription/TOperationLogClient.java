/*
 * Feign client for the prescriptionCenter service that pages through prescription exception logs
 * and fetches one log's detail. Both calls POST a request object as the JSON body and return a
 * Result wrapper.
 */
package com.garneno.cloud.ba.prescriptionCenter.api.prescription;

import static com.garneno.cloud.ba.prescriptionCenter.api.eums.ApiVersionConstant.AVersion121;
import static com.garneno.cloud.ba.prescriptionCenter.api.eums.ApiVersionConstant.AVersion1_2_2;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.api.eums.ApiVersion;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.OperationLogDetailsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.OperationLogVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.OperationLogDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@Api(description = "处方中心运营端服务接口")
@FeignClient(value = "prescriptionCenter",fallbackFactory = JustThrowFallbackFactory.class)
public interface TOperationLogClient {

    /**
     * Filter and paging fields travel in the OperationLogVO body; the reply wraps a MyBatis-Plus
     * IPage holding the log records together with the page totals.
     */
    @PostMapping(value = "/prescriptionCenter/getOperationLogList")
    @ApiOperation(value = "获取处方异常日志列表", notes = "获取处方异常日志列表信息")
    @ApiVersion(group = AVersion1_2_2)
    Result<IPage<OperationLogDTO>> getOperationLogList(@RequestBody OperationLogVO operationLogDTO);

    /**
     * The Java name is getPrescriptionLogDetails while the path ends in getOperationLogDetails;
     * Feign sends the request by the path, so renaming the method leaves the call unchanged. The
     * group is AVersion121, whose value is V1.0.1.
     */
    @PostMapping(value = "/prescriptionCenter/getOperationLogDetails")
    @ApiOperation(value = "获取处方异常日志详情", notes = "获取处方异常日志详情")
    @ApiVersion(group = AVersion121)
    Result<OperationLogDTO> getPrescriptionLogDetails(@RequestBody OperationLogDetailsVO requestDTO);

}
