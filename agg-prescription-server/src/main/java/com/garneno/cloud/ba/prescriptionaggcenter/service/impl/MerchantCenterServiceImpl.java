/*
 * Wraps two remote merchant-center calls. The first pages through store basic info and collects
 * every row into one list, until a page runs short, the reported total is reached or an optional
 * cap is hit. The second fetches delivery rules for a batch of organisation ids. The paging method
 * advances the page number on the caller's own request object, so that object is left holding the
 * last page number requested. Paging failures surface as ResultException, while the delivery
 * lookup catches failures and answers null.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.garneno.cloud.ba.prescriptionaggcenter.service.IMerchantCenterService;
import com.garneno.cloud.ba.prescriptionaggcenter.util.ResultException;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import java.util.List;

import ody.soa.merchant.MerchantService;
import ody.soa.merchant.StoreService;
import ody.soa.merchant.request.MerchantDeliveryByMerchantIdsRequest;
import ody.soa.merchant.request.StoreQueryBasicInfoPageByRequest;
import ody.soa.merchant.response.MerchantDeliveryRuleResponse;
import ody.soa.merchant.response.StoreQueryStoreBasicInfoPageResponse;
import ody.soa.util.PageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 商家中心
 *
 */
@Service
public class MerchantCenterServiceImpl implements IMerchantCenterService {

    private static final Logger log = LoggerFactory.getLogger(MerchantCenterServiceImpl.class);

    /**
     * Remote store service used only by the paging query, with one call per page.
     */
    @Autowired
    private StoreService storeService;

    /**
     * Remote merchant service used only by the delivery-rule batch lookup.
     */
    @Autowired
    private MerchantService merchantService;

    /**
     * 分页循环查询商家中心店铺基本信息
     *
     * @param request - 请求参数
     * @param maxSize - 查询的数量上限，为空时不限制
     */
    @Override
    public List<StoreQueryStoreBasicInfoPageResponse> queryStoreBasicInfoPageByParams(StoreQueryBasicInfoPageByRequest request, Integer maxSize) {
        // Accumulates rows across pages and is returned as-is on any early exit.
        List<StoreQueryStoreBasicInfoPageResponse> result = Lists.newArrayList();
        long totalNum = 0L;
        // Stays null during the first pass, which is how the loop knows to request the caller's
        // starting page instead of the next one.
        PageResponse<StoreQueryStoreBasicInfoPageResponse> pageResponse = null;
        try {
            do {
                if(pageResponse!=null){
                    // Mutates the caller's request: starting from page 1, the second call asks for
                    // page 2 and the third for page 3.
                    request.setPageNum(request.getPageNum() + 1);
                }
                InputDTO<StoreQueryBasicInfoPageByRequest> inputDTO = new InputDTO<>();
                inputDTO.setData(request);
                log.info("查询商家中心基本信息参数:{}", JSONObject.toJSONString(inputDTO));
                OutputDTO<PageResponse<StoreQueryStoreBasicInfoPageResponse>> outputDTO = storeService.queryStoreBasicInfoPageByParams(inputDTO);
                log.info("查询商家中心基本信息返回结果:{}", JSONObject.toJSONString(outputDTO));
                
                // This exception and the one below are caught at the end of the method and
                // rewrapped.
                if (null == outputDTO) {
                	log.error("调用【商家中心】获取店铺ID接口失败");
                    throw new RuntimeException("调用【商家中心】获取店铺ID接口失败");
                }
                // Only code "0" counts as success; a non-zero code or a missing page body aborts
                // the whole collection and discards rows already gathered.
                if (null == outputDTO.getData() || !"0".equals(outputDTO.getCode())) {
                    log.error("调用【商家中心】获取店铺ID失败:{}",JSON.toJSONString(outputDTO));
                    throw new RuntimeException(outputDTO.getErrorMessage());
                }
                List<StoreQueryStoreBasicInfoPageResponse> data = outputDTO.getData().getData();
                // A null or empty page ends the paging with whatever was collected so far.
                if (!CollectionUtil.isNotEmpty(data)) {
                    return result;
                }
                result.addAll(data);

                // A short page marks the last page. The cap is checked only after a whole page is
                // added, so it can be exceeded: with pageSize 50 and maxSize 120, the list holds
                // 50, then 100, then 150 rows, and all 150 are returned.
                if (data.size() < request.getPageSize().intValue() || (maxSize != null && result.size() >= maxSize)) {
                    return result;
                }
                pageResponse = outputDTO.getData();
                // The loop condition compares the rows gathered so far with the total reported by
                // the latest page.
                totalNum = result.size();
            } while (totalNum < pageResponse.getTotal());
        } catch (Exception e) {
            // Every failure inside the loop, including the RuntimeExceptions above, is rethrown
            // with a fixed prefix plus the original message.
            throw new ResultException("调用【商家中心】获取店铺ID失败：" + e.getMessage());
        }
        return result;
    }

	/**
	 * 商家配送管理批量查询（根据机构id）
	 *
	 * @param merchantDeliveryByMerchantIdsRequest
	 */
	@Override
	public List<MerchantDeliveryRuleResponse> queryMerchantDeliveryByMerchantIds(MerchantDeliveryByMerchantIdsRequest merchantDeliveryByMerchantIdsRequest) {
		// A null request or empty id list skips the remote call and yields null, not an empty
		// list.
		if(merchantDeliveryByMerchantIdsRequest == null || CollectionUtils.isEmpty(merchantDeliveryByMerchantIdsRequest.getOrgIds())){
			return null;
		}
		InputDTO<MerchantDeliveryByMerchantIdsRequest> inputDTO = new InputDTO<>();
		inputDTO.setData(merchantDeliveryByMerchantIdsRequest);
		try {
			log.info("商家配送管理批量查询入参：{}", JSONObject.toJSONString(inputDTO));
			OutputDTO<List<MerchantDeliveryRuleResponse>> listOutputDTO = merchantService.queryMerchantDeliveryByMerchantIds(inputDTO);
			log.info("商家配送管理批量查询出参：{}", JSONObject.toJSONString(listOutputDTO));
			// An unsuccessful service flag yields null, the same answer as a caught exception, so
			// callers cannot tell the two apart.
			if (!listOutputDTO.isServiceSucceed()) {
				return null;
			}
			return listOutputDTO.getData();
		} catch (Exception e) {
			log.error("商家配送管理批量查询err:{}", e);
		}
		return null;
	}
}
