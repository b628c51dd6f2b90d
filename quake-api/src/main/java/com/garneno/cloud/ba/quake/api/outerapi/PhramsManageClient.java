/*
 * Declares a Spring Cloud OpenFeign client that sends pharmacist prescription-review requests to
 * the service registered as "quake". Each method POSTs its argument as a JSON body to a fixed
 * path. Each reply is wrapped in the shared Result type. Callers inject the interface, and failed
 * calls go to the configured fallback factory.
 */
package com.garneno.cloud.ba.quake.api.outerapi;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.constant.ApiVersion;
import com.garneno.cloud.ba.quake.constant.ApiVersionConstant;
import com.garneno.cloud.ba.quake.model.request.prescription.DrugTaskListVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionLockReq;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionStatusVO;
import com.garneno.cloud.ba.quake.model.response.prescription.PrescriptionDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * <p>Description: 药师审方接口 </p>
 */
@Api(tags = "药师审方接口", description = "药师审方接口")
@FeignClient(name = "quake" , fallbackFactory = JustThrowFallbackFactory.class)
public interface PhramsManageClient {

    /**
     * Returns one MyBatis-Plus page of prescriptions inside Result; the filter and paging values
     * are carried by DrugTaskListVO.
     */
    @PostMapping(value = "/api/PhramsManage/listPresciption")
    @ApiVersion(group = ApiVersionConstant.A_VERSION_2_6_1)
    @ApiOperation(value = "药师审方任务列表", notes = "智能审方核心接口")
    Result<Page<PrescriptionDTO>> listPresciption(@RequestBody @Valid DrugTaskListVO vo);

    /**
     * The response is a raw Result with no typed payload; whether the call locks or unlocks is
     * carried in the request body.
     */
    @PostMapping(value = "/api/PhramsManage/lockOrUnlockPrescription")
    @ApiVersion(group = ApiVersionConstant.A_VERSION_2_6_1)
    @ApiOperation(value = "解锁/锁定处方")
    Result lockOrUnlockPrescription(@RequestBody @Valid PrescriptionLockReq vo);

    /**
     * Also returns an untyped Result, so callers must read any status outcome from it themselves.
     */
    @PostMapping(value = "/api/PhramsManage/modifyPrescriptionStatus")
    @ApiOperation(value = "变更处方状态")
    @ApiVersion(group = ApiVersionConstant.A_VERSION_2_6_1)
    Result modifyPrescriptionStatus(@RequestBody @Valid PrescriptionStatusVO vo);
}
