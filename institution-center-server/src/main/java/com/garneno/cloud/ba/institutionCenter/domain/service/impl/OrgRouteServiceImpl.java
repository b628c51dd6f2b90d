/*
 * Synchronizes organization route records pushed in batches and serves two paged queries over
 * them. The batch method loads the whole table and checks the batch against it in memory. It then
 * either writes nothing and records a FAIL push log, or saves updates and inserts and records
 * per-row dictionary logs and a SUCCESS push log. The count query builds a parameter map for a
 * custom mapper query and labels each row from the channelSource setting. The page query builds a
 * lambda wrapper and maps rows to response DTOs.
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
import com.garneno.cloud.ba.institutionCenter.domain.dao.OrgRouteMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OrgRoute;
import com.garneno.cloud.ba.institutionCenter.domain.service.IOrgRouteService;
import com.garneno.cloud.ba.institutionCenter.domain.service.ISyncLogService;
import com.garneno.cloud.ba.institutionCenter.domain.service.ISyncPushLogService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IUserInfoService;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgRouteCountVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgRouteVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncLogVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncOrgRouteVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPushLogVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgRouteCountDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgRouteDTO;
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
 *
 */
@Service
public class OrgRouteServiceImpl extends ServiceImpl<OrgRouteMapper, OrgRoute> implements IOrgRouteService {
    private static final Logger log = LoggerFactory.getLogger(OrgRouteServiceImpl.class);

    @Autowired
    OrgRouteMapper orgRouteMapper;
    @Autowired
    ISyncPushLogService iSyncPushLogService;
    @Autowired
    ISyncLogService syncLogService;
    @Autowired
    private IUserInfoService iUserInfoService;
    @Autowired
    private CodeCheckoutUtil codeCheckoutUtil;
    /**
     * JSON object text that maps an application code to its display name; routeCountList parses it
     * to label rows, e.g. a row with application code "x" gets the value stored under key "x".
     */
    @Value("${channelSource}")
    private String channelSource;


