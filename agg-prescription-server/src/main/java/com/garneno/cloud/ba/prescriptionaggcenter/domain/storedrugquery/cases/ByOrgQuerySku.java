/*
 * Asks the institution center for the split configuration of an organization and channel, and
 * turns each returned entry's drug store ID into a StoreId. A null response or an empty entry list
 * gives an empty list.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.domain.storedrugquery.cases;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.NumberUtil;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.garneno.cloud.ba.institutionCenter.entity.request.split.SplitconfExternalSearchReq;
import com.garneno.cloud.ba.institutionCenter.entity.response.split.InstitutionSplitconfDetailResp;
import com.garneno.cloud.ba.institutionCenter.entity.response.split.InstitutionSplitconfSpecificResp;
import com.garneno.cloud.ba.prescriptionaggcenter.domain.storedrugquery.QuerySku;
import com.garneno.cloud.ba.prescriptionaggcenter.domain.storedrugquery.dto.StoreId;
import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.drug.StoreDrugQueryRequest;
import com.garneno.cloud.ba.prescriptionaggcenter.service.IInstitutionCenterService;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Component
@Slf4j
public class ByOrgQuerySku implements QuerySku {

    @Resource
    private IInstitutionCenterService institutionCenterService;


    @Override
    public List<StoreId> queryStoreId(StoreDrugQueryRequest request) {

        SplitconfExternalSearchReq param = new SplitconfExternalSearchReq();
        // The request's org code is sent as the institution code.
        param.setInstitutionCode(request.getOrgCode());
        param.setChannelCode(request.getChannelCode());
        InstitutionSplitconfSpecificResp institutionSplitconfSpecificResp = institutionCenterService.externalSplitconfDetail(param);
        if (institutionSplitconfSpecificResp != null) {
            List<InstitutionSplitconfDetailResp> list = institutionSplitconfSpecificResp.getList();
            if (CollUtil.isNotEmpty(list)) {
                // Each entry maps to one StoreId in the same order, so the result size always
                // equals the entry count.
                List<StoreId> storeIds = list.stream().map(e -> {
                    StoreId storeId = new StoreId();
                    if (NumberUtil.isNumber(e.getDrugStoreId())) {
                        storeId.storeId(Long.valueOf(e.getDrugStoreId()));
                    } else {
                        // A non-numeric ID is only logged, and the StoreId is still added with a
                        // null storeId. Example: entries "101" and "abc" give storeIds 101 and
                        // null.
                        log.warn("【机构中心】返回的店铺id不是数值类型,{}", JSON.toJSONString(e));
                    }
                    return storeId;
                }).collect(Collectors.toList());
                return storeIds;
            }
        }
        // Reached for a null response or an empty entry list.
        return Lists.newArrayList();
    }
}
