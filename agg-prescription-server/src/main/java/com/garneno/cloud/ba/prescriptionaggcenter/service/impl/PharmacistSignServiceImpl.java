/*
 * Drives electronic signing of prescriptions in two directions. pharmacistSign reads a
 * prescription from the prescription center, builds a sign payload, and posts it to the POP
 * endpoint. The payload carries a prescriptionId of the form taskId_signType.
 * getPharmacistPrescriptionSignStatus receives the status callback, splits that id, and routes by
 * sign type: prescriber callbacks, lookups that find no prescription-manager record, and the rest
 * each upload the signed PDF, record its URL and then send a message or a status update.
 * savePrescriptionSign stores a base64 or URL image through ObsUtil and returns the stored URL.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.imedcloud.common.protocol.BaseErrorCode;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.model.enums.PrescriptionInfoEnum;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.GetOnePrescriptionInfoRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PictureInvokeUpdateVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.GetOnePrescriptionInfoResponse;
import com.garneno.cloud.ba.prescriptionaggcenter.common.enums.BussinessChannelIdEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.common.enums.SexEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.common.util.BeanManualUtils;
import com.garneno.cloud.ba.prescriptionaggcenter.config.PopConfig;
import com.garneno.cloud.ba.prescriptionaggcenter.infrastructure.common.mq.producer.GeneratePrescriptionNoticePreducer;
import com.garneno.cloud.ba.prescriptionaggcenter.model.enums.PrescriptionSignStatusEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.model.enums.SignTypeEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.msg.GeneratePrescriptionNoticeMsg;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.ocr.PharmacistImageRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.pharmacistsign.PharmacistSignRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.pharmacistsign.PharmacistSignStatusRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.pharmacistsign.PharmacistSignVo;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.PrescriptionInfoMQMsg;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.pharmacistSign.PharmacistSignDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.pharmacistSign.PharmacistSignResult;
import com.garneno.cloud.ba.prescriptionaggcenter.service.IPharmacistCenterSerivce;
import com.garneno.cloud.ba.prescriptionaggcenter.service.IPharmacistSignService;
import com.garneno.cloud.ba.prescriptionaggcenter.util.ImageUtils;
import com.garneno.cloud.ba.prescriptionaggcenter.util.ObsUtil;
import com.garneno.cloud.ba.prescriptionaggcenter.util.PdfUtils;
import com.garneno.cloud.ba.prescriptionaggcenter.util.RestUtil;
import com.garneno.cloud.ba.quake.api.prescription.PrescriptionManagerClient;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionPharmacistsSignVO;
import com.garneno.cloud.ba.quake.model.response.prescription.PrescriptionDTO;
import com.garneno.jk.center.patient.constants.PatientSourceEnum;
import com.garneno.jk.center.patient.model.patient.basic.request.PatientNoQueryByRequest;
import com.garneno.jk.center.patient.model.patient.basic.response.PatientBasicResp;
import com.garneno.jk.common.error.BusinessException;
import com.torrorex.platform.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stateless Spring service: all fields are injected collaborators, so concurrent calls share
 * nothing but those beans.
 */
@Service
public class PharmacistSignServiceImpl implements IPharmacistSignService {
    private static final Logger log = LoggerFactory.getLogger(PharmacistSignServiceImpl.class);
    /**
     * Supplies the POP host address, the sign-sync path and the appId header used by
     * getSynPharmacistSignFromPop.
     */
    @Autowired
    private PopConfig popConfig;
    /**
     * Used for saveOrUpdatePictureInvoke, which records a stored image URL against a claim number,
     * and for the Optional-returning detail lookup in the callback helpers.
     */
    @Autowired
    private PrescriptionServiceImpl prescriptionService;

    /**
     * Looks up the prescription-manager record by claim number and receives the final 1/0 sign
     * status.
     */
    @Autowired
    private PrescriptionManagerClient prescriptionManagerClient;

    /**
     * Sends the generate-prescription notices: sendZYNotice on the zyPharmcistSignCallBack path
     * and send on the prescriber path.
     */
    @Autowired
    private GeneratePrescriptionNoticePreducer generatePrescriptionNoticePreducer;

