/*
 * Serves the organisation-level disease dictionary through MyBatis-Plus: paged per-application
 * statistics, a paged list for one institution and application, a batch save-or-update, and a
 * platform list whose concurrent names are resolved. The save path checks every item first and
 * writes to the table only when no item was rejected. It then records one push-log entry plus
 * per-record sync-log entries through the injected log services. The configured channelSource JSON
 * maps application codes to display names for the statistics query.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.IdGenerator;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.InstitutionDicType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.LogDataType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.StatusType;
import com.garneno.cloud.ba.institutionCenter.domain.dao.OrgDiseaseMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OrgDisease;
import com.garneno.cloud.ba.institutionCenter.domain.service.IOrgDiseaseService;
import com.garneno.cloud.ba.institutionCenter.domain.service.ISyncLogService;
import com.garneno.cloud.ba.institutionCenter.domain.service.ISyncPushLogService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IUserInfoService;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDicDepartmentCountVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDiseaseGetVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDiseaseSaveVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncLogVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPushLogVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionDicDiseaseDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionDiseaseStatisticsDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionPlaDicDiseaseDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionPlaDiseaseGetVo;
import com.garneno.cloud.ba.institutionCenter.util.CodeCheckoutUtil;
import com.garneno.cloud.ba.institutionCenter.util.ObjectContrastUtil;
import com.garneno.cloud.ba.institutionCenter.util.PageResponseUtil;
import com.garneno.cloud.ba.institutionCenter.util.ValidList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Extends ServiceImpl, so save and updateById used in saveOrUpdate are the inherited MyBatis-Plus
 * methods working on the same OrgDiseaseMapper.
 */
@Service
public class OrgDiseaseServiceImpl extends ServiceImpl<OrgDiseaseMapper, OrgDisease> implements IOrgDiseaseService {
    private static final Logger log = LoggerFactory.getLogger(OrgDiseaseServiceImpl.class);
    /**
     * Holds a JSON object whose keys are application codes and whose values are their display
     * names; allergyCountList parses it once per result row.
     */
    @Value("${channelSource}")
    private String channelSource ;
    @Autowired
    private OrgDiseaseMapper orgDiseaseMapper;

    @Autowired
    private ISyncPushLogService iSyncPushLogService;

    @Autowired
    private ISyncLogService iSyncLogService;

    @Autowired
    private IUserInfoService iUserInfoService;
    @Autowired
    private CodeCheckoutUtil codeCheckoutUtil;
    @Override
    public Result<IPage<InstitutionDiseaseStatisticsDTO>> allergyCountList(InstitutionDicDepartmentCountVO institutionDicDepartmentCountVO) {
        Page page = PageResponseUtil.pagePaging(institutionDicDepartmentCountVO.getP(),institutionDicDepartmentCountVO.getSize());
        Map<String, Object> param = new HashMap<>();
        if(!StringUtils.isEmpty(institutionDicDepartmentCountVO.getInstitutionName())){
            param.put("institutionName",institutionDicDepartmentCountVO.getInstitutionName());
        }
        // With no application code given, the filter covers every code returned by getSourceCode,
        // taken from each entry's "code" key.
        if(StringUtils.isEmpty(institutionDicDepartmentCountVO.getApplicationCode())){
            //获取sourceMap所有应用值
            List<Map<String, String>> list = iUserInfoService.getSourceCode();
            List<String> collect = list.stream().map(m -> m.get("code")).collect(Collectors.toList());
            param.put("applicationCode",collect);
        }else {
            // A comma-separated input such as "a,b" becomes the list ["a", "b"].
            param.put("applicationCode", Arrays.asList(institutionDicDepartmentCountVO.getApplicationCode().split(",")));
        }
        List<InstitutionDiseaseStatisticsDTO>  list =orgDiseaseMapper.allergyCountList(page,param);
        //根据applicationCode获取applicationName
        for (InstitutionDiseaseStatisticsDTO institutionDiseaseStatisticsDTO : list) {
            // The first channelSource key equal to the row's application code supplies the name;
            // if no key matches, applicationName stays unset.
            Map<String,String> map = (Map<String, String>) JSON.parse(channelSource);
            for (Map.Entry<String, String> mapTime : map.entrySet())
            {
                if (institutionDiseaseStatisticsDTO.getApplicationCode().equals(mapTime.getKey())){
                    institutionDiseaseStatisticsDTO.setApplicationName(mapTime.getValue());
                    break;
                }
            }
        }
        // An empty result returns a page object with no records.
        if(CollectionUtils.isEmpty(list)){
            return Result.success(PageResponseUtil.pageContent(page, new ArrayList<>()));
        }
        return Result.success(PageResponseUtil.pageContent(page,list));
    }

