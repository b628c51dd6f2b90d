/*
 * Declares the service for change records keyed by spuId: one query returns the spuIds whose
 * refresh is still pending, the other writes a given refresh status onto every record of a set of
 * spuIds, on top of IService CRUD.
 */
package com.garneno.cloud.ba.quake.domain.spu.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.spu.entity.SpuDrugCscRelationChange;
import com.garneno.cloud.ba.quake.model.request.spu.SpuWaitedRefreshRequest;
import com.garneno.cloud.ba.quake.model.response.spu.SpuWaitedRefreshCountResponse;

import java.util.Set;

/**
 *  服务类
 *
 */
public interface ISpuDrugCscRelationChangeService extends IService<SpuDrugCscRelationChange> {

    SpuWaitedRefreshCountResponse spuWaitedRefreshCount(SpuWaitedRefreshRequest spuWaitedRefreshRequest);

    void batchUpdateBySpuIds(Set<String> spuIds, Integer refreshStatus);

}
