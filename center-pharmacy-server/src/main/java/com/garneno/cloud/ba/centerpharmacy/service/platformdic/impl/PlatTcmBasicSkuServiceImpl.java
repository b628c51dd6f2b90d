/*
 * Returns extended TCM SKU records for a set of SKU codes and hands the query itself to the
 * mapper.
 */
package com.garneno.cloud.ba.centerpharmacy.service.platformdic.impl;

import com.garneno.cloud.ba.centerpharmacy.mapper.platformdic.PlatTcmBasicSkuMapper;
import com.garneno.cloud.ba.centerpharmacy.service.platformdic.IPlatTcmBasicSkuService;
import com.garneno.cloud.ba.pharmacycenter.model.response.tcm.TcmBasicSkuExtra;
import java.util.Collections;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PlatTcmBasicSkuServiceImpl implements IPlatTcmBasicSkuService {

    @Autowired
    private PlatTcmBasicSkuMapper platTcmBasicSkuMapper;

    @Override
    public List<TcmBasicSkuExtra> listBySkuCodes(List<String> skuCodes) {
        // A null or empty code list returns an immutable empty list without calling the mapper.
        if (CollectionUtils.isEmpty(skuCodes)) {
            return Collections.emptyList();
        }
        // The mapper's query decides what the result holds and in which order.
        return platTcmBasicSkuMapper.listBySkuCodes(skuCodes);
    }
}
