/*
 * Synchronizes a pushed batch of route records into the stored table and serves paged, filtered
 * route listings. SyncPlaRoute puts each item into an insert, update or error list by looking up
 * its origin code, its name and, when the code changes, its new code. It then writes all or
 * nothing in one transaction, saving a push log and per-row change logs, and returns a map with a
 * result code and a message. Update entities are the stored rows themselves, edited in place after
 * a copy is kept for the diff. pagePlaRoute reads one page with optional substring filters and
 * maps the rows to display objects.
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
import com.garneno.cloud.ba.institutionCenter.domain.dao.PlaRouteMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.PlaRoute;
import com.garneno.cloud.ba.institutionCenter.domain.service.IPlaRouteService;
import com.garneno.cloud.ba.institutionCenter.domain.service.ISyncLogService;
import com.garneno.cloud.ba.institutionCenter.domain.service.ISyncPushLogService;
import com.garneno.cloud.ba.institutionCenter.entity.request.PlaRouteVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncLogVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPlaRouteVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPushLogVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.PlaRouteDTO;
import com.garneno.cloud.ba.institutionCenter.util.ObjectContrastUtil;
import com.garneno.cloud.ba.institutionCenter.util.PageResponseUtil;
import com.garneno.cloud.ba.institutionCenter.util.ValidList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * saveBatch comes from the MyBatis-Plus base service; reads and updates go through the injected
 * plaRouteMapper.
 */
