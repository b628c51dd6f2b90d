/*
 * Catches exceptions thrown from methods under the prescriptionCenter package and records failures
 * of selected operations as operation-log entries. doException takes the method name and arguments
 * from the join point, and saveLog chooses a branch by method name. Each branch copies identifying
 * fields from the arguments into a new OperationLogVO, adds the exception message and an operation
 * type, and passes it to IOperationLogService. Methods that match no branch still reach the slf4j
 * logging but get no stored record. The advice does not swallow the exception, which keeps
 * propagating to the caller once the advice returns.
 */
package com.garneno.cloud.ba.prescriptionCenter.util;

import com.garneno.cloud.ba.prescriptionCenter.common.enums.IsPrescriptionImage;
import com.garneno.cloud.ba.prescriptionCenter.common.enums.OperationType;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.GetOnePrescriptionInfoRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.HosPrescriptionInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.OperationLogVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDetailInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDetailsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionListVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.SaveCmPrescriptionDataRequest;
import com.garneno.cloud.ba.prescriptionCenter.service.IOperationLogService;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class GlobalExceptionAspect {

    private static final Logger log = LoggerFactory.getLogger(GlobalExceptionAspect.class);


    /**
     * The single sink that every matching branch hands its filled OperationLogVO to.
     */
    @Autowired
    private IOperationLogService iOperationLogService;

    /**
     * The pattern matches every method of every type in the package and its subpackages; with
     * Spring AOP only calls made through bean proxies are intercepted.
     */
    @Pointcut(value = "execution(* com.garneno.cloud.ba.prescriptionCenter..*.*(..))")
    public void pcMethod() {
    }

    /**
     * Binding the throwable as Exception limits the advice to Exception subtypes, so Errors thrown
     * by the target do not trigger it.
     */
    @AfterThrowing(pointcut = "pcMethod()", throwing = "e")
    public void doException(JoinPoint jp, Exception e) {
        if (e != null) {
            String methodName = jp.getSignature().getName();
            Object[] args = jp.getArgs();
            // The stored record is written before the slf4j lines, and it keeps only the message
            // text, not the stack trace.
            saveLog(methodName, args, e.getMessage());
            // This logs the class of the Signature object, not the class of the target method.
            log.info("{}", jp.getSignature().getClass());
            log.error(e.getMessage(), e);


        }
    }

    /**
     * Most branches need an exact method name; saveHospitalPrescription matches by substring, so a
     * name such as "saveHospitalPrescriptionV2" also takes that branch. Every branch reads
     * args[0], so a matched method must take at least one argument. When args[0] is not of the
     * expected type, no record is saved.
     */
    public void saveLog(String methodName, Object[] args, String message) {
        OperationLogVO operationLog = new OperationLogVO();
        if ("savePrescription".equals(methodName)) {
            if (args[0] instanceof PrescriptionInfoVO) {
                PrescriptionInfoVO prescriptionInfoVO = (PrescriptionInfoVO) args[0];
                operationLog.setChannel(prescriptionInfoVO.getChannel());
                // The image flag is derived from the URL: NO when StringUtils.isEmpty reports it
                // empty, YES otherwise.
                if (StringUtils.isEmpty(prescriptionInfoVO.getPrescriptionImageUrl())) {
                    operationLog.setIsPrescriptionImage(IsPrescriptionImage.NO.getType());
                } else {
                    operationLog.setIsPrescriptionImage(IsPrescriptionImage.YES.getType());
                }
                operationLog.setBussinessChannel(prescriptionInfoVO.getBussinessChannel());
                operationLog.setBussinessChannelId(prescriptionInfoVO.getBussinessChannelId());
                operationLog.setPrescriptionNo(prescriptionInfoVO.getPrescriptionNo());
                operationLog.setErrorMsg(message);
                operationLog.setErrorType(OperationType.SAVE.getType());
                iOperationLogService.saveLog(operationLog);
            }
        } else if (methodName.contains("saveHospitalPrescription")) {
            if (args[0] instanceof HosPrescriptionInfoVO) {
                HosPrescriptionInfoVO prescriptionInfoVO = (HosPrescriptionInfoVO) args[0];
                operationLog.setChannel(prescriptionInfoVO.getChannel());
                if (StringUtils.isEmpty(prescriptionInfoVO.getPrescriptionImageUrl())) {
                    operationLog.setIsPrescriptionImage(IsPrescriptionImage.NO.getType());
                } else {
                    operationLog.setIsPrescriptionImage(IsPrescriptionImage.YES.getType());
                }
                operationLog.setPrescriptionNo(prescriptionInfoVO.getPrescriptionNo());
                operationLog.setBussinessChannel(prescriptionInfoVO.getBussinessChannel());
                operationLog.setBussinessChannelId(prescriptionInfoVO.getBussinessChannelId());
                operationLog.setErrorMsg(message);
                operationLog.setErrorType(OperationType.SAVE.getType());
                iOperationLogService.saveLog(operationLog);
            }
        } else if ("updatePrescription".equals(methodName)) {
            if (args[0] instanceof PrescriptionInfoVO) {
                PrescriptionInfoVO prescriptionInfoVO = (PrescriptionInfoVO) args[0];
                operationLog.setChannel(prescriptionInfoVO.getChannel());
                if (StringUtils.isEmpty(prescriptionInfoVO.getPrescriptionImageUrl())) {
                    operationLog.setIsPrescriptionImage(IsPrescriptionImage.NO.getType());
                } else {
                    operationLog.setIsPrescriptionImage(IsPrescriptionImage.YES.getType());
                }
                // Of the save and update branches, only this one records the claim number, and it
                // is the only branch that uses the UPDATE type.
                operationLog.setJztClaimNo(prescriptionInfoVO.getJztClaimNo());
                operationLog.setPrescriptionNo(prescriptionInfoVO.getPrescriptionNo());
                operationLog.setBussinessChannel(prescriptionInfoVO.getBussinessChannel());
                operationLog.setBussinessChannelId(prescriptionInfoVO.getBussinessChannelId());
                operationLog.setErrorMsg(message);
                operationLog.setErrorType(OperationType.UPDATE.getType());
                iOperationLogService.saveLog(operationLog);
            }
            //查询处方信息单笔
        } else if ("getPrescription".equals(methodName)) {
            // Arguments are read by position with no type check: args[0] is taken as the claim
            // number and args[1] as the prescription number, so both must be present and non-null
            // or toString throws inside the advice.
            operationLog.setJztClaimNo(args[0].toString());
            operationLog.setPrescriptionNo(args[1].toString());
            operationLog.setErrorMsg(message);
            operationLog.setErrorType(OperationType.SELECT.getType());
            iOperationLogService.saveLog(operationLog);

            //查询处方信息列表
        } else if ("getPrescriptionList".equals(methodName)) {

            // The list query records channel, business channel, claim and prescription numbers
            // under the SELECT type.
            if (args[0] instanceof PrescriptionVO) {
                PrescriptionVO prescriptionVO = (PrescriptionVO) args[0];
                operationLog.setChannel(prescriptionVO.getChannel());
                operationLog.setBussinessChannel(prescriptionVO.getBussinessChannel());
                operationLog.setBussinessChannelId(prescriptionVO.getBussinessChannelId());
                operationLog.setJztClaimNo(prescriptionVO.getJztClaimNo());
                operationLog.setPrescriptionNo(prescriptionVO.getPrescriptionNo());
                operationLog.setErrorMsg(message);
                operationLog.setErrorType(OperationType.SELECT.getType());
                iOperationLogService.saveLog(operationLog);
            }

            //查询处方详情
        } else if ("getPrescriptionInfo".equals(methodName)) {
            // The details query records no business channel fields, only channel, claim and
            // prescription numbers.
            if (args[0] instanceof PrescriptionDetailsVO) {
                PrescriptionDetailsVO prescriptionDetailsVO = (PrescriptionDetailsVO) args[0];
                operationLog.setChannel(prescriptionDetailsVO.getChannel());
                operationLog.setJztClaimNo(prescriptionDetailsVO.getJztClaimNo());
                operationLog.setPrescriptionNo(prescriptionDetailsVO.getPrescriptionNo());
                operationLog.setErrorMsg(message);
                operationLog.setErrorType(OperationType.SELECT.getType());
                iOperationLogService.saveLog(operationLog);
            }

            //批量插入处方
        } else if ("savePrescriptionList".equals(methodName)) {
            if (args[0] instanceof PrescriptionListVO) {
                PrescriptionListVO prescriptionListVO = (PrescriptionListVO) args[0];
                // Channel fields are taken from the first element only, when the list has one.
                // No prescription or claim number is recorded for a batch.
                if (!prescriptionListVO.getPrescriptionListVo().isEmpty()) {
                    operationLog.setChannel(prescriptionListVO.getPrescriptionListVo().get(0).getChannel());
                    operationLog.setBussinessChannel(prescriptionListVO.getPrescriptionListVo().get(0).getBussinessChannel());
                    operationLog.setBussinessChannelId(prescriptionListVO.getPrescriptionListVo().get(0).getBussinessChannelId());
                }
                // A record is saved even when the batch is empty, carrying only the message and
                // the SAVE type.
                operationLog.setErrorMsg(message);
                operationLog.setErrorType(OperationType.SAVE.getType());
                iOperationLogService.saveLog(operationLog);
            }

            //生成处方笺图片

        } else if ("generatePrescriptionPictures".equals(methodName)) {
            if (args[0] instanceof PrescriptionDetailInfoVO) {
                PrescriptionDetailInfoVO prescriptionDetailInfoVO = (PrescriptionDetailInfoVO) args[0];
                operationLog.setChannel(prescriptionDetailInfoVO.getChannel());
                // The image flag is set to NO here regardless of the input's contents, and the
                // type is SAVE.
                operationLog.setIsPrescriptionImage(IsPrescriptionImage.NO.getType());
                operationLog.setBussinessChannel(prescriptionDetailInfoVO.getBussinessChannel());
                operationLog.setBussinessChannelId(prescriptionDetailInfoVO.getBussinessChannelId());
                operationLog.setErrorMsg(message);
                operationLog.setErrorType(OperationType.SAVE.getType());
                iOperationLogService.saveLog(operationLog);
            }

        }else if (methodName.equals("getOnePrescriptionInfo")) {
            if (args[0] instanceof GetOnePrescriptionInfoRequest) {
                GetOnePrescriptionInfoRequest request = (GetOnePrescriptionInfoRequest) args[0];
                // For this request the business channel id and name come from the invoke-channel
                // fields.
                operationLog.setBussinessChannelId(request.getInvokeChannelId());
                operationLog.setBussinessChannel(request.getInvokeChannelName());
                operationLog.setJztClaimNo(request.getJztClaimNo());
                operationLog.setPrescriptionNo(request.getPrescriptionNo());
                operationLog.setErrorMsg(message);
                operationLog.setErrorType(OperationType.SELECT.getType());
                iOperationLogService.saveLog(operationLog);
            }
        } else if (methodName.equals("saveCmPrescriptionData")) {
            if (args[0] instanceof SaveCmPrescriptionDataRequest) {
                // The already created OperationLogVO is passed through, so saveCmLog fills and
                // saves that same instance.
                saveCmLog(args[0], message, operationLog);
            }
        }
    }

    /**
     * Casts without checking, so the argument must be a SaveCmPrescriptionDataRequest; the caller
     * above checks the type first. It fills the same fields as the save branches, derives the
     * image flag from the URL the same way, uses the SAVE type and persists the record.
     */
    public void saveCmLog(Object arg, String message, OperationLogVO operationLog) {
        SaveCmPrescriptionDataRequest saveCmPrescriptionDataRequest = (SaveCmPrescriptionDataRequest) arg;
        operationLog.setChannel(saveCmPrescriptionDataRequest.getChannel());
        if (StringUtils.isEmpty(saveCmPrescriptionDataRequest.getPrescriptionImageUrl())) {
            operationLog.setIsPrescriptionImage(IsPrescriptionImage.NO.getType());
        } else {
            operationLog.setIsPrescriptionImage(IsPrescriptionImage.YES.getType());
        }
        operationLog.setPrescriptionNo(saveCmPrescriptionDataRequest.getPrescriptionNo());
        operationLog.setBussinessChannel(saveCmPrescriptionDataRequest.getBussinessChannel());
        operationLog.setBussinessChannelId(saveCmPrescriptionDataRequest.getBussinessChannelId());
        operationLog.setErrorMsg(message);
        operationLog.setErrorType(OperationType.SAVE.getType());
        iOperationLogService.saveLog(operationLog);
    }
}
