/*
 * Serves CDSS word exception log records through CdssWordExceptionClient by delegating to
 * ICdssWordExceptionService. Paging and lookup by id wrap the service result in a success Result,
 * and save passes the caller-supplied OperateInfo and VO through, returning the service's Result.
 * batchSave converts request VOs to DTOs with CdssWordExceptionAssembler and stores them in one
 * service call.
 */
package com.garneno.cloud.ba.idic.application.cdss;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.idic.api.cdss.CdssWordExceptionClient;
import com.garneno.cloud.ba.idic.domain.cdss.service.ICdssWordExceptionService;
import com.garneno.cloud.ba.idic.model.assembler.CdssWordExceptionAssembler;
import com.garneno.cloud.ba.idic.model.request.cdss.CdssWordExceptionQueryVo;
import com.garneno.cloud.ba.idic.model.request.cdss.CdssWordExceptionVo;
import com.garneno.cloud.ba.idic.model.request.userInfo.OperateInfo;
import com.garneno.cloud.ba.idic.model.response.cdss.CdssWordExceptionDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "异常日志 前端控制器")
@RestController
public class CdssWordExceptionController implements CdssWordExceptionClient {

    private static final Logger log = LoggerFactory.getLogger(CdssWordExceptionController.class);

    @Autowired
    private ICdssWordExceptionService iCdssWordExceptionService;


    @Override
    public Result<Page> queryPage(CdssWordExceptionQueryVo vo){
    return Result.success(iCdssWordExceptionService.queryPage(vo));
    }

    @Override
    public Result get(long id){
    return Result.success(iCdssWordExceptionService.getById(id));
    }

    /**
     * Unlike the word controller's save, the operator arrives as an argument from the caller
     * rather than from UserThreadLocal.
     */
    @Override
    public Result save(OperateInfo operateInfo, CdssWordExceptionVo vo) {
        return iCdssWordExceptionService.save(operateInfo,vo);
    }

    @Override
    @ApiOperation(value = "批量保存新词异常日志", notes = "批量保存新词异常日志")
    public Result batchSave(List<CdssWordExceptionVo> vo){
    List<CdssWordExceptionDTO> dtos = new ArrayList<>();
		// A null or empty list skips the service entirely and still reports success; otherwise
		// every VO is converted in order, so three VOs give three DTOs and a single batchSave
		// call.
		if (!CollectionUtils.isEmpty(vo)) {
			for (CdssWordExceptionVo cdssWordExceptionVo : vo) {
				dtos.add(CdssWordExceptionAssembler.toDTO(cdssWordExceptionVo));
			}
			iCdssWordExceptionService.batchSave(dtos);
		}
		return Result.success();
    }

}
