/*
 * Runs prescription audits and prescription-image OCR by calling remote services and reshaping
 * their data. The intelligent audit paths either load a stored prescription or take one from the
 * caller, then fetch institution settings. They convert drug, human-class and allergy codes
 * through IInstitutionCenterService, send the result to the audit client and, for stored
 * prescriptions, write the verdict back. The pharmacist path builds a PharmacyPrescriptionVO from
 * the stored prescription plus request fields and submits it through the manager client. The OCR
 * paths pick a stored OBS URL or the original URL, call live OCR, a logged-result lookup or a
 * queue producer, normalize ages, units and diagnoses in dataDeal, and save an OCR log on each
 * outcome.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.google.common.collect.Lists;
import com.garneno.cloud.ba.institutionCenter.api.InstitutionSyncConfClient;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.entity.response.quotePlatform.InstitutionConfDictListResp;
import com.garneno.cloud.ba.prescriptionCenter.api.aggregatation.OcrLogClient;
import com.garneno.cloud.ba.prescriptionCenter.model.request.ocr.SaveOcrLogRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionOcrRecordVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.GetOnePrescriptionInfoResponse;
import com.garneno.cloud.ba.prescriptionaggcenter.common.assembler.BeanCopyConvert;
import com.garneno.cloud.ba.prescriptionaggcenter.common.assembler.Dto2PoConvert;
import com.garneno.cloud.ba.prescriptionaggcenter.common.assembler.PharmacistPrescriptionAssembler;
import com.garneno.cloud.ba.prescriptionaggcenter.common.enums.ValidStatusEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.config.ConfigureProperties;
import com.garneno.cloud.ba.prescriptionaggcenter.feign.proxy.PrescriptionCenterProxy;
import com.garneno.cloud.ba.prescriptionaggcenter.infrastructure.common.mq.producer.PrescriptionOcrProducer;
import com.garneno.cloud.ba.prescriptionaggcenter.model.enums.PrescriptionInfoEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.quake.SubmitPrescriptionRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.IntelligentAuditPrescriptionResponse;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.SubmitPharmacyPrescriptionDTO;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.ocr.OcrImgRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.ocr.OcrImgResponse;
import com.garneno.cloud.ba.prescriptionaggcenter.service.IInstitutionCenterService;
import com.garneno.cloud.ba.prescriptionaggcenter.service.IPrescriptionService;
import com.garneno.cloud.ba.prescriptionaggcenter.service.IQuakeService;
import com.garneno.cloud.ba.prescriptionaggcenter.util.DigitUtils;
import com.garneno.cloud.ba.prescriptionaggcenter.util.ObsUtil;
import com.garneno.cloud.ba.prescriptionaggcenter.util.ResultException;
import com.garneno.cloud.ba.prescriptionaggcenter.util.StringUtils;
import com.garneno.cloud.ba.quake.api.prescription.PrescriptionClient;
import com.garneno.cloud.ba.quake.api.prescription.PrescriptionManagerClient;
import com.garneno.cloud.ba.quake.model.request.prescription.PharmacyPrescriptionVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionAllergy;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionDrugVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionHumanClasses;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionVO;
import com.garneno.cloud.ba.quake.model.request.prescription.dto.PharmacyPrescriptionDTO;
import com.garneno.cloud.ba.quake.model.response.prescription.AuditPrescriptionResponse;
import com.garneno.jk.common.api.BaseResponse;
import com.garneno.jk.common.error.BusinessException;
import com.garneno.jk.intelligence.apiLog.api.ApiLogIntelligenceApi;
import com.garneno.jk.intelligence.apiLog.request.ApiLogQueryIntelligenceReq;
import com.garneno.jk.intelligence.prescription.api.OcrRequest;
import com.garneno.jk.intelligence.prescription.api.OcrResponse;
import com.garneno.jk.intelligence.prescription.api.PrescriptionApi;
import com.torrorex.Conv;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class QuakeServiceImpl implements IQuakeService {

    private static final Logger log = LoggerFactory.getLogger(QuakeServiceImpl.class);

    /**
     * Copies OCR service output into the OcrImgResponse returned by both OCR recognition methods.
     */
    @Resource
    private BeanCopyConvert beanCopyConvert;
    /**
     * Supplies prescription details to both the intelligent and pharmacist flows, and receives the
     * audit-result write-back after intelligent audit.
     */
    @Autowired
    private IPrescriptionService prescriptionService;

    @Autowired
    private Dto2PoConvert dto2PoConvert;

    /**
     * Remote intelligent-audit endpoint; both intelligent audit methods send it a transcoded
     * PrescriptionVO.
     */
    @Autowired
    private PrescriptionClient prescriptionClient;

    /**
     * Provides institution settings and converts drug, human-class and allergy codes in place
     * against those settings.
     */
    @Autowired
    private IInstitutionCenterService institutionCenterService;

    @Autowired
    private PharmacistPrescriptionAssembler pharmacistPrescriptionAssembler;

    /**
     * Remote pharmacist-audit submission endpoint, used by the PharmacyPrescriptionVO overload of
     * submitPharmacyPrescription.
     */
    @Autowired
    private PrescriptionManagerClient prescriptionManagerClient;
    /**
     * Live OCR recognition endpoint used by ocrImageRecognition.
     */
    @Autowired
    private PrescriptionApi prescriptionApi;

    /**
     * Saves the SaveOcrLogRequest that each OCR recognition method builds; it is called from
     * finally blocks, so a log is written on every outcome.
     */
    @Resource
    private PrescriptionCenterProxy prescriptionCenterProxy;

    @Autowired
    private InstitutionSyncConfClient institutionSyncConfClient;

    /**
     * Queue producer used by sendImageToTopic.
     */
    @Autowired
    private PrescriptionOcrProducer prescriptionOcrProducer;

    /**
     * Looks up earlier OCR log records by image URL so an OBS address stored before can be reused.
     */
    @Resource
    private OcrLogClient ocrLogClient;

    /**
     * Returns a previously logged OCR result; the retry path uses it instead of a fresh OCR call.
     */
    @Resource
    private ApiLogIntelligenceApi apiLogIntelligenceApi;

    @Resource
    private ConfigureProperties configureProperties;

    /**
     * Loads the stored prescription, converts it to the audit model with institution-specific
     * codes, calls the intelligent audit, and writes the audit code and message back to the
     * prescription center. A missing prescription, a blank mechanism code or an empty drug list
     * each stop the call with a ResultException before any remote audit happens.
     */
    @Override
    public IntelligentAuditPrescriptionResponse intelligentPrescription(SubmitPrescriptionRequest submitPharmacyPrescriptionRequest) {
        // Stays null until the audit response is converted inside the try block.
        IntelligentAuditPrescriptionResponse intelligentAuditPrescriptionResponse = null;
        // 查询处方详情
        Optional<GetOnePrescriptionInfoResponse> prescriptionDetail =
                prescriptionService.getPrescriptionDetail(submitPharmacyPrescriptionRequest.getJztClaimNo(),
                                                          submitPharmacyPrescriptionRequest.getBusinessChannelId(),
                                                          submitPharmacyPrescriptionRequest.getBusinessChannel());
        // 处方不存在时无法审方
        if(!prescriptionDetail.isPresent()){
            throw new ResultException(submitPharmacyPrescriptionRequest.getJztClaimNo() + "处方不存在,无法审方");
        }

        GetOnePrescriptionInfoResponse getOnePrescriptionInfoResponse = prescriptionDetail.get();
        // 机构编码为空时不进行聚合审方
        if(StringUtils.isBlank(getOnePrescriptionInfoResponse.getMechanismCode())) {
            throw new ResultException(submitPharmacyPrescriptionRequest.getJztClaimNo() + "处方机构编码为空,不支撑聚合审方");
        }
        // 空药品列表的时候不进行调用
        if(CollectionUtils.isEmpty(getOnePrescriptionInfoResponse.getPrescriptionDrugsList())){
            throw new ResultException(submitPharmacyPrescriptionRequest.getJztClaimNo()+"处方机构编码为空,不支持聚合审方");
        }

        // Settings are looked up from the prescription response, with the VO argument null,
        // whereas the detail flow passes the VO instead.
        Result result = institutionCenterService.getInstiSetting(null, getOnePrescriptionInfoResponse);
        log.info("org_convert_setting_is:{}", JSONObject.toJSONString(result));
        List<InstitutionConfDictListResp> settings = null;
        // A non-success settings result degrades to an empty list, so transcoding still runs, only
        // with no institution mappings.
        if (Objects.equals(result.getCode(), Result.SUCCESS_CODE)){
            // The untyped data is serialized to JSON and parsed back to get typed
            // InstitutionConfDictListResp entries.
            settings = JSONObject.parseArray(JSONObject.toJSONString(result.getData()), InstitutionConfDictListResp.class);
        }else {
            settings = Lists.newArrayList();
        }
        // 处方机构编码转换，并封装数据
        PrescriptionVO prescriptionVO = institutionTranscodeForPrescription(getOnePrescriptionInfoResponse, settings);
        // Every exception in this block is caught and rethrown as a new ResultException carrying
        // only the message, including the one raised for a "500" code. The caller therefore sees a
        // single exception type.
        try {
            log.info("调用标准智能审方接口入参:{}", JSONObject.toJSONString(prescriptionVO));
            AuditPrescriptionResponse auditPrescriptionResponse = prescriptionClient.intelligentAuditPrescription(prescriptionVO);
            log.info("调用标准智能审方接口出参:{}", JSONObject.toJSONString(auditPrescriptionResponse));
            // Only the literal code "500" counts as failure here; any other code goes on to
            // conversion.
            if ("500".equals(auditPrescriptionResponse.getCode())) {
                throw new ResultException("审方中心报错:" + auditPrescriptionResponse.getMessage());
            }
            intelligentAuditPrescriptionResponse = dto2PoConvert.toIntelligenAuditPrescription(auditPrescriptionResponse);

        } catch (Exception e) {
            throw new ResultException(e.getMessage());
        }
        // Defaults to FALSE so the flag reads false whenever the write-back is skipped or fails.
        intelligentAuditPrescriptionResponse.setUpdatePrescriptionCenter(Boolean.FALSE);
        // 审方正常才更新
        if(intelligentAuditPrescriptionResponse != null && !"SERVER_ERR".equals(intelligentAuditPrescriptionResponse.getAuditMessage()) ){
            // The write-back carries only the claim number plus the audit code and message, stored
            // as action code and action message. It is skipped when the audit message is
            // "SERVER_ERR".
            PrescriptionInfoVO prescriptionInfoVO = new PrescriptionInfoVO();
            prescriptionInfoVO.setJztClaimNo(getOnePrescriptionInfoResponse.getJztClaimNo());
            prescriptionInfoVO.setActionCode(intelligentAuditPrescriptionResponse.getAuditCode());
            prescriptionInfoVO.setActionMsg(intelligentAuditPrescriptionResponse.getAuditMessage());
            // A failed write-back is logged, not thrown, so the audit result still reaches the
            // caller with the flag left at FALSE.
            try {
                log.info("调用处方更新接口入参:{}", JSONObject.toJSONString(prescriptionInfoVO));
                Boolean prescriptionUpdateResult = prescriptionService.updatePrescriptionAuditResult(prescriptionInfoVO);
                log.info("调用处方更新接口出参:{}", prescriptionUpdateResult);
                // Stores the Boolean returned by the prescription service's update call.
                intelligentAuditPrescriptionResponse.setUpdatePrescriptionCenter(prescriptionUpdateResult);
            } catch (Exception e) {
                log.info("调用处方更新接口出错:{}", e);
            }
        }
        return intelligentAuditPrescriptionResponse;

    }

    /**
     * Audits a prescription supplied directly by the caller rather than one loaded by claim
     * number. The request model is converted to the audit PrescriptionVO, transcoded in place and
     * sent to the same audit endpoint. Nothing is written back to the prescription center on this
     * path.
     */
    @Override
    public IntelligentAuditPrescriptionResponse intelligentPrescriptionDetail(com.garneno.cloud.ba.prescriptionaggcenter.model.request.quake.PrescriptionVO prescriptionVO) {
        log.info("agg_intel_audit_param_is:{}", JSONObject.toJSONString(prescriptionVO));
        PrescriptionVO quakePrescriptionVO = dto2PoConvert.toPrescriptionVO(prescriptionVO);
        // Mutates quakePrescriptionVO in place; it must run before the audit call so the endpoint
        // receives institution-mapped codes.
        institutionTranscodeForPrescriptionDetail(quakePrescriptionVO);
        IntelligentAuditPrescriptionResponse intelligentAuditPrescriptionResponse = null;
        // As in intelligentPrescription, any failure, including a "500" code, is rethrown as a
        // ResultException with the original message.
        try {
            log.info("调用标准智能审方接口入参:{}", JSONObject.toJSONString(quakePrescriptionVO));
            AuditPrescriptionResponse auditPrescriptionResponse = prescriptionClient.intelligentAuditPrescription(quakePrescriptionVO);
            log.info("调用标准智能审方接口出参:{}", JSONObject.toJSONString(auditPrescriptionResponse));
            if ("500".equals(auditPrescriptionResponse.getCode())) {
                throw new ResultException("审方中心报错:" + auditPrescriptionResponse.getMessage());
            }
            intelligentAuditPrescriptionResponse = dto2PoConvert.toIntelligenAuditPrescription(auditPrescriptionResponse);
            return intelligentAuditPrescriptionResponse;
        } catch (Exception e) {
            throw new ResultException(e.getMessage());
        }
    }

    /**
     * 提交药师审方
     * @param submitPrescriptionRequest 提交请求
     * @return Result
     */
    @Override
    public com.imedcloud.common.protocol.Result<SubmitPharmacyPrescriptionDTO> submitPharmacyPrescription(SubmitPrescriptionRequest submitPrescriptionRequest) {
        // Opens a pharmacist audit for a stored prescription. It refuses missing, discarded or
        // invalid prescriptions with a failure Result, then assembles a PharmacyPrescriptionVO and
        // overlays the pharmacist and patient details from the request. It submits through the
        // overload below, and an empty Optional from that overload becomes the generic failure
        // Result.
        Optional<GetOnePrescriptionInfoResponse> prescriptionDetail =
                prescriptionService.getPrescriptionDetail(submitPrescriptionRequest.getJztClaimNo(),
                                                          submitPrescriptionRequest.getBusinessChannelId(),
                                                          submitPrescriptionRequest.getBusinessChannel());
        if(!prescriptionDetail.isPresent()){
            return com.imedcloud.common.protocol.Result.failure("处方详情为空、无法药师审方");
        }
        GetOnePrescriptionInfoResponse getOnePrescriptionInfoResponse = prescriptionDetail.get();

        // Discarded and invalid are the only two states refused; any other state proceeds to
        // submission.
        if(getOnePrescriptionInfoResponse.getValidState().equals(ValidStatusEnum.DISCARD.getIndex())
                ||getOnePrescriptionInfoResponse.getValidState().equals(ValidStatusEnum.INVALID.getIndex())){
            return com.imedcloud.common.protocol.Result.failure("该处方非有效");
        }
        PharmacyPrescriptionVO prescriptionVO = pharmacistPrescriptionAssembler.toPharmacyPrescriptionVO(getOnePrescriptionInfoResponse);
        // The numeric prescription source is read with Conv.asInteger, defaulting to 0, and
        // replaced by the enum's display value before submission.
        String value = PrescriptionInfoEnum.PrescriptionSourceEnum.getValueByKey(Conv.asInteger(getOnePrescriptionInfoResponse.getPrescriptionSource(),0)).getValue();
        prescriptionVO.setPrescriptionSource(value);
        // These fields come from the request, not the stored prescription, so they override
        // whatever the assembler set.
        prescriptionVO.setLockPharmacistId(submitPrescriptionRequest.getLockPharmacistId());
        prescriptionVO.setLockPharmacistName(submitPrescriptionRequest.getLockPharmacistName());
        prescriptionVO.setPatientSurface(submitPrescriptionRequest.getPatientSurface());
        prescriptionVO.setGestationalCycle(submitPrescriptionRequest.getGestationalCycle());
        prescriptionVO.setLactation(submitPrescriptionRequest.getLactation());
        prescriptionVO.setLiverFunctionLevel(submitPrescriptionRequest.getLiverFunctionLevel());
        prescriptionVO.setChronicDiseaseFlag(submitPrescriptionRequest.getChronicDiseaseFlag());
        prescriptionVO.setDoubleSignComment(submitPrescriptionRequest.getDoubleSignComment());
        prescriptionVO.setPharmacistPrescriptionRuleId(submitPrescriptionRequest.getPharmacistPrescriptionRuleId());
        Optional<PharmacyPrescriptionDTO> pharmacyPrescriptionDTO = submitPharmacyPrescription(prescriptionVO);
        if(pharmacyPrescriptionDTO.isPresent()){
            PharmacyPrescriptionDTO pharmacyPrescription = pharmacyPrescriptionDTO.get();
            SubmitPharmacyPrescriptionDTO submitPharmacyPrescriptionDTO = pharmacistPrescriptionAssembler.toSubmitPharmacyPrescriptionDTO(pharmacyPrescription);
            // Both values arrive as comma-separated strings, and each is split into a list:
            // "teamA,teamB" becomes [teamA, teamB]. A blank value leaves the matching list field
            // as the assembler produced it.
            String orgsRefPreCheckTeamNames = pharmacyPrescription.getOrgsRefPreCheckTeamNames();
            String orgsRefPreCheckTeams = pharmacyPrescription.getOrgsRefPreCheckTeams();
            if(StringUtils.isNotBlank(orgsRefPreCheckTeamNames)) {
                List<String> orgsRefPreCheckTeamNamesList = Arrays.asList(orgsRefPreCheckTeamNames.split(","));
                submitPharmacyPrescriptionDTO.setOrgsRefPreCheckTeamNameList(orgsRefPreCheckTeamNamesList);
            }
            if(StringUtils.isNotBlank(orgsRefPreCheckTeams)) {
                List<String> orgsRefPreCheckTeamsList = Arrays.asList(orgsRefPreCheckTeams.split(","));
                submitPharmacyPrescriptionDTO.setOrgsRefPreCheckTeamList(orgsRefPreCheckTeamsList);
            }
            log.info("开启药师审方接口出:{}", JSONObject.toJSONString(submitPharmacyPrescriptionDTO));
            return com.imedcloud.common.protocol.Result.success(submitPharmacyPrescriptionDTO);
        }
        return com.imedcloud.common.protocol.Result.failure("药师审方调用失败");

    }

    /**
     * 处方详情机构编码转换
     * @param intelligentPrescriptionVO
     */
    private void institutionTranscodeForPrescriptionDetail(PrescriptionVO intelligentPrescriptionVO) {
        // Fetches institution settings for a caller-supplied VO, falling back to an empty list on
        // a non-success result. It then converts each drug, the human-class list and the allergy
        // list in place against those settings.
        Result result = institutionCenterService.getInstiSetting(intelligentPrescriptionVO, null);
        List<InstitutionConfDictListResp> settings;
        if (Objects.equals(result.getCode(), Result.SUCCESS_CODE)){
            settings = JSONObject.parseArray(JSONObject.toJSONString(result.getData()), InstitutionConfDictListResp.class);
        }else {
            settings = Lists.newArrayList();
        }
        // 业务渠道ID
        String businessChannelId = intelligentPrescriptionVO.getBusinessChannelId();
        // 药品机构编码转换
        intelligentPrescriptionVO.getDrugs().forEach(prescriptionDrugVO -> {
            // Each drug is converted in place, with the whole VO passed alongside it.
            institutionCenterService.drugInfoTranscode(prescriptionDrugVO, businessChannelId, intelligentPrescriptionVO.getMechanismCode(), settings,
                    intelligentPrescriptionVO);
        });
        // 人群分类机构编码转换
        institutionCenterService.humanClassesTranscode(intelligentPrescriptionVO.getHumanClassifyList(),
                businessChannelId, intelligentPrescriptionVO.getMechanismCode(), settings);
        // 过敏信息机构编码转换
        institutionCenterService.allergyInfoTranscode(intelligentPrescriptionVO.getAllergyList(),
                businessChannelId, intelligentPrescriptionVO.getMechanismCode(), settings);
    }

    /**
     * 处方机构编码转换，并封装调用审方信息
     * @param getOnePrescriptionInfoResponse
     * @param settings
     * @return
     */
    private PrescriptionVO institutionTranscodeForPrescription(GetOnePrescriptionInfoResponse getOnePrescriptionInfoResponse,
                                                               List<InstitutionConfDictListResp> settings) {

        // Normalizes the stored response, then builds the audit PrescriptionVO with its drug,
        // human-class and allergy lists, each converted to institution codes. The response object
        // itself is modified: unit suffixes are stripped and blank fields are set to null.
        String businessChannelId = getOnePrescriptionInfoResponse.getBussinessChannelId();
        String institutionCode = getOnePrescriptionInfoResponse.getMechanismCode();
        // Unit suffixes are removed so only the number remains: weight "60kg" becomes "60" and
        // height "170cm" becomes "170".
        if (StringUtils.isNotBlank(getOnePrescriptionInfoResponse.getWeight())) {
            String replaceKg = getOnePrescriptionInfoResponse.getWeight().replaceAll("kg", "");
            getOnePrescriptionInfoResponse.setWeight(replaceKg);
        }
        if (StringUtils.isNotBlank(getOnePrescriptionInfoResponse.getHeight())) {
            String replaceCm = getOnePrescriptionInfoResponse.getHeight().replaceAll("cm", "");
            getOnePrescriptionInfoResponse.setHeight(replaceCm);
        }
        // Gender is replaced by the enum's value only when its key is recognized; an unrecognized
        // gender passes through unchanged.
        if(PrescriptionInfoEnum.PatientGenderEnum.getValueByKey(getOnePrescriptionInfoResponse.getPatientGender())!= null) {
            getOnePrescriptionInfoResponse.setPatientGender(PrescriptionInfoEnum.PatientGenderEnum.getValueByKey(getOnePrescriptionInfoResponse.getPatientGender()).getValue());
        }

        // These checks run after unit stripping, so a value that was only "kg" or "cm" ends up
        // null rather than an empty string.
        if(StringUtils.isBlank(getOnePrescriptionInfoResponse.getWeight())){
            getOnePrescriptionInfoResponse.setWeight(null);
        }
        if(StringUtils.isBlank(getOnePrescriptionInfoResponse.getHeight())){
            getOnePrescriptionInfoResponse.setHeight(null);
        }
        if(StringUtils.isBlank(getOnePrescriptionInfoResponse.getAge())){
            getOnePrescriptionInfoResponse.setAge(null);
        }
        if(StringUtils.isBlank(getOnePrescriptionInfoResponse.getAllergyInformationType())){
            getOnePrescriptionInfoResponse.setAllergyInformationType(null);
        }


        // Conversion comes after normalization so the VO receives the cleaned values.
        PrescriptionVO prescriptionVO = dto2PoConvert.toPrescriptionVO(getOnePrescriptionInfoResponse);
        //药品机构编码转换
        List<PrescriptionDrugVO> prescriptionDrugVOList = new ArrayList<>();
        // The empty list is attached before drugs are added, so the VO handed to drugInfoTranscode
        // already refers to the list being filled.
        prescriptionVO.setDrugs(prescriptionDrugVOList);

        Optional.ofNullable(getOnePrescriptionInfoResponse.getPrescriptionDrugsList()).ifPresent(prescriptionDrugsVOS -> {
            prescriptionDrugsVOS.forEach(prescriptionDrugsVO -> {
                // A blank unit price is set to null before conversion.
                if(StringUtils.isBlank(prescriptionDrugsVO.getDrugUnitPrice())){
                    prescriptionDrugsVO.setDrugUnitPrice(null);
                }
                PrescriptionDrugVO prescriptionDrugVO = dto2PoConvert.toPrescriptionDrugVO(prescriptionDrugsVO);
                institutionCenterService.drugInfoTranscode(prescriptionDrugVO, businessChannelId, institutionCode, settings,
                        prescriptionVO);
                prescriptionDrugVOList.add(prescriptionDrugVO);
            });

        });

        // 人群分类
        Optional.ofNullable(getOnePrescriptionInfoResponse.getHumanClassesCode()).ifPresent(codes -> {
            // Creates one entry per comma-separated code, then pairs names from getHumanClasses by
            // position. For example, codes "A,B,C" with names "x,y" give A→x, B→y and C with no
            // name.
            String [] codeList = codes.split(",");
            List<PrescriptionHumanClasses> humanClassifyList = Arrays.stream(codeList).map(e-> {
                PrescriptionHumanClasses prescriptionHumanClasses = new PrescriptionHumanClasses();
                prescriptionHumanClasses.setHumanClassesCode(e);
                return prescriptionHumanClasses;
            }).collect(Collectors.toList());

            if(StringUtils.isNotBlank(getOnePrescriptionInfoResponse.getHumanClasses())) {
                String [] nameList = getOnePrescriptionInfoResponse.getHumanClasses().split(",");
                // Walks the names from the last index down; with more names than codes, the first
                // get(i) is already out of range and throws before any name is set.
                for(int i = nameList.length - 1;i >= 0 ;i-- ){
                    humanClassifyList.get(i).setHumanClasses(nameList[i]);
                }
            }
            // The built list is converted and then stored on the VO; when getHumanClassesCode is
            // null, no human-class list is set at all.
            institutionCenterService.humanClassesTranscode(humanClassifyList, businessChannelId, institutionCode, settings);
            prescriptionVO.setHumanClassifyList(humanClassifyList);
        });

        // 过敏信息
        Optional.ofNullable(getOnePrescriptionInfoResponse.getAllergyInformationCode()).ifPresent(codes -> {
            // Uses the same pairing as human classes: allergy codes are split by comma, names from
            // getAllergyInformation are matched by position, and the list is converted and set on
            // the VO only when codes are present.
            String [] codeList = codes.split(",");
            List<PrescriptionAllergy> prescriptionAllergyList = Arrays.stream(codeList).map(e-> {
                PrescriptionAllergy prescriptionAllergy = new PrescriptionAllergy();
                prescriptionAllergy.setAllergyInformationCode(e);
                return prescriptionAllergy;
            }).collect(Collectors.toList());
            if(StringUtils.isNotBlank(getOnePrescriptionInfoResponse.getAllergyInformation())) {
                String [] nameList = getOnePrescriptionInfoResponse.getAllergyInformation().split(",");
                for(int i = nameList.length - 1;i >= 0 ;i-- ){
                    prescriptionAllergyList.get(i).setAllergyInformation(nameList[i]);
                }
            }
            institutionCenterService.allergyInfoTranscode(prescriptionAllergyList, businessChannelId, institutionCode, settings);
            prescriptionVO.setAllergyList(prescriptionAllergyList);
        });

        return prescriptionVO;
    }


    /**
     * Sends the assembled VO to the pharmacist audit endpoint and returns its data. A non-200 code
     * becomes a BusinessException, which is caught with every other exception and logged. Callers
     * therefore get an empty Optional on failure rather than an exception; a 200 with null data
     * also yields empty.
     */
    public Optional<PharmacyPrescriptionDTO> submitPharmacyPrescription(PharmacyPrescriptionVO prescriptionVO) throws BusinessException {
        PharmacyPrescriptionDTO pharmacyPrescriptionDTO = null;
        try {
            log.info("提交药师审方详情信息入参:{}", JSONObject.toJSONString(prescriptionVO));
            com.imedcloud.common.protocol.Result<PharmacyPrescriptionDTO>  pharmacyPrescriptionDTOResult = prescriptionManagerClient.submitPharmacyPrescription(prescriptionVO);
            log.info("提交药师审方详情信息出参:{}", JSONObject.toJSONString(pharmacyPrescriptionDTOResult));
            // 结果验证
            if (200 != pharmacyPrescriptionDTOResult.getCode()) {
                throw new BusinessException(pharmacyPrescriptionDTOResult.getMessage());
            }
            pharmacyPrescriptionDTO = pharmacyPrescriptionDTOResult.getData();
        } catch (Exception e) {
            log.error("查询处方详情报错err:{}", e);
        }
        return Optional.ofNullable(pharmacyPrescriptionDTO);
    }

    /**
     * Runs live OCR on a prescription image. The image is optionally stored in OBS, the OCR
     * service is called with the stored or original URL, and on success the result is copied and
     * normalized by dataDeal. Every outcome, including early returns and exceptions, records its
     * details in logInfo, which the finally block saves.
     */
    @Override
    public com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result<OcrImgResponse> ocrImageRecognition(OcrImgRequest ocrImgRequest) {
        String imageUrl = ocrImgRequest.getImageUrl();
        // Stays empty until a stored or original URL is chosen; an empty value later triggers the
        // fallback to the original image.
        String obsImageUrl = "";
        SaveOcrLogRequest logInfo = new SaveOcrLogRequest();
        logInfo.setBusinessChannel(ocrImgRequest.getBusinessChannel());
        logInfo.setBusinessChannelId(ocrImgRequest.getBusinessChannelId());
        logInfo.setChannel(ocrImgRequest.getChannel());
        logInfo.setChannelId(ocrImgRequest.getChannelId());
        logInfo.setSerialNo(ocrImgRequest.getSerialNo());
        try {
            // Uploads only when the URL is not already an OBS address and the request asks for
            // conversion. Flag "1" marks an upload attempt; "0" means the original URL is used
            // as-is.
            if (!ObsUtil.isObsUrl(imageUrl) && ocrImgRequest.isNeedConvertImage()) {
                //图片转存
                long start = System.currentTimeMillis();
                obsImageUrl =  ObsUtil.upLoadPic(imageUrl);
                log.info("图片转存耗时：{}",System.currentTimeMillis()-start);
                logInfo.setConvertImgFlag("1");
            }else{
                log.warn("图片不用转存");
                logInfo.setConvertImgFlag("0");
                obsImageUrl = imageUrl;
            }
            OcrRequest ocrRequest = new OcrRequest();
            // An empty upload result falls back to the original URL and resets the flag to "0".
            if(StrUtil.isNotEmpty(obsImageUrl)){
                ocrRequest.setFile(obsImageUrl);
            }else{
                //图片转存失败，尝试用原图解析
                log.warn("图片转存失败，尝试用原图解析");
                logInfo.setConvertImgFlag("0");
                ocrRequest.setFile(ocrImgRequest.getImageUrl());
            }
            ocrRequest.setChannelCode(ocrImgRequest.getChannelId());
            // The log keeps both the original URL and the stored one; the stored one stays empty
            // when the upload produced nothing.
            logInfo.setImgUrl(imageUrl);
            logInfo.setOssImgUrl(obsImageUrl);
            log.error("【CDSS-ocr图片识别】入参={}", JSON.toJSONString(ocrRequest));
            long start = System.currentTimeMillis();
            BaseResponse<OcrResponse> response = prescriptionApi.ocr(ocrRequest);
            log.info("【CDSS-ocr图片识别】,耗时：{},出参：{}", System.currentTimeMillis()-start, JSON.toJSONString(response));
            // The outer code is compared as the string "200", while the inner data code must equal
            // the integer 0.
            if (response != null && Objects.equals(response.getCode(),"200")) {
                OcrResponse data = response.getData();
                if (data != null) {
                    // Prescription number, institution and the full JSON, nulls included, are
                    // logged before the inner code check, so failed recognitions still record what
                    // came back.
                    logInfo.setPrescriptionNo(data.getPrescriptCode());
                    logInfo.setOrgName(data.getInstitution());
                    logInfo.setpJson(JSON.toJSONString(data, SerializerFeature.WriteMapNullValue));
                    // 处理结果校验
                    if (!Objects.equals(data.getCode(), 0)) {
                        logInfo.setResultErrorsMsg("cdss-返回:" + data.getMsg());
                        return com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result.fail(logInfo.getResultErrorsMsg());
                    }
                }
                // Also reached when data is null, because the inner code is checked only for
                // non-null data.
                OcrImgResponse ocrImgResponse = beanCopyConvert.copyOcrImg(data);
                ocrImgResponse.setOssImgUrl(obsImageUrl);

                // Normalization errors are only logged; the response is still returned as success
                // with whatever fields were processed.
                try {
                    // 数据处理
                    dataDeal(ocrImgResponse);
                }catch (Exception e){
                    log.error("数据解析失败",e);
                }

                return com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result.succeed(ocrImgResponse);
            }
            // Sets the remote failure message: "cdss-返回:null" when there is no response, otherwise
            // the service's error message.
            if (response == null) {
                logInfo.setResultErrorsMsg("cdss-返回:null");
            } else {
                logInfo.setResultErrorsMsg("cdss-返回:" + response.getErrorMsg());
            }
            // 远程服务调用异常
            return com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result.fail(logInfo.getResultErrorsMsg());
        } catch (Exception e) {
            // Exceptions land here and fall through to the final fail Result carrying the
            // exception message.
            log.error("【ocr图片识别】异常.", e);
            logInfo.setResultErrorsMsg("【ocr图片识别】异常：" + e.getMessage());
        } finally {
            // Runs on every path, including the returns inside try, so each call writes exactly
            // one OCR log.
            this.prescriptionCenterProxy.saveOcrLog(logInfo);
        }
        return com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result.fail(logInfo.getResultErrorsMsg());
    }

    /**
     * Converts an OCR age string to whole years. "5岁3月" gives "5"; "18月" gives 18/12 = "1"; "8个月"
     * skips the 月 branch because it contains 个月, then gives "0" since 8 < 12. Blank strings and
     * strings without these units come back unchanged, and a non-numeric month part throws
     * NumberFormatException.
     */
    private String dealAge(String age){
        if(StringUtils.isNotBlank(age)){
            if(age.contains("岁")){
                return age.trim().substring(0,age.trim().indexOf("岁"));
            }else if(age.contains("月") && !age.contains("个月")){
                String month = age.trim().substring(0,age.trim().indexOf("月"));
                if(StringUtils.isNotBlank(month)){
                    return (Integer.valueOf(month) >= 12? Integer.valueOf(month)/12 : 0) +"" ;
                }
            }if(age.contains("个月")){
                String month = age.trim().substring(0,age.trim().indexOf("个月"));
                if(StringUtils.isNotBlank(month)){
                    return (Integer.valueOf(month) >= 12? Integer.valueOf(month)/12 : 0) +"" ;
                }
            }
        }
        return age;
    }
    /**
     * Keeps only the first occurrence of each character, in order, so "abca" becomes "abc".
     */
    private String dealDrugName(String drugName){
        StringBuffer sb = new StringBuffer();
        for (int i = 0 ; i < drugName.length() ; i ++) {
            if(drugName.indexOf(drugName.charAt(i)) == i) {
                sb.append(drugName.charAt(i));
            }
        }
        return sb.toString();
    }

    /**
     * Cuts a diagnosis at its first opening parenthesis, checking full-width before ASCII, but
     * only when the string contains a digit anywhere. For example, "高血压(2级)" becomes "高血压";
     * without a digit the text is returned unchanged, brackets included.
     */
    private String dealDiagnose(String diagnostic){
        if(StringUtils.isNotBlank(diagnostic)){
            if(diagnostic.contains("（") && DigitUtils.HasDigit(diagnostic)){
                return diagnostic.trim().substring(0,diagnostic.trim().indexOf("（"));
            }else if(diagnostic.contains("(") && DigitUtils.HasDigit(diagnostic)){
                return diagnostic.trim().substring(0,diagnostic.trim().indexOf("("));
            }
        }
        return diagnostic;
    }

    /**
     * 数据处理
     * @param data
     */
    public void dataDeal(OcrResponse data){
        // Normalizes OCR fields in place: usage numbers go through DigitUtils.getArab and are
        // stored back as strings, and units are trimmed. Age becomes whole years with the unit
        // fixed to 岁, and the diagnosis is cut at its parenthesis. Null data is ignored, but a
        // null medical list throws; ocrImageRecognition only logs such errors, while
        // ocrImageRecognitionRetry turns them into a fail Result.
        if(!Objects.isNull(data)){
            data.getMedicalList().forEach( medical -> {
               if(StringUtils.isNotBlank(medical.getMedicalUsageNum())){
                   medical.setMedicalUsageNum(DigitUtils.getArab(medical.getMedicalUsageNum()) + "");
               }
                if(StringUtils.isNotBlank(medical.getMedicalQuantityUnit())){
                    medical.setMedicalQuantityUnit(medical.getMedicalQuantityUnit().trim());
                }
                if(StringUtils.isNotBlank(medical.getMedicalUsageUnit())){
                    medical.setMedicalUsageUnit(medical.getMedicalUsageUnit().trim());
                }
            });
            // 年龄处理
            data.setAge(dealAge(data.getAgeStr()));
            // Set unconditionally because dealAge reports month ages in years; an age with no
            // recognized unit is kept as-is but still labelled 岁.
            data.setAgeUnit("岁");
            // 患者诊断处理
            data.setDiagnose(dealDiagnose(data.getDiagnose()));
        }
    }


    /**
     * Queues the OCR request as JSON instead of recognizing it now. Success only means the message
     * was sent, and the returned OcrImgResponse is empty.
     */
    @Override
    public com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result<OcrImgResponse> sendImageToTopic(OcrImgRequest ocrImgRequest) {
        try {
            prescriptionOcrProducer.send(JSONObject.toJSONString(ocrImgRequest));
            OcrImgResponse ocrImgResponse = new OcrImgResponse();
            return com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result.succeed(ocrImgResponse);
        } catch (Exception e) {
            log.error("【ocr图片识别】异常.", e);
        }
        return com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result.fail("ocr识别失败");
    }

    /**
     * Retry variant of ocrImageRecognition, in which no upload happens. When conversion is
     * requested, the OBS URL is taken from the first earlier OCR log for the same image. The
     * result is fetched from the logged OCR call through apiLogIntelligenceApi rather than from a
     * new recognition. Logging, the finally save and the result checks match the live path.
     */
    @Override
    public com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result<OcrImgResponse> ocrImageRecognitionRetry(OcrImgRequest ocrImgRequest) {
        String imageUrl = ocrImgRequest.getImageUrl();
        String obsImageUrl = "";
        SaveOcrLogRequest logInfo = new SaveOcrLogRequest();
        logInfo.setBusinessChannel(ocrImgRequest.getBusinessChannel());
        logInfo.setBusinessChannelId(ocrImgRequest.getBusinessChannelId());
        logInfo.setChannelId(ocrImgRequest.getChannelId());
        logInfo.setChannel(ocrImgRequest.getChannel());
        logInfo.setSerialNo(ocrImgRequest.getSerialNo());
        try {
            // Flag "1" is set whenever conversion is requested, even when no earlier log is found;
            // the empty-URL branch below then resets it to "0".
            if (ocrImgRequest.isNeedConvertImage()) {
                //查询已转存的图片地址
                SaveOcrLogRequest saveOcrLogRequest = new SaveOcrLogRequest();
                saveOcrLogRequest.setImgUrl(imageUrl);
                com.garneno.cloud.ba.prescriptionCenter.model.response.base.Result<List<PrescriptionOcrRecordVO>> ocrLogList = ocrLogClient.getOcrLogList(saveOcrLogRequest);
                // Only the first record is used; a null result, null data or an empty list leaves
                // the URL empty.
                if(Optional.ofNullable(ocrLogList).isPresent() && Optional.ofNullable(ocrLogList.getData()).isPresent()
                        && !ocrLogList.getData().isEmpty()){
                    obsImageUrl = ocrLogList.getData().get(0).getOssImgUrl();
                }
                logInfo.setConvertImgFlag("1");
            }else{
                log.warn("图片不用转存");
                logInfo.setConvertImgFlag("0");
                obsImageUrl = imageUrl;
            }

            ApiLogQueryIntelligenceReq apiLogQueryIntelligenceReq = new ApiLogQueryIntelligenceReq();
            if(StrUtil.isNotEmpty(obsImageUrl)){
                apiLogQueryIntelligenceReq.setParam(obsImageUrl);
            }else{
                //图片转存失败，尝试用原图解析
                log.warn("图片转存失败，尝试用原图解析");
                logInfo.setConvertImgFlag("0");
                apiLogQueryIntelligenceReq.setParam(imageUrl);
            }
            logInfo.setImgUrl(imageUrl);
            logInfo.setOssImgUrl(obsImageUrl);
            log.error("【CDSS-ocr图片识别】入参={}", JSON.toJSONString(apiLogQueryIntelligenceReq));
            long start = System.currentTimeMillis();
            // Recomputes the same choice as the branch above, so the parameter is the stored URL
            // when present, otherwise the original.
            apiLogQueryIntelligenceReq.setParam(StrUtil.isNotEmpty(obsImageUrl) ? obsImageUrl : imageUrl);
            BaseResponse<OcrResponse> response = apiLogIntelligenceApi.getOne(apiLogQueryIntelligenceReq);
            log.info("【CDSS-ocr图片识别】,耗时：{},出参：{}", System.currentTimeMillis()-start, JSON.toJSONString(response));
            if (response != null && Objects.equals(response.getCode(),"200")) {
                OcrResponse data = response.getData();
                if (data != null) {
                    logInfo.setPrescriptionNo(data.getPrescriptCode());
                    logInfo.setOrgName(data.getInstitution());
                    logInfo.setpJson(JSON.toJSONString(data, SerializerFeature.WriteMapNullValue));
                    // 处理结果校验
                    if (!Objects.equals(data.getCode(), 0)) {
                        logInfo.setResultErrorsMsg("cdss-返回:" + data.getMsg());
                        return com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result.fail(logInfo.getResultErrorsMsg());
                    }
                }
                // Unlike the live path, dataDeal is not wrapped here, so a normalization error
                // reaches the outer catch and the call returns a fail Result.
                OcrImgResponse ocrImgResponse = beanCopyConvert.copyOcrImg(data);
                ocrImgResponse.setOssImgUrl(obsImageUrl);
                // 数据处理
                dataDeal(ocrImgResponse);
                return com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result.succeed(ocrImgResponse);
            }
            if (response == null) {
                logInfo.setResultErrorsMsg("cdss-返回:null");
            } else {
                logInfo.setResultErrorsMsg("cdss-返回:" + response.getErrorMsg());
            }
            // 远程服务调用异常
            return com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result.fail(logInfo.getResultErrorsMsg());
        } catch (Exception e) {
            log.error("【ocr图片识别】异常.", e);
            logInfo.setResultErrorsMsg("【ocr图片识别】异常：" + e.getMessage());
        } finally {
            // Saves the log on every path, as in the live method.
            this.prescriptionCenterProxy.saveOcrLog(logInfo);
        }
        return com.garneno.cloud.ba.prescriptionaggcenter.model.response.base.Result.fail(logInfo.getResultErrorsMsg());
    }

    /**
     * Returns the OBS URL from the first OCR log that matches the channel fields and image URL, or
     * an empty string when no record exists. Callers can use this to tell whether an image has
     * already been stored.
     */
    @Override
    public String getOssImgeUrl(OcrImgRequest ocrImgRequest) {

        // 查询该图片是否已转存过obs
        SaveOcrLogRequest queryRequest = new SaveOcrLogRequest();
        queryRequest.setBusinessChannel(ocrImgRequest.getBusinessChannel());
        queryRequest.setBusinessChannelId(ocrImgRequest.getBusinessChannelId());
        queryRequest.setChannelId(ocrImgRequest.getChannelId());
        queryRequest.setChannel(ocrImgRequest.getChannel());
        queryRequest.setImgUrl(ocrImgRequest.getImageUrl());
        com.garneno.cloud.ba.prescriptionCenter.model.response.base.Result<List<PrescriptionOcrRecordVO>> ocrLogList = ocrLogClient.getOcrLogList(queryRequest);
        if(Optional.ofNullable(ocrLogList).isPresent() && Optional.ofNullable(ocrLogList.getData()).isPresent()
                && !ocrLogList.getData().isEmpty()){
            return ocrLogList.getData().get(0).getOssImgUrl();
        }
        return "";
    }

}
