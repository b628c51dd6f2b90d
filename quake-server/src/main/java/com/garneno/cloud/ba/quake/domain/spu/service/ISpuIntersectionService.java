/*
 * Runs SPU intersection either asynchronously or synchronously, and cleans SPU data by a day
 * count.
 */
package com.garneno.cloud.ba.quake.domain.spu.service;

import com.garneno.cloud.ba.quake.model.request.spu.PlatDrugSpuInfoVO;

import org.springframework.scheduling.annotation.Async;

public interface ISpuIntersectionService {

    /**
     * Queued on the taskExecutor bean, so the caller returns before the work finishes.
     */
    @Async("taskExecutor")
	void intersection(PlatDrugSpuInfoVO spuInfo);

    void syncIntersection(PlatDrugSpuInfoVO spuInfo);

    void cleanSpuInfo(Integer days);
}
