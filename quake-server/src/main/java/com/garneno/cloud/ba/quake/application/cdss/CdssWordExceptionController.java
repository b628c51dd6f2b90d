/*
 * Accepts a batch of new-word exception log entries through the client interface, converts each
 * request object to a DTO with the assembler, and hands the whole list to the service in one call.
 * The caller always gets a plain success result with no data, whether or not anything was saved.
 */
package com.garneno.cloud.ba.quake.application.cdss;

import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.api.cdss.CdssWordExceptionClient;
import com.garneno.cloud.ba.quake.domain.cdss.service.ICdssWordExceptionService;
import com.garneno.cloud.ba.quake.model.assembler.CdssWordExceptionAssembler;
import com.garneno.cloud.ba.quake.model.request.cdss.CdssWordExceptionVo;
import com.garneno.cloud.ba.quake.model.response.cdss.CdssWordExceptionDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RestController;

/**
 * 异常日志
 * @ClassName CdssWordExceptionController
 */
@Api(tags = "异常日志 前端控制器")
@RestController
public class CdssWordExceptionController implements CdssWordExceptionClient {

    private final static Logger log = LoggerFactory.getLogger(CdssWordExceptionController.class);

    @Autowired
    private ICdssWordExceptionService iCdssWordExceptionService;

    @Override
    @ApiOperation(value = "批量保存新词异常日志", notes = "批量保存新词异常日志")
    public Result batchSave(List<CdssWordExceptionVo> vo) {

        List<CdssWordExceptionDTO> dtos=new ArrayList<>();
        // A null or empty batch skips the service call entirely and still reports success.
        if(!CollectionUtils.isEmpty(vo)){
            for (CdssWordExceptionVo cdssWordExceptionVo : vo) {
                dtos.add(CdssWordExceptionAssembler.toDTO(cdssWordExceptionVo));
            }
            // The service is called once, after every entry has been converted, so a failing
            // conversion means nothing from the batch is passed on.
            iCdssWordExceptionService.batchSave(dtos);
        }
        return Result.success();
    }
}
