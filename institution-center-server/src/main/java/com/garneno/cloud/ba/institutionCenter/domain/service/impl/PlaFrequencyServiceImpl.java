/*
 * Checks a batch of frequency records sent by an external sync and sorts each one into a new row,
 * an update of an existing row, or an error. It then writes the results in a single transaction.
 * Each item finds its stored row by OriginCode. A Code that differs from OriginCode renames that
 * row. If any item ends up in the error list, no row is written and only a failed push log listing
 * the rejected items is saved; otherwise inserts, updates, per-row dictionary logs and a success
 * push log are saved together. A second method returns a filtered, paged list of the stored
 * records.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.institutionCenter.common.ResponseCode;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.AuditStatus;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.AuditerType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.InstitutionDicType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.LogDataType;
import com.garneno.cloud.ba.institutionCenter.domain.dao.PlaFrequencyMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.PlaFrequency;
import com.garneno.cloud.ba.institutionCenter.domain.service.IPlaFrequencyService;
import com.garneno.cloud.ba.institutionCenter.domain.service.ISyncLogService;
import com.garneno.cloud.ba.institutionCenter.domain.service.ISyncPushLogService;
import com.garneno.cloud.ba.institutionCenter.entity.request.PlaFrequencyVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncLogVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPlaFrequencyVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPushLogVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.PlaFrequencyDTO;
import com.garneno.cloud.ba.institutionCenter.util.ObjectContrastUtil;
import com.garneno.cloud.ba.institutionCenter.util.PageResponseUtil;
import com.garneno.cloud.ba.institutionCenter.util.ValidList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class PlaFrequencyServiceImpl extends ServiceImpl<PlaFrequencyMapper, PlaFrequency> implements IPlaFrequencyService {

    private static final Logger log = LogManager.getLogger(PlaFrequencyServiceImpl.class);

    @Autowired
    PlaFrequencyMapper plaFrequencyMapper;

    /**
     * Used only by SyncPlaFrequency, so that the batch writes and both kinds of log are committed
     * or rolled back as one unit.
     */
    @Autowired
    TransactionTemplate transactionTemplate;

    @Autowired
    ISyncPushLogService iSyncPushLogService;

    /**
     * Receives the per-row change records built below for each insert and each update.
     */
    @Autowired
    ISyncLogService syncLogService;

    @Override
    public Map<String, Object> SyncPlaFrequency(ValidList<SyncPlaFrequencyVo> syncPlaFrequencyVoList) {
        List<PlaFrequency> addList = new LinkedList<>();
        List<PlaFrequency> updList = new LinkedList<>();
        List<SyncPlaFrequencyVo> errorList = new LinkedList<>();
        List<SyncLogVo> syncLogVoList = new ArrayList<>();
        // Each item is checked against stored rows and against earlier items in the same call.
        // Two items with the same code or name are therefore rejected.
        Set<String> seenCodes = new HashSet<>();
        Set<String> seenNames = new HashSet<>();
        syncPlaFrequencyVoList.forEach(x -> {
            //如果字段为空 直接写入错误数据集合
            if(StringUtils.isEmpty(x.getOriginCode()) || StringUtils.isEmpty(x.getCode()) || StringUtils.isEmpty(x.getName())){
                // Items missing any of the three keys are rejected before the duplicate check, so
                // they leave no entry in the seen sets.
                errorList.add(x);
                return;
            }
            // The code is recorded before the name is checked. An item with a new code but a
            // repeated name therefore still reserves its code, and a later item using that code is
            // rejected too.
            if(!seenCodes.add(x.getCode()) || !seenNames.add(x.getName())){
                errorList.add(x);
                return;
            }

            //第一步根据OriginCode查询数据
            LambdaQueryWrapper<PlaFrequency> eq = new LambdaQueryWrapper<PlaFrequency>().eq(PlaFrequency::getCode, x.getOriginCode());
            // Finds the stored row the item refers to; only the first match is used below.
            List<PlaFrequency> plaFrequencies = plaFrequencyMapper.selectList(eq);

            //根据Name查询数据
            LambdaQueryWrapper<PlaFrequency> eq1 = new LambdaQueryWrapper<PlaFrequency>().eq(PlaFrequency::getName, x.getName())
                                                                                         .ne(PlaFrequency::getCode,x.getOriginCode());
            // Looks for any other stored row already using the item's name. The row being edited
            // is excluded by its OriginCode, so an item may keep its current name.
            List<PlaFrequency> plaFrequencies1 = plaFrequencyMapper.selectList(eq1);



            //1.OriginCode 和  Code 相同
            if(x.getOriginCode().equals(x.getCode())){

                //原始数据不存在，新增数据
                if(plaFrequencies.isEmpty()){
                    // Same code and no stored row gives an insert. For example, OriginCode and
                    // Code both "F1", with no row coded "F1" and no other row using the name,
                    // becomes a new row with operate type SAVE; if the name is taken, the item is
                    // an error.
                    if(plaFrequencies1.isEmpty()){

                        PlaFrequency plaFrequency = new PlaFrequency();
                        BeanUtils.copyProperties(x,plaFrequency);
                        plaFrequency.setOperateType(AuditerType.SAVE.getType());
                        // A new row stores the whole incoming item as its json, while updates
                        // store only the changed fields.
                        plaFrequency.setJson(JSONObject.toJSONString(x));
                        addList.add(plaFrequency);
                    }else{
                        errorList.add(x);
                    }
                }else if(!plaFrequencies.isEmpty()){
                    // The matched row itself is edited in place and later passed to updateById, so
                    // its id is kept.
                    PlaFrequency plaFrequency = plaFrequencies.get(0);

                    if (plaFrequencies1.isEmpty()){
                        //构造修改内容json
                        PlaFrequency plaFrequency1 = new PlaFrequency();
                        // The copy is taken before any setter runs, which gives ObjectContrastUtil
                        // the old values to compare against.
                        BeanUtils.copyProperties(plaFrequency,plaFrequency1);
                        //写入新的数据进行比较
                        plaFrequency.setName(x.getName());
                        plaFrequency.setFrequency(x.getFrequency());
                        plaFrequency.setIsDelete(Optional.ofNullable(x.getIsDelete()).orElse(null));
                        plaFrequency.setInterval(Optional.ofNullable(x.getInterval()).orElse(null));
                        plaFrequency.setAbbreviationEn(Optional.ofNullable(x.getAbbreviationEn()).orElse(null));
                        // The resulting map is serialized into the row's json and later becomes
                        // the update log's updateJson.
                        Map<String, Object> changedFields = ObjectContrastUtil.contrastUtil(plaFrequency1, plaFrequency);
                        String json = JSONObject.toJSONString(changedFields);
                        plaFrequency.setJson(json);
                        plaFrequency.setOperateType(AuditerType.UPDATE.getType());

                        updList.add(plaFrequency);

                    }else{
                        errorList.add(x);
                    }
                }
            }
            //2.OriginCode和Code不相同
            if(!(x.getOriginCode().equals(x.getCode()))){
                //如果原始数据不存在
                if(plaFrequencies.isEmpty()){
                    //说明原始数据不存在
                    errorList.add(x);
                }else{
                    //原始数据存在  检查code 是否存在
                    LambdaQueryWrapper<PlaFrequency> wrapper = new LambdaQueryWrapper<PlaFrequency>().eq(PlaFrequency::getCode, x.getCode());
                    // Reached only when OriginCode differs from Code: the new code must not belong
                    // to any stored row, so renaming "F1" to "F2" fails if a row coded "F2"
                    // already exists.
                    List<PlaFrequency> plaFrequencies2 = plaFrequencyMapper.selectList(wrapper);

                    //检查Name是否存在
                    if (plaFrequencies1.isEmpty()){

                        if (plaFrequencies2.isEmpty()){
                            PlaFrequency plaFrequency = plaFrequencies.get(0);
                            //构造修改内容json
                            PlaFrequency plaFrequency1 = new PlaFrequency();
                            BeanUtils.copyProperties(plaFrequency,plaFrequency1);
                            // Unlike the same-code branch, the code is also overwritten here, so
                            // the diff records the code change.
                            plaFrequency.setCode(x.getCode());
                            plaFrequency.setName(x.getName());
                            plaFrequency.setFrequency(x.getFrequency());
                            plaFrequency.setIsDelete(Optional.ofNullable(x.getIsDelete()).orElse(null));
                            plaFrequency.setInterval(Optional.ofNullable(x.getInterval()).orElse(null));
                            plaFrequency.setAbbreviationEn(Optional.ofNullable(x.getAbbreviationEn()).orElse(null));
                            Map<String, Object> changedFields = ObjectContrastUtil.contrastUtil(plaFrequency1, plaFrequency);
                            String json = JSONObject.toJSONString(changedFields);
                            plaFrequency.setJson(json);
                            plaFrequency.setOperateType(AuditerType.UPDATE.getType());
                            updList.add(plaFrequency);
                        }else{
                            errorList.add(x);
                        }
                    }
                    // A name clash is an error whatever the code check found; this condition and
                    // the one above are exclusive, so the item is classified only once.
                    if (!plaFrequencies1.isEmpty()){
                        errorList.add(x);
                    }
                }
            }


        });
        log.info("Frequency 存储数据有"+addList.size() +"个，修改数据有"+updList.size() +"个，错误数据有"+errorList.size()+"个");
        Map<String, Object> map = new HashMap<>();
        // Runs inside the template's transaction, so an unchecked exception from any save here
        // rolls back the whole batch.
        transactionTemplate.execute((transactionStatus) -> {
            SyncPushLogVo syncPushLog = new SyncPushLogVo();
            syncPushLog.setType(LogDataType.PLA.getType());
            syncPushLog.setDicType(InstitutionDicType.PLA_FREQUENCY.getType());
            //存在错误数据时记录失败日志
            if(!errorList.isEmpty()){
                // The push log's reason is the JSON of all rejected items; one bad item discards
                // every valid insert and update in the call.
                syncPushLog.setReason(JSONObject.toJSONString(errorList));
                syncPushLog.setStatus(AuditStatus.FAIL.getType());
                iSyncPushLogService.savePushLog(syncPushLog);
                map.put("code", ResponseCode.ERROR.getCode());
                map.put("message","数据同步失败");
            }else{
                if(!addList.isEmpty()) {
                    // The batch insert must come first, because the log loop below reads each
                    // entity's id and calls toString on it.
                    this.saveBatch(addList);
                    //添加新增日志

                    for (PlaFrequency plaFrequency : addList) {
                        SyncLogVo syncLogVo = new SyncLogVo();
                        syncLogVo.setDataType(LogDataType.PLA.getType());
                        syncLogVo.setType(plaFrequency.getOperateType());
                        syncLogVo.setOperateApp(plaFrequency.getOperateApp());
                        syncLogVo.setDicType(InstitutionDicType.PLA_FREQUENCY.getType());
                        syncLogVo.setDicId(plaFrequency.getId().toString());
                        // Insert logs carry the full entity with null properties written out, not
                        // a diff.
                        syncLogVo.setUpdateJson(JSONObject.toJSONString(plaFrequency, SerializerFeature.WriteMapNullValue));
                        syncLogVoList.add(syncLogVo);
                    }
                }
                if(!updList.isEmpty()){
                    updList.forEach(x->{
                        // Each update is a separate updateById using the id of the row found by
                        // OriginCode.
                        plaFrequencyMapper.updateById(x);
                        //添加log日志信息
                        SyncLogVo syncLogVo1 = new SyncLogVo();
                        syncLogVo1.setDataType(LogDataType.PLA.getType());
                        syncLogVo1.setType(x.getOperateType());
                        syncLogVo1.setOperateApp(x.getOperateApp());
                        syncLogVo1.setDicType(InstitutionDicType.PLA_FREQUENCY.getType());
                        syncLogVo1.setDicId(x.getId().toString());
                        syncLogVo1.setUpdateJson(x.getJson());
                        syncLogVoList.add(syncLogVo1);
                    });
                }
                if(!syncLogVoList.isEmpty()) {
                    // Dictionary logs for inserts and updates are saved in one call after all row
                    // writes.
                    syncLogService.saveDicLog(syncLogVoList);
                }
                //添加push_logs
                syncPushLog.setStatus(AuditStatus.SUCCESS.getType());
                // A success push log is written even when nothing was added or updated, for
                // example for an empty input list.
                iSyncPushLogService.savePushLog(syncPushLog);
                map.put("code",ResponseCode.SUCCESS.getCode());
                map.put("message","数据同步成功");
            }
            return Boolean.TRUE;
        });


        return map;
    }

    @Override
    public Result<IPage<PlaFrequencyDTO>> pagePlaFrequency(PlaFrequencyVo plaFrequencyVo) {
        // Builds the page from the request's p and size. The name and code filters below are
        // substring matches, applied only when non-empty and combined with AND.
        Page page = PageResponseUtil.pagePaging(plaFrequencyVo.getP(), plaFrequencyVo.getSize());
        LambdaQueryWrapper<PlaFrequency> eq = new LambdaQueryWrapper<>();
        if(!StringUtils.isEmpty(plaFrequencyVo.getName())){
            eq.like(PlaFrequency::getName,plaFrequencyVo.getName());
        }
        if(!StringUtils.isEmpty(plaFrequencyVo.getCode())){
            eq.like(PlaFrequency::getCode,plaFrequencyVo.getCode());
        }
        // Most recently updated rows come first.
        eq.orderByDesc(PlaFrequency::getUpdateTime);
        IPage<PlaFrequency> iPage = plaFrequencyMapper.selectPage(page, eq);

        List<PlaFrequency> plaFrequencies = iPage.getRecords();
        if(CollectionUtils.isEmpty(plaFrequencies)){
            // When the page has no rows, the result carries a page object with no
            // records.
            return Result.success(PageResponseUtil.pageContent(page, new ArrayList<>()));
        }

        List<PlaFrequencyDTO> list = new ArrayList<>();
        plaFrequencies.forEach(x->{
            // Only these seven fields reach the response; the row's json and operate type are not
            // exposed.
            PlaFrequencyDTO build = PlaFrequencyDTO.builder()
                    .id(x.getId())
                    .code(x.getCode())
                    .name(x.getName())
                    .abbreviationEn(x.getAbbreviationEn())
                    .frequency(x.getFrequency())
                    .interval(x.getInterval())
                    .updateTime(x.getUpdateTime())
                    .build();
            list.add(build);
        });


        // Wraps the mapped list with the same page object that was queried.
        return Result.success(PageResponseUtil.pageContent(page, list));
    }
}
