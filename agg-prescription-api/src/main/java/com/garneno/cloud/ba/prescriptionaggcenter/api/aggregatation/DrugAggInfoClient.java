/*
 * Declares a Spring Cloud OpenFeign client whose implementation is generated at runtime, so each
 * method becomes an HTTP POST to the "center-agg-prescription" service at its mapped path, with
 * the argument sent as the JSON body. The calls cover listing aggregated drug information,
 * computing drug quantity or days, and querying which stores stock drugs. They share no state and
 * need no order of calls. The first two methods mark the request @Valid and return the imedcloud
 * Result type. The two store queries use the module's own base Result and carry no @Valid. Each
 * method is tagged with an ApiVersion group, and failures go to JustThrowFallbackFactory.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.api.aggregatation;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionaggcenter.api.eums.ApiVersion;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.drug.CountDrugDataRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.drug.DrugInfoRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.drug.DrugStoreRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.drug.StoreDrugQueryRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug.CountDrugDataDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug.DrugInfoDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug.StoreDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug.StoreDrugQueryResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

import static com.garneno.cloud.ba.prescriptionaggcenter.api.eums.ApiVersionConstant.AVersion1_0_0;
import static com.garneno.cloud.ba.prescriptionaggcenter.api.eums.ApiVersionConstant.AVersion1_11_0;
import static com.garneno.cloud.ba.prescriptionaggcenter.api.eums.ApiVersionConstant.AVersion1_1_0;

/**
 * 药品聚合信息接口
 **/
@Api(description = "医疗聚合-药品信息聚合")
@FeignClient(value = "center-agg-prescription", fallbackFactory = JustThrowFallbackFactory.class)
public interface DrugAggInfoClient {
    /**
     * 描述:
     * <p>查询药品聚合信息列表</p>
     * @param request
     * @return com.imedcloud.common.protocol.Result<java.util.List<DrugInfoDTO>>
     **/
    @PostMapping(value = "/centerAggPrescription/drug/queryAggregationDrugInfoList")
    @ApiOperation(value = "查询药品聚合信息列表",notes = "包括药品基本信息,推荐单次用量单位")
    @ApiVersion(group = AVersion1_0_0)
    Result<List<DrugInfoDTO>> queryAggregationDrugInfoList(@Valid @RequestBody DrugInfoRequest request);


    /**
     * Computes drug usage quantity or days from a CountDrugDataRequest and returns a single
     * CountDrugDataDTO rather than a list. Its path, "centerAggPrescription/drug/countDrugData",
     * and its Result type must match the server endpoint, or the call fails or the response cannot
     * be read.
     */
    @PostMapping(value = "/centerAggPrescription/drug/countDrugData")
    @ApiOperation(value = "计算药品用药数量/天数")
    @ApiVersion(group = AVersion1_0_0)
    Result<CountDrugDataDTO> countDrugData(@Valid @RequestBody CountDrugDataRequest request);

    /**
     * 描述: 查询药品药店列表 V1.1
     */
    @PostMapping(value = "/centerAggPrescription/drug/queryStoreDrug")
    @ApiOperation(value = "查询药品药店信息", notes = "查询满足给定药品组都有的药店药品信息")
    @ApiVersion(group = AVersion1_1_0)
    com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result<StoreDrugQueryResponse> queryStoreDrug(@RequestBody StoreDrugQueryRequest request);

    /**
     * 描述: 查询药品药店信息 V1.11
     */
    @PostMapping(value = "/centerAggPrescription/drug/queryStoreDrugInfoList")
    @ApiOperation(value = "查询药品药店信息", notes = "查询商家、店铺以及库存信息")
    @ApiVersion(group = AVersion1_11_0)
    com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result<List<StoreDTO>> queryStoreDrugInfoList(@RequestBody DrugStoreRequest request);
}
