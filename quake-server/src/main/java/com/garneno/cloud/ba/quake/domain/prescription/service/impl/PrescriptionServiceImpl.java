/*
 * Runs the pharmacist checking workflow for prescriptions. submitPharmacyPrescription validates a
 * prescription, or copies an earlier one, under fresh claim and audit numbers; it picks a scheme
 * with checkOrgsByPreTeamInfo, records its teams through getOrgsByPreTeamInfo and hands the
 * prescription over through submitPrescription, writing a pharmacist log row whenever a
 * prescription was loaded or built. Pharmacists claim a task with lockOrUnlockPrescription, which
 * pairs a Redis lock keyed by the audit number with pharmacistCheckResult 4 and the lock
 * pharmacist columns. They decide it with modifyPrescriptionStatus, which requires that same lock
 * holder. listPage filters tasks on those columns, and getActionDetail returns the rule engine's
 * result for a claim number.
 */
package com.garneno.cloud.ba.quake.domain.prescription.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.prirovio.api.pojo.engineprescription.HDYWarningLevel;
import com.github.yitter.idgen.YitIdHelper;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.IdGenerator;
import com.garneno.cloud.ba.quake.application.assembler.PharmacistPrescriptionAssembler;
import com.garneno.cloud.ba.quake.delayqueue.impl.PharmacyDealyQueue;
import com.garneno.cloud.ba.quake.domain.circulationPrescriptionTeam.service.ICirculationPrescriptionTeamService;
import com.garneno.cloud.ba.quake.domain.common.enums.EngineLogOperatorEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.TranscodingEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.ValidEnum;
import com.garneno.cloud.ba.quake.domain.common.util.EngineLogOperatorUtil;
import com.garneno.cloud.ba.quake.domain.common.util.Exceptions;
import com.garneno.cloud.ba.quake.domain.common.util.RedissLockUtil;
import com.garneno.cloud.ba.quake.domain.common.util.StringUtil;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.OverTimeCheckMessage;
import com.garneno.cloud.ba.quake.domain.prescription.dao.PrescriptionMapper;
import com.garneno.cloud.ba.quake.domain.prescription.dao.PrescriptionPresteamsMapper;
import com.garneno.cloud.ba.quake.domain.prescription.entity.EngineLogOperator;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PharmacistLogPo;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionDiagnPo;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionDrugPo;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionPo;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionPresteamsPo;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionRecordLog;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionResultMessagePo;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionResultPo;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionResultTranscodingPo;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionTnaInfoPo;
import com.garneno.cloud.ba.quake.domain.prescription.enums.PharmaceutisHandOutStatusEnum;
import com.garneno.cloud.ba.quake.domain.prescription.enums.PharmaceutisLogEnum;
import com.garneno.cloud.ba.quake.domain.prescription.enums.PrescriptionSourceEnum;
import com.garneno.cloud.ba.quake.domain.prescription.enums.PrescriptionStateEnum;
import com.garneno.cloud.ba.quake.domain.prescription.enums.PrescriptionTypeEnum;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPharmacistLogService;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionDiagnService;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionDrugService;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionPresteamsService;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionRecordLogService;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionResultMessageService;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionResultService;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionResultTranscodingService;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionService;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionTnaInfoService;
import com.garneno.cloud.ba.quake.domain.rocketmq.SyncPharmacyPrescriptionStatusProducer;
import com.garneno.cloud.ba.quake.domain.rocketmq.SyncPrescriptionStatusForPresCenterProducer;
import com.garneno.cloud.ba.quake.domain.rocketmq.SyncPrescriptionStatusProducer;
import com.garneno.cloud.ba.quake.domain.rule.entity.MQStatus;
import com.garneno.cloud.ba.quake.model.enums.PrescriptionState;
import com.garneno.cloud.ba.quake.model.request.prescription.DrugTaskListVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PharmaceutistLogVo;
import com.garneno.cloud.ba.quake.model.request.prescription.PharmacyPrescriptionVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionDiagnosisInfoVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionDrugVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionLockReq;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionPharmacistsSignVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionStatusVO;
import com.garneno.cloud.ba.quake.model.request.prescription.dto.PharmacyPrescriptionDTO;
import com.garneno.cloud.ba.quake.model.request.prescription.dto.PrescriptionDTO;
import com.garneno.cloud.ba.quake.model.request.prescription.dto.PrescriptionResultMessageDTO;
import com.garneno.cloud.ba.quake.model.request.prescription.dto.PrescriptionResultTranscodingDTO;
import com.garneno.cloud.ba.quake.model.response.circulationPrescriptionTeam.InfoDTO;
import com.garneno.cloud.ba.quake.model.response.circulationPrescriptionTeam.PrescriptionTeamDTO;
import com.garneno.cloud.ba.quake.model.response.prescription.CallBackStatus;
import com.garneno.cloud.ba.quake.model.response.prescription.PrescriptionResultTranscodingResp;
import com.garneno.cloud.ba.quake.model.response.prescription.PrescriptionStatusDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 *
 * 处方表 服务实现类
 *
 */
@Service
public class PrescriptionServiceImpl extends ServiceImpl<PrescriptionMapper, PrescriptionPo> implements IPrescriptionService {

    private static final Logger log= LoggerFactory.getLogger(PrescriptionServiceImpl.class);

    /**
     * Converts between the request VO and the prescription entity, in both directions.
     */
    @Autowired
    private PharmacistPrescriptionAssembler pharmacistPrescriptionAssembler;

    /**
     * Supplies scheme configs, looked up either by rule id or by hospital code.
     */
    @Autowired
    private ICirculationPrescriptionTeamService circulationPrescriptionTeamService;

    @Autowired
    private IPrescriptionDrugService prescriptionDrugService;

    @Autowired
    private IPharmacistLogService pharmacistLogService;

    @Autowired
    private IPrescriptionRecordLogService prescriptionRecordLogService;

    @Autowired
    private IPrescriptionResultService prescriptionResultService;

    @Autowired
    private IPrescriptionResultMessageService prescriptionResultMessageService;

    @Autowired
    private IPrescriptionResultTranscodingService prescriptionResultTranscodingService;

    @Autowired
    private IPrescriptionTnaInfoService prescriptionTnaInfoService;

    @Autowired
    private IPrescriptionDiagnService prescriptionDiagnService;

    @Autowired
    private IPrescriptionPresteamsService prescriptionPresteamsService;

    /**
     * Used directly in lockOrUnlockPrescription to select only the presTeams column, while the
     * service above saves the link rows in batches.
     */
    @Autowired
    private PrescriptionPresteamsMapper prescriptionPresteamsMapper;

    /**
     * Same mapper type as baseMapper; used for the lookup by claim number and audit number.
     */
    @Autowired
    private PrescriptionMapper prescriptionMapper;

    /**
     * Together with the two producers below, publishes status messages after a pharmacist
     * decision; this one and the next receive the same payload.
     */
    @Autowired
    private SyncPrescriptionStatusProducer syncPrescriptionStatusProducer;

    @Autowired
    private SyncPharmacyPrescriptionStatusProducer syncPharmacyPrescriptionStatusProducer;

    /**
     * Delayed queue that receives timeout checks when the chosen scheme has timeout passes
     * enabled.
     */
    @Autowired
    private PharmacyDealyQueue pharmacyDealyQueue;

    /**
     * Sends the status sync message built for the prescription center.
     */
    @Autowired
    private SyncPrescriptionStatusForPresCenterProducer syncPrescriptionStatusForPresCenterProducer;

    /**
     * Uses selectOne on the JZTClaimNo column, so no row gives null and more than one row with
     * this claim number makes MyBatis throw.
     */
    @Override
    public PrescriptionPo getPrescriptionDetailByJztClaimNo(String jztClaimNo) {
        QueryWrapper<PrescriptionPo> queryWrapper = Wrappers.query();
        queryWrapper.eq("JZTClaimNo",jztClaimNo);
        return  baseMapper.selectOne(queryWrapper);
    }