    /**
     * All or nothing: an error anywhere in the batch stops every write. The three early failures
     * (duplicate names, missing fields or a failed application/institution code check, duplicate
     * codes) return before any push log is written. Later failures write a FAIL push log whose
     * reason is the JSON of the offending items. An empty list passes every check and ends with a
     * SUCCESS push log and no writes.
     */
    @Override
    public Result saveOrUpdateOrgRoute(ValidList<SyncOrgRouteVo> syncOrgRouteVoList) {
        //查询出来当前数据库中存在的数据
        List<OrgRoute> currentExistOrgRouteList = list();
        //需要存入数据库中的名称或者code待校验
        Set<String> needSaveRouteNameSet = new HashSet<>();
        Set<String> needSaveRouteCodeSet = new HashSet<>();
        List<SyncOrgRouteVo> orgRouteVos=new ArrayList<>();
        List<SyncOrgRouteVo> errorList=new ArrayList<>();
        List<OrgRoute> updateList=new ArrayList<>();
        List<OrgRoute> addList=new ArrayList<>();
        // One push log describes the whole batch; its status and reason are set by whichever
        // outcome is reached.
        SyncPushLogVo syncPushLog=new SyncPushLogVo();
        List<SyncLogVo> syncLogVos=new ArrayList<>();
        syncPushLog.setType(LogDataType.ORG.getType());
        syncPushLog.setDicType(InstitutionDicType.ORG_ROUTE.getType());
        // Presence maps keyed by every stored name and code from the unfiltered list() call; only
        // true is ever stored, so a null lookup means absent.
        Map<String,Boolean> existNameMap=new HashMap<>();
        Map<String,Boolean> existCodeMap=new HashMap<>();
        for (OrgRoute currentExistOrgRoute:currentExistOrgRouteList){
            existNameMap.put(currentExistOrgRoute.getName(),true);
            existCodeMap.put(currentExistOrgRoute.getCode(),true);
        }

        // First pass: flags items that lack a required field or fail the code check, gives
        // generated codes, and gathers names and codes for the duplicate checks.
        for (SyncOrgRouteVo syncOrgRouteVo:syncOrgRouteVoList) {
            if(StringUtils.isEmpty(syncOrgRouteVo.getName()) || StringUtils.isEmpty(syncOrgRouteVo.getStatus()) ||
                    StringUtils.isEmpty(syncOrgRouteVo.getInstitutionCode()) || StringUtils.isEmpty(syncOrgRouteVo.getApplicationCode()) ||
                    StringUtils.isEmpty(syncOrgRouteVo.getOperateApp())){
                orgRouteVos.add(syncOrgRouteVo);
            }
            if (!codeCheckoutUtil.applicationCodeAndInstitutionCodeCheckout(syncOrgRouteVo.getApplicationCode(),syncOrgRouteVo.getInstitutionCode())){
                orgRouteVos.add(syncOrgRouteVo);
            }
            if (StringUtils.isEmpty(syncOrgRouteVo.getCode())){
                // The generated code is given before the duplicate-code check, so it counts as a
                // batch code like a supplied one, and it is the code that gets saved.
                syncOrgRouteVo.setCode(IdGenerator.getNewId(InstitutionDicType.ORG_ROUTE.getDesc()));
            }
            needSaveRouteCodeSet.add(syncOrgRouteVo.getCode());
            needSaveRouteNameSet.add(syncOrgRouteVo.getName());
        }
        // A set smaller than the list means a repeated name. Names are checked before missing
        // fields, so items that both lack a name collapse to one null entry and report a duplicate
        // name; e.g. names [a, null, null] give a set of 2 against 3 items.
        if (needSaveRouteNameSet.size()!=syncOrgRouteVoList.size()) {
            log.info("There is duplicate name data");
            return Result.failure("There is duplicate name data");
        }
        if (!CollectionUtils.isEmpty(orgRouteVos)){
            log.info("There is no name or status data");
            return Result.failure("There is no name or status data");
        }
        if (needSaveRouteCodeSet.size()!=syncOrgRouteVoList.size()) {
            log.info("There is duplicate code data");
            return Result.failure("There is duplicate code data");
        }
        // Second pass against stored rows. An item without an id is new and conflicts if its code
        // or name exists anywhere in the table. An item with an id conflicts only with a different
        // row holding the same name or code, so a row may keep its own name and code while other
        // fields change.
        for (SyncOrgRouteVo syncOrgRouteVo:syncOrgRouteVoList) {
            if (null==syncOrgRouteVo.getId()){
                if((null!=existCodeMap.get(syncOrgRouteVo.getCode()) && existCodeMap.get(syncOrgRouteVo.getCode())) ||
                        (null!=existNameMap.get(syncOrgRouteVo.getName()) && existNameMap.get(syncOrgRouteVo.getName()))){
                    errorList.add(syncOrgRouteVo);
                }
                continue;
            }
            for (OrgRoute currentExistOrgRoute:currentExistOrgRouteList){
                if (!currentExistOrgRoute.getId().equals(syncOrgRouteVo.getId()) &&
                        (currentExistOrgRoute.getName().equals(syncOrgRouteVo.getName()) || currentExistOrgRoute.getCode().equals(syncOrgRouteVo.getCode()))){
                    errorList.add(syncOrgRouteVo);
                }
            }
        }
        if (CollectionUtils.isEmpty(errorList)){
            for (SyncOrgRouteVo orgRouteVo:syncOrgRouteVoList) {
                OrgRoute orgRoute=new OrgRoute();
                BeanUtils.copyProperties(orgRouteVo,orgRoute);
                // Overwritten for each item, so the push log ends up holding the operateApp of the
                // last item in the batch.
                syncPushLog.setOperateApp(orgRouteVo.getOperateApp());
                if (null!=orgRouteVo.getId()){
                    SyncLogVo syncLogVo=new SyncLogVo();
                    syncLogVo.setDicId(orgRouteVo.getId().toString());
                    syncLogVo.setType(AuditerType.UPDATE.getType());
                    syncLogVo.setDataType(LogDataType.ORG.getType());
                    syncLogVo.setDicType(InstitutionDicType.ORG_ROUTE.getType());
                    syncLogVo.setInstitutionCode(orgRouteVo.getInstitutionCode());
                    syncLogVo.setOperateApp(orgRouteVo.getOperateApp());
                    syncLogVo.setApplicationCode(orgRouteVo.getApplicationCode());
                    // Finds the stored row with the same id; the second pass only ensured that no
                    // other row shares its name or code, not that the id exists.
                    List<OrgRoute> collect = currentExistOrgRouteList.stream().filter(route -> route.getId().equals(orgRouteVo.getId())).collect(Collectors.toList());
                    if (!CollectionUtils.isEmpty(collect)){
                        OrgRoute currentOrgRoute = collect.get(0);
                        // The diff of the stored row against the incoming values becomes the
                        // update log's JSON.
                        Map<String, Object> stringObjectMap = ObjectContrastUtil.contrastUtil(currentOrgRoute, orgRoute);
                        syncLogVo.setUpdateJson(JSONObject.toJSONString(stringObjectMap));
                        syncLogVos.add(syncLogVo);
                        updateList.add(orgRoute);
                    }else {
                        // An id with no stored row is an error; the check below catches it before
                        // anything is written.
                        errorList.add(orgRouteVo);
                    }
                }else {
                    // New rows keep the full incoming item as JSON, nulls included, and that JSON
                    // is reused as their log entry below.
                    orgRoute.setJson(JSONObject.toJSONString(orgRouteVo, SerializerFeature.WriteMapNullValue));
                    orgRoute.setOperateType(AuditerType.SAVE.getType());
                    addList.add(orgRoute);
                }
            }
            // Any error stops here with a FAIL push log, before either batch save, so the table is
            // left untouched.
            if (!CollectionUtils.isEmpty(errorList)){
                syncPushLog.setReason(JSONObject.toJSONString(errorList));
                syncPushLog.setStatus(AuditStatus.FAIL.getType());
                iSyncPushLogService.savePushLog(syncPushLog);
                return Result.failure("Exist error data");
            }
            if (!CollectionUtils.isEmpty(updateList)){
                saveOrUpdateBatch(updateList);
            }
            // A batch with rows that have unmatched ids has already failed above, before anything
            // was saved.
            if(!CollectionUtils.isEmpty(addList)){
                saveOrUpdateBatch(addList);
            }else if(CollectionUtils.isEmpty(updateList) && !CollectionUtils.isEmpty(errorList)){
                syncPushLog.setReason(JSONObject.toJSONString(errorList));
                syncPushLog.setStatus(AuditStatus.FAIL.getType());
                iSyncPushLogService.savePushLog(syncPushLog);
                return Result.failure("Exist error data");
            }
            // Insert logs are built after the save because they need each new row's id; getId()
            // must be set by then, since toString is called on it.
            for (OrgRoute orgRoute:addList){
                SyncLogVo syncLogVo=new SyncLogVo();
                syncLogVo.setDataType(LogDataType.ORG.getType());
                syncLogVo.setType(orgRoute.getOperateType());
                syncLogVo.setOperateApp(orgRoute.getOperateApp());
                syncLogVo.setInstitutionCode(orgRoute.getInstitutionCode());
                syncLogVo.setApplicationCode(orgRoute.getApplicationCode());
                syncLogVo.setDicType(InstitutionDicType.ORG_ROUTE.getType());
                syncLogVo.setDicId(orgRoute.getId().toString());
                syncLogVo.setUpdateJson(orgRoute.getJson());
                syncLogVos.add(syncLogVo);
            }
            if (!syncLogVos.isEmpty()){
                syncLogService.saveDicLog(syncLogVos);
            }
            // Success is recorded only after both saves and the dictionary logs.
            syncPushLog.setStatus(AuditStatus.SUCCESS.getType());
            iSyncPushLogService.savePushLog(syncPushLog);
            return Result.success();
        }
        syncPushLog.setReason(JSONObject.toJSONString(errorList));
        syncPushLog.setStatus(AuditStatus.FAIL.getType());
        iSyncPushLogService.savePushLog(syncPushLog);
        return Result.failure("Exist error data");
    }

