/*
 * Serves the general prescription-audit client: a raw JSON check, clearing rule caches in Redis,
 * CDSS matching, drug code translation, drug info lookup and dictionary queries, most of which
 * forward straight to one injected service or utility. The main path is
 * intelligentAuditPrescription, which builds a response with a generated task id and runs a
 * pre-check. It then either converts the request into a Prescription with transcoded codes and
 * converted history prescriptions for the full audit, or takes the exception-result path. On every
 * branch the finally block copies the outcome onto the response, appends converted rule results,
 * saves the invoke log and publishes a status message.
 */
package com.garneno.cloud.ba.quake.application.prescription;

import com.alibaba.fastjson.JSONObject;
import com.calnevel.cloud.annotation.RestApi;
import com.github.yitter.idgen.YitIdHelper;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.web.template.service.ServiceCallback;
import com.imedcloud.common.web.template.service.ServiceTemplate;
import com.garneno.cloud.ba.quake.api.prescription.PrescriptionClient;
import com.garneno.cloud.ba.quake.api.res.ResponseData;
import com.garneno.cloud.ba.quake.domain.common.cdss.CdssHttpUtil;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleTipsType;
import com.garneno.cloud.ba.quake.domain.common.util.RuleRedisUtils;
import com.garneno.cloud.ba.quake.domain.common.util.StringUtils;
import com.garneno.cloud.ba.quake.domain.dic.allergy.entity.Allergy;
import com.garneno.cloud.ba.quake.domain.dic.diagnosis.entity.Diagnosis;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.assembler.PrescriptionPoConvert;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.dic.prescription.service.PrescriptionBizService;
import com.garneno.cloud.ba.quake.domain.platformdic.service.PlatformDicSevice;
import com.garneno.cloud.ba.quake.domain.rocketmq.SyncPrescriptionStatusForPresCenterProducer;
import com.garneno.cloud.ba.quake.domain.rule.entity.MQStatus;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.ICommonJntdrugsService;
import com.garneno.cloud.ba.quake.model.request.dic.FluidInfoVO;
import com.garneno.cloud.ba.quake.model.request.dic.UnitInfoVO;
import com.garneno.cloud.ba.quake.model.request.platformdic.po.DrugTransResp;
import com.garneno.cloud.ba.quake.model.request.platformdic.vo.DrugTransVO;
import com.garneno.cloud.ba.quake.model.request.prescription.AllergyDTO;
import com.garneno.cloud.ba.quake.model.request.prescription.DiagnosisDTO;
import com.garneno.cloud.ba.quake.model.request.prescription.DrugDTO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionDTO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionVO;
import com.garneno.cloud.ba.quake.model.request.prescription.dto.CommonlyUsedFreqDTO;
import com.garneno.cloud.ba.quake.model.response.dic.DrugInfoDTO;
import com.garneno.cloud.ba.quake.model.response.prescription.AuditPrescriptionResponse;
import com.garneno.cloud.ba.quake.model.response.prescription.PrescriptionResultResp;
import com.garneno.cloud.ba.quake.model.response.prescription.RuleResultResponse;
import com.garneno.cloud.ba.quake.model.response.rulecheck.PrescriptionResultTranscoding;
import com.garneno.jk.common.api.BaseResponse;
import com.garneno.jk.intelligence.range.request.DiseaseMatchReq;

import io.swagger.annotations.Api;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 普通审方引擎
 */
@RestApi
@Api(tags = "审方引擎审方接口")
public class PrescriptionController implements PrescriptionClient {

    private static final Logger log = LogManager.getLogger(PrescriptionController.class);

    @Autowired
    private PrescriptionBizService prescriptionBizService;

    @Autowired
    private ServiceTemplate serviceTemplate;

    @Autowired
    private PlatformDicSevice platformDicSevice;

    @Autowired
    private ICommonJntdrugsService iCommonJntdrugsService;

