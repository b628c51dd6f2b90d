/*
 * Synchronises a batch of incoming PlaDisease records and serves a paged list query. Each incoming
 * item is checked against stored rows and sorted into an insert list, an update list or an error
 * list. Inside one transaction, any error rejects the whole batch and only a failure push log is
 * written. Otherwise inserts and updates are applied, each row's concurrent names are rewritten,
 * and per-row save or update logs plus a success push log are recorded.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.institutionCenter.common.ResponseCode;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.InstitutionDicType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.LogDataType;
import com.garneno.cloud.ba.institutionCenter.domain.dao.PlaDiseaseMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.PlaDisease;
import com.garneno.cloud.ba.institutionCenter.domain.service.IPlaDiseaseService;
import com.garneno.cloud.ba.institutionCenter.domain.service.ISyncLogService;
import com.garneno.cloud.ba.institutionCenter.domain.service.ISyncPushLogService;
import com.garneno.cloud.ba.institutionCenter.entity.request.PlaConcurrentListVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncLogVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPlaDiseaseVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPushLogVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.ConcurrentDiseaseDTO;
import com.garneno.cloud.ba.institutionCenter.util.ObjectContrastUtil;
import com.garneno.cloud.ba.institutionCenter.util.PageResponseUtil;
import com.garneno.cloud.ba.institutionCenter.util.ValidList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.support.TransactionTemplate;

@Service
public class PlaDiseaseServiceImpl extends ServiceImpl<PlaDiseaseMapper, PlaDisease> implements IPlaDiseaseService {

    private static final Logger log = LoggerFactory.getLogger(PlaDiseaseServiceImpl.class);

    /**
     * Used for the custom queries and writes; updateBatchById comes from ServiceImpl instead.
     */
    @Autowired
    private PlaDiseaseMapper plaDiseaseMapper;
    /**
     * Wraps the whole write phase so that row writes, concurrent-name writes and logs commit or
     * roll back together.
     */
    @Autowired
    private TransactionTemplate transactionTemplate;
    @Autowired
    private ISyncPushLogService iSyncPushLogService;
    @Autowired
    private ISyncLogService iSyncLogService;

    /**
     * Classification runs first and reads only, so queries see the table as it was before the
     * batch. Writes happen afterwards in the transaction, and the outcome is reported through the
     * returned map's code and message.
     */
    @Override
    public Map<String, Object> SyncPlaDisease(ValidList<SyncPlaDiseaseVo> syncPlaDiseaseVoList) {
        // LinkedList holders; addList also has entries removed by its iterator later on.
        List<PlaDisease> addList = new LinkedList<>();
        List<PlaDisease> updList = new LinkedList<>();
        List<SyncPlaDiseaseVo> errorList = new LinkedList<>();
        syncPlaDiseaseVoList.forEach(x -> {
            // An item missing originCode, code or name is rejected without any lookup.
            if (StringUtils.isBlank(x.getOriginCode()) || StringUtils.isBlank(x.getCode()) || StringUtils.isBlank(x.getName())) {
                errorList.add(x);
                return;
            }
            // 判断代码和名称在伴随主表中是否已添加
            List<PlaDisease> plaDiseases = plaDiseaseMapper.selectConcurrentDiseasesList(x.getOriginCode());

            // Finds other rows that already carry the incoming name under a different code; a hit
            // means the name conflicts, and it blocks both insert and rename.
            LambdaQueryWrapper<PlaDisease> eq1 = new LambdaQueryWrapper<PlaDisease>()
                    .eq(PlaDisease::getName, x.getName())
                    .ne(PlaDisease::getCode, x.getOriginCode());
            List<PlaDisease> plaDiseases1 = plaDiseaseMapper.selectList(eq1);
            //判断新旧代码是否是一样的
            //表示不会修改伴随禁忌主表中的该条数据
            if (x.getOriginCode().equals(x.getCode())) {
                //表示伴随禁忌主表中不存在该条数据
                if (plaDiseases.isEmpty()) {
                    //系统中没有出现该名称
                    if (plaDiseases1.isEmpty() && addList.stream().noneMatch(a -> a.getCode().equals(x.getCode()) || a.getName().equals(x.getName()))) {
                        PlaDisease plaDisease = new PlaDisease();
                        BeanUtils.copyProperties(x, plaDisease);
                        //伴随禁忌名称
                        List<String> list = sbumitMap(x.getConcurrentName());
                        plaDisease.setConcurrentName(list);
                        // The full incoming item, nulls included, is kept as JSON and later
                        // becomes the save log's updateJson.
                        String json = JSONObject.toJSONString(x, SerializerFeature.WriteMapNullValue);
                        plaDisease.setJson(json);
                        addList.add(plaDisease);
                    } else {
                        errorList.add(x);
                    }
                }
                //表示伴随禁忌主表存在该条数据
                if (!plaDiseases.isEmpty()) {

                    // Only the first returned row is used if the lookup yields several.
                    PlaDisease plaDisease = plaDiseases.get(0);
                    if (plaDiseases1.isEmpty()) {
                        PlaDisease disease = new PlaDisease();
                        // The untouched copy serves as the before-image for the field diff, so it
                        // must be taken before the setters below run.
                        BeanUtils.copyProperties(plaDisease, disease);
                        //将名称进行修改
                        plaDisease.setName(x.getName());
                        plaDisease.setIsDelete(x.getIsDelete());

                        List<String> list = sbumitMap(x.getConcurrentName());
                        plaDisease.setConcurrentName(list);
                        //判断是否修改过
                        Map<String, Object> changedFields = ObjectContrastUtil.contrastUtil(disease, plaDisease);
                        // The concurrentName change is dropped from the diff when the stored and
                        // new lists hold the same names.
                        if (StringUtils.isNotBlank(x.getConcurrentName())) {
                            //判断伴随名称是否修改过
                            List<String> collect = disease.getConcurrentName().stream().filter(item -> !list.contains(item)).collect(Collectors.toList());
                            // The two checks together mean the stored and new lists hold the same
                            // names in any order; stored [a,b] against incoming "b,a" removes the
                            // entry. When the incoming text is blank this check is skipped, so a
                            // non-empty stored list still counts as changed.
                            if (collect.isEmpty() && disease.getConcurrentName().containsAll(list)) {
                                changedFields.remove("concurrentName");
                            }
                        }
                        // When nothing changed, the json field is cleared so no update log is
                        // written for the row.
                        if (!changedFields.isEmpty()) {
                            //修改过并且代码一样，所以Map中值不会存在标准代码
                            String json = JSONObject.toJSONString(changedFields);
                            plaDisease.setJson(json);
                        } else {
                            plaDisease.setJson(null);
                        }
                        plaDisease.setOriginCode(x.getOriginCode());
                        updList.add(plaDisease);
                    } else {
                        errorList.add(x);
                    }
                }
            }
            //代码间不一样
            if (!x.getOriginCode().equals(x.getCode())) {
                if (plaDiseases.isEmpty()) {
                    errorList.add(x);
                } else {
                    LambdaQueryWrapper<PlaDisease> wrapper = new LambdaQueryWrapper<PlaDisease>().eq(PlaDisease::getCode, x.getCode());
                    List<PlaDisease> plaDiseases2 = plaDiseaseMapper.selectList(wrapper);
                    // 判断名称在伴随禁忌主表中是否已添加
                    if (plaDiseases1.isEmpty()) {
                        //表示新code在禁忌主表中不存在
                        if (plaDiseases2.isEmpty()) {
                            PlaDisease plaDisease = plaDiseases.get(0);
                            PlaDisease disease = new PlaDisease();
                            BeanUtils.copyProperties(plaDisease, disease);
                            // Changing the code on the fetched row makes the diff carry the code
                            // change, unlike the equal-code branch.
                            plaDisease.setCode(x.getCode());

                            plaDisease.setName(x.getName());
                            plaDisease.setIsDelete(x.getIsDelete());
                            //名称

                            List<String> list = sbumitMap(x.getConcurrentName());
                            plaDisease.setConcurrentName(list);
                            //判断是否修改过
                            Map<String, Object> changedFields = ObjectContrastUtil.contrastUtil(disease, plaDisease);
                            if (StringUtils.isNotBlank(x.getConcurrentName())) {
                                //判断伴随名称是否修改过
                                List<String> collect = disease.getConcurrentName().stream().filter(item -> !list.contains(item)).collect(Collectors.toList());
                                if (collect.isEmpty() && disease.getConcurrentName().containsAll(list)) {
                                    changedFields.remove("concurrentName");
                                }
                            }
                            // Unlike the equal-code branch, json is set even when the diff is
                            // empty, so this path always produces an update log as long as the
                            // JSON text is not blank.
                            String json = JSONObject.toJSONString(changedFields);
                            plaDisease.setJson(json);
                            plaDisease.setOriginCode(x.getOriginCode());
                            updList.add(plaDisease);
                        } else {
                            errorList.add(x);
                        }
                    }
                    // The name is already used under another code, so the rename is rejected.
                    if (!plaDiseases1.isEmpty()) {
                        errorList.add(x);
                    }
                }
            }
        });

        Map<String, Object> map = new HashMap<>();
        //做事务
        transactionTemplate.execute(transactionStatus -> {
            // Reports how the batch was classified before anything is written.
            log.info("Route 存储数据有" + addList.size() + "个，修改数据有" + updList.size() + "个，错误数据有" + errorList.size() + "个");
            // All-or-nothing: a single bad item means no add or update is applied, and only the
            // rejected items are stored as the failure reason.
            if (!errorList.isEmpty()) {
                //将errorList中的数据保存到SyncPushLog中
                Object o1 = JSONArray.toJSON(errorList);
                String json = JSONObject.toJSONString(o1);
                SyncPushLogVo syncPushLogVo = new SyncPushLogVo();
                syncPushLogVo.setReason(json);
                syncPushLogVo.setStatus("fail");
                syncPushLogVo.setType(LogDataType.PLA.getType());
                syncPushLogVo.setDicType(InstitutionDicType.PLA_DISEASE.getType());
                iSyncPushLogService.savePushLog(syncPushLogVo);
                map.put("code", ResponseCode.ERROR.getCode());
                map.put("message", "数据同步失败");
            } else {
                //新增数据
                if (!addList.isEmpty()) {
                    // getId is read right after this call, so the insert must fill in ids on the
                    // entities.
                    plaDiseaseMapper.saveSyncList(addList);
                    Iterator<PlaDisease> iterator = addList.iterator();
                    List<SyncLogVo> syncLogVoLists = new ArrayList<>();
                    while (iterator.hasNext()) {
                        PlaDisease next = iterator.next();
                        SyncLogVo syncLogVo = new SyncLogVo();
                        syncLogVo.setDataType(LogDataType.PLA.getType());
                        syncLogVo.setType("save");
                        syncLogVo.setDicType(InstitutionDicType.PLA_DISEASE.getType());
                        syncLogVo.setDicId(next.getId().toString());
                        syncLogVo.setUpdateJson(next.getJson());
                        syncLogVoLists.add(syncLogVo);
                        // A log entry is built for every new row before this check, so rows
                        // without concurrent names are still logged as saves.
                        if (next.getConcurrentName() != null && next.getConcurrentName().size() > 0) {
                            continue;
                        }
                        // Rows with no concurrent names are dropped from addList so that
                        // savConcurrentDiseases receives only rows that have names to store.
                        iterator.remove();
                    }
                    //保存伴随禁忌名称
                    if (!addList.isEmpty()) {
                        plaDiseaseMapper.savConcurrentDiseases(addList);
                    }
                    //日志脚本
                    if (!syncLogVoLists.isEmpty()) {
                        iSyncLogService.saveDicLog(syncLogVoLists);
                    }
                }
                //修改sql脚本
                if (!updList.isEmpty()) {
                    List<SyncLogVo> syncLogVoLists = new ArrayList<>();
                    // Writes each changed entity by its id.
                    updateBatchById(updList);
                    //删除所有同一个主键的伴随code数据
                    plaDiseaseMapper.deleteConcurrentDisease(updList);
                    updList.forEach(x -> {
                        if (x.getConcurrentName() != null && x.getConcurrentName().size() > 0) {
                            plaDiseaseMapper.saveConcurrentDisease(x);
                        }
                        // Rows whose json was cleared because nothing changed get no update log.
                        if (StringUtils.isNotBlank(x.getJson())) {
                            SyncLogVo syncLogVo1 = new SyncLogVo();
                            syncLogVo1.setDataType(LogDataType.PLA.getType());
                            syncLogVo1.setType("update");
                            syncLogVo1.setDicType(InstitutionDicType.PLA_DISEASE.getType());
                            syncLogVo1.setDicId(x.getId().toString());
                            syncLogVo1.setUpdateJson(x.getJson());
                            syncLogVoLists.add(syncLogVo1);
                        }
                    });
                    if (!syncLogVoLists.isEmpty()) {
                        iSyncLogService.saveDicLog(syncLogVoLists);
                    }
                }
                // Written whenever no error occurred, including an empty batch, which yields
                // success with no rows touched.
                SyncPushLogVo syncPushLogVo = new SyncPushLogVo();
                syncPushLogVo.setStatus("success");
                syncPushLogVo.setType(LogDataType.PLA.getType());
                syncPushLogVo.setDicType(InstitutionDicType.PLA_DISEASE.getType());
                iSyncPushLogService.savePushLog(syncPushLogVo);
                map.put("code", ResponseCode.SUCCESS.getCode());
                map.put("message", "数据同步成功");
            }
            // The value returned by execute is not used; the result reaches the caller through
            // map.
            return Boolean.TRUE;
        });
        return map;
    }

    @Override
    public Result<IPage<ConcurrentDiseaseDTO>> plaConcurrentList(PlaConcurrentListVO plaConcurrentListVO) {
        // Builds the page object from the request's page number and size and hands it to the
        // mapper together with the whole filter object.
        Page page = PageResponseUtil.pagePaging(plaConcurrentListVO.getP(), plaConcurrentListVO.getSize());
        IPage<ConcurrentDiseaseDTO> lists = plaDiseaseMapper.plaConcurrentList(page, plaConcurrentListVO);
        return Result.success(lists);
    }

    /**
     * Splits on commas with no trimming: "a, b" gives ["a", " b"], and "a,,b" keeps an empty
     * middle entry. Blank or null input gives an empty ArrayList. Otherwise the result is a
     * fixed-size list backed by the split array, so callers must not add to it or remove from it.
     */
    public List<String> sbumitMap(String param) {
        //伴随禁忌名称
        List<String> list = new ArrayList<>();
        if (StringUtils.isNotBlank(param)) {
            String[] split = param.split(",");
            list = Arrays.asList(split);
        }
        return list;
    }

}