    /**
     * Returns null when the request is valid, and otherwise a failure Result for the first problem
     * found, in the order of the checks below. Either the institution code or the rule id is
     * enough. Diagnosis and drug lists may be null or empty; only the items present are checked.
     */
    private Result checkParams(PharmacyPrescriptionVO pharmacyPrescriptionVO){
        if(StringUtils.isEmpty(pharmacyPrescriptionVO.getMedicalInstitutionCode()) && StringUtils.isEmpty(pharmacyPrescriptionVO.getPharmacistPrescriptionRuleId())){
            return  Result.failure("医疗机构编码与药师审方规则编码必填其一");
        }
        if(null==pharmacyPrescriptionVO.getDoubleSign()){
            return  Result.failure("提交方式不能为空");
        }
        if(StringUtils.isEmpty(pharmacyPrescriptionVO.getPatientName())){
            return  Result.failure("患者姓名不能为空");
        }
        if(StringUtils.isEmpty(pharmacyPrescriptionVO.getPatientGender())){
            return  Result.failure("患者性别不能为空");
        }
        if(StringUtils.isEmpty(pharmacyPrescriptionVO.getAge())){
            return  Result.failure("年龄不能为空");
        }
        List<PrescriptionDiagnosisInfoVO> diagnosisInfos=pharmacyPrescriptionVO.getDiagnosisInfos();
        if(!CollectionUtils.isEmpty(diagnosisInfos)){
            for (PrescriptionDiagnosisInfoVO prescriptionDiagnosisInfoVO:diagnosisInfos){
                if(StringUtils.isEmpty(prescriptionDiagnosisInfoVO.getDiagnosisName())){
                    return  Result.failure("诊断名称不能为空");
                }
            }

        }
        List<PrescriptionDrugVO> drugs=pharmacyPrescriptionVO.getDrugs();
        if(!CollectionUtils.isEmpty(drugs)){
            for (PrescriptionDrugVO prescriptionDrug : drugs) {
                if(StringUtils.isEmpty(prescriptionDrug.getDrugName())){
                    return  Result.failure("医院药品名称不能为空");
                }
                if(StringUtils.isEmpty(prescriptionDrug.getDrugCodeHdy())){
                    return  Result.failure("中心药品编码不能为空");
                }
                if(StringUtils.isEmpty(prescriptionDrug.getDrugRoute())){
                    return  Result.failure("给药途径不能为空");
                }
                if(StringUtils.isEmpty(prescriptionDrug.getDrugRouteCodeHdy())){
                    return  Result.failure("中心给药途径编码不能为空");
                }
                if(StringUtils.isEmpty(prescriptionDrug.getOnceDose())){
                    return  Result.failure("药品单次用量不能为空");
                }
                if(StringUtils.isEmpty(prescriptionDrug.getOnceUnit())){
                    return  Result.failure("药品单次用量单位不能为空");
                }
                if(StringUtils.isEmpty(prescriptionDrug.getMedicationFrequencyName())){
                    return  Result.failure("用药频次不能为空");
                }
                if(StringUtils.isEmpty(prescriptionDrug.getMedicationFrequencyCodeHdy())){
                    return  Result.failure("中心用药频次编码不能为空");
                }
                // Quantity is checked for null only, so zero or a negative quantity passes.
                if(null==prescriptionDrug.getDrugQty()){
                    return  Result.failure("药品总量不能为空");
                }
                if(StringUtils.isEmpty(prescriptionDrug.getDrugQtyUnit())){
                    return  Result.failure("药品总量单位不能为空");
                }
            }
        }

        return  null;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result<PharmacyPrescriptionDTO> submitPharmacyPrescription(PharmacyPrescriptionVO pharmacyPrescriptionVO){
        //默认药师开方记录日志状态："成功"
        String invokeResult=PharmaceutisLogEnum.INVOKE_RESULT_SUCCESS.getIndex();
        //分配状态，默认为空
        String handOutStatus="";
        // Filled only when the prescription is handed out. The finally block reads it, so on every
        // other path the log gets empty plan and team fields and a failed hand-out status.
        Map<String,Object> mapTemp = new HashMap<>();
        //药师日志提示消息
        String logMsg = "";
        // Stays null when a first request fails validation, and then the finally block writes no
        // log row.
        PrescriptionPo prescriptionPo=null;
        String jztClaimNo=null;
        //返回值DTO
        PharmacyPrescriptionDTO pharmacyPrescriptionDTO=new PharmacyPrescriptionDTO();
        //保存CRM系统编码跟名称或者其他系统编码跟名称
        if (StringUtils.isNotBlank(pharmacyPrescriptionVO.getChannelCode())) {
            pharmacyPrescriptionDTO.setChannelCode(pharmacyPrescriptionVO.getChannelCode());
        }
        if (StringUtils.isNotBlank(pharmacyPrescriptionVO.getChannelName())) {
            pharmacyPrescriptionDTO.setChannelName(pharmacyPrescriptionVO.getChannelName());
        }
        // A new claim number is generated on every call, first submission or repeat. It is
        // prefixed with the institution code, or with COMMON when none is given.
        if(StringUtils.isEmpty(pharmacyPrescriptionVO.getMedicalInstitutionCode())){
           jztClaimNo= StringUtil.getDurId("COMMON", String.valueOf(YitIdHelper.nextId()));
        }else{
           jztClaimNo= StringUtil.getDurId(pharmacyPrescriptionVO.getMedicalInstitutionCode(), String.valueOf(YitIdHelper.nextId()));
        }
        // The audit number later serves as the Redis lock key in lockOrUnlockPrescription and,
        // together with the claim number, as the lookup key in modifyPrescriptionStatus.
        String auditNo = ("AUD"+ YitIdHelper.nextId());
        //重复请求数据处理后的处方传参数VO
        PharmacyPrescriptionVO resultPharmacyPrescriptionVo = new PharmacyPrescriptionVO();
        List<PrescriptionDiagnPo> newPrescriptionDiagnPos = new ArrayList<>();
        List<PrescriptionDrugPo> newPrescriptionDrugList = new ArrayList<>();
        try {
            // A blank claim number in the request skips the lookup, so the call is handled as a
            // first submission.
            if(!StringUtils.isEmpty(pharmacyPrescriptionVO.getJztClaimNo())){
                 prescriptionPo=getPrescriptionDetailByJztClaimNo(pharmacyPrescriptionVO.getJztClaimNo());
            }
            //如果返回null 则视作第一次请求
            if(null==prescriptionPo){
                //校验传参
                Result result=checkParams(pharmacyPrescriptionVO);
                if(null!=result){
                    // Returning here still runs the finally block, but with no prescription it
                    // only fills the DTO, which is dropped in favour of this failure.
                    return  result;
                }
                prescriptionPo=pharmacistPrescriptionAssembler.toPrescriptionPo(pharmacyPrescriptionVO);
                // New rows start as the intelligent type with Prescription 1, the state that
                // lockOrUnlockPrescription requires before a task can be locked.
                prescriptionPo.setPresType(PrescriptionTypeEnum.INTELLIGENT.getIndex());
                prescriptionPo.setJztClaimNo(jztClaimNo);
                prescriptionPo.setAuditNo(auditNo);
                prescriptionPo.setPrescription(1);
                //中心处方编号
                prescriptionPo.setPrescriptionCenterJztClaimNo(pharmacyPrescriptionVO.getPrescriptionCenterJztClaimNo());
                // Diagnosis rows are saved before the prescription row, all under the new claim
                // number. Names and codes are also joined into two comma lists in the same order;
                // commons-lang join writes a null element as empty text, so diagnoses A with code
                // a1 and B with no code give A,B and a1, with a trailing comma.
                List<PrescriptionDiagnosisInfoVO> diagnosisInfos=pharmacyPrescriptionVO.getDiagnosisInfos();
                if(!CollectionUtils.isEmpty(diagnosisInfos)){
                    List<String> diagnosisInfoString = new ArrayList<>();
                    List<String> diagnosisInfoCodeString = new ArrayList<>();
                    for (PrescriptionDiagnosisInfoVO prescriptionDiagnosisInfoVO : diagnosisInfos) {
                        PrescriptionDiagnPo prescriptionDiagnPo = new PrescriptionDiagnPo();
                        BeanUtils.copyProperties(prescriptionDiagnosisInfoVO, prescriptionDiagnPo);
                        prescriptionDiagnPo.setJztClaimNo(prescriptionPo.getJztClaimNo());
                        newPrescriptionDiagnPos.add(prescriptionDiagnPo);
                        diagnosisInfoString.add(prescriptionDiagnosisInfoVO.getDiagnosisName());
                        diagnosisInfoCodeString.add(prescriptionDiagnosisInfoVO.getDiagnosisCode());
                    }
                    prescriptionPo.setDiagnosisInfo(StringUtils.join(diagnosisInfoString,","));
                    prescriptionPo.setDiagnosisInfoCode(StringUtils.join(diagnosisInfoCodeString,","));
                    prescriptionDiagnService.saveBatch(newPrescriptionDiagnPos);
                }
                // The insert assigns the id, which later lets saveOrUpdate in submitPrescription
                // update this same row.
                baseMapper.insert(prescriptionPo);
                List<PrescriptionDrugVO> drugs=pharmacyPrescriptionVO.getDrugs();
                // Drugs are copied field by field and keyed by the new claim number; a null or
                // empty list saves no drug rows.
                if(!CollectionUtils.isEmpty(drugs)){
                    for (PrescriptionDrugVO prescriptionDrug : drugs) {
                        PrescriptionDrugPo prescriptionDrugPo=new PrescriptionDrugPo();
                        BeanUtils.copyProperties(prescriptionDrug,prescriptionDrugPo);
                        prescriptionDrugPo.setJZTClaimNo(prescriptionPo.getJztClaimNo());
                        newPrescriptionDrugList.add(prescriptionDrugPo);
                    }
                    prescriptionDrugService.saveBatch(newPrescriptionDrugList);
                }
            }else{
                //如果传递参数里面有处方图片地址,则覆盖原记录
                if (StringUtils.isNotBlank(pharmacyPrescriptionVO.getPrescriptionImageUrl())){
                    // On a repeat request the loaded prescription is reused; the image URL and the
                    // prescription number are replaced only by non-blank request values.
                    prescriptionPo.setPrescriptionImageUrl(pharmacyPrescriptionVO.getPrescriptionImageUrl());
                }
                if (StringUtils.isNotBlank(pharmacyPrescriptionVO.getPrescriptionNo())){
                    prescriptionPo.setPrescriptionNo(pharmacyPrescriptionVO.getPrescriptionNo());
                }
                //已存在处方时，以新编号作为新处方记录入库
                prescriptionPo.setPrescriptionCenterJztClaimNo(pharmacyPrescriptionVO.getPrescriptionCenterJztClaimNo());
                // The loaded row gets the new claim and audit numbers, and its type and state are
                // reset; save issues an insert rather than an update.
                prescriptionPo.setJztClaimNo(jztClaimNo);
                prescriptionPo.setAuditNo(auditNo);
                prescriptionPo.setPresType(PrescriptionTypeEnum.INTELLIGENT.getIndex());
                prescriptionPo.setPrescription(1);
                save(prescriptionPo);
                //查询已创建的药品信息
                List<PrescriptionDrugPo> currentPrescriptionDrugPoList=prescriptionDrugService.getPrescriptionDrugsByJztClaimNo(pharmacyPrescriptionVO.getJztClaimNo());
                // Drugs of the earlier claim number, read with the number from the request, are
                // saved again under the new number. Clearing the id makes saveBatch insert new
                // rows instead of carrying the old keys.
                if(!CollectionUtils.isEmpty(currentPrescriptionDrugPoList)){
                    for (PrescriptionDrugPo prescriptionDrugPo : currentPrescriptionDrugPoList) {
                        prescriptionDrugPo.setJZTClaimNo(jztClaimNo);
                        prescriptionDrugPo.setId(null);
                        newPrescriptionDrugList.add(prescriptionDrugPo);
                    }
                    prescriptionDrugService.saveBatch(newPrescriptionDrugList);
                }
                //查询已创建的诊断信息
                List<PrescriptionDiagnPo> currentPrescriptionDiagnPos=prescriptionDiagnService.getPrescriptionDiagnByJztClaimNo(pharmacyPrescriptionVO.getJztClaimNo());
                // Diagnoses are copied the same way, with ids cleared, so each claim number keeps
                // its own rows.
                if(!CollectionUtils.isEmpty(currentPrescriptionDiagnPos)){
                    for (PrescriptionDiagnPo prescriptionDiagnPo : currentPrescriptionDiagnPos) {
                        prescriptionDiagnPo.setJztClaimNo(jztClaimNo);
                        prescriptionDiagnPo.setId(null);
                        newPrescriptionDiagnPos.add(prescriptionDiagnPo);
                    }
                    prescriptionDiagnService.saveBatch(newPrescriptionDiagnPos);
                }
            }
            PrescriptionDTO prescriptionDTO=new PrescriptionDTO();
            BeanUtils.copyProperties(prescriptionPo, prescriptionDTO);
            //检测审方方案配置
            Map<String,Object> map=checkOrgsByPreTeamInfo(prescriptionPo,pharmacyPrescriptionVO);
            // A null or empty config list means no scheme exists for this institution or rule id;
            // a list with no chosen config means schemes exist but none fits. In both cases
            // nothing is handed out, and the prescription keeps the state set above.
            if (ObjectUtils.isEmpty(map.get("configs"))){
                handOutStatus = PharmaceutisHandOutStatusEnum.HAND_OUT_FAIL.getIndex();
                logMsg = "开方机构未配置审方方案";
            }else if (ObjectUtils.isEmpty(map.get("config"))){
                handOutStatus = PharmaceutisHandOutStatusEnum.HAND_OUT_FAIL.getIndex();
                logMsg = "未匹配到任何审方方案";
            }else{
                //判断两种应用场景下，是否重复提交
                PharmaceutistLogVo vo = new PharmaceutistLogVo();
                // Looks for a successful hand-out log with the same channel, claim number and
                // submission type; at this point the prescription already carries the claim number
                // generated in this call. A null channel adds no condition.
                vo.setBusinessChannel(prescriptionPo.getBusinesschannel());
                vo.setJztClaimNo(prescriptionPo.getJztClaimNo());
                //入参如果标识是一审，判断是否已有分配成功的一审记录，有则不重复走流程
                //入参如果标识是二审，判断是否已有分配成功的二审记录，有则不重复走流程
                vo.setSubmitType(Boolean.TRUE.equals(pharmacyPrescriptionVO.getDoubleSign()) ? PharmaceutisLogEnum.SUBMIT_TYPE_2.getIndex() : PharmaceutisLogEnum.SUBMIT_TYPE_1.getIndex());
                // The submission type above is second only when doubleSign is TRUE, so null counts
                // as first. Only logs with a successful hand-out status count as earlier
                // submissions.
                vo.setHandOutStatus(PharmaceutisHandOutStatusEnum.HAND_OUT_SUCCESS.getIndex());
                List<PharmacistLogPo> pharmaceutistLogs = pharmacistLogService.getPharmacistLog(vo);
                //没有分配成功的记录时提交药师审核
                if (CollectionUtils.isEmpty(pharmaceutistLogs)) {
                        // A prescription number in the request replaces the stored one, while the
                        // image URL is always overwritten, even with null.
                        if (!StringUtils.isEmpty(pharmacyPrescriptionVO.getPrescriptionNo())) {
                            prescriptionPo.setPrescriptionNo(pharmacyPrescriptionVO.getPrescriptionNo());
                        }
                        prescriptionPo.setPrescriptionImageUrl(pharmacyPrescriptionVO.getPrescriptionImageUrl());
                        // getOrgsByPreTeamInfo repeats the scheme choice from the stored rule id
                        // or hospital code and saves one team link row per team code; the comma
                        // list of team codes is set on the prescription before it is saved.
                        mapTemp=getOrgsByPreTeamInfo(prescriptionPo);
                        prescriptionPo.setPresTeams((String)mapTemp.get("orgsRefPreCheckTeams"));
                        //修改处方状态为待审核
                        submitPrescription(prescriptionPo, pharmacyPrescriptionVO.getDoubleSign(),null,pharmacyPrescriptionVO.getPrescriptionImageUrl(),(PrescriptionTeamDTO) map.get("config"));
                        // By now submitPrescription has saved the row and may have queued a
                        // timeout check. The response gets the scheme id, the scheme name and the
                        // team lists as strings, empty when absent.
                        handOutStatus = PharmaceutisHandOutStatusEnum.HAND_OUT_SUCCESS.getIndex();
                        pharmacyPrescriptionDTO.setConfig(null!=mapTemp.get("config") ? mapTemp.get("config").toString(): "");
                        pharmacyPrescriptionDTO.setConfigName(null!=mapTemp.get("configName") ? mapTemp.get("configName").toString(): "");
                        pharmacyPrescriptionDTO.setOrgsRefPreCheckTeamNames(null!=mapTemp.get("orgsRefPreCheckTeamNames") ? mapTemp.get("orgsRefPreCheckTeamNames").toString(): "");
                        pharmacyPrescriptionDTO.setOrgsRefPreCheckTeams(null!=mapTemp.get("orgsRefPreCheckTeams") ? mapTemp.get("orgsRefPreCheckTeams").toString(): "");
                } else {
                    // An earlier successful hand-out for the same submission type blocks a second
                    // one; the row saved above stays as it is.
                    logMsg = " 同一张处方请勿重复请求药师审核";
                    handOutStatus = PharmaceutisHandOutStatusEnum.HAND_OUT_FAIL.getIndex();
                }
            }
            //组装返回数据
            resultPharmacyPrescriptionVo = pharmacistPrescriptionAssembler.toPharmacyPrescriptionVO(prescriptionPo);
            // The response lists the diagnoses and drugs saved in this call, which on a repeat
            // request are the copies under the new claim number.
            List<PrescriptionDiagnosisInfoVO> resultPrescriptionDiagnosisInfoVO = new ArrayList<>();
            List<PrescriptionDrugVO> resultPrescriptionDrugVO = new ArrayList<>();
            if(!CollectionUtils.isEmpty(newPrescriptionDiagnPos)){
                for (PrescriptionDiagnPo prescriptionDiagnPo:newPrescriptionDiagnPos){
                    PrescriptionDiagnosisInfoVO prescriptionDiagnosisInfoVO=new PrescriptionDiagnosisInfoVO();
                    BeanUtils.copyProperties(prescriptionDiagnPo,prescriptionDiagnosisInfoVO);
                    resultPrescriptionDiagnosisInfoVO.add(prescriptionDiagnosisInfoVO);
                }
            }
            if(!CollectionUtils.isEmpty(newPrescriptionDrugList)){
                for (PrescriptionDrugPo prescriptionDrugPo :newPrescriptionDrugList){
                    PrescriptionDrugVO prescriptionDrugVO=new PrescriptionDrugVO();
                    BeanUtils.copyProperties(prescriptionDrugPo,prescriptionDrugVO);
                    resultPrescriptionDrugVO.add(prescriptionDrugVO);
                }
            }
            resultPharmacyPrescriptionVo.setDiagnosisInfos(resultPrescriptionDiagnosisInfoVO);
            resultPharmacyPrescriptionVo.setDrugs(resultPrescriptionDrugVO);
            pharmacyPrescriptionDTO.setPharmacyPrescriptionVO(resultPharmacyPrescriptionVo);
        } catch (Exception ex) {
            // Any failure is logged, marked as a failed call and rethrown, so the transaction
            // rolls back and the caller gets the exception instead of a Result; the finally block
            // still runs first.
            log.error("提交处方发生异常:{}", ex);
            handOutStatus = PharmaceutisHandOutStatusEnum.HAND_OUT_FAIL.getIndex();
            invokeResult = PharmaceutisLogEnum.INVOKE_RESULT_FAIL.getIndex();
            logMsg = ex.getMessage();
            throw ex;
        } finally {
            //记录日志
            if (prescriptionPo != null) {
                // A log row is written on the success, duplicate, missing-scheme and exception
                // paths alike, as long as a prescription was loaded or built.
                PharmacistLogPo pharmaceutistLog = new PharmacistLogPo();
                pharmaceutistLog.setCode(IdGenerator.getNewId("LOG"));
                // hisEpCode holds the prescription number, and the submission type follows the
                // same doubleSign rule as the duplicate check.
                pharmaceutistLog.setHisEpCode(prescriptionPo.getPrescriptionNo());
                pharmaceutistLog.setJztClaimNo(prescriptionPo.getJztClaimNo());
                pharmaceutistLog.setBusinessChannelId(prescriptionPo.getBusinesschannelId());
                pharmaceutistLog.setBusinessChannel(prescriptionPo.getBusinesschannel());
                pharmaceutistLog.setSubmitType(Boolean.TRUE.equals(pharmacyPrescriptionVO.getDoubleSign()) ? PharmaceutisLogEnum.SUBMIT_TYPE_2.getIndex() : PharmaceutisLogEnum.SUBMIT_TYPE_1.getIndex());
                pharmaceutistLog.setOrganCode(prescriptionPo.getHosCode());
                pharmaceutistLog.setOrganName(prescriptionPo.getHosName());
                pharmaceutistLog.setInvokeResult(invokeResult);
                //处理空指针
                if (ObjectUtils.isEmpty(mapTemp.get("orgsRefPreCheckTeamNames"))) {
                    // The logged hand-out status is forced to failed whenever the team name list
                    // is empty. A scheme chosen with no teams is therefore logged as failed, even
                    // though the response reports success.
                    pharmaceutistLog.setHandOutStatus(PharmaceutisHandOutStatusEnum.HAND_OUT_FAIL.getIndex());
                } else {
                    pharmaceutistLog.setHandOutStatus(handOutStatus);
                }
                pharmaceutistLog.setPrescriptionCheckPlan(ObjectUtils.isEmpty(mapTemp.get("configName")) ? "" : mapTemp.get("configName").toString());
                pharmaceutistLog.setPrescriptionCheckPlanCode(ObjectUtils.isEmpty(mapTemp.get("config")) ? "" : mapTemp.get("config").toString());
                pharmaceutistLog.setPrescriptionCheckTeamCode(ObjectUtils.isEmpty(mapTemp.get("orgsRefPreCheckTeams")) ? "" : mapTemp.get("orgsRefPreCheckTeams").toString());
                pharmaceutistLog.setPrescriptionCheckTeam(ObjectUtils.isEmpty(mapTemp.get("orgsRefPreCheckTeamNames")) ? "" : mapTemp.get("orgsRefPreCheckTeamNames").toString());
                if (PharmaceutisHandOutStatusEnum.HAND_OUT_SUCCESS.getIndex().equals(handOutStatus)) {
                    // A successful hand-out logs the scheme name and team list, for example
                    // SchemeA/T1 Team one; other paths log the collected message, or the exception
                    // message.
                    pharmaceutistLog.setLogMsg(pharmaceutistLog.getPrescriptionCheckPlan() + "/" + pharmaceutistLog.getPrescriptionCheckTeam());
                } else {
                    pharmaceutistLog.setLogMsg(logMsg);
                }
                // Written as the literal no.
                pharmaceutistLog.setIsDelete("no");
                pharmacistLogService.save(pharmaceutistLog);
                // The id is read back after save, once the database has assigned it, and returned
                // so that callers can fetch the log row.
                if (null != pharmaceutistLog.getId()) {
                    String pharmaceutistLogId=pharmaceutistLog.getId().toString();
                    pharmacyPrescriptionDTO.setPharmaceutistLogId(pharmaceutistLogId);
                }
            }
            // The response names the pharmacist type, while the stored row keeps the intelligent
            // type index set above.
            pharmacyPrescriptionDTO.setPresType(PrescriptionTypeEnum.PHARMACY.getName());
            pharmacyPrescriptionDTO.setSubmitType(Boolean.TRUE.equals(pharmacyPrescriptionVO.getDoubleSign()) ? PharmaceutisLogEnum.SUBMIT_TYPE_2.getIndex() : PharmaceutisLogEnum.SUBMIT_TYPE_1.getIndex());
            // The response's hand-out status is the raw collected value, so it can differ from the
            // logged one when no team names were found.
            pharmacyPrescriptionDTO.setHandOutStatus(handOutStatus);
            pharmacyPrescriptionDTO.setLogMsg(logMsg);
            // The numbers in the response are the new ones generated in this call.
            if (prescriptionPo != null) {
                pharmacyPrescriptionDTO.setPrescriptionNo(prescriptionPo.getPrescriptionNo());
                pharmacyPrescriptionDTO.setJztClaimNo(prescriptionPo.getJztClaimNo());
                pharmacyPrescriptionDTO.setAuditNo(prescriptionPo.getAuditNo());
                pharmacyPrescriptionDTO.setPrescription(prescriptionPo.getPrescription());
            }
        }
        // Success is returned whether or not the prescription was handed out; callers must read
        // handOutStatus and logMsg.
        return Result.success(pharmacyPrescriptionDTO);
    }

    /**
     * 检查审方方案配置，返回方案列表及匹配到的方案
     * @param pharmacyPrescriptionVO
     * @return
     */
    @Override
    @Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
    public Map<String, Object> checkOrgsByPreTeamInfo(PrescriptionPo pres,PharmacyPrescriptionVO pharmacyPrescriptionVO) {
        // Chooses a scheme for a prescription and returns the full list under configs and the
        // choice under config. A rule id in the request takes precedence over the hospital code.
        // Custom schemes, schemeType 2, are tried first, in list order, and the first whose drug
        // list shares a code with the prescription's drugs wins; otherwise the first common
        // scheme, schemeType 1, is used. For example, a custom C1 listing only drug D9 and a
        // common G1, checked against a prescription with D1 and D2, give G1.
        Map<String, Object> presTeamMap = new HashMap<>();
        List<String> orgsRefPreCheckTeams = new ArrayList<>();
        List<String> orgsRefPreCheckTeamNames = new ArrayList<>();
        PrescriptionTeamDTO config = null;
        List<PrescriptionTeamDTO> configs =null;
        //获取审方方案配置
        if (StringUtils.isNotBlank(pharmacyPrescriptionVO.getPharmacistPrescriptionRuleId())) {
            configs =circulationPrescriptionTeamService.getPrescriptionTeamByClientIdAndType(null,pharmacyPrescriptionVO.getPharmacistPrescriptionRuleId());
        } else {
            configs =circulationPrescriptionTeamService.getPrescriptionTeamByClientIdAndType(pres.getHosCode(),null);
        }
        // The service's result must not be null here, since toString is called on it before any
        // check.
        log.info("获取审方团队配置为：{}", configs.toString());
        if (!ObjectUtils.isEmpty(configs)) {
            //优先匹配自定义配置
            List<PrescriptionTeamDTO> commonConfigs = configs.stream().filter(c -> !ObjectUtils.isEmpty(c.getSchemeType()) && 1 == c.getSchemeType()).collect(Collectors.toList());
            // Schemes with a null schemeType, or a value other than 1 or 2, are ignored.
            List<PrescriptionTeamDTO> customerConfigs = configs.stream().filter(c -> !ObjectUtils.isEmpty(c.getSchemeType()) && 2 == c.getSchemeType()).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(customerConfigs)) {
                //遍历自定义配置，匹配处方药品编码
                for (PrescriptionTeamDTO customerConfig : customerConfigs) {
                    // drugInfo and auditorTeamInfo must be non-null for every custom scheme
                    // examined, and the prescription's drugs are read again on each pass. Codes
                    // are compared with Objects.equals, so a config drug with a null code matches
                    // a prescription drug with a null code.
                    List<InfoDTO> commonCustdrugs = customerConfig.getDrugInfo();
                    //当前处方的药品集合
                    List<PrescriptionDrugPo> drugList = prescriptionDrugService.getPrescriptionDrugsByJztClaimNo(pres.getJztClaimNo());
                    //配置药品与处方药品的交集
                    List<InfoDTO> intersections = commonCustdrugs.stream().filter(c -> drugList.stream().map(PrescriptionDrugPo::getDrugCode).anyMatch(code -> Objects.equals(code, c.getCode()))).collect(Collectors.toList());
                    //处方中不存在匹配的药品，继续下一个配置
                    if (CollectionUtils.isEmpty(intersections)) {
                        continue;
                    }
                    //如果存在，则获取审方团队并结束循环
                    List<String> orgCodes = customerConfig.getAuditorTeamInfo().stream().map(InfoDTO::getCode).collect(Collectors.toList());
                    List<String> orgNames = customerConfig.getAuditorTeamInfo().stream().map(InfoDTO::getName).collect(Collectors.toList());
                    orgsRefPreCheckTeams.addAll(orgCodes);
                    orgsRefPreCheckTeamNames.addAll(orgNames);
                    config=customerConfig;
                    break;
                }
                // Falls back to the first common scheme whenever no team codes were collected.
                // That includes a matched custom scheme whose team list is empty, and config is
                // then replaced.
                if (CollectionUtils.isEmpty(orgsRefPreCheckTeams) && !CollectionUtils.isEmpty(commonConfigs)) {
                    //自定义配置都不匹配时使用通用配置
                    getOrgsByCommonConfig(commonConfigs, orgsRefPreCheckTeams, orgsRefPreCheckTeamNames);
                    config = commonConfigs.get(0);
                }
                //如果存在通用配置
            } else if (!CollectionUtils.isEmpty(commonConfigs)) {
                getOrgsByCommonConfig(commonConfigs, orgsRefPreCheckTeams, orgsRefPreCheckTeamNames);
                config = commonConfigs.get(0);
            }
        }
        // Only configs and config go into the map; the caller tells missing schemes from unmatched
        // ones by which entry is empty.
        presTeamMap.put("configs",configs);
        presTeamMap.put("config",config);
        return presTeamMap;
    }

