/*
 * Exposes prescription statistics over the TPrescriptionStatClient interface: daily stat records
 * for a time range, and a total prescription count. It also has a manual endpoint that triggers a
 * stat sync. The two client methods validate input with the inherited handlValid and call the stat
 * or info service. They record failures through savePrescriptionStatDayLog before returning a
 * failure Result. Business errors return their own message, while unexpected errors are also
 * written to the error log and return a fixed message.
 */
package com.garneno.cloud.ba.prescriptionCenter.controller;

import com.calnevel.cloud.annotation.RestApi;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.api.eums.ApiVersion;
import com.garneno.cloud.ba.prescriptionCenter.api.prescription.openapi.TPrescriptionStatClient;
import com.garneno.cloud.ba.prescriptionCenter.common.annotation.PrintLog;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionStatDay;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionStatBaseVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionStatVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionStatDTO;
import com.garneno.cloud.ba.prescriptionCenter.service.IOperationLogService;
import com.garneno.cloud.ba.prescriptionCenter.service.IPrescriptionInfoService;
import com.garneno.cloud.ba.prescriptionCenter.service.IPrescriptionStatService;
import com.garneno.cloud.ba.prescriptionCenter.util.DateUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "处方统计服务")
@RestApi
@RestController
public class PrescriptionStatDayController extends BaseController implements TPrescriptionStatClient {

    private static final Logger log = LoggerFactory.getLogger(PrescriptionStatDayController.class);

    @Autowired
    private IPrescriptionStatService prescriptionStatService;
    @Autowired
    private IOperationLogService operationLogService;
    @Autowired
    private IPrescriptionInfoService prescriptionInfoService;

    @PrintLog("处方统计接口")
    @Override
    public Result<List<PrescriptionStatDTO>> getPrescriptionStat(PrescriptionStatVO prescriptionStatVO) {
        try {
            //参数校验
            handlValid(prescriptionStatVO);
            // A negative result from compareDate is treated as the end time coming before the
            // start time, and the request is rejected. handlValid runs first, so this is reached
            // only after its checks pass.
            if (DateUtils.compareDate(prescriptionStatVO.getStartTime(), prescriptionStatVO.getEndTime(), 0) < 0) {
                throw new BusinessException("endTime:" + prescriptionStatVO.getEndTime() + " 不能早于 startTime:" + prescriptionStatVO.getStartTime());
            }
            //查询处方统计信息
            List<PrescriptionStatDay> prescriptionStats = prescriptionStatService.getPrescriptionStat(prescriptionStatVO);
            // Each PrescriptionStatDay is copied into a new DTO by matching property names.
            // Properties with no counterpart are left unset.
            List<PrescriptionStatDTO> prescriptionStatDTOS=prescriptionStats.stream().map(e->{
                PrescriptionStatDTO prescriptionStatDTO=new PrescriptionStatDTO();
                BeanUtils.copyProperties(e,prescriptionStatDTO);
                return prescriptionStatDTO;
            }).collect(Collectors.toList());
            return Result.success(prescriptionStatDTOS);
        } catch (BusinessException e) {
            // Business errors are stored in the stat-day operation log with the request, and their
            // message is returned as it is.
            operationLogService.savePrescriptionStatDayLog(e.getMessage(), prescriptionStatVO);
            return Result.failure(e.getMessage());
        } catch (Exception e) {
            log.error("url:/prescriptionCenter/getPrescriptionStat 查询处方统计报错：", e);
            // Unexpected errors are logged in both places, but the caller gets only a fixed
            // message instead of the exception text.
            operationLogService.savePrescriptionStatDayLog(e.getMessage(), prescriptionStatVO);
            return Result.failure("查询处方统计信息错误");
        }
    }

    @PrintLog("获取处方总量数")
    @Override
    public Result<Integer> getPrescriptionTotal(PrescriptionStatBaseVO prescriptionStatBaseVO) {
        try {
            // The same validation helper is used on the base VO, but this method has no time-order
            // check, unlike getPrescriptionStat.
            handlValid(prescriptionStatBaseVO);
            // The count is returned as given by the service, wrapped in a success Result.
            return Result.success(prescriptionInfoService.getPrescriptionCount(prescriptionStatBaseVO));
        } catch (BusinessException e) {
            operationLogService.savePrescriptionStatDayLog(e.getMessage(), prescriptionStatBaseVO);
            return Result.failure(e.getMessage());
        } catch (Exception e) {
            log.error("/prescriptionCenter/open-api/getPrescriptionTotal 查询处方总量报错：", e);
            operationLogService.savePrescriptionStatDayLog(e.getMessage(), prescriptionStatBaseVO);
            return Result.failure("查询处方总量错误");
        }
    }

    @PostMapping("/prescriptionCenter/syncPrescriptionDate")
    @ApiOperation("手动同步处方统计信息")
    @ApiVersion(group = "v1.3.2")
    public Result<Integer> syncPrescriptionDate(@RequestBody PrescriptionStatVO prescriptionStatVO) {
        try {
            // Returns the service's Integer result as it is.
            return Result.success(prescriptionStatService.sycnPrescriptionStat(prescriptionStatVO));
        } catch (BusinessException e) {
            return Result.failure(e.getMessage());
        } catch (Exception e) {
            log.error("url:/prescriptionCenter/syncPrescriptionDate 手动同步处方统计报错：", e);
            return Result.failure("手动同步处方统计信息错误");
        }
    }
}
