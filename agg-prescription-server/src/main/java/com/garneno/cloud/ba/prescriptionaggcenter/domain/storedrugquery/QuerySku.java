/*
 * Strategy contract where each implementation picks the store IDs for a drug query request by its
 * own rule, selected by the request's search type.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.domain.storedrugquery;

import com.garneno.cloud.ba.prescriptionaggcenter.domain.storedrugquery.dto.StoreId;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.drug.StoreDrugQueryRequest;

import java.util.List;

public interface QuerySku {

    /**
     * 按照不同逻辑查询指定的storeId
     *
     * @param request
     * @return
     */
    List<StoreId> queryStoreId(StoreDrugQueryRequest request);

}