    /**
     * 通过审方方案，获取审方方案下的审核团队集合
     */
    private void getOrgsByCommonConfig(List<PrescriptionTeamDTO> commonConfigs, List<String> orgsRefPreCheckTeams, List<String> orgsRefPreCheckTeamNames) {
        // Only the first common scheme is used, in the order the scheme service returned. Names
        // come from the same team list as the codes, so both lists have the same length and line
        // up by position, which getOrgsByPreTeamInfo relies on when pairing them.
        PrescriptionTeamDTO commonConfig = commonConfigs.get(0);
        List<String> orgCodes = commonConfig.getAuditorTeamInfo().stream().map(InfoDTO::getCode).collect(Collectors.toList());
        List<String> orgNames = commonConfig.getAuditorTeamInfo().stream().map(InfoDTO::getName).collect(Collectors.toList());
        orgsRefPreCheckTeams.addAll(orgCodes);
        //审核团队名称不为空时加入
        if (!CollectionUtils.isEmpty(orgNames)) {
            orgsRefPreCheckTeamNames.addAll(orgNames);
        }
    }

    /**
     * 提交处方到药师工作台
     * @param prescription
     */
    private void submitPrescription(PrescriptionPo prescription, Boolean isDoubleSign, String coment, String prescriptionImageUrl,PrescriptionTeamDTO prescriptionTeamDTO) {
        //更改状态（已提交并未检查）
        prescription.setPrescription(1);
        //二次提交
        prescription.setDoubleSign(isDoubleSign);
        //更新处方图片地址
        prescription.setPrescriptionImageUrl(prescriptionImageUrl);
        // A record log is built only for double-signed submissions, with action 1 and the doctor
        // as operator. The one call here passes a null comment, which String.valueOf turns into
        // the text null.
        PrescriptionRecordLog prescriptionRecordLog=null;
        if (prescription.isDoubleSign()) {
            String action = String.valueOf(1);
            String note = String.valueOf(coment);
            String commet = "";
            prescriptionRecordLog = addPrescriptionLog(prescription.getJztClaimNo(), prescription.getDoctorCode(), prescription.getDoctorName(), action, note, commet);
        }
        log.info("向药师端发送处方{},并变更处方状态：{}",prescription.getPrescriptionNo(),prescription.getPrescription());
        //保存处方
        saveOrUpdate(prescription);
        //处理发送超时消息
        sendOvertimeInfo(prescription,prescriptionTeamDTO);
        // The record log is saved only after the prescription update and the timeout message, so a
        // failure in either leaves it unsaved.
        if (prescriptionRecordLog != null) {
            prescriptionRecordLogService.save(prescriptionRecordLog);
        }
    }

