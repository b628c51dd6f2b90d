/*
 * Declares one lookup of TcmBasicSkuExtra rows by sku codes, with the same signature as
 * PlatTcmBasicSkuMapper.listBySkuCodes.
 */
package com.garneno.cloud.ba.centerpharmacy.service.platformdic;

import com.garneno.cloud.ba.pharmacycenter.model.response.tcm.TcmBasicSkuExtra;
import java.util.List;

public interface IPlatTcmBasicSkuService {

    /**
     * 根据skuId查询中药sku及其所属大类、小类
     */
    List<TcmBasicSkuExtra> listBySkuCodes(List<String> skuCodes);
}
