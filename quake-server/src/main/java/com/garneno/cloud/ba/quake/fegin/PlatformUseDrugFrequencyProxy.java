/*
 * Fetches drug-frequency dictionary entries from the pharmacy-center through the static client
 * accessor, for one code or for a list of codes, and converts them to local DTO types.
 * getDrugFrequencyData is the single-code path shared by getByCode and getPlaUseFrequencyByCode.
 * It logs the request and response and, on a failed or null result, returns an empty DTO rather
 * than null. getPlaUseFrequencyByCode adds a cache through RuleRedisUtils, keyed by the code.
 */
package com.garneno.cloud.ba.quake.fegin;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.idic.model.response.PlatformUseDrugFrequencyDTO;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.FrequencyQueryCodesRequest;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatUseDrugFrequencyDTO;
import com.garneno.cloud.ba.quake.domain.common.util.RuleRedisUtils;
import com.garneno.cloud.ba.quake.domain.feign.centerpharmacy.convert.DtoConvert;
import com.garneno.cloud.ba.quake.domain.spu.dto.FrequencyDataDto;
import com.garneno.cloud.ba.quake.model.request.platformdic.dto.PlaDrugFrequencyDTO;
import com.torrorex.platform.StringUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.ObjectUtils;

@Component
public class PlatformUseDrugFrequencyProxy {

    private static final Logger log = LoggerFactory.getLogger(PlatformUseDrugFrequencyProxy.class);


    @Autowired
    private DtoConvert dtoConvert;


    public PlatUseDrugFrequencyDTO getDrugFrequencyData(String plaFreCode) {

        log.info("center-paharmacy服务调用-platformUseDrugFrequencyClient-getDrugFrequencyData-入参:{}", plaFreCode);
        // The remote call sits outside the try block, so an exception it throws reaches the
        // caller; only failures while reading the result are caught below.
        Result<PlatUseDrugFrequencyDTO> byCode = PlatformDictProxyFeign.platformUseDrugFrequencyClient().getByCode(plaFreCode);
        log.info("center-paharmacy服务调用-platformUseDrugFrequencyClient-getDrugFrequencyData-出参:{}", JSON.toJSONString(byCode == null ? "null" : byCode));
        // Default returned on any failure: a new empty DTO, never null.
        PlatUseDrugFrequencyDTO data = new PlatUseDrugFrequencyDTO();
        try {
            // A null byCode makes getCode() throw NullPointerException, which the catch turns into
            // returning the empty default.
            if (!Integer.valueOf(200).equals(byCode.getCode()) || byCode.getData() == null) {
                log.error("getPlaUseFrequencyByCode error.{}", byCode.getMessage());
            } else {
                data = byCode.getData();
            }
        } catch (Exception e) {
            log.error("getPlaUseFrequencyByCode error", e);
        }
        return data;
    }


    public PlaDrugFrequencyDTO getPlaUseFrequencyByCode(String plaFreCode) {

        // The key is the prefix plus the code; for example, code ABC gives
        // plaDrugFrequencyCacheABC, and a null code gives plaDrugFrequencyCachenull.
        String key = "plaDrugFrequencyCache" + plaFreCode;
        PlaDrugFrequencyDTO plaDrugFrequencyDTO = (PlaDrugFrequencyDTO) RuleRedisUtils.get(key);
        // A cached entry with a blank code or a blank name counts as a miss and is fetched again.
        if (plaDrugFrequencyDTO == null || StringUtils.isBlank(plaDrugFrequencyDTO.getCode()) || StringUtils.isBlank(plaDrugFrequencyDTO.getName())) {
            PlatUseDrugFrequencyDTO data = getDrugFrequencyData(plaFreCode);
            // getDrugFrequencyData never returns null, and ObjectUtils.isEmpty is false for such a
            // plain object, so this branch runs on every miss. After a failed fetch it caches an
            // entry with null fields, which the blank check above treats as a miss on the next
            // call.
            if (!ObjectUtils.isEmpty(data)) {
                plaDrugFrequencyDTO = new PlaDrugFrequencyDTO();
                plaDrugFrequencyDTO.setName(data.getName());
                plaDrugFrequencyDTO.setCode(data.getCode());
                RuleRedisUtils.set(key, plaDrugFrequencyDTO);
            }
        }
        return plaDrugFrequencyDTO;

    }


    public PlatformUseDrugFrequencyDTO getByCode(String code) {
        PlatUseDrugFrequencyDTO data = getDrugFrequencyData(code);
        // No cache on this path: every call goes to the remote service, and failures reach the
        // convertor as an empty DTO.
        return dtoConvert.convertDrugFrequecyDto(data);
    }


    /**
     * Returns an empty list on a null result, a non-200 code, null data or an exception during
     * conversion; only a successful response is converted.
     */
    public List<FrequencyDataDto> getAllFrequencyData(List<String> list) {
        log.info("center-paharmacy服务调用-platformUseDrugFrequencyClient-getAllFrequencyData-入参:{}", list);
        FrequencyQueryCodesRequest req = new FrequencyQueryCodesRequest();
        req.setCodes(list);
        // As in the single-code path, the remote call is outside the try, so its exceptions
        // propagate; a null result is caught below as a NullPointerException.
        Result<List<PlatUseDrugFrequencyDTO>> listResult = PlatformDictProxyFeign.platformUseDrugFrequencyClient().getByCodes(req);
        log.info("center-paharmacy服务调用-platformUseDrugFrequencyClient-getAllFrequencyData-出参:{}", JSON.toJSONString(listResult == null ? "null" : listResult));
        try {
            if (!Integer.valueOf(200).equals(listResult.getCode()) || listResult.getData() == null) {
                log.error("getPlaUseFrequencyByCode error.{}", listResult.getMessage());
            } else {
                List<PlatUseDrugFrequencyDTO> data = listResult.getData();
                return dtoConvert.convertDrugFrequencyData(data);
            }
        } catch (Exception e) {
            log.error("getPlaUseFrequencyByCode error", e);
            return Lists.newArrayList();
        }
        return Lists.newArrayList();
    }


}
