/*
 * Fetches platform allergy records for a list of codes through the PlatformDictFeign client and
 * wraps them in a pair of a completion flag and the record list. The flag is false only when the
 * call or the reply handling throws, and then the list is empty.
 */
package com.garneno.cloud.ba.quake.domain.feign.centerpharmacy;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformAllergyInfoDTO;

import groovy.lang.Tuple2;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class PlatformAllergyProxy {
    private static final Logger log = LoggerFactory.getLogger(PlatformAllergyProxy.class);

    public Tuple2<Boolean, List<PlatformAllergyInfoDTO>> getPlatformAllergyInfoByCode(List<String> param) {
        try {
            log.info("center-paharmacy服务调用-PlatformAllergyInfoClient-getPlatformAllergyInfoByCode-入参:{}", param);
            Result<List<PlatformAllergyInfoDTO>> listResult = PlatformDictFeign.platformAllergyInfoClient().getPlatformAllergyInfoByCode(param);
            log.info("center-paharmacy服务调用-PlatformAllergyInfoClient-getPlatformAllergyInfoByCode-出参:{}", JSON.toJSONString(listResult == null ? "null" : listResult));
            // The code is compared as an Integer; any other code, or null data, logs the message
            // and returns true with a new empty list.
            if (Integer.valueOf(200).equals(listResult.getCode()) && listResult.getData() != null) {
                List<PlatformAllergyInfoDTO> data = listResult.getData();
                return new Tuple2(true, data);
            }
            log.info("getPlatformAllergyInfoByCode error.{}", listResult.getMessage());
            return new Tuple2<>(true, Lists.newArrayList());
        } catch (Exception e) {
            log.error("getPlatformAllergyInfoByCode error", e);
            return new Tuple2<>(false, Lists.newArrayList());
        }
    }
}
