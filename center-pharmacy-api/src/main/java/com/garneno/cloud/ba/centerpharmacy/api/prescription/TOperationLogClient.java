package com.garneno.cloud.ba.centerpharmacy.api.prescription;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.eums.ApiVersion;
import com.garneno.cloud.ba.pharmacycenter.model.request.prescription.OperationLogVO;
import com.garneno.cloud.ba.pharmacycenter.model.response.OperationLogDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @Description: 处方异常日志信息接口
 **/
@Api(tags = "处方异常日志信息接口")
@FeignClient(value = "center-pharmacy", fallbackFactory = JustThrowFallbackFactory.class)
public interface TOperationLogClient {

	/**
	 * @description 获取处方异常日志列表信息
	 * @param operationLogVO 处方异常日志列表信息VO
	 * @return com.imedcloud.common.protocol.Result<List<OperationLogDTO>>
	 */
    @PostMapping(value = "/prescriptionCenter/getOperationLogList")
	@ApiOperation(value = "获取处方异常日志列表", notes = "获取处方异常日志列表信息")
	@ApiVersion(group = "V1.1.0")
    Result<List<OperationLogDTO>> getOperationLogList(@RequestBody OperationLogVO operationLogVO);

}
