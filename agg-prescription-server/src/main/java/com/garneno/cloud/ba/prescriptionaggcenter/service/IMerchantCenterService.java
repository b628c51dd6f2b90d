package com.garneno.cloud.ba.prescriptionaggcenter.service;

import java.util.List;

import ody.soa.merchant.request.MerchantDeliveryByMerchantIdsRequest;
import ody.soa.merchant.request.StoreQueryBasicInfoPageByRequest;
import ody.soa.merchant.response.MerchantDeliveryRuleResponse;
import ody.soa.merchant.response.StoreQueryStoreBasicInfoPageResponse;

/**
 * 商户中心 Service
 */
public interface IMerchantCenterService {

    /**
     * 分页获取门店基础信息列表
     */
    List<StoreQueryStoreBasicInfoPageResponse> queryStoreBasicInfoPageByParams(StoreQueryBasicInfoPageByRequest request, Integer totalPage);


    /**
     * 根据商户id集合获取商户配送信息
     */
    List<MerchantDeliveryRuleResponse> queryMerchantDeliveryByMerchantIds(MerchantDeliveryByMerchantIdsRequest merchantDeliveryByMerchantIdsRequest);

}
