/*
 * Maintains the org crowd classification dictionary through a batch sync that validates, inserts
 * or updates rows and writes audit logs, plus two paged reads. The sync loads the whole table once
 * and checks each incoming item against it and against the rest of the batch. Only when every item
 * passes does it write updates, then inserts, then per-row dictionary logs and a success push log.
 * Rejections found after the field and duplicate checks write a failed push log listing the bad
 * items. The count list fills in application names from the channelSource JSON config, and the
 * page query returns rows for one institution and application with a readable status.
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
import com.garneno.cloud.ba.institutionCenter.domain.dao.OrgCrowdClassificationMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OrgCrowdClassification;
import com.garneno.cloud.ba.institutionCenter.domain.service.IOrgCrowdClassificationService;
import com.garneno.cloud.ba.institutionCenter.domain.service.ISyncLogService;
import com.garneno.cloud.ba.institutionCenter.domain.service.ISyncPushLogService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IUserInfoService;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgCrowdClassificationCountVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgCrowdClassificationVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncLogVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncOrgCrowdClassificationVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPushLogVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgCrowdClassificationCountDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgCrowdClassificationDTO;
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
 * 服务实现类
 * </p>
 */
@Service
public class OrgCrowdClassificationServiceImpl extends ServiceImpl<OrgCrowdClassificationMapper, OrgCrowdClassification> implements IOrgCrowdClassificationService {
    private static final Logger log = LoggerFactory.getLogger(OrgCrowdClassificationServiceImpl.class);
    /**
     * Used directly for the custom count query and the paged select; the batch writes go through
     * the inherited ServiceImpl methods instead.
     */
    @Autowired
    OrgCrowdClassificationMapper orgCrowdClassificationMapper;

    /**
     * Receives one push log per sync call that gets past the field, duplicate-name and
     * duplicate-code checks, marked either failed or successful.
     */
    @Autowired
    ISyncPushLogService iSyncPushLogService;

    /**
     * Receives all per-row dictionary logs in a single call at the end of a successful sync.
     */
    @Autowired
    ISyncLogService syncLogService;

    /**
     * A false result from its check on an item's application and institution codes rejects the
     * whole batch, with the same message as a missing field.
     */
    @Autowired
    private CodeCheckoutUtil codeCheckoutUtil;

    /**
     * Supplies the source codes used as the application filter when a count request names none.
     */
    @Autowired
    private IUserInfoService iUserInfoService;

    /**
     * JSON object text from configuration that maps an application code to the name shown in count
     * results; it is parsed on each use.
     */
    @Value("${channelSource}")
    private String channelSource;

