/*
 * Saves one prescription request to three remote services in sequence and collects the results on
 * the shared request object. excutor first sends the prescription, with its total price filled in,
 * to the prescription center, which returns a claim number and a prescription number that are
 * written back onto the prescription input. If the request's callback-exception flag is still
 * false afterwards, it saves non-drug and drug medical orders to the EMR center when an EMR number
 * is present. It also saves a patient recipe to the patient center when both patient id and use id
 * are present. Failures inside the remote-call blocks are recorded through CallBackUtils with a
 * source tag instead of being thrown, and successful results accumulate in the request's
 * PrespAndMedOrderDTO. Without prescription input, only the non-drug orders are saved, and only
 * when an EMR number is present.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDetailInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionInfoDetailDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.common.annotation.PrintLog;
import com.garneno.cloud.ba.prescriptionaggcenter.common.enums.BussinessChannelIdEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.common.enums.ErrorCallBackFromEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.common.enums.MedicalAdviceTypeEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.common.util.BeanManualUtils;
import com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.req.AbstractPresInfoAndMedOderReq;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.dto.PrespAndMedOrderDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.vo.MedicalOrderInfoVO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.vo.PresciptionInfoVO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.MedicalOrderInfoDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.PatientRecipeCreateDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.util.CallBackUtils;
import com.garneno.cloud.ba.prescriptionaggcenter.util.DateUtils;
import com.garneno.cloud.ba.prescriptionaggcenter.util.Exceptions;
import com.garneno.jk.center.patient.model.emr.basic.request.EmrOutpatientOrderCreateReq;
import com.garneno.jk.center.patient.model.emr.basic.request.EmrOutpatientOrderItemCreateReq;
import com.garneno.jk.center.patient.model.emr.order.request.OrderCreateReq;
import com.garneno.jk.center.patient.model.emr.order.response.OrderCreateResp;
import com.garneno.jk.center.patient.model.patient.recipe.request.PatientRecipeCreateReq;
import com.garneno.jk.center.patient.model.patient.recipe.request.PatientRecipeDiagnosisCreateReq;
import com.garneno.jk.center.patient.model.patient.recipe.response.PatientRecipeCreateResp;
import com.torrorex.SnowFlake;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.util.ObjectUtils;

/**
 * @describe 保存处方和病历信息
 */
public class SavePresInfoAndCaseInfo extends AbstractSaveInfoAndMedOdHandle {

    private static final Logger log = LoggerFactory.getLogger(SavePresInfoAndCaseInfo.class);

    @Override
    void excutor(AbstractPresInfoAndMedOderReq abstractPresInfoAndMedOderReq) {
        // Whether prescription input is present picks the branch. The prescription is saved first
        // because the drug-order and patient-recipe steps read the claim number, the prescription
        // number and the detail DTO that savePresInfo writes back.
        if (Optional.ofNullable(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getPresciptionInfoVO()).isPresent()) {
            //保存处方信息
            savePresInfo(abstractPresInfoAndMedOderReq);
            // The flag is read only after savePresInfo returns. If it is true, no order or recipe
            // save runs, and the request ends after the prescription attempt.
            if (!abstractPresInfoAndMedOderReq.getCallBackExceptionFlag()) {
                // Non-drug orders are saved before drug orders. Both steps reuse the request's
                // PrespAndMedOrderDTO when it exists, so the non-drug result stored by the first
                // call is still there after the second.
                if (StringUtils.isNotEmpty(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getEmrNo())) {
                    //保存病历医嘱
                    saveMedicalAdvice(abstractPresInfoAndMedOderReq);
                    saveMedicineMedicalAdvice(abstractPresInfoAndMedOderReq);
                } else {
                    log.warn("【emrNo】为空不保存病历医嘱");
                }
                // Both patient id and use id must be non-empty. If either is empty, the patient
                // recipe is skipped with only a warning and no error record.
                if (StringUtils.isNotEmpty(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getPatientId()) &&
                        StringUtils.isNotEmpty(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getUseId())) {
                    //保存患者处方
                    savePatientRec(abstractPresInfoAndMedOderReq);
                } else {
                    log.warn("【patientId】为空并且【useId】为空不保存患者处方");
                }
            }
        } else {
            /* 处方信息为空时只保存病历医嘱 */
            if (StringUtils.isNotEmpty(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getEmrNo())) {
                //保存病历医嘱
                saveMedicalAdvice(abstractPresInfoAndMedOderReq);
            }
        }
        log.info("4");
    }

