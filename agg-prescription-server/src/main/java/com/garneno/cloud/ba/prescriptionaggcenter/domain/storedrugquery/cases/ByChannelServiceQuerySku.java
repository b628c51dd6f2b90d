/*
 * Finds store IDs for a single channel code through the drug aggregation service and wraps each ID
 * in a StoreId, returning an empty list when none are found.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.domain.storedrugquery.cases;

import cn.hutool.core.collection.CollUtil;

import com.google.common.collect.Lists;
import com.garneno.cloud.ba.prescriptionaggcenter.domain.storedrugquery.QuerySku;
import com.garneno.cloud.ba.prescriptionaggcenter.domain.storedrugquery.dto.StoreId;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.drug.StoreDrugQueryRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.service.impl.DrugAggInfoServiceImpl;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class ByChannelServiceQuerySku implements QuerySku {

    /**
     * Spring injects a lazy proxy, so the service bean is resolved on first use rather than at
     * startup.
     */
    @Lazy
    @Autowired
    private DrugAggInfoServiceImpl drugAggInfoServiceImpl;


    @Override
    public List<StoreId> queryStoreId(StoreDrugQueryRequest request) {
        // The service takes a list, so the one channel code is wrapped; a null code still yields a
        // one-element list.
        List<String> channelCodes = Collections.singletonList(request.getChannelCode());
        List<Long> storeIds = drugAggInfoServiceImpl.queryStoreIdsByChannelCode(channelCodes);
        if (CollUtil.isNotEmpty(storeIds)) {
            List<StoreId> storeIdDtos = storeIds.stream().map(id -> {
                StoreId storeId = new StoreId();
                storeId.storeId(id);
                return storeId;
            }).collect(Collectors.toList());
            return storeIdDtos;
        }
        // Null and empty service results both end here as a new mutable empty list.
        return Lists.newArrayList();
    }
}
