/*
 * Maintains the organisation frequency records in the OrgFrequency table through one batch save
 * and two paged queries. The save reads every stored record once and runs batch-level checks. It
 * then checks each row for conflicts against that snapshot, and only after that writes updates and
 * inserts through the inherited batch save. It finishes with per-row dictionary logs via
 * syncLogService and one push log via iSyncPushLogService. The count query filters by application
 * codes, taken from the request or from iUserInfoService, and names each row from the
 * channelSource setting. The page query maps entities to display DTOs.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.BeanUtils;
import com.imedcloud.common.util.IdGenerator;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.AuditStatus;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.AuditerType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.InstitutionDicType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.LogDataType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.StatusType;
import com.garneno.cloud.ba.institutionCenter.domain.dao.OrgFrequencyMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OrgFrequency;
import com.garneno.cloud.ba.institutionCenter.domain.service.IOrgFrequencyService;
import com.garneno.cloud.ba.institutionCenter.domain.service.ISyncLogService;
import com.garneno.cloud.ba.institutionCenter.domain.service.ISyncPushLogService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IUserInfoService;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgFrequencyCountVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgFrequencyVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncLogVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncOrgFrequencyVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPushLogVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgFrequencyCountDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgFrequencyDTO;
import com.garneno.cloud.ba.institutionCenter.util.CodeCheckoutUtil;
import com.garneno.cloud.ba.institutionCenter.util.ObjectContrastUtil;
import com.garneno.cloud.ba.institutionCenter.util.PageResponseUtil;
import com.garneno.cloud.ba.institutionCenter.util.ValidList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 机构给药频次服务实现类（与 OrgRouteServiceImpl 同一规则）
 * </p>
 *
 */
@Service
public class OrgFrequencyServiceImpl extends ServiceImpl<OrgFrequencyMapper, OrgFrequency> implements IOrgFrequencyService {
    private static final Logger log = LoggerFactory.getLogger(OrgFrequencyServiceImpl.class);

    @Autowired
    OrgFrequencyMapper orgFrequencyMapper;
    @Autowired
    ISyncPushLogService iSyncPushLogService;
    @Autowired
    ISyncLogService syncLogService;
    @Autowired
    private IUserInfoService iUserInfoService;
    @Autowired
    private CodeCheckoutUtil codeCheckoutUtil;
    /**
     * Parsed in frequencyCountList as a JSON object whose keys are application codes and whose
     * values are the names shown for them.
     */
    @Value("${channelSource}")
    private String channelSource;