    /**
     * Validates the whole batch before writing anything, so one bad item rejects all of them.
     * Checks run in a fixed order: required fields, code pairing and duplicates inside the batch,
     * then clashes with stored rows, then that every given id exists.
     */
    @Override
    public Result saveOrUpdateOrgCrowdClassification(ValidList<SyncOrgCrowdClassificationVo> syncOrgCrowdClassificationVoList) {
        //获取当前表中存在的所有数据
        List<OrgCrowdClassification> currentExistOrgCrowdClassificationList = this.list();

        //需要保存的集合
        Set<String> needSaveCrowdClassificationNameSet = new HashSet<String>();
        Set<String> needSaveCrowdClassificationCodeSet = new HashSet<String>();
        List<OrgCrowdClassification> updateList = new ArrayList<>();
        List<OrgCrowdClassification> addList = new ArrayList<>();
        List<SyncLogVo> syncLogVos = new ArrayList<>();

        //错误数据集合
        List<SyncOrgCrowdClassificationVo> orgCrowdClassificationVos = new ArrayList<>();
        List<SyncOrgCrowdClassificationVo> errorList = new ArrayList<>();

        //创机构同步进件推送日志入参
        SyncPushLogVo syncPushLog = new SyncPushLogVo();
        // Type and dictionary type are the same for every push log this call writes; status,
        // reason and operating app are filled in later.
        syncPushLog.setType(LogDataType.ORG.getType());
        syncPushLog.setDicType(InstitutionDicType.ORG_CROWD_CLASSIFICATION.getType());

        // Lookup maps of the names and codes already stored, used to test new items (those without
        // an id) against the table.
        Map<String, Boolean> existNameMap = new HashMap<>();
        Map<String, Boolean> existCodeMap = new HashMap<>();
        for (OrgCrowdClassification currentExistOrgCrowdClassification : currentExistOrgCrowdClassificationList) {
            existNameMap.put(currentExistOrgCrowdClassification.getName(), true);
            existCodeMap.put(currentExistOrgCrowdClassification.getCode(), true);
        }
        for (SyncOrgCrowdClassificationVo syncOrgCrowdClassificationVo:syncOrgCrowdClassificationVoList) {
            // Any missing required field flags the item. An item failing both this and the code
            // check is added twice, which only matters for whether the list is empty.
            if (StringUtils.isEmpty(syncOrgCrowdClassificationVo.getName()) || StringUtils.isEmpty(syncOrgCrowdClassificationVo.getStatus())
                || StringUtils.isEmpty(syncOrgCrowdClassificationVo.getInstitutionCode()) || StringUtils.isEmpty(syncOrgCrowdClassificationVo.getApplicationCode())
                || StringUtils.isEmpty(syncOrgCrowdClassificationVo.getOperateApp())){
                orgCrowdClassificationVos.add(syncOrgCrowdClassificationVo);
            }
            //校验应用、机构编码
            if (!codeCheckoutUtil.applicationCodeAndInstitutionCodeCheckout(syncOrgCrowdClassificationVo.getApplicationCode(), syncOrgCrowdClassificationVo.getInstitutionCode())) {
                orgCrowdClassificationVos.add(syncOrgCrowdClassificationVo);
            }
            // A blank code is replaced with a generated id on the request item itself, before the
            // duplicate-code check, so the generated code is what gets saved and logged.
            if (StringUtils.isEmpty(syncOrgCrowdClassificationVo.getCode())){
                syncOrgCrowdClassificationVo.setCode(IdGenerator.getNewId(InstitutionDicType.ORG_CROWD_CLASSIFICATION.getDesc()));
            }
            // Sets keep distinct values, so a set smaller than the batch means two items share a
            // name or code. Example: items named A, B, A give a name set of size 2 against 3
            // items, and the call fails.
            needSaveCrowdClassificationCodeSet.add(syncOrgCrowdClassificationVo.getCode());
            needSaveCrowdClassificationNameSet.add(syncOrgCrowdClassificationVo.getName());
        }

        // The duplicate-name test runs before the missing-field test, and none of these three
        // early returns writes a push log.
        if (needSaveCrowdClassificationNameSet.size() != syncOrgCrowdClassificationVoList.size()){
            log.info("There is duplicate name data");
            return Result.failure("There is duplicate name data");
        }
        if(!CollectionUtils.isEmpty(orgCrowdClassificationVos)) {
            log.info("There is no name or status data");
            return Result.failure("There is no name or status data");
        }
        if (needSaveCrowdClassificationCodeSet.size() != syncOrgCrowdClassificationVoList.size()){
            log.info("There is duplicate code data");
            return Result.failure("There is duplicate code data");
        }

        for (SyncOrgCrowdClassificationVo syncOrgCrowdClassificationVo : syncOrgCrowdClassificationVoList) {
            // A new item is rejected if its code or name already exists in the table; it then
            // skips the per-row comparison below.
            if (null == syncOrgCrowdClassificationVo.getId()) {
                if ((null != existCodeMap.get(syncOrgCrowdClassificationVo.getCode()) && existCodeMap.get(syncOrgCrowdClassificationVo.getCode())) ||
                        (null != existNameMap.get(syncOrgCrowdClassificationVo.getName()) && existNameMap.get(syncOrgCrowdClassificationVo.getName()))) {
                    errorList.add(syncOrgCrowdClassificationVo);
                }
                continue;
            }

            // An updated item may keep its own name and code, but clashes if any other stored row
            // has the same name or code; it is added once for each row it matches.
            for (OrgCrowdClassification currentExistOrgCrowdClassification : currentExistOrgCrowdClassificationList) {
                if (!currentExistOrgCrowdClassification.getId().equals(syncOrgCrowdClassificationVo.getId())) {
                    if (currentExistOrgCrowdClassification.getName().equals(syncOrgCrowdClassificationVo.getName()) ||
                            (currentExistOrgCrowdClassification.getCode().equals(syncOrgCrowdClassificationVo.getCode()))) {
                        errorList.add(syncOrgCrowdClassificationVo);
                    }
                }
            }
        }

        // Entered only when neither validation loop found an error.
        if (CollectionUtils.isEmpty(errorList)){
            for (SyncOrgCrowdClassificationVo orgCrowdClassificationVo : syncOrgCrowdClassificationVoList) {
                OrgCrowdClassification orgCrowdClassification = new OrgCrowdClassification();
                BeanUtils.copyProperties(orgCrowdClassificationVo,orgCrowdClassification);
                // The push log ends up with the operating app of the last item in the batch.
                syncPushLog.setOperateApp(orgCrowdClassificationVo.getOperateApp());

                if (null != orgCrowdClassificationVo.getId()) {
                    // Each update gets an UPDATE log whose JSON is the field-by-field difference
                    // that ObjectContrastUtil computes between the stored row and the incoming
                    // values.
                    SyncLogVo syncLogVo = new SyncLogVo();
                    syncLogVo.setDicId(orgCrowdClassificationVo.getId().toString());
                    syncLogVo.setType(AuditerType.UPDATE.getType());
                    syncLogVo.setDataType(LogDataType.ORG.getType());
                    syncLogVo.setDicType(InstitutionDicType.ORG_CROWD_CLASSIFICATION.getType());
                    syncLogVo.setInstitutionCode(orgCrowdClassificationVo.getInstitutionCode());
                    syncLogVo.setOperateApp(orgCrowdClassificationVo.getOperateApp());
                    syncLogVo.setApplicationCode(orgCrowdClassificationVo.getApplicationCode());

                    //同步
                    List<OrgCrowdClassification> collect = currentExistOrgCrowdClassificationList.stream().filter(
                        route -> route.getId().equals(orgCrowdClassificationVo.getId())
                    ).collect(Collectors.toList());
                    // An id that is not in the table is recorded as an error, and the batch is
                    // rejected before anything is saved.
                    if (!CollectionUtils.isEmpty(collect)){
                        OrgCrowdClassification currentOrgCrowdClassification = collect.get(0);
                        Map<String, Object> stringObjectMap = ObjectContrastUtil.contrastUtil(currentOrgCrowdClassification,orgCrowdClassification);
                        syncLogVo.setUpdateJson(JSONObject.toJSONString(stringObjectMap));
                        syncLogVos.add(syncLogVo);
                        updateList.add(orgCrowdClassification);
                    } else {
                        errorList.add(orgCrowdClassificationVo);
                    }
                } else {
                    // New rows store the whole request item as JSON, null fields included, and
                    // that JSON is reused as their log payload below.
                    orgCrowdClassification.setJson(JSONObject.toJSONString(orgCrowdClassificationVo, SerializerFeature.WriteMapNullValue));
                    orgCrowdClassification.setOperateType(AuditerType.SAVE.getType());
                    addList.add(orgCrowdClassification);
                }
            }
            // Checked again because the id lookup above can add errors; this return comes before
            // any save.
            if (!CollectionUtils.isEmpty(errorList)) {
                syncPushLog.setReason(JSONObject.toJSONString(errorList));
                syncPushLog.setStatus(AuditStatus.FAIL.getType());
                iSyncPushLogService.savePushLog(syncPushLog);
                return Result.failure("Exist error data");
            }
            // Updates are written before inserts.
            if (!CollectionUtils.isEmpty(updateList)) {
                this.saveOrUpdateBatch(updateList);
            }
            if (!CollectionUtils.isEmpty(addList)) {
                this.saveOrUpdateBatch(addList);
            } else if (CollectionUtils.isEmpty(updateList) && !CollectionUtils.isEmpty(errorList)) {
                syncPushLog.setReason(JSONObject.toJSONString(errorList));
                syncPushLog.setStatus(AuditStatus.FAIL.getType());
                iSyncPushLogService.savePushLog(syncPushLog);
                return Result.failure("Exist error data");
            }
            // Insert logs are built after the batch save because they read each new entity's id,
            // which the save fills in.
            for (OrgCrowdClassification orgCrowdClassification : addList) {
                SyncLogVo syncLogVo = new SyncLogVo();
                syncLogVo.setDataType(LogDataType.ORG.getType());
                syncLogVo.setType(orgCrowdClassification.getOperateType());
                syncLogVo.setOperateApp(orgCrowdClassification.getOperateApp());
                syncLogVo.setInstitutionCode(orgCrowdClassification.getInstitutionCode());
                syncLogVo.setApplicationCode(orgCrowdClassification.getApplicationCode());
                syncLogVo.setDicType(InstitutionDicType.ORG_CROWD_CLASSIFICATION.getType());
                syncLogVo.setDicId(orgCrowdClassification.getId().toString());
                syncLogVo.setUpdateJson(orgCrowdClassification.getJson());
                syncLogVos.add(syncLogVo);
            }
            // Update logs collected earlier and insert logs built here are saved together in one
            // call.
            if (!syncLogVos.isEmpty()) {
                syncLogService.saveDicLog(syncLogVos);
            }

            syncPushLog.setStatus(AuditStatus.SUCCESS.getType());
            iSyncPushLogService.savePushLog(syncPushLog);
            return Result.success();
        }
        // Reached when the stored-row comparison found clashes; the reason lists the offending
        // items, repeated when one matched several rows.
        syncPushLog.setReason(JSONObject.toJSONString(errorList));
        syncPushLog.setStatus(AuditStatus.FAIL.getType());
        iSyncPushLogService.savePushLog(syncPushLog);
        return Result.failure("Exist error data");
    }