    /**
     * Only used to resolve the doctor's ID number for the supervisory message in
     * dealPrescriptionCenterDoctorSign.
     */
    @Autowired
    private IPharmacistCenterSerivce pharmacistCenterSerivce;


    /**
     * Returns null for every failure: a non-200 code throws BusinessException, but the catch below
     * also catches it and turns it into null, so callers only need a null check. The claim number
     * may be null when the caller only knows the prescription number and channel.
     */
    private GetOnePrescriptionInfoResponse getPrescritionDetail(String jztClaimNo, String businessChannel, String businessChannelId, String prescriptionNo) {
        GetOnePrescriptionInfoRequest getOnePrescriptionInfoRequest = new GetOnePrescriptionInfoRequest();
        getOnePrescriptionInfoRequest.setJztClaimNo(jztClaimNo);
        getOnePrescriptionInfoRequest.setPrescriptionNo(prescriptionNo);
        getOnePrescriptionInfoRequest.setBussinessChannel(businessChannel);
        getOnePrescriptionInfoRequest.setBussinessChannelId(businessChannelId);
        try {
            Result<GetOnePrescriptionInfoResponse> onePrescriptionInfo = BeanManualUtils.getPrescriptionCenterClient()
                    .getOnePrescriptionInfo(getOnePrescriptionInfoRequest);
            log.info("查询处方详情信息结果:{}", JSONObject.toJSONString(onePrescriptionInfo));
            // Unboxes the code with intValue(), so a null code throws NullPointerException, which
            // also ends in the null return.
            if (200 != onePrescriptionInfo.getCode().intValue()) {
                throw new BusinessException(onePrescriptionInfo.getMessage());
            } else {
                return onePrescriptionInfo.getData();
            }
        } catch (Exception e) {
            log.error("查询处方详情报错err:{}", e);
            return null;
        }

    }