    /**
     * Validates and saves a whole batch of frequencies. Nothing is written unless every row passes the
     * checks, and each call records a push log with SUCCESS or FAIL.
     */
    @Override
    public Result saveOrUpdateOrgFrequency(ValidList<SyncOrgFrequencyVo> syncOrgFrequencyVoList) {
        // The whole table is read, not only the caller's institution, so the name and code checks
        // below hold across every institution and application.
        List<OrgFrequency> currentExistOrgFrequencyList = list();
        Set<String> needSaveFrequencyNameSet = new HashSet<>();
        Set<String> needSaveFrequencyCodeSet = new HashSet<>();
        List<SyncOrgFrequencyVo> orgFrequencyVos=new ArrayList<>();
        List<SyncOrgFrequencyVo> errorList=new ArrayList<>();
        List<OrgFrequency> updateList=new ArrayList<>();
        List<OrgFrequency> addList=new ArrayList<>();
        SyncPushLogVo syncPushLog=new SyncPushLogVo();
        List<SyncLogVo> syncLogVos=new ArrayList<>();
        syncPushLog.setType(LogDataType.ORG.getType());
        syncPushLog.setDicType(InstitutionDicType.ORG_FREQUENCY.getType());
        // Lookup maps over the snapshot, where a present key means the name or code is already
        // taken by a stored record.
        Map<String,Boolean> existNameMap=new HashMap<>();
        Map<String,Boolean> existCodeMap=new HashMap<>();
        for (OrgFrequency currentExistOrgFrequency:currentExistOrgFrequencyList){
            existNameMap.put(currentExistOrgFrequency.getName(),true);
            existCodeMap.put(currentExistOrgFrequency.getCode(),true);
        }

        for (SyncOrgFrequencyVo syncOrgFrequencyVo:syncOrgFrequencyVoList) {
            // A row missing any of these five fields is collected here, but it is reported only
            // after the duplicate-name check.
            if(StringUtils.isEmpty(syncOrgFrequencyVo.getName()) || StringUtils.isEmpty(syncOrgFrequencyVo.getStatus()) ||
                    StringUtils.isEmpty(syncOrgFrequencyVo.getInstitutionCode()) || StringUtils.isEmpty(syncOrgFrequencyVo.getApplicationCode()) ||
                    StringUtils.isEmpty(syncOrgFrequencyVo.getOperateApp())){
                orgFrequencyVos.add(syncOrgFrequencyVo);
            }
            // A row failing the application/institution code check goes into the same list and
            // gets the same missing-data message; a row failing both checks is added twice.
            if (!codeCheckoutUtil.applicationCodeAndInstitutionCodeCheckout(syncOrgFrequencyVo.getApplicationCode(),syncOrgFrequencyVo.getInstitutionCode())){
                orgFrequencyVos.add(syncOrgFrequencyVo);
            }
            // Blank codes are filled with a generated id before the duplicate-code check, so
            // generated codes take part in it and are later copied into the entity.
            if (StringUtils.isEmpty(syncOrgFrequencyVo.getCode())){
                syncOrgFrequencyVo.setCode(IdGenerator.getNewId(InstitutionDicType.ORG_FREQUENCY.getDesc()));
            }
            needSaveFrequencyCodeSet.add(syncOrgFrequencyVo.getCode());
            needSaveFrequencyNameSet.add(syncOrgFrequencyVo.getName());
        }
        // Set sizes are compared with the batch size: rows named A, B, A give a set of two, so the
        // batch is refused. An empty name counts as a value too, so two rows both lacking a name
        // are reported as duplicate names. These three early returns write no push log.
        if (needSaveFrequencyNameSet.size()!=syncOrgFrequencyVoList.size()) {
            log.info("There is duplicate name data");
            return Result.failure("There is duplicate name data");
        }
        if (!CollectionUtils.isEmpty(orgFrequencyVos)){
            log.info("There is no name or status data");
            return Result.failure("There is no name or status data");
        }
        if (needSaveFrequencyCodeSet.size()!=syncOrgFrequencyVoList.size()) {
            log.info("There is duplicate code data");
            return Result.failure("There is duplicate code data");
        }
        // Conflicts are judged against the snapshot read at the start, not against other rows of
        // the batch. A new row (no id) may use neither a stored name nor a stored code. A row with
        // an id may not share a name or code with any other stored record, though matching its own
        // record is allowed.
        for (SyncOrgFrequencyVo syncOrgFrequencyVo:syncOrgFrequencyVoList) {
            if (null==syncOrgFrequencyVo.getId()){
                if((null!=existCodeMap.get(syncOrgFrequencyVo.getCode()) && existCodeMap.get(syncOrgFrequencyVo.getCode())) ||
                        (null!=existNameMap.get(syncOrgFrequencyVo.getName()) && existNameMap.get(syncOrgFrequencyVo.getName()))){
                    errorList.add(syncOrgFrequencyVo);
                }
                continue;
            }
            for (OrgFrequency currentExistOrgFrequency:currentExistOrgFrequencyList){
                if (!currentExistOrgFrequency.getId().equals(syncOrgFrequencyVo.getId()) &&
                        (currentExistOrgFrequency.getName().equals(syncOrgFrequencyVo.getName()) || currentExistOrgFrequency.getCode().equals(syncOrgFrequencyVo.getCode()))){
                    // The row is added once per conflicting stored record, so it can appear
                    // several times in the serialised reason.
                    errorList.add(syncOrgFrequencyVo);
                }
            }
        }
        if (CollectionUtils.isEmpty(errorList)){
            for (SyncOrgFrequencyVo orgFrequencyVo:syncOrgFrequencyVoList) {
                OrgFrequency orgFrequency=new OrgFrequency();
                BeanUtils.copyProperties(orgFrequencyVo,orgFrequency);
                // The push log keeps the operateApp of the last row processed.
                syncPushLog.setOperateApp(orgFrequencyVo.getOperateApp());
                if (null!=orgFrequencyVo.getId()){
                    SyncLogVo syncLogVo=new SyncLogVo();
                    syncLogVo.setDicId(orgFrequencyVo.getId().toString());
                    syncLogVo.setType(AuditerType.UPDATE.getType());
                    syncLogVo.setDataType(LogDataType.ORG.getType());
                    syncLogVo.setDicType(InstitutionDicType.ORG_FREQUENCY.getType());
                    syncLogVo.setInstitutionCode(orgFrequencyVo.getInstitutionCode());
                    syncLogVo.setOperateApp(orgFrequencyVo.getOperateApp());
                    syncLogVo.setApplicationCode(orgFrequencyVo.getApplicationCode());
                    // An id not found in the snapshot makes the row an error, which stops the
                    // whole batch before any write.
                    List<OrgFrequency> collect = currentExistOrgFrequencyList.stream().filter(frequency -> frequency.getId().equals(orgFrequencyVo.getId())).collect(Collectors.toList());
                    if (!CollectionUtils.isEmpty(collect)){
                        OrgFrequency currentOrgFrequency = collect.get(0);
                        // The comparison of the stored record with the incoming one, as returned
                        // by ObjectContrastUtil, is kept as JSON for the update log.
                        Map<String, Object> stringObjectMap = ObjectContrastUtil.contrastUtil(currentOrgFrequency, orgFrequency);
                        syncLogVo.setUpdateJson(JSONObject.toJSONString(stringObjectMap));
                        syncLogVos.add(syncLogVo);
                        updateList.add(orgFrequency);
                    }else {
                        errorList.add(orgFrequencyVo);
                    }
                }else {
                    // New rows keep a JSON copy of the incoming request with null fields included,
                    // which becomes the updateJson of their log entry below.
                    orgFrequency.setJson(JSONObject.toJSONString(orgFrequencyVo, SerializerFeature.WriteMapNullValue));
                    orgFrequency.setOperateType(AuditerType.SAVE.getType());
                    addList.add(orgFrequency);
                }
            }
            // Reached only if an update id was missing from the snapshot; nothing has been written
            // yet at this point.
            if (!CollectionUtils.isEmpty(errorList)){
                syncPushLog.setReason(JSONObject.toJSONString(errorList));
                syncPushLog.setStatus(AuditStatus.FAIL.getType());
                iSyncPushLogService.savePushLog(syncPushLog);
                return Result.failure("Exist error data");
            }
            if (!CollectionUtils.isEmpty(updateList)){
                // Updates are written before inserts, and both go through the inherited
                // saveOrUpdateBatch.
                saveOrUpdateBatch(updateList);
            }
            if(!CollectionUtils.isEmpty(addList)){
                saveOrUpdateBatch(addList);
            }else if(CollectionUtils.isEmpty(updateList) && !CollectionUtils.isEmpty(errorList)){
                syncPushLog.setReason(JSONObject.toJSONString(errorList));
                syncPushLog.setStatus(AuditStatus.FAIL.getType());
                iSyncPushLogService.savePushLog(syncPushLog);
                return Result.failure("Exist error data");
            }
            // Must run after the batch save: the new entities entered with a null id, and toString
            // on their id relies on the save having filled it in.
            for (OrgFrequency orgFrequency:addList){
                SyncLogVo syncLogVo=new SyncLogVo();
                syncLogVo.setDataType(LogDataType.ORG.getType());
                syncLogVo.setType(orgFrequency.getOperateType());
                syncLogVo.setOperateApp(orgFrequency.getOperateApp());
                syncLogVo.setInstitutionCode(orgFrequency.getInstitutionCode());
                syncLogVo.setApplicationCode(orgFrequency.getApplicationCode());
                syncLogVo.setDicType(InstitutionDicType.ORG_FREQUENCY.getType());
                syncLogVo.setDicId(orgFrequency.getId().toString());
                syncLogVo.setUpdateJson(orgFrequency.getJson());
                syncLogVos.add(syncLogVo);
            }
            if (!syncLogVos.isEmpty()){
                syncLogService.saveDicLog(syncLogVos);
            }
            // SUCCESS is recorded only after both batch saves and the dictionary logs.
            syncPushLog.setStatus(AuditStatus.SUCCESS.getType());
            iSyncPushLogService.savePushLog(syncPushLog);
            return Result.success();
        }
        // Reached when the snapshot conflict checks found any error; the serialised offending rows
        // become the push log's reason.
        syncPushLog.setReason(JSONObject.toJSONString(errorList));
        syncPushLog.setStatus(AuditStatus.FAIL.getType());
        iSyncPushLogService.savePushLog(syncPushLog);
        return Result.failure("Exist error data");
    }

