/*
 * Wraps two remote calls behind ISearchCenterService: a store item search through
 * CommonItemInfoSearch and a fence check through FenderService. Each method logs its request and
 * response as JSON, treats any code other than "200" as failure, and catches and logs every
 * exception. Callers therefore never get an exception from either call and must handle an empty
 * list or a null result instead.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.garneno.cloud.ba.prescriptionaggcenter.service.ISearchCenterService;
import com.garneno.cloud.ba.prescriptionaggcenter.util.ResultException;
import com.garneno.jk.api.geolocation.FenderService;
import com.garneno.jk.api.storegoods.CommonItemInfoSearch;
import com.garneno.jk.common.api.BaseResponse;
import com.garneno.jk.common.api.PageResponse;
import com.garneno.jk.dto.geolocation.CheckPointsByFenderReq;
import com.garneno.jk.dto.storesku.ChannelSkuInfo;
import com.garneno.jk.dto.storesku.SearchItemReq;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 统一入口查询
 *
 */

@Service
public class SearchCenterServiceImpl implements ISearchCenterService {

    private static final Logger log = LoggerFactory.getLogger(SearchCenterServiceImpl.class);
    @Autowired
    private CommonItemInfoSearch commonItemInfoSearch;
    @Autowired
    private FenderService fenderService;

    /**
     * 通用店铺商品信息查询
     * @param searchItemReq
     * @return
     */
    @Override
    public List<ChannelSkuInfo> commonChannelSkuInfoSearch(SearchItemReq searchItemReq) {
        // The list is created before the try so it is the return value on every path. When the
        // remote code is not "200", the thrown ResultException is caught below and the caller gets
        // this list still empty rather than an error.
        List<ChannelSkuInfo> channelSkuInfoList = new ArrayList<>();
        try {
            log.info("通用店铺商品信息查询接口入参:{}",JSONObject.toJSONString(searchItemReq));
            BaseResponse<PageResponse<ChannelSkuInfo>> pageResponseBaseResponse = commonItemInfoSearch.commonChannelSkuInfoSearch(searchItemReq);
            log.info("通用店铺商品信息查询接口出参:{}",JSONObject.toJSONString(pageResponseBaseResponse));
            if(!"200".equals(pageResponseBaseResponse.getCode())){
                throw new ResultException("通用店铺商品信息查询接口出错"+pageResponseBaseResponse.getErrorMsg());
            }
            PageResponse<ChannelSkuInfo> pageResponse = pageResponseBaseResponse.getData();
            // Only the current page's data is copied, and the paging details in PageResponse are
            // dropped. A null data object or null page list throws here and likewise ends in the
            // empty list.
            channelSkuInfoList.addAll(pageResponse.getPageData());
        } catch (Exception e) {
            log.info("通用店铺商品信息查询接口err:{}",e);
        }
        return channelSkuInfoList;
    }

    /**
     *  查询哪些点在商家围栏内
     * @param checkPointsByFenderReq
     * @return
     */
    @Override
    public Boolean checkPointsInRange(CheckPointsByFenderReq checkPointsByFenderReq) {
        // The result has three states: the remote Boolean on a "200" code, and null both for any
        // other code and for any exception. So null means the check could not be made, not that
        // the points are out of range.
        try {
            log.info("查询哪些点在商家围栏内入参:{}",JSONObject.toJSONString(checkPointsByFenderReq));
            BaseResponse<Boolean> baseResponse = fenderService.checkPointsInRangeSingle(checkPointsByFenderReq);
            log.info("查询哪些点在商家围栏内出参:{}",JSONObject.toJSONString(baseResponse));
            if(!"200".equals(baseResponse.getCode())){
                return null;
            }
            return baseResponse.getData();
        } catch (Exception e) {
            log.info("查询哪些点在商家围栏内err:{}",e);
        }
        return null;
    }
}
