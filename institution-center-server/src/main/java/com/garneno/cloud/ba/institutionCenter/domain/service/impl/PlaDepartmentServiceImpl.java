/*
 * Synchronizes department dictionary records pushed in batches. Database lookups sort each item
 * into an insert, an update or an error, and an item may change its code, being found by
 * originCode within its parent. Writes happen only when no item failed, inside one
 * TransactionTemplate transaction that also stores per-row dictionary logs and a push log. The
 * outcome is returned as a map holding a code and a message.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.institutionCenter.common.ResponseCode;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.InstitutionDicType;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.LogDataType;
import com.garneno.cloud.ba.institutionCenter.domain.dao.PlaDepartmentMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.PlaDepartment;
import com.garneno.cloud.ba.institutionCenter.domain.service.IPlaDepartmentService;
import com.garneno.cloud.ba.institutionCenter.domain.service.ISyncLogService;
import com.garneno.cloud.ba.institutionCenter.domain.service.ISyncPushLogService;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncLogVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPlaDepartmentVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPushLogVo;
import com.garneno.cloud.ba.institutionCenter.util.ObjectContrastUtil;
import com.garneno.cloud.ba.institutionCenter.util.ValidList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * <p>
 * 科室字典表 服务实现类
 * </p>
 *
 */
@Service
public class PlaDepartmentServiceImpl extends ServiceImpl<PlaDepartmentMapper, PlaDepartment> implements IPlaDepartmentService {


    private static final Logger log = LoggerFactory.getLogger(PlaDepartmentServiceImpl.class);