    @Autowired
    private PrescriptionPoConvert prescriptionPoConvert;

    @Autowired
    private SyncPrescriptionStatusForPresCenterProducer syncPrescriptionStatusForPresCenterProducer;

    @Autowired
    @Qualifier("taskExecutor")
    private Executor executor;

    @Override
    public ResponseData checkPrescription(String EPrescriptionJson) {

        // Forwards the JSON string unparsed to the string overload of checkPrescription, which is
        // a different entry from the Prescription overload used by intelligentAuditPrescription.
        return prescriptionBizService.checkPrescription(EPrescriptionJson);
    }


    @Override
    public Result clearRuleCache(String key) {
        // Runs inside ServiceTemplate with an empty check step, so nothing is validated before
        // caches are cleared.
        return serviceTemplate.execute(new ServiceCallback<Result>() {
            @Override
            public void check() {

            }

            @Override
            public Result executeService() {
                Result result = Result.of(true);
                // An empty key clears every rule-related prefix listed below. A non-empty key
                // clears the ORGANRULE group plus that key, so organ rules are cleared on every
                // call. Both branches set the same completion message on a Result created as true.
                if(StringUtils.isEmpty(key)){
                    RuleRedisUtils.clearCacheBykeys("UNION");
                    RuleRedisUtils.clearCacheBykeys("rule_");
                    RuleRedisUtils.clearCacheBykeys("org");
                    RuleRedisUtils.clearCacheBykeys("ORGANRULE");
                    RuleRedisUtils.clearCacheBykeys("ORGANRULE_MANAGE");
                    RuleRedisUtils.clearCacheBykeys("COMMON");
                    RuleRedisUtils.clearCacheBykeys("plaDrugRoute");
                    RuleRedisUtils.clearCacheBykeys("plaDrugFrequency");
                    RuleRedisUtils.clearCacheBykeys("jntdrug");
                    result.setMessage("清洗缓存完成");
                }else {
                    RuleRedisUtils.clearCacheBykeys("ORGANRULE");
                    RuleRedisUtils.clearCacheBykeys(key);
                    result.setMessage("清洗缓存完成");
                }
                return result;
            }
        });
    }

    @Override
    public BaseResponse batchGetCdssMatchingData(DiseaseMatchReq diseaseMatchReq) {
        return CdssHttpUtil.batchGetCdssMatchingData(diseaseMatchReq);
    }

    @Override
    public DrugTransResp drugsTransHisToDur(DrugTransVO drugTransVO) {
        return platformDicSevice.drugsTransHisToDur(drugTransVO);
    }

    @Override
    public String getDrugInfo(JSONObject paramObj) {
        // Converts the free-form JSON into DrugInfoDTO by serializing it and parsing it back, so
        // fields are mapped by name onto the DTO.
        DrugInfoDTO drugInfoDTO = JSONObject.parseObject(JSONObject.toJSONString(paramObj),DrugInfoDTO.class);
        return iCommonJntdrugsService.getCommonJntdrugByParam(drugInfoDTO);
    }