    //发送超时消息
    private void sendOvertimeInfo(PrescriptionPo prescriptionPo,PrescriptionTeamDTO prescriptionTeamDTO) {
        // Nothing is queued when timeout passes are off; the team DTO must not be null, and the
        // one call here passes the config chosen by checkOrgsByPreTeamInfo.
        if(prescriptionTeamDTO.getIsTimeoutPasses()){
            OverTimeCheckMessage overTimeCheckMessage=new OverTimeCheckMessage();
            overTimeCheckMessage.setJztClaimNo(prescriptionPo.getJztClaimNo());
            overTimeCheckMessage.setPharmacistCode(prescriptionTeamDTO.getSignaturePharmacistCode());
            overTimeCheckMessage.setPharmacistName(prescriptionTeamDTO.getSignaturePharmacistName());
            overTimeCheckMessage.setOvertimeTime(prescriptionTeamDTO.getOvertimeTime());
            log.info("发送超时处方，编号为：{},处方状态为：{}",prescriptionPo.getJztClaimNo(),prescriptionPo.getPrescription());
            // The due time is now plus overtimeTime seconds, converted to milliseconds; an
            // overtimeTime of 300 schedules the check five minutes ahead.
            pharmacyDealyQueue.produce(overTimeCheckMessage,System.currentTimeMillis()+overTimeCheckMessage.getOvertimeTime()*1000);
        }
    }

