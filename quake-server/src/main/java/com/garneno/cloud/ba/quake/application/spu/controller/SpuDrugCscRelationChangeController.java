/*
 * Exposes two POST endpoints for SPU drug standard code change records. saveChange stores one
 * SpuDrugCscRelationChange per request item, but only for SPUs that already have at least one
 * EngineSpuRuleOrganInfo row. It reports a single success flag for the whole batch. changeState
 * marks the posted SPU ids as refreshed through the same change service.
 */
package com.garneno.cloud.ba.quake.application.spu.controller;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.garneno.cloud.ba.quake.domain.spu.entity.EngineSpuRuleOrganInfo;
import com.garneno.cloud.ba.quake.domain.spu.entity.SpuDrugCscRelationChange;
import com.garneno.cloud.ba.quake.domain.spu.service.IEngineSpuRuleOrganInfoService;
import com.garneno.cloud.ba.quake.domain.spu.service.ISpuDrugCscRelationChangeService;
import com.garneno.cloud.ba.quake.model.enums.SpuRefreshStatus;
import com.garneno.cloud.ba.quake.model.request.spu.SpuDrugCscRelationChangeDto;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SpuDrugCscRelationChangeController {

    private static final Logger log = LoggerFactory.getLogger(SpuDrugCscRelationChangeController.class);

    @Resource
    private ISpuDrugCscRelationChangeService spuDrugCscRelationChangeService;

    @Resource
    private IEngineSpuRuleOrganInfoService engineSpuRuleOrganInfoService;

    @PostMapping("/spu/drugCodeChangeSave")
    public Map<String, Object> saveChange(@RequestBody @Validated List<SpuDrugCscRelationChangeDto> dtos){
        log.info("/spu/drugCodeChangeSave param is {}", JSON.toJSONString(dtos));
        Map<String, Object> result = Maps.newHashMap();
        // success starts true and is only switched to false below when failList is non-empty, so
        // the response carries no per-item detail.
        result.put("success", true);
        List<SpuDrugCscRelationChangeDto> failList = Lists.newArrayList();
        for (SpuDrugCscRelationChangeDto dto : dtos ) {
            LambdaQueryWrapper<EngineSpuRuleOrganInfo> qu = new LambdaQueryWrapper<>();
            // Counting rule rows by spuId decides whether the item is kept; the DTO's skuId and
            // code play no part in this check.
            qu.eq(EngineSpuRuleOrganInfo::getSpuId, dto.getSpuId());
            int count = engineSpuRuleOrganInfoService.count(qu);
            // Items whose SPU has no rule rows are skipped without being added to failList. A
            // batch made only of such items still returns success=true and saves nothing.
            if(count <= 0){
                log.info("drugCodeChangeSave-spu_id不存在对应规则:{}", dto.getSpuId());
                continue;
            }
            SpuDrugCscRelationChange entity = new SpuDrugCscRelationChange();
            entity.setSpuId(dto.getSpuId());
            entity.setSkuId(dto.getSkuId());
            entity.setDrugCscCode(dto.getDrugCscCode());
            // A failed save is caught so the remaining items are still stored. Failed items appear
            // only in the log, and any failed item sets success=false in the response.
            try {
                spuDrugCscRelationChangeService.save(entity);
            }catch (Exception e){
                failList.add(dto);
                log.error("spuDrugCscRelationChangeService.save error ", e);
            }
        }
        // The fail list is logged even when empty, giving one summary line per call.
        log.info("spuDrugCscRelationChangeService.save . fail data is {}", JSON.toJSONString(failList));
        if (!failList.isEmpty()) {
            result.put("success", false);
        }
        return result;
    }

    @PostMapping("/spu/batchChangeStateBySpuIds")
    public Object changeState(@RequestBody Set<String> spuIds){
        // Every posted id is set to the DONE refresh status in one call. This endpoint replies
        // with a plain "ok" string rather than the map used by saveChange.
        spuDrugCscRelationChangeService.batchUpdateBySpuIds(spuIds, SpuRefreshStatus.DONE.code);
        return "ok";
    }
}
