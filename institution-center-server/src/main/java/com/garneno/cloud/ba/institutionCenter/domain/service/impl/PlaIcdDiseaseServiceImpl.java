/*
 * Synchronises a pushed batch of disease items, each keyed by a code and icdCode pair, into
 * PlaIcdDisease rows and their relation rows, and serves a paged list of those rows.
 * saveIcdDiseaseInfo first sorts every item into an insert, update, code change or error, using
 * lookups through baseMapper, and collects rows and relation VOs in local lists. Only after the
 * whole batch is sorted does it write, inside transactionTemplate. If any item was in error, the
 * only write is a failed push log. getDiseaseRelationList turns the comma-separated relation
 * fields into relation VOs for both the insert and update paths. queryIcdDiseaseList runs a paged
 * mapper query, then a second detail query that fills relation fields into the page records.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service.impl;

import com.alibaba.excel.util.CollectionUtils;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.BeanUtils;
import com.garneno.cloud.ba.institutionCenter.common.ResponseCode;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.common.ServerResponse;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.AuditStatus;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.AuditerType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.DataType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.InstitutionDicType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.LogDataType;
import com.garneno.cloud.ba.institutionCenter.domain.dao.PlaIcdDiseaseMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.PlaIcdDisease;
import com.garneno.cloud.ba.institutionCenter.domain.entity.PlaIcdDiseaseRelation;
import com.garneno.cloud.ba.institutionCenter.domain.service.IPlaIcdDiseaseRelationService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IPlaIcdDiseaseService;
import com.garneno.cloud.ba.institutionCenter.domain.service.ISyncLogService;
import com.garneno.cloud.ba.institutionCenter.domain.service.ISyncPushLogService;
import com.garneno.cloud.ba.institutionCenter.entity.request.PlaIcdDiseaseRelationVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncIcdDiseaseVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncLogVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPlaIcdDetailsVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPushLogVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.SyncIcdDiseaseDTO;
import com.garneno.cloud.ba.institutionCenter.util.ObjectContrastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 慢病拓展标准项目疾病 服务实现类
 * </p>
 *
 */

@Service
public class PlaIcdDiseaseServiceImpl extends ServiceImpl<PlaIcdDiseaseMapper, PlaIcdDisease> implements IPlaIcdDiseaseService {

    /**
     * Used only to log the relation list just before it is written.
     */
    private static final Logger log = Logger.getLogger(PlaIcdDiseaseServiceImpl.class);

    /**
     * Runs the whole write phase of saveIcdDiseaseInfo as a single callback.
     */
    @Autowired
    private TransactionTemplate transactionTemplate;

    @Autowired
    private IPlaIcdDiseaseRelationService iPlaIcdDiseaseRelationService;

    @Autowired
    private ISyncLogService iSyncLogService;

    @Autowired
    private ISyncPushLogService iSyncPushLogService;

    /**
     * Same mapper type as baseMapper, used here for the custom page and detail queries.
     */
    @Autowired
    private PlaIcdDiseaseMapper plaIcdDiseaseMapper;