    /**
     * 保存患者处方
     *
     * @param abstractPresInfoAndMedOderReq
     */
    @PrintLog
    private void savePatientRec(AbstractPresInfoAndMedOderReq abstractPresInfoAndMedOderReq) {
        // The request is built from fields that savePresInfo filled in, such as the claim number
        // used as recipe number and the stored prescription detail used for the picture URL.
        PatientRecipeCreateReq patientRecipeCreateReq = getParamForPatientRecipeCreateReq(abstractPresInfoAndMedOderReq);
        try {
            log.info("保存信息至患者中心入参为：{}", JSONObject.toJSONString(patientRecipeCreateReq));
            PatientRecipeCreateResp resp = BeanManualUtils.getPatientRecipeApi().addPatientRecipe(patientRecipeCreateReq);
            // A null response is recorded as a FROM_SAVERECIPE error on the request, but nothing
            // is thrown, so excutor finishes normally.
            if (ObjectUtils.isEmpty(resp)) {
                StringBuffer sb = new StringBuffer();
                sb.append("保存信息至患者中心未能返回相关信息！");
                CallBackUtils.addErrorCallBackInfo(abstractPresInfoAndMedOderReq, sb.toString(), ErrorCallBackFromEnum.FROM_SAVERECIPE);

            } else {
                PatientRecipeCreateDTO patientRecipeCreateDTO = new PatientRecipeCreateDTO();
                // Spring copies the same-named properties of the sent request into the DTO, so
                // what is stored is the request content, not the response, and it is stored only
                // when the call returned something.
                BeanUtils.copyProperties(patientRecipeCreateReq, patientRecipeCreateDTO);
                //存储保存患者处方的入参
                abstractPresInfoAndMedOderReq.getPrespAndMedOrderDTO().setPatientRecipeCreateDTO(patientRecipeCreateDTO);
            }
        } catch (Exception e) {
            log.error("保存信息至患者中心异常，原因是:{}", e);
            StringBuffer sb = new StringBuffer();
            sb.append("保存信息至患者中心异常，原因是").append(e.getMessage());
            CallBackUtils.addErrorCallBackInfo(abstractPresInfoAndMedOderReq, sb.toString(), ErrorCallBackFromEnum.FROM_SAVERECIPE);
        }
    }

