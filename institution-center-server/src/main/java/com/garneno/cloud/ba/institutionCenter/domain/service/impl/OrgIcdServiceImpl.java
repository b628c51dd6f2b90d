/*
 * Validates and stores batches of institution ICD version records, and serves a paged list of
 * those records with their disease counts and application names. In saveIcdInfo, checkInfo screens
 * each input item and the database is checked for conflicts before anything is written. Any single
 * rejected item causes the whole batch to be refused. Each call, whether it succeeds or fails,
 * leaves one push-log entry. A successful batch also gets one sync-log entry per saved row.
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
import com.garneno.cloud.ba.institutionCenter.common.ResponseCode;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.AuditStatus;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.AuditerType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.InstitutionDicType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.LogDataType;
import com.garneno.cloud.ba.institutionCenter.domain.dao.InstitutionInfoMapper;
import com.garneno.cloud.ba.institutionCenter.domain.dao.OrgIcdDiseaseMapper;
import com.garneno.cloud.ba.institutionCenter.domain.dao.OrgIcdMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.OrgIcd;
import com.garneno.cloud.ba.institutionCenter.domain.service.IOrgIcdService;
import com.garneno.cloud.ba.institutionCenter.domain.service.ISyncLogService;
import com.garneno.cloud.ba.institutionCenter.domain.service.ISyncPushLogService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IUserInfoService;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgIcdListVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.OrgIcdVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncLogVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPushLogVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.OrgIcdCountDTO;
import com.garneno.cloud.ba.institutionCenter.util.ObjectContrastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 机构icd接口
 * 服务实现类
 * </p>
 */
@Service
public class OrgIcdServiceImpl extends ServiceImpl<OrgIcdMapper, OrgIcd> implements IOrgIcdService {
    private static final Logger log = LoggerFactory.getLogger(OrgIcdServiceImpl.class);

    @Autowired
    private ISyncLogService iSyncLogService;

    @Autowired
    private ISyncPushLogService iSyncPushLogService;

    /**
     * Used to run the logging and persisting block inside saveIcdInfo.
     */
    @Autowired
    private TransactionTemplate transactionTemplate;

    @Autowired
    private OrgIcdMapper orgIcdMapper;

    @Autowired
    private OrgIcdDiseaseMapper orgIcdDiseaseMapper;

    /**
     * Configured as a JSON object string that maps an application code to its display name;
     * orgIcdListVo results look their names up here.
     */
    @Value("${channelSource}")
    private String channelSource;

    @Autowired
    private IUserInfoService iUserInfoService;

    /**
     * Used by checkInfo to confirm that the application and institution pair exists before an item
     * is accepted.
     */
    @Autowired
    private InstitutionInfoMapper institutionInfoMapper;

