/*
 * Feign client for the prescriptionCenter service that covers the prescription lifecycle. It saves
 * prescriptions from an internet hospital, from e-commerce or in a batch, and it updates them. It
 * reads details and paged lists, validates prescription info and signs prescriptions. It also
 * encrypts stored history and saves a prescription while generating its picture. Nine calls POST
 * and three older lookups and checks are GETs with optional query parameters. Two deprecated
 * methods point callers to getPrescriptionInfo and checkPrescriptionInfo. Each method carries an
 * @ApiVersion group taken from ApiVersionConstant.
 */
package com.garneno.cloud.ba.prescriptionCenter.api.prescription;

import static com.garneno.cloud.ba.prescriptionCenter.api.eums.ApiVersionConstant.AVersion1_2_0;
import static com.garneno.cloud.ba.prescriptionCenter.api.eums.ApiVersionConstant.AVersion1_2_1;
import static com.garneno.cloud.ba.prescriptionCenter.api.eums.ApiVersionConstant.AVersion1_2_2;
import static com.garneno.cloud.ba.prescriptionCenter.api.eums.ApiVersionConstant.AVersion1_3_0;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.calnevel.cloud.fegin.annotation.DayuFeginOptions;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.api.eums.ApiVersion;
import com.garneno.cloud.ba.prescriptionCenter.api.eums.ApiVersionConstant;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.HosPrescriptionInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDetailInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDetailsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionListVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionSignatureVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionInfoDTO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionInfoDetailDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <p>
 * 处方保存API
 * </p>
 */
@Api(description = "处方中心处方服务接口")
@FeignClient(value = "prescriptionCenter", fallbackFactory = JustThrowFallbackFactory.class)
public interface TPrescriptionClient {


    @ApiOperation(value = "互联网医院保存西药处方", notes = "互联网医院保存西药处方，")
    @PostMapping(value = "/prescriptionCenter/saveHospitalPrescription")
    @ApiVersion(group = ApiVersionConstant.AVersion1_2_1)
    Result saveHospitalPrescription(@Valid @RequestBody HosPrescriptionInfoVO request);

    @ApiOperation(value = "电商保存处方信息")
    @PostMapping(value = "/prescriptionCenter/savePrescription")
    @ApiVersion(group = ApiVersionConstant.AVersion1_4_1)
    @DayuFeginOptions
    Result savePrescription(@Valid @RequestBody PrescriptionInfoVO request);

    @ApiOperation(value = "更新处方信息", notes = "更新处方信息，接口文档：http://yapi.example/project/463/interface/api/9211")
    @PostMapping(value = "/prescriptionCenter/updatePrescription")
    @ApiVersion(group = ApiVersionConstant.AVersion1_2_2)
    Result updatePrescription(@RequestBody PrescriptionInfoVO request);

    /**
     * Detail lookup that takes its criteria as a POST body and returns a
     * PrescriptionInfoDetailDTO. It is hidden from the Swagger listing and filed under the
     * operations tag.
     */
    @PostMapping(value = "/prescriptionCenter/getPrescriptionInfo")
    @ApiOperation(value = "获取处方详情信息", notes = "获取处方详情信息", tags = {"处方中心运营端服务接口"}, hidden = true)
    @ApiVersion(group = AVersion1_3_0)
    Result<PrescriptionInfoDetailDTO> getPrescriptionInfo(@RequestBody PrescriptionDetailsVO request);

    /**
     * Deprecated in favour of getPrescriptionInfo, which takes a body instead of these two query
     * parameters and returns a detail DTO rather than PrescriptionInfoVO. Both parameters are
     * optional, so either may be left null.
     */
    @GetMapping(value = "/prescriptionCenter/getPrescription")
    @ApiOperation(value = "获取处方信息", notes = "获取处方信息,停止维护，使用 prescriptionCenter/getPrescriptionInfo 替代", tags = {"处方中心运营端服务接口"}, hidden = true)
    @ApiVersion(group = ApiVersionConstant.AVersion1_2_1)
    @Deprecated
    Result<PrescriptionInfoVO> getPrescription(@RequestParam(value = "jztClaimNo", required = false) String jztClaimNo,
                                               @RequestParam(value = "prescriptionNo", required = false) String prescriptionNo);

