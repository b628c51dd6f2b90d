/*
 * Wraps the centre-pharmacy drug ingredient dictionary client. Each method logs its input, makes
 * one remote call, logs the reply, and returns the reply's data only when the code is 200 and data
 * is non-null. Otherwise, or when checking the reply throws (a null reply included), it logs and
 * returns an empty list, an empty map or a converted empty list. getAllParantCodesByActCode
 * converts the request and the reply between the idic and pharmacycenter UnionPreCheckVO types
 * through VOConvert and DtoConvert. The other methods pass their arguments straight through and
 * return the remote data as received.
 */
package com.garneno.cloud.ba.quake.domain.feign.centerpharmacy;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.idic.model.request.UnionPreCheckVO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformDrugChemicalCompositionDTO;
import com.garneno.cloud.ba.quake.domain.feign.centerpharmacy.convert.DtoConvert;
import com.garneno.cloud.ba.quake.domain.feign.centerpharmacy.convert.VOConvert;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Slf4j
@Component
public class PlatformDrugIngredientProxy {

    @Autowired
    private DtoConvert dtoConvert;
    @Autowired
    private VOConvert voConvert;


    /**
     * 通过医院品规查询映射的化学成分编码和编码所有的父级编码
     */
    public List<UnionPreCheckVO> getAllParantCodesByActCode(List<UnionPreCheckVO> unionPreCheckVOS) {
        log.info("center-paharmacy服务调用-platformDrugIngredientClient-getAllParantCodesByActCode-入参:{}", JSON.toJSONString(unionPreCheckVOS));
        // The idic request objects are converted to the pharmacycenter type before the call. An
        // exception from the conversion or from the call is not caught here.
        Result<List<com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.UnionPreCheckVO>> allParantCodesByActCode = PlatformDictFeign.platformDrugIngredientClient().getAllParantCodesByActCode(voConvert.convertUniionPreCheckVo(unionPreCheckVOS));
        log.info("center-paharmacy服务调用-platformDrugIngredientClient-getAllParantCodesByActCode-入参:{}", JSON.toJSONString(allParantCodesByActCode == null ? "null" : allParantCodesByActCode));
        List<com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.UnionPreCheckVO> data = Lists.newArrayList();
        try {
            // The try covers only these checks, so a null reply is caught as a
            // NullPointerException from getCode() and data stays the empty list.
            if (Integer.valueOf(200).equals(allParantCodesByActCode.getCode()) && allParantCodesByActCode.getData() != null) {
                data = allParantCodesByActCode.getData();
            } else {
                log.error("getAllParantCodesByActCode error.{}", allParantCodesByActCode.getMessage());
            }
        } catch (Exception e) {
            log.error("getAllParantCodesByActCode error",e);
        }
        // Conversion runs on every path, so a failed lookup still yields whatever DtoConvert makes
        // of an empty list rather than null.
        return dtoConvert.convertParantCodes(data);
    }

    /**
     * 批量获取化学成分列表(针对RealDrugData.getDrugstandcode())
     */
    public List drugRefChemicalListByDrugStandardCode(List<UnionPreCheckVO> unionPreCheckVOS) {
        log.info("center-paharmacy服务调用-platformDrugIngredientClient-drugRefChemicalListByDrugStandardCode-入参:{}", JSON.toJSONString(unionPreCheckVOS));
        // The result is a raw List: the element type is not checked here, and the data is returned
        // without conversion.
        Result<List> listResult = PlatformDictFeign.platformDrugIngredientClient().drugRefChemicalListByDrugStandardCode(voConvert.convertUniionPreCheckVo(unionPreCheckVOS));
        log.info("center-paharmacy服务调用-platformDrugIngredientClient-drugRefChemicalListByDrugStandardCode-出参:{}", JSON.toJSONString(listResult == null ? "null" : listResult));
        List data = Lists.newArrayList();
        try {
            if (Integer.valueOf(200).equals(listResult.getCode()) && listResult.getData() != null) {
                data = listResult.getData();
            } else {
                log.error("getAllParantCodesByActCode error.{}", listResult.getMessage());
            }
        } catch (Exception e) {
            log.error("getAllParantCodesByActCode error",e);
        }
        return data;
    }

