/*
 * Declares the service for platform drug extension records, adding to the generic MyBatis-Plus
 * IService CRUD two lookups keyed by spuId: one returning a product DTO, one returning drug
 * information as a key-value map.
 */
package com.garneno.cloud.ba.centerpharmacy.service.platformdic;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugBaseExt;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugSpuDTO;

import java.util.Map;

public interface IPlatDrugBaseExtService extends IService<PlatDrugBaseExt> {

    /**
     * 根据spuId获取商品信息
     *
     * @param spuId
     * @return：com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugSpuDTO
     */
    PlatDrugSpuDTO listBySpuId(String spuId);

    /**
     * 根据spu获取药品信息
     *
     * @param spuId spuId
     */
    Map<String, Object> getDrugInfoBySpuId(String spuId);
}