    @Override
    public Result<IPage<InstitutionDicDiseaseDTO>> getAll(InstitutionDiseaseGetVo param) {
        Page page = PageResponseUtil.pagePaging(param.getP(), param.getSize());
        LambdaQueryWrapper<OrgDisease> eq = new LambdaQueryWrapper<OrgDisease>().eq(OrgDisease::getInstitutionCode, param.getInstitutionCode())
                .eq(OrgDisease::getApplicationCode, param.getApplicationCode())
                .orderByDesc(OrgDisease::getUpdateTime);
        if (!StringUtils.isEmpty(param.getName())) {
            eq.like(OrgDisease::getName, param.getName());
        }
        List<OrgDisease> orgDiseases = orgDiseaseMapper.selectPage(page, eq).getRecords();
        if (CollectionUtils.isEmpty(orgDiseases)) {
            return Result.success(PageResponseUtil.pageContent(page, new ArrayList<>()));
        }
        List<InstitutionDicDiseaseDTO> list = new ArrayList<>();
        orgDiseases.forEach(x -> {
            // Status is shown as the YES description only when it equals StatusType.YES's type;
            // every other value shows the NO description.
            InstitutionDicDiseaseDTO build = InstitutionDicDiseaseDTO.builder()
                    .id(x.getId())
                    .code(x.getCode())
                    .name(x.getName())
                    .status(StatusType.YES.getType().equals(new Integer(x.getStatus().intValue())) ? StatusType.YES.getDesc() : StatusType.NO.getDesc())
                    .updateTime(x.getUpdateTime())
                    .build();
            list.add(build);
        });
        return Result.success(PageResponseUtil.pageContent(page, list));
    }

    @Override
    public Result saveOrUpdate(ValidList<InstitutionDiseaseSaveVo> param) {
        List<InstitutionDiseaseSaveVo> errorList = new LinkedList<>();
        List<OrgDisease> saveOrUpdateList = new LinkedList<>();
        // These sets are filled only by items without an id, so duplicate names or codes among new
        // items in the same batch are caught even though none of them is in the table yet.
        Set<String> batchNames = new HashSet<>();
        Set<String> batchCodes = new HashSet<>();
        param.forEach(x -> {
            //效验
            Boolean checkout = codeCheckoutUtil.applicationCodeAndInstitutionCodeCheckout(x.getApplicationCode(), x.getInstitutionCode());
            if (!checkout) {
                errorList.add(x);
                return;
            }
            if (StringUtils.isEmpty(x.getName()) || StringUtils.isEmpty(x.getInstitutionCode()) || StringUtils.isEmpty(x.getApplicationCode()) || null == x.getStatus()
                    || StringUtils.isEmpty(x.getOperateApp())) {
                // The whole request list is logged here, not only the failing item.
                log.info("Error parameters =========> {}", JSONObject.toJSONString(param));
                errorList.add(x);
                return;
            }
            //编码为null 或 空的，生成编码
            if (org.apache.commons.lang3.StringUtils.isBlank(x.getCode())) {
                //ID 生成
                x.setCode(IdGenerator.getNewId(InstitutionDicType.ORG_DISEASE.getDesc()));
            }
            // The duplicate check matches any row with the same name or code, without limiting it
            // to the item's institution or application.
            QueryWrapper<OrgDisease> queryWrapper = new QueryWrapper<>();
            if(x.getId() == null){
                queryWrapper.eq("name",x.getName());
                queryWrapper.or();
                queryWrapper.eq("code",x.getCode());
            }else {
                // For an update, the item's own row is excluded, and the OR is nested inside
                // and(...) so the query reads id <> ? AND (name = ? OR code = ?); a flat or()
                // would let any row with the same code match regardless of id.
                queryWrapper.ne("id",x.getId());
                queryWrapper.and(wrapper -> wrapper.eq("name",x.getName()).or().eq("code",x.getCode()));
            }
            List<OrgDisease> orgDiseases = orgDiseaseMapper.selectList(queryWrapper);
            if(!orgDiseases.isEmpty()){
                errorList.add(x);
                return;
            }
            if (x.getId() == null) {
                // Set.add returns false when the value is already present; both adds run before
                // the test, so a rejected item's name and code still stay in the sets. Example:
                // new items (n1,c1) then (n2,c1) leave the second rejected on codeTaken.
                boolean nameTaken = !batchNames.add(x.getName());
                boolean codeTaken = !batchCodes.add(x.getCode());
                if (nameTaken || codeTaken) {
                    errorList.add(x);
                    return;
                }
            }
            OrgDisease orgDisease = new OrgDisease();
            BeanUtils.copyProperties(x, orgDisease);
            //更新
            if (x.getId() != null) {
                // Compares the stored row with the incoming values; json is set only when the
                // comparison map is non-empty, and the update log is written later only when json
                // is non-blank.
                OrgDisease orgDisease1 = orgDiseaseMapper.selectById(x.getId());
                Map<String, Object> map = ObjectContrastUtil.contrastUtil(orgDisease1, orgDisease);
                if (!map.isEmpty()) {
                    // operateApp is dropped from the comparison map, so the logged change JSON
                    // does not include it.
                    map.remove("operateApp");
                    String json  =  JSONObject.toJSONString(map);
                    orgDisease.setJson(json);
                }
            }
            //新增
            if (x.getId() == null) {
                // WriteMapNullValue keeps null fields as explicit nulls, so the save log records
                // every field of the new item.
                String json = JSONObject.toJSONString(x, SerializerFeature.WriteMapNullValue);
                orgDisease.setJson(json);
            }
            saveOrUpdateList.add(orgDisease);
        });
        log.info("正确数据：{} 错误数据：{}", saveOrUpdateList.size(), errorList.size());
        // Only reached when every item passed, so the batch is either written as a whole or not at
        // all at this level.
        if (errorList.isEmpty()) {
            List<SyncLogVo> syncSaveLogVoLists =new ArrayList<>();
            List<SyncLogVo> syncUpdateLogVoLists =new ArrayList<>();
            saveOrUpdateList.forEach(x -> {
                if (x.getId() != null) {
                    updateById(x);
                    if(org.apache.commons.lang3.StringUtils.isNotBlank(x.getJson())) {
                        SyncLogVo syncLogVo = new SyncLogVo();
                        syncLogVo.setDataType(LogDataType.ORG.getType());
                        syncLogVo.setDicType(InstitutionDicType.ORG_DISEASE.getType());
                        syncLogVo.setDicId(x.getId().toString());
                        syncLogVo.setType("update");
                        syncLogVo.setUpdateJson(x.getJson());
                        syncLogVo.setOperateApp(x.getOperateApp());
                        syncLogVo.setInstitutionCode(x.getInstitutionCode());
                        syncLogVo.setApplicationCode(x.getApplicationCode());
                        syncUpdateLogVoLists.add(syncLogVo);
                    }
                }
                if (x.getId() == null) {
                    // getId is read right after save, which relies on the insert filling the
                    // entity's id.
                    save(x);
                    SyncLogVo syncLogVo = new SyncLogVo();
                    syncLogVo.setDataType(LogDataType.ORG.getType());
                    syncLogVo.setDicType(InstitutionDicType.ORG_DISEASE.getType());
                    syncLogVo.setDicId(x.getId().toString());
                    syncLogVo.setType("save");
                    syncLogVo.setUpdateJson(x.getJson());
                    syncLogVo.setOperateApp(x.getOperateApp());
                    syncLogVo.setInstitutionCode(x.getInstitutionCode());
                    syncLogVo.setApplicationCode(x.getApplicationCode());
                    syncSaveLogVoLists.add(syncLogVo);
                }
            });
            SyncPushLogVo syncPushLogVo = new SyncPushLogVo();
            syncPushLogVo.setStatus("success");
            syncPushLogVo.setType(LogDataType.ORG.getType());
            syncPushLogVo.setDicType(InstitutionDicType.ORG_DISEASE.getType());
            // The push log's operator comes from the first saved entity.
            syncPushLogVo.setOperateApp(saveOrUpdateList.get(0).getOperateApp());
            iSyncPushLogService.savePushLog(syncPushLogVo);
            // Save logs are written before update logs; either list may be empty.
            iSyncLogService.saveDicLog(syncSaveLogVoLists);
            iSyncLogService.saveDicLog(syncUpdateLogVoLists);
            return Result.success();
        }
        // Every rejected item is serialised into the push log's reason and into the failure
        // message, and the operator is taken from the first rejected item.
        String json = JSONArray.toJSONString(errorList);
        SyncPushLogVo syncPushLogVo = new SyncPushLogVo();
        syncPushLogVo.setReason(json);
        syncPushLogVo.setStatus("fail");
        syncPushLogVo.setType(LogDataType.ORG.getType());
        syncPushLogVo.setDicType(InstitutionDicType.ORG_DISEASE.getType());
        syncPushLogVo.setOperateApp(errorList.get(0).getOperateApp());
        iSyncPushLogService.savePushLog(syncPushLogVo);
        return Result.failure("error parameters =========> {" + json + "}");

    }