    /**
     * Successor to checkPrescription that adds an optional bussinessChannelId; all three query
     * values are optional.
     */
    @ApiOperation(value = "校验处方信息Info", notes = "校验处方信息Info", tags = {"处方中心运营端服务接口"}, hidden = true)
    @GetMapping("/prescriptionCenter/checkPrescriptionInfo")
    @ApiVersion(group = ApiVersionConstant.AVersion1_2_1)
    Result checkPrescriptionInfo(@RequestParam(value = "jztClaimNo", required = false) String jztClaimNo,
                                 @RequestParam(value = "prescriptionNo", required = false) String prescriptionNo,
                                 @RequestParam(value = "bussinessChannelId", required = false) String bussinessChannelId);

    /**
     * Deprecated in favour of checkPrescriptionInfo, and takes only the claim and prescription
     * numbers.
     */
    @ApiOperation(value = "校验处方信息", notes = "校验处方信息，停止维护，使用 prescriptionCenter/checkPrescriptionInfo 替代", tags = {"处方中心运营端服务接口"}, hidden = true)
    @GetMapping("/prescriptionCenter/checkPrescription")
    @Deprecated
    @ApiVersion(group = ApiVersionConstant.AVersion1_2_1)
    Result checkPrescription(@RequestParam(value = "jztClaimNo", required = false) String jztClaimNo,
                             @RequestParam(value = "prescriptionNo", required = false) String prescriptionNo);

    @ApiOperation(value = "批量保存处方信息", notes = "批量保存处方信息", tags = {"处方中心运营端服务接口"}, hidden = true)
    @PostMapping(value = "/prescriptionCenter/savePrescriptionList")
    @ApiVersion(group = ApiVersionConstant.AVersion1_2_1)
    Result savePrescriptionList(@Valid @RequestBody PrescriptionListVO request);

    /**
     * Paged list query: the criteria go in a POST body, and the reply is a MyBatis-Plus IPage of
     * PrescriptionInfoDTO.
     */
    @PostMapping("/prescriptionCenter/getPrescriptionList")
    @ApiOperation(value = "获取处方列表", notes = "获取处方列表信息", tags = {"处方中心运营端服务接口"}, hidden = true)
    @ApiVersion(group = AVersion1_2_2)
    Result<IPage<PrescriptionInfoDTO>> getPrescriptionList(@RequestBody PrescriptionVO request);

    /**
     * Sends no body or parameters, so which stored prescriptions get encrypted is decided entirely
     * on the receiving side.
     */
    @PostMapping(value = "/prescriptionCenter/encryptHistoryPrescriptionInfo")
    @ApiOperation(value = "加密历史处方", notes = "加密历史处方", tags = {"处方中心运营端服务接口"}, hidden = true)
    @ApiVersion(group = AVersion1_2_0)
    Result encryptHistoryPrescriptionInfo();


    @PostMapping(value = "/prescriptionCenter/generatePrescriptionPictures")
    @ApiOperation(value = "生成处方保存并生成处方图片")
    @ApiVersion(group = ApiVersionConstant.AVersion1_4_1)
    Result<PrescriptionInfoDetailDTO> generatePrescriptionPictures(@RequestBody PrescriptionDetailInfoVO prescriptionDetailInfoVO);


    /**
     * The signature request travels as the body, and the reply is an untyped Result.
     */
    @PostMapping(value = "/prescriptionCenter/prescriptionSignature")
    @ApiOperation(value = "处方签名", notes = "处方签名，接口文档：http://yapi.example/project/463/interface/api/15370")
    @ApiVersion(group = AVersion1_2_1)
    Result prescriptionSignature(@RequestBody PrescriptionSignatureVO prescriptionSignatureVO);

}
