/*
 * Forwards prescription operations to the prescription center through a Feign client: fetching one
 * prescription's detail, updating an audit result, saving a picture and generating prescription
 * sheet details. Each method logs its request and reply as JSON. The first three treat a code
 * other than 200 as failure by throwing a BusinessException inside their own try and catching it,
 * so the caller sees an empty Optional or false. The generate call instead returns the center's
 * Result unchanged and turns a thrown exception into a failure Result.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.GetOnePrescriptionInfoRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PictureInvokeUpdateVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDetailInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.GetOnePrescriptionInfoResponse;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionInfoDetailDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.feign.PrescriptionCenterClient;
import com.garneno.cloud.ba.prescriptionaggcenter.service.IPrescriptionService;
import com.garneno.cloud.ba.prescriptionaggcenter.util.StringUtils;
import com.garneno.jk.common.error.BusinessException;

import java.util.Optional;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 处方信息实现
 */
@Service
public class PrescriptionServiceImpl implements IPrescriptionService {
    private static final Logger log = LoggerFactory.getLogger(PrescriptionServiceImpl.class);

    /**
     * Feign client through which every method here reaches the prescription center.
     */
    @Autowired
    private PrescriptionCenterClient prescriptionCenterClient;

    /**
     * 查询处方详情信息
     *
     * @param jztClamiNo
     * @throws BusinessException
     */
    @Override
    public Optional<GetOnePrescriptionInfoResponse> getPrescriptionDetail(String jztClamiNo,String businessChannelId,String businessChannel) throws BusinessException {
        // The claim number and channel id are both required; the channel name may be blank and is
        // passed through as given.
        if(StringUtils.isBlank(jztClamiNo) || StringUtils.isBlank(businessChannelId)){
            return Optional.empty();
        }
        // Left null when the call fails, so the Optional returned is empty in that case as well.
        GetOnePrescriptionInfoResponse getOnePrescriptionInfoResponse = null;
        GetOnePrescriptionInfoRequest getOnePrescriptionInfoRequest = new GetOnePrescriptionInfoRequest();
        getOnePrescriptionInfoRequest.setJztClaimNo(jztClamiNo);
        getOnePrescriptionInfoRequest.setBussinessChannelId(businessChannelId);
        getOnePrescriptionInfoRequest.setBussinessChannel(businessChannel);
        try {
            log.info("查询处方详情信息入参:{}", JSONObject.toJSONString(getOnePrescriptionInfoRequest));
            Result<GetOnePrescriptionInfoResponse> onePrescriptionInfo = prescriptionCenterClient.getOnePrescriptionInfo(getOnePrescriptionInfoRequest);
            log.info("查询处方详情信息结果:{}",JSONObject.toJSONString(onePrescriptionInfo));
            // A non-200 code becomes a BusinessException, which is caught below, so the method
            // does not actually throw it to callers.
            if (200!=onePrescriptionInfo.getCode()){
                throw new BusinessException(onePrescriptionInfo.getMessage());
            }
            getOnePrescriptionInfoResponse = onePrescriptionInfo.getData();
        } catch (Exception e) {
            log.error("查询处方详情报错err:{}",e);
        }
        // Also empty when the center answers 200 with no data.
        return Optional.ofNullable(getOnePrescriptionInfoResponse);
    }

    /**
     * 更新处方审核结果
     *
     * @param prescriptionInfoVO
     */
    @Override
    public Boolean updatePrescriptionAuditResult(PrescriptionInfoVO prescriptionInfoVO) {
        // Starts false and becomes true only after a confirmed success.
        Boolean returnResult = false;
        // Because && binds tighter than ||, the call is made when the claim number is set, or when
        // both the prescription number and the channel id are set; otherwise false is returned
        // with no call.
        if (StringUtils.isNotBlank(prescriptionInfoVO.getJztClaimNo()) || StringUtils.isNotBlank(prescriptionInfoVO.getPrescriptionNo()) && StringUtils.isNotBlank(prescriptionInfoVO.getBussinessChannelId())){
            try {
                log.info("更新处方详情信息入参:{}",JSONObject.toJSONString(prescriptionInfoVO));
                Result<Boolean> result = prescriptionCenterClient.updatePrescription(prescriptionInfoVO);
                log.info("更新处方详情信息结果:{}",JSONObject.toJSONString(result));
                // Success needs code 200 and a true data flag; a false flag is treated the same as
                // an error code.
                if (200!=result.getCode() || !result.getData()){
                    throw new BusinessException(result.getMessage());
                }
                returnResult = true;
            } catch (Exception e) {
                log.error("更新处方详情信息报错err:{}",e);
            }
        }
        return returnResult;
    }

    /**
     * 保存或更新处方图片
     *
     * @param pictureInvokeUpdateVO
     */
    @Override
    public Boolean saveOrUpdatePictureInvoke(@RequestBody @Valid PictureInvokeUpdateVO pictureInvokeUpdateVO) {
        Boolean returnResult = false;
        // The image URL and the claim number must both be non-blank, otherwise false is returned
        // without a call.
        if (StringUtils.isNotBlank(pictureInvokeUpdateVO.getImagUrl()) && StringUtils.isNotBlank(pictureInvokeUpdateVO.getJztClaimNo())){
            try {
                log.info("处方图片更新入参:{}",JSONObject.toJSONString(pictureInvokeUpdateVO));
                Result<Boolean> result = prescriptionCenterClient.saveOrUpdatePictureInvoke(pictureInvokeUpdateVO);
                log.info("处方图片更新结果:{}",JSONObject.toJSONString(result));
                // Unlike the audit update, only the code is checked here and the data flag is
                // ignored.
                if (200!=result.getCode()){
                    throw new BusinessException(result.getMessage());
                }
                returnResult = true;
            } catch (Exception e) {
                log.error("更新处方详情信息报错err:{}",e);
            }
        }
        return returnResult;
    }

    /**
     * 生成处方签详情
     *
     * @param prescriptionDetailInfoVO
     */
    @Override
    public Result<PrescriptionInfoDetailDTO> generatePrescriptionPictures(PrescriptionDetailInfoVO prescriptionDetailInfoVO) {
        try {
            log.info("生成处方详情信息入参:{}",JSONObject.toJSONString(prescriptionDetailInfoVO));
            // The center's Result is passed back as received, whatever its code.
            Result<PrescriptionInfoDetailDTO> result = prescriptionCenterClient.generatePrescriptionPictures(prescriptionDetailInfoVO);
            log.info("生成处方详情信息结果:{}",JSONObject.toJSONString(result));
            return result;
        } catch (Exception e) {
            log.error("更新处方详情信息报错err:{}",e);
            // A thrown exception becomes a failure Result carrying its message instead of
            // propagating.
            return Result.failure(e.getMessage());
        }
    }
}
