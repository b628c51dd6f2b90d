/*
 * Looks up herbal SKU tag data, small-category records and category names by code through two
 * remote pharmacy-center clients. Each method follows the same path: skip the call when there are
 * no codes, build a request from the codes, call the client inside a try/catch that logs failures,
 * and treat a null result or any code other than 200 as failure, returning an empty list or
 * leaving the input unchanged. Successful SKU results are converted to the local TcmBasicSkuExtra
 * type. Category names are written back onto the caller's TaboosVo objects in place.
 */
package com.garneno.cloud.ba.quake.fegin;

import com.google.common.collect.Lists;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatDrugBaseInfoClient;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformTcmCategoryClient;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.category.TcmCategoryQueryRequest;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.category.TcmSmallCategoryQueryRequest;
import com.garneno.cloud.ba.pharmacycenter.model.request.tcm.TcmBasicSkuQueryRequest;
import com.garneno.cloud.ba.pharmacycenter.model.response.tcm.TcmCategoryQueryResponse;
import com.garneno.cloud.ba.pharmacycenter.model.response.tcm.TcmSmallCategoryQueryResponse;
import com.garneno.cloud.ba.quake.application.tcm.assembler.MapStructFactory;
import com.garneno.cloud.ba.quake.domain.tcm.dto.TcmBasicSkuExtra;
import com.garneno.cloud.ba.quake.model.vo.tcm.TaboosVo;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * @Description 中草药相关Feign
 */
@Component
public class CenterPharmacyTcmFeign {
    private static final Logger log = LoggerFactory.getLogger(CenterPharmacyTcmFeign.class);
    @Autowired
    private PlatDrugBaseInfoClient platDrugBaseInfoClient;
    @Autowired
    private PlatformTcmCategoryClient platformTcmCategoryClient;

    /**
     * 根据标准编码 查询 中草药标签信息
     *
     * @param skuCodes
     * @return
     */
    public List<TcmBasicSkuExtra> listBySkuCodes(List<String> skuCodes) {
        // Null or empty input returns a new mutable list without any remote call.
        if (CollectionUtils.isEmpty(skuCodes)) {
            return Lists.newArrayList();
        }
        TcmBasicSkuQueryRequest req = new TcmBasicSkuQueryRequest();
        req.setSkuCodes(skuCodes);
        // Starts as null so that an exception from the client falls through to the null check
        // below, which then logs and returns an empty list.
        Result<List<com.garneno.cloud.ba.pharmacycenter.model.response.tcm.TcmBasicSkuExtra>> listResult = null;
        try {
            listResult = platDrugBaseInfoClient.listTcmSkusBySkuCodes(req);
        } catch (Exception e) {
            log.error("feign error.", e);
            Lists.newArrayList();
        }
        // Integer.valueOf(200).equals(...) is null-safe, so a response whose code is null counts
        // as a failure rather than throwing.
        if (listResult == null || !Integer.valueOf(200).equals(listResult.getCode())) {
            log.error("listBySkuCodes error.listResult={}", listResult);
            return Lists.newArrayList();
        }
        List<com.garneno.cloud.ba.pharmacycenter.model.response.tcm.TcmBasicSkuExtra> data = listResult.getData();
        // The remote DTO has the same simple name as the local TcmBasicSkuExtra, hence the fully
        // qualified type; the convertor from MapStructFactory maps one list into the other.
        return MapStructFactory.centerPharmacyConvertor().toTcmBasicSkuExtra(data);
    }

    /**
     * 根据编码查询
     *
     * @param codes
     * @return
     */
    public List<TcmSmallCategoryQueryResponse.TcmSmallCategoryVo> getSmallInfos(List<String> codes) {
        // Same empty-input short cut as listBySkuCodes.
        if (CollectionUtils.isEmpty(codes)) {
            return Lists.newArrayList();
        }
        TcmSmallCategoryQueryRequest req = new TcmSmallCategoryQueryRequest();
        req.setCategoryCodes(codes);
        Result<TcmSmallCategoryQueryResponse> smallCategoryInfos = null;
        try {
            smallCategoryInfos = platformTcmCategoryClient.getSmallCategoryInfos(req);
        } catch (Exception e) {
            log.error("feign error.", e);
            Lists.newArrayList();
        }
        // An exception leaves smallCategoryInfos null, so that case also ends here with an empty
        // list, just as a non-200 code does.
        if (smallCategoryInfos == null || !Integer.valueOf(200).equals(smallCategoryInfos.getCode())) {
            log.error("getSmallInfos error. smallCategoryInfos={}", smallCategoryInfos);
            return Lists.newArrayList();
        }
        // Precondition: a 200 result carries non-null data, because getData() is dereferenced
        // without a check.
        return smallCategoryInfos.getData().getTcmSmallCategoryVoList();
    }

    /**
     * 填充分类名称
     *
     * @param taboosVos
     * @param isSmallCategory
     */
    public void fillCategoryName(List<TaboosVo> taboosVos, boolean isSmallCategory) {
        // taboosVos must be non-null; codes are sent as collected, duplicates included.
        List<String> codes = taboosVos.stream().map(TaboosVo::getCategoryCode).collect(Collectors.toList());
        // An empty taboosVos list yields no codes, and the method returns before any remote call.
        if (CollectionUtils.isEmpty(codes)) {
            return;
        }
        TcmCategoryQueryRequest param = new TcmCategoryQueryRequest();
        param.setCategoryCodes(codes);
        Result<TcmCategoryQueryResponse> categoryInfos = null;
        try {
            categoryInfos = platformTcmCategoryClient.getCategoryInfos(param);
        } catch (Exception e) {
            log.error("feign error.", e);
        }
        // On an exception, a null result or a non-200 code, all names are left as they were.
        if (categoryInfos == null || !Integer.valueOf(200).equals(categoryInfos.getCode())) {
            log.error("fillCategoryName error.{}", categoryInfos);
            return;
        }
        List<TcmCategoryQueryResponse.TcmCategoryVo> categoryVoList = categoryInfos.getData().getTcmSmallCategoryVoList();
        // Every returned category is compared against every TaboosVo, so all entries sharing a
        // code get the name; for example, entries with codes A, A and B and a response for A and B
        // set names on all three. Entries with no matching category keep their old name. Each
        // TaboosVo's category code must be non-null here, since equals is called on it.
        categoryVoList.stream().forEach(tcmCategory -> {
            for (TaboosVo taboosVo : taboosVos) {
                if (taboosVo.getCategoryCode().equals(tcmCategory.getCategoryCode())) {
                    taboosVo.setCategoryName(tcmCategory.getCategoryName());
                }
            }
        });
    }
}
