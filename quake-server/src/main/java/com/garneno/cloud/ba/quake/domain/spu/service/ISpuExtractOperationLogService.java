/*
 * Data service for SpuExtractOperationLog records, adding a batch save that takes an SPU, its rule
 * types, an exception and a batch number.
 */
package com.garneno.cloud.ba.quake.domain.spu.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.spu.entity.SpuExtractOperationLog;
import com.garneno.cloud.ba.quake.model.request.spu.PlatDrugSpuInfoVO;

import java.util.List;

public interface ISpuExtractOperationLogService extends IService<SpuExtractOperationLog> {

    void batchSaveOperationLogs(PlatDrugSpuInfoVO spuinfo , List<String> ruleTypes, Exception exception, String extractNo);

}
