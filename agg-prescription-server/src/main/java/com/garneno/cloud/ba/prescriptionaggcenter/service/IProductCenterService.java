package com.garneno.cloud.ba.prescriptionaggcenter.service;

import java.util.List;

import ody.soa.product.backend.request.StoreProductQueryRequest;
import ody.soa.product.backend.response.StoreProductResponse;

/**
 * 商品中心服务
 *
 */
public interface IProductCenterService {
    /**
     * 根据入参查询商品信息
     *
     * @param productQueryRequests StoreProductQueryRequest
     * @return
     */
    List<StoreProductResponse> storeProductPage(StoreProductQueryRequest productQueryRequests);

    /**
     * 根据入参批量查询商品信息(循环查询N页封装成列表)
     *
     * @param productQueryRequests List<StoreProductQueryRequest>
     * @return
     */
    List<StoreProductResponse> storeProductPageByThread(List<StoreProductQueryRequest> productQueryRequests);
}