    /**
     * 不包括化学成分
     * 批量获取通用名编码列表(map的key为库存标准编码standardcode)
     */
    public Map<String, String> listByDrugStandardCode(List<String> drugStandardCodes) {
        log.info("center-paharmacy服务调用-platformDrugIngredientClient-listByDrugStandardCode-入参:{}", JSON.toJSONString(drugStandardCodes));
        // For example, a reply with code 200 and a map from two standard codes to ingredient codes
        // is returned as that same map, while a reply with code 500 gives a new empty HashMap.
        Result<Map<String, String>> mapResult = PlatformDictFeign.platformDrugIngredientClient().listByDrugStandardCode(drugStandardCodes);
        log.info("center-paharmacy服务调用-platformDrugIngredientClient-listByDrugStandardCode-出参:{}", JSON.toJSONString(mapResult == null ? "null" : mapResult));
        Map<String, String> data = Maps.newHashMap();
        try {
            if (Integer.valueOf(200).equals(mapResult.getCode()) && mapResult.getData() != null) {
                data = mapResult.getData();
            } else {
                log.error("getAllParantCodesByActCode error.{}", mapResult.getMessage());
            }
        } catch (Exception e) {
            log.error("getAllParantCodesByActCode error",e);
        }
        return data;
    }

    public Map<String, String> listBySkuIds(List<String> skuIds) {
        log.info("center-paharmacy服务调用-platformDrugIngredientClient-listBySkuIds-入参:{}", JSON.toJSONString(skuIds));
        // Handled the same way as listByDrugStandardCode, with SKU ids as the request list; the
        // remote service decides what the map keys and values hold.
        Result<Map<String, String>> mapResult = PlatformDictFeign.platformDrugIngredientClient().listBySkuIds(skuIds);
        log.info("center-paharmacy服务调用-platformDrugIngredientClient-listBySkuIds-出参:{}", JSON.toJSONString(mapResult == null ? "null" : mapResult));
        Map<String, String> data = Maps.newHashMap();
        try {
            if (Integer.valueOf(200).equals(mapResult.getCode()) && mapResult.getData() != null) {
                data = mapResult.getData();
            } else {
                log.error("getAllParantCodesByActCode error.{}", mapResult.getMessage());
            }
        } catch (Exception e) {
            log.error("getAllParantCodesByActCode error",e);
        }
        return data;
    }

    public List<PlatformDrugChemicalCompositionDTO> listBySpuId(String spuId) {
        log.info("center-paharmacy服务调用-platformDrugIngredientClient-listBySpuId-入参:{}",JSON.toJSONString(spuId));
        // Returns the pharmacycenter PlatformDrugChemicalCompositionDTO type directly, unlike the
        // chemical composition proxy, which converts to the idic type.
        Result<List<PlatformDrugChemicalCompositionDTO>> listResult = PlatformDictFeign.platformDrugIngredientClient().listDrugIngredientsBySpuId(spuId);
        log.info("center-paharmacy服务调用-platformDrugIngredientClient-listBySpuId-出参:{}", JSON.toJSONString(listResult == null ? "null" : listResult));
        // When the method returns normally the list is never null: data is replaced only by a
        // non-null reply list, and any failure leaves this empty ArrayList.
        List<PlatformDrugChemicalCompositionDTO> data = new ArrayList<>();
        try {
            if (Integer.valueOf(200).equals(listResult.getCode()) && listResult.getData() != null) {
                data = listResult.getData();
            } else {
                log.error("getAllParantCodesByActCode error.{}", listResult.getMessage());
            }
        } catch (Exception e) {
            log.error("getAllParantCodesByActCode error",e);
        }
        return data;
    }
}