    /**
     * Builds the record without saving it, and the caller saves it. The local variable named log
     * hides the class logger inside this method.
     */
    private PrescriptionRecordLog addPrescriptionLog(String jztclaimNo, String code, String name, String action, String note, String commet) {
        PrescriptionRecordLog log = new PrescriptionRecordLog();
        log.setJztClaimNo(jztclaimNo);
        log.setCode(code);
        log.setName(name);
        log.setNote(note);
        log.setComment(commet);
        log.setAction(action);
        return log;
    }

    /**
     * 获取审方团队
     * @return
     */
    private Map<String, Object> getOrgsByPreTeamInfo(PrescriptionPo pres) {
        // Repeats the scheme choice of checkOrgsByPreTeamInfo, but reads the rule id from the
        // prescription instead of the request, and returns strings: the scheme id under config,
        // its name under configName, the comma-joined team codes under orgsRefPreCheckTeams and
        // the code-name pairs under orgsRefPreCheckTeamNames. It also saves one team link row per
        // team code, which lockOrUnlockPrescription checks later. With no scheme chosen, config
        // and configName are absent and both team entries are empty strings.
        Map<String, Object> presTeamMap = new HashMap<>();
        List<String> orgsRefPreCheckTeams = new ArrayList<>();
        List<String> orgsRefPreCheckTeamNames = new ArrayList<>();
        PrescriptionTeamDTO config = null;
        List<PrescriptionTeamDTO> configs =new ArrayList<>();
        //获取审方方案配置
        if (StringUtils.isNotBlank(pres.getPharmacistPrescriptionRuleId())) {
            configs =circulationPrescriptionTeamService.getPrescriptionTeamByClientIdAndType(null,pres.getPharmacistPrescriptionRuleId());
        } else {
            configs =circulationPrescriptionTeamService.getPrescriptionTeamByClientIdAndType(pres.getHosCode(),null);
        }
        // configs must not be null here, since toString is called on it first.
        log.info("获取审方团队配置为：{}", configs.toString());
        if (!ObjectUtils.isEmpty(configs)) {
            //优先匹配自定义配置
            List<PrescriptionTeamDTO> commonConfigs = configs.stream().filter(c -> !ObjectUtils.isEmpty(c.getSchemeType()) && 1 == c.getSchemeType()).collect(Collectors.toList());
            List<PrescriptionTeamDTO> customerConfigs = configs.stream().filter(c -> !ObjectUtils.isEmpty(c.getSchemeType()) && 2 == c.getSchemeType()).collect(Collectors.toList());
            // The matching works as in checkOrgsByPreTeamInfo: drug codes are compared with
            // Objects.equals, the first matching custom scheme wins, and the first common scheme
            // is used when no team codes were gathered.
            if (!CollectionUtils.isEmpty(customerConfigs)) {
                //遍历自定义配置，匹配处方药品编码
                for (PrescriptionTeamDTO customerConfig : customerConfigs) {
                    List<InfoDTO> commonCustdrugs = customerConfig.getDrugInfo();
                    //当前处方的药品集合
                    List<PrescriptionDrugPo> drugList = prescriptionDrugService.getPrescriptionDrugsByJztClaimNo(pres.getJztClaimNo());
                    //配置药品与处方药品的交集
                    List<InfoDTO> intersections = commonCustdrugs.stream().filter(c -> drugList.stream().map(PrescriptionDrugPo::getDrugCode).anyMatch(code -> Objects.equals(code, c.getCode()))).collect(Collectors.toList());
                    //处方中不存在匹配的药品，继续下一个配置
                    if (CollectionUtils.isEmpty(intersections)) {
                        continue;
                    }
                    //如果存在，则获取审方团队并结束循环
                    List<String> orgCodes = customerConfig.getAuditorTeamInfo().stream().map(InfoDTO::getCode).collect(Collectors.toList());
                    List<String> orgNames = customerConfig.getAuditorTeamInfo().stream().map(InfoDTO::getName).collect(Collectors.toList());
                    orgsRefPreCheckTeams.addAll(orgCodes);
                    orgsRefPreCheckTeamNames.addAll(orgNames);
                    config=customerConfig;
                    break;
                }
                if (CollectionUtils.isEmpty(orgsRefPreCheckTeams) && !CollectionUtils.isEmpty(commonConfigs)) {
                    //自定义配置都不匹配时使用通用配置
                    getOrgsByCommonConfig(commonConfigs, orgsRefPreCheckTeams, orgsRefPreCheckTeamNames);
                    config = commonConfigs.get(0);
                }
                //如果存在通用配置
            } else if (!CollectionUtils.isEmpty(commonConfigs)) {
                getOrgsByCommonConfig(commonConfigs, orgsRefPreCheckTeams, orgsRefPreCheckTeamNames);
                config = commonConfigs.get(0);
            }
        }
        if(!StringUtils.isEmpty(pres.getJztClaimNo()) && !ObjectUtils.isEmpty(config)){
            log.info("处方编号为：{},选择的审方团队配置为：{},该配置主键为：{}",pres.getPrescriptionNo(),config,config.getId());
        }
        // Stores the config id, not the DTO; the caller turns it into a string.
        if (!ObjectUtils.isEmpty(config)){
            presTeamMap.put("config",config.getId());
            presTeamMap.put("configName",config.getSchemeName());
        }
        // An empty team list joins to an empty string.
        presTeamMap.put("orgsRefPreCheckTeams", StringUtils.join(orgsRefPreCheckTeams, ","));
        // Link rows take the prescription number and claim number as set on the prescription at
        // this point; no rows are saved for an empty team list.
        if(!CollectionUtils.isEmpty(orgsRefPreCheckTeams)){
            //保存处方-团队明细
            List<PrescriptionPresteamsPo> prescriptionPresteamsPos=new ArrayList<>();
            for (String orgs : orgsRefPreCheckTeams) {
                PrescriptionPresteamsPo prescriptionPresteamsPo=new PrescriptionPresteamsPo();
                prescriptionPresteamsPo.setPrescriptionNo(pres.getPrescriptionNo());
                prescriptionPresteamsPo.setJztClaimNo(pres.getJztClaimNo());
                prescriptionPresteamsPo.setPresTeams(orgs);
                prescriptionPresteamsPos.add(prescriptionPresteamsPo);
            }
            prescriptionPresteamsService.saveBatch(prescriptionPresteamsPos);
        }
        List<String> orgsRefPreCheckTeamResultNames = new ArrayList<>();
        // Pairs codes and names by position: codes T1 and T2 with names Team A and null give T1
        // Team A,T2 with a trailing space after T2. The names list must be at least as long as the
        // codes, which getOrgsByCommonConfig and the custom branch both ensure.
        for (int i = 0; i < orgsRefPreCheckTeams.size(); i++) {
            orgsRefPreCheckTeamResultNames.add(orgsRefPreCheckTeams.get(i) + " " + (ObjectUtils.isEmpty(orgsRefPreCheckTeamNames.get(i)) ? "" : orgsRefPreCheckTeamNames.get(i)));
        }
        presTeamMap.put("orgsRefPreCheckTeamNames", StringUtils.join(orgsRefPreCheckTeamResultNames, ","));
        return presTeamMap;
    }