    @Override
    public Result<IPage<OrgCrowdClassificationCountDTO>> crowdClassificationCountList(OrgCrowdClassificationCountVo orgCrowdClassificationCountVo) {
        // The mapper's parameter map gets institutionName only when one is given, and always gets
        // applicationCode as a list.
        Page page = PageResponseUtil.pagePaging(orgCrowdClassificationCountVo.getP(), orgCrowdClassificationCountVo.getSize());
        Map<String,Object> param = new HashMap<>();
        if (!StringUtils.isEmpty(orgCrowdClassificationCountVo.getInstitutionName())){
            param.put("institutionName", orgCrowdClassificationCountVo.getInstitutionName());
        }
        // With no application code in the request, the filter becomes every code from
        // getSourceCode; otherwise a comma list such as a,b becomes the two codes a and b, with no
        // trimming.
        if (StringUtils.isEmpty(orgCrowdClassificationCountVo.getApplicationCode())){
            List<Map<String, String>> list = iUserInfoService.getSourceCode();
            List<String> collect = list.stream().map(m -> m.get("code")).collect(Collectors.toList());
            param.put("applicationCode",collect );
        } else {
            param.put("applicationCode", Arrays.asList(orgCrowdClassificationCountVo.getApplicationCode().split(",")));
        }
        List<OrgCrowdClassificationCountDTO> list = orgCrowdClassificationMapper.crowdClassificationCountList(page, param);
        for (OrgCrowdClassificationCountDTO orgCrowdClassificationCountDTO : list) {
            // channelSource is parsed again for each row. The first key equal to the row's
            // application code supplies its name, and a row with no matching key keeps its name
            // unset. Example: a config of {"x1":"Portal"} names a row coded x1 Portal.
            Map<String, String> maps = (Map)JSON.parse(channelSource);
            for (Map.Entry<String, String> mapTime : maps.entrySet()) {
                if (orgCrowdClassificationCountDTO.getApplicationCode().equals(mapTime.getKey())) {
                    orgCrowdClassificationCountDTO.setApplicationName(mapTime.getValue());
                    break;
                }
            }
        }
        // An empty result returns a page object with no records.
        if (CollectionUtils.isEmpty(list)) {
            return Result.success(PageResponseUtil.pageContent(page, new ArrayList<>()));
        }
        // Non-empty results go back with their application names filled in and the totals carried
        // by the page object.
        return Result.success(PageResponseUtil.pageContent(page,list));
    }