    /**
     * 保存处方信息
     *
     * @param abstractPresInfoAndMedOderReq
     */
    @PrintLog
    private void savePresInfo(AbstractPresInfoAndMedOderReq abstractPresInfoAndMedOderReq) {
        try {
            // The VO is completed by fillTotalPrice before sending, so the prescription center
            // receives the computed or rounded total. A non-numeric unit price throws
            // NumberFormatException, which the catch below records as a save failure.
            log.info("save_prescription_info_param:{}", JSON.toJSONString(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getPresciptionInfoVO()));
            //计算总价并且保留两位小数
            fillTotalPrice(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getPresciptionInfoVO());
            Result<PrescriptionInfoDetailDTO> savePresInfoRes =
                    BeanManualUtils.getPrescriptionCenterClient().generatePrescriptionPictures(
                            abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getPresciptionInfoVO());
            log.info("save_prescription_info_result:{}", JSON.toJSONString(savePresInfoRes));
            // A null Result and a Result with empty data are handled alike: the error is recorded
            // both on this handler and on the request, and the method returns without touching the
            // DTO.
            if (ObjectUtils.isEmpty(savePresInfoRes)) {
                StringBuffer sb = new StringBuffer();
                sb.append("保存处方至处方中心失败，未能正确返回参数！");
                CallBackUtils.setCallBackErrorInfo(this, sb.toString());
                CallBackUtils.addErrorCallBackInfo(abstractPresInfoAndMedOderReq, sb.toString(), ErrorCallBackFromEnum.FROM_SAVEPRESINFO);
                return;
            }
            if (ObjectUtils.isEmpty(savePresInfoRes.getData())) {
                StringBuffer sb = new StringBuffer();
                sb.append("保存处方至处方中心失败，未能正确返回参数！");
                CallBackUtils.setCallBackErrorInfo(this, sb.toString());
                CallBackUtils.addErrorCallBackInfo(abstractPresInfoAndMedOderReq, sb.toString(), ErrorCallBackFromEnum.FROM_SAVEPRESINFO);
                return;
            }
            //把处方中心返回的 jztClaimNo 设置到处方信息
            abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getPresciptionInfoVO().setJztClaimNo(savePresInfoRes.getData().getJztClaimNo());
            //把处方号设置到处方信息
            abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getPresciptionInfoVO().setPrescriptionNo(savePresInfoRes.getData().getPrescriptionNo());
            //设置处方签名地址并且存储
            if (!org.springframework.util.StringUtils.isEmpty(abstractPresInfoAndMedOderReq.getPrespAndMedOrderDTO().getPrescriptionRightAndSignDTO().getElectronicSignatureUrl())) {
                // A non-empty electronic signature URL replaces the doctor image on the returned
                // detail before the detail is stored.
                savePresInfoRes.getData().setDoctorImage(abstractPresInfoAndMedOderReq.getPrespAndMedOrderDTO().getPrescriptionRightAndSignDTO().getElectronicSignatureUrl());
            }
            // The stored detail later supplies the recipe picture URL when the patient recipe
            // request is built.
            abstractPresInfoAndMedOderReq.getPrespAndMedOrderDTO().setPrescriptionInfoDetailDTO(savePresInfoRes.getData());

        } catch (Exception e) {
            // This catch also covers exceptions raised by fillTotalPrice, such as an unparsable
            // unit price.
            StringBuffer sb = new StringBuffer();
            sb.append("保存处方信息至处方中心异常，原因是:").append(e.getMessage());
            CallBackUtils.setCallBackErrorInfo(this, sb.toString());
            CallBackUtils.addErrorCallBackInfo(abstractPresInfoAndMedOderReq, sb.toString(), ErrorCallBackFromEnum.FROM_SAVEPRESINFO);
        }
    }

    /**
     * 如果总价为空，此处需要把总价算出来
     *
     * @param presciptionInfoVO
     */
    private void fillTotalPrice(PresciptionInfoVO presciptionInfoVO) {
        // A total given by the caller takes priority and is only rounded. Otherwise the total is
        // the sum of quantity times unit price over all drugs.
        log.info("总价计算：开始");
        if (null != presciptionInfoVO.getTotalPrice()) {
            //不为空 直接保留两位小数返回
            presciptionInfoVO.setTotalPrice(presciptionInfoVO.getTotalPrice().setScale(2, 5));
            return;
        }
        List<PrescriptionDetailInfoVO.DrugsDetailsVO> prescriptionDrugsList = presciptionInfoVO.getPrescriptionDrugsList();
        // A null or empty drug list leaves the total null.
        if (CollectionUtils.isEmpty(prescriptionDrugsList)) {
            return;
        }
        BigDecimal result = BigDecimal.ZERO;
        for (PrescriptionDetailInfoVO.DrugsDetailsVO drugsDetailsVO : prescriptionDrugsList) {
            BigDecimal drugQty = drugsDetailsVO.getDrugQty();
            String drugUnitPrice = drugsDetailsVO.getDrugUnitPrice();
            // The calculation is all-or-nothing. One item with a null quantity or a blank price
            // returns early, with the total still null and the partial sum discarded. For example,
            // items of 2 × 3.50 and 1 × blank produce no total, rather than 7.00.
            if (null != drugQty && !StringUtils.isBlank(drugUnitPrice)) {
                // The unit price arrives as a string and is parsed here. Text that is not a number
                // throws, and the exception propagates to the catch in savePresInfo.
                BigDecimal price = new BigDecimal(drugUnitPrice);
                result = result.add(drugQty.multiply(price));
            } else {
                log.info("处方总价计算缺少单价or数量.数量={}，单价={}", drugQty, drugUnitPrice);
                return;
            }
        }

        // A zero sum, for example when every quantity is 0, also leaves the total null rather than
        // setting 0.00.
        if (result.compareTo(BigDecimal.ZERO) == 0) {
            return;
        }
        // Example: a single item with quantity 3 and unit price 0.115 sums to 0.345, which rounds
        // half-down to 0.34.
        presciptionInfoVO.setTotalPrice(result.setScale(2, 5));
    }