    @Override
    public Map<String, Object> getActionDetail(String jztClaimNo) {
        // Gathers the stored engine result, its rule messages, the parameter transcodings and the
        // monitoring input for one claim number into a map. A missing result row raises
        // BusinessException. The message list from its service must not be null, while the
        // monitoring input may be null and is put as it is.
        Map<String, Object> map = new HashMap<>();
        PrescriptionResultPo result = prescriptionResultService.getPrescriptionResultByJztClaimNo(jztClaimNo);
        if (Objects.isNull(result)) {
            throw new BusinessException("处方编号" + jztClaimNo + "不存在");
        }
        //2、返回规则信息，查表prescription_resultmessage
        List<PrescriptionResultMessagePo> resultMsgs = prescriptionResultMessageService.getPrescriptionResultMessageListByJztClaimNo(jztClaimNo);
        //浅拷贝
        List<PrescriptionResultMessageDTO> prescriptionResultMessageDTOS=new ArrayList<>();
        for (PrescriptionResultMessagePo prescriptionResultMessagePo:resultMsgs){
            PrescriptionResultMessageDTO prescriptionResultMessageDTO=new PrescriptionResultMessageDTO();
            BeanUtils.copyProperties(prescriptionResultMessagePo,prescriptionResultMessageDTO);
            prescriptionResultMessageDTOS.add(prescriptionResultMessageDTO);
        }
        //4、查询转码结果，用于前端展示，抽取关键信息查表Prescription_resulttranscoding
        List<PrescriptionResultTranscodingPo> resultTranscodings = prescriptionResultTranscodingService.getPrescriptionResultTranscodings(jztClaimNo);
        //3、处方监护入参
        PrescriptionTnaInfoPo prescriptionTnaInfo = prescriptionTnaInfoService.getPrescriptionTnaInfoByJztClaimNo(jztClaimNo);
        //处理结果封装输出参数
        map.put("actionCode", result.getActionCode());
        // An empty actionMsg with a non-empty actionCode is derived from the code through
        // HDYWarningLevel; otherwise the stored message is used, even when both are empty.
        map.put("engineCode", result.getEngineCode());
        //actionMsg为空时按actionCode转换
        if (StringUtils.isEmpty(result.getActionMsg()) && StringUtils.isNotEmpty(result.getActionCode())) {
            //对actionmsg做转化
            map.put("actionMsg", HDYWarningLevel.getMsgByCode(result.getActionCode()));
        } else {
            map.put("actionMsg", result.getActionMsg());
        }
        //规则引擎返回的是：审方失败，面向C端客户不告知错误，让用暂无结果
        if ("审方失败".equals(map.get("actionMsg"))) {
            // The engine's failure text is shown as the no-result text instead, here and for each
            // rule message below.
            map.put("actionMsg", "暂无结果");
        }
        log.info("ActionDetail接口msg关联处方号为：{}，输出结果为：{}",jztClaimNo,map.get("actionMsg"));
        map.put("createTime", result.getCreateTime());
        //替换规则返回结果中的@占位符
        for (PrescriptionResultMessageDTO prescriptionResultMessage : prescriptionResultMessageDTOS) {
            // When union-check prescription numbers are present, each @ in the rule text is
            // replaced by the whole comma list, and the unreplaced text is kept in
            // unionCheckPrespNosMsg. For example, numbers H1,H2 and a text with one @ give that
            // text with H1,H2 in its place. ruleMsgText must be non-null in this case.
            if (!org.springframework.util.StringUtils.isEmpty(prescriptionResultMessage.getUnionCheckPrespNos())) {
                List<String> hisPresNos = Stream.of(prescriptionResultMessage.getUnionCheckPrespNos().split(","))
                        .collect(Collectors.toList());
                if (prescriptionResultMessage.getRuleMsgText().contains("@")) {
                    String msg = prescriptionResultMessage.getRuleMsgText();
                    prescriptionResultMessage.setUnionCheckPrespNosMsg(msg);
                    String repMsg = msg.replaceAll("@", String.join(",", hisPresNos));
                    prescriptionResultMessage.setRuleMsgText(repMsg);
                }
                // The split list is set whether or not the text had a placeholder.
                prescriptionResultMessage.setHisDupPresptsNos(hisPresNos);
            }
            //返回规则引擎的规则如果是审方失败，则规则结果详情不告知错误，让用暂无结果
            if ("审方失败".equals(prescriptionResultMessage.getActionMsg())) {
                prescriptionResultMessage.setActionMsg("暂无结果");
            }
        }
        //返回规则明细
        if ("OK".equals(result.getActionCode()) || "ERR".equals(result.getActionCode())) {
            map.put("resultMsgs", "");
        } else {
            map.put("resultMsgs", prescriptionResultMessageDTOS);
            map.put("msgs", prescriptionResultMessageDTOS);
        }
        if (!CollectionUtils.isEmpty(resultTranscodings)) {
            List<PrescriptionResultTranscodingResp> list = new ArrayList<>();
            // Every row needs a non-null titleValue, since groupingBy rejects null keys.
            Map<String, List<PrescriptionResultTranscodingPo>> listMap = resultTranscodings.stream()
                    .collect(Collectors.groupingBy(PrescriptionResultTranscodingPo::getTitleValue));
            //只处理入参类型的转码结果
            for (Map.Entry<String, List<PrescriptionResultTranscodingPo>> stringListEntry : listMap.entrySet()) {
                // Only the parameter group is returned, and each of its rows becomes its own entry
                // with a one-element list, so three rows give three entries with the same title.
                if (stringListEntry.getKey().equals(TranscodingEnum.PARAMETER.getCode())) {
                    for (PrescriptionResultTranscodingPo prescriptionResultTranscoding : stringListEntry.getValue()) {
                        List<PrescriptionResultTranscodingDTO> transcodings = new ArrayList<>();
                        PrescriptionResultTranscodingResp resultTranscodingResp = new PrescriptionResultTranscodingResp();
                        resultTranscodingResp.setTitle(TranscodingEnum.getByCode(stringListEntry.getKey()).getName());
                        PrescriptionResultTranscodingDTO prescriptionResultTranscodingDTO=new PrescriptionResultTranscodingDTO();
                        BeanUtils.copyProperties(prescriptionResultTranscoding,prescriptionResultTranscodingDTO);
                        transcodings.add(prescriptionResultTranscodingDTO);
                        resultTranscodingResp.setList(transcodings);
                        list.add(resultTranscodingResp);
                    }
                }
            }
            // presTranscodingResult is absent when there are no transcodings, and an empty list
            // when none of them are parameter rows.
            map.put("presTranscodingResult", list);
        }
        map.put("tnaInfo", prescriptionTnaInfo);
        return map;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result lockOrUnlockPrescription(PrescriptionLockReq prescriptionLockReq) {
        // The literal lock locks; any other value, including null, takes the unlock path.
        if ("lock".equals(prescriptionLockReq.getStatusOfLock())) {
            //1.校验是否匹配配置审方团队
            QueryWrapper lw = new QueryWrapper();
            // Team membership comes from the link rows saved at hand-out; no rows means the task
            // was never given teams.
            lw.eq("JZTClaimNo", prescriptionLockReq.getJztClaimNo());
            lw.select("presTeams");
            List<PrescriptionPresteamsPo> lists = prescriptionPresteamsMapper.selectList(lw);
            List<String> presTeams = lists.stream().map(PrescriptionPresteamsPo::getPresTeams).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(presTeams)) {
                return Result.failure("该处方任务没有正确分配审方团队");
            }
            // The request's audit team must equal one stored team code exactly.
            if (!presTeams.contains(prescriptionLockReq.getPrescriptionAuditTeam())) {
                return Result.failure("该药师不属于此审方任务所匹配的审方团队");
            }
            //然后匹配锁定条件
            QueryWrapper<PrescriptionPo> queryWrapper = new QueryWrapper<PrescriptionPo>()
                    .eq("JZTClaimNo", prescriptionLockReq.getJztClaimNo())
                    .and(i -> i.eq("pharmacistCheckResult", 0).or().eq("pharmacistCheckResult", 1))
                    .eq("Prescription", 1)
                    .select("JZTClaimNo,pharmacistCheckResult,Prescription,auditNo");
            // A task can be locked only while the prescription is in state 1 and
            // pharmacistCheckResult is 0 or 1; selectOne throws if several rows share the claim
            // number.
            PrescriptionPo prescriptionPo = baseMapper.selectOne(queryWrapper);
            if (ObjectUtils.isEmpty(prescriptionPo)) {
                return Result.failure("锁定失败，不存在匹配的药师审方任务！");
            }
            //redis加锁
            if (RedissLockUtil.tryLock(prescriptionPo.getAuditNo(), TimeUnit.MINUTES, 0, 15)) {
                //更新处方表数据
                UpdateWrapper qw = new UpdateWrapper();
                // Only a caller whose tryLock on the audit number succeeds reaches this update, so
                // the Redis lock decides between pharmacists before the database is touched.
                qw.eq("JZTClaimNo", prescriptionLockReq.getJztClaimNo());
                qw.set("lockPharmacistId", prescriptionLockReq.getPharmaceutistId());
                qw.set("lockPharmacistName", prescriptionLockReq.getPharmaceutistName());
                //4：被当前药师锁定
                qw.set("pharmacistCheckResult", 4);
                // The update matches by claim number alone and counts as success only when exactly
                // one row changes. The failure branch calls no unlock and throws nothing, so the
                // transaction still commits.
                int i = baseMapper.update(null, qw);
                if (i == 1) {
                    return Result.success(prescriptionLockReq);
                } else {
                    return Result.failure("锁定失败，处方已被锁定！");
                }
            } else {
                return Result.failure("锁定失败，处方已被锁定！");
            }
        } else {
            QueryWrapper lw = new QueryWrapper();
            lw.eq("JZTClaimNo", prescriptionLockReq.getJztClaimNo());
            lw.select("presTeams");
            List<PrescriptionPresteamsPo> lists = prescriptionPresteamsMapper.selectList(lw);
            List<String> presTeams = lists.stream().map(PrescriptionPresteamsPo::getPresTeams).collect(Collectors.toList());
            //解锁时校验处方是否被当前药师锁定
            //根据任务编码和药师Id以及状态为已锁定的情况下去找
            QueryWrapper<PrescriptionPo> queryWrapper = new QueryWrapper<PrescriptionPo>()
                    .eq("JZTClaimNo", prescriptionLockReq.getJztClaimNo())
                    .eq("pharmacistCheckResult", 4)
                    .eq("lockPharmacistId", prescriptionLockReq.getPharmaceutistId())
                    .eq("Prescription", 1)
                    .select("JZTClaimNo,pharmacistCheckResult,Prescription,auditNo");
            // Only the pharmacist recorded as lock holder can unlock, and only while
            // pharmacistCheckResult is 4 and the state is 1.
            PrescriptionPo prescriptionPo = baseMapper.selectOne(queryWrapper);
            if (ObjectUtils.isEmpty(prescriptionPo)) {
                return Result.failure("不存在符合该任务编码和审方药师的审方任务！");
            }
            //redis解锁
            Boolean flag = true;
            try {
                // The Redis lock is released before the database change; if releasing throws, the
                // row stays locked and a failure is returned.
                flag = RedissLockUtil.unlock(prescriptionPo.getAuditNo());
            } catch (Exception e) {
                log.error(Exceptions.getStackTraceAsString(e));
                return Result.failure("解锁任务失败！");
            }
            if (flag == true) {
                //redis中信息释放后，然后对数据库数据做出更改
                PrescriptionPo po = new PrescriptionPo();
                po.setPharmacistCheckResult(0);
                po.setLockPharmacistId(null);
                po.setLockPharmacistName(null);
                UpdateWrapper qw = new UpdateWrapper();
                qw.eq("JZTClaimNo", prescriptionLockReq.getJztClaimNo());
                // Setting the lock columns to null and pharmacistCheckResult to 0 meets the
                // unlocked condition that listPage applies for status 0.
                qw.set("lockPharmacistId", null);
                qw.set("lockPharmacistName", null);
                qw.set("pharmacistCheckResult", 0);
                // Exactly one updated row counts as success; by now the Redis lock has been
                // released in either case.
                int i = baseMapper.update(null, qw);
                if (i == 1) {
                    return Result.success(prescriptionLockReq);
                } else {
                    return Result.failure("解锁失败！");
                }
            } else {
                return Result.failure("解锁失败！");
            }
        }
    }