    /**
     * 同步处方签名
     *
     * @param pharmacistSignRequest
     * @return
     */
    @Override
    public PharmacistSignResult<PharmacistSignDTO> pharmacistSign(PharmacistSignRequest pharmacistSignRequest) {
        log.info("平台处方号入参:{}", JSONObject.toJSONString(pharmacistSignRequest));
        // The claim number, channel, channel id and prescription number all come straight from the
        // request; a null result ends the call with a failure before any payload is built.
        GetOnePrescriptionInfoResponse getOnePrescriptionInfoResponse = getPrescritionDetail(pharmacistSignRequest.getJztClaimNo(),
                pharmacistSignRequest.getBusinessChannel(),
                pharmacistSignRequest.getBusinessChannelId(),
                pharmacistSignRequest.getPrescriptionNo());
        log.info("处方信息查询结果:{}", JSONObject.toJSONString(getOnePrescriptionInfoResponse));
        if (getOnePrescriptionInfoResponse == null) {
            return PharmacistSignResult.failure("同步医生签名失败,处方信息为空");
        }
        PharmacistSignVo pharmacistSignVo = new PharmacistSignVo();
        try {
            // The branch only chooses which keyword text to search for in the PDF. The
            // Chinese-medicine branch uses the 药师 wording for pharmacist roles, and the other
            // branch uses 医师 wording. Both branches take the signer id from the same detail field
            // for each sign type.
            if (PrescriptionInfoEnum.PrescriptionSystemTypeEnum.CHINESE_MEDICINE.getKey() == pharmacistSignRequest.getPrescriptionSystemType())//中医
            {
                if (SignTypeEnum.CHECK_PHARMACIST_TYPE.code.equals(pharmacistSignRequest.getSignType())) //核对药师类型
                {
                    pharmacistSignVo.setDoctorId(getOnePrescriptionInfoResponse.getCheckPharmacistCode());
                    pharmacistSignVo.setKeyword("核对药师");
                } else if (SignTypeEnum.EXAMINING_DOCTOR_TYPE.code.equals(pharmacistSignRequest.getSignType()))//审核药师类型
                {
                    pharmacistSignVo.setDoctorId(getOnePrescriptionInfoResponse.getPharmacistCode());
                    pharmacistSignVo.setKeyword("审核药师");
                } else if (SignTypeEnum.DOSAGE_PHARMACIST_TYPE.code.equals(pharmacistSignRequest.getSignType()))//调配药师类型
                {
                    pharmacistSignVo.setDoctorId(getOnePrescriptionInfoResponse.getDispensemeDicineCode());
                    pharmacistSignVo.setKeyword("调配药师");
                } else if (SignTypeEnum.DISPENSING_PHARMACIST_TYPE.code.equals(pharmacistSignRequest.getSignType()))//发药药师类型
                {
                    pharmacistSignVo.setDoctorId(getOnePrescriptionInfoResponse.getDispensingPharmacistCode());
                    pharmacistSignVo.setKeyword("发药药师");
                } else if (SignTypeEnum.PRESCRIBER_TYPE.code.equals(pharmacistSignRequest.getSignType()))//开方医生类型
                {
                    // The prescriber's keyword is 医师 in both branches, so prescriber signing is
                    // placed the same way for every system type.
                    pharmacistSignVo.setDoctorId(getOnePrescriptionInfoResponse.getDoctorCode());
                    pharmacistSignVo.setKeyword("医师");
                }
            } else {
                // A sign type that matches none of the five codes leaves doctorId and keyword
                // null; only a keyWord on the request then gives the page search anything to look
                // for.
                if (SignTypeEnum.CHECK_PHARMACIST_TYPE.code.equals(pharmacistSignRequest.getSignType())) //核对药师类型
                {
                    pharmacistSignVo.setDoctorId(getOnePrescriptionInfoResponse.getCheckPharmacistCode());
                    pharmacistSignVo.setKeyword("核对医师");
                } else if (SignTypeEnum.EXAMINING_DOCTOR_TYPE.code.equals(pharmacistSignRequest.getSignType()))//审核药师类型
                {
                    pharmacistSignVo.setDoctorId(getOnePrescriptionInfoResponse.getPharmacistCode());
                    pharmacistSignVo.setKeyword("审核医师");
                } else if (SignTypeEnum.DOSAGE_PHARMACIST_TYPE.code.equals(pharmacistSignRequest.getSignType()))//调配药师类型
                {
                    pharmacistSignVo.setDoctorId(getOnePrescriptionInfoResponse.getDispensemeDicineCode());
                    pharmacistSignVo.setKeyword("调配医师");
                } else if (SignTypeEnum.DISPENSING_PHARMACIST_TYPE.code.equals(pharmacistSignRequest.getSignType()))//发药药师类型
                {
                    pharmacistSignVo.setDoctorId(getOnePrescriptionInfoResponse.getDispensingPharmacistCode());
                    pharmacistSignVo.setKeyword("发药医师");
                } else if (SignTypeEnum.PRESCRIBER_TYPE.code.equals(pharmacistSignRequest.getSignType()))//开方医生类型
                {
                    pharmacistSignVo.setDoctorId(getOnePrescriptionInfoResponse.getDoctorCode());
                    pharmacistSignVo.setKeyword("医师");
                }
            }


            // On a freshly built PharmacistSignVo nothing has set sysTag before this point, so the
            // else branch supplies "pc" unless the vo's own constructor sets it.
            if (StringUtils.isNotBlank(pharmacistSignVo.getSysTag())) {
                pharmacistSignVo.setSysTag(pharmacistSignVo.getSysTag());
            } else {
                pharmacistSignVo.setSysTag("pc");
            }
            // A caller-supplied keyword overrides the one chosen by sign type. It must be applied
            // before setLocationPage, which searches for this keyword.
            if (StringUtils.isNotBlank(pharmacistSignRequest.getKeyWord())) {
                pharmacistSignVo.setKeyword(pharmacistSignRequest.getKeyWord());
            }
            pharmacistSignVo.setPatientAge(getOnePrescriptionInfoResponse.getAge());
            pharmacistSignVo.setPatientCardType("SF");
            if (StringUtils.isNotBlank(getOnePrescriptionInfoResponse.getPatientIdNumber())) {
                pharmacistSignVo.setPatientCardNo(getOnePrescriptionInfoResponse.getPatientIdNumber());
            }
            pharmacistSignVo.setPatientName(getOnePrescriptionInfoResponse.getPatientName());
            pharmacistSignVo.setPatientSex(SexEnum.getSexValue(getOnePrescriptionInfoResponse.getPatientGender()));
            // The id is echoed back by the callback and split on "_"; for taskId "T100" and sign
            // type "2" it becomes "T100_2", giving taskId "T100" and sign code "2" in
            // getPharmacistPrescriptionSignStatus.
            pharmacistSignVo.setPrescriptionId(pharmacistSignRequest.getTaskId() + "_" + pharmacistSignRequest.getSignType());
            pharmacistSignVo.setRecipeTime(getOnePrescriptionInfoResponse.getPrescriptionTime());
            // Looks up the page of the already-rendered prescription that contains the keyword;
            // appending "" turns the returned page number into the string the vo expects.
            pharmacistSignVo.setLocationPage(PdfUtils.getKeyWordPage(getOnePrescriptionInfoResponse.getPrescriptionImageUrl(), pharmacistSignVo.getKeyword()) + "");

            //医生手签
            if (SignTypeEnum.PRESCRIBER_TYPE.code.equals(pharmacistSignRequest.getSignType())) {
                log.info("imgUrl=" + getOnePrescriptionInfoResponse.getPrescriptionNotSignImageUrl());
                pharmacistSignVo.setPdfBase64(ImageUtils.image2Base64(getOnePrescriptionInfoResponse.getPrescriptionNotSignImageUrl()));
            } else {
                log.info("imgUrl=" + getOnePrescriptionInfoResponse.getPrescriptionImageUrl());
                pharmacistSignVo.setPdfBase64(ImageUtils.image2Base64(getOnePrescriptionInfoResponse.getPrescriptionImageUrl()));
            }
            // The patient checks run after the image has been fetched and encoded, so a missing
            // name, age or ID number still costs one download before the failure result.
            if (StringUtils.isBlank(getOnePrescriptionInfoResponse.getPatientName())
                    || StringUtils.isBlank(getOnePrescriptionInfoResponse.getAge())
                    || StringUtils.isBlank(getOnePrescriptionInfoResponse.getPatientIdNumber())) {
                return PharmacistSignResult.failure("获取患者身份证号,年龄，姓名为空，同步处方签失败");
            }
            //同步处方签到pop
            return getSynPharmacistSignFromPop(pharmacistSignVo);
        } catch (Exception e) {
            log.error("药师签名失败:{}", e);
            return PharmacistSignResult.failure("同步处方签失败");
        }
    }