    /**
     * Loops once over the input to sort items into addList, updList and errorList, then writes
     * everything in one transactionTemplate call. Each item is matched on its originCode and
     * icdCode. When originCode equals code, the pair is inserted or updated; when it differs, the
     * stored row is moved to the new code. Example: in a batch of three where one item has an
     * empty icdName, that item goes to errorList, none of the three is saved and an error response
     * is returned.
     */
    @Override
    @Transactional(rollbackFor = {Exception.class})
    public ServerResponse saveIcdDiseaseInfo(List<SyncIcdDiseaseVo> syncIcdDiseaseVoList) {

        // The loop fills these four lists and only the code after the loop reads them, so every
        // item is classified before anything is written.
        List<PlaIcdDisease> addList = new LinkedList<>();
        List<PlaIcdDisease> updList = new LinkedList<>();
        List<SyncIcdDiseaseVo> errorList = new LinkedList<>();
        List<PlaIcdDiseaseRelationVo> plaIcdDiseaseRelationList = new LinkedList<>();

        syncIcdDiseaseVoList.forEach(x -> {

            // checkInfo returns true for an invalid item. A null originCode is rejected here too,
            // because every later branch calls equals on it.
            if (this.checkInfo(x) || x.getOriginCode() == null) {
                errorList.add(x);
                return;
            }
            // Looks up the stored row by the item's originCode, not its code, so for a code change
            // this finds the row under its old code.
            LambdaQueryWrapper<PlaIcdDisease> eq = new LambdaQueryWrapper<PlaIcdDisease>().eq(PlaIcdDisease::getCode, x.getOriginCode())
                    .eq(PlaIcdDisease::getIcdCode,x.getIcdCode());
            List<PlaIcdDisease> plaIcdList = baseMapper.selectList(eq);
            //新增病种
            if (x.getOriginCode().equals(x.getCode())) {
                if (plaIcdList.isEmpty()) {
                    // A pair already added earlier in this batch is a duplicate.
                    if (addList.stream().anyMatch(a -> a.getCode().equals(x.getCode()) && Objects.equals(a.getIcdCode(), x.getIcdCode()))) {
                        errorList.add(x);
                        return;
                    }
                    // A missing pair that is not already in addList becomes an insert.
                    PlaIcdDisease plaIcdDisease = new PlaIcdDisease();
                    BeanUtils.copyProperties(x, plaIcdDisease);
                    // WriteMapNullValue keeps null properties, so the sync log for an insert
                    // records every property of the incoming item.
                    plaIcdDisease.setJson(JSONObject.toJSONString(x, SerializerFeature.WriteMapNullValue));
                    plaIcdDisease.setOperateType(AuditerType.SAVE.getType());
                    addList.add(plaIcdDisease);
                    // Relations are gathered for every insert; if both relation fields are empty,
                    // getDiseaseRelationList adds nothing.
                    this.getDiseaseRelationList(x.getIcdRelationName(), x.getParentMainCode(), x.getCode(), x.getIcdCode(), plaIcdDiseaseRelationList);
                    return;
                } else {
                    //修改病种
                    if (!plaIcdList.isEmpty()) {
                        // If the code and icdCode pair is stored more than once, only the first
                        // row returned is used.
                        PlaIcdDisease storedPlaIcd = plaIcdList.get(0);
                        PlaIcdDisease plaIcd = new PlaIcdDisease();
                        BeanUtils.copyProperties(x, plaIcd);
                        // Copying the stored id makes saveOrUpdateBatch target that existing row
                        // instead of inserting a new one.
                        plaIcd.setId(storedPlaIcd.getId());
                        // changedFields starts as the result of ObjectContrastUtil.contrastUtil between the
                        // stored row and the incoming item. It becomes the row's JSON, and a
                        // relation field is added to it only when its stored relations differ from
                        // the incoming list.
                        Map<String, Object> changedFields = ObjectContrastUtil.contrastUtil(storedPlaIcd, x);
                        // The relation lookup key is the stored row's code and icdCode. The type
                        // is set just before each query, so the same VO serves the PLA lookup and
                        // then the ICD lookup.
                        PlaIcdDiseaseRelationVo plaIcdDiseaseRelationVo = new PlaIcdDiseaseRelationVo();
                        plaIcdDiseaseRelationVo.setIcdDiseaseCode(storedPlaIcd.getCode());
                        plaIcdDiseaseRelationVo.setIcdCode(storedPlaIcd.getIcdCode());
                        // When icdRelationName is empty, this block adds nothing to changedFields
                        // and queries no relations.
                        if (!StringUtils.isEmpty(x.getIcdRelationName())) {
                            plaIcdDiseaseRelationVo.setType(DataType.PLA.getType());
                            List<PlaIcdDiseaseRelation> plaIcdDiseaseRelations = iPlaIcdDiseaseRelationService.queryRelation(plaIcdDiseaseRelationVo);
                            if (CollectionUtils.isEmpty(plaIcdDiseaseRelations)) {
                                changedFields.put("icdRelationName", x.getIcdRelationName());
                            } else {
                                List<String> storedCodes = plaIcdDiseaseRelations.stream().map(PlaIcdDiseaseRelation::getDieaseCode).collect(Collectors.toList());
                                List<String> codes = new ArrayList<>(Arrays.asList(x.getIcdRelationName().split(",")));
                                // Both lists are sorted and then compared by their toString forms,
                                // so order does not matter. Incoming "B,A" against stored codes A
                                // and B gives "[A, B]" on both sides, and no change is recorded.
                                // "A,A" against a stored A differs.
                                Collections.sort(storedCodes);
                                Collections.sort(codes);
                                if (!(codes.toString()).equals(storedCodes.toString())) {
                                    changedFields.put("icdRelationName", x.getIcdRelationName());
                                }
                            }
                        }
                        // Same comparison for parentMainCode, this time against relations of the
                        // ICD type.
                        if (!StringUtils.isEmpty(x.getParentMainCode())) {
                            plaIcdDiseaseRelationVo.setType(DataType.ICD.getType());
                            List<PlaIcdDiseaseRelation> plaIcdDiseaseRelations = iPlaIcdDiseaseRelationService.queryRelation(plaIcdDiseaseRelationVo);
                            if (CollectionUtils.isEmpty(plaIcdDiseaseRelations)) {
                                changedFields.put("parentMainCode", x.getParentMainCode());
                            } else {
                                List<String> storedCodes = plaIcdDiseaseRelations.stream().map(PlaIcdDiseaseRelation::getDieaseCode).collect(Collectors.toList());
                                List<String> codes = new ArrayList<>(Arrays.asList(x.getParentMainCode().split(",")));
                                Collections.sort(storedCodes);
                                Collections.sort(codes);
                                if (!(codes.toString()).equals(storedCodes.toString())) {
                                    changedFields.put("parentMainCode", x.getParentMainCode());
                                }
                            }
                        }
                        // An update row carries only the differences as its JSON, whereas an
                        // insert carries the whole item.
                        String json = JSONObject.toJSONString(changedFields);
                        plaIcd.setJson(json);
                        plaIcd.setOperateType(AuditerType.UPDATE.getType());
                        updList.add(plaIcd);
                        // Relations are rebuilt only when at least one relation field is given.
                        // The VOs gathered here later go to deleteRelation and then to
                        // savePlaIcdDiseaseRelation.
                        if (!StringUtils.isEmpty(x.getIcdRelationName()) || !StringUtils.isEmpty(x.getParentMainCode())) {
                            this.getDiseaseRelationList(x.getIcdRelationName(), x.getParentMainCode(), x.getCode(), x.getIcdCode(), plaIcdDiseaseRelationList);
                        }
                        return;
                    }
                }
            }
            //code变更
            if (!x.getOriginCode().equals(x.getCode())) {
                if (!plaIcdList.isEmpty()) {
                    // The move is allowed only if no row already holds the new code with the same
                    // icdCode; otherwise the item becomes an error.
                    LambdaQueryWrapper<PlaIcdDisease> wrapper = new LambdaQueryWrapper<PlaIcdDisease>().eq(PlaIcdDisease::getCode, x.getCode())
                            .eq(PlaIcdDisease::getIcdCode,x.getIcdCode());
                    List<PlaIcdDisease> plaIcdList2 = baseMapper.selectList(wrapper);
                    if (plaIcdList2.isEmpty()) {
                        // Relation VOs are built under the new code, while the relation lookups
                        // below use the stored row's code, which equals originCode because of the
                        // earlier query.
                        this.getDiseaseRelationList(x.getIcdRelationName(), x.getParentMainCode(), x.getCode(), x.getIcdCode(), plaIcdDiseaseRelationList);
                        PlaIcdDisease storedPlaIcd = plaIcdList.get(0);
                        PlaIcdDisease plaIcd = new PlaIcdDisease();
                        BeanUtils.copyProperties(x, plaIcd);
                        // The stored id is kept, so the existing row is updated in place and takes
                        // the new code copied from the item.
                        plaIcd.setId(storedPlaIcd.getId());
                        Map<String, Object> changedFields = ObjectContrastUtil.contrastUtil(storedPlaIcd, x);
                        PlaIcdDiseaseRelationVo plaIcdDiseaseRelationVo = new PlaIcdDiseaseRelationVo();
                        plaIcdDiseaseRelationVo.setIcdDiseaseCode(storedPlaIcd.getCode());
                        plaIcdDiseaseRelationVo.setIcdCode(storedPlaIcd.getIcdCode());
                        if (!StringUtils.isEmpty(x.getIcdRelationName())) {
                            plaIcdDiseaseRelationVo.setType(DataType.PLA.getType());
                            List<PlaIcdDiseaseRelation> plaIcdDiseaseRelations = iPlaIcdDiseaseRelationService.queryRelation(plaIcdDiseaseRelationVo);
                            if (!CollectionUtils.isEmpty(plaIcdDiseaseRelations)) {
                                changedFields.put("icdRelationName", x.getIcdRelationName());
                            } else {
                                List<String> storedCodes = plaIcdDiseaseRelations.stream().map(PlaIcdDiseaseRelation::getDieaseCode).collect(Collectors.toList());
                                List<String> codes = new ArrayList<>(Arrays.asList(x.getIcdRelationName().split(",")));
                                Collections.sort(storedCodes);
                                Collections.sort(codes);
                                if (!(codes.toString()).equals(storedCodes.toString())) {
                                    changedFields.put("icdRelationName", x.getIcdRelationName());
                                }
                            }
                        }
                        if (!StringUtils.isEmpty(x.getParentMainCode())) {
                            plaIcdDiseaseRelationVo.setType(DataType.ICD.getType());
                            List<PlaIcdDiseaseRelation> plaIcdDiseaseRelations = iPlaIcdDiseaseRelationService.queryRelation(plaIcdDiseaseRelationVo);
                            if (!CollectionUtils.isEmpty(plaIcdDiseaseRelations)) {
                                changedFields.put("parentMainCode", x.getParentMainCode());
                            } else {
                                List<String> storedCodes = plaIcdDiseaseRelations.stream().map(PlaIcdDiseaseRelation::getDieaseCode).collect(Collectors.toList());
                                List<String> codes = new ArrayList<>(Arrays.asList(x.getParentMainCode().split(",")));
                                Collections.sort(storedCodes);
                                Collections.sort(codes);
                                if (!(codes.toString()).equals(storedCodes.toString())) {
                                    changedFields.put("parentMainCode", x.getParentMainCode());
                                }
                            }
                        }
                        String json = JSONObject.toJSONString(changedFields);
                        plaIcd.setJson(json);
                        plaIcd.setOperateType(AuditerType.UPDATE.getType());
                        updList.add(plaIcd);
                        return;
                    }
                    errorList.add(x);
                    return;
                } else {
                    // With no stored row under originCode there is nothing to move, so the item is
                    // rejected.
                    errorList.add(x);
                    return;
                }
            }
        });
        // Filled inside the transaction, and only on the success path, with one entry per added or
        // updated row.
        List<SyncLogVo> syncLogVoList = new ArrayList<>();
        // Carries the outcome out of the callback, since the lambda cannot assign a local
        // variable. Only the code entry is read afterwards.
        Map<String, Object> map = new HashMap<>();
        transactionTemplate.execute(transactionStatus -> {
            SyncPushLogVo syncPushLog = new SyncPushLogVo();
            syncPushLog.setType(LogDataType.PLA.getType());
            syncPushLog.setDicType(InstitutionDicType.PLA_ICD_DISEASE.getType());
            // Any single error rejects the whole batch. The reason field holds the JSON of every
            // rejected item, and no disease or relation row is written.
            if (!errorList.isEmpty()) {
                syncPushLog.setReason(JSONObject.toJSONString(errorList));
                syncPushLog.setStatus(AuditStatus.FAIL.getType());
                iSyncPushLogService.savePushLog(syncPushLog);
                map.put("code", ResponseCode.ERROR.getCode());
                map.put("message", "数据同步失败");

            } else {
                if (!addList.isEmpty()) {
                    // getId is read for added rows further down, so saveBatch must have filled in
                    // their ids by then.
                    this.saveBatch(addList);
                }
                if (!updList.isEmpty()) {
                    this.saveOrUpdateBatch(updList);
                }
                if (!plaIcdDiseaseRelationList.isEmpty()) {
                    log.info("plaIcdDiseaseRelationList==" + plaIcdDiseaseRelationList);
                    // The delete runs before the save so that the gathered relations replace what
                    // is stored instead of adding to it.
                    iPlaIcdDiseaseRelationService.deleteRelation(plaIcdDiseaseRelationList);
                    iPlaIcdDiseaseRelationService.savePlaIcdDiseaseRelation(plaIcdDiseaseRelationList);
                }
                // Each log entry holds the row id, the SAVE or UPDATE type and the row's JSON: the
                // full item for an insert, the changed fields for an update.
                for (PlaIcdDisease plaIcdDisease : addList) {
                    SyncLogVo syncLogVo = new SyncLogVo();
                    syncLogVo.setDataType(LogDataType.PLA.getType());
                    syncLogVo.setType(plaIcdDisease.getOperateType());
                    syncLogVo.setDicType(InstitutionDicType.PLA_ICD_DISEASE.getType());
                    syncLogVo.setDicId(plaIcdDisease.getId().toString());
                    syncLogVo.setUpdateJson(plaIcdDisease.getJson());
                    syncLogVoList.add(syncLogVo);
                }
                for (PlaIcdDisease plaIcdDisease : updList) {
                    SyncLogVo syncLogVo = new SyncLogVo();
                    syncLogVo.setDataType(LogDataType.PLA.getType());
                    syncLogVo.setType(plaIcdDisease.getOperateType());
                    syncLogVo.setDicType(InstitutionDicType.PLA_ICD_DISEASE.getType());
                    syncLogVo.setDicId(plaIcdDisease.getId().toString());
                    syncLogVo.setUpdateJson(plaIcdDisease.getJson());
                    syncLogVoList.add(syncLogVo);
                }
                if (!syncLogVoList.isEmpty()) {
                    iSyncLogService.saveDicLog(syncLogVoList);
                }
                // A push log is written on both paths; this one is marked SUCCESS and the other
                // FAIL.
                syncPushLog.setStatus(AuditStatus.SUCCESS.getType());
                iSyncPushLogService.savePushLog(syncPushLog);
                map.put("code", ResponseCode.SUCCESS.getCode());
                map.put("message", "数据同步成功");
            }
            return Boolean.TRUE;
        });
        // map always holds a code here, because each branch of the callback sets one and an
        // exception thrown in the callback propagates before this line.
        if (ResponseCode.SUCCESS.getCode() == Integer.parseInt(map.get("code").toString())) {
            return ServerResponse.createBySuccess();
        }
        return ServerResponse.createByError();
    }

