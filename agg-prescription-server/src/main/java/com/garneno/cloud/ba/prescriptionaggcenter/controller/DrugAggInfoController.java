/*
 * REST controller that implements the DrugAggInfoClient contract for drug aggregation queries and
 * delegates each call to IDrugAggInfoService. Each endpoint guards the service call in its own
 * way. The list query only logs its request and result. The count endpoint throws on invalid
 * input. The two store endpoints return a failed project Result that carries the validation
 * message. The store endpoints use the project's own Result type, while the other two use the
 * imedcloud Result.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.controller;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.calnevel.cloud.annotation.RestApi;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionaggcenter.api.aggregatation.DrugAggInfoClient;
import com.garneno.cloud.ba.prescriptionaggcenter.common.Constants;
import com.garneno.cloud.ba.prescriptionaggcenter.common.valid.DrugAggParamValid;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.drug.CountDrugDataRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.drug.DrugInfoRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.drug.DrugStoreRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.drug.StoreDrugQueryRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug.CountDrugDataDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug.DrugInfoDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug.StoreDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug.StoreDrugQueryResponse;
import com.garneno.cloud.ba.prescriptionaggcenter.service.IDrugAggInfoService;
import com.garneno.cloud.ba.prescriptionaggcenter.util.StringUtils;

import io.swagger.annotations.Api;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "医疗聚合-药品信息聚合")
@RestApi
@RestController
public class DrugAggInfoController implements DrugAggInfoClient {

    private static final Logger log = LoggerFactory.getLogger(DrugAggInfoController.class);
    @Autowired
    private IDrugAggInfoService iDrugAggInfoService;

    /**
     * Serializes both the request and the result to JSON for the logs and passes the service
     * result through unchanged.
     */
    @Override
    public Result<List<DrugInfoDTO>> queryAggregationDrugInfoList(DrugInfoRequest request) {
        log.info("查询药品聚合信息列表开始，请求参数:{}", JSON.toJSONString(request));
        Result<List<DrugInfoDTO>> listResult = iDrugAggInfoService.queryAggregationDrugInfoList(request);
        log.info("查询药品聚合信息列表结束，返回参数:{}", JSON.toJSONString(listResult));
        return listResult;
    }

    /**
     * checkParam runs first and throws on invalid input, so the service is reached only with an
     * acceptable request.
     */
    @Override
    public Result<CountDrugDataDTO> countDrugData(CountDrugDataRequest request) {
        checkParam(request);
        return iDrugAggInfoService.countDrugData(request);
    }

    /**
     * Invalid requests produce Result.fail carrying the combined message from DrugAggParamValid,
     * not an exception, and the service is never called for them.
     */
    @Override
    public com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result<StoreDrugQueryResponse> queryStoreDrug(StoreDrugQueryRequest request) {
        String valid = DrugAggParamValid.checkConditionValid(request);
        if (StrUtil.isNotEmpty(valid)) {
            return com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result.fail(valid);
        }
        return iDrugAggInfoService.queryStoreDrug(request);
    }


    /**
     * Uses only the request's own handlValid. The service returns a plain list, which is wrapped
     * here in Result.succeed.
     */
    @Override
    public com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result<List<StoreDTO>> queryStoreDrugInfoList(DrugStoreRequest drugStoreRequest) {
        String valid = drugStoreRequest.handlValid();
        if (StringUtils.isNotBlank(valid)) {
            return com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result.fail(valid);
        }
        return com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result.succeed(iDrugAggInfoService.queryStoreDrugInfoList(drugStoreRequest));
    }

    /**
     * Each pair of fields is an either-or requirement: at least one of the two must be present.
     * The checks run in order, and the first failure throws. ObjectUtil.isEmpty treats a non-null
     * number as present, so a value of 0 gets past the pair check but then fails the positivity
     * check below.
     */
    private void checkParam(CountDrugDataRequest request){
        if(ObjectUtil.isEmpty(request.getSkuId()) && ObjectUtil.isEmpty(request.getDrugCode())){
            throw new RuntimeException("机构药品id SKUID 二选一必填");
        }
        if(ObjectUtil.isEmpty(request.getFrequencyCode()) && ObjectUtil.isEmpty(request.getPlaFrequencyCode())){
            throw new RuntimeException("三方给药频次编码 和平台给药频次编码二选一必填");
        }
        if(ObjectUtil.isEmpty(request.getDaysTaken()) && ObjectUtil.isEmpty(request.getDrugNumber())){
            throw new RuntimeException("服用天数和药品数量二选一必填");
        }
        // The emptiness guard prevents unboxing a null Integer. For example, a null daysTaken with
        // drugNumber 3 skips this check and passes the next one.
        if(!ObjectUtil.isEmpty(request.getDaysTaken()) && request.getDaysTaken() <= 0){
            throw new RuntimeException("服用天数必须大于0");
        }
        if(!ObjectUtil.isEmpty(request.getDrugNumber()) && request.getDrugNumber() <= 0){
            throw new RuntimeException("药品数量必须大于0");
        }
        // isApart is optional, but any value that is given must be in Constants.IS_APART_RANGE.
        // This rule throws BusinessException instead of RuntimeException, and its message includes
        // both the allowed range and the rejected value.
        if (!ObjectUtil.isEmpty(request.getIsApart())
                && !Constants.IS_APART_RANGE.contains(request.getIsApart())) {
            throw new BusinessException(
                    String.format("入参字段【isApart】不在指定枚举值范围内(%s),值=%s", Constants.IS_APART_RANGE, request.getIsApart()));
        }
    }
}
