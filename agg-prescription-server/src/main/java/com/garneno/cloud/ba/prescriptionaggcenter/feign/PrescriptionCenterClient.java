package com.garneno.cloud.ba.prescriptionaggcenter.feign;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.calnevel.cloud.fegin.annotation.DayuFeginOptions;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.GetOnePrescriptionInfoRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PictureInvokeUpdateVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDetailInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.GetOnePrescriptionInfoResponse;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionInfoDetailDTO;

import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 处方中心feign
 */
@FeignClient(value = "prescriptionCenter", fallbackFactory = JustThrowFallbackFactory.class)
public interface PrescriptionCenterClient {


    /**
     * 生成处方保存并生成处方图片
     * @param request
     * @return
     */
    @PostMapping(value = "/prescriptionCenter/generatePrescriptionPictures")
    @ApiOperation("生成处方保存并生成处方图片")
    @DayuFeginOptions(readTimeoutMillis = 60000)
    public Result<PrescriptionInfoDetailDTO> generatePrescriptionPictures(@RequestBody PrescriptionDetailInfoVO request);

    /**
     * 更新处方信息
     * @param request
     * @return
     */
    @ApiOperation(value = "更新处方信息",notes = "更新处方信息，接口文档：http://apidocs.example/project/463/interface/api/9211")
    @PostMapping(value = "/prescriptionCenter/updatePrescription")
    Result updatePrescription(@RequestBody PrescriptionInfoVO request) ;

    /**
     * 获取单个处方信息
     *
     * @param request 请求信息
     * @return {@link com.imedcloud.common.protocol.Result<com.garneno.cloud.ba.prescriptionCenter.model.response.GetOnePrescriptionInfoResponse>} 返回信息
     */
    @PostMapping(value = "/prescriptionCenter/open-api/getOnePrescriptionInfo")
    @ApiOperation(value = "单个获取处方详情信息", notes = "接口文档：http://apidocs.example/project/463/interface/api/14314")
    public Result<GetOnePrescriptionInfoResponse> getOnePrescriptionInfo(@RequestBody GetOnePrescriptionInfoRequest request);


    /**
     * 保存处方图片或者更新
     * @param request
     */
    @PostMapping(value = "/prescriptionCenter/saveOrUpdatePictureInvoke")
    @ApiOperation(value = "保存处方图片或者更新", notes = "保存处方图片或者更新")
    Result saveOrUpdatePictureInvoke(@RequestBody @Valid PictureInvokeUpdateVO request);
}