    /**
     * Passes the page and a parameter map to the mapper's custom routeCountList query, then labels
     * each row's application code with a name.
     */
    @Override
    public Result<IPage<OrgRouteCountDTO>> routeCountList(OrgRouteCountVo orgRouteCountVo) {
        Page page = PageResponseUtil.pagePaging(orgRouteCountVo.getP(), orgRouteCountVo.getSize());
        Map<String,Object> param=new HashMap<>();
        if (!StringUtils.isEmpty(orgRouteCountVo.getInstitutionName())){
            //机构名称查询条件
            param.put("institutionName",orgRouteCountVo.getInstitutionName());
        }
        // With no application code, the filter is every source code from iUserInfoService, taken
        // from each map's "code" entry. Otherwise the value is split on commas, e.g. "a,b" becomes
        // [a, b]. Either way the parameter is a list.
        if (StringUtils.isEmpty(orgRouteCountVo.getApplicationCode())){
            List<Map<String, String>> list = iUserInfoService.getSourceCode();
            List<String> collect = list.stream().map(m -> m.get("code")).collect(Collectors.toList());
            //来源查询条件
            param.put("applicationCode",collect);
        }else {
            param.put("applicationCode",Arrays.asList(orgRouteCountVo.getApplicationCode().split(",")));
        }

        List<OrgRouteCountDTO> list = orgRouteMapper.routeCountList(page, param);
        for (OrgRouteCountDTO orgRouteCountDTO:list) {
            Map<String, String> maps = (Map) JSON.parse(channelSource);
            // A row whose application code matches no key in channelSource keeps its application
            // name unset.
            for (Map.Entry<String, String> mapTime : maps.entrySet()) {
                if (orgRouteCountDTO.getApplicationCode().equals(mapTime.getKey())) {
                    orgRouteCountDTO.setApplicationName(mapTime.getValue());
                    break;
                }
            }
        }
        // An empty result comes back as a page object with no records.
        if (CollectionUtils.isEmpty(list)){
            return Result.success(PageResponseUtil.pageContent(page, new ArrayList<>()));
        }
        return Result.success(PageResponseUtil.pageContent(page,list));
    }

