/*
 * Serves the pharmacist signature endpoints declared by PharmacistSignAggClient. Each method logs
 * the request as JSON and runs the request's own checks in a fixed order, returning a failure
 * result at the first error. Only then does it hand the request to IPharmacistSignService, whose
 * result is returned as is or, for image saving, wrapped in a success Result. The injected service
 * is the only shared state.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.controller;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.calnevel.cloud.annotation.RestApi;
import com.github.bingoohuang.patchca.random.StrUtils;
import com.garneno.cloud.ba.prescriptionaggcenter.api.aggregatation.PharmacistSignAggClient;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.ocr.PharmacistImageRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.pharmacistsign.PharmacistSignRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.pharmacistsign.PharmacistSignStatusRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.pharmacistSign.PharmacistSignDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.pharmacistSign.PharmacistSignResult;
import com.garneno.cloud.ba.prescriptionaggcenter.service.IPharmacistSignService;

import io.swagger.annotations.Api;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestApi
@RestController
@Api(tags = {"医疗聚合-药师真实签名相关服务"})
public class PharmacistSignAggController implements PharmacistSignAggClient {
    private static final Logger log = LoggerFactory.getLogger(PharmacistSignAggController.class);

    @Autowired
    private IPharmacistSignService pharmacistSignService;

    /**
     * 药师签名
     *
     * @param pharmacistSignRequest 入参
     * @return PharmacistSignResult 结果
     */
    @Override
    public PharmacistSignResult<PharmacistSignDTO> pharmacistSign(PharmacistSignRequest pharmacistSignRequest) {
        log.info("药师签名入参:{}", JSONObject.toJSONString(pharmacistSignRequest));
        // handlValid returns an error message, with blank meaning the request passed. The
        // prescription-number check below runs only after this one succeeds, so the first failing
        // rule is the one reported.
        String validator = pharmacistSignRequest.handlValid();
        if (StringUtils.isNotBlank(validator)) {
            return PharmacistSignResult.failure(validator);
        }
        // The request is also passed in as the argument; a non-blank return is the error message.
        String checkPrescriptionNo = pharmacistSignRequest.checkPrescripitionNo(pharmacistSignRequest);
        if (!StringUtils.isBlank(checkPrescriptionNo)) {
            return PharmacistSignResult.failure(checkPrescriptionNo);
        }
        return pharmacistSignService.pharmacistSign(pharmacistSignRequest);
    }

    /**
     * 药师签名回调，获取处方签名状态
     *
     * @param pharmacistSignStatusRequest 入参
     * @return PharmacistSignResult 结果
     */
    @Override
    public PharmacistSignResult getPharmacistPrescriptionSignStatus(PharmacistSignStatusRequest pharmacistSignStatusRequest) {
        log.info("医网信签药师回调入参:{}", JSONObject.toJSONString(pharmacistSignStatusRequest));
        String validator = pharmacistSignStatusRequest.handlValid();
        if (StringUtils.isNotBlank(validator)) {
            return PharmacistSignResult.failure(validator);
        }
        // Here the sense is reversed: a blank return from checkPdf is the failure, so the request
        // continues only when checkPdf yields non-blank text.
        if(StringUtils.isBlank(pharmacistSignStatusRequest.checkPdf(pharmacistSignStatusRequest))){
            return PharmacistSignResult.failure("pdf文件流（base64编码)必须有");
        }
        PharmacistSignResult pharmacistPrescriptionSignStatus = pharmacistSignService.getPharmacistPrescriptionSignStatus(pharmacistSignStatusRequest);
        // The outcome is logged beside the logged input, so each callback can be traced in full.
        log.info("医网信签药师回调出参:{}", JSONObject.toJSONString(pharmacistPrescriptionSignStatus));
        return pharmacistPrescriptionSignStatus;
    }

    /**
     * 处方签名永久保存
     *
     * @param pharmacistImageRequest 入参
     * @return Result 结果
     */
    @Override
    public Result<String> savePrescriptionImg(PharmacistImageRequest pharmacistImageRequest) {
        log.info("处方签永久保存:{}", JSONObject.toJSONString(pharmacistImageRequest));
        // At least one of the base64 content or the image URL is required, and both may be
        // present. A URL-only request skips the type check below.
        if (StringUtils.isBlank(pharmacistImageRequest.getImageBase64()) && StringUtils.isBlank(pharmacistImageRequest.getImageUrl())) {
            return Result.fail("处方签图片内容，或者处方签图片地址二选一");
        }
        // The file type is required only when base64 content is supplied. For example, base64
        // present with an empty type fails, while a URL alone passes.
        if (StrUtil.isNotEmpty(pharmacistImageRequest.getImageBase64()) && !StrUtils.isNotEmpty(pharmacistImageRequest.getBase64FileType())) {
            return Result.fail("处方base64图片对应类型必填");
        }
        return Result.succeed(pharmacistSignService.savePrescriptionSign(pharmacistImageRequest), "");
    }

}