    @Override
    public Result<IPage<InstitutionPlaDicDiseaseDTO>> getPlaDiseaseAll(InstitutionPlaDiseaseGetVo param) {
        Page page = PageResponseUtil.pagePaging(param.getP(), param.getSize());
        List<InstitutionPlaDicDiseaseDTO> list = orgDiseaseMapper.getPlaDiseaseAll(page,param);
        list.forEach(x -> {
            if (org.apache.commons.lang3.StringUtils.isNotBlank(x.getConcurrentName())) {
                String[] split = x.getConcurrentName().split(",");
                // A non-blank value made only of commas, such as ",", splits to an empty array, so
                // this check skips the lookup for it.
                if (split.length > 0) {
                    List<InstitutionPlaDicDiseaseDTO> orgDiseases = orgDiseaseMapper.selectPlaDiseaseList(split);
                    String concurrentName = orgDiseases.stream().map(InstitutionPlaDicDiseaseDTO::getName).collect(Collectors.joining(","));
                    x.setConcurrentName(concurrentName);
                }
            }
        });
        // An empty page returns a page object with no records.
        if (CollectionUtils.isEmpty(list)) {
            return Result.success(PageResponseUtil.pageContent(page, new ArrayList<>()));
        }
        return Result.success(PageResponseUtil.pageContent(page, list));
    }


}