    /**
     * The input list must not be empty, because the push log reads the institution, application
     * and operating app from its first element. The result is success only if no item ended up in
     * errorList.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result saveIcdInfo(List<OrgIcdVo> orgIcdList) {
        // addList holds the entities to write. errorList collects every rejected input, and its
        // JSON becomes the failure reason.
        List<OrgIcd> addList = new LinkedList<>();
        List<OrgIcdVo> errorList = new LinkedList<>();
        Map<String, String> filterMap = new HashMap<>();
        orgIcdList.forEach(x -> {
            // The duplicate key is the two codes joined together; for example, application "A1"
            // and institution "H9" give "A1H9". A second item with that pair is rejected. The
            // check runs before checkInfo, so an invalid item still claims its key.
            if (filterMap.containsKey(x.getApplicationCode() + x.getInstitutionCode())) {
                errorList.add(x);
                return;
            } else {
                filterMap.put(x.getApplicationCode() + x.getInstitutionCode(), x.getApplicationCode() + x.getInstitutionCode());
            }
            // checkInfo returns true when the item is invalid.
            if (checkInfo(x)) {
                errorList.add(x);
                return;
            }
            // An item with no id is treated as a new record. It is rejected if any row already
            // holds its institution and application pair.
            if (StringUtils.isEmpty(x.getId())) {
                LambdaQueryWrapper<OrgIcd> eq = new LambdaQueryWrapper<OrgIcd>()
                        .eq(OrgIcd::getInstitutionCode, x.getInstitutionCode())
                        .eq(OrgIcd::getApplicationCode, x.getApplicationCode());
                List<OrgIcd> plaIcdList = baseMapper.selectList(eq);

                if (!CollectionUtils.isEmpty(plaIcdList)) {
                    errorList.add(x);
                } else {
                    OrgIcd orgIcd = new OrgIcd();
                    BeanUtils.copyProperties(x, orgIcd);
                    // For a new row, the stored JSON is the whole input, with null fields kept.
                    orgIcd.setJson(JSONObject.toJSONString(x, SerializerFeature.WriteMapNullValue));
                    orgIcd.setOperateType(AuditerType.SAVE.getType());
                    addList.add(orgIcd);
                }
            } else {
                // An item with an id is an update. It conflicts if a different row (id not equal)
                // already holds the same pair.
                LambdaQueryWrapper<OrgIcd> eq = new LambdaQueryWrapper<OrgIcd>()
                        .eq(OrgIcd::getInstitutionCode, x.getInstitutionCode())
                        .eq(OrgIcd::getApplicationCode, x.getApplicationCode())
                        .ne(OrgIcd::getId, x.getId());
                List<OrgIcd> orgIcds = baseMapper.selectList(eq);

                LambdaQueryWrapper<OrgIcd> eqId = new LambdaQueryWrapper<OrgIcd>()
                        .eq(OrgIcd::getId, x.getId());

                List<OrgIcd> orgIcdByid = baseMapper.selectList(eqId);

                if (!CollectionUtils.isEmpty(orgIcds)) {
                    errorList.add(x);
                    return;
                } else {
                    // An update whose id matches no stored row is rejected.
                    if (CollectionUtils.isEmpty(orgIcdByid)) {
                        errorList.add(x);
                        return;
                    }
                    OrgIcd orgIcd = orgIcdByid.get(0);
                    OrgIcd orgIcd1 = new OrgIcd();
                    BeanUtils.copyProperties(x, orgIcd1);
                    // For an update, the stored JSON is the map that
                    // ObjectContrastUtil.contrastUtil builds from the stored row and the input,
                    // not the full input.
                    Map<String, Object> map = ObjectContrastUtil.contrastUtil(orgIcd, x);
                    String json = JSONObject.toJSONString(map);
                    orgIcd1.setJson(json);
                    orgIcd1.setOperateType(AuditerType.UPDATE.getType());
                    addList.add(orgIcd1);
                }
            }
        });
        List<SyncLogVo> syncLogVoList = new ArrayList<>();
        // Carries the outcome code out of the lambda so the return value can be chosen after
        // execute finishes.
        Map<String, Object> map = new HashMap<>();
        transactionTemplate.execute(transactionStatus -> {
            SyncPushLogVo syncPushLog = new SyncPushLogVo();
            syncPushLog.setType(LogDataType.ORG.getType());
            syncPushLog.setDicType(InstitutionDicType.ORG_ICD.getType());
            syncPushLog.setInstitutionCode(orgIcdList.get(0).getInstitutionCode());
            syncPushLog.setApplicationCode(orgIcdList.get(0).getApplicationCode());
            syncPushLog.setOperateApp(orgIcdList.get(0).getOperateApp());

            // If any item failed, nothing in addList is written; only a failed push log with the
            // error list is saved.
            if (!errorList.isEmpty()) {
                syncPushLog.setReason(JSONObject.toJSONString(errorList));
                syncPushLog.setStatus(AuditStatus.FAIL.getType());
                iSyncPushLogService.savePushLog(syncPushLog);
                map.put("code", ResponseCode.ERROR.getCode());
                map.put("message", "数据同步失败");
            } else {
                if (!addList.isEmpty()) {
                    this.saveOrUpdateBatch(addList);
                }
                // The id is read after the batch save. New rows must therefore have their ids
                // assigned by saveOrUpdateBatch before this loop, or toString would fail.
                for (OrgIcd orgIcd : addList) {
                    SyncLogVo syncLogVo = new SyncLogVo();
                    syncLogVo.setDataType(LogDataType.ORG.getType());
                    syncLogVo.setType(orgIcd.getOperateType());
                    syncLogVo.setOperateApp(orgIcd.getOperateApp());
                    syncLogVo.setInstitutionCode(orgIcd.getInstitutionCode());
                    syncLogVo.setApplicationCode(orgIcd.getApplicationCode());
                    syncLogVo.setDicType(InstitutionDicType.ORG_ICD.getType());
                    syncLogVo.setDicId(orgIcd.getId().toString());
                    syncLogVo.setUpdateJson(orgIcd.getJson());
                    syncLogVoList.add(syncLogVo);
                }
                if (!syncLogVoList.isEmpty()) {
                    iSyncLogService.saveDicLog(syncLogVoList);
                }
                syncPushLog.setStatus(AuditStatus.SUCCESS.getType());
                iSyncPushLogService.savePushLog(syncPushLog);
                map.put("code", ResponseCode.SUCCESS.getCode());
                map.put("message", "数据同步成功");
            }
            return Boolean.TRUE;
        });
        // Both branches of the lambda always put a "code", so the lookup here always finds one.
        if (ResponseCode.SUCCESS.getCode() == Integer.parseInt(map.get("code").toString())) {
            return Result.success();
        }
        return Result.failure("同步机构icd版本信息失败");
    }

    /**
     * Returns true to reject an item. Each of the six text fields must be non-empty. The
     * application and institution pair must also give a positive count from
     * institutionInfoMapper.checkout.
     */
    public boolean checkInfo(OrgIcdVo orgIcdVo) {
        if (StringUtils.isEmpty(orgIcdVo.getCode())) {
            return true;
        }
        if (StringUtils.isEmpty(orgIcdVo.getInstitutionCode())) {
            return true;
        }
        if (StringUtils.isEmpty(orgIcdVo.getApplicationCode())) {
            return true;
        }
        if (StringUtils.isEmpty(orgIcdVo.getIcdVersionCode())) {
            return true;
        }
        if (StringUtils.isEmpty(orgIcdVo.getIcdVersionCodeName())) {
            return true;
        }
        if (StringUtils.isEmpty(orgIcdVo.getOperateApp())) {
            return true;
        }
        // This database check runs only after all the field checks pass, so an item with a missing
        // field never triggers a query.
        Integer count = institutionInfoMapper.checkout(orgIcdVo.getApplicationCode(), orgIcdVo.getInstitutionCode());
        if (count <= 0) {
            return true;
        }
        return false;
    }