    @Override
    public AuditPrescriptionResponse intelligentAuditPrescription(PrescriptionVO prescriptionVO) {
        log.info("标准化审方接口请求入参:{}",JSONObject.toJSONString(prescriptionVO));
        AuditPrescriptionResponse auditPrescriptionResponse= new AuditPrescriptionResponse();
        // This stays null until a branch below sets it, and the finally block reads it.
        PrescriptionResultResp prescriptionResultResp =null;
        auditPrescriptionResponse.setPrescriptionNo(prescriptionVO.getPrescriptionNo());
        auditPrescriptionResponse.setSeverType("智能审方");
        // The task id combines the medical institution code with a fresh YitIdHelper id through
        // StringUtils.getDurId. It later tags each transcoding and the Prescription, so the audit
        // and its log share one id.
        auditPrescriptionResponse.setTaskId(StringUtils.getDurId(prescriptionVO.getMedicalInstitutionCode(),
                String.valueOf(YitIdHelper.nextId())));
        auditPrescriptionResponse.setParamString(JSONObject.toJSONString(prescriptionVO));
        List<RuleResultResponse> ruleResultResponseList=new ArrayList<>();
        try {

            //处方前置校验：包括参数校验和药品校验
            ruleResultResponseList= prescriptionBizService.preCheckAuditPrescirption(prescriptionVO);
            // The pre-check list is attached now, so later additions to this same list object show
            // up in the response.
            auditPrescriptionResponse.setRuleResultResponseList(ruleResultResponseList);

            //存在paramCode时重新记录入参
            if(StringUtils.isNotBlank(prescriptionVO.getParamCode())){
                // Re-serialized so that the stored parameter string matches the request as it
                // stands after the pre-check.
                auditPrescriptionResponse.setParamString(JSONObject.toJSONString(prescriptionVO));
            }
            log.info("参数,药品校验结果,没有表示通过参数校验:{}", JSONObject.toJSONString(ruleResultResponseList));
            //如果有数据说明未通过参数校验，不走审方服务
           if(CollectionUtils.isEmpty(ruleResultResponseList)){

            Prescription prescription = prescriptionPoConvert.toPrescription(prescriptionVO);
            //获取入参映射转码后code和名称
            List<PrescriptionResultTranscoding> prescriptionResultTranscodings= platformDicSevice.checkPrescriptionDicDetail(prescriptionVO);
            // If the transcoding list is null, the prescription's list is left unset. Otherwise
            // each entry is stamped with the task id before being attached.
            Optional.ofNullable(prescriptionResultTranscodings).ifPresent(e-> {
                e.forEach(prescriptionResultTranscoding -> {
                    prescriptionResultTranscoding.setJZTClaimNo(auditPrescriptionResponse.getTaskId());
                });
                prescription.setResultTranscodingList(e);
            });

            prescription.setJztClaimNo(auditPrescriptionResponse.getTaskId());
            // History prescriptions are converted only when the request carries a non-empty list.
            if(!CollectionUtils.isEmpty(prescriptionVO.getHisEp())){
                List<Prescription> hisEp = convertHisEp(prescriptionVO);
                prescription.setHisEp(hisEp);
            }
            log.info("标准审方接口,prechek审方参数:{}", JSONObject.toJSONString(prescription));
            //调用审方服务返回审方结果
            prescriptionResultResp= prescriptionBizService.checkPrescription(prescription);
            }else{
               //没有通过前置校验 走特殊审方类型结果
               prescriptionResultResp = prescriptionBizService.checkPrescriptionException(auditPrescriptionResponse);

           }
        }catch (Exception e){
            // An exception from the pre-check, the conversion or the audit lands here. The
            // response gets the SERVER_ERR code and message, and the fallback result is forced to
            // the same values so that the finally block copies matching ones.
            log.error("标准化智能审方接口报错err:{}",e);
            auditPrescriptionResponse.setCode(RuleTipsType.SERVER_ERR.getCode());
            auditPrescriptionResponse.setMessage(RuleTipsType.SERVER_ERR.getMsg());
            //内部服务出现异常模拟成可疑数据，
            prescriptionResultResp= prescriptionBizService.checkPrescriptionException(auditPrescriptionResponse);
            prescriptionResultResp.setActionMsg(RuleTipsType.SERVER_ERR.getMsg());
            prescriptionResultResp.setActionCode(RuleTipsType.SERVER_ERR.getCode());
            // Returning here still runs the finally block first, so a failed request is also
            // logged, saved and published to MQ.
            return auditPrescriptionResponse;
        }finally {
            // Runs on every path and overwrites the response code and message with those of
            // whichever result was produced.
            auditPrescriptionResponse.setCode(prescriptionResultResp.getActionCode());
            auditPrescriptionResponse.setMessage(prescriptionResultResp.getActionMsg());
            //转为标准化接口参数
            ruleResultResponseList.addAll(prescriptionBizService.dealAuditResult(prescriptionVO,prescriptionResultResp));
            //保存审方结果和日志
            String logId=prescriptionBizService.saveInvokeResultLog(prescriptionVO,prescriptionResultResp);
            auditPrescriptionResponse.setLogId(logId);
            // The engine task id comes from the audit result, while the prescription center task
            // id and prescription number come from the request.
            MQStatus mqStatusMsg = MQStatus.builder()
                    //设置引擎返回的任务编号
                    .jZTClaimNO(prescriptionResultResp.getJZTClaimNo())
                    .bussinessChannelId(prescriptionVO.getBusinessChannelId())
                    .intelligenceCheckStatus(prescriptionResultResp.getActionCode())
                    .intelligenceResultNote(prescriptionResultResp.getActionMsg())
                    //使用处方中的处方中心任务编号
                    .prescriptionCenterJztClaimNo(prescriptionVO.getPrecriptionCenterJztClaimNo())
                    .prescriptionNo(prescriptionVO.getPrescriptionNo())
                    .build();
            syncPrescriptionStatusForPresCenterProducer.sendMsg(JSONObject.toJSONString(mqStatusMsg));

            }
       return auditPrescriptionResponse;
    }