    /**
     * 同步状态回调
     *
     * @param pharmacistSignStatusRequest
     * @return
     */
    @Override
    public PharmacistSignResult getPharmacistPrescriptionSignStatus(PharmacistSignStatusRequest pharmacistSignStatusRequest) {
        // Starts as empty and null: a blank prescriptionId skips the prescriber branch and queries
        // the prescription manager with an empty claim number.
        String taskId = "";
        String pharmacistSignature = null;
        try {
            //格式: taskId_signType
            if (StringUtils.isNotBlank(pharmacistSignStatusRequest.getPrescriptionId())) {
                // The last segment is the sign code and the one before it is the taskId. An id
                // without "_" has a single element, so index length - 2 throws and the outer catch
                // returns the failure result.
                String paramId[] = pharmacistSignStatusRequest.getPrescriptionId().split("_");
                if (paramId != null) {
                    taskId = paramId[paramId.length - 2];
                    pharmacistSignature = SignTypeEnum.getByCode(paramId[paramId.length - 1]).getType();
                    // Rejects sign codes whose mapped type is blank; the callback then returns
                    // failure without touching any record.
                    if (StringUtils.isBlank(pharmacistSignature)) {
                        return PharmacistSignResult.failure("签名类型异常");
                    }
                }
            }

            //开方医生回调单独处理
            if (SignTypeEnum.PRESCRIBER_TYPE.getType().equals(pharmacistSignature)) {
                if (PrescriptionSignStatusEnum.ALREADY_SIGN.getCode().equalsIgnoreCase(pharmacistSignStatusRequest.getStatus())) {
                    dealPrescriptionCenterDoctorSign(taskId, pharmacistSignStatusRequest.getSignedPdfBase64());
                }
            } else {
                Result<PrescriptionDTO> prescriptionDTOResult = prescriptionManagerClient.GetPrescriptionDetailByJztClaimNo(taskId);
                // Any missing record, a non-success business code, null data or an empty claim
                // number routes to the zyPharmcistSignCallBack path. That path also acts only on
                // ALREADY_SIGN.
                if (prescriptionDTOResult == null || !prescriptionDTOResult.getBussinessCode().equals(BaseErrorCode.SUCCESS.code()) || prescriptionDTOResult.getData() == null || !StrUtil.isNotEmpty(prescriptionDTOResult.getData().getJztClaimNo())) {
                    if (PrescriptionSignStatusEnum.ALREADY_SIGN.getCode().equalsIgnoreCase(pharmacistSignStatusRequest.getStatus())) {
                        zyPharmcistSignCallBack(taskId, pharmacistSignStatusRequest.getSignedPdfBase64());
                    }
                } else {
                    // The channel pair taken from the manager record's channel id is reused for
                    // the detail query, the picture record and the status update, so all three
                    // name the same channel.
                    BussinessChannelIdEnum bussinessChanneEnum = getBussinessChanneEnum(prescriptionDTOResult.getData());
                    GetOnePrescriptionInfoResponse getOnePrescriptionInfoResponse = getPrescritionDetail(null,
                            bussinessChanneEnum.getBussinessChannel(),
                            bussinessChanneEnum.getBussinessChannelId(),
                            prescriptionDTOResult.getData().getPrescriptionNo());
                    log.info("查询处方信息:{}", JSONObject.toJSONString(getOnePrescriptionInfoResponse));
                    // Stops with failure before any upload, so a missing detail leaves the
                    // manager's sign status unchanged.
                    if (getOnePrescriptionInfoResponse == null) {
                        log.info("根据处方{}", prescriptionDTOResult.getData().getPrescriptionNo() + "查到处方信息为空");
                        return PharmacistSignResult.failure("更新处方中心处方失败");
                    }
                    //如果是已经签名 上传处方
                    if (pharmacistSignStatusRequest.getStatus().equalsIgnoreCase(PrescriptionSignStatusEnum.ALREADY_SIGN.getCode())) {
                        //保存到自己的服务器上面
                        String imageName = IdWorker.getIdStr() + ".pdf";
                        // Each upload gets a fresh IdWorker id plus ".pdf", so repeated callbacks
                        // store separate files rather than overwriting one.
                        String pharmacistSignPrescriptionUrl = ObsUtil.upLoadPicByBase64(pharmacistSignStatusRequest.getSignedPdfBase64(), imageName);
                        log.info("pharmacistSignPrescriptionUrl={}", pharmacistSignPrescriptionUrl);
                        PictureInvokeUpdateVO pictureInvokeUpdateVO = new PictureInvokeUpdateVO();
                        pictureInvokeUpdateVO.setImagUrl(pharmacistSignPrescriptionUrl);
                        pictureInvokeUpdateVO.setJztClaimNo(getOnePrescriptionInfoResponse.getJztClaimNo());
                        pictureInvokeUpdateVO.setBussinessChannel(bussinessChanneEnum.getBussinessChannel());
                        pictureInvokeUpdateVO.setBussinessChannelId(bussinessChanneEnum.getBussinessChannelId());
                        // Tags the stored image with the sign type resolved from the id suffix, so
                        // each role's signed PDF is recorded under its own service type.
                        pictureInvokeUpdateVO.setServiceType(pharmacistSignature);
                        boolean result = prescriptionService.saveOrUpdatePictureInvoke(pictureInvokeUpdateVO);
                        log.info("更新处方中心{}", getOnePrescriptionInfoResponse.getJztClaimNo() + " " + result);
                    }
                    //更新处方中心真实状态
                    PrescriptionPharmacistsSignVO prescriptionPharmacistsSignVO = new PrescriptionPharmacistsSignVO();
                    prescriptionPharmacistsSignVO.setJztClaimNo(taskId);
                    prescriptionPharmacistsSignVO.setBusinessChannelId(bussinessChanneEnum.getBussinessChannelId());
                    prescriptionPharmacistsSignVO.setPharmacistsSignStatus(getRealPharmacistsSignStatus(pharmacistSignStatusRequest.getStatus()));
                    // The update result is only logged; a failed update still ends in the success
                    // result.
                    Result result = prescriptionManagerClient.updatePharmacistsSignStatus(prescriptionPharmacistsSignVO);
                    log.info("更新药师真实状态 result={}", JSONObject.toJSONString(result));
                }
            }
        } catch (Exception exception) {
            log.error("处方签医网信回调失败 msg= ", exception);
            return PharmacistSignResult.failure("处方签药师状态回调失败");
        }
        return PharmacistSignResult.success("处方签药师状态回调成功");
    }