    /**
     * 保存非药医嘱
     *
     * @param abstractPresInfoAndMedOderReq
     */
    @PrintLog
    private void saveMedicalAdvice(AbstractPresInfoAndMedOderReq abstractPresInfoAndMedOderReq) {
        // This sends the caller's own non-drug order object after stamping the EMR number and
        // order numbers onto it, then records a DTO built from that object.
        try {
            log.info("调用【病历中心】保存非药医嘱请求参数:{}", JSON.toJSONString(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getMedicalOrderInfoVO()));
            // A failed check records the error only on this handler through setCallBackErrorInfo,
            // not on the request's error list.
            if (!checkEmrNo(abstractPresInfoAndMedOderReq)) {
                return;
            }
            //非药医嘱为空直接返回
            if (null == abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getMedicalOrderInfoVO()) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("保存非药品医嘱到病历中心失败，缺少非药品医嘱信息！");
                CallBackUtils.addErrorCallBackInfo(abstractPresInfoAndMedOderReq, stringBuilder.toString(), ErrorCallBackFromEnum.FROM_SAVECASEINFO);
                return;
            }
            // The EMR number is copied from the top-level VO into the order info so that the EMR
            // center call carries it.
            abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getMedicalOrderInfoVO().setEmrNo(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getEmrNo());
            if (null != abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getMedicalOrderInfoVO().getEmrOutpatientOrderCreateReqs()) {
                // Each order's type is forced to OTHER, and its order number is replaced with
                // "CAG" plus the next SnowFlake id, overwriting any values the caller sent. A null
                // list is skipped.
                abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getMedicalOrderInfoVO().getEmrOutpatientOrderCreateReqs().forEach(v -> {
                    v.setOrderType(MedicalAdviceTypeEnum.OTHER.getCode());
                    v.setOrderNo("CAG" + SnowFlake.SNOW_FLAKE.nextId());
                });
            }
            OrderCreateResp orderCreateResp = BeanManualUtils.getInstitutionOptEmrOrderApi().addOrders(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getMedicalOrderInfoVO());
            log.info("调用【病历中心】保存非药医嘱返回参数:{}", JSON.toJSONString(orderCreateResp));
            if (ObjectUtils.isEmpty(orderCreateResp)) {
                StringBuffer sb = new StringBuffer();
                sb.append("保存非药医嘱到病历中心失败，未能正确返回参数！");
                CallBackUtils.addErrorCallBackInfo(abstractPresInfoAndMedOderReq, sb.toString(), ErrorCallBackFromEnum.FROM_SAVECASEINFO);
                return;
            }
            // A response whose order-number list is null or empty counts as a failure, the same as
            // a null response.
            if (CollectionUtils.isEmpty(orderCreateResp.getOrderNos())) {
                StringBuffer sb = new StringBuffer();
                sb.append("保存非药医嘱到病历中心失败，未能正确返回参数！");
                CallBackUtils.addErrorCallBackInfo(abstractPresInfoAndMedOderReq, sb.toString(), ErrorCallBackFromEnum.FROM_SAVECASEINFO);
                return;
            }

            // An existing DTO is reused so that results stored earlier, such as the prescription
            // detail, are kept. A new DTO is created only when none exists.
            PrespAndMedOrderDTO prespAndMedOrderDTO = new PrespAndMedOrderDTO();
            if (null != abstractPresInfoAndMedOderReq.getPrespAndMedOrderDTO()) {
                prespAndMedOrderDTO = abstractPresInfoAndMedOderReq.getPrespAndMedOrderDTO();
            }
            MedicalOrderInfoVO medicalOrderInfoVO = abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getMedicalOrderInfoVO();

            // The DTO is built from the sent order object, not from the order numbers in the
            // response.
            MedicalOrderInfoDTO medicalOrderInfoDTO = BeanManualUtils.getPresciptionInfoAssembler().toMedicalOrderInfoDTO(medicalOrderInfoVO);

            prespAndMedOrderDTO.setNonMedicalOrderInfoDTO(medicalOrderInfoDTO);
            abstractPresInfoAndMedOderReq.setPrespAndMedOrderDTO(prespAndMedOrderDTO);
        } catch (Exception e) {
            log.error("保存非药医嘱到病历中心异常，原因是:{}", Exceptions.getCauseMsg(e));
            StringBuffer sb = new StringBuffer();
            sb.append("保存非药医嘱到病历中心异常，原因是").append(e.getMessage());
            CallBackUtils.addErrorCallBackInfo(abstractPresInfoAndMedOderReq, sb.toString(), ErrorCallBackFromEnum.FROM_SAVECASEINFO);
        }
    }

    /**
     * 保存药品医嘱
     *
     * @param abstractPresInfoAndMedOderReq
     */
    @PrintLog
    private void saveMedicineMedicalAdvice(AbstractPresInfoAndMedOderReq abstractPresInfoAndMedOderReq) {
        // This builds a single drug order from the prescription's drug list, sends it to the EMR
        // center and stores the sent request as a DTO.
        try {
            log.info("调用【病历中心】保存药品医嘱请求参数1:{}", JSON.toJSONString(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getMedicalOrderInfoVO()));
            if (!checkEmrNo(abstractPresInfoAndMedOderReq)) {
                return;
            }
            //处方信息为空直接返回
            if (null == abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getPresciptionInfoVO()) {
                StringBuffer sb = new StringBuffer();
                sb.append("保存药品医嘱到病历中心失败，缺少处方信息！");
                CallBackUtils.addErrorCallBackInfo(abstractPresInfoAndMedOderReq, sb.toString(), ErrorCallBackFromEnum.FROM_SAVECASEINFO);
                return;
            }
            List<PrescriptionDetailInfoVO.DrugsDetailsVO> prescriptionDrugsList = abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getPresciptionInfoVO().getPrescriptionDrugsList();
            //转换处方的药品医嘱
            List<EmrOutpatientOrderItemCreateReq> emrOutpatientOrderItemCreateReqs = BeanManualUtils.getPresciptionInfoAssembler().toDrugPriceStockInfoDTOList(prescriptionDrugsList);
            //转换保存医嘱的参数
            List<EmrOutpatientOrderCreateReq> emrOutpatientOrderCreateReqs = Lists.newArrayList();
            EmrOutpatientOrderCreateReq emrOutpatientOrderCreateReq = new EmrOutpatientOrderCreateReq();
            //设置医嘱单号
            emrOutpatientOrderCreateReq.setOrderNo(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getPresciptionInfoVO().getJztClaimNo());
            emrOutpatientOrderCreateReq.setOrderType(MedicalAdviceTypeEnum.MEDICINE.getCode());
            emrOutpatientOrderCreateReq.setOrderNo("CAG" + SnowFlake.SNOW_FLAKE.nextId());
            // The request therefore carries exactly one drug order holding every drug item of the
            // prescription.
            emrOutpatientOrderCreateReq.setEmrOutpatientOrderItemCreateReqs(emrOutpatientOrderItemCreateReqs);
            emrOutpatientOrderCreateReqs.add(emrOutpatientOrderCreateReq);

            OrderCreateReq orderCreateReq = new OrderCreateReq();
            // In this path, the EMR number is set on the wrapper request built here. In the
            // non-drug path, it is set on the caller's object.
            orderCreateReq.setEmrNo(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getEmrNo());
            orderCreateReq.setEmrOutpatientOrderCreateReqs(emrOutpatientOrderCreateReqs);

            log.info("调用【病历中心】保存药品医嘱请求参数2:{}", JSON.toJSONString(orderCreateReq));
            OrderCreateResp orderCreateResp = BeanManualUtils.getInstitutionOptEmrOrderApi().addOrders(orderCreateReq);
            log.info("调用【病历中心】保存药品医嘱返回参数:{}", JSON.toJSONString(orderCreateResp));
            if (ObjectUtils.isEmpty(orderCreateResp)) {
                StringBuffer sb = new StringBuffer();
                sb.append("保存药品医嘱到病历中心失败，未能正确返回参数！");
                CallBackUtils.addErrorCallBackInfo(abstractPresInfoAndMedOderReq, sb.toString(), ErrorCallBackFromEnum.FROM_SAVECASEINFO);
                return;
            }
            // As in the non-drug path, an empty order-number list is treated as a failed save.
            if (CollectionUtils.isEmpty(orderCreateResp.getOrderNos())) {
                StringBuffer sb = new StringBuffer();
                sb.append("保存药品医嘱到病历中心失败，未能正确返回参数！");
                CallBackUtils.addErrorCallBackInfo(abstractPresInfoAndMedOderReq, sb.toString(), ErrorCallBackFromEnum.FROM_SAVECASEINFO);
                return;
            }

            PrespAndMedOrderDTO prespAndMedOrderDTO = new PrespAndMedOrderDTO();
            if (null != abstractPresInfoAndMedOderReq.getPrespAndMedOrderDTO()) {
                prespAndMedOrderDTO = abstractPresInfoAndMedOderReq.getPrespAndMedOrderDTO();
            }
            // The result is stored in the MedicalOrderInfoDTO field, which is separate from the
            // non-drug field, so both results coexist on the shared DTO.
            MedicalOrderInfoDTO medicalOrderInfoDTO = BeanManualUtils.getPresciptionInfoAssembler().toMedicalOrderInfoDTO(orderCreateReq);

            prespAndMedOrderDTO.setMedicalOrderInfoDTO(medicalOrderInfoDTO);
            abstractPresInfoAndMedOderReq.setPrespAndMedOrderDTO(prespAndMedOrderDTO);
        } catch (Exception e) {
            log.error("保存药品医嘱到病历中心异常，原因是:{}", Exceptions.getCauseMsg(e));
            StringBuffer sb = new StringBuffer();
            sb.append("保存药品医嘱到病历中心异常，原因是").append(e.getMessage());
            CallBackUtils.addErrorCallBackInfo(abstractPresInfoAndMedOderReq, sb.toString(), ErrorCallBackFromEnum.FROM_SAVECASEINFO);
        }
    }


    /**
     * Returns false for a null request, a null VO or an empty EMR number, and records the error
     * only on this handler. excutor checks the same EMR condition before calling, so on that path
     * the check passes.
     */
    private boolean checkEmrNo(AbstractPresInfoAndMedOderReq abstractPresInfoAndMedOderReq) {
        log.info("调用【病历中心】保存非药医嘱请求参数:{}", JSON.toJSONString(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getMedicalOrderInfoVO()));
        //校验参数
        if (null == abstractPresInfoAndMedOderReq || null == abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO() ||
                StringUtils.isEmpty(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getEmrNo())) {
            CallBackUtils.setCallBackErrorInfo(this, "保存药医嘱到病历中心失败，缺少病历编号！");
            return false;
        }
        return true;
    }


    /**
     * 获取保存患者处方的请求入参
     */
    private PatientRecipeCreateReq getParamForPatientRecipeCreateReq(AbstractPresInfoAndMedOderReq abstractPresInfoAndMedOderReq) {
        PatientRecipeCreateReq patientRecipeCreateReq = new PatientRecipeCreateReq();
        patientRecipeCreateReq.setUserId(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getUseId());
        patientRecipeCreateReq.setAppName(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getPresciptionInfoVO().getApplication());
        patientRecipeCreateReq.setAppType(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getPresciptionInfoVO().getApplicationId());

        // The channel code and name are copied only when non-empty. The branch below may blank
        // them or replace them.
        if (!StringUtils.isEmpty(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getPresciptionInfoVO().getChannelCode())) {
            patientRecipeCreateReq.setChannelCode(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getPresciptionInfoVO().getChannelCode());
        }
        if (!StringUtils.isEmpty(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getPresciptionInfoVO().getChannelName())) {
            patientRecipeCreateReq.setChannelName(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getPresciptionInfoVO().getChannelName());
        }
        String bussinessChannelId = abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getPresciptionInfoVO().getBussinessChannelId();
        // Three-way choice on the business channel id. For MYY or MH, the channel fields are
        // blanked. For MJK, the values copied above are kept. For any other id, the fields are
        // overwritten with the prescription's channelId and channel. For example, with the MJK id
        // and channel code "X", "X" is sent.
        if (Objects.equals(BussinessChannelIdEnum.MYY.bussinessChannelId, bussinessChannelId) ||
                Objects.equals(BussinessChannelIdEnum.MH.bussinessChannelId, bussinessChannelId)) {
            //MYY和MH渠道不传渠道信息
            patientRecipeCreateReq.setChannelCode("");
            patientRecipeCreateReq.setChannelName("");
        } else if (Objects.equals(BussinessChannelIdEnum.MJK.bussinessChannelId, bussinessChannelId)) {
            //MJK渠道保留请求中的渠道信息
        } else {
            patientRecipeCreateReq.setChannelCode(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getPresciptionInfoVO().getChannelId());
            patientRecipeCreateReq.setChannelName(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getPresciptionInfoVO().getChannel());
        }

        // The same business channel id fills both the invoke source code and the source code.
        patientRecipeCreateReq.setInvokeSourceCode(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getPresciptionInfoVO().getBussinessChannelId());
        patientRecipeCreateReq.setSourceCode(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getPresciptionInfoVO().getBussinessChannelId());

        patientRecipeCreateReq.setIssueDeptName(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getPresciptionInfoVO().getDeptName());
        patientRecipeCreateReq.setIssueHospitalName(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getPresciptionInfoVO().getHosName());
        patientRecipeCreateReq.setIssueDoctorName(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getPresciptionInfoVO().getDoctorName());
        patientRecipeCreateReq.setPatientNo(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getPatientId());
        // The recipe number is the claim number that savePresInfo wrote back, while the original
        // recipe number below is the prescription number from the same response.
        patientRecipeCreateReq.setRecipeNo(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getPresciptionInfoVO().getJztClaimNo());
        List<PatientRecipeDiagnosisCreateReq> diags = Lists.newArrayList();
        // A null diagnosis list is treated as empty, because this method runs outside the try
        // block of savePatientRec.
        for (PrescriptionDetailInfoVO.DiagnsVO diagnsVO : Optional.ofNullable(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getPresciptionInfoVO().getPrescriptionDiagnsList()).orElse(Lists.newArrayList())) {
            // Each diagnosis contributes only its code and name, and the list keeps the input
            // order.
            PatientRecipeDiagnosisCreateReq pr = new PatientRecipeDiagnosisCreateReq();
            pr.setDiagnosisCode(diagnsVO.getDiagnosisCode());
            pr.setDiagnosisName(diagnsVO.getDiagnosisName());
            diags.add(pr);
        }
        patientRecipeCreateReq.setPatientRecipeDiagnosisCreateReqs(diags);
        patientRecipeCreateReq.setRecipeTime(DateUtils.dateToStamp(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getPresciptionInfoVO().getPrescriptionTime()));
        patientRecipeCreateReq.setOriginalRecipeNo(abstractPresInfoAndMedOderReq.getPrespAndMedOrderVO().getPresciptionInfoVO().getPrescriptionNo());
        // The picture URL is set only when savePresInfo stored a prescription detail. A null
        // PrespAndMedOrderDTO here throws, and because this runs outside savePatientRec's try, the
        // exception leaves excutor.
        if (!ObjectUtils.isEmpty(abstractPresInfoAndMedOderReq.getPrespAndMedOrderDTO().getPrescriptionInfoDetailDTO())) {
            patientRecipeCreateReq.setRecipePicUrl(abstractPresInfoAndMedOderReq.getPrespAndMedOrderDTO().getPrescriptionInfoDetailDTO().getPrescriptionImageUrl());
        }


        return patientRecipeCreateReq;
    }
}