    @Override
    public IPage<PrescriptionPo> listPage(DrugTaskListVO drugTaskListVO) {
        // Builds the filter for a paged task list; the columns carry p and t prefixes, so the
        // mapper's listPage query has to expose those aliases.
        QueryWrapper<PrescriptionPo> queryWrapper = Wrappers.query();
        // The audit team filter is added only for a non-empty team list.
        queryWrapper.in(org.apache.commons.collections.CollectionUtils.isNotEmpty(drugTaskListVO.getAuditTeam()),"t.presTeams",drugTaskListVO.getAuditTeam());
        // The business channel id is always compared, so a null id becomes an equality with null
        // and matches no row.
        queryWrapper.eq("p.businesschannelId",drugTaskListVO.getBusinessChannelId());
        if (StringUtils.isNotBlank(drugTaskListVO.getHosCode())) {
            queryWrapper.eq("p.HosCode",drugTaskListVO.getHosCode());
        }
        if (StringUtils.isNotBlank(drugTaskListVO.getPatientName())) {
            queryWrapper.eq("p.PatientName",drugTaskListVO.getPatientName());
        }
        if (StringUtils.isNotBlank(drugTaskListVO.getDeptCode())) {
            queryWrapper.eq("p.DeptCode",drugTaskListVO.getDeptCode());
        }
        if (StringUtils.isNotBlank(drugTaskListVO.getPrescriptionNo())) {
            queryWrapper.eq("p.PrescriptionNo",drugTaskListVO.getPrescriptionNo());
        }
        // Start and end times are compared as the given strings, and both bounds are inclusive.
        queryWrapper.eq(drugTaskListVO.getPrescription() != null,"p.prescription",drugTaskListVO.getPrescription());
        queryWrapper.ge(StringUtils.isNotBlank(drugTaskListVO.getPrescriptionTimeStart()),"p.PrescriptionTime",drugTaskListVO.getPrescriptionTimeStart());
        queryWrapper.le(StringUtils.isNotBlank(drugTaskListVO.getPrescriptionTimeEnd()),"p.PrescriptionTime",drugTaskListVO.getPrescriptionTimeEnd());
        // status must be non-null, since it is unboxed. A status of 0 lists open tasks: not yet
        // handled, or double-signed with pharmacistCheckResult 1, in the waiting state and not
        // locked by anyone, where an empty lock id counts as unlocked. A status of 1 lists tasks
        // this pharmacist has already handled. Any other value adds neither set of conditions.
        if (drugTaskListVO.getStatus() == 0) {
            queryWrapper.and(e -> e.eq("p.pharmacistCheckResult",ValidEnum.PrescriptionTaskStatus.NOT_DO.getKey())
                    .or(m -> m.eq("p.doubleSign",1).eq("p.pharmacistCheckResult",1)));
            queryWrapper.eq("p.prescription", PrescriptionStateEnum.FORCHECK.getKey());
            queryWrapper.and(e -> e.isNull("p.lockPharmacistId").or().eq("p.lockPharmacistId",""));
        } else if (drugTaskListVO.getStatus() == 1) {
            queryWrapper.eq("p.pharmacistCode",drugTaskListVO.getPharmacistCode());
            queryWrapper.ne("p.pharmacistCheckResult",ValidEnum.PrescriptionTaskStatus.NOT_DO.getKey());
            queryWrapper.ne("p.prescription",PrescriptionStateEnum.FORCHECK.getKey());
        }
        queryWrapper.eq(drugTaskListVO.getDoubleSign() != null,"p.doubleSign",drugTaskListVO.getDoubleSign());
        queryWrapper.like(StringUtils.isNotBlank(drugTaskListVO.getDeptName()),"p.deptName",drugTaskListVO.getDeptName());
        queryWrapper.like(StringUtils.isNotBlank(drugTaskListVO.getHosName()),"p.hosName",drugTaskListVO.getHosName());
        // Without a sort type, rows are ordered by doubleSign and then by prescription time, both
        // descending; true sorts both ascending and false sorts both descending.
        if (drugTaskListVO.getSortType() == null) {
            queryWrapper.orderBy(true, false,"p.doubleSign", "p.PrescriptionTime");
        } else {
            queryWrapper.orderBy(true, drugTaskListVO.getSortType(),"p.doubleSign", "p.PrescriptionTime");
        }
        // 设置分页条件
        Page<PrescriptionPo> page = new Page<>();
        // 设置每页多少条记录
        page.setSize(drugTaskListVO.getPageSize() == null ? 10 : drugTaskListVO.getPageSize());
        // 当前页
        page.setCurrent(drugTaskListVO.getCurrentPage() == null ? 1 : drugTaskListVO.getCurrentPage());
        // The page size defaults to 10 and the page number to 1 when the request leaves them null.
        return baseMapper.listPage(page, queryWrapper);
    }

