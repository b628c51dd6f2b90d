/*
 * Gives callers two remote calls on the prescription service for prescription pictures. One
 * fetches the picture records matching a PictureInvokeVO as a list. The other saves or updates a
 * record and returns a PictureInvokeUpdateDTO. Both are JSON POSTs whose replies come in the
 * service's Result envelope.
 */
package com.garneno.cloud.ba.prescriptionCenter.api.prescription.openapi;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.calnevel.cloud.fegin.annotation.DayuFeginOptions;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.api.eums.ApiVersion;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PictureInvokeUpdateVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PictureInvokeVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PictureInvokeDTO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PictureInvokeUpdateDTO;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Uses the same "prescriptionCenter" service name and fallback factory as TPrescriptionClient.
 * Only the save-or-update call sets a 60000 ms read timeout, so the fetch call runs under whatever
 * timeout applies otherwise.
 */
@FeignClient(value = "prescriptionCenter", fallbackFactory = JustThrowFallbackFactory.class)
public interface PrescriptionPictureInvokeApi {

    /**
     * 获取处方图片信息
     */
    @PostMapping(value = "/prescriptionCenter/getPictureInvokes")
    @ApiOperation(value = "获取处方图片信息", notes = "获取处方图片信息")
    @ApiVersion(group = "v1.5.0")
    Result<List<PictureInvokeDTO>> getPictureInvokes(@RequestBody @Valid PictureInvokeVO pictureInvokeVO);

    /**
     * 保存处方图片或者更新
     */
    @PostMapping(value = "/prescriptionCenter/saveOrUpdatePictureInvoke")
    @ApiOperation(value = "保存处方图片或者更新", notes = "保存处方图片或者更新")
    @ApiVersion(group = "v1.5.0")
    @DayuFeginOptions(readTimeoutMillis = 60000)
    Result<PictureInvokeUpdateDTO> saveOrUpdatePictureInvoke(@RequestBody @Valid PictureInvokeUpdateVO pictureInvokeUpdateVO);

}