    /**
     * Handles a signed callback when the prescription manager has no usable record for the claim.
     * It stores the PDF, records it as an EXAMINING_DOCTOR_TYPE image under the fixed "pop医网签调用"
     * channel, then sends the ZY notice.
     */
    private void zyPharmcistSignCallBack(String jztClaimNo, String signedPdfBase64) {
        String imageName = IdWorker.getIdStr() + ".pdf";
        String pharmacistSignPrescriptionUrl = null;
        try {
            pharmacistSignPrescriptionUrl = ObsUtil.upLoadPicByBase64(signedPdfBase64, imageName);
        } catch (Exception e) {
            // An upload failure is rethrown unchecked, so the caller's catch returns failure and
            // neither the picture record nor the notice is written.
            throw new RuntimeException(e);
        }
        log.info("中药处方药事签名回调处理-pharmacistSignPrescriptionUrl={}", pharmacistSignPrescriptionUrl);
        PictureInvokeUpdateVO pictureInvokeUpdateVO = new PictureInvokeUpdateVO();
        pictureInvokeUpdateVO.setImagUrl(pharmacistSignPrescriptionUrl);
        pictureInvokeUpdateVO.setJztClaimNo(jztClaimNo);
        pictureInvokeUpdateVO.setBussinessChannel("pop医网签调用");
        pictureInvokeUpdateVO.setBussinessChannelId("pop医网签调用");
        pictureInvokeUpdateVO.setServiceType(SignTypeEnum.EXAMINING_DOCTOR_TYPE.getType());
        boolean result = prescriptionService.saveOrUpdatePictureInvoke(pictureInvokeUpdateVO);
        log.info("中药处方药事签名回调处理-更新处方中心{},结果：{}", jztClaimNo, result);
        //签名后发送中医审方信息
        Optional<GetOnePrescriptionInfoResponse> prescriptionDetail = prescriptionService.getPrescriptionDetail(jztClaimNo, "pop医网签调用", "pop医网签调用");
        prescriptionDetail.ifPresent(prescriptionDTO -> {
            try {
                GeneratePrescriptionNoticeMsg generatePrescriptionNoticeMsg = new GeneratePrescriptionNoticeMsg();
                generatePrescriptionNoticeMsg.setJztClaimNo(prescriptionDTO.getJztClaimNo());
                generatePrescriptionNoticeMsg.setRealSignStatus(true);
                generatePrescriptionNoticeMsg.setRealSignUrl(prescriptionDTO.getPrescriptionImageUrl());
                generatePrescriptionNoticePreducer.sendZYNotice(generatePrescriptionNoticeMsg);
            } catch (Exception e) {
                log.error("下发生成处方结果MQ失败：{}", e);
            }
        });
    }