    @Override
    public Result<PrescriptionStatusDTO> modifyPrescriptionStatus(PrescriptionStatusVO prescriptionStatusVO) {
        log.info("更改处方状态,处方编号为：{}，入参对象：{}", prescriptionStatusVO.getJztClaimNo(), JSONObject.toJSON(prescriptionStatusVO));
        // The prescription is found by claim number and audit number together, so both must match
        // the same row.
        PrescriptionPo prescriptionPo = prescriptionMapper.getPrescriptionByJztClaimNoAndClaimNo(prescriptionStatusVO.getJztClaimNo(),prescriptionStatusVO.getAuditNo());
        String note = "";
        if (prescriptionPo == null) {
            return Result.failure("处方不存在");
        }
        String presTeams = prescriptionPo.getPresTeams();
        // A task can only be decided after it was handed out with teams, and only while it is
        // still waiting.
        if (StringUtils.isBlank(presTeams)) {
            return Result.failure("该处方没有适配审方团队");
        }
        //只有处方状态为待审核时才允许修改处方状态
        if (PrescriptionState.FORCHECK.getIndex() != prescriptionPo.getPrescription()) {
            return Result.failure("该任务已被处理");
        }
        //1、doubleSign为true，任务只能通过或者不通过
        if (prescriptionPo.isDoubleSign() && PrescriptionState.QUESTION.getIndex() == prescriptionStatusVO.getPrescriptionStatus()) {
            // For a double-signed task, a QUESTION request is refused unless it also equals the
            // PASSED or the REJECTED key.
            if (!prescriptionStatusVO.getPrescriptionStatus().equals(PrescriptionState.PASSED.getKey()) && !prescriptionStatusVO.getPrescriptionStatus().equals(PrescriptionState.REJECTED.getKey())) {
                return Result.failure("二次提交的任务只能通过或者不通过");
            }
        }
        //2、质疑或者不通过时，pharmacistExamMemo必填
        if ((PrescriptionState.QUESTION.getIndex() == prescriptionStatusVO.getPrescriptionStatus() || PrescriptionState.REJECTED.getIndex() == prescriptionStatusVO.getPrescriptionStatus()) && StringUtils.isBlank(prescriptionStatusVO.getPharmacistExamMemo())) {
            // A memo is required for QUESTION and REJECTED; PASSED gets a fixed memo below.
            return Result.failure("审方状态质疑或未通过，pharmacistExamMemo必填");
        }
        //核对人是不是拿到任务的人
        if (!prescriptionStatusVO.getOperateId().equals(prescriptionPo.getLockPharmacistId())){
            // operateId must be non-null, and the deciding pharmacist must be the one who locked
            // the task through lockOrUnlockPrescription.
            return Result.failure("审核人与锁定人不一致，审核失败");
        }
        // The status maps to a result as follows: QUESTION sets the challenge flag and
        // pharmacistCheckResult 1, REJECTED sets the intervene flag and 3, and PASSED sets the
        // intervene flag and 2 with a fixed memo. Any other status is refused before anything is
        // saved.
        if (prescriptionStatusVO.getPrescriptionStatus() == PrescriptionState.QUESTION.getIndex()) {
            prescriptionPo.setPharmacistChallenge(true);
            prescriptionPo.setPharmacistCheckResult(1);
            prescriptionPo.setPharmacistExamMemo(prescriptionStatusVO.getPharmacistExamMemo());
            note = prescriptionStatusVO.getPharmacistExamMemo();
        } else if (prescriptionStatusVO.getPrescriptionStatus() == PrescriptionState.REJECTED.getIndex()) {
            prescriptionPo.setPharmacistIntervene(true);
            prescriptionPo.setPharmacistCheckResult(3);
            prescriptionPo.setPharmacistExamMemo(prescriptionStatusVO.getPharmacistExamMemo());
            note = prescriptionStatusVO.getPharmacistExamMemo();
        } else if (prescriptionStatusVO.getPrescriptionStatus() == PrescriptionState.PASSED.getIndex()) {
            prescriptionPo.setPharmacistIntervene(true);
            prescriptionPo.setPharmacistCheckResult(2);
            prescriptionPo.setPharmacistExamMemo("处方通过");
            note = "处方通过";
        } else {
            return Result.failure("审方状态值校验失败");
        }
        // The prescription state becomes the requested status, and the lock columns are cleared to
        // empty strings, which listPage's unlocked condition also accepts.
        prescriptionPo.setPrescription(prescriptionStatusVO.getPrescriptionStatus());
        prescriptionPo.setPharmacistName(prescriptionStatusVO.getOperateName());
        prescriptionPo.setPharmacistCode(prescriptionStatusVO.getOperateId());
        prescriptionPo.setLockPharmacistId("");
        prescriptionPo.setLockPharmacistName("");
        // The exam time is stored as text, formatted in the JVM's default time zone.
        prescriptionPo.setPharmacistExamTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        prescriptionPo.setPharmacistCheckMode(2);
        // b reports whether the row was saved. The record log and the operator log below are
        // written either way, while the status messages are sent only on success.
        boolean b = this.saveOrUpdate(prescriptionPo);
        //添加处方操作记录
        String action = String.valueOf(prescriptionStatusVO.getPrescriptionStatus());
        // The record log's action is the new status number as text.
        PrescriptionRecordLog prescriptionRecordLog = addPrescriptionLog(prescriptionStatusVO.getJztClaimNo(), prescriptionStatusVO.getOperateId(), prescriptionStatusVO.getOperateName(), action, note, "");
        prescriptionRecordLogService.save(prescriptionRecordLog);

        //操作模型服务--记录审方记录
        EngineLogOperator engineLogOperator = new EngineLogOperator();
        engineLogOperator.setBusinessChannelId(prescriptionStatusVO.getBusinessChannelId());
        engineLogOperator.setBusinessChannel(prescriptionStatusVO.getBusinessChannel());
        engineLogOperator.setChannelCode(prescriptionStatusVO.getChannelCode());
        engineLogOperator.setChannelName(prescriptionStatusVO.getChannelName());
        engineLogOperator.setPreAppCode(prescriptionStatusVO.getPreAppCode());
        engineLogOperator.setPreAppName(prescriptionStatusVO.getPreAppName());
        // The audit number identifies the operation; the claim number is used instead when the
        // request has no audit number.
        engineLogOperator.setBusinessCode(StringUtils.isBlank(prescriptionStatusVO.getAuditNo()) ? prescriptionStatusVO.getJztClaimNo() : prescriptionStatusVO.getAuditNo());
        engineLogOperator.setType(EngineLogOperatorEnum.LogType.OPERATOR.getKey());
        engineLogOperator.setOperatorType(EngineLogOperatorEnum.OperatorType.UPDATE.getKey());
        engineLogOperator.setNote(prescriptionStatusVO.getPharmacistExamMemo());
        engineLogOperator.setOperatorCode(prescriptionStatusVO.getOperateId());
        engineLogOperator.setOperatorName(prescriptionStatusVO.getOperateName());
        engineLogOperator.setAuditPrescriptionType(EngineLogOperatorEnum.AuditPrescriptionType.DRUG_AUDIT.getKey());
        EngineLogOperatorUtil.saveOperatorLog(engineLogOperator);

        //保存成功后发送处方状态同步消息
        if (b) {
            // The message type is 1 for QUESTION, 3 for REJECTED and 5 otherwise, which after the
            // checks above means PASSED. The source name is mapped to its index, or to null when
            // unknown.
            CallBackStatus build = CallBackStatus.builder().jZTClaimNO(prescriptionPo.getJztClaimNo()).prescriptionNo(prescriptionPo.getPrescriptionNo()).doctorCode(prescriptionPo.getDoctorCode())
                    .clientCardCode(prescriptionPo.getClientCardCode()).notifyMsgType(prescriptionStatusVO.getPrescriptionStatus() == PrescriptionState.QUESTION.getIndex() ? 1
                            : (prescriptionStatusVO.getPrescriptionStatus() == PrescriptionState.REJECTED.getIndex() ? 3 : 5)).patientName(prescriptionPo.getPatientName())
                    .prescriptionTime(prescriptionPo.getPrescriptionTime()).prescriptionSource(PrescriptionSourceEnum.getIndexByName(prescriptionPo.getPrescriptionSource())).pharmacistName(prescriptionPo.getPharmacistName())
                    .queryPrescriptionReason(prescriptionPo.getPharmacistExamMemo()).pharmacistsId(prescriptionPo.getPharmacistUniqueId())
                    .prescriptionCenterJztClaimNo(prescriptionPo.getPrescriptionCenterJztClaimNo())
                    .prescriptionStatus(prescriptionStatusVO.getPrescriptionStatus()).pharmacistCheckResult(prescriptionPo.getPharmacistCheckResult())
                    .pharmacistCode(prescriptionPo.getPharmacistCode()).build();
            log.info("回调处方质疑状态,处方编号为：{}，回调对象：{}", prescriptionPo.getJztClaimNo(), build);
            // The same JSON payload goes to both status producers.
            syncPrescriptionStatusProducer.sendMsg(JSONObject.toJSONString(build));
            syncPharmacyPrescriptionStatusProducer.sendMsg(JSONObject.toJSONString(build));
            //同步处方中心的处方状态
            MQStatus mqStatusMsg=MQStatus.builder().jZTClaimNO(prescriptionPo.getJztClaimNo())
                    .bussinessChannelId(prescriptionPo.getBusinesschannelId())
                    .pharmacistCheckStatus(String.valueOf(prescriptionPo.getPharmacistCheckResult()))
                    .prescriptionCenterJztClaimNo(prescriptionPo.getPrescriptionCenterJztClaimNo())
                    .prescriptionNo(prescriptionPo.getPrescriptionNo())
                    .bussinessChannelId(prescriptionPo.getBusinesschannelId())
                    .pharmacistName(prescriptionStatusVO.getOperateName())
                    .pharmacistCode(prescriptionStatusVO.getOperateId()).build();
            // The prescription center gets a separate message that carries the new
            // pharmacistCheckResult as text and the deciding pharmacist.
            syncPrescriptionStatusForPresCenterProducer.sendMsg(JSONObject.toJSONString(mqStatusMsg));
            log.info("SYNCSTATUSMQ:发送同步状态消息成功！处方编号为：{}，消息体为：{}", prescriptionPo.getJztClaimNo(), JSONObject.toJSONString(build));
        }
        //获取最新的更新状态
        PrescriptionPo currentPrescription = prescriptionMapper.getPrescriptionByJztClaimNoAndClaimNo(prescriptionStatusVO.getJztClaimNo(),prescriptionStatusVO.getAuditNo());
        // The response reads the state back from the database; the row must be found again, since
        // its fields are used without a null check.
        PrescriptionStatusDTO prescriptionStatusDTO = new PrescriptionStatusDTO();
        prescriptionStatusDTO.setAuditNo(currentPrescription.getAuditNo());
        prescriptionStatusDTO.setJztClaimNo(currentPrescription.getJztClaimNo());
        prescriptionStatusDTO.setPrescriptionStatus(currentPrescription.getPrescription());
        prescriptionStatusDTO.setOperateId(prescriptionStatusVO.getOperateId());
        prescriptionStatusDTO.setPharmacistExamMemo(prescriptionStatusVO.getPharmacistExamMemo());
        return Result.success(prescriptionStatusDTO);
    }

    /**
     * 修改药师处方单处方签名状态
     *
     * @param prescriptionPharmacistsSignVO
     * @return
     */
    @Override
    public Result modifyPrescriptionPharmacistsSignStatus(PrescriptionPharmacistsSignVO prescriptionPharmacistsSignVO) {
        log.info("更改药师签名状态,处方编号为：{}，入参对象：{}", prescriptionPharmacistsSignVO.getJztClaimNo(), JSONObject.toJSON(prescriptionPharmacistsSignVO));
        // Looked up by claim number only, with a null audit number.
        PrescriptionPo prescriptionPo = prescriptionMapper.getPrescriptionByJztClaimNoAndClaimNo(prescriptionPharmacistsSignVO.getJztClaimNo(),null);
        if (null==prescriptionPo) {
            return Result.failure("处方不存在");
        }
        prescriptionPo.setPharmacistsSignStatus(prescriptionPharmacistsSignVO.getPharmacistsSignStatus());
        try {
            // Save errors become a failure Result instead of propagating; on success a message
            // string is returned as the data.
            saveOrUpdate(prescriptionPo);
        }catch (Exception e){
          return Result.failure("保存处方药师签名状态出错");
        }
        log.info("更改药师签名状态成功,处方编号为：{}，签名状态为：{}", prescriptionPharmacistsSignVO.getJztClaimNo(), prescriptionPharmacistsSignVO.getPharmacistsSignStatus());
        return Result.success("保存处方药师签名状态成功");
    }
}
