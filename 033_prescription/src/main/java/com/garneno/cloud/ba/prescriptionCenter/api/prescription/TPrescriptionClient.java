/*
 * Declares the remote HTTP contract that callers use to reach the prescription service: saving,
 * updating, signing, checking, listing and fetching prescriptions, plus picture and PDF
 * generation. Spring Cloud OpenFeign turns each interface method into a request whose path and
 * verb come from its mapping annotation, so a caller just invokes the method and gets back the
 * service's Result envelope. Request bodies are sent as JSON. The lookup and check methods instead
 * pass claim number, prescription number and channel as query parameters, and each of those is
 * declared optional. The interface holds no client-side state, and nothing in it requires calls to
 * happen in any order.
 */
package com.garneno.cloud.ba.prescriptionCenter.api.prescription;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.calnevel.cloud.fegin.annotation.DayuFeginOptions;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.api.eums.ApiVersion;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.HosPrescriptionInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDetailInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDetailsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionListVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionSignatureVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionInfoDTO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionInfoDetailDTO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionSaveDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "prescriptionCenter", fallbackFactory = JustThrowFallbackFactory.class)
@Api(description = "处方中心处方服务接口")
public interface TPrescriptionClient {

    /**
     * 生成处方保存并生成处方图片
     */
    @PostMapping(value = "/prescriptionCenter/generatePrescriptionPictures")
    @ApiOperation(value = "生成处方保存并生成处方图片")
    @ApiVersion(group = "v1.11.0")
    Result<PrescriptionInfoDetailDTO> generatePrescriptionPictures(@RequestBody PrescriptionDetailInfoVO prescriptionDetailInfoVO);


    /**
     * 批量生成处方pdf
     */
    @PostMapping(value = "/prescriptionCenter/batchGeneratePrescriptionPdf")
    @ApiOperation(value = "批量生成处方pdf并返回签名坐标")
    @DayuFeginOptions(readTimeoutMillis = 60000)
    @ApiVersion(group = "v1.11.0")
    Result<List<PrescriptionSaveDTO>> batchGeneratePrescriptionPdf(@RequestBody List<PrescriptionDetailInfoVO> prescriptionDetailInfoVOList);


    /**
     * 处方签名
     */
    @PostMapping(value = "/prescriptionCenter/prescriptionSignature")
    @ApiVersion(group = "v1.2.1")
    @ApiOperation(value = "处方签名", notes = "处方签名，接口文档：http://api-docs.example/project/463/interface/api/15370")
    Result prescriptionSignature(@RequestBody PrescriptionSignatureVO prescriptionSignatureVO);

    /**
     * 互联网医院保存处方
     */
    @ApiOperation(value = "互联网医院保存西药处方", notes = "互联网医院保存西药处方，")
    @PostMapping(value = "/prescriptionCenter/saveHospitalPrescription")
    @ApiVersion(group = "v1.11.0")
    Result saveHospitalPrescription(@Valid @RequestBody HosPrescriptionInfoVO hosPrescriptionInfoVO);

    /**
     * 电商保存处方
     */
    @ApiOperation(value = "电商保存处方信息")
    @PostMapping(value = "/prescriptionCenter/savePrescription")
    @ApiVersion(group = "v1.11.0")
    @DayuFeginOptions
    Result savePrescription(@Valid @RequestBody PrescriptionInfoVO prescriptionInfoVO);


    /**
     * 更新处方
     */
    @ApiOperation(value = "更新处方信息", notes = "更新处方信息，接口文档：http://api-docs.example/project/463/interface/api/9211")
    @PostMapping(value = "/prescriptionCenter/updatePrescription")
    @ApiVersion(group = "v1.11.0")
    Result updatePrescription(@RequestBody PrescriptionInfoVO prescriptionInfoVO);


    /**
     * 获取处方的详细信息
     */

    @PostMapping(value = "/prescriptionCenter/getPrescriptionInfo")
    @ApiOperation(value = "获取处方详情信息", notes = "获取处方详情信息", tags = "处方中心运营端服务接口", hidden = true)
    @ApiVersion(group = "v1.3.0")
    Result<PrescriptionInfoDetailDTO> getPrescriptionInfo(@RequestBody PrescriptionDetailsVO prescriptionDetailsVO);


    /**
     * 获取处方信息
     */
    @GetMapping(value = "/prescriptionCenter/getPrescription")
    @ApiOperation(value = "获取处方信息", notes = "获取处方信息,停止维护，使用 prescriptionCenter/getPrescriptionInfo 替代", tags = "处方中心运营端服务接口", hidden = true)
    @ApiVersion(group = "v1.2.1")
    @Deprecated
    Result<PrescriptionInfoVO> getPrescription(@RequestParam(value = "jztClaimNo", required = false) String jztClaimNo, @RequestParam(value = "prescriptionNo", required = false) String prescriptionNo);


    /**
     * 校验处方信息Info
     */
    @ApiOperation(value = "校验处方信息Info", notes = "校验处方信息Info", tags = "处方中心运营端服务接口", hidden = true)
    @GetMapping(value = "/prescriptionCenter/checkPrescriptionInfo")
    @ApiVersion(group = "v1.2.1")
    Result checkPrescriptionInfo(@RequestParam(value = "jztClaimNo", required = false) String jztClaimNo,
                                 @RequestParam(value = "prescriptionNo", required = false) String prescriptionNo,
                                 @RequestParam(value = "bussinessChannelId", required = false) String bussinessChannelId);

    /**
     * 校验处方信息
     */
    @ApiOperation(value = "校验处方信息", notes = "校验处方信息，停止维护，使用 prescriptionCenter/checkPrescriptionInfo 替代", tags = "处方中心运营端服务接口", hidden = true)
    @GetMapping(value = "/prescriptionCenter/checkPrescription")
    @Deprecated
    @ApiVersion(group = "v1.2.1")
    Result checkPrescription(@RequestParam(value = "jztClaimNo", required = false) String jztClaimNo, @RequestParam(value = "prescriptionNo", required = false) String prescriptionNo);


    /**
     * 批量保存处方信息
     */
    @ApiOperation(value = "批量保存处方信息", notes = "批量保存处方信息", tags = "处方中心运营端服务接口")
    @PostMapping(value = "/prescriptionCenter/savePrescriptionList")
    @ApiVersion(group = "v1.2.1")
    Result savePrescriptionList(@Valid @RequestBody PrescriptionListVO prescriptionListVO);


    /**
     * 获取处方的详细列表信息
     */

    @PostMapping(value = "/prescriptionCenter/getPrescriptionList")
    @ApiOperation(value = "获取处方列表", notes = "获取处方列表信息", tags = "处方中心运营端服务接口", hidden = true)
    @ApiVersion(group = "v1.2.2")
    Result<IPage<PrescriptionInfoDTO>> getPrescriptionList(@RequestBody PrescriptionVO prescriptionVO);


    /**
     * 加密历史处方
     */
    @PostMapping(value = "/prescriptionCenter/encryptHistoryPrescriptionInfo")
    @ApiOperation(value = "加密历史处方", notes = "加密历史处方", tags = "处方中心运营端服务接口", hidden = true)
    @ApiVersion(group = "V1.2.0")
    Result encryptHistoryPrescriptionInfo();


}
