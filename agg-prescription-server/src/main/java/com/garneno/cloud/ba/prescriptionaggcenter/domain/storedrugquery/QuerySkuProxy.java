/*
 * Routes a store-ID lookup to one of three strategies by the request's search type. Spring injects
 * the strategy beans, and init registers them in a static map after injection. querySku resolves
 * the enum and delegates, so lookups work only once init has run.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.domain.storedrugquery;

import com.garneno.cloud.ba.prescriptionaggcenter.domain.storedrugquery.cases.ByChannelServiceQuerySku;
import com.garneno.cloud.ba.prescriptionaggcenter.domain.storedrugquery.cases.ByOrgQuerySku;
import com.garneno.cloud.ba.prescriptionaggcenter.domain.storedrugquery.cases.ByStoreIdQuerySku;
import com.garneno.cloud.ba.prescriptionaggcenter.domain.storedrugquery.dto.StoreId;
import com.garneno.cloud.ba.prescriptionaggcenter.model.enums.StoreSearchEnum;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.drug.StoreDrugQueryRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class QuerySkuProxy {


    /**
     * Static, so every instance shares it; keys are search types and values are the injected
     * strategies.
     */
    public final static Map<StoreSearchEnum, QuerySku> querySkFactory = new HashMap<>();

    @Resource
    ByOrgQuerySku byOrgQuerySku;
    @Resource
    ByChannelServiceQuerySku byChannelServiceQuerySku;
    @Resource
    ByStoreIdQuerySku byStoreIdQuerySku;

    @PostConstruct
    public void init() {
        querySkFactory.put(StoreSearchEnum.BY_ORG_CONFIG, byOrgQuerySku);
        querySkFactory.put(StoreSearchEnum.BY_CHANNEL_SERVICE_CODE, byChannelServiceQuerySku);
        querySkFactory.put(StoreSearchEnum.BY_STORE_ID_GROUP, byStoreIdQuerySku);
    }


    // 按不同的逻辑查找关联的店铺id
    public List<StoreId> querySku(StoreDrugQueryRequest request) {
        StoreSearchEnum storeSearchEnum = StoreSearchEnum.getByCode(request.getSearchType());
        // A search type with no registered strategy yields a null map value and a
        // NullPointerException here.
        return querySkFactory.get(storeSearchEnum).queryStoreId(request);
    }
}
