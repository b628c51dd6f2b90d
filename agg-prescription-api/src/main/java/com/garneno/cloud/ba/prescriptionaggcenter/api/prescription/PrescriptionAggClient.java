/*
 * Declares a Feign client for the center-agg-prescription service that moves a prescription
 * through its lifecycle: saving the prescription together with its medical orders, generating the
 * prescription and its PDF, and updating its signing status. Generation and status update each
 * come in two variants, a default one and one for the V3 e-signature flow, which post to separate
 * paths with the same request types. All five methods return the com.imedcloud Result wrapper and
 * map to POST endpoints grouped under API versions V1.0.0, V1.11.0 and V1.12.0.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.api.prescription;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDetailInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionInfoDetailDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.api.eums.ApiVersion;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.dto.PrespAndMedOrderDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.vo.PrescriptionSignStatusVO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.vo.PrespAndMedOrderVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@Api(description = "医疗聚合-处方聚合服务")
@FeignClient(value = "center-agg-prescription", fallbackFactory = JustThrowFallbackFactory.class)
public interface PrescriptionAggClient {
	
    /**
     * @Description: 保存处方和医嘱信息合接口
     */
    @PostMapping(value = "/centerAggPrescription/savePrescriptionAndMedicalOrder")
    @ApiOperation("保存处方和医嘱聚信息合接口")
    @ApiVersion(group = "V1.0.0")
    Result<PrespAndMedOrderDTO> savePrescriptionInfo(@RequestBody @Valid PrespAndMedOrderVO prespAndMedOrderVO);

    /**
     * @Description: 生成处方并生成处方pdf
     */
    @PostMapping(value = "/centerAggPrescription/generatePrescription")
    @ApiOperation("生成处方并生成处方pdf")
    @ApiVersion(group = "V1.11.0")
    Result<PrescriptionInfoDetailDTO> generatePrescriptionPictures(@RequestBody PrescriptionDetailInfoVO prescriptionDetailInfo);


    /**
     * @param prescriptionDetailInfo 处方信息详情对象
     * @Description: 生成处方并生成处方pdf通过e签宝V3.0
     */
    @PostMapping(value = "/centerAggPrescription/generatePrescriptionForEqbV3")
    @ApiOperation("生成处方并生成处方pdf通过e签宝V3.0")
    @ApiVersion(group = "V1.11.0")
    Result<PrescriptionInfoDetailDTO> generatePrescriptionForEqbV3(@RequestBody PrescriptionDetailInfoVO prescriptionDetailInfo);

    /**
     * @Description: 修改处方签名状态
     */
    @PostMapping(value = "/centerAggPrescription/modifyPrescriptionSignStatus")
    @ApiOperation("修改药事审方状态")
    @ApiVersion(group = "V1.12.0")
    Result modifyPrescriptionSignStatus(@RequestBody PrescriptionSignStatusVO prescriptionSignStatusVO);

    /**
     * @return Result
     * @Description: 修改处方签名状态V3
     */
    @PostMapping(value = "/centerAggPrescription/modifyPrescriptionSignStatusEqbV3")
    @ApiOperation("修改药事审方状态EqbV3")
    @ApiVersion(group = "V1.12.0")
    Result modifyPrescriptionSignStatusEqbV3(PrescriptionSignStatusVO prescriptionSignStatusVO);

}