    /**
     * Counts frequencies per institution and source for one page. The source filter defaults to every
     * code returned by getSourceCode.
     */
    @Override
    public Result<IPage<OrgFrequencyCountDTO>> frequencyCountList(OrgFrequencyCountVo orgFrequencyCountVo) {
        // The page built from p and size is passed to the mapper and then reused to build the
        // response.
        Page page = PageResponseUtil.pagePaging(orgFrequencyCountVo.getP(), orgFrequencyCountVo.getSize());
        Map<String,Object> param=new HashMap<>();
        if (!StringUtils.isEmpty(orgFrequencyCountVo.getInstitutionName())){
            param.put("institutionName",orgFrequencyCountVo.getInstitutionName());
        }
        // With no application code given, the filter covers every code from getSourceCode.
        // Otherwise the value is split on commas, so "100001,100002" becomes a two-element list.
        // Either way param holds a list under applicationCode.
        if (StringUtils.isEmpty(orgFrequencyCountVo.getApplicationCode())){
            List<Map<String, String>> list = iUserInfoService.getSourceCode();
            List<String> collect = list.stream().map(m -> m.get("code")).collect(Collectors.toList());
            param.put("applicationCode",collect);
        }else {
            param.put("applicationCode",Arrays.asList(orgFrequencyCountVo.getApplicationCode().split(",")));
        }

        List<OrgFrequencyCountDTO> list = orgFrequencyMapper.FrequencyCountList(page, param);
        for (OrgFrequencyCountDTO orgFrequencyCountDTO:list) {
            // channelSource is parsed again for each row; a row whose application code is not a
            // key is left without an application name.
            Map<String, String> maps = (Map) JSON.parse(channelSource);
            for (Map.Entry<String, String> mapTime : maps.entrySet()) {
                if (orgFrequencyCountDTO.getApplicationCode().equals(mapTime.getKey())) {
                    orgFrequencyCountDTO.setApplicationName(mapTime.getValue());
                    break;
                }
            }
        }
        // An empty result still returns a page, with an empty list as its content.
        if (CollectionUtils.isEmpty(list)){
            return Result.success(PageResponseUtil.pageContent(page, new ArrayList<>()));
        }
        return Result.success(PageResponseUtil.pageContent(page,list));
    }