    @Autowired
    private PlaDepartmentMapper plaDepartmentMapper;
    /**
     * Wraps the write phase so that inserts, updates and logs commit or roll back together.
     */
    @Autowired
    private TransactionTemplate transactionTemplate;
    @Autowired
    private ISyncPushLogService iSyncPushLogService;
    @Autowired
    private ISyncLogService iSyncLogService;
    /**
     * Lookups run per item before the transaction; the transaction covers only the writes and
     * logs. A push log is written on both outcomes, with the errors' JSON as the failure reason.
     */
    @Override
    public Map<String, Object> SyncPlaDepartment(ValidList<SyncPlaDepartmentVo> syncPlaDepartmentVoList) {
        List<SyncPlaDepartmentVo> errorList = new LinkedList<>();
        List<PlaDepartment> updList = new LinkedList<>();
        List<PlaDepartment> addList = new LinkedList<>();

        Iterator<SyncPlaDepartmentVo> iterator = syncPlaDepartmentVoList.iterator();
        while (iterator.hasNext() ) {
            SyncPlaDepartmentVo next = iterator.next();
            //判断非空
            if(StringUtils.isBlank(next.getCode()) || StringUtils.isBlank(next.getOriginCode()) || StringUtils.isBlank(next.getDepartmentName())){
                errorList.add(next);
                continue;
            }
            //1  原nameCode是否存在
            //2  原nameCode存在修改
            //3  原nameCode不存在新增
            //4  存在原nameCode但是又有新的nameCode归错

            PlaDepartment plaDepartment = plaDepartmentMapper.getPlaDepartmentByCode(next.getParentCode(),next.getOriginCode());
            // plaDepartment is the stored row found by parent code and original code. Any row
            // returned here sends the item to errors, so every branch below runs with this result
            // null.
            PlaDepartment plaDepartmentByVo = plaDepartmentMapper.getPlaDepartmentByVo(next);
            if(null != plaDepartmentByVo) {
                //同级重复数据归错
                errorList.add(next);
                continue;
            }

            //没有更新原code就不更新
            if(next.getOriginCode().equals(next.getCode())){
                if(null != plaDepartment && null == plaDepartmentByVo){
                    //update
                    PlaDepartment department = new PlaDepartment();
                    // The copy is taken before the stored row is changed, so the diff below holds
                    // old values against new ones.
                    BeanUtils.copyProperties(plaDepartment,department);
                    plaDepartment.setDepartmentName(next.getDepartmentName());
                    plaDepartment.setParentCode(next.getParentCode());
                    Map<String, Object> map = ObjectContrastUtil.contrastUtil(department, plaDepartment);
                    String json = JSONObject.toJSONString(map);
                    plaDepartment.setJson(json);
                    updList.add(plaDepartment);
                    continue;
                }
                if(null == plaDepartment && null == plaDepartmentByVo ){
                    //save
                    if(addList.stream().anyMatch(a -> Objects.equals(a.getParentCode(), next.getParentCode())
                            && (a.getCode().equals(next.getCode()) || a.getDepartmentName().equals(next.getDepartmentName())))){
                        errorList.add(next);
                        continue;
                    }
                    PlaDepartment plaDepart = new PlaDepartment();
                    BeanUtils.copyProperties(next,plaDepart);
                    String json = JSONObject.toJSONString(next, SerializerFeature.WriteMapNullValue);
                    plaDepart.setJson(json);
                    addList.add(plaDepart);
                    continue;
                }
                if(null == plaDepartment && null != plaDepartmentByVo ){
                    //save 同级重复数据归错
                    errorList.add(next);
                }
                continue;
            }

            // Code changed: the stored row found by originCode moves to the new code only if no
            // row under the parent already has that code. E.g. c1 is stored and c2 is free, so the
            // row becomes c2. Every other case is an error.
            PlaDepartment plaDepartmentByCode = plaDepartmentMapper.getPlaDepartmentByCode(next.getParentCode(),next.getCode());
            if(null != plaDepartment && null == plaDepartmentByCode&& null == plaDepartmentByVo){
                //更新原来的NameCode
                PlaDepartment department = new PlaDepartment();
                BeanUtils.copyProperties(plaDepartment,department);
                plaDepartment.setCode(next.getCode());
                plaDepartment.setDepartmentName(next.getDepartmentName());
                plaDepartment.setParentCode(next.getParentCode());
                Map<String, Object> map = ObjectContrastUtil.contrastUtil(department, plaDepartment);
                String json = JSONObject.toJSONString(map);
                plaDepartment.setJson(json);
                updList.add(plaDepartment);
                continue;
            }
            //不符合条件全部归错
            errorList.add(next);
        }

        Map<String, Object> map = new HashMap<>();
        // A runtime exception thrown inside rolls back every write and propagates out of the
        // method.
        transactionTemplate.execute(transactionStatus -> {
            log.info("Route 存储数据有"+addList.size()+"个，修改数据有"+updList.size()+"个，错误数据有"+errorList.size()+"个");
            if (errorList.isEmpty()) {
                if (!addList.isEmpty()) {
                    List<SyncLogVo> syncLogVoLists = new ArrayList<>();
                    addList.forEach(x -> {
                        SyncLogVo syncLogVo = new SyncLogVo();
                        // A blank parent code selects the top-level insert and tags the log
                        // parentLevel; otherwise the regular insert is used and the log is tagged
                        // subLevel.
                        if(StringUtils.isNotBlank(x.getParentCode())){
                            plaDepartmentMapper.insert(x);
                            syncLogVo.setOftype("subLevel");
                        }else{
                            plaDepartmentMapper.insertDepartmentTop(x);
                            syncLogVo.setOftype("parentLevel");
                        }
                        syncLogVo.setDataType(LogDataType.PLA.getType());
                        syncLogVo.setType("save");
                        syncLogVo.setDicType(InstitutionDicType.PLA_DEPARTMENT.getType());
                        // The id is read after the insert call and toString is called on it, so
                        // the insert must have set it.
                        syncLogVo.setDicId(x.getId().toString());
                        syncLogVo.setUpdateJson(x.getJson());
                        syncLogVoLists.add(syncLogVo);
                    });
                    iSyncLogService.saveDicLog(syncLogVoLists);
                }
                if (!updList.isEmpty()) {
                    List<SyncLogVo> syncLogVoLists = new ArrayList<>();
                    updList.forEach(x -> {
                        SyncLogVo syncLogVo = new SyncLogVo();
                        // Updates use the same split: top-level rows go through
                        // updateDepartmentTopById.
                        if(StringUtils.isNotBlank(x.getParentCode())){
                            plaDepartmentMapper.updateById(x);
                            syncLogVo.setOftype("subLevel");
                        }else {
                            plaDepartmentMapper.updateDepartmentTopById(x);
                            syncLogVo.setOftype("parentLevel");
                        }
                        syncLogVo.setDataType(LogDataType.PLA.getType());
                        syncLogVo.setType("update");
                        syncLogVo.setDicType(InstitutionDicType.PLA_DEPARTMENT.getType());
                        syncLogVo.setDicId(x.getId().toString());
                        syncLogVo.setUpdateJson(x.getJson());
                        syncLogVoLists.add(syncLogVo);
                    });
                    iSyncLogService.saveDicLog(syncLogVoLists);
                }
                SyncPushLogVo syncPushLogVo = new SyncPushLogVo();
                syncPushLogVo.setStatus("success");
                syncPushLogVo.setType(LogDataType.PLA.getType());
                syncPushLogVo.setDicType(InstitutionDicType.PLA_DEPARTMENT.getType());
                iSyncPushLogService.savePushLog(syncPushLogVo);
                map.put("code", ResponseCode.SUCCESS.getCode());
                map.put("message", "数据同步成功");
            } else {
                // No row is written when any item failed, not even the items that passed
                // classification.
                String json1 = JSONArray.toJSONString(errorList);
                SyncPushLogVo syncPushLogVo = new SyncPushLogVo();
                syncPushLogVo.setReason(json1);
                syncPushLogVo.setStatus("fail");
                syncPushLogVo.setType(LogDataType.PLA.getType());
                syncPushLogVo.setDicType(InstitutionDicType.PLA_DEPARTMENT.getType());
                iSyncPushLogService.savePushLog(syncPushLogVo);
                map.put("code",ResponseCode.ERROR.getCode());
                map.put("message","数据同步失败");
            }
            return true;
        });
        return  map;
    }
}
