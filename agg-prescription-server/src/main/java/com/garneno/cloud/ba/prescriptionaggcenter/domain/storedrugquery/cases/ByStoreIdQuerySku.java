/*
 * Uses the store IDs given in the request directly, wrapping each one in a StoreId.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.domain.storedrugquery.cases;

import com.google.common.collect.Lists;
import com.garneno.cloud.ba.prescriptionaggcenter.domain.storedrugquery.QuerySku;
import com.garneno.cloud.ba.prescriptionaggcenter.domain.storedrugquery.dto.StoreId;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.drug.StoreDrugQueryRequest;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ByStoreIdQuerySku implements QuerySku {


    @Override
    public List<StoreId> queryStoreId(StoreDrugQueryRequest request) {
        List<StoreId> storeIds = Lists.newArrayList();
        // Order and duplicates are kept. A null ID list throws NullPointerException in this loop,
        // and a null element becomes a StoreId with a null storeId.
        for (Long storeId : request.getStoreIds()) {
            storeIds.add(new StoreId().storeId(storeId));
        }
        return storeIds;
    }
}