    /**
     * Pages the routes of one institution and application, newest update first, and maps each row
     * to a DTO of selected fields.
     */
    @Override
    public Result<IPage<OrgRouteDTO>> pageOrgRoute(OrgRouteVo orgRouteVo) {
        Page page = PageResponseUtil.pagePaging(orgRouteVo.getP(), orgRouteVo.getSize());
        // Institution and application codes are always matched exactly, even when the request
        // leaves them empty; the fuzzy name and code filters are added only when given.
        LambdaQueryWrapper<OrgRoute> eq = new LambdaQueryWrapper<OrgRoute>()
                .eq(OrgRoute::getInstitutionCode, orgRouteVo.getInstitutionCode())
                .eq(OrgRoute::getApplicationCode, orgRouteVo.getApplicationCode())
                .orderByDesc(OrgRoute::getUpdateTime);
        if (!StringUtils.isEmpty(orgRouteVo.getName())){
            eq.like(OrgRoute::getName,orgRouteVo.getName());
        }
        if (!StringUtils.isEmpty(orgRouteVo.getCode())){
            eq.like(OrgRoute::getCode,orgRouteVo.getCode());
        }
        List<OrgRoute> orgRoutes = orgRouteMapper.selectPage(page, eq).getRecords();
        if (CollectionUtils.isEmpty(orgRoutes)){
            return Result.success(PageResponseUtil.pageContent(page, new ArrayList<>()));
        }
        List<OrgRouteDTO> list=new ArrayList<>();
        orgRoutes.forEach(x -> {
            // Status shows the YES description only when it equals the YES type; any other value
            // shows the NO description.
            OrgRouteDTO build = OrgRouteDTO.builder().id(x.getId()).code(x.getCode()).name(x.getName()).abbreviationEn(x.getAbbreviationEn())
                    .status(x.getStatus() == StatusType.YES.getType()? StatusType.YES.getDesc():StatusType.NO.getDesc())
                    .updateTime(x.getUpdateTime())
                    .build();
            list.add(build);
        });
        return Result.success(PageResponseUtil.pageContent(page,list));
    }
}
