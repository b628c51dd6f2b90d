/*
 * Feign client for the prescriptionCenter service that reads the log of prescription picture
 * calls. It offers a paged list and the detail of one entry, both sent as POSTs with JSON bodies.
 */
package com.garneno.cloud.ba.prescriptionCenter.api.prescription;

import static com.garneno.cloud.ba.prescriptionCenter.api.eums.ApiVersionConstant.AVersion1_2_0;
import static com.garneno.cloud.ba.prescriptionCenter.api.eums.ApiVersionConstant.AVersion1_2_2;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.api.eums.ApiVersion;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PictureInvokeLogDetailVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PictureInvokeLogVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PictureInvokeLogDTO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PictureInvokeLogDetailDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@Api(description = "处方中心运营端服务接口")
@FeignClient(value = "prescriptionCenter",fallbackFactory = JustThrowFallbackFactory.class)
public interface TPrescriptionPictureInvokeLogClient {
    /**
     * Filter and paging fields go in PictureInvokeLogVO, and the reply wraps a MyBatis-Plus IPage
     * of PictureInvokeLogDTO with its totals.
     */
    @PostMapping(value = "/prescriptionCenter/getPictureInvokeLogList")
    @ApiOperation(value = "获取处方图片调用日志列表信息", notes = "获取处方图片调用日志列表信息")
    @ApiVersion(group = AVersion1_2_2)
    Result<IPage<PictureInvokeLogDTO>> getPictureInvokeLogList(@RequestBody PictureInvokeLogVO requestDTO);

    /**
     * Shares its Java name with the detail call in TOperationLogClient, but the path, parameter
     * type and return type all differ. A class implementing both interfaces would therefore hold
     * them as two separate overloads. This one is tagged v1.2.0, while the list call is tagged
     * v1.2.2.
     */
    @PostMapping(value = "/prescriptionCenter/getPictureInvokeDetails")
    @ApiOperation(value = "获取处方图片调用日志列表信息详情", notes = "获取处方图片调用日志列表信息详情")
    @ApiVersion(group = AVersion1_2_0)
    Result<PictureInvokeLogDetailDTO> getPrescriptionLogDetails(@RequestBody PictureInvokeLogDetailVO requestDTO);
}
