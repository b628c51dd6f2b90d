/*
 * Looks up range codes for disease names by sending them in one batch to a remote disease-matching
 * API reached through ServiceUtils, returning a pair of a completion flag and a map from each
 * returned range name to its range code. The flag is false for empty input or when handling
 * throws; a non-200 reply still yields true with an empty map.
 */
package com.garneno.cloud.ba.quake.domain.feign.centerpharmacy;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.jk.common.api.BaseResponse;
import com.garneno.jk.intelligence.range.request.DiseaseMatchReq;
import com.garneno.jk.intelligence.range.response.DiseaseMatchResp;

import groovy.lang.Tuple2;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class CdssClientProxy {


    private static final Logger log = LoggerFactory.getLogger(CdssClientProxy.class);

    public Tuple2<Boolean, Map<String, String>> getCodesByNames(List<String> param) {
        // Null or empty input returns at once, before any logging or remote call.
        if (CollUtil.isEmpty(param)) {
            return new Tuple2<>(false, com.google.common.collect.Maps.newHashMap());
        }
        log.info("cdss 服务调用-CdssClientProxy-getCodesByNames-入参:{}", param);

        DiseaseMatchReq req = new DiseaseMatchReq();
        req.setChannelCode("ZX001");
        List<DiseaseMatchReq.DiseaseReq> list = Lists.newArrayList();
        req.setDiseaseList(list);

        // Adds one request entry per input name, in input order, so duplicate names are sent
        // twice.
        for (String s : param) {
            DiseaseMatchReq.DiseaseReq e = new DiseaseMatchReq.DiseaseReq();
            e.setDiseaseName(s);
            list.add(e);
        }
        BaseResponse<List<DiseaseMatchResp>> listResult = ServiceUtils.getDiseaseMatchOpenApi().matchByIcdAndName(req);
        log.info("cdss 服务调用-CdssClientProxy-getCodesByNames-出参:{}", JSON.toJSONString(listResult == null ? "" : listResult));

        Map<String, String> rangCodes = Maps.newHashMap();
        try {
            // The reply code is compared as a string; a null reply makes this line throw, which
            // the catch turns into false with an empty map.
            if ("200".equals(listResult.getCode()) && listResult.getData() != null) {
                List<DiseaseMatchResp> data = listResult.getData();
                if (CollUtil.isNotEmpty(data)) {
                    for (DiseaseMatchResp datum : data) {
                        for (DiseaseMatchResp.CdssDiseaseResp cdssDiseaseDatum : datum.getCdssDiseaseData()) {
                            // Matches from every response entry go into one map, so a range name
                            // seen twice keeps the last code put.
                            rangCodes.put(cdssDiseaseDatum.getRangeName(), cdssDiseaseDatum.getRangeCode());
                        }
                    }
                }
            } else {
                log.info("getPlatformAllergyInfoByCode error.{}", listResult.getMessage());
            }
            return new Tuple2<>(true, rangCodes);
        } catch (Exception e) {
            log.error("getPlatformAllergyInfoByCode error", e);
            return new Tuple2<>(false, rangCodes);
        }
    }
}