    @Override
    public Result<IPage<OrgCrowdClassificationDTO>> pageOrgCrowdClassification(OrgCrowdClassificationVo orgCrowdClassificationVo) {
        // Institution and application codes are matched exactly and the newest updates come first;
        // the name filter is a substring match added only when a name is given.
        Page page = PageResponseUtil.pagePaging(orgCrowdClassificationVo.getP(), orgCrowdClassificationVo.getSize());
        LambdaQueryWrapper<OrgCrowdClassification> eq = new LambdaQueryWrapper<OrgCrowdClassification>()
            .eq(OrgCrowdClassification::getInstitutionCode, orgCrowdClassificationVo.getInstitutionCode())
            .eq(OrgCrowdClassification::getApplicationCode, orgCrowdClassificationVo.getApplicationCode())
            .orderByDesc(OrgCrowdClassification::getUpdateTime);

        if (!StringUtils.isEmpty(orgCrowdClassificationVo.getName())){
            eq.like(OrgCrowdClassification::getName,orgCrowdClassificationVo.getName());
        }
        IPage iPage = orgCrowdClassificationMapper.selectPage(page, eq);
        List<OrgCrowdClassification> orgCrowdClassifications = iPage.getRecords();
        // As in the count list, an empty page returns a page object with no records.
        if (CollectionUtils.isEmpty(orgCrowdClassifications)) {
            return Result.success(PageResponseUtil.pageContent(page, new ArrayList<>()));
        }
        List<OrgCrowdClassificationDTO> list = new ArrayList<>();
        orgCrowdClassifications.forEach(x->{
          // Status is turned into a description: the YES description when it equals the YES type,
          // the NO description for any other value.
          OrgCrowdClassificationDTO build = OrgCrowdClassificationDTO.builder().id(x.getId()).code(x.getCode()).name(x.getName())
                  .status(x.getStatus()== StatusType.YES.getType()?StatusType.YES.getDesc():StatusType.NO.getDesc()).updateTime(x.getUpdateTime()).build();
            list.add(build);
        });
        // The records are converted to DTOs, but the page object passed back is the one given to
        // selectPage, which carries the paging totals.
        return Result.success(PageResponseUtil.pageContent(page, list));
    }
}