@Service
public class PlaRouteServiceImpl extends ServiceImpl<PlaRouteMapper, PlaRoute>
        implements IPlaRouteService {

    private static final Logger log = LogManager.getLogger(PlaRouteServiceImpl.class);

    @Autowired
    PlaRouteMapper plaRouteMapper;
    @Autowired
    TransactionTemplate transactionTemplate;
    @Autowired
    ISyncPushLogService iSyncPushLogService;
    @Autowired
    ISyncLogService syncLogService;


    /**
     * Returns a map instead of a response object: "code" holds the success or error response code
     * and "message" a fixed text.
     */
    @Override
    public Map<String, Object> SyncPlaRoute(ValidList<SyncPlaRouteVo> syncPlaRouteVoList) {

        // Holds entities to insert, stored entities edited for update, and rejected items; any
        // rejection stops the whole batch from being written.
        List<PlaRoute> addList = new LinkedList<>();
        List<PlaRoute> updList = new LinkedList<>();
        List<SyncPlaRouteVo> errorList =new LinkedList<>();
        // Collects the change-log entries, which are built inside the transaction after the
        // writes.
        List<SyncLogVo> syncLogVoList =new ArrayList<>();

        // Items are checked against the database; new items are also checked against earlier new
        // items in the same batch for a repeated code or name.
        syncPlaRouteVoList.forEach(x-> {
            //必填字段不能为空 编码code
            if (StringUtils.isEmpty(x.getOriginCode()) ||StringUtils.isEmpty(x.getCode())||StringUtils.isEmpty(x.getName())){
                // A missing origin code, code or name rejects the item.
                errorList.add(x);
                return ;
            }
            //根据传入的code查询库信息
            LambdaQueryWrapper<PlaRoute> eq = new LambdaQueryWrapper<PlaRoute>().eq(PlaRoute::getCode, x.getOriginCode());
            // Finds stored rows under the origin code; an empty result means the item describes a
            // new route.
            List<PlaRoute> plaRoutes = plaRouteMapper.selectList(eq);
            //根据传入的name(值不能为空)查询库信息
            LambdaQueryWrapper<PlaRoute> eq1= new LambdaQueryWrapper<PlaRoute>()
                    .eq(PlaRoute::getName,x.getName())
                    .ne(PlaRoute::getCode,x.getOriginCode());
            // Finds rows under a different code that already use this name; any hit is a name
            // clash.
            List<PlaRoute> plaRoutes1 = plaRouteMapper.selectList(eq1);
            if(x.getOriginCode().equals(x.getCode())){
                if(plaRoutes.isEmpty()){//code没有查到  需要入库
                    // Besides passing the table checks, a new item must not share its code or name
                    // with an insert queued earlier in this batch; e.g. for two new items both
                    // named R, the second goes to errors.
                    if(plaRoutes1.isEmpty() && addList.stream().noneMatch(a -> a.getCode().equals(x.getCode()) || a.getName().equals(x.getName()))){//名称字段没有查询到，该数据需要入库
                        PlaRoute plaRoute =new PlaRoute();
                        BeanUtils.copyProperties(x,plaRoute);
                        plaRoute.setOperateType(AuditerType.SAVE.getType());
                        plaRoute.setJson(JSONObject.toJSONString(x));
                        addList.add(plaRoute);
                        return;
                    }
                    //名称字段查询到数据，数据库存在 则字段name不合法 入报错集合
                    errorList.add(x);
                    return;

                }else if(!plaRoutes.isEmpty()){
                    // The first stored row is edited directly and later written with updateById.
                    PlaRoute plaRoute = plaRoutes.get(0);
                    if(plaRoutes1.isEmpty()){//没有根据名称查询到 则入更新集合
                        PlaRoute plaRoute1 =new PlaRoute();
                        // Keeps a snapshot of the stored row from before the edit, so the diff
                        // below compares old values with new ones.
                        BeanUtils.copyProperties(plaRoute,plaRoute1);

                        // Only name, English abbreviation, blood flag, remark and delete flag are
                        // taken from the input; a null input value sets the matching entity field
                        // to null.
                        plaRoute.setName(x.getName());
                        plaRoute.setAbbreviationEn(x.getAbbreviationEn());
                        plaRoute.setIsBlood(Optional.ofNullable(x.getIsBlood()).orElse(null));
                        plaRoute.setRemark(Optional.ofNullable(x.getRemark()).orElse(null));
                        plaRoute.setIsDelete(Optional.ofNullable(x.getIsDelete()).orElse(null));

                        // The diff JSON, not the full row, becomes the update's change-log
                        // payload.
                        Map<String, Object> map = ObjectContrastUtil.contrastUtil(plaRoute1, plaRoute);//对比两个实体类字段差异
                        String json = JSONObject.toJSONString(map);//获得差异属性
                        plaRoute.setJson(json);
                        plaRoute.setOperateType(AuditerType.UPDATE.getType());
                        updList.add(plaRoute);
                        return;
                    }
                    //根据名称查询到则报错不需要入库
                    errorList.add(x);
                    return;
                }
            }
            // When the code changes, the item is rejected if the origin code is not stored;
            // otherwise the new code must be unused in the table and the name unused by other
            // rows, e.g. renaming A to B fails if B is already stored.
            if(!x.getOriginCode().equals(x.getCode())){
                if(plaRoutes.isEmpty()){
                    errorList.add(x);
                }else {
                    LambdaQueryWrapper<PlaRoute> eq2 = new LambdaQueryWrapper<PlaRoute>().eq(PlaRoute::getCode, x.getCode());//查询Code是不是重复
                    List<PlaRoute> plaRoutes2 = plaRouteMapper.selectList(eq2);


                    if(plaRoutes1.isEmpty()){
                        if(plaRoutes2.isEmpty()){
                            PlaRoute plaRoute = plaRoutes.get(0);
                            PlaRoute plaRoute1 = new PlaRoute();
                            BeanUtils.copyProperties(plaRoute,plaRoute1);

                            // Unlike the same-code path, this replaces the code itself, so
                            // updateById moves the stored row to the new code.
                            plaRoute.setCode(x.getCode());
                            plaRoute.setName(x.getName());
                            plaRoute.setAbbreviationEn(x.getAbbreviationEn());
                            plaRoute.setIsBlood(Optional.ofNullable(x.getIsBlood()).orElse(null));
                            plaRoute.setRemark(Optional.ofNullable(x.getRemark()).orElse(null));
                            plaRoute.setIsDelete(Optional.ofNullable(x.getIsDelete()).orElse(null));

                            Map<String, Object> map = ObjectContrastUtil.contrastUtil(plaRoute1, plaRoute);//对比两个实体类字段差异
                            String json = JSONObject.toJSONString(map);//获得差异属性
                            plaRoute.setJson(json);
                            plaRoute.setOperateType(AuditerType.UPDATE.getType());
                            updList.add(plaRoute);

                        }else {
                            errorList.add(x);
                        }
                    }
                    if(!plaRoutes1.isEmpty()){
                        errorList.add(x);
                    }
                }
            }
        });
        // Logs the sizes of the three lists before anything is written.
        log.info("Route 存储数据有"+addList.size()+"个，修改数据有"+updList.size()+"个，错误数据有"+errorList.size()+"个");
        Map<String, Object> map = new HashMap<>();
        // The push log, inserts, updates and change logs share one transaction.
        transactionTemplate.execute(transactionStatus->{
            SyncPushLogVo syncPushLog = new SyncPushLogVo();
            //操作类型
            syncPushLog.setType(LogDataType.PLA.getType());
            syncPushLog.setDicType(InstitutionDicType.PLA_ROUTE.getType());
            // With any rejection, only a failed push log is saved, holding the rejected items as
            // JSON.
            if (!errorList.isEmpty()){
                syncPushLog.setReason(JSONObject.toJSONString(errorList));
                syncPushLog.setStatus(AuditStatus.FAIL.getType());
                iSyncPushLogService.savePushLog(syncPushLog);
                map.put("code",ResponseCode.ERROR.getCode());
                map.put("message","数据同步失败");
            }else {
                if (!addList.isEmpty()) {
                    saveBatch(addList);
                    // Each inserted row is logged with its full entity JSON, null fields included;
                    // getId relies on saveBatch having set the id.
                    for (PlaRoute plaRoute : addList) {
                        SyncLogVo syncLogVo = new SyncLogVo();
                        syncLogVo.setDataType(LogDataType.PLA.getType());
                        syncLogVo.setType(plaRoute.getOperateType());
                        syncLogVo.setOperateApp(plaRoute.getOperateApp());
                        syncLogVo.setDicType(InstitutionDicType.PLA_ROUTE.getType());
                        syncLogVo.setDicId(plaRoute.getId().toString());
                        syncLogVo.setUpdateJson( JSONObject.toJSONString(plaRoute,SerializerFeature.WriteMapNullValue));
                        syncLogVoList.add(syncLogVo);
                    }
                }
                if (!updList.isEmpty()) {
                    updList.forEach(x->{
                        // Updates are written one row at a time by id and logged with the diff
                        // JSON built during validation.
                        plaRouteMapper.updateById(x);
                        SyncLogVo syncLogVo = new SyncLogVo();
                        syncLogVo.setDataType(LogDataType.PLA.getType());
                        syncLogVo.setType(x.getOperateType());
                        syncLogVo.setOperateApp(x.getOperateApp());
                        syncLogVo.setDicType(InstitutionDicType.PLA_ROUTE.getType());
                        syncLogVo.setDicId(x.getId().toString());
                        syncLogVo.setUpdateJson(x.getJson());
                        syncLogVoList.add(syncLogVo);
                    });
                }
                // Change logs are saved only when rows were written; an empty batch with no errors
                // still records a successful push log.
                if (!syncLogVoList.isEmpty()) {
                    syncLogService.saveDicLog(syncLogVoList);
                }
                syncPushLog.setStatus(AuditStatus.SUCCESS.getType());
                iSyncPushLogService.savePushLog(syncPushLog);
                map.put("code",ResponseCode.SUCCESS.getCode());
                map.put("message","数据同步成功");
            }
            return Boolean.TRUE;
        });
        // map is filled inside the transaction callback, so it holds a code and a message once
        // execute returns normally.
        return  map;
    }

    /**
     * Lists routes with the most recently updated first, matching name and code by substring when
     * they are given.
     */
    @Override
    public Result<IPage<PlaRouteDTO>> pagePlaRoute(PlaRouteVo plaRouteVo) {

        Page page = PageResponseUtil.pagePaging(plaRouteVo.getP(), plaRouteVo.getSize());

        LambdaQueryWrapper<PlaRoute> eq = new LambdaQueryWrapper<>();

        if(!StringUtils.isEmpty(plaRouteVo.getName())){
            eq.like(PlaRoute::getName,plaRouteVo.getName());
        }
        if(!StringUtils.isEmpty(plaRouteVo.getCode())){
            eq.like(PlaRoute::getCode,plaRouteVo.getCode());
        }
        eq.orderByDesc(PlaRoute::getUpdateTime);

         IPage iPage = plaRouteMapper.selectPage(page, eq);
        List<PlaRoute> plaRoutes = iPage.getRecords();
        // An empty page returns a page object with no records.
        if (CollectionUtils.isEmpty(plaRoutes)){
            return Result.success(PageResponseUtil.pageContent(page,new ArrayList<PlaRouteDTO>()));
        }
       List<PlaRouteDTO> list =new ArrayList<>();
        plaRoutes.forEach(x->{
            // The stored yes/no blood flag is replaced by its display label on the fetched entity
            // only; any other value passes through unchanged.
            if("yes".equals(x.getIsBlood())){
                x.setIsBlood("是");
            }else if("no".equals(x.getIsBlood())){
                x.setIsBlood("否");
            }
            // Only id, code, name, English abbreviation, remark, blood flag and update time reach
            // the response; the delete flag and the JSON are left out.
            PlaRouteDTO build = PlaRouteDTO.builder()
                    .id(x.getId())
                    .code(x.getCode())
                    .name(x.getName())
                    .abbreviationEn(x.getAbbreviationEn())
                    .remark(x.getRemark())
                    .isBlood(x.getIsBlood())
                    .updateTime(x.getUpdateTime())
                    .build();
            list.add(build);
        });
        return Result.success(PageResponseUtil.pageContent(page,list));

    }

}
