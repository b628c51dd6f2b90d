/*
 * Receives batches of ICD records pushed from another system, checks each one against the stored
 * table and against the rest of the batch, and then writes all of them or none. saveIcdInfo puts
 * each item into an insert list, an update list or an error list. Inside one transaction it then
 * either records a failed push log that lists the rejected items, or saves the inserts and
 * updates, writes one change-log entry per saved row and records a successful push log. checkInfo
 * supplies the required-field test for that loop, and queryIcdList serves paged lookups through a
 * mapper query.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service.impl;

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
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.InstitutionDicType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.LogDataType;
import com.garneno.cloud.ba.institutionCenter.domain.dao.PlaIcdMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.PlaIcd;
import com.garneno.cloud.ba.institutionCenter.domain.service.IPlaIcdService;
import com.garneno.cloud.ba.institutionCenter.domain.service.ISyncLogService;
import com.garneno.cloud.ba.institutionCenter.domain.service.ISyncPushLogService;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncLogVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPlaIcdListVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPlaIcdVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPushLogVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.SyncPlaIcdDTO;
import com.garneno.cloud.ba.institutionCenter.util.ObjectContrastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.util.StringUtils;

/**
 * Inherits saveBatch and saveOrUpdateBatch from the MyBatis-Plus base service, and saveIcdInfo
 * writes through them; reads go through baseMapper or the injected plaIcdMapper.
 */
@Service
public class PlaIcdServiceImpl extends ServiceImpl<PlaIcdMapper, PlaIcd> implements IPlaIcdService {

    private static final Logger log = Logger.getLogger(PlaIcdServiceImpl.class);
    /**
     * Makes the push log, the entity writes and the change logs commit or roll back together.
     */
    @Autowired
    private TransactionTemplate transactionTemplate;
    @Autowired
    private ISyncLogService iSyncLogService;
    @Autowired
    private ISyncPushLogService iSyncPushLogService;
    @Autowired
    private PlaIcdMapper plaIcdMapper;

