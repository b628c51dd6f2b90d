package com.garneno.cloud.ba.quake.domain.tcm.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.tcm.dto.TcmBasicSkuExtra;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmBasicSku;

import java.util.List;

/**
 * 默认子SKU表
 * <p>
 * code generator
 * </p>
 *
 */
public interface TcmBasicSkuService extends IService<TcmBasicSku> {

    /**
     * 通过sku编码查询
     * @param skuCodes sku编码集合
     * @return list
     */
    List<TcmBasicSkuExtra> listBySkuCodes(List<String> skuCodes);
}
