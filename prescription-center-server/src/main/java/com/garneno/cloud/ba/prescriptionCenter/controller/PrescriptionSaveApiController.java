/*
 * Accepts an external request to save a Cm prescription and checks it with RangeValid. It then
 * builds one SavePrescriptionDataDto from the request's image URL, diagnoses, drugs and main
 * fields through Req2PoConvert. That DTO goes to the prescription info service's checkAndSave, and
 * the Result it gives back is returned to the caller unchanged.
 */
package com.garneno.cloud.ba.prescriptionCenter.controller;

import com.calnevel.cloud.annotation.RestApi;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.api.prescription.openapi.PrescriptionSaveApi;
import com.garneno.cloud.ba.prescriptionCenter.common.annotation.PrintLog;
import com.garneno.cloud.ba.prescriptionCenter.common.assembler.Req2PoConvert;
import com.garneno.cloud.ba.prescriptionCenter.common.valid.RangeValid;
import com.garneno.cloud.ba.prescriptionCenter.model.dto.SavePrescriptionDataDto;
import com.garneno.cloud.ba.prescriptionCenter.model.enums.PrescriptionSystemTypeEnum;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.SaveCmPrescriptionDataRequest;
import com.garneno.cloud.ba.prescriptionCenter.service.IPrescriptionInfoService;

import io.swagger.annotations.Api;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description：保存处方中心处方接口
 */
@RestApi
@RestController
@Api(tags = "处方中心处方服务接口")
public class PrescriptionSaveApiController implements PrescriptionSaveApi {

    private static final Logger log = LoggerFactory.getLogger(PrescriptionSaveApiController.class);

    @Autowired
    private Req2PoConvert req2PoConvert;
    @Autowired
    private IPrescriptionInfoService prescriptionInfoService;

    /**
     * 保存中药处方部分字段信息
     *
     * @param request:外部接口-保存中处方信息
     * @return com.imedcloud.common.protocol.Result
     */
    @Override
    @PrintLog("保存中药处方信息")
    public Result saveCmPrescriptionData(SaveCmPrescriptionDataRequest request) {
        //统一的入参校验
        RangeValid.paramRangeValid(request);
        //暂存入参信息
        SavePrescriptionDataDto savePrescriptionDataDto = new SavePrescriptionDataDto();
        //保存处方图片链接地址
        savePrescriptionDataDto.setConvertPrescriptionImageUrl(request.getConvertPrescriptionImageUrl());
        //保存诊断信息
        List<SaveCmPrescriptionDataRequest.DiagnosisVO> diagnosisList = request.getDiagnosisList();
        // The diagnosis list is passed to the converter exactly as received. RangeValid has
        // already run on the whole request, so its checks happen before any conversion.
        savePrescriptionDataDto.setPrescriptionDiagns(req2PoConvert.toDiagnosis(diagnosisList));
        //保存药品数据信息
        List<SaveCmPrescriptionDataRequest.DrugsVO> drugsList = request.getDrugsList();
        // Drugs are converted apart from the main record, and the parts travel together in one DTO
        // so that checkAndSave gets them as a unit.
        savePrescriptionDataDto.setPrescriptionDrugs(req2PoConvert.toDrugs(drugsList));
        //保存中处方部分字段信息
        savePrescriptionDataDto.setPrescriptionInfo(req2PoConvert.toPrescirption(request));
        // This must come after setPrescriptionInfo, because it reads back the object just set. It
        // tags the record with the ZCY system type and overwrites any value the converter copied.
        savePrescriptionDataDto.getPrescriptionInfo().setPrescriptionSystemType(PrescriptionSystemTypeEnum.ZCY.code);
        // No exception handling here: a validation or service exception leaves this method, and
        // any other outcome is whatever Result checkAndSave builds.
        return prescriptionInfoService.checkAndSave(savePrescriptionDataDto);

    }


}