    /**
     * 开方医生类型签名
     *
     * @param jztClaimNo
     * @param prescriptionPdfBase64
     */
    private void dealPrescriptionCenterDoctorSign(String jztClaimNo, String prescriptionPdfBase64) {
        //医生签名回调单独处理
        String imageName = IdWorker.getIdStr() + ".pdf";
        String pharmacistSignPrescriptionUrl = null;
        try {
            pharmacistSignPrescriptionUrl = ObsUtil.upLoadPicByBase64(prescriptionPdfBase64, imageName);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        log.info("pharmacistSignPrescriptionUrl={}", pharmacistSignPrescriptionUrl);
        PictureInvokeUpdateVO pictureInvokeUpdateVO = new PictureInvokeUpdateVO();
        pictureInvokeUpdateVO.setImagUrl(pharmacistSignPrescriptionUrl);
        pictureInvokeUpdateVO.setJztClaimNo(jztClaimNo);
        pictureInvokeUpdateVO.setBussinessChannel("pop医网签调用");
        pictureInvokeUpdateVO.setBussinessChannelId("pop医网签调用");
        // Recorded with the PRESCRIBER_TYPE service type under the fixed channel strings, which
        // the detail query below must repeat to find the same prescription.
        pictureInvokeUpdateVO.setServiceType(SignTypeEnum.PRESCRIBER_TYPE.getType());
        boolean result = prescriptionService.saveOrUpdatePictureInvoke(pictureInvokeUpdateVO);
        log.info("更新处方中心{},结果：{}", jztClaimNo, result);
        //签名后发送审方信息
        Optional<GetOnePrescriptionInfoResponse> prescriptionDetail = prescriptionService.getPrescriptionDetail(jztClaimNo, "pop医网签调用", "pop医网签调用");
        // The two sends below sit in separate try blocks, so a failed supervisory push does not
        // stop the generate-prescription notice.
        prescriptionDetail.ifPresent(prescriptionDTO -> {
            try {
                // Copies the detail into the MQ message, adds the doctor's ID number resolved from
                // mechanism code and doctor code, and sends it as JSON wrapped in Result.success.
                PrescriptionInfoMQMsg prescriptionInfoMQMsg = BeanManualUtils.getBeanCopyConvert().copyPrescriptionInfo(prescriptionDTO);
                prescriptionInfoMQMsg.setDoctorIDNumber(pharmacistCenterSerivce.getIDNumber(prescriptionDTO.getMechanismCode(), prescriptionDTO.getDoctorCode()));
                BeanManualUtils.getMQSenderHelper().send(JSON.toJSONString(Result.success(prescriptionInfoMQMsg)));
            } catch (Exception e) {
                log.error("推送幂药云监管平台失败：{}", e);
            }
            //医生签名回调-医网医生签名回调
            try {
                GeneratePrescriptionNoticeMsg generatePrescriptionNoticeMsg = new GeneratePrescriptionNoticeMsg();
                generatePrescriptionNoticeMsg.setJztClaimNo(prescriptionDTO.getJztClaimNo());
                generatePrescriptionNoticeMsg.setRealSignStatus(true);
                generatePrescriptionNoticeMsg.setRealSignUrl(prescriptionDTO.getPrescriptionImageUrl());
                // realSignStatus is always true here. centerSignStatus is false with an error
                // message only when the detail has no doctor image, so consumers can tell a
                // completed remote signature from a missing center signature image.
                if (org.apache.commons.lang3.StringUtils.isBlank(prescriptionDTO.getDoctorImage())) {
                    generatePrescriptionNoticeMsg.setCenterSignStatus(false);
                    generatePrescriptionNoticeMsg.setCenterSigeErrorMsg("未查询到医生签名图片");
                } else {
                    generatePrescriptionNoticeMsg.setCenterSignStatus(true);
                }
                generatePrescriptionNoticePreducer.send(generatePrescriptionNoticeMsg);
            } catch (Exception e) {
                log.error("下发生成处方结果MQ失败：{}", e);
            }
        });
    }

    /**
     * 根据业务渠道返回
     */
    private BussinessChannelIdEnum getBussinessChanneEnum(PrescriptionDTO data) {
        // The mapping goes through getByCodeDefault on the record's channel id; callers use the
        // returned enum without a null check.
        return BussinessChannelIdEnum.getByCodeDefault(data.getBusinesschannelId());
    }

    /**
     * 1:已签 0:未签
     */
    private int getRealPharmacistsSignStatus(String status) {

        // Uses case-sensitive equals, so a null or any non-matching status, including one that
        // differs only in case, maps to 0.
        if (PrescriptionSignStatusEnum.ALREADY_SIGN.getCode().equals(status)) {
            return 1;

        }
        return 0;
    }

    /**
     * Returns an empty PatientBasicResp instead of null when the patient API call throws; a null
     * returned by the API itself is passed through unchanged.
     */
    private PatientBasicResp getCardNo(String patientId) {
        PatientBasicResp patientBasicResp = new PatientBasicResp();
        try {
            PatientNoQueryByRequest patientNoQueryByRequest = new PatientNoQueryByRequest();
            patientNoQueryByRequest.setPatientNo(patientId);
            // Patient numbers are resolved within the MYY patient source, so the same number from
            // another source is not found.
            patientNoQueryByRequest.setSourceCode(PatientSourceEnum.MYY.getSourceCode());
            log.info("查询患者中心入参:{}", JSONObject.toJSONString(patientNoQueryByRequest));
            patientBasicResp = BeanManualUtils.getPatientBasicApi().queryPatientBasicByPatientNo(patientNoQueryByRequest);
            log.info("查询患者详情返回:{}", JSONObject.toJSONString(patientBasicResp));
        } catch (Exception e) {
            log.error("查询患者中心的数据为空", e);
        }
        return patientBasicResp;
    }

    private PharmacistSignResult<PharmacistSignDTO> getSynPharmacistSignFromPop(PharmacistSignVo pharmacistSignVo) {
        // Host and path are joined by plain concatenation, so the configured values must supply
        // the separating slash between them.
        String requestUrl = popConfig.getHostAddress() + popConfig.getSynPharmacistSign();
        String requestBody = JSONObject.toJSONString(pharmacistSignVo);
        Map<String, Object> header = new HashMap<>();
        header.put("appId", popConfig.getAppId());
        log.info("调用pop同步处方签 入参:{}", requestBody);
        // The only header is appId. Exceptions thrown by RestUtil are not caught here and reach
        // pharmacistSign's catch.
        String result = RestUtil.Post(requestUrl, requestBody, header);
        log.info("调用pop同步处方签返回:{}", result);
        // Parsed into the raw PharmacistSignResult type, so the generic PharmacistSignDTO payload
        // is not checked at this point.
        return JSONObject.parseObject(result, PharmacistSignResult.class);
    }

    @Override
    public String savePrescriptionSign(PharmacistImageRequest pharmacistImageRequest) {
        String prescriptionUrl = "";
        // A non-blank base64 body takes priority; imageUrl is used only when no base64 is given.
        if (StringUtils.isNotBlank(pharmacistImageRequest.getImageBase64())) {
            // The stored name is a fresh id plus the declared file type, such as "<id>.png". A
            // null file type yields the suffix "null", which the format call builds without error.
            String imageName = String.format("%s.%s", IdWorker.getIdStr(), pharmacistImageRequest.getBase64FileType());
            String replaceBase64;
            try {
                if ("png".equalsIgnoreCase(pharmacistImageRequest.getBase64FileType())) {
                    // Spaces are turned back into '+' because form or query decoding turns '+'
                    // into spaces, and the data-URI prefix is stripped for png and pdf. Other
                    // types are uploaded as sent, with no space repair.
                    replaceBase64 = pharmacistImageRequest.getImageBase64().replaceAll(" ", "+").replace("data:image/png;base64,", "");
                } else if ("pdf".equalsIgnoreCase(pharmacistImageRequest.getBase64FileType())) {
                    replaceBase64 = pharmacistImageRequest.getImageBase64().replaceAll(" ", "+").replace("data:image/pdf;base64,", "");
                } else {
                    replaceBase64 = pharmacistImageRequest.getImageBase64();
                }
                prescriptionUrl = ObsUtil.upLoadPicByBase64(replaceBase64, imageName);
                return prescriptionUrl;
            } catch (Exception e) {
                log.error("error={}", e);
                // Base64 upload failures are rethrown unchecked, while URL upload failures below
                // are only logged.
                throw new RuntimeException(e);
            }
        } else {
            try {
                // On failure prescriptionUrl keeps its initial empty string, so the caller gets ""
                // rather than an exception.
                prescriptionUrl = ObsUtil.upLoadPic(pharmacistImageRequest.getImageUrl());
            } catch (Exception e) {
                log.error("error={}", e);
            }
            return prescriptionUrl;

        }
    }
}
