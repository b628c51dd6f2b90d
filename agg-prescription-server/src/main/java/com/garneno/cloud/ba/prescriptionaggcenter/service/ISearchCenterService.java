package com.garneno.cloud.ba.prescriptionaggcenter.service;

import com.garneno.jk.dto.geolocation.CheckPointsByFenderReq;
import com.garneno.jk.dto.storesku.ChannelSkuInfo;
import com.garneno.jk.dto.storesku.SearchItemReq;

import java.util.List;

/**
 * 查询中台  -  门店SKU相关 Service
 */
public interface ISearchCenterService {

    /**
     * 查询门店渠道商品
     * @param storeSkuReq 查询参数
     */
    List<ChannelSkuInfo> commonChannelSkuInfoSearch(SearchItemReq storeSkuReq);



    /**
     * 判断点是否在【围栏】服务范围内
     */
    Boolean checkPointsInRange(CheckPointsByFenderReq checkPointsByFenderReq);
}
