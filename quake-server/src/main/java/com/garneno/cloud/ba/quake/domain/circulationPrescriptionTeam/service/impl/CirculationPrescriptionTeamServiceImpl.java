/*
 * Keeps prescription review team schemes for each client: it saves them with validation and a
 * priority order, lists them with team, pharmacist and drug names resolved, deletes them while
 * renumbering the rest, and reorders them on request. Auditor team codes and drug codes are stored
 * as comma-joined strings, which the save path writes and the read path splits back into code and
 * name pairs. Priority schemes of one client share a sort sequence that save, delete and sort keep
 * consecutive from 1. Two clean-up entry points hand one task per pharmacist to a thread pool;
 * each task rewrites stored pharmacist codes from a user id to an employee center number.
 */
package com.garneno.cloud.ba.quake.domain.circulationPrescriptionTeam.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.domain.circulationPrescriptionTeam.dao.CirculationPrescriptionTeamMapper;
import com.garneno.cloud.ba.quake.domain.circulationPrescriptionTeam.dao.OrgPharmacistInfoMapper;
import com.garneno.cloud.ba.quake.domain.circulationPrescriptionTeam.entity.CirculationPrescriptionsteam;
import com.garneno.cloud.ba.quake.domain.circulationPrescriptionTeam.entity.OrgPharmacistInfo;
import com.garneno.cloud.ba.quake.domain.circulationPrescriptionTeam.service.ICirculationPrescriptionTeamService;
import com.garneno.cloud.ba.quake.domain.circulationPrescriptionTeam.service.IOrgPharmacistinfoService;
import com.garneno.cloud.ba.quake.domain.common.enums.ClientTypeEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.SchemeTypeEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.TimeoutPassTypeEnum;
import com.garneno.cloud.ba.quake.domain.dic.organ.dao.IdicOrganMapper;
import com.garneno.cloud.ba.quake.domain.dic.organ.entity.IdicOrgan;
import com.garneno.cloud.ba.quake.domain.dic.organ.service.IIdicOrganService;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionPo;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionService;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.CommonCustdrugs;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.ICommonCustdrugsService;
import com.garneno.cloud.ba.quake.model.request.pharmacistPrescription.PrescriptionTeamVO;
import com.garneno.cloud.ba.quake.model.response.circulationPrescriptionTeam.AuditorTeamInfoDTO;
import com.garneno.cloud.ba.quake.model.response.circulationPrescriptionTeam.InfoDTO;
import com.garneno.cloud.ba.quake.model.response.circulationPrescriptionTeam.PharmacistInfoDTO;
import com.garneno.cloud.ba.quake.model.response.circulationPrescriptionTeam.PrescriptionTeamDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Data;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Service
public class CirculationPrescriptionTeamServiceImpl extends ServiceImpl<CirculationPrescriptionTeamMapper, CirculationPrescriptionsteam> implements ICirculationPrescriptionTeamService {

    private static final Logger log = LoggerFactory.getLogger(CirculationPrescriptionTeamServiceImpl.class);

    @Autowired
    private OrgPharmacistInfoMapper orgPharmacistInfoMapper;

    @Autowired
    private IdicOrganMapper idicOrganMapper;

    @Autowired
    private IIdicOrganService idicOrganService;

    @Autowired
    private ICommonCustdrugsService iCommonCustdrugsService;

    @Autowired
    private CirculationPrescriptionTeamMapper circulationPrescriptionTeamMapper;

    @Autowired
    private IPrescriptionService iPrescriptionService;

    @Autowired
    private IOrgPharmacistinfoService iOrgPharmacistinfoService;

    /**
     * Pool shared by both clean-up entry points; each submitted task performs one update and
     * returns.
     */
    @Autowired
    @Qualifier("clearPharmcycistExcutor")
    private ThreadPoolExecutor executor;