    @Override
    public ServerResponse saveIcdInfo(List<SyncPlaIcdVo> syncPlaIcdVoList) {
        // Holds entities to insert, entities to update under a stored id, and rejected input
        // items; once any item is rejected, none of the batch is written.
        List<PlaIcd> addList = new LinkedList<>();
        List<PlaIcd> updList = new LinkedList<>();
        List<SyncPlaIcdVo> errorList = new LinkedList<>();
        // Holds target codes already claimed by earlier items that create a row or move a row to a
        // new code; a second such item with the same code is rejected, e.g. two inserts that both
        // use code A.
        Set<String> newCodes = new HashSet<>();
        // Maps each ICD name seen so far to the origin code of the first item that used it.
        Map<String, String> batchNames = new HashMap<>();
        // Each item is checked against the database and against the codes and names claimed by
        // earlier items in the same batch.
        syncPlaIcdVoList.forEach(x -> {
            //校验入参
            if(checkInfo(x)){
                errorList.add(x);
                return;
            }
            // putIfAbsent returns the earlier owner of this name, so a repeat of the name under
            // the same origin code passes, while X(origin A, name N) followed by Y(origin B, name
            // N) rejects Y.
            String claimedBy = batchNames.putIfAbsent(x.getIcdName(), x.getOriginCode());
            if(claimedBy != null && !claimedBy.equals(x.getOriginCode())){
                errorList.add(x);
                return;
            }
            //根据传入的原编码查询库里面的信息
            LambdaQueryWrapper<PlaIcd> eq = new LambdaQueryWrapper<PlaIcd>().eq(PlaIcd::getCode, x.getOriginCode());
            // Looks up the stored row this item refers to; an empty result means the origin code
            // is not in the table yet.
            List<PlaIcd> plaIcdList = baseMapper.selectList(eq);
            // Because of short-circuit evaluation, the add to newCodes runs only when the item
            // will create a row or rename one; plain updates of an existing code never claim that
            // code.
            if((plaIcdList.isEmpty() || !x.getOriginCode().equals(x.getCode())) && !newCodes.add(x.getCode())){
                errorList.add(x);
                return;
            }
            //根据传入的name查询库里面的信息
            LambdaQueryWrapper<PlaIcd> eq1 = new LambdaQueryWrapper<PlaIcd>()
                    .eq(PlaIcd::getIcdName, x.getIcdName())
                    .ne(PlaIcd::getCode, x.getOriginCode());
            // Finds stored rows under a different code that already use this name; any hit means
            // the item would duplicate a name.
            List<PlaIcd> plaIcdList1 = baseMapper.selectList(eq1);
            // When origin and target code are the same, the item inserts if nothing is stored
            // under the code and otherwise updates the first stored row, but only when no other
            // row holds the name.
            if(x.getOriginCode().equals(x.getCode())){
                if (plaIcdList.isEmpty()){
                    if(plaIcdList1.isEmpty()){
                        PlaIcd plaIcd = new PlaIcd();
                        BeanUtils.copyProperties(x,plaIcd);
                        // New rows keep the whole input as JSON, null fields included, and this
                        // JSON later becomes the change-log payload.
                        plaIcd.setJson(JSONObject.toJSONString(x,SerializerFeature.WriteMapNullValue));
                        plaIcd.setOperateType(AuditerType.SAVE.getType());
                        addList.add(plaIcd);
                        return ;
                    }
                    errorList.add(x);
                    return ;
                }
                if(!plaIcdList.isEmpty()){
                    // Only the first match is used as the row to update.
                    PlaIcd storedPlaIcd = plaIcdList.get(0);
                    if(plaIcdList1.isEmpty()){
                        PlaIcd plaIcd = new PlaIcd();
                        BeanUtils.copyProperties(x,plaIcd);
                        plaIcd.setId(storedPlaIcd.getId());
                        // For updates the JSON holds only the differences the contrast utility
                        // finds between the stored row and the input.
                        Map<String, Object> map = ObjectContrastUtil.contrastUtil(storedPlaIcd, x);
                        String json = JSONObject.toJSONString(map);
                        plaIcd.setJson(json);
                        plaIcd.setOperateType(AuditerType.UPDATE.getType());
                        updList.add(plaIcd);
                        return ;
                    }
                    errorList.add(x);
                    return;
                }
            }
            // When the code changes, the origin code must exist and the target code must be free
            // both in the table and, through newCodes, in the batch; e.g. renaming A to B is
            // rejected if B is already stored.
            if(!x.getOriginCode().equals(x.getCode())){
                if(plaIcdList.isEmpty()){
                    errorList.add(x);
                    return;
                }
                LambdaQueryWrapper<PlaIcd> eq2 = new LambdaQueryWrapper<PlaIcd>()
                        .eq(PlaIcd::getCode, x.getCode());
                List<PlaIcd> plaIcdList2 = baseMapper.selectList(eq2);
                if(plaIcdList1.isEmpty()){
                    if (plaIcdList2.isEmpty()) {
                        PlaIcd storedPlaIcd = plaIcdList.get(0);
                        PlaIcd plaIcd = new PlaIcd();

                        BeanUtils.copyProperties(x, plaIcd);
                        // Copying the input brings over the new code, and the stored id is kept,
                        // so the existing row is rewritten instead of a new one being added.
                        plaIcd.setId(storedPlaIcd.getId());
                        Map<String, Object> map = ObjectContrastUtil.contrastUtil(storedPlaIcd, x);
                        String json = JSONObject.toJSONString(map);

                        plaIcd.setJson(json);
                        plaIcd.setOperateType(AuditerType.UPDATE.getType());
                        updList.add(plaIcd);
                    } else {
                        errorList.add(x);
                    }
                }
                if(!plaIcdList1.isEmpty()){
                    errorList.add(x);
                    return;
                }
            }
        });
        List<SyncLogVo> syncLogVoList = new ArrayList<>();
        Map<String,Object> map = new HashMap<>();
        // Runs the write phase in one transaction; map carries the outcome out of the lambda.
        transactionTemplate.execute(transactionStatus -> {
            SyncPushLogVo syncPushLog = new SyncPushLogVo();
            syncPushLog.setType(LogDataType.PLA.getType());
            syncPushLog.setDicType(InstitutionDicType.PLA_ICD.getType());
            // Any rejected item fails the whole batch: only the push log is saved, with the
            // rejected items serialized as its reason.
            if(!errorList.isEmpty()) {
                //失败
                syncPushLog.setReason(JSONObject.toJSONString(errorList));
                syncPushLog.setStatus(AuditStatus.FAIL.getType());
                iSyncPushLogService.savePushLog(syncPushLog);
                map.put("code",ResponseCode.ERROR.getCode());
                map.put("message","数据同步失败");
            }else {
                // The getId calls below need this insert to have set each new entity's id.
                if (!addList.isEmpty()) {
                    saveBatch(addList);
                }
                if (!updList.isEmpty()) {
                    // Update entities carry the stored id, so the existing rows are the ones
                    // written.
                    saveOrUpdateBatch(updList);
                }
                // Builds one change-log entry per written row, typed by the row's operate type and
                // carrying its JSON.
                for (PlaIcd plaIcd : addList) {
                    SyncLogVo syncLogVo = new SyncLogVo();
                    syncLogVo.setDataType(LogDataType.PLA.getType());
                    syncLogVo.setType(plaIcd.getOperateType());
                    syncLogVo.setDicType(InstitutionDicType.PLA_ICD.getType());
                    syncLogVo.setDicId(plaIcd.getId().toString());
                    syncLogVo.setUpdateJson(plaIcd.getJson());
                    syncLogVoList.add(syncLogVo);
                }
                for (PlaIcd plaIcd : updList) {
                    SyncLogVo syncLogVo = new SyncLogVo();
                    syncLogVo.setDataType(LogDataType.PLA.getType());
                    syncLogVo.setType(plaIcd.getOperateType());
                    syncLogVo.setDicType(InstitutionDicType.PLA_ICD.getType());
                    syncLogVo.setDicId(plaIcd.getId().toString());
                    syncLogVo.setUpdateJson(plaIcd.getJson());
                    syncLogVoList.add(syncLogVo);
                }
                if (!syncLogVoList.isEmpty()) {
                    iSyncLogService.saveDicLog(syncLogVoList);
                }
                //成功
                syncPushLog.setStatus(AuditStatus.SUCCESS.getType());
                iSyncPushLogService.savePushLog(syncPushLog);
                map.put("code",ResponseCode.SUCCESS.getCode());
                map.put("message","数据同步成功");
            }
           return Boolean.TRUE;
        });
        // The code set inside the transaction decides the response, so a failed batch still
        // commits its push log and then returns an error response.
        if(ResponseCode.SUCCESS.getCode() == Integer.parseInt(map.get("code").toString())){
            return ServerResponse.createBySuccess();
        }else{
            return ServerResponse.createByError();
        }
    }

