/*
 * Forwards an IdicBaseVo to IIdicBaseService.selectData and returns the resulting IdicBaseDTO
 * wrapped in a success Result, with no checks of its own.
 */
package com.garneno.cloud.ba.idic.application.idic;

import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.idic.api.IdicBaseClinet;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IIdicBaseService;
import com.garneno.cloud.ba.idic.model.request.IdicBaseVo;
import com.garneno.cloud.ba.idic.model.response.IdicBaseDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "通用业务处理接口（对接：李明）")
public class IdicBaseController implements IdicBaseClinet {

    private static final Logger log = LoggerFactory.getLogger(IdicBaseController.class);

    @Autowired
    private IIdicBaseService idicBaseService;

	@ApiOperation(value = "获取机构配码数据", notes = "获取机构配码数据")
	@Override
	public Result<IdicBaseDTO> selectData(IdicBaseVo baseVo){
		return Result.success(idicBaseService.selectData(baseVo));
	}

}