    /**
     * Pages the frequencies of one institution and application, newest update first. Name and code are
     * matched as substrings only when they are given.
     */
    @Override
    public Result<IPage<OrgFrequencyDTO>> pageOrgFrequency(OrgFrequencyVo orgFrequencyVo) {
        Page page = PageResponseUtil.pagePaging(orgFrequencyVo.getP(), orgFrequencyVo.getSize());
        // Institution and application code are always applied as equality filters, even when the
        // request leaves them empty; results come newest update first.
        LambdaQueryWrapper<OrgFrequency> eq = new LambdaQueryWrapper<OrgFrequency>()
                .eq(OrgFrequency::getInstitutionCode, orgFrequencyVo.getInstitutionCode())
                .eq(OrgFrequency::getApplicationCode, orgFrequencyVo.getApplicationCode())
                .orderByDesc(OrgFrequency::getUpdateTime);
        // like matches the given text anywhere in the column.
        if (!StringUtils.isEmpty(orgFrequencyVo.getName())){
            eq.like(OrgFrequency::getName,orgFrequencyVo.getName());
        }
        if (!StringUtils.isEmpty(orgFrequencyVo.getCode())){
            eq.like(OrgFrequency::getCode,orgFrequencyVo.getCode());
        }
        List<OrgFrequency> orgFrequencys = orgFrequencyMapper.selectPage(page, eq).getRecords();
        if (CollectionUtils.isEmpty(orgFrequencys)){
            return Result.success(PageResponseUtil.pageContent(page, new ArrayList<>()));
        }
        List<OrgFrequencyDTO> list=new ArrayList<>();
        orgFrequencys.forEach(x -> {
            // Status is shown as a description: YES's description when it equals YES's type, and
            // NO's description for any other value.
            OrgFrequencyDTO build = OrgFrequencyDTO.builder().id(x.getId()).code(x.getCode()).name(x.getName()).abbreviationEn(x.getAbbreviationEn()).frequency(x.getFrequency()).interval(x.getInterval()).platformCode(x.getPlatformCode())
                    .status(x.getStatus() == StatusType.YES.getType()? StatusType.YES.getDesc():StatusType.NO.getDesc())
                    .updateTime(x.getUpdateTime())
                    .build();
            list.add(build);
        });
        return Result.success(PageResponseUtil.pageContent(page,list));
    }
}