    /**
     * Returns true when the item is invalid, meaning its code or icdName is null or empty. A true
     * result sends the item to errorList.
     */
    public boolean checkInfo(SyncIcdDiseaseVo syncIcdDiseaseVo) {
        if (StringUtils.isEmpty(syncIcdDiseaseVo.getCode())) {
            return true;
        }
        if (StringUtils.isEmpty(syncIcdDiseaseVo.getIcdName())) {
            return true;
        }
        return false;
    }

    /**
     * Builds a page from p and size, filters by the request's code and, only when it is non-empty,
     * by icdName, then fills relation fields from a second query. Example: a page of 10 records
     * leads to one detail query for those 10 codes. Each record then takes its relation fields
     * from a detail row with the same code and icdCode.
     */
    @Override
    public Result<IPage<SyncIcdDiseaseDTO>> queryIcdDiseaseList(SyncPlaIcdDetailsVo syncPlaIcdDetailsVo) {
        Page pageConf = new Page();
        pageConf.setCurrent(syncPlaIcdDetailsVo.getP().intValue());
        pageConf.setSize(syncPlaIcdDetailsVo.getSize().intValue());
        Map<String, Object> vo = new HashMap<>();
        // The request's code is passed under the icdCode key even when it is null or empty; how
        // that filters depends on the mapper's query.
        vo.put("icdCode", syncPlaIcdDetailsVo.getCode());
        if (!StringUtils.isEmpty(syncPlaIcdDetailsVo.getIcdName())) {
            vo.put("icdName", syncPlaIcdDetailsVo.getIcdName());
        }
        IPage<SyncIcdDiseaseDTO> syncIcdDiseaseDTOS = plaIcdDiseaseMapper.queryPlaIcdDiseaseListPage(pageConf, vo);
        List<SyncIcdDiseaseDTO> syncIcdDiseaseDTOS1 = syncIcdDiseaseDTOS.getRecords();
        // An empty page skips the detail query and is returned as is.
        if (!CollectionUtils.isEmpty(syncIcdDiseaseDTOS1)) {
            // Details are fetched by code only; the icdCode match is applied in the loop below.
            List<String> codes = syncIcdDiseaseDTOS1.stream().map(SyncIcdDiseaseDTO::getCode).collect(Collectors.toList());
            Map<String, Object> map = new HashMap<>();
            map.put("icdDiseaseCode", codes);
            List<SyncIcdDiseaseDTO> details = plaIcdDiseaseMapper.queryPlaIcdDiseaseListDetails(map);
            // Nested scan over page records and detail rows. If several detail rows match one
            // record, the last match wins.
            for (SyncIcdDiseaseDTO syncIcdDiseaseDTO : syncIcdDiseaseDTOS1) {
                for (SyncIcdDiseaseDTO dto : details) {
                    if (syncIcdDiseaseDTO.getCode().equals(dto.getCode()) && syncIcdDiseaseDTO.getIcdCode().equals(dto.getIcdCode())) {
                        syncIcdDiseaseDTO.setIcdRelationName(dto.getIcdRelationName());
                        syncIcdDiseaseDTO.setParentMainCode(dto.getParentMainCode());
                    }
                }
            }
        }
        return Result.success(syncIcdDiseaseDTOS);
    }

