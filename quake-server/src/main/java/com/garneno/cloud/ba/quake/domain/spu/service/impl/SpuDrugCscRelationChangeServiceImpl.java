/*
 * Tracks which spuIds still wait for a refresh and sets their refresh status.
 * spuWaitedRefreshCount reads every record whose status is NOT_DONE and returns their distinct
 * spuIds. batchUpdateBySpuIds takes a set of spuIds, which is the same shape as that result, and
 * writes a new status onto every record with those spuIds.
 */
package com.garneno.cloud.ba.quake.domain.spu.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.beust.jcommander.internal.Lists;
import com.garneno.cloud.ba.quake.domain.spu.dao.SpuDrugCscRelationChangeDaoMapper;
import com.garneno.cloud.ba.quake.domain.spu.entity.SpuDrugCscRelationChange;
import com.garneno.cloud.ba.quake.domain.spu.service.ISpuDrugCscRelationChangeService;
import com.garneno.cloud.ba.quake.model.enums.SpuRefreshStatus;
import com.garneno.cloud.ba.quake.model.request.spu.SpuWaitedRefreshRequest;
import com.garneno.cloud.ba.quake.model.response.spu.SpuWaitedRefreshCountResponse;

import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 *  服务实现类
 *
 */
@Service
public class SpuDrugCscRelationChangeServiceImpl extends ServiceImpl<SpuDrugCscRelationChangeDaoMapper, SpuDrugCscRelationChange> implements ISpuDrugCscRelationChangeService {
    @Resource
    private SpuDrugCscRelationChangeDaoMapper spuDrugCscRelationChangeDaoMapper;


    /**
     * 待刷新的spuId集合，无待刷新数据时返回null
     */
    @Override
    public SpuWaitedRefreshCountResponse spuWaitedRefreshCount(SpuWaitedRefreshRequest spuWaitedRefreshRequestDto) {
        LambdaQueryWrapper<SpuDrugCscRelationChange> q = new LambdaQueryWrapper<>();
        q.eq(SpuDrugCscRelationChange::getRefreshStatus, SpuRefreshStatus.NOT_DONE.code);
        List<SpuDrugCscRelationChange> list = list(q);
        if(CollectionUtils.isEmpty(list)){
            // When no record is pending, callers get null, not a response with an empty set.
            return null;
        }
        // The set removes duplicates, so three pending records for two spuIds give two entries.
        // Objects.toString turns a null spuId into the text "null".
        Set<String> collect = list.stream().map(SpuDrugCscRelationChange::getSpuId).map(Objects::toString).collect(Collectors.toSet());

        SpuWaitedRefreshCountResponse countResponse = new SpuWaitedRefreshCountResponse();
        countResponse.setSpuIds(collect);
        return countResponse;
    }

    @Override
    public void batchUpdateBySpuIds(Set<String> spuIds, Integer refreshStatus) {
        // A null or empty input returns before any query, so the query never gets an empty IN
        // list.
        if(CollectionUtils.isEmpty(spuIds)){
            return;
        }
        LambdaQueryWrapper<SpuDrugCscRelationChange> qu = new LambdaQueryWrapper<>();
        // Every record of these spuIds matches, whatever its current status.
        qu.in(SpuDrugCscRelationChange::getSpuId,spuIds);
        List<SpuDrugCscRelationChange> list = list(qu);
        if(CollectionUtils.isEmpty(list)){
            return;
        }
        List<SpuDrugCscRelationChange> entityList = Lists.newArrayList();
        for (SpuDrugCscRelationChange spuDrugCscRelationChange : list) {
            // A new entity holding only the id and the new status is built, rather than the loaded
            // one being sent back, so the update is built from these two fields.
            SpuDrugCscRelationChange entity = new SpuDrugCscRelationChange();
            entity.setId(spuDrugCscRelationChange.getId());
            entity.setRefreshStatus(refreshStatus);
            entityList.add(entity);
        }
        updateBatchById(entityList);
    }

}
