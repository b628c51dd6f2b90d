/*
 * Declares the read side of the prescriptionCenter open API as a Feign client. Callers can fetch
 * one prescription or a list of them, get the address of a prescription's detail page, or look up
 * details by an encoded prescription number, either singly or in bulk. Every method POSTs its
 * request object as JSON under /prescriptionCenter/open-api and gets its payload back inside
 * Result. The single and list lookups share GetOnePrescriptionInfoResponse as their element type.
 * Both encoded-key lookups take the same GetDetailInfoByEncodeKeyRequest and differ only in
 * whether one response or a list comes back. The methods hold no shared state and need no call
 * order.
 */
package com.garneno.cloud.ba.prescriptionCenter.api.prescription.openapi;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.api.eums.ApiVersion;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.GetDetailInfoByEncodeKeyRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.GetDetailPageUrlRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.GetOnePrescriptionInfoRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.GetPrescriptionInfoListRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.response.GetDetailInfoByEncodeKeyResponse;
import com.garneno.cloud.ba.prescriptionCenter.model.response.GetDetailPageUrlResponse;
import com.garneno.cloud.ba.prescriptionCenter.model.response.GetOnePrescriptionInfoResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@Api(description = "处方中心处方服务接口")
@FeignClient(value = "prescriptionCenter",fallbackFactory = JustThrowFallbackFactory.class)
public interface PrescriptionSearchApi {

    /**
     * 获取单个处方对象
     */
    @PostMapping("/prescriptionCenter/open-api/getOnePrescriptionInfo")
    @ApiOperation(value = "单个获取处方详情信息", notes = "接口文档：http://docs.example/project/463/interface/api/14314")
    @ApiVersion(group = "v1.3.0")
    Result<GetOnePrescriptionInfoResponse> getOnePrescriptionInfo(@RequestBody GetOnePrescriptionInfoRequest getOnePrescriptionInfoRequest);


    /**
     * 获取处方详情信息列表
     */
    @PostMapping("/prescriptionCenter/open-api/getPrescriptionInfoLists")
    @ApiOperation(value = "批量获取处方详情信息", notes = "接口文档：http://docs.example/project/463/interface/api/14314")
    @ApiVersion(group = "v1.4.2")
    Result<List<GetOnePrescriptionInfoResponse>> getPrescriptionInfoLists(@Valid @RequestBody GetPrescriptionInfoListRequest getPrescriptionInfoListRequest);

    /**
     * 获取处方详情页面地址
     */
    @PostMapping("/prescriptionCenter/open-api/getDetailPageUrl")
    @ApiOperation(value = "获取处方详情页面地址", notes = "接口文档地址:http://docs.example/project/463/interface/api/26650")
    @ApiVersion(group = "v1.4.0")
    Result<GetDetailPageUrlResponse> getDetailPageUrl(@Valid @RequestBody GetDetailPageUrlRequest getDetailPageUrlRequest);

    /**
     * 根据加密处方号获取处方详情
     */
    @PostMapping("/prescriptionCenter/open-api/getDetailInfoByEncodeKey")
    @ApiOperation(value = "根据加密处方号获取处方详情", notes = "接口文档地址:http://docs.example/project/463/interface/api/26642")
    @ApiVersion(group = "v1.4.0")
    Result<GetDetailInfoByEncodeKeyResponse> getDetailInfoByEncodeKey(@Valid @RequestBody GetDetailInfoByEncodeKeyRequest getDetailInfoByEncodeKeyRequest);


    /**
     * 批量根据加密处方号获取处方详情
     */
    @PostMapping("/prescriptionCenter/open-api/getDetailInfoListByEncodeKey")
    @ApiOperation(value = "批量根据加密处方号获取处方详情", notes = "接口文档地址:http://docs.example/project/463/interface/api/26642")
    @ApiVersion(group = "v1.4.2")
    Result<List<GetDetailInfoByEncodeKeyResponse>> getDetailInfoListByEncodeKey(@Valid @RequestBody GetDetailInfoByEncodeKeyRequest getDetailInfoByEncodeKeyRequest);

}