    @Override
    public Boolean savePrescriptionTeam(PrescriptionTeamVO prescriptionTeamVO) {
        CirculationPrescriptionsteam prescriptionTeam = new CirculationPrescriptionsteam();
        prescriptionTeam.setSchemeType(prescriptionTeamVO.getSchemeType());
        prescriptionTeam.setSchemeName(prescriptionTeamVO.getSchemeName());
        prescriptionTeam.setAuditorTeamType(prescriptionTeamVO.getAuditorTeamType());
        // A true flag maps to the auto-pass type and false to the not-auto-pass type; the read
        // path turns the stored type back into a boolean.
        prescriptionTeam.setIsTimeoutPasses(prescriptionTeamVO.getIsTimeoutPasses().equals(true) ? TimeoutPassTypeEnum.AUTOMATICALLY_PASSED.getType() : TimeoutPassTypeEnum.NOT_AUTOMATICALLY_PASSED.getType());
        // At least one auditor team is required, because the auto-pass check and the read path
        // both rely on the joined team codes.
        if (CollectionUtils.isEmpty(prescriptionTeamVO.getAuditorTeamInfo())) {
            throw new BusinessException("请至少选择一个审方团队");
        }
        prescriptionTeam.setAuditorTeamInfo(StringUtils.join(prescriptionTeamVO.getAuditorTeamInfo(), ","));
        if (prescriptionTeam.getIsTimeoutPasses().equals(TimeoutPassTypeEnum.AUTOMATICALLY_PASSED.getType())) {
            if (null == prescriptionTeamVO.getOvertimeTime()) {
                throw new BusinessException("请填写超时设置响应时间");
            }
            prescriptionTeam.setOvertimeTime(prescriptionTeamVO.getOvertimeTime());
            // Auto-pass needs a signing pharmacist who belongs to one of the chosen teams, matched
            // by employee center number. If the lookup finds no pharmacists for those teams at
            // all, no error is raised and the signature fields stay unset.
            if (!StringUtils.isNotBlank(prescriptionTeamVO.getSignaturePharmacistCode())) {
                throw new BusinessException("请填写超时设置自动通过药师签名");
            } else {
                List<PharmacistInfoDTO> pharmacistsInfo = orgPharmacistInfoMapper.getPharmacis(prescriptionTeamVO.getAuditorTeamInfo());
                if (ObjectUtil.isNotEmpty(pharmacistsInfo)) {
                    PharmacistInfoDTO info = pharmacistsInfo.stream().filter(f -> !StringUtils.isEmpty(f.getEmployeeCenterNo()) && f.getEmployeeCenterNo().equals(prescriptionTeamVO.getSignaturePharmacistCode())).findFirst().orElse(null);
                    if (ObjectUtil.isEmpty(info)) {
                        throw new BusinessException("超时自动通过药师不属于您选择的任一审方团队，保存失败");
                    }
                    prescriptionTeam.setSignaturePharmacistCode(prescriptionTeamVO.getSignaturePharmacistCode());
                    prescriptionTeam.setSignaturePharmacistName(prescriptionTeamVO.getSignaturePharmacistName());
                }
            }
        }
        prescriptionTeam.setDrugInfo(StringUtils.join(prescriptionTeamVO.getDrugInfo(), ","));
        prescriptionTeam.setClientType(ClientTypeEnum.PRESCRIPTION_TEAM.getType());
        prescriptionTeam.setClientId(prescriptionTeamVO.getClientID());
        // The client name is copied from the first organ found for the client code; with no match
        // the name stays unset.
        List<IdicOrgan> idicOrganPos = idicOrganMapper.GetByCustCode(prescriptionTeamVO.getClientID());
        if (ObjectUtil.isNotEmpty(idicOrganPos)) {
            IdicOrgan idicOrganPo = idicOrganPos.stream().findFirst().orElse(null);
            if (ObjectUtil.isNotEmpty(idicOrganPo)) {
                prescriptionTeam.setClientName(idicOrganPo.getName());
            }
        }
        if (ObjectUtil.isNotEmpty(prescriptionTeamVO.getId())) {
            prescriptionTeam.setId(prescriptionTeamVO.getId().longValue());
        }
        // Only a new priority scheme gets a sort number, one above the highest sort among this
        // client's priority schemes. For example, existing sorts 1, 2, 3 give the new scheme 4,
        // and none at all gives 1. Updates keep whatever sort the row already has.
        if (ObjectUtil.isEmpty(prescriptionTeamVO.getId()) && prescriptionTeamVO.getSchemeType().equals(SchemeTypeEnum.PRIORITY_SCHEME.getType())) {
            List<CirculationPrescriptionsteam> list = list(new LambdaQueryWrapper<CirculationPrescriptionsteam>().eq(CirculationPrescriptionsteam::getClientId, prescriptionTeamVO.getClientID()).eq(CirculationPrescriptionsteam::getClientType, ClientTypeEnum.PRESCRIPTION_TEAM.getType()));
            if (ObjectUtil.isNotEmpty(list)) {
                list = list.stream().filter(ff -> Objects.equals(ff.getSchemeType(), SchemeTypeEnum.PRIORITY_SCHEME.getType())).collect(Collectors.toList());
            }
            if (ObjectUtil.isEmpty(list)) {
                prescriptionTeam.setSort(1);
            } else {
                CirculationPrescriptionsteam li = list.stream().sorted(Comparator.comparing(CirculationPrescriptionsteam::getSort).reversed()).findFirst().orElse(null);
                prescriptionTeam.setSort(li.getSort() + 1);
            }
        }
        // The name check runs only on create and compares exact names among this client's schemes;
        // an update may take a name that is already in use.
        if (ObjectUtil.isEmpty(prescriptionTeamVO.getId())) {
            // 不同方案名称不可重复
            if (StringUtils.isNotBlank(prescriptionTeamVO.getSchemeName())) {
                List<CirculationPrescriptionsteam> lists = list(new LambdaQueryWrapper<CirculationPrescriptionsteam>().eq(CirculationPrescriptionsteam::getClientId, prescriptionTeamVO.getClientID()).eq(CirculationPrescriptionsteam::getClientType, ClientTypeEnum.PRESCRIPTION_TEAM.getType()));
                if (ObjectUtil.isNotEmpty(lists)) {
                    CirculationPrescriptionsteam li = lists.stream().filter(ff -> Objects.equals(ff.getSchemeName(), prescriptionTeamVO.getSchemeName())).findFirst().orElse(null);
                    if (ObjectUtil.isNotEmpty(li)) {
                        throw new BusinessException("不同方案名称不可重复");
                    }
                }
            }
            save(prescriptionTeam);
        } else {
            // The update time is the current instant.
            prescriptionTeam.setUpdateTime(new Date());
            updateById(prescriptionTeam);
        }
        return true;
    }

