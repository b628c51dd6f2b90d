/*
 * Orchestrates three prescription operations over the prescription centre, the signing service and
 * message producers. Saving runs a freshly built chain of handlers over one request holder and
 * returns that holder. Picture generation may first fill a missing doctor signature image, then
 * returns the generated result straight away and signs as prescriber on the task executor.
 * Changing the review status reads the stored prescription, updates the pharmacist result and, for
 * a passing review with syncToYWX set, signs as examining doctor on the executor. Failures in both
 * background paths are reported only through practitioner notices and a supervision-platform
 * message.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.service.impl;

import com.alibaba.fastjson.JSON;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.GetOnePrescriptionInfoRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDetailInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.GetOnePrescriptionInfoResponse;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionInfoDetailDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.common.enums.BussinessChannelIdEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.common.util.BeanManualUtils;
import com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.handler.AbstractSaveInfoAndMedOdHandle;
import com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.handler.CalPrescriptionLastTimeHandle;
import com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.handler.DealHandleContext;
import com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.handler.SavePresInfoAndCaseInfo;
import com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.handler.SendSafetyInfotoMQHandle;
import com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.handler.SignValidAndGetPreImgHandle;
import com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.handler.ValidCommodityInfoHandle;
import com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.handler.ValidParamHandle;
import com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.req.PresInfoAndMedOrderReq;
import com.garneno.cloud.ba.prescriptionaggcenter.infrastructure.common.mq.producer.GeneratePrescriptionNoticePreducer;
import com.garneno.cloud.ba.prescriptionaggcenter.model.enums.PrescriptionInfoEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.model.enums.SignTypeEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.msg.GeneratePrescriptionNoticeMsg;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.pharmacistsign.PharmacistSignRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.dto.PrespAndMedOrderDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.vo.PrescriptionSignStatusVO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.vo.PrespAndMedOrderVO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.PrescriptionInfoMQMsg;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.pharmacistSign.PharmacistSignDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.pharmacistSign.PharmacistSignResult;
import com.garneno.cloud.ba.prescriptionaggcenter.service.IPharmacistCenterSerivce;
import com.garneno.cloud.ba.prescriptionaggcenter.service.IPharmacistSignService;
import com.garneno.cloud.ba.prescriptionaggcenter.service.IPrespAndMedOrderService;
import com.garneno.jk.center.common.api.BaseResponse;
import com.garneno.jk.center.employee.api.DocAndPharmacistSignApi;
import com.garneno.jk.center.employee.constants.UserStatusEnum;
import com.garneno.jk.center.employee.model.SyncSignInfoVO;

import java.util.Objects;
import java.util.concurrent.Executor;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public class IPrespAndMedOrderServiceImpl implements IPrespAndMedOrderService {
private static final Logger log = LoggerFactory.getLogger(IPrespAndMedOrderServiceImpl.class);

    /**
     * Injected as the concrete PrescriptionServiceImpl. It is used here only to generate
     * prescription pictures.
     */
    @Autowired
    private PrescriptionServiceImpl prescriptionService;

    /**
     * Supplies the doctor's sign sync info, which fills a missing signature image, and the doctor
     * ID number put into supervision messages.
     */
    @Autowired
    private IPharmacistCenterSerivce pharmacistCenterSerivce;

    /**
     * Performs the real signature in both background paths. A status of "0" is the only value read
     * as success.
     */
    @Autowired
    private IPharmacistSignService pharmacistSignService;

    /**
     * The picture path uses send, and review-path failures go through sendZYNotice.
     */
    @Autowired
    private GeneratePrescriptionNoticePreducer generatePrescriptionNoticePreducer;

    /**
     * Runs both signing tasks, so callers get their result before any signing happens.
     */
    @Autowired
    @Qualifier("taskExecutor")
    private Executor taskExecutor;

    /**
     * Queried directly for the pharmacist's sign sync info in the review path, where the picture
     * path goes through pharmacistCenterSerivce instead.
     */
    @Autowired
    private DocAndPharmacistSignApi docAndPharmacistSignApi;

    @Override
    public PresInfoAndMedOrderReq savePrescriptionInfo(PrespAndMedOrderVO prespAndMedOrder) {
        // Builds a new handler chain on every call, so no handler state is shared between
        // requests.
        AbstractSaveInfoAndMedOdHandle validParamHandle = new ValidParamHandle();
        //接口校验
        AbstractSaveInfoAndMedOdHandle signValidAndGetPreImgHandle = new SignValidAndGetPreImgHandle();
        AbstractSaveInfoAndMedOdHandle validCommodityInfoHandle = new ValidCommodityInfoHandle();
        AbstractSaveInfoAndMedOdHandle calPrescriptionLastTimeHandle = new CalPrescriptionLastTimeHandle();
        AbstractSaveInfoAndMedOdHandle savePresInfoAndCaseInfo = new SavePresInfoAndCaseInfo();
        AbstractSaveInfoAndMedOdHandle sendSafetyInfotoMQHandle = new SendSafetyInfotoMQHandle();

        //设置责任链
        signValidAndGetPreImgHandle.setNextHandle(validParamHandle);
        // With the link above, the order is sign validation, parameter validation, last-time
        // calculation, saving, then the safety MQ send. Signing is therefore checked before
        // parameters.
        validParamHandle.setNextHandle(calPrescriptionLastTimeHandle);
        calPrescriptionLastTimeHandle.setNextHandle(savePresInfoAndCaseInfo);
        savePresInfoAndCaseInfo.setNextHandle(sendSafetyInfotoMQHandle);

        //责任链处理
        DealHandleContext dealHandleContext = new DealHandleContext();


        //设置请求、响应
        PresInfoAndMedOrderReq presInfoAndMedOrderReq = new PresInfoAndMedOrderReq();
        presInfoAndMedOrderReq.setPrespAndMedOrderVO(prespAndMedOrder);
        PrespAndMedOrderDTO prespAndMedOrderDTO = new PrespAndMedOrderDTO();
        presInfoAndMedOrderReq.setPrespAndMedOrderDTO(prespAndMedOrderDTO);
        // The request is attached only to the first handle of the chain. The empty DTO is attached
        // beforehand so the same request object, as left by the chain, is what this method
        // returns.
        signValidAndGetPreImgHandle.setAbstractPresInfoAndMedOderReq(presInfoAndMedOrderReq);

        //处理
        dealHandleContext.dealPresInfoAndMedOrderHandle(signValidAndGetPreImgHandle);
        // Whatever the handlers stored on the holder is the output. This method adds no status of
        // its own.
        return presInfoAndMedOrderReq;
    }


    /**
     * The picture result is returned as produced. Background signing starts only when that result
     * has data with a non-blank claim number.
     */
    @Override
    public Result<PrescriptionInfoDetailDTO> generatePrescriptionPictures(PrescriptionDetailInfoVO prescriptionDetailInfoVO){
        // A blank doctor image is filled from the doctor's sign sync info. If that lookup returns
        // null, the image stays blank and later counts as a missing centre signature.
        if(StringUtils.isBlank(prescriptionDetailInfoVO.getDoctorImage())){
            //处方请求未传入医生签名图片，查询签名信息
            SyncSignInfoVO syncSignInfoVO = pharmacistCenterSerivce.getSignSyncInfo(prescriptionDetailInfoVO.getDoctorCode());
            if(syncSignInfoVO != null){
                // The electronic signature URL from the sync info becomes the doctor image used
                // for picture generation and for the later centre-sign check.
                prescriptionDetailInfoVO.setDoctorImage(syncSignInfoVO.getElectronicSignatureUrl());
            }
        }
        Result<PrescriptionInfoDetailDTO> prescriptionInfoDetailDTOResult = prescriptionService.generatePrescriptionPictures(prescriptionDetailInfoVO);
        //生成图片后获取处方数据相关信息，异步调真签名
        if(prescriptionInfoDetailDTOResult.getData()!=null && StringUtils.isNotBlank( prescriptionInfoDetailDTOResult.getData().getJztClaimNo())){
            PrescriptionInfoDetailDTO prescriptionInfoDetailDTO = prescriptionInfoDetailDTOResult.getData();
            // The sign request is built from the generated detail DTO rather than from the
            // incoming VO, so it uses the prescription and channel values the service produced.
            PharmacistSignRequest pharmacistSignRequest = new PharmacistSignRequest();
            pharmacistSignRequest.setSignType(SignTypeEnum.PRESCRIBER_TYPE.getCode());
            pharmacistSignRequest.setPrescriptionNo(prescriptionInfoDetailDTO.getPrescriptionNo());
            pharmacistSignRequest.setBusinessChannelId(prescriptionInfoDetailDTO.getBussinessChannelId());
            // The channel is derived from the channel id through BussinessChannelIdEnum instead of
            // being copied.
            pharmacistSignRequest.setBusinessChannel(BussinessChannelIdEnum.getBussinessChannelIdEnum(prescriptionInfoDetailDTO.getBussinessChannelId()));
            pharmacistSignRequest.setJztClaimNo(prescriptionInfoDetailDTO.getJztClaimNo());
            // The claim number serves as both the claim number and the task id of the sign
            // request.
            pharmacistSignRequest.setTaskId(prescriptionInfoDetailDTO.getJztClaimNo());
            pharmacistSignRequest.setPrescriptionSystemType(prescriptionInfoDetailDTO.getPrescriptionSystemType());
            // Signing runs on the task executor, so this method returns the picture result without
            // waiting. A failed sign is reported only through the notice and supervision messages
            // below, never to the caller.
            taskExecutor.execute(() ->{
                PharmacistSignResult<PharmacistSignDTO> pharmacistSignDTOPharmacistSignResult = pharmacistSignService.pharmacistSign(pharmacistSignRequest);
                // Any status other than "0" is treated as a failed sign, including a null status.
                if(!"0".equals(pharmacistSignDTOPharmacistSignResult.getStatus())){
                    //发送消息提醒从业者
                    GeneratePrescriptionNoticeMsg generatePrescriptionNoticeMsg = new GeneratePrescriptionNoticeMsg();
                    // The notice records the claim number and marks the real signature as failed
                    // with the signing service's message.
                    generatePrescriptionNoticeMsg.setJztClaimNo(prescriptionInfoDetailDTO.getJztClaimNo());
                    generatePrescriptionNoticeMsg.setRealSignStatus(false);
                    generatePrescriptionNoticeMsg.setRealSignErrorMsg(pharmacistSignDTOPharmacistSignResult.getMsg());
                    // This sees the doctor image after the fallback above, so the centre sign
                    // status is false only when neither the request nor the sign sync lookup
                    // supplied an image.
                    if(StringUtils.isBlank(prescriptionDetailInfoVO.getDoctorImage())){
                        generatePrescriptionNoticeMsg.setCenterSignStatus(false);
                        generatePrescriptionNoticeMsg.setCenterSigeErrorMsg("未查询到医生签名图片");
                    }else{
                        generatePrescriptionNoticeMsg.setCenterSignStatus(true);
                    }
                    // The practitioner notice is sent before the supervision push, so it still
                    // goes out if the push below throws.
                    generatePrescriptionNoticePreducer.send(generatePrescriptionNoticeMsg);
                    //推送幂药云监管平台
                    try {

                        //信息处理
                        PrescriptionInfoMQMsg prescriptionInfoMQMsg = BeanManualUtils.getBeanCopyConvert().copyPrescriptionInfoDetail(prescriptionInfoDetailDTO);
                        // The ID number is looked up from the mechanism code and doctor code. A
                        // failure here, or in the copy or send, is caught below and only logged.
                        prescriptionInfoMQMsg.setDoctorIDNumber(pharmacistCenterSerivce.getIDNumber(prescriptionInfoDetailDTO.getMechanismCode(), prescriptionInfoDetailDTO.getDoctorCode()));

                        //信息发送MQ
                        BeanManualUtils.getMQSenderHelper().send(JSON.toJSONString(Result.success(prescriptionInfoMQMsg)));
                    }catch (Exception e){
                        log.error("推送幂药云监管平台失败：{}",e);
                    }
                }
            });

        }
        // Returned before the background sign completes, so its data says nothing about the
        // signature outcome.
        return prescriptionInfoDetailDTOResult;
    }

    /**
     * Returns a failure when the prescription is not found or the update code is not 200.
     * Otherwise it returns success as soon as the update is stored, and any signing runs later in
     * the background.
     */
    @Override
    public Result modifyPrescriptionSignStatus(PrescriptionSignStatusVO prescriptionSignStatusVO){

        //查询处方信息中心的处方信息
        GetOnePrescriptionInfoRequest param = new GetOnePrescriptionInfoRequest();
        // The claim number, channel id and channel name together identify the stored prescription.
        param.setJztClaimNo(prescriptionSignStatusVO.getJztClaimNo());
        param.setBussinessChannelId(prescriptionSignStatusVO.getBusinessChannelId());
        param.setBussinessChannel(prescriptionSignStatusVO.getBusinessChannel());
        // The prescription is looked up first so that the signing step can use the centre's stored
        // system type, mechanism code and doctor code.
        Result<GetOnePrescriptionInfoResponse> info = BeanManualUtils.getPrescriptionCenterClient().getOnePrescriptionInfo(param);
        // A null response and a response without data are handled alike. For example, claim A1
        // with a null response gives the message 处方【A1】信息不存在,原因：null, because String.format prints
        // a null argument as null.
        if(info == null || info.getData() == null){
            return Result.failure(String.format("处方【%s】信息不存在,原因：%s",prescriptionSignStatusVO.getJztClaimNo(),info == null ? null : info.getMessage()));
        }
        GetOnePrescriptionInfoResponse data = info.getData();

        //变更药师审核状态
        PrescriptionInfoVO modifyInfo = new PrescriptionInfoVO();
        // The claim number comes from the stored record, while the review fields come from the
        // request.
        modifyInfo.setJztClaimNo(data.getJztClaimNo());
        modifyInfo.setPharmacistCheckResult(prescriptionSignStatusVO.getPharmacistCheckResult());
        modifyInfo.setPharmacistExamMemo(prescriptionSignStatusVO.getPharmacistExamMemo());
        modifyInfo.setPharmacistCode(prescriptionSignStatusVO.getPharmacistCode());
        modifyInfo.setPharmacistName(prescriptionSignStatusVO.getPharmacistName());
        // A null result would throw at the code check below rather than return a failure.
        Result result = BeanManualUtils.getPrescriptionCenterClient().updatePrescription(modifyInfo);
        log.info("updatePrescription 更新结果：{}", JSON.toJSON(result));
        // Only a code of exactly 200 counts as success. Any other code returns a failure, and
        // signing is not started.
        if(!Objects.equals(200,result.getCode())){
            return Result.failure(String.format("更新药师审方状态失败，失败原因:%s",result.getMessage()));
        }
        //审核通过时异步同步至医网信签章
        syncToYWX(prescriptionSignStatusVO, data);
        // Signing errors after this point never change this success result. They surface only as
        // practitioner notices.
        return Result.success("更新成功");

    }

    /**
     * Does nothing unless the check result equals the PASS key as a string and syncToYWX is true.
     * A null syncToYWX counts as false.
     */
    private void syncToYWX(PrescriptionSignStatusVO prescriptionSignStatusVO, GetOnePrescriptionInfoResponse data) {
        //审核结果为通过的进行签章操作
        if(Objects.equals(String.valueOf(PrescriptionInfoEnum.PharmacistCheckResultEnum.PASS.getKey()),prescriptionSignStatusVO.getPharmacistCheckResult()) &&
                (prescriptionSignStatusVO.getSyncToYWX() != null && prescriptionSignStatusVO.getSyncToYWX())){
            //异步执行签名操作
            taskExecutor.execute(() ->{
                //查询从业者签章信息
                SyncSignInfoVO signSyncInfo = null;
                try {
                    // A null response throws at getData below, and the catch turns that into a
                    // failure notice.
                    BaseResponse<SyncSignInfoVO> syncSignInfoVOBaseResponse = docAndPharmacistSignApi.getSignSyncInfo(prescriptionSignStatusVO.getPharmacistCode());
                    log.info("查询从业者签章相关信息，入参={}; 出参：{}", prescriptionSignStatusVO.getPharmacistCode(), JSON.toJSONString(syncSignInfoVOBaseResponse));
                    if(syncSignInfoVOBaseResponse.getData() != null){
                        signSyncInfo = syncSignInfoVOBaseResponse.getData();
                    }
                    // Sends one of three failure notices: no sign info, a user status other than
                    // SET_SIGNATURE, or an exception from the lookup. Each of these ends the task
                    // without signing.
                    if(signSyncInfo == null){
                        sendFailZYNotice(prescriptionSignStatusVO.getJztClaimNo(), String.format("从业人员中心查询从业签章信息返回null,药师编码：%s. %s", prescriptionSignStatusVO.getPharmacistCode(), syncSignInfoVOBaseResponse.getErrorMsg()));
                    }else if(!Objects.equals(UserStatusEnum.SET_SIGNATURE.getCode(), signSyncInfo.getUserStatus())){
                        sendFailZYNotice(prescriptionSignStatusVO.getJztClaimNo(), String.format("药师签名状态无效,药师编码：%s,从业人员中心查询从业签章信息返回数据:%s", prescriptionSignStatusVO.getPharmacistCode(),JSON.toJSON(signSyncInfo)));
                    }
                }catch (Exception e){
                    log.error("查询从业者签章相关信息err:{}",e);
                    // The exception's message is appended to the notice text, so a null message
                    // shows as null.
                    sendFailZYNotice(prescriptionSignStatusVO.getJztClaimNo(), "从业人员中心查询从业签章信息接口异常，" + e.getMessage());
                }
                // After an exception, signSyncInfo may still be set if the failure came after the
                // assignment. In that case signing can proceed even though a failure notice was
                // already sent.
                if(signSyncInfo != null){
                    // A sign info object can be present with another user status, in which case a
                    // notice has already been sent above and no signature is attempted.
                    if(Objects.equals(UserStatusEnum.SET_SIGNATURE.getCode(), signSyncInfo.getUserStatus())){
                        //调用签章接口
                        PharmacistSignRequest pharmacistSignRequest = new PharmacistSignRequest();
                        // Review signing uses the examining doctor sign type, while picture
                        // generation signs as the prescriber.
                        pharmacistSignRequest.setSignType(SignTypeEnum.EXAMINING_DOCTOR_TYPE.getCode());
                        // The channel, claim number and task id are filled the same way as in the
                        // picture path, from the request's values.
                        pharmacistSignRequest.setBusinessChannelId(prescriptionSignStatusVO.getBusinessChannelId());
                        pharmacistSignRequest.setBusinessChannel(BussinessChannelIdEnum.getBussinessChannelIdEnum(prescriptionSignStatusVO.getBusinessChannelId()));
                        pharmacistSignRequest.setJztClaimNo(prescriptionSignStatusVO.getJztClaimNo());
                        pharmacistSignRequest.setTaskId(prescriptionSignStatusVO.getJztClaimNo());
                        // The system type comes from the prescription centre record, not from the
                        // incoming request.
                        pharmacistSignRequest.setPrescriptionSystemType(data.getPrescriptionSystemType());
                        // The sign request sets no prescription number here, unlike the picture
                        // path.
                        PharmacistSignResult<PharmacistSignDTO> pharmacistSignDTOPharmacistSignResult = pharmacistSignService.pharmacistSign(pharmacistSignRequest);
                        log.info("药师审核状态更新环节，同步医网信结果={}", JSON.toJSON(pharmacistSignDTOPharmacistSignResult));
                        // Any status other than "0", null included, sends a failure notice and
                        // then the supervision push.
                        if(!"0".equals(pharmacistSignDTOPharmacistSignResult.getStatus())){
                            //失败同步消息,消息提示平台同步医网信失败
                            sendFailZYNotice(prescriptionSignStatusVO.getJztClaimNo(), pharmacistSignDTOPharmacistSignResult.getMsg());
                            //推送幂药云监管平台
                            try {
                                //信息处理
                                PrescriptionInfoMQMsg prescriptionInfoMQMsg = BeanManualUtils.getBeanCopyConvert().copyPrescriptionResponse(data);
                                // The supervision message is copied from the stored prescription,
                                // and the ID number is looked up for the doctor rather than the
                                // pharmacist.
                                prescriptionInfoMQMsg.setDoctorIDNumber(pharmacistCenterSerivce.getIDNumber(data.getMechanismCode(),data.getDoctorCode()));

                                //信息发送MQ
                                BeanManualUtils.getMQSenderHelper().send(JSON.toJSONString(Result.success(prescriptionInfoMQMsg)));
                            }catch (Exception e){
                                log.error("推送幂药云监管平台失败：{}",e);
                            }


                        }
                    }
                }
            });

        }
    }

    /**
     * @Description  发送消息至从业者
     */
    private void sendFailZYNotice(String jztClaimNo, String errorMsg){
        //发送消息提醒从业者
        GeneratePrescriptionNoticeMsg generatePrescriptionNoticeMsg = new GeneratePrescriptionNoticeMsg();
        // Each of these notices holds only the claim number, the failed real-sign flag and the
        // error text. Centre-sign status is left unset, unlike the picture-path notice.
        generatePrescriptionNoticeMsg.setJztClaimNo(jztClaimNo);
        generatePrescriptionNoticeMsg.setRealSignStatus(false);
        generatePrescriptionNoticeMsg.setRealSignErrorMsg(errorMsg);
        generatePrescriptionNoticePreducer.sendZYNotice(generatePrescriptionNoticeMsg);
    }


}