    @Override
    public Result getInjectionFluidInfoBySkuIds(FluidInfoVO fluidInfoVO) {
        List<String> skuIds = fluidInfoVO.getSkuIds();
        // Only the SKU id list is forwarded, so the request object must not be null.
        return prescriptionBizService.getInjectionFluidInfoBySkuIds(skuIds);
    }

    @Override
    public Result<CommonlyUsedFreqDTO> getCommonlyUsedFreq(String orgCode) {
        return prescriptionBizService.getCommonlyUsedFreq(orgCode);
    }

    @Override
    public Result<List<UnitInfoVO>> getUnitInfoByParam(String name) {
        return prescriptionBizService.getUnitInfoByParam(name);
    }

    /**
     * Each history entry must have non-null allergy, drug and diagnosis lists, because the
     * for-each loops throw NullPointerException on null. Such an exception is caught by the
     * server-error branch of intelligentAuditPrescription. Scalar fields are copied by property
     * name, and the three lists are set after the copy, replacing whatever copyProperties left
     * under those properties.
     */
    private List<Prescription> convertHisEp(PrescriptionVO prescriptionVO) {
        List<PrescriptionDTO> dtos = prescriptionVO.getHisEp();
        List<Prescription> prescriptions = new ArrayList<>();
        for (PrescriptionDTO dto : dtos){
            Prescription prescription = new Prescription();
            BeanUtils.copyProperties(dto,prescription);
            List<Allergy> allergies = new ArrayList<>();
            for (AllergyDTO allergyDTO: dto.getAllergyList()){
                Allergy allergy = new Allergy(allergyDTO.getCode(),allergyDTO.getName());
                allergies.add(allergy);
            }
            List<Drug> drugs = new ArrayList<>();
            for (DrugDTO drugDTO :dto.getDrugs()){
                Drug drug = new Drug();
                BeanUtils.copyProperties(drugDTO,drug);
                drugs.add(drug);
            }
            List<Diagnosis> diagnoses = new ArrayList<>();
            for (DiagnosisDTO diagnosisDTO: dto.getDiagnosis()){
                Diagnosis diagnosis = new Diagnosis();
                BeanUtils.copyProperties(diagnosisDTO,diagnosis);
                diagnoses.add(diagnosis);
            }
            prescription.setDiagnosis(diagnoses);
            prescription.setDrugs(drugs);
            prescription.setAllergyInfoList(allergies);
            prescriptions.add(prescription);
        }
        return prescriptions;
    }
}