    /**
     * Returns true when the item is invalid, meaning code, ICD version, ICD name or origin code is
     * null or empty.
     */
    public boolean checkInfo(SyncPlaIcdVo syncPlaIcdVo){
        if(StringUtils.isEmpty(syncPlaIcdVo.getCode())){
            return true;
        }
        if(StringUtils.isEmpty(syncPlaIcdVo.getIcdVersion())){
            return true;
        }
        if(StringUtils.isEmpty(syncPlaIcdVo.getCode())){
            return true;
        }
        if(StringUtils.isEmpty(syncPlaIcdVo.getIcdName())){
            return true;
        }
        if(StringUtils.isEmpty(syncPlaIcdVo.getOriginCode())){
            return true;
        }
        return false;
    }

    /**
     * Pages ICD records through the mapper's own query; the name and version-code filters are
     * passed only when non-empty, so a missing filter does not narrow the result.
     */
    @Override
    public Result<IPage<SyncPlaIcdDTO>> queryIcdList(SyncPlaIcdListVo syncPlaIcdListVo) {
        Page pageConf = new Page();
        pageConf.setCurrent(syncPlaIcdListVo.getP());
        pageConf.setSize(syncPlaIcdListVo.getSize());
        Map<String, Object> vo = new HashMap<>();
        if (!StringUtils.isEmpty(syncPlaIcdListVo.getIcdName())) {
            vo.put("icdName", syncPlaIcdListVo.getIcdName());
        }
        if (!StringUtils.isEmpty(syncPlaIcdListVo.getIcdVersionCode())) {
            vo.put("icdVersionCode", syncPlaIcdListVo.getIcdVersionCode());
        }
        IPage<SyncPlaIcdDTO> plaIcdList = plaIcdMapper.queryPlaIcdListPage(pageConf, vo);
        return Result.success(plaIcdList);
    }
}