    /**
     * 查询icd关联的字典
     */
    @Override
    public IPage<OrgIcdCountDTO> orgIcdCountList(OrgIcdListVo orgIcdListVo) {
        // The page number comes from getP and the page size from getSize.
        Page pageConf = new Page();
        pageConf.setCurrent(orgIcdListVo.getP());
        pageConf.setSize(orgIcdListVo.getSize());
        Map<String, Object> map = new HashMap<>();
        // The institution name filter is added only when a name is given; otherwise the mapper
        // receives no such key.
        if (!StringUtils.isEmpty(orgIcdListVo.getInstitutionName())) {
            map.put("institutionName", orgIcdListVo.getInstitutionName());
        }
        // With no application code given, the filter uses every "code" value returned by
        // getSourceCode. Otherwise the given value is split on commas, so "A,B" becomes ["A","B"].
        if (StringUtils.isEmpty(orgIcdListVo.getApplicationCode())) {
            List<Map<String, String>> list = iUserInfoService.getSourceCode();
            List<String> collect = list.stream().map(m -> m.get("code")).collect(Collectors.toList());
            map.put("applicationCode", collect);
        } else {
            map.put("applicationCode", Arrays.asList(orgIcdListVo.getApplicationCode().split(",")));
        }
        IPage<OrgIcdCountDTO> orgIcdCounts = orgIcdMapper.orgIcdCountList(pageConf, map);
        List<OrgIcdCountDTO> list = orgIcdCounts.getRecords();
        for (OrgIcdCountDTO orgIcdCount : list) {
            Map<String, Object> orgMap = new HashMap<>();
            orgMap.put("orgIcdCode", orgIcdCount.getOrgIcdCode());
            orgMap.put("institutionCode", orgIcdCount.getInstitutionCode());
            orgMap.put("applicationCode", orgIcdCount.getApplicationCode());
            // Disease counts are fetched one record at a time. Each lookup is keyed by the
            // record's ICD code, institution code and application code.
            String count = orgIcdDiseaseMapper.getDiseaseCount(orgMap);
            orgIcdCount.setIcdCount(count);
            // channelSource is parsed again for every record. A record whose application code
            // equals a key, for example "X" in {"X":"Name X"}, gets "Name X" as its
            // applicationName. A record with no matching key keeps the name it already had.
            Map<String, String> maps = (Map) JSON.parse(channelSource);
            for (Map.Entry<String, String> mapTime : maps.entrySet()) {
                if (orgIcdCount.getApplicationCode().equals(mapTime.getKey())) {
                    orgIcdCount.setApplicationName(mapTime.getValue());
                }
            }
        }
        // The page returned is the one the mapper produced, with its records changed in place by
        // the loop above.
        return orgIcdCounts;
    }

}