    /**
     * Appends one relation VO for each comma-separated entry: PLA type for relationName and ICD
     * type for mainCode, all keyed by code and icdCode. Example: relationName "X,Y" with mainCode
     * "Z" adds three VOs. A null or empty input adds nothing. String.split drops trailing empty
     * entries, so "X," yields only X, but "X,,Y" yields an empty-string entry.
     */
    public void getDiseaseRelationList(String relationName, String mainCode, String code, String icdCode, List<PlaIcdDiseaseRelationVo> plaIcdDiseaseRelationList) {
        if (!StringUtils.isEmpty(relationName)) {
            for (String name : relationName.split(",")) {
                PlaIcdDiseaseRelationVo plaIcdDiseaseRelation = new PlaIcdDiseaseRelationVo();
                plaIcdDiseaseRelation.setIcdDiseaseCode(code);
                plaIcdDiseaseRelation.setType(DataType.PLA.getType());
                plaIcdDiseaseRelation.setDieaseCode(name);
                plaIcdDiseaseRelation.setIcdCode(icdCode);
                plaIcdDiseaseRelationList.add(plaIcdDiseaseRelation);
            }
        }
        if (!StringUtils.isEmpty(mainCode)) {
            for (String name : mainCode.split(",")) {
                PlaIcdDiseaseRelationVo plaIcdDiseaseRelation = new PlaIcdDiseaseRelationVo();
                plaIcdDiseaseRelation.setIcdDiseaseCode(code);
                plaIcdDiseaseRelation.setType(DataType.ICD.getType());
                plaIcdDiseaseRelation.setDieaseCode(name);
                plaIcdDiseaseRelation.setIcdCode(icdCode);
                plaIcdDiseaseRelationList.add(plaIcdDiseaseRelation);
            }
        }
    }
}