    @Override
    @Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Exception.class)
    public List<PrescriptionTeamDTO> getPrescriptionTeamByClientIdAndType(String custCode, String pharmacistPrescriptionRuleId) {
        List<CirculationPrescriptionsteam> list;
        if (StringUtils.isNotBlank(pharmacistPrescriptionRuleId)) {
            list = list(new LambdaQueryWrapper<CirculationPrescriptionsteam>().eq(CirculationPrescriptionsteam::getCode, pharmacistPrescriptionRuleId).eq(CirculationPrescriptionsteam::getClientType, ClientTypeEnum.PRESCRIPTION_TEAM.getType()));
        } else {
            list = list(new LambdaQueryWrapper<CirculationPrescriptionsteam>().eq(CirculationPrescriptionsteam::getClientId, custCode).eq(CirculationPrescriptionsteam::getClientType, ClientTypeEnum.PRESCRIPTION_TEAM.getType()));
        }
        List<PrescriptionTeamDTO> prescriptionsTeamReList = new ArrayList<>();
        for (CirculationPrescriptionsteam item : list) {
            PrescriptionTeamDTO prescriptionsTeamRe = new PrescriptionTeamDTO();
            prescriptionsTeamRe.setId(item.getId().intValue());
            prescriptionsTeamRe.setSchemeType(item.getSchemeType());
            prescriptionsTeamRe.setSchemeName(item.getSchemeName());
            prescriptionsTeamRe.setAuditorTeamType(item.getAuditorTeamType());
            // A null stored type is treated as 0 before the comparison, so such rows read as not
            // auto-passed.
            prescriptionsTeamRe.setIsTimeoutPasses(Optional.ofNullable(item.getIsTimeoutPasses()).orElse(0).equals(TimeoutPassTypeEnum.AUTOMATICALLY_PASSED.getType()));
            prescriptionsTeamRe.setOvertimeTime(item.getOvertimeTime());
            prescriptionsTeamRe.setSort(item.getSort());
            prescriptionsTeamRe.setClientID(item.getClientId());
            prescriptionsTeamRe.setClientName(item.getClientName());
            if (StringUtils.isNotBlank(item.getAuditorTeamInfo())) {
                // Splitting the stored string gives the team codes in saved order. A single organ
                // query fetches all their names, and any code with no organ match gets an empty
                // name, so every code stays in the result.
                String[] custCodes = Optional.ofNullable(item.getAuditorTeamInfo()).orElse("").split(",");
                if (ObjectUtil.isNotEmpty(custCodes)) {
                    List<IdicOrgan> cutsList = idicOrganService.list(new LambdaQueryWrapper<IdicOrgan>().in(IdicOrgan::getCode, custCodes));
                    List<InfoDTO> infos = new ArrayList<>();
                    for (String f : custCodes) {
                        InfoDTO info = new InfoDTO();
                        info.setCode(f);
                        info.setName(cutsList.stream().filter(ff -> ff.getCode().equals(f)).map(m -> m.getName()).findFirst().orElse(""));
                        infos.add(info);
                    }
                    prescriptionsTeamRe.setAuditorTeamInfo(infos);
                }
                // The signing pharmacist is looked up among the pharmacists of the same teams. The
                // code is copied only when that lookup returns rows, and the name is taken from
                // the row whose employee center number equals the stored code.
                if (StringUtils.isNotBlank(item.getSignaturePharmacistCode())) {
                    List<PharmacistInfoDTO> infoss = orgPharmacistInfoMapper.getPharmacis(Arrays.asList(custCodes.clone()));
                    PharmacistInfoDTO info = new PharmacistInfoDTO();
                    if (ObjectUtil.isNotEmpty(infoss)) {
                        info = infoss.stream().filter(f1 -> item.getSignaturePharmacistCode().equals(f1.getEmployeeCenterNo())).findFirst().orElse(null);
                        prescriptionsTeamRe.setSignaturePharmacistCode(item.getSignaturePharmacistCode());
                    }
                    if (ObjectUtil.isNotEmpty(info)) {
                        prescriptionsTeamRe.setSignaturePharmacistName(info.getName());
                    }
                }
            }
            if (StringUtils.isNotBlank(item.getDrugInfo())) {
                List<String> drugInfos = Arrays.asList(item.getDrugInfo().split(",").clone());
                if (ObjectUtil.isNotEmpty(drugInfos)) {
                    // Drug names are resolved against the custCode argument as the organisation
                    // code, even when the schemes were selected by rule code. A code with no
                    // matching drug gets an empty name.
                    List<CommonCustdrugs> custDrugs = iCommonCustdrugsService.list(new LambdaQueryWrapper<CommonCustdrugs>().eq(CommonCustdrugs::getOrgCode, custCode).in(CommonCustdrugs::getOrgDrugCode, drugInfos));
                    List<InfoDTO> infos = new ArrayList<>();
                    for (String f : drugInfos) {
                        InfoDTO info = new InfoDTO();
                        info.setCode(f);
                        info.setName(custDrugs.stream().filter(w -> w.getOrgDrugCode().equals(f)).map(m -> m.getProductName()).findFirst().orElse(""));
                        infos.add(info);
                    }
                    prescriptionsTeamRe.setDrugInfo(infos);
                }
            }
            prescriptionsTeamReList.add(prescriptionsTeamRe);
        }
        if (ObjectUtil.isEmpty(prescriptionsTeamReList)) {
            return prescriptionsTeamReList;
        }
        List<PrescriptionTeamDTO> prescriptionsTeamReLists = new ArrayList<>();
        // Rows with no sort are split from rows with one, so the comparator never sees a null. For
        // example, sorts 2, null, 1 come out as null, 1, 2.
        List<PrescriptionTeamDTO> prescriptionsTeamReListNo = prescriptionsTeamReList.stream().filter(f1 -> ObjectUtil.isEmpty(f1.getSort())).collect(Collectors.toList());
        if (ObjectUtil.isNotEmpty(prescriptionsTeamReListNo)) {
            prescriptionsTeamReLists.addAll(prescriptionsTeamReListNo);
        }
        List<PrescriptionTeamDTO> prescriptionsTeamReListYes = prescriptionsTeamReList.stream().filter(f1 -> ObjectUtil.isNotEmpty(f1.getSort())).collect(Collectors.toList());
        if (ObjectUtil.isNotEmpty(prescriptionsTeamReListYes)) {
            prescriptionsTeamReListYes = prescriptionsTeamReListYes.stream().sorted(Comparator.comparing(PrescriptionTeamDTO::getSort)).collect(Collectors.toList());
            prescriptionsTeamReLists.addAll(prescriptionsTeamReListYes);
        }
        return prescriptionsTeamReLists;
    }

    @Override
    public Boolean deletePrescriptionTeam(Integer id) {
        CirculationPrescriptionsteam prescriptionsTeam = getById(id);
        // Non-priority schemes have no place in the sort sequence, so they are removed directly.
        if (!prescriptionsTeam.getSchemeType().equals(SchemeTypeEnum.PRIORITY_SCHEME.getType())) {
            removeById(id);
            return true;
        }
        List<CirculationPrescriptionsteam> list = list(new LambdaQueryWrapper<CirculationPrescriptionsteam>().eq(CirculationPrescriptionsteam::getClientId, prescriptionsTeam.getClientId()).eq(CirculationPrescriptionsteam::getClientType, ClientTypeEnum.PRESCRIPTION_TEAM.getType()));
        if (ObjectUtil.isNotEmpty(list)) {
            // The scheme being deleted is left out, and the others keep their relative order while
            // being numbered again from 1. For example, sorts 1, 2, 3 with 2 deleted become 1, 2.
            // Each renumbered row is written before the target row is removed.
            list = list.stream().filter(f1 -> Objects.equals(SchemeTypeEnum.PRIORITY_SCHEME.getType(), f1.getSchemeType()) && f1.getId().longValue() != id.longValue()).collect(Collectors.toList());
            if (ObjectUtil.isNotEmpty(list)) {
                list = list.stream().sorted(Comparator.comparing(CirculationPrescriptionsteam::getSort)).collect(Collectors.toList());
                Integer i = 1;
                for (CirculationPrescriptionsteam f : list) {
                    f.setSort(i);
                    i++;
                }
                for (CirculationPrescriptionsteam item : list) {
                    updateById(item);
                }
            }
            removeById(id);
        }
        return true;
    }

    @Override
    public Boolean sortPrescriptionTeam(List<Integer> ids) {
        List<CirculationPrescriptionsteam> prescriptionsTeam = list(new LambdaQueryWrapper<CirculationPrescriptionsteam>().in(CirculationPrescriptionsteam::getId, ids));
        List<CirculationPrescriptionsteam> prescriptionsTeams = new ArrayList<>();
        // Ids that match no row are skipped and use up no number; when none match, the method
        // returns true without writing anything.
        if (ObjectUtil.isEmpty(prescriptionsTeam)) {
            return true;
        }
        Integer i = 1;
        // For example, ids 7, 9, 4 with no row for 9 give 7 the sort 1 and 4 the sort 2. A
        // repeated id ends with the number of its later position: 7, 4, 7 gives 4 the sort 2 and 7
        // the sort 3.
        for (Integer item : ids) {
            CirculationPrescriptionsteam prescriptionsTea = prescriptionsTeam.stream().filter(f -> f.getId().longValue() == item.longValue()).findFirst().orElse(null);
            if (ObjectUtil.isNotEmpty(prescriptionsTea)) {
                prescriptionsTea.setSort(i);
                i++;
                prescriptionsTeams.add(prescriptionsTea);
            }
        }
        for (CirculationPrescriptionsteam item : prescriptionsTeams) {
            updateById(item);
        }
        return true;
    }

    @Override
    public List<AuditorTeamInfoDTO> getAuditorTeamInfoByClientId(List<String> clients) {
        return circulationPrescriptionTeamMapper.getAuditorTeamInfoByClientId(clients);
    }

    @Override
    public Result<Boolean> clearPharmacistId() {
        List<OrgPharmacistInfo> orgPharmacistInfos = orgPharmacistInfoMapper.selectList(new LambdaQueryWrapper<>());
        // Shared by all tasks of this run. Each successful task increments it, so the logged batch
        // value is the number of successes so far.
        AtomicInteger atomicInteger = new AtomicInteger();
        try {
            //1.process_circluation_prescriptionsteam
            orgPharmacistInfos.stream().filter(oi -> !org.springframework.util.StringUtils.isEmpty(oi.getEmployeeCenterNo()) && !org.springframework.util.StringUtils.isEmpty(oi.getEmployeeCenterNo())).forEach(oi -> {
                executor.execute(new ClearPharmacistIdTask(oi, this, atomicInteger));
            });
        } catch (Exception e) {
            return Result.failure("清洗失败");
        }
        return Result.success(true);
    }

    /**
     * 清洗处方数据
     */
    @Override
    public Result<Boolean> clearPharmacistIdForPrescription() {
        List<OrgPharmacistInfo> orgPharmacistInfos = orgPharmacistInfoMapper.selectList(new LambdaQueryWrapper<>());
        AtomicInteger atomicInteger = new AtomicInteger();
        try {
            orgPharmacistInfos.stream().filter(oi -> !org.springframework.util.StringUtils.isEmpty(oi.getEmployeeCenterNo()) && !org.springframework.util.StringUtils.isEmpty(oi.getEmployeeCenterNo())).forEach(oi -> {
                executor.execute(new ClearPharmacistIdForPrescriptionTask(oi, this, atomicInteger));
            });
        } catch (Exception e) {
            return Result.failure("清洗失败");
        }
        return Result.success(true);
    }

    @Data
    @AllArgsConstructor
    class ClearPharmacistIdTask implements Runnable {

        private OrgPharmacistInfo orgPharmacistInfo;

        private ICirculationPrescriptionTeamService iCirculationPrescriptionTeamService;

        private AtomicInteger atomicInteger;

        @Override
        public void run() {
            try {
                LambdaUpdateWrapper<CirculationPrescriptionsteam> lambdaUpdateWrapper = new LambdaUpdateWrapper<>();
                // Every scheme whose signing pharmacist code still equals this pharmacist's user
                // id gets the employee center number instead; rows already holding the center
                // number no longer match.
                lambdaUpdateWrapper.set(CirculationPrescriptionsteam::getSignaturePharmacistCode, orgPharmacistInfo.getEmployeeCenterNo());
                lambdaUpdateWrapper.eq(CirculationPrescriptionsteam::getSignaturePharmacistCode, orgPharmacistInfo.getUserId());
                iCirculationPrescriptionTeamService.update(lambdaUpdateWrapper);
                log.info("clear_pharmacistId_success,param_is:{},batch_is:{}", JSONObject.toJSONString(orgPharmacistInfo), atomicInteger.incrementAndGet());
            } catch (Exception ex) {
                // The exception is logged together with the pharmacist row as JSON and the counter
                // is not incremented, so one failed row does not stop the other tasks.
                log.error("clear_pharmacistId_ex:{},param_is:{}", ex.getMessage(), JSONObject.toJSONString(orgPharmacistInfo));
            }
        }
    }

    @Data
    @AllArgsConstructor
    class ClearPharmacistIdForPrescriptionTask implements Runnable {

        private OrgPharmacistInfo orgPharmacistInfo;

        private ICirculationPrescriptionTeamService iCirculationPrescriptionTeamService;

        private AtomicInteger atomicInteger;

        @Override
        public void run() {
            try {
                LambdaUpdateWrapper<PrescriptionPo> lambdaUpdateWrapper = new LambdaUpdateWrapper<>();
                // Prescriptions whose pharmacist code equals this pharmacist's user id are
                // rewritten to the employee center number, and the success counter is shared with
                // the other tasks of the same run.
                lambdaUpdateWrapper.set(PrescriptionPo::getPharmacistCode, orgPharmacistInfo.getEmployeeCenterNo());
                lambdaUpdateWrapper.eq(PrescriptionPo::getPharmacistCode, orgPharmacistInfo.getUserId());
                iPrescriptionService.update(lambdaUpdateWrapper);
                log.info("clear_pharmacistId_success,param_is:{},batch_is:{}", JSONObject.toJSONString(orgPharmacistInfo), atomicInteger.incrementAndGet());
            } catch (Exception ex) {
                log.error("clear_pharmacistId_ex:{},param_is:{}", ex.getMessage(), JSONObject.toJSONString(orgPharmacistInfo));
            }
        }
    }
}
